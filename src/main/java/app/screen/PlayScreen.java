package app.screen;

import app.host.GameHost;

/**
 * A screen that can show the dictionary look-up of the level's words.
 */
public interface PlayScreen extends GameHost {
    /** The argument is not used. */
    void showLeaderboard(Object unused);
}
