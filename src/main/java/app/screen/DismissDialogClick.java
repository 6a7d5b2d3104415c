package app.screen;

import ui.tutorial.TextTutorial;

/**
 * The "got it" button of the UFO tutorial: it disables itself and completes the tutorial.
 */
public class DismissDialogClick extends b.b.a.u.a.l.d_2 {
    public final ResultListener listener;
    public final TextTutorial tutorial;

    public DismissDialogClick(ResultListener listener, TextTutorial tutorial) {
        this.listener = listener;
        this.tutorial = tutorial;
    }

    @Override
    public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
        tutorial.textLabel.isDisabled = true;
        tutorial.isDone();
    }
}
