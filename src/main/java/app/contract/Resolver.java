package app.contract;

/**
 * Looks up a {@link Resolved} value for a string key.
 */
public interface Resolver {

  /**
   * Looks up the value for the given key.
   *
   * @param key  passed key
   * @return the value found for the key
   */
  Resolved resolve(String key);
}
