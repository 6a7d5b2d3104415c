/*
 * Runs when the show scale-up ends and calls the popup's onEntered hook.
 */
package app.scene.reward;

public class PopupHideRunnable implements Runnable {
    public final Popup popup;  // Popup instance

    public PopupHideRunnable(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.onEntered();
    }
}
