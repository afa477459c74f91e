/*
 * Checks three matrix views over the points 0, 1, 4 and 6 on a line: cluster averages, a picked
 * subset and a seeded random matrix.
 */
package distance;

import static org.junit.Assert.assertEquals;

import algorithms.clustering.general.Cluster;
import algorithms.clustering.general.GeneralClustering;

import java.util.Arrays;

import org.junit.Test;

public class MatricesTest {

  private final ObjectMatrix<Tuple> points_ = new ObjectMatrix<>(Arrays.asList(
          new Tuple(new double[] {0}), new Tuple(new double[] {1}), new Tuple(new double[] {4}), new Tuple(new double[] {6})));

  @Test
  public void submatrixAveragesTheDistancesBetweenTwoClusters() {
    GeneralClustering gc = new GeneralClustering();
    gc.add(new Cluster(Arrays.asList(0, 1)));
    gc.add(new Cluster(Arrays.asList(2, 3)));
    Matrix m = Submatrix.create(points_, gc);
    assertEquals(2, m.size());
    // The cross distances between {0,1} and {4,6} are 4, 6, 3 and 5, so their average is 4.5.
    assertEquals((4 + 6 + 3 + 5) / 4.0f, m.getDistance(0, 1), 0.0f);
  }

  @Test
  public void simpleSubmatrixGivesTheSelectionsDistances() {
    // Position 0 maps to point 6 and position 1 to point 1, so their distance is 5.
    Matrix m = SimpleSubmatrix.create(points_, new int[] {3, 1});
    assertEquals(2, m.size());
    assertEquals(5.0f, m.getDistance(0, 1), 0.0f);
    assertEquals(points_.getObject(1), m.getObject(1));
  }

  @Test
  public void randomMetricMatrixRepeatsItsSeed() {
    // Two matrices built from the same arguments must give the same distances.
    RandomMetricMatrix a = new RandomMetricMatrix(7, 2, 5);
    RandomMetricMatrix b = new RandomMetricMatrix(7, 2, 5);
    for (int i = 0; i < 5; ++i) {
      for (int j = 0; j < 5; ++j) {
        assertEquals(a.getDistance(i, j), b.getDistance(i, j), 0.0f);
      }
    }
    // The distance must not depend on argument order.
    assertEquals(a.getDistance(1, 3), a.getDistance(3, 1), 0.0f);
  }

}
