package distance;

/**
 * Instance can measure distance to another instance
 * @param <T> type of other instance
 */
public interface Measurable<T> {
  /**
   * Get distance of this object from other object
   * @param obj other object to which we measure distance from this object
   * @return distance from this object to other object
   */
  float getDistance(T obj);
}
