package app.asset;

import game.model.Toggleable;

/**
 * The eleven abstract members lack defaults, so every implementation must supply each one. As the
 * rewarded video: isVisible tells that one is loaded and setListener shows it.
 */
public interface Updatable {
    boolean isEnabled();
    boolean isActive();
    boolean isVisible();
    int getIndex();
    boolean isFinished();
    boolean isPaused();
    void reset();
    void setListener(Toggleable listener);
    boolean isLoading();
    boolean isRendering();
    void post(Runnable runnable);

    default boolean isVideoReady() {
        return isVisible();
    }

    default boolean isVideoAvailable() {
        return isVisible();
    }

    default void showRewardedVideo(Toggleable listener) {
        setListener(listener);
    }

    default void showVideo(Toggleable listener) {
        setListener(listener);
    }
}
