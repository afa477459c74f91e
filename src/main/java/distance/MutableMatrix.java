/*
 * Matrix that also lets the distance between two indices be written.
 */
package distance;

public interface MutableMatrix extends Matrix {
  void setDistance(int x, int y, float value);
}
