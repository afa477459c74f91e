package distance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Matrix storing in internal memory
 */
public class MemoryMatrix<T> implements Matrix<T> {

  public void close() {
  }
  
  List<T> objects_ = new ArrayList<>();
  
  /**
   * Lower triangle without the diagonal: row k holds the distances from object k+1 to objects
   * 0..k, so 4 objects give rows of length 1, 2 and 3.
   */
  float[][] triangle_;

  Map<T,Integer> index_ = new HashMap<T,Integer>();
    
  /**
   * Create memory matrix
   * @param objects objects to be indexed in the matrix
   */
  public MemoryMatrix(Iterable<T> objects) {
    int i = 0;
    for (T x : objects) {
      index_.put(x, i++);
      objects_.add(x);
    }

    // At least one object is needed, since m-1 sets the row count.
    int m = objects_.size();
    triangle_ = new float[m-1][];
    for (int k = 0; k < m - 1; ++k) {
      triangle_[k] = new float[k + 1];
    }
  }

  public T getObject(int i) {
    return objects_.get(i);
  }
    
  private void set(int x, int y, float value) {
    // The larger index picks the row, so (1,3) and (3,1) share triangle_[2][1].
    if (y < x) {
      triangle_[x - 1][y] = value;
    } else {
      triangle_[y - 1][x] = value;
    }
  }
    
  private float get(int x, int y) {
    if (y < x) {
      return triangle_[x - 1][y];
    }
    // The diagonal is not stored and always reads as zero.
    if (x == y) {
      return 0.0f;
    }
    return triangle_[y - 1][x];
  }

  
  /**
   * Set distance between two objects of the matrix
   * @param x one object in matrix 
   * @param y other object in matrix
   * @param value distance between x and y
   */
  public void setDistance(T x, T y, float value) {
    // Both objects must have been passed to the constructor; an unknown one gives null and the
    // unboxing throws.
    int i = index_.get(x);
    int j = index_.get(y);
    set(i, j, value);
  }

  @Override
  public float getDistance(int i, int j) {
    return get(i, j);
  }

  @Override
  public int size() {
    return objects_.size();
  }

}
