package app.asset;

import game.model.Toggleable;

/**
 * All eleven members lack defaults, so every implementation must supply each one.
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
}
