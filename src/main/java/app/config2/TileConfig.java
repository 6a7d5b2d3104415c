package app.config2;

import app.crossword.Cell;
import b.b.a.v.x;

/**
 * Supplies new {@link Cell} instances.
 */
public class TileConfig extends x {

  /**
   * Each call builds a new Cell; this class keeps no instance itself.
   */
  @Override
  public Object c() {
    return new Cell();
  }

  public TileConfig() {
    super(9, 50, true);
  }

}
