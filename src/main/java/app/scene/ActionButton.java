package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.locale.AssetRegistry;

public class ActionButton
extends b.b.a.u.a.k.f_2
implements Runnable {
    public b.b.a.u.a.j.c_2 zoomAction;
    public b.b.a.u.a.j.a_2 alphaAction;
    public b.b.a.u.a.j.n runAction;
    public b.b.a.u.a.j.p sequenceAction;
    public b.b.a.u.a.j.o pulseAction;

    /**
     * Starts with p false and touch disabled. run() only clears p again, so it can be passed as a
     * Runnable.
     */
    public ActionButton() {
        super(AssetRegistry.threeScoreBlast);
        this.p = false;
        this.X(1);
        this.o = Touchable.disabled;
    }

    @Override
    public void run() {
        this.p = false;
    }
}
