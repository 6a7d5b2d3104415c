package app.screen;

import app.DictionaryScreen;

/**
 * Disposes the loading screen and shows the start screen.
 */
public class Retryer implements Runnable {

  public final LoadingScreen screen;

  @Override
  public void run() {
    // The dictionary is read after dispose(), so dispose must leave that field set. Each run
    // creates a new start screen.
    this.screen.dispose();
    DictionaryScreen d = this.screen.game;
    d.setScreen(new LevelScreen(d));
  }

  public Retryer(final LoadingScreen screen) {
    this.screen = screen;
  }
}
