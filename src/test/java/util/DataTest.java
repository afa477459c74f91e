/*
 * Checks that a data row is appended to a csv file, with tabs between values and every dot written
 * as a comma.
 */
package util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class DataTest {

  @Test
  public void printAppendsOneTabSeparatedRowWithCommas() throws Exception {
    File f = new File("target/data_test.csv");
    // The file is appended to, so rows left from earlier runs would add lines.
    f.delete();
    for (int i = 0; i < 2; ++i) {
      Data d = new Data();
      d.add(1.5);
      d.add("a.b");
      d.print("target/data_test");
    }
    // Two prints give two rows, each value ending in a tab.
    assertEquals(Arrays.asList("1,5\ta,b\t", "1,5\ta,b\t"), Files.readAllLines(f.toPath()));
  }

}
