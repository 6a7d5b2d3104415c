package app.screen;

/**
 * Fades the bomb message out over 0.5 s and then takes it off the stage.
 */
public class BombDefusedMessageRunnable implements Runnable {
    public final LevelScreen screen;

    public BombDefusedMessageRunnable(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        com.badlogic.gdx.scenes.scene2d.Actor message = screen.bombMessage;
        message.addAction(new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(a.d.a.b_2.fadeOut(0.5F), a.d.a.b_2.run(new Runnable() {
            @Override
            public void run() {
                screen.bombMessage.remove();
            }
        })));
    }
}
