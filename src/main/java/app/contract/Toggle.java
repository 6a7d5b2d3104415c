package app.contract;

/**
 * Reports a boolean state through {@link #isEnabled()}.
 */
public interface Toggle {

  /**
   * Returns the current state.
   */
  boolean isEnabled();
}
