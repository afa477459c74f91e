/*
 * Point of double coordinates whose distance to another point of equal dimension is the Euclidean
 * distance, with a parenthesised comma-separated text form.
 */
package distance;

public class Tuple implements Measurable<Tuple> {

  double[] coordinates_;

  public Tuple(double[] coordinates) {
    this.coordinates_ = coordinates;
  }
  
  public double get(int i) {
    return coordinates_[i];
  }

  @Override
  public float getDistance(Tuple t) {
    if (coordinates_.length != t.coordinates_.length) {
      throw new RuntimeException("Tupple dimension differs: " + toString() + " <> " + t.toString());
    }
    double sum = 0.0;
    for (int i = 0; i < coordinates_.length; ++i) {
      double diff = coordinates_[i] - t.coordinates_[i];      
      sum += diff * diff;
    }
    // E.g. (0, 0) to (3, 4) gives 5.0.
    return (float)Math.sqrt(sum);
  }
  
  public String toString() {
    StringBuilder sb = new StringBuilder("(");
    for (double d: coordinates_) {
      sb.append(d).append(",");
    }
    // Drops the trailing comma, giving e.g. (1.0,2.0).
    sb.deleteCharAt(sb.length()-1);
    sb.append(")");
    return sb.toString();
  }
}
