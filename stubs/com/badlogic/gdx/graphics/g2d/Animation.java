// Stands in for libGDX's Animation: key frames picked by state time and play mode.
package com.badlogic.gdx.graphics.g2d;

public class Animation<T> {
  public Animation(float duration, com.badlogic.gdx.utils.Array<? extends T> frames) {
    frameDuration = duration;
    keyFrames = new Object[frames.size];
    for (int i = 0; i < frames.size; i++) keyFrames[i] = frames.get(i);
  }
  public java.lang.Object[] keyFrames;
  public com.badlogic.gdx.graphics.g2d.Animation.PlayMode playMode = com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL;
  public float frameDuration;
  int lastFrame = -1, randomIndex;
  @SuppressWarnings("unchecked")
  public T getKeyFrame(float stateTime) { return (T) keyFrames[getKeyFrameIndex(stateTime)]; }
  /** getKeyFrame(stateTime, looping): looping turns NORMAL/REVERSED into LOOP/LOOP_REVERSED for this call, and back */
  public T getKeyFrame(float stateTime, boolean looping) {
    PlayMode mode = playMode;
    if (looping && (playMode == PlayMode.NORMAL || playMode == PlayMode.REVERSED)) playMode = playMode == PlayMode.NORMAL ? PlayMode.LOOP : PlayMode.LOOP_REVERSED;
    else if (!looping && playMode != PlayMode.NORMAL && playMode != PlayMode.REVERSED) playMode = playMode == PlayMode.LOOP_REVERSED ? PlayMode.REVERSED : PlayMode.NORMAL;
    T frame = getKeyFrame(stateTime);
    playMode = mode;
    return frame;
  }
  public int getKeyFrameIndex(float stateTime) {
    int len = keyFrames.length;
    if (len == 1) return 0;
    int n = (int) (stateTime / frameDuration);
    switch (playMode) {
      case NORMAL: return Math.min(len - 1, n);
      case REVERSED: return Math.max(len - n - 1, 0);
      case LOOP: return n % len;
      case LOOP_REVERSED: return len - n % len - 1;
      case LOOP_PINGPONG:
        n = n % (len * 2 - 2);
        return n >= len ? len - 2 - (n - len) : n;
      default:
        if (n != lastFrame) { lastFrame = n; randomIndex = com.badlogic.gdx.math.MathUtils.random(len - 1); }
        return randomIndex;
    }
  }
  public boolean isAnimationFinished(float stateTime) { return (int) (stateTime / frameDuration) > keyFrames.length - 1; }
  /**
   * LOOP_RANDOM, one of libGDX's play modes, is missing here.
   */
  public enum PlayMode {
    NORMAL, REVERSED, LOOP, LOOP_REVERSED, LOOP_PINGPONG;
  }
}
