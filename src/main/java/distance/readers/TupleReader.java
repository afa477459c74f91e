/*
 * Reads one point per line into Tuple objects and wraps them in an ObjectMatrix. A first pass
 * checks that every token parses as a number and that all lines have the same count, which fixes
 * the dimension; a second pass parses the values into tuples.
 */
package distance.readers;

import distance.ObjectMatrix;
import distance.Tuple;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Reader for simple file with tuples
 */
public class TupleReader {

  /**
   * Stays at -1 until the first data line is seen and keeps its value across calls, so a later
   * read on the same reader must match it.
   */
  int dimensions_ = -1;
  String separators = ",; \t";
  
  public TupleReader() {
  }

  public ObjectMatrix<Tuple> read(File f) {    
    try {
      int size = 0;
      int lc = 0;
      String line;
      try (BufferedReader br = new BufferedReader(new FileReader(f))) {
        while (null != (line = br.readLine())) {
          ++lc;
          if (skip(line)) {
            continue;
          }
          StringTokenizer st = new StringTokenizer(line, separators);
          int d = 0;
          while (st.hasMoreTokens()) {
            try {
              String s = st.nextToken();
              Double.parseDouble(s);
              ++d;
            } catch (Exception ex) {
              // lc counts every physical line, skipped ones included, so the reported number
              // matches the file.
              throw new RuntimeException("Syntax error on line " + lc, ex);
            }
          }
        
          if (dimensions_ == -1) {
            dimensions_ = d;
          } else if (dimensions_ != d) {
            throw new RuntimeException("Different number of dimensions on line " + lc);
          }
          ++size;
        }
      }

      List<Tuple> tuples = new ArrayList<Tuple>();
      try (BufferedReader br = new BufferedReader(new FileReader(f))) {
        int i = 0;
        while (null != (line = br.readLine())) {
          if (skip(line)) {
            continue;
          }
          StringTokenizer st = new StringTokenizer(line, separators);
          double[] a = new double[dimensions_];
          // Only the first dimensions_ tokens are read, and the first pass has already checked
          // them.
          for (int d = 0; d < dimensions_; ++d) {
            String s = st.nextToken();
            a[d] = Double.parseDouble(s);
          }
          Tuple t = new Tuple(a);
          tuples.add(t);
          ++i;
        }
      }

      return new ObjectMatrix<Tuple>(tuples);

    } catch (IOException ex) {
      throw new RuntimeException(ex);
    }
  } 

  private boolean skip(String line) {
    return line.trim().length() == 0 || line.charAt(0) == '@' || line.charAt(0) == '#';
  }
  
}
