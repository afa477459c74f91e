/*
 * Loads pairwise distances from a text file into a MemoryMatrix in two passes: the first collects
 * every element number mentioned, the second stores each distance. Data lines hold two integers
 * and a float separated by commas, semicolons, spaces or tabs.
 */
package distance.readers;

import distance.MemoryMatrix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Reads triangle matrix of floats from file
 */
public class MatrixReader {

  String separators = ",; \t";
  
  public MatrixReader() {
  }

  public MemoryMatrix read(File f) {    
    SortedSet<Integer> elements = new TreeSet<Integer>();
    
    try {
      int lc = 0;
      String line;
      try (BufferedReader br = new BufferedReader(new FileReader(f))) {
        while (null != (line = br.readLine())) {
          ++lc;
        
          if (skip(line)) {
            continue;
          }
        
          StringTokenizer st = new StringTokenizer(line, separators);
          int a = Integer.parseInt(st.nextToken());
          int b = Integer.parseInt(st.nextToken());
          // Parsed only so a malformed distance fails before any matrix is built.
          Float.parseFloat(st.nextToken());      
        
          elements.add(a);        
          elements.add(b);        
        }
      }
      
      // The sorted set orders elements, so matrix index follows ascending element number; e.g.
      // elements 3, 8, 20 get indices 0, 1, 2.
      MemoryMatrix m = new MemoryMatrix<Integer>(elements);

      try (BufferedReader br = new BufferedReader(new FileReader(f))) {
        int i = 0;
        while (null != (line = br.readLine())) {
          if (skip(line)) {
            continue;
          }
        
          StringTokenizer st = new StringTokenizer(line, separators);
          int a = Integer.parseInt(st.nextToken());
          int b = Integer.parseInt(st.nextToken());
          float d = Float.parseFloat(st.nextToken());

          m.setDistance(a, b, d);
          ++i;
        }
      }

      return m;

    } catch (IOException ex) {
      throw new RuntimeException(ex);
    }
  } 

  private boolean skip(String line) {
    // Blank lines and lines beginning with @ or # carry no data.
    return line.trim().length() == 0 || line.charAt(0) == '@' || line.charAt(0) == '#';
  }
  
}
