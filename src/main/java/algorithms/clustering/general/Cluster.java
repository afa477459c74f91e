package algorithms.clustering.general;

import java.util.List;

/**
 * Cluster holding the matrix indices of its objects.
 */
public class Cluster implements ClusterInterface {

  private List<Integer> elements_;

  /**
   * The list is kept, not copied.
   */
  public Cluster(List<Integer> elements) {
    elements_ = elements;
  }

  @Override
  public List<Integer> getElements() {
    return elements_;
  }

}
