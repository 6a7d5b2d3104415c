package app.screen;

/**
 * Removes the points label and drops the reference to it.
 */
public class Dismisser implements Runnable {
  public final LevelScreen owner;

  /**
   * Run at most once per label, since a second run reads the nulled field and throws
   * NullPointerException.
   */
  @Override
  public void run() {
    owner.pointsLabel.remove();
    owner.pointsLabel = null;
  }

  public Dismisser(LevelScreen owner) {
    this.owner = owner;
  }
}
