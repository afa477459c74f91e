/*
 * Holds calculation parameters with built-in defaults and overrides them from a key/value config
 * file located through Directories. Only clustering_threshold is read from the file; the other
 * getters return the field defaults.
 */
package ui;

import algorithms.clustering.grain.GrainClusteringSettings;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CalculationSettings {

  private Directories dirs = new Directories();
  
  private double clusteringThreshold = 3.5;  
  
  private Integer murtaghMatrixSize = 30000;
  
  private GrainClusteringSettings.Method grainClusteringMethod = GrainClusteringSettings.Method.MAX_DIST;
  
  private double grainSize = 0.05;
  
  /**
   * Case-insensitive yes or no after trimming; any other text throws SettingsException.
   */
  private boolean enabled(String value) {
    if (value.trim().toLowerCase().equals("yes")) {
      return true;
    }
    if (value.trim().toLowerCase().equals("no")) {
      return false;
    }
    throw new SettingsException();
  }
  
  /**
   * Zero passes; only negative values are rejected.
   */
  private void aboveZero(double v) throws SettingsException {
    if (v < 0.0) {
      throw new SettingsException();
    }
  }
  
  public final void readFile() throws IOException, SettingsException {
    try (BufferedReader br = new BufferedReader(new FileReader(dirs.getConfigFile()))) {
      String line;
      while (null != (line = br.readLine())) {
        // Everything from the first # on is a comment, e.g. "clustering_threshold = 2.5 # coarse"
        // becomes "clustering_threshold = 2.5".
        if (line.contains("#")) {
          int i = line.indexOf('#');
          line = line.substring(0, i).trim();
        }
        if (line.trim().length() == 0) {
          continue;
        }
        // Spaces, tabs and = all separate tokens, so the first token is the name and the second
        // the value; further tokens are ignored.
        StringTokenizer st = new StringTokenizer(line, " \t=");
        String name = st.nextToken();
        line.substring(name.length()).trim();
        name = name.trim();
        String value;
        if (st.hasMoreTokens()) {
          value = st.nextToken().trim();
        } else {
          // A name with no value yields an empty string, which Double.parseDouble rejects with
          // NumberFormatException for clustering_threshold.
          value = "";
        }
        if ("clustering_threshold".equals(name)) {
          clusteringThreshold = Double.parseDouble(value);
        } else {
          // Unknown names are only logged, so a misspelt key leaves its default in place.
          Logger.getLogger("caver").log(Level.WARNING, "Unrecognized parameter {0} in {1}", new Object[]{name, dirs.getConfigFile()});
        }
      }
    }
  }

  public Directories getDirs() {
    return dirs;
  }

  public int getMurtaghMatrixSize() {
    return murtaghMatrixSize;
  }
  
  public double getClusteringThreshold() {
    return clusteringThreshold;
  }
  
  public void setClusteringThreshold(double d) {
    this.clusteringThreshold = d;
  }

  public final double getGrainSize() {
    return grainSize;
  }

  public final GrainClusteringSettings.Method getGrainClusteringMethod() {
    return grainClusteringMethod;
  }
  
}
