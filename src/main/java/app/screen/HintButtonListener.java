package app.screen;

import app.game.wheel.actions.RevealType;
import app.locale.GameUtils;

public class HintButtonListener extends b.b.a.u.a.l.d_2 {
    public final LevelScreen screen;

    public HintButtonListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void b(final b.b.a.u.a.l.d_2.a_2 event, final b.b.a.u.a.b_2 actor) {
        LevelScreen levelScreen = screen;
        // At four or more in the inventory count the tutorial is dismissed before the multi
        // reveal, and below four only the locked-hint message is shown.
        if (levelScreen.controller.progress.count >= 4) {
            levelScreen.dismissTutorial();
            levelScreen.applyReveal(RevealType.MULTI_RANDOM_REVEAL);
        } else {
            levelScreen.showHint(16, levelScreen.multiRevealButton, GameUtils.formatText("hint_locked", 5));
        }
    }
}
