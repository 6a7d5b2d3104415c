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

  /** The same look-up under the name the dictionary view calls. */
  default Resolved create(String key) {
    return resolve(key);
  }
}
