package game.app.screen;

import app.DictionaryScreen;
import app.screen.GameScreen;

/** A screen without a level: a tutorial shown on it closes through GameScreen.onTutorialClosed. */
public class SimpleGameScreen extends GameScreen {
    public SimpleGameScreen(DictionaryScreen game) {
        super(game);
    }
}
