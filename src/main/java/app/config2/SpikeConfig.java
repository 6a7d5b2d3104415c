package app.config2;

import app.game.effects.SymbolTile;
import b.b.a.v.x;

/**
 * Supplies new {@link SymbolTile} instances.
 */
public class SpikeConfig extends x {

  /**
   * Each call builds a new SymbolTile; this class keeps no instance itself.
   */
  @Override
  public Object c() {
    return new SymbolTile();
  }

  public SpikeConfig() {
    super(5, 8, true);
  }
}
