/*
 * Pool of Cell objects; newObject creates a new cell whenever the pool must supply one.
 */
package app.config2;

import app.crossword.Cell;
import com.badlogic.gdx.utils.Pool;

/**
 * Supplies new {@link Cell} instances.
 */
public class TileConfig extends Pool {

  @Override
  public Object newObject() {
    return new Cell();
  }

  public TileConfig() {
    super(9, 50, true);
  }

}
