/*
 * Runs a batch of clusterings and draws each result as a PNG. main reads the data directory and
 * config, then calls run fifty times; run loads the matrix file, caps tuple input at 5000 points,
 * applies the threshold, clusters via AverageLinkClusteringMurtagh and hands the clusters to
 * visualize, which plots each point in its cluster's colour. The threshold set in run replaces any
 * value from the config file.
 */
package ui;

import algorithms.clustering.general.ClusterInterface;
import algorithms.clustering.general.GeneralClustering;
import algorithms.clustering.grain.GrainAcceleratedClustering;
import algorithms.clustering.grain.GrainAcceleratedClusteringSettings;
import algorithms.clustering.grain.GrainClusteringSettings;
import algorithms.clustering.hierarchical.AverageLinkClusteringMurtagh;

import distance.Matrix;
import distance.ObjectMatrix;
import distance.Tuple;
import distance.readers.MatrixReader;
import distance.readers.TupleReader;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;
import java.util.StringTokenizer;

import javax.imageio.ImageIO;

public class Launcher {
  
  CalculationSettings cs_;
  
  public void run(double threshold, int index, int seed) throws IOException {
    File mf = cs_.getDirs().getMatrixFile();
    BufferedReader br = new BufferedReader(new FileReader(mf));
    String header = br.readLine();
    br.close();
    Matrix matrix;
    // Only the first line decides the format: a @distance header selects the pairwise distance
    // reader, anything else the tuple reader.
    if (header.trim().startsWith("@distance")) {
      MatrixReader r = new MatrixReader();
      matrix = r.read(mf);
    } else {
      TupleReader r = new TupleReader();
      ObjectMatrix<Tuple> om = r.read(mf);
      // keep at most 5000 tuples, dropping randomly chosen ones
      Random random = new Random(seed);
      while (5000 < om.size()) {
        int i = random.nextInt(om.size());
        om.remove(i);
      }

      matrix = om;
    }
    System.out.println("Matrix: " + matrix.size());
    cs_.setClusteringThreshold(threshold);
    // E.g. index 10000, threshold 0.4 and seed 1 give 10000_0.4_1.png.
    cs_.getDirs().setImageFileName(index + "_" + threshold + "_" + seed + ".png");
    GeneralClustering gc = getMurtaghClustering(matrix);
    // Sorting before visualize fixes which colour each cluster receives.
    gc.sortBySize();
    visualize(matrix, gc);
  }

  public GeneralClustering getMurtaghClustering(Matrix matrix) {
    AverageLinkClusteringMurtagh a = AverageLinkClusteringMurtagh.create(cs_.getClusteringThreshold(), matrix, cs_.getDirs().getTreeFile(), cs_.getDirs().getTreeFileCompatible(), cs_.getMurtaghMatrixSize(), 
            false);
    return a.getClusters();
  }
  
  public GeneralClustering getGrainClustering(Matrix matrix) {
    GrainClusteringSettings gSettings = new GrainClusteringSettings();
    gSettings.setMethod(cs_.getGrainClusteringMethod());
    gSettings.setThreshold(cs_.getGrainSize());    
    GrainAcceleratedClusteringSettings gaSettings = new GrainAcceleratedClusteringSettings(gSettings, cs_.getClusteringThreshold(), cs_.getMurtaghMatrixSize());
    // Identity order 0..n-1, so elements are passed in matrix order.
    int[] order = new int[matrix.size()];
    for (int i = 0; i < matrix.size(); ++i) {
      order[i] = i;
    }
    GrainAcceleratedClustering gac = new GrainAcceleratedClustering(matrix, cs_.getDirs().getMatrixFile(), cs_.getDirs().getTreeFile(), cs_.getDirs().getTreeFileCompatible(), 
            order, gaSettings, false);
    return gac.getClusters();
  }

  private int getRgb(String s) {
    double d = Double.parseDouble(s);
    // Maps a 0..1 component to 0..255, e.g. 0.5 rounds to 128.
    return (int)(Math.round(d * 255.0));
  }
  
  private void visualize(Matrix matrix, GeneralClustering gc) throws IOException {
    System.out.println("Visualizing...");
    double minx = Double.POSITIVE_INFINITY;
    double miny = Double.POSITIVE_INFINITY;
    double maxx = Double.NEGATIVE_INFINITY;
    double maxy = Double.NEGATIVE_INFINITY;
    for (ClusterInterface c: gc) {
      for (int i: c.getElements()) {
        // The cast requires every object to be a Tuple with at least two coordinates; the first
        // two serve as x and y.
        Tuple t = (Tuple)matrix.getObject(i);
        double x = t.get(0);
        if (x < minx) {
          minx = x;
        }
        if (maxx < x) {
          maxx = x;
        }
        double y = t.get(1);
        if (y < miny) {
          miny = y;
        }
        if (maxy < y) {
          maxy = y;
        }
      }
    }
    // fixed drawing bounds override the computed ones
    minx = -Math.PI;
    maxx = Math.PI;
    miny = 0.0;
    maxy = Math.PI;
    int height = 600;
    // With the fixed bounds the aspect ratio is 2π/π, so width = 600 * 2 = 1200.
    int width = (int)Math.round(height * (maxx - minx) / (maxy - miny));
    System.out.println(width);
    BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    
    // rgb.txt must hold one colour per line, at most 1006 lines and at least as many lines as
    // there are clusters.
    Color[] colors = new Color[1006];
    BufferedReader br = new BufferedReader(new FileReader(cs_.getDirs().getRgbFile()));
    int i = 0;
    String line;
    while (null != (line = br.readLine())) {
      StringTokenizer st = new StringTokenizer(line, ",; \t");
      int r = getRgb(st.nextToken());
      int g = getRgb(st.nextToken());
      int b = getRgb(st.nextToken());
      colors[i++] = new Color(r, g, b);
    }
    br.close();
    
    int index = 0;
    for (ClusterInterface c: gc) {
      for (int e: c.getElements()) {
        Tuple t = (Tuple)matrix.getObject(e);
        // Scales each coordinate linearly onto columns 0..width-1 and rows 0..height-1; e.g. x = 0
        // lands at (0 + π) / 2π * 1199 ≈ 600. Points outside the fixed bounds fall off the image
        // and setRGB throws.
        double x = (t.get(0) - minx) / (maxx - minx) * (width - 1);
        double y = (t.get(1) - miny) / (maxy - miny) * (height - 1);
        img.setRGB((int)Math.round(x), (int)Math.round(y), colors[index].getRGB());
      }
      // Cluster k is drawn with colour line k of rgb.txt.
      ++index;
    }
    
    ImageIO.write(img, "png", cs_.getDirs().getImageFile());
    
  }

  private void readArgs(String[] args) {
    cs_ = new CalculationSettings();
    // An optional first argument replaces the default data directory before the config file is
    // read.
    if (1 <= args.length) {
      cs_.getDirs().setDataDir(new File(args[0]));
    }
    try {
      cs_.readFile();
    } catch (IOException ex) {
      throw new RuntimeException(ex);
    }
  }

  public static void main(String[] args) throws IOException {
    Launcher l = new Launcher();
    l.readArgs(args);
    // Fifty runs share threshold 0.4 with indices 10000 to 10049 and seeds 1 to 50, so each run
    // drops a different random subset.
    int seed = 1;
    int index = 10000;
    for (int i = 0; i < 50; ++i) {
      l.run(0.4, index++, seed++);
    }
  }
}
