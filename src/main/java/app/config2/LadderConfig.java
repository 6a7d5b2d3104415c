package app.config2;

import app.evtelor.board.SparkParticle;
import b.b.a.v.x;

/**
 * Supplies new {@link SparkParticle} instances.
 */
public class LadderConfig extends x {

  public LadderConfig() {
    super(24, 64, true);
  }

  /**
   * Each call builds a new SparkParticle; this class keeps no instance itself.
   */
  @Override
  public Object c() {
    return new SparkParticle();
  }
}
