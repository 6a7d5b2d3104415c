/*
 * Static holder for a time scale, a music flag that starts true, and one pending Runnable.
 */
package app.game.wheel.ui;

public class WheelState {
	public static float timeScale;
	public static boolean musicEnabled = true;
	public static Runnable pendingAction;
}
