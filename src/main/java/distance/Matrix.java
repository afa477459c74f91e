/*
 * Pairwise float distances between objects addressed by zero-based index.
 */
package distance;

public interface Matrix<T> {
  float getDistance(int i, int j);
  int size();
  T getObject(int i);
}
