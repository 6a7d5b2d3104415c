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
        b.b.a.u.a.b_2 message = screen.bombMessage;
        message.addAction(new b.b.a.u.a.j.p(a.d.a.b_2.i(0.5F), a.d.a.b_2.z(new Runnable() {
            @Override
            public void run() {
                screen.bombMessage.remove();
            }
        })));
    }
}
