/*
 * Pool of SparkParticle objects; newObject creates a fresh particle each time the pool needs one.
 */
package app.config2;

import app.evtelor.board.SparkParticle;
import com.badlogic.gdx.utils.Pool;

/**
 * Supplies new {@link SparkParticle} instances.
 */
public class LadderConfig extends Pool {

  public LadderConfig() {
    super(24, 64, true);
  }

  @Override
  public Object newObject() {
    return new SparkParticle();
  }
}
