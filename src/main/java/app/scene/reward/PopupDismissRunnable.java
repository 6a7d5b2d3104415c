/*
 * Runs when the dismiss shrink ends and starts the backdrop's ShowAnimation, which leads to
 * onClosed.
 */
package app.scene.reward;

public class PopupDismissRunnable implements Runnable {
    public final Popup popup;  // Popup to dismiss

    public PopupDismissRunnable(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.backdrop.addAction(this.popup.new ShowAnimation(null));
    }
}
