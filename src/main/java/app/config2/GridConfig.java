/*
 * Pool that builds a new LetterTile whenever newObject is asked for one.
 */
package app.config2;

import app.ui.panel.LetterTile;
import com.badlogic.gdx.utils.Pool;

/**
 * Supplies new {@link LetterTile} instances.
 */
public class GridConfig extends Pool {

  public GridConfig() {
    super(8, 32, false);
  }

  @Override
  public Object newObject() {
    return new LetterTile();
  }
}
