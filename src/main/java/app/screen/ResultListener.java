/*
 * Implements UfoStage.StageHandler and only keeps the LevelScreen passed to its constructor.
 */
package app.screen;

import app.evtelor.board.UfoStage;

public class ResultListener implements UfoStage.StageHandler {
  public final LevelScreen levelScreen;

  public ResultListener(LevelScreen levelScreen) {
    this.levelScreen = levelScreen;
  }
}
