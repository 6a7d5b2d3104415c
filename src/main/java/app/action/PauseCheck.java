/*
 * Uses a blast on the game screen when there is no ads object or it reports no video available,
 * and shows the result panel otherwise.
 */
package app.action;

import app.asset.Updatable;

public class PauseCheck implements Runnable {
    public final LevelController controller;

	@Override
	public void run() {
		Updatable activeTask = controller.gameScreen.game.ads;
		if (activeTask == null || !activeTask.isVideoAvailable()) {
            controller.gameScreen.useBlast();

        } else {
            controller.gameScreen.showResultPanel();
		}
	}

	public PauseCheck(LevelController controller) {
		this.controller = controller;
	}
}
