package app.screen;

import app.crossword.App;
import ui.tutorial.TutorialActor;

/**
 * End of the first bonus-word tutorial: records it as done (tutorial stage 3) and gives input and
 * hints back to the level.
 */
public class ResetStateListener implements TutorialActor.FinishListener {
    public final LevelScreen screen;

    public ResetStateListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFinish() {
        App.setTutorialStage(3);
        screen.enableInput();
        screen.resetHints();
    }
}
