package app.config2;

import app.evtelor.board.LevelItem;
import b.b.a.v.x;

/**
 * Supplies new {@link LevelItem} instances.
 */
public class WallConfig extends x {

  public WallConfig() {
    super(9, 50, true);
  }

  /**
   * Each call builds a new LevelItem; this class keeps no instance itself.
   */
  @Override
  public Object c() {
    return new LevelItem();
  }
}
