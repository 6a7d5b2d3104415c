/*
 * Last step of ShowAnimation, after its 0.1-second delay on the backdrop; it calls the popup's
 * onClosed, ending the dismiss chain.
 */
package app.scene.reward;

public class PopupShowEndRunnable implements Runnable {
    public final Popup.ShowAnimation showAction;  // Show animation
    private final Popup  popup;  // Popup instance

    public PopupShowEndRunnable(Popup.ShowAnimation showAction, Popup popup) {
        this.showAction = showAction;
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.onClosed();
    }
}
