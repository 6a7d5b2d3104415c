package app.screen;

import ui.tutorial.TextTutorial;

/**
 * The "got it" button of the UFO tutorial: it disables itself and completes the tutorial.
 */
public class DismissDialogClick extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {
    public final ResultListener listener;
    public final TextTutorial tutorial;

    public DismissDialogClick(ResultListener listener, TextTutorial tutorial) {
        this.listener = listener;
        this.tutorial = tutorial;
    }

    @Override
    public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
        tutorial.textLabel.isDisabled = true;
        tutorial.isDone();
    }
}
