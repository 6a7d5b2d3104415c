package app.scene.reward.extra;

import app.crossword.App;
import ui.tutorial.TutorialActor;

/**
 * Runs when the bonus-words tutorial finishes: sets the text label's isDisabled and saves progress.
 */
public class TutorialCompleteListener implements TutorialActor.FinishListener {
    public final BonusWordsScreen screen;

    public TutorialCompleteListener(BonusWordsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFinish() {
        screen.tutorialDialog.textLabel.isDisabled = true;
        App.setBonusWordsTutorialShown();
    }
}
