package algorithms.clustering.general;

import java.util.List;

/**
 * One cluster of a clustering.
 */
public interface ClusterInterface {
  /**
   * @return the matrix indices of the cluster's objects
   */
  List<Integer> getElements();
}
