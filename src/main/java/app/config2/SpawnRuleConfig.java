/*
 * Pool of WordPanel objects; newObject creates a new panel whenever the pool has to supply one.
 */
package app.config2;

import app.evtelor.board.WordPanel;
import com.badlogic.gdx.utils.Pool;

/**
 * Supplies new {@link WordPanel} instances.
 */
public class SpawnRuleConfig extends Pool {

  public SpawnRuleConfig() {

    super(6, 50, false);
  }

  @Override
  public Object newObject() {
    return new WordPanel();
  }
}
