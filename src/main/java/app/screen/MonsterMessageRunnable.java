package app.screen;

/**
 * Runs once the hit monster has faded: it leaves the board and the booster sound plays.
 */
public class MonsterMessageRunnable implements Runnable {
    public final LevelScreen screen;

    public MonsterMessageRunnable(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.board.monster != null) {
            screen.board.monster.remove();
            screen.board.monster = null;
        }
        screen.controller.playBoosterSound();
    }
}
