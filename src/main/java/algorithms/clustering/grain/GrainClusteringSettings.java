package algorithms.clustering.grain;

/**
 * How objects are grouped into grains.
 */
public class GrainClusteringSettings {

  public enum Method {
    /**
     * An object joins a grain when its largest distance to the grain's members is at most the
     * threshold.
     */
    MAX_DIST
  }

  private Method method_ = Method.MAX_DIST;

  private double threshold_;

  public void setMethod(Method method) {
    method_ = method;
  }

  /**
   * Sets the grain size.
   */
  public void setThreshold(double threshold) {
    threshold_ = threshold;
  }

  public double getThreshold() {
    return threshold_;
  }

}
