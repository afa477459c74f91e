/*
 * Runs the launcher end to end on small point and distance files in a temporary data directory. It
 * checks the image files, their colours and the tree file written, and that grain clustering
 * returns clusters of the original objects.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import algorithms.clustering.general.GeneralClustering;

import distance.ObjectMatrix;
import distance.Tuple;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LauncherTest {

  @Rule
  public TemporaryFolder folder_ = new TemporaryFolder();

  /**
   * Writes tuples.txt and points a fresh launcher's settings at the directory without calling run.
   */
  private Launcher launcher(File dir, String tuples) throws Exception {
    Files.writeString(new File(dir, "tuples.txt").toPath(), tuples);
    Launcher l = new Launcher();
    l.cs_ = new CalculationSettings();
    l.cs_.getDirs().setDataDir(dir);
    return l;
  }

  private int lines(File dir, String name) throws Exception {
    return Files.readAllLines(new File(dir, name).toPath()).size();
  }

  @Test
  public void mainDrawsEachRunWithTheLargestClusterInTheFirstColour() throws Exception {
    File dir = folder_.getRoot();
    Files.writeString(new File(dir, "config.txt").toPath(), "clustering_threshold = 0.4\n");
    Files.writeString(new File(dir, "rgb.txt").toPath(), "1 0 0\n0 1 0\n");
    Files.writeString(new File(dir, "tuples.txt").toPath(), "# x y\n1 2\n-2 1\n1.1 2\n-2.1 1\n-2 1.1\n");
    Launcher.main(new String[] {dir.getPath()});
    for (int i = 0; i < 50; ++i) {
      // Fifty runs each give one image, named 10000 plus the run index, the threshold and the run
      // number from 1.
      assertTrue(new File(dir, (10000 + i) + "_0.4_" + (i + 1) + ".png").isFile());
    }
    BufferedImage img = ImageIO.read(new File(dir, "10049_0.4_50.png"));
    assertEquals(1200, img.getWidth());
    int red = 0;
    int green = 0;
    for (int x = 0; x < img.getWidth(); ++x) {
      for (int y = 0; y < img.getHeight(); ++y) {
        red += img.getRGB(x, y) == 0xffff0000 ? 1 : 0;
        green += img.getRGB(x, y) == 0xff00ff00 ? 1 : 0;
      }
    }
    // The points split into {(-2,1), (-2.1,1), (-2,1.1)} and {(1,2), (1.1,2)}; the larger cluster
    // of three takes the first colour in rgb.txt, red, and the two others take green.
    assertEquals(3, red);
    assertEquals(2, green);
    // Five objects take four merges.
    assertEquals(4, lines(dir, "tree.txt"));
  }

  @Test
  public void runThinsALargePointFileTo5000() throws Exception {
    StringBuilder sb = new StringBuilder();
    Random r = new Random(1);
    // The seeded generator makes the same 5003 points, all within a 0.1 square, on every run.
    for (int i = 0; i < 5003; ++i) {
      sb.append(r.nextDouble() * 0.1).append(' ').append(1 + r.nextDouble() * 0.1).append('\n');
    }
    File dir = folder_.getRoot();
    Files.writeString(new File(dir, "rgb.txt").toPath(), "1 0 0\n");
    launcher(dir, sb.toString()).run(0.4, 1, 1);
    // 4999 tree lines means 5000 objects were clustered, three fewer than in the file.
    assertEquals(4999, lines(dir, "tree.txt"));
    assertTrue(new File(dir, "1_0.4_1.png").isFile());
  }

  @Test
  public void runClustersADistanceMatrixAndWritesTheTree() throws Exception {
    File dir = folder_.getRoot();
    Launcher l = launcher(dir, "@distance\n10 20 1\n10 30 5\n20 30 7\n");
    try {
      l.run(0.4, 1, 1);
    } catch (ClassCastException ex) {
      // drawing needs points
    }
    // Ids 10, 20 and 30 become 0, 1 and 2; {0,1} joins at 1, then 2 joins cluster 3 at (5 + 7) / 2
    // = 6.
    assertEquals(Arrays.asList("0 1 1.0", "2 3 6.0"), Files.readAllLines(new File(dir, "tree.txt").toPath()));
  }

  @Test
  public void grainClusteringReturnsClustersOfTheOriginalObjects() throws Exception {
    Launcher l = launcher(folder_.getRoot(), "");
    l.cs_.setClusteringThreshold(0.4);
    List<Tuple> points = new ArrayList<>();
    double[][] xy = {{0, 0}, {2, 2}, {0.03, 0}, {2.01, 2}, {0.2, 0}};
    for (double[] p : xy) {
      points.add(new Tuple(p));
    }
    GeneralClustering gc = l.getGrainClustering(new ObjectMatrix<>(points));
    assertEquals(2, gc.size());
    // The elements are indices into the five points, not grain indices.
    assertEquals(Arrays.asList(0, 2, 4), gc.get(0).getElements());
    assertEquals(Arrays.asList(1, 3), gc.get(1).getElements());
  }

}
