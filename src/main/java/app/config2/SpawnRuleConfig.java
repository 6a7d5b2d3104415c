package app.config2;

import app.evtelor.board.WordPanel;
import b.b.a.v.x;

/**
 * Supplies new {@link WordPanel} instances.
 */
public class SpawnRuleConfig extends x {

  public SpawnRuleConfig() {

    super(6, 50, false);
  }

  /**
   * Each call builds a new WordPanel; this class keeps no instance itself.
   */
  @Override
  public Object c() {
    return new WordPanel();
  }
}
