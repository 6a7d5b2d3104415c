package app.action;

import app.asset.Updatable;

public class PauseCheck implements Runnable {
    public final LevelController screen;

	@Override
	public void run() {
		Updatable activeTask = screen.gameScreen.game.ads;
		// The blast is used when no task exists or the task is no longer active. Otherwise the
		// result panel is shown.
		if (activeTask == null || !activeTask.isVideoAvailable()) {
            screen.gameScreen.useBlast();

        } else {
            screen.gameScreen.showResultPanel();
		}
	}

	public PauseCheck(LevelController screen) {
		this.screen = screen;
	}
}
