// Stands in for the Android backend's sound (SoundPool clip): keeps its plays, no audio device.
package b.b.a.n;

public class PlainSound implements com.badlogic.gdx.audio.Sound {
  /** How often it was played; the latest play's id equals it. */
  public int plays;
  public PlainSound(String path) { }
  public long E(float p0) { return ++plays; }
  public long D() { return E(1f); }
}
