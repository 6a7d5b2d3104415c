// Stands in for the Android backend's sound (SoundPool clip): keeps its plays, no audio device.
package com.badlogic.gdx.backends.android;

public class AndroidSound implements com.badlogic.gdx.audio.Sound {
  /** How often it was played; the latest play's id equals it. */
  public int plays;
  public AndroidSound(String path) { }
  public long play(float volume) { return ++plays; }
  public long play() { return play(1f); }
}
