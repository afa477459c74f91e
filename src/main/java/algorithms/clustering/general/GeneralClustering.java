package algorithms.clustering.general;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The clusters of one clustering, addressed by index from 0 to size() minus one.
 */
public class GeneralClustering implements Iterable<ClusterInterface> {

  private List<ClusterInterface> clusters_ = new ArrayList<>();

  public void add(ClusterInterface c) {
    clusters_.add(c);
  }

  public ClusterInterface get(int i) {
    return clusters_.get(i);
  }

  public int size() {
    return clusters_.size();
  }

  /**
   * Puts the largest cluster first. Clusters of equal size keep their order.
   */
  public void sortBySize() {
    clusters_.sort(Comparator.comparingInt((ClusterInterface c) -> c.getElements().size()).reversed());
  }

  @Override
  public Iterator<ClusterInterface> iterator() {
    return clusters_.iterator();
  }

}
