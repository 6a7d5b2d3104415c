/*
 * Restarts the dial walk by clearing the board's selection, resetting charIndex and placing the
 * marker again.
 */
package ui.tutorial;

public class DialAdvance implements Runnable {
  public final DialTutorial dial;

  @Override
  public void run() {
    this.dial.puzzle.clearSelection();
    this.dial.charIndex = 0;
    this.dial.placeMarker();
  }

  public DialAdvance(DialTutorial dial) {
    this.dial = dial;
  }
}
