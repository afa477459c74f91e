package algorithms.clustering.hierarchical;

import algorithms.clustering.general.Cluster;
import algorithms.clustering.general.GeneralClustering;

import distance.Matrix;
import distance.MemoryMatrix;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Average link (UPGMA) hierarchical clustering by the nearest-neighbour chain algorithm. The whole
 * distance triangle is held in memory.
 */
public class AverageLinkClusteringMurtagh {

  private GeneralClustering clusters_;

  /**
   * Joining of two clusters, each named by one of its objects.
   */
  private static class Merge {
    int a_;
    int b_;
    float distance_;
  }

  private AverageLinkClusteringMurtagh() {
  }

  /**
   * Clusters all objects of the matrix and writes the whole tree, one merge a line in ascending
   * distance, as "a b distance" with the smaller id first. In treeFile the objects are 0..n-1 and
   * the k-th line (from 0) makes cluster n+k; in treeFileCompatible every id is one higher.
   * @param threshold merges at a distance of at most this make the clusters of getClusters()
   * @param murtaghMatrixSize the most objects that may be held in memory
   */
  public static AverageLinkClusteringMurtagh create(double threshold, Matrix matrix, File treeFile,
          File treeFileCompatible, int murtaghMatrixSize, boolean verbose) {
    int n = matrix.size();
    if (murtaghMatrixSize < n) {
      throw new RuntimeException("Matrix of " + n + " objects exceeds the " + murtaghMatrixSize
              + " objects that average link clustering holds in memory");
    }
    if (verbose) {
      System.out.println("Average link clustering of " + n + " objects");
    }
    List<Integer> indices = new ArrayList<>();
    for (int i = 0; i < n; ++i) {
      indices.add(i);
    }
    MemoryMatrix<Integer> distances = new MemoryMatrix<>(indices);
    for (int i = 1; i < n; ++i) {
      for (int j = 0; j < i; ++j) {
        distances.setDistance(i, j, matrix.getDistance(i, j));
      }
    }

    // A cluster lives at the index of one of its objects; the other index is then merged away.
    int[] sizes = new int[n];
    Arrays.fill(sizes, 1);
    boolean[] merged = new boolean[n];
    List<Merge> merges = new ArrayList<>();
    List<Integer> chain = new ArrayList<>();
    int first = 0;
    while (merges.size() < n - 1) {
      if (chain.isEmpty()) {
        while (merged[first]) {
          ++first;
        }
        chain.add(first);
      }
      int a = chain.get(chain.size() - 1);
      // On a tie the previous link of the chain wins, so the chain never cycles.
      int previous = chain.size() < 2 ? -1 : chain.get(chain.size() - 2);
      int b = previous;
      float best = b == -1 ? Float.POSITIVE_INFINITY : distances.getDistance(a, b);
      for (int k = 0; k < n; ++k) {
        float d = distances.getDistance(a, k);
        if (!merged[k] && k != a && d < best) {
          best = d;
          b = k;
        }
      }
      if (b != previous) {
        chain.add(b);
        continue;
      }
      chain.remove(chain.size() - 1);
      chain.remove(chain.size() - 1);
      Merge m = new Merge();
      m.a_ = a;
      m.b_ = b;
      m.distance_ = best;
      merges.add(m);
      for (int k = 0; k < n; ++k) {
        if (!merged[k] && k != a && k != b) {
          double d = ((double)sizes[a] * distances.getDistance(k, a) + (double)sizes[b] * distances.getDistance(k, b))
                  / (sizes[a] + sizes[b]);
          distances.setDistance(k, a, (float)d);
        }
      }
      sizes[a] += sizes[b];
      merged[b] = true;
    }
    // Stable, so merges of equal distance keep the order in which they were made.
    merges.sort(Comparator.comparingDouble((Merge m) -> m.distance_));

    AverageLinkClusteringMurtagh alc = new AverageLinkClusteringMurtagh();
    // Union-find over objects and clusters: parent[x] is x for the root, the newest cluster.
    int[] parent = new int[2 * n - 1];
    for (int i = 0; i < n; ++i) {
      parent[i] = i;
    }
    try (PrintWriter tree = new PrintWriter(treeFile); PrintWriter compatible = new PrintWriter(treeFileCompatible)) {
      for (int k = 0; k < merges.size(); ++k) {
        Merge m = merges.get(k);
        if (threshold < m.distance_ && alc.clusters_ == null) {
          alc.clusters_ = clustersOf(parent, n);
        }
        int x = find(parent, m.a_);
        int y = find(parent, m.b_);
        tree.println(Math.min(x, y) + " " + Math.max(x, y) + " " + m.distance_);
        compatible.println((Math.min(x, y) + 1) + " " + (Math.max(x, y) + 1) + " " + m.distance_);
        parent[n + k] = n + k;
        parent[x] = n + k;
        parent[y] = n + k;
      }
    } catch (IOException ex) {
      throw new RuntimeException(ex);
    }
    if (alc.clusters_ == null) {
      alc.clusters_ = clustersOf(parent, n);
    }
    return alc;
  }

  private static int find(int[] parent, int x) {
    while (parent[x] != x) {
      parent[x] = parent[parent[x]];
      x = parent[x];
    }
    return x;
  }

  /**
   * The objects 0..n-1 grouped by their root, in order of each group's smallest object.
   */
  private static GeneralClustering clustersOf(int[] parent, int n) {
    Map<Integer, List<Integer>> groups = new LinkedHashMap<>();
    for (int i = 0; i < n; ++i) {
      groups.computeIfAbsent(find(parent, i), r -> new ArrayList<>()).add(i);
    }
    GeneralClustering gc = new GeneralClustering();
    for (List<Integer> g : groups.values()) {
      gc.add(new Cluster(g));
    }
    return gc;
  }

  /**
   * @return the clusters left when every merge at a distance of at most the threshold is made
   */
  public GeneralClustering getClusters() {
    return clusters_;
  }

}
