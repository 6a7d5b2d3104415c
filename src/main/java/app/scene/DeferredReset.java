package app.scene;

public class DeferredReset
implements Runnable {
    public final HeaderPanel target;

    public DeferredReset(HeaderPanel target) {
        this.target = target;
    }

    /**
     * Clears the header's children first, then sets visible false.
     */
    @Override
    public void run() {
        this.target.remove();
        this.target.visible = false;
    }
}
