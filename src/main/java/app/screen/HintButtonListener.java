/*
 * Handles a change event from the multi-reveal hint button by checking the level controller's
 * progress count. At 4 or more it dismisses the tutorial and applies a multi random reveal; below
 * that it shows a locked-hint message beside multiRevealButton.
 */
package app.screen;

import app.game.wheel.actions.RevealType;
import app.locale.GameUtils;

public class HintButtonListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {
    public final LevelScreen screen;

    public HintButtonListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(final com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, final com.badlogic.gdx.scenes.scene2d.Actor actor) {
        LevelScreen levelScreen = screen;
        if (levelScreen.controller.progress.count >= 4) {
            levelScreen.dismissTutorial();
            levelScreen.applyReveal(RevealType.MULTI_RANDOM_REVEAL);
        } else {
            levelScreen.showHint(16, levelScreen.multiRevealButton, GameUtils.formatText("hint_locked", 5));
        }
    }
}
