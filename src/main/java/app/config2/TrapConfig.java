package app.config2;

import app.crossword.Word;
import b.b.a.v.x;

/**
 * Supplies new {@link Word} instances.
 */
public class TrapConfig extends x {

  /**
   * Each call builds a new Word; this class keeps no instance itself.
   */
  @Override
  public Object c() {
    return new Word();
  }

  public TrapConfig() {
    super(5, 15, true);
  }
}
