/*
 * Holds its own copy of a collection of Measurable objects and computes each distance on demand by
 * asking the first object for its distance to the second.
 */
package distance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ObjectMatrix<T extends Measurable> implements Matrix {

  List<T> objects_;

  private ObjectMatrix() {
  }
  
  public ObjectMatrix(Collection<T> objects) {
    objects_ = new ArrayList<T>();
    objects_.addAll(objects);
  }

  @Override
  public T getObject(int i) {
    return objects_.get(i);
  }

  @Override
  public float getDistance(int i, int j) {
    T x = objects_.get(i);
    T y = objects_.get(j);
    return x.getDistance(y);
  }

  /**
   * Later elements shift down by one index.
   */
  public void remove(int i) {
    objects_.remove(i);
  }

  @Override
  public int size() {
    return objects_.size();
  }
  
}
