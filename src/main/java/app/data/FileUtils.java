package app.data;

import app.crossword.App;

/** Tutorial and level progress as the tutorial starter asks for it. */
public class FileUtils {
    /** The bonus word tutorial has been closed (stage 3). */
    public static boolean isTutorialDone() {
        return App.getTutorialStage() >= 3;
    }
}
