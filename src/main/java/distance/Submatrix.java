/*
 * Treats each cluster of a clustering as one element and gives the average of all pairwise
 * distances between members of two clusters, read from the underlying matrix.
 */
package distance;

import algorithms.clustering.general.ClusterInterface;
import algorithms.clustering.general.GeneralClustering;

/**
 * Calculates average distances between elements of two clusters. 
 * @param <T> type of object in matrix
 */
public class Submatrix<T> implements Matrix<T> {

  private Matrix<T> matrix_;
  private GeneralClustering clustering_;

  private Submatrix() {    
  }
  
  public static Submatrix create(Matrix m, GeneralClustering clustering) {
    Submatrix sm = new Submatrix();
    sm.clustering_ = clustering;
    sm.matrix_ = m;
    return sm;
  }

  @Override
  public float getDistance(int x, int y) {
    ClusterInterface a = clustering_.get(x);
    ClusterInterface b = clustering_.get(y);
    int count = 0;
    double sum = 0.0;
    for (int i: a.getElements()) {
      for (int j: b.getElements()) {
        float d = matrix_.getDistance(i, j);
        sum += d;
        ++count;
      }
    }
    // Example: clusters {0, 1} and {2} with distances 1.0 and 3.0 give 2.0; an empty cluster
    // leaves count at 0, and 0.0/0 gives NaN.
    return (float)(sum / count);
  }

  @Override
  public int size() {
    return clustering_.size();
  }

  @Override
  public T getObject(int i) {
    return matrix_.getObject(i);
  }
  
}
