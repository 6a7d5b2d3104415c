/*
 * Pool of LevelItem objects; newObject builds a new item whenever the pool has to supply one.
 */
package app.config2;

import app.evtelor.board.LevelItem;
import com.badlogic.gdx.utils.Pool;

/**
 * Supplies new {@link LevelItem} instances.
 */
public class WallConfig extends Pool {

  public WallConfig() {
    super(9, 50, true);
  }

  @Override
  public Object newObject() {
    return new LevelItem();
  }
}
