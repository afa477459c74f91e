/*
 * Exposes a chosen subset of another matrix, translating each local index through the selection
 * array before delegating distance and object lookups.
 */
package distance;

/**
 * Subselection of larger matrix
 * @param <T> type of objects in matrix 
 */
public class SimpleSubmatrix<T> implements Matrix<T> {

  private Matrix<T> matrix_;
  private int[] selection_;

  private SimpleSubmatrix() {    
  }
  
  public static Matrix create(Matrix m, int[] selection) {
    SimpleSubmatrix sm = new SimpleSubmatrix();
    // Kept uncopied; e.g. selection {4, 7} maps local pair (0, 1) to (4, 7).
    sm.selection_ = selection;
    sm.matrix_ = m;
    return sm;
  }

  @Override
  public float getDistance(int x, int y) {
    return matrix_.getDistance(selection_[x], selection_[y]);
  }

  @Override
  public int size() {
    return selection_.length;
  }

  @Override
  public T getObject(int i) {
    return matrix_.getObject(selection_[i]);
  }
  
}
