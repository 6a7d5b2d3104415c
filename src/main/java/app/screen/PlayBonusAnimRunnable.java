package app.screen;

/**
 * Plays the combo animation of the top bar for the given bonus, then runs next.
 */
public class PlayBonusAnimRunnable implements Runnable {
    public final LevelScreen screen;
    public final Runnable next;
    public final int bonus;

    public PlayBonusAnimRunnable(LevelScreen screen, Runnable next, int bonus) {
        this.screen = screen;
        this.next = next;
        this.bonus = bonus;
    }

    @Override
    public void run() {
        screen.levelPanel.comboPanel.showCombo(bonus, next);
    }
}
