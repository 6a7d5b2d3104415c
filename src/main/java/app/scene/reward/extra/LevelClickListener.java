/*
 * Handles a tap on the bonus-words tutorial text: it disables the label, records the tutorial as
 * shown, and fades out the overlay the popup stored on the level screen, passing the level's
 * cancelTutorialAction.
 */
package app.scene.reward.extra;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.crossword.App;
import app.screen.LevelScreen;

public class LevelClickListener extends ChangeListener {
    public final BonusWordsScreen screen;

    public LevelClickListener(BonusWordsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
        screen.tutorialDialog.textLabel.isDisabled = true;
        App.setBonusWordsTutorialShown();
        LevelScreen level = screen.levelScreen;
        level.overlay.fadeOut(level.cancelTutorialAction, true);
    }
}
