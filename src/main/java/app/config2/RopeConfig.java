package app.config2;

import app.scene.game.BonusWordStage;
import b.b.a.v.x;

/**
 * Supplies new {@link BonusWordStage} instances.
 */
public class RopeConfig extends x {

  public RopeConfig() {
    super(16, Integer.MAX_VALUE, false);
  }

  /**
   * Each call builds a new BonusWordStage; this class keeps no instance itself.
   */
  @Override
  public Object c() {
    return new BonusWordStage();
  }
}
