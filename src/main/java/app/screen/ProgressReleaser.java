package app.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Removes the grid board's hint actor, if any, and drops the reference to it.
 */
public class ProgressReleaser implements Runnable {

  public final LevelScreen owner;

  @Override
  public void run() {
    // The null check makes repeated runs harmless. After the first run, the field stays null.
    Actor hintLight = owner.board.hintLight;
    if (hintLight != null) {
      hintLight.remove();
      owner.board.hintLight = null;
    }
  }

  public ProgressReleaser(LevelScreen owner) {
    this.owner = owner;
  }
}
