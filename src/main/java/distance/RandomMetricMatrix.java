/*
 * Generates size random points in the given number of dimensions from a seeded generator, so equal
 * seeds give equal points, and computes Euclidean distances on each call.
 */
package distance;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomMetricMatrix implements Matrix {

  List<List<Double>> points_;
  private int dimensions_;
  
  private int details = 1000000;
  private double coordinateMax = 100.0;

  public RandomMetricMatrix(int seed, int dimensions, int size) {
    Random r = new Random(seed);
    dimensions_ = dimensions;
    points_ = new ArrayList<List<Double>>();
    for (int i = 0; i < size; ++i) {
      List<Double> p = new ArrayList<Double>();
      for (int j = 0; j < dimensions_; ++j) {
        // Coordinates lie in [0, 100) on a grid of 0.0001; e.g. nextInt returning 250000 yields
        // 25.0.
        p.add(((double)r.nextInt(details) / details) * coordinateMax);
      }
      points_.add(p);
    }
  }
  
  @Override
  public Object getObject(int i) {
    return points_.get(i);
  }

  @Override
  public float getDistance(int x, int y) {
    List<Double> a = points_.get(x);
    List<Double> b = points_.get(y);
    double sum = 0.0;
    for (int i = 0; i < dimensions_; ++i) {
      double diff = a.get(i) - b.get(i);
      sum += diff * diff;
    }
    // Square root of the summed squared differences, narrowed to float.
    return (float)Math.sqrt(sum);
  }

  @Override
  public int size() {
    return points_.size();
  }
  
}
