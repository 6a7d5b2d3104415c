package app.screen;

import app.crossword.App;
import ui.tutorial.TutorialActor;

/**
 * End of the UFO tutorial: it is not shown again, and the UFO's countdown starts.
 */
public class UfoTutorialListener implements TutorialActor.FinishListener {
    public final ResultListener listener;

    public UfoTutorialListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        App.setUfoTutorialShown();
        if (listener.levelScreen.ufoItem != null)
            listener.levelScreen.ufoItem.jumping = true;
    }
}
