package app.config2;

import app.ui.panel.LetterTile;
import b.b.a.v.x;

/**
 * Supplies new {@link LetterTile} instances.
 */
public class GridConfig extends x {

  public GridConfig() {
    super(8, 32, false);
  }

  /**
   * Each call builds a new LetterTile; this class keeps no instance itself.
   */
  @Override
  public Object c() {
    return new LetterTile();
  }
}
