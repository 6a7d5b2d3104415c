/*
 * Pool of BonusWordStage objects; newObject makes a new stage each time the pool needs another
 * one.
 */
package app.config2;

import app.scene.game.BonusWordStage;
import com.badlogic.gdx.utils.Pool;

/**
 * Supplies new {@link BonusWordStage} instances.
 */
public class RopeConfig extends Pool {

  public RopeConfig() {
    super(16, Integer.MAX_VALUE, false);
  }

  @Override
  public Object newObject() {
    return new BonusWordStage();
  }
}
