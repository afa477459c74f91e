/*
 * Carries the three values grain-accelerated clustering reads: how objects become grains, the
 * threshold that cuts the average link tree, and the limit passed to the in-memory clustering.
 */
package algorithms.clustering.grain;

public class GrainAcceleratedClusteringSettings {

  private GrainClusteringSettings grainSettings_;

  private double clusteringThreshold_;

  /**
   * The most grains the average link step accepts; a larger grain matrix makes that step throw.
   */
  private int murtaghMatrixSize_;

  public GrainAcceleratedClusteringSettings(GrainClusteringSettings grainSettings, double clusteringThreshold,
          int murtaghMatrixSize) {
    grainSettings_ = grainSettings;
    clusteringThreshold_ = clusteringThreshold;
    murtaghMatrixSize_ = murtaghMatrixSize;
  }

  public GrainClusteringSettings getGrainSettings() {
    return grainSettings_;
  }

  public double getClusteringThreshold() {
    return clusteringThreshold_;
  }

  public int getMurtaghMatrixSize() {
    return murtaghMatrixSize_;
  }

}
