package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;
public class ToggleCallback
implements Runnable {
    public final OptionsPanel panel;

    public ToggleCallback(OptionsPanel panel) {
        this.panel = panel;
    }

    /**
     * Sends a fresh event to the stored listener if there is one. stage.root is re-enabled even when no
     * listener is set.
     */
    @Override
    public void run() {
        com.badlogic.gdx.scenes.scene2d.EventListener listener = this.panel.clickListener;
        if (listener != null) {
            ((com.badlogic.gdx.scenes.scene2d.utils.ChangeListener)listener).changed(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent(), this.panel);
        }
        this.panel.stage.root.touchable = Touchable.enabled;
    }
}
