/*
 * Pool of Word objects; newObject creates a new word whenever the pool needs one.
 */
package app.config2;

import app.crossword.Word;
import com.badlogic.gdx.utils.Pool;

/**
 * Supplies new {@link Word} instances.
 */
public class TrapConfig extends Pool {

  @Override
  public Object newObject() {
    return new Word();
  }

  public TrapConfig() {
    super(5, 15, true);
  }
}
