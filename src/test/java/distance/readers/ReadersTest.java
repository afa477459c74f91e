/*
 * Checks that the tuple reader and the distance-list reader parse their text formats, report
 * errors by line and give a matrix indexed in ascending id order.
 */
package distance.readers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import distance.MemoryMatrix;
import distance.ObjectMatrix;
import distance.Tuple;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadersTest {

  @Rule
  public TemporaryFolder folder_ = new TemporaryFolder();

  private File file(String text) throws Exception {
    File f = folder_.newFile();
    Files.writeString(f.toPath(), text);
    return f;
  }

  @Test
  public void tupleReaderSkipsHeaderAndCommentLines() throws Exception {
    // The "@points" header, the "#" line and the blank line give no points, and "3,4" parses with
    // a comma, so the two points (0,0) and (3,4) are 5 apart.
    ObjectMatrix<Tuple> om = new TupleReader().read(file("@points\n# x y\n0 0\n\n3,4\n"));
    assertEquals(2, om.size());
    assertEquals(5.0f, om.getDistance(0, 1), 0.0f);
  }

  @Test
  public void tupleReaderReportsTheLineOfAnError() throws Exception {
    String[][] cases = {{"1 2\nx 2\n", "Syntax error on line 2"}, {"# x y\n1 2\n1 2 3\n", "Different number of dimensions on line 3"}};
    for (String[] c : cases) {
      try {
        new TupleReader().read(file(c[0]));
        fail(c[1]);
      } catch (RuntimeException ex) {
        assertEquals(c[1], ex.getMessage());
      }
    }
  }

  @Test
  public void matrixReaderIndexesIdsInAscendingOrder() throws Exception {
    // The ids 30, 7 and 12 sort to 7, 12 and 30 at indices 0, 1 and 2.
    MemoryMatrix m = new MatrixReader().read(file("@distance\n30 7 2.5\n7 12 1\n12 30 4\n"));
    assertEquals(3, m.size());
    assertEquals(7, m.getObject(0));
    assertEquals(1.0f, m.getDistance(0, 1), 0.0f);
    // The pair "30 7" lands at indices 2 and 0 and reads the same in both orders.
    assertEquals(2.5f, m.getDistance(2, 0), 0.0f);
    assertEquals(2.5f, m.getDistance(0, 2), 0.0f);
    assertEquals(4.0f, m.getDistance(1, 2), 0.0f);
  }

}
