/*
 * Handles a change on the single reveal control: while the progress count is below 2 it shows a
 * locked hint, and otherwise it clears the tutorial and applies a single random reveal.
 */
package app.screen;

import app.game.wheel.actions.RevealType;
import app.locale.GameUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class HintPicker extends ChangeListener {

  public final LevelScreen owner;

  @Override
  public void changed(ChangeListener.ChangeEvent event, Actor actor) {
    var levelScreen = owner;
    // check the counter.
    if (levelScreen.controller.progress.count < 2) {
      // With a count of 0 or 1 nothing is revealed; the hint sits at singleRevealButton with 3
      // formatted into its text.
      levelScreen.showHint(16, levelScreen.singleRevealButton,
          GameUtils.formatText("hint_locked", 3));
    } else {
      levelScreen.dismissTutorial();

      levelScreen.applyReveal(RevealType.SINGLE_RANDOM_REVEAL);
    }
  }

  public HintPicker(LevelScreen levelScreen) {
    owner = levelScreen;
  }
}
