package algorithms.clustering.grain;

import algorithms.clustering.general.Cluster;
import algorithms.clustering.general.ClusterInterface;
import algorithms.clustering.general.GeneralClustering;
import algorithms.clustering.hierarchical.AverageLinkClusteringMurtagh;

import distance.Matrix;
import distance.Submatrix;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups the objects into small grains, then clusters the grains by average link, so that the
 * clustering holds a matrix of grains instead of objects.
 */
public class GrainAcceleratedClustering {

  private GeneralClustering clusters_ = new GeneralClustering();

  /**
   * Objects are visited in the given order; each joins the first grain, in the order the grains
   * were made, whose members are all within the grain size of it, else it starts a new grain.
   * @param matrixFile names the input in the progress line
   */
  public GrainAcceleratedClustering(Matrix matrix, File matrixFile, File treeFile, File treeFileCompatible,
          int[] order, GrainAcceleratedClusteringSettings settings, boolean verbose) {
    double grainSize = settings.getGrainSettings().getThreshold();
    GeneralClustering grains = new GeneralClustering();
    for (int i : order) {
      ClusterInterface home = null;
      for (ClusterInterface g : grains) {
        if (fits(matrix, g, i, grainSize)) {
          home = g;
          break;
        }
      }
      if (home == null) {
        home = new Cluster(new ArrayList<>());
        grains.add(home);
      }
      home.getElements().add(i);
    }
    if (verbose) {
      System.out.println("Grain clustering of " + matrixFile + ": " + order.length + " objects in "
              + grains.size() + " grains");
    }
    AverageLinkClusteringMurtagh a = AverageLinkClusteringMurtagh.create(settings.getClusteringThreshold(),
            Submatrix.create(matrix, grains), treeFile, treeFileCompatible, settings.getMurtaghMatrixSize(), verbose);
    for (ClusterInterface c : a.getClusters()) {
      List<Integer> elements = new ArrayList<>();
      for (int g : c.getElements()) {
        elements.addAll(grains.get(g).getElements());
      }
      clusters_.add(new Cluster(elements));
    }
  }

  /**
   * MAX_DIST: the object's largest distance to the grain's members is at most the grain size.
   */
  private static boolean fits(Matrix matrix, ClusterInterface grain, int object, double grainSize) {
    for (int j : grain.getElements()) {
      if (grainSize < matrix.getDistance(object, j)) {
        return false;
      }
    }
    return true;
  }

  /**
   * @return the clusters of the original objects, each the union of its grains' elements
   */
  public GeneralClustering getClusters() {
    return clusters_;
  }

}
