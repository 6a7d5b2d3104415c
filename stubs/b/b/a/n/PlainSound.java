// Stands in for the Android backend's sound (SoundPool clip): keeps its plays and volume, no audio device.
package b.b.a.n;

public class PlainSound implements com.badlogic.gdx.audio.Sound {
  public final String path;
  /** How often it was played; the latest play's id equals it. */
  public int plays;
  public float volume;
  public PlainSound(String path) { this.path = path; }
  public long E(float p0) { volume = p0; return ++plays; }
  public long D() { return E(1f); }
}
