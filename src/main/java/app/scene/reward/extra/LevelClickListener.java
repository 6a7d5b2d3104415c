package app.scene.reward.extra;

import b.b.a.u.a.l.d_2;

import app.crossword.App;
import app.screen.LevelScreen;

/**
 * Handles a tap on the tutorial text: does the same as finishing, then fades the overlay out with
 * the level's cancel action.
 */
public class LevelClickListener extends d_2 {
    public final BonusWordsScreen screen;

    public LevelClickListener(BonusWordsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void b(d_2.a_2 event, b.b.a.u.a.b_2 actor) {
        screen.tutorialDialog.textLabel.isDisabled = true;
        App.setBonusWordsTutorialShown();
        LevelScreen level = screen.levelScreen;
        level.overlay.fadeOut(level.cancelTutorialAction, true);
    }
}
