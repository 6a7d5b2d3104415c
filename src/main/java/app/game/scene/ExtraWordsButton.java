package app.game.scene;

import app.locale.AssetRegistry;
import app.scene.reward.extra.BonusWordsScreen;
import app.screen.LevelScreen;
import ui.tutorial.DialTutorial;

/**
 * The extra-words button of the level: found bonus words fly into it, and a tap opens the list of
 * extra words (and completes the bonus word tutorial that points at it). highlighted is set once a
 * known bonus word is entered again.
 */
public class ExtraWordsButton extends com.badlogic.gdx.scenes.scene2d.ui.ImageButton {
    public boolean highlighted;
    public BonusWordsScreen bonusWords;

    public ExtraWordsButton(final LevelScreen screen) {
        super(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.extraWordsUp), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.extraWordsDown));
        addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                highlighted = false;
                // The bonus word tutorial points at this button; tapping it completes the tutorial.
                if (screen.overlay != null && !(screen.overlay instanceof DialTutorial))
                    screen.overlay.isDone();
                if (bonusWords == null)
                    bonusWords = new BonusWordsScreen(screen.uiStage.viewport.worldWidth, screen.uiStage.viewport.worldHeight, screen);
                screen.uiStage.root.addActor(bonusWords);
                bonusWords.show();
            }
        });
    }
}
