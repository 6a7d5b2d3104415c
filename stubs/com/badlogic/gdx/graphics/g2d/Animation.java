// Stands in for libGDX's Animation: key frames picked by state time and play mode.
package com.badlogic.gdx.graphics.g2d;

public class Animation<T> {
  public Animation(float p0, com.badlogic.gdx.utils.Array<? extends T> p1) {
    frameDuration = p0;
    keyFrames = new Object[p1.size];
    for (int i = 0; i < p1.size; i++) keyFrames[i] = p1.get(i);
  }
  public java.lang.Object[] keyFrames;
  public com.badlogic.gdx.graphics.g2d.Animation.PlayMode playMode = com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL;
  public float frameDuration;
  int lastFrame = -1, randomIndex;
  /** getKeyFrame(stateTime) */
  @SuppressWarnings("unchecked")
  public T getKeyFrame(float p0) { return (T) keyFrames[getKeyFrameIndex(p0)]; }
  /** getKeyFrame(stateTime, looping): looping turns NORMAL/REVERSED into LOOP/LOOP_REVERSED for this call, and back */
  public T getKeyFrame(float p0, boolean p1) {
    PlayMode mode = playMode;
    if (p1 && (playMode == PlayMode.NORMAL || playMode == PlayMode.REVERSED)) playMode = playMode == PlayMode.NORMAL ? PlayMode.LOOP : PlayMode.LOOP_REVERSED;
    else if (!p1 && playMode != PlayMode.NORMAL && playMode != PlayMode.REVERSED) playMode = playMode == PlayMode.LOOP_REVERSED ? PlayMode.REVERSED : PlayMode.NORMAL;
    T frame = getKeyFrame(p0);
    playMode = mode;
    return frame;
  }
  /** getKeyFrameIndex(stateTime) */
  public int getKeyFrameIndex(float p0) {
    int len = keyFrames.length;
    if (len == 1) return 0;
    int n = (int) (p0 / frameDuration);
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
  /** isAnimationFinished(stateTime) */
  public boolean isAnimationFinished(float p0) { return (int) (p0 / frameDuration) > keyFrames.length - 1; }
  public enum PlayMode {
    NORMAL, REVERSED, LOOP, LOOP_REVERSED, LOOP_PINGPONG;
  }
}
