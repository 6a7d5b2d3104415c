package app.asset;

import game.model.Toggleable;

/**
 * All nine members lack defaults, so every implementation must supply each one.
 */
public interface Updatable {
    boolean isEnabled();
    boolean isVideoAvailable();
    int getRewardCooldownSeconds();
    boolean isFinished();
    void reset();
    void showRewardedVideo(Toggleable listener);
    boolean isLoading();
    boolean isRendering();
    void post(Runnable runnable);
}
