/*
 * Checks average link clustering on a five-object matrix whose merges are worked out by hand. It
 * checks both tree files, the cut into clusters at a threshold, and the refusal of a matrix over
 * the object limit.
 */
package algorithms.clustering.hierarchical;

import static org.junit.Assert.assertEquals;

import algorithms.clustering.general.GeneralClustering;

import distance.MemoryMatrix;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AverageLinkClusteringMurtaghTest {

  @Rule
  public TemporaryFolder folder_ = new TemporaryFolder();

  /**
   * Merges by hand: {3,4} at 1, {0,1} at 3, {2,3,4} at (2 + 4) / 2 = 3, and the last at
   * (9 + 10 + 9 + 10 + 8 + 8) / 6 = 9.
   */
  private MemoryMatrix<Integer> matrix() {
    MemoryMatrix<Integer> m = new MemoryMatrix<>(Arrays.asList(0, 1, 2, 3, 4));
    // Row i holds the distances from i to i+1, i+2 and so on, so d(2,3)=2, d(2,4)=4 and d(3,4)=1.
    float[][] d = {{3, 8, 9, 10}, {8, 9, 10}, {2, 4}, {1}};
    for (int i = 0; i < d.length; ++i) {
      for (int j = 0; j < d[i].length; ++j) {
        m.setDistance(i, i + 1 + j, d[i][j]);
      }
    }
    return m;
  }

  @Test
  public void writesTheTreeInAscendingDistanceAndCutsItAtTheThreshold() throws Exception {
    File tree = folder_.newFile();
    File compatible = folder_.newFile();
    GeneralClustering gc = AverageLinkClusteringMurtagh.create(5.0, matrix(), tree, compatible, 5, false).getClusters();
    assertEquals(Arrays.asList("3 4 1.0", "0 1 3.0", "2 5 3.0", "6 7 9.0"), Files.readAllLines(tree.toPath()));
    assertEquals(Arrays.asList("4 5 1.0", "1 2 3.0", "3 6 3.0", "7 8 9.0"), Files.readAllLines(compatible.toPath()));
    // Threshold 5 lies between 3 and 9, so every merge but the last is made.
    assertEquals(2, gc.size());
    assertEquals(Arrays.asList(0, 1), gc.get(0).getElements());
    assertEquals(Arrays.asList(2, 3, 4), gc.get(1).getElements());
  }

  @Test(expected = RuntimeException.class)
  public void refusesAMatrixLargerThanItsLimit() throws Exception {
    // A limit of 4 is below the 5 objects.
    AverageLinkClusteringMurtagh.create(5.0, matrix(), folder_.newFile(), folder_.newFile(), 4, false);
  }

}
