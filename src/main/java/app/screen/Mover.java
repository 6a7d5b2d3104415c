package app.screen;

import app.evtelor.board.AnimatedIcon;
import app.evtelor.board.LevelItem;

/**
 * Detaches the target, places it at the given position and hands it to the source item.
 */
public class Mover implements Runnable {

  public final AnimatedIcon target;

  public final float posX;

  public final float posY;

  public final LevelItem source;

  /**
   * The target is positioned before addActor receives it, so source gets it already at posX, posY.
   */
  @Override
  public void run() {
    this.target.remove();
    this.target.setPosition(this.posX, this.posY);
    this.source.addActor(this.target);
  }

  /**
   * levelScreen is not stored. Only the target, the position and the source are kept.
   */
  public Mover(
    final LevelScreen levelScreen,
    final AnimatedIcon target,
    final float posX,
    final float posY,
    final LevelItem source) {
    this.target = target;
    this.posX = posX;
    this.posY = posY;
    this.source = source;
  }

}
