/*
 * Checks that the settings reader takes the clustering threshold from config.txt in the data
 * directory.
 */
package ui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CalculationSettingsTest {

  @Rule
  public TemporaryFolder folder_ = new TemporaryFolder();

  private double threshold(String config) throws Exception {
    Files.writeString(new File(folder_.getRoot(), "config.txt").toPath(), config);
    CalculationSettings cs = new CalculationSettings();
    cs.getDirs().setDataDir(folder_.getRoot());
    cs.readFile();
    return cs.getClusteringThreshold();
  }

  @Test
  public void readsBothFormsAndPassesOverUnknownNames() throws Exception {
    // The first form is "name = value" with a trailing "#" comment, the second a tab between name
    // and value, and unknown or bare lines are passed over.
    assertEquals(1.5, threshold("# settings\nclustering_threshold = 1.5  # comment\ncolour = red\n"), 0.0);
    assertEquals(2.5, threshold("unknown\n\nclustering_threshold\t2.5\n"), 0.0);
  }

}
