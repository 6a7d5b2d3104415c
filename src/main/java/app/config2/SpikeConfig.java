/*
 * Pool of SymbolTile objects; newObject creates a new tile each time the pool needs one.
 */
package app.config2;

import app.game.effects.SymbolTile;
import com.badlogic.gdx.utils.Pool;

/**
 * Supplies new {@link SymbolTile} instances.
 */
public class SpikeConfig extends Pool {

  @Override
  public Object newObject() {
    return new SymbolTile();
  }

  public SpikeConfig() {
    super(5, 8, true);
  }
}
