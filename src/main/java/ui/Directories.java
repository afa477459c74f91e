/*
 * Derives every input and output file path from one data directory, by default the working
 * directory; paths are built on each call, so setDataDir affects all later lookups.
 */
package ui;

import java.io.File;

public class Directories {

  private File dataDir_ = new File(".");
  
  private File configFile_;

  private String imageFileName_ = "img.png";

  public Directories() {
  }
  
  public final File getDataDir() {
    return dataDir_;
  }

  public final File getConfigFile() {
    // Without an explicit config file, config.txt in the data directory is used.
    if (configFile_ == null) {
      return new File(dataDir_ + "/config.txt");
    }
    return configFile_;
  }

  public void setConfigFile(File f) {
    configFile_ = f;
  }

  public void setDataDir(File d) {
    this.dataDir_ = d;
  }
  
  public File getMatrixFile() {
    return new File(dataDir_ + "/tuples.txt");
  }

  public File getTreeFile() {
    return new File(dataDir_ + "/tree.txt");
  }

  public File getTreeFileCompatible() {
    return new File(dataDir_ + "/tree_compatible.txt");
  }

  public File getImageFile() {
    // Launcher replaces the name on each run, so each run gets its own image path.
    return new File(dataDir_ + "/" + imageFileName_);
  }
  
  public void setImageFileName(String name) {
    imageFileName_ = name;
  }
  
  public File getRgbFile() {
    return new File(dataDir_ + "/rgb.txt");
  }
  
}
