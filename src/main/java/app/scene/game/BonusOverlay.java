/*
 * Builds the strip that sits above the board. On a LevelScreen it holds a combo panel and a help
 * button on the left. On every screen a BonusWordGroup is pinned to the right edge. An extra-words
 * button is added when the two conditions at its creation count as true. The combo panel is sized
 * last, because its width and x come from the bonus word group's size and position.
 */
package app.scene.game;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import b.d.c.u.Settings;

import app.asset.AssetPaths;
import app.config.GameDefaults;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;
import app.screen.LevelScreen;

public class BonusOverlay extends com.badlogic.gdx.scenes.scene2d.Group {

    public ComboPanel comboPanel;
    public ImageButton helpButton;
    public BonusWordGroup bonusWordGroup;
    public ImageButton extraButton;
    /** The coin counter is the bonus word group. */
    public BonusWordGroup coinCounter;

    public BonusOverlay(GameScreen screen, float panelWidth){

        AssetPaths assets = screen.game.assets;

        if(this.width!=panelWidth) this.width = panelWidth;
        // Height is the bonus background's packed height times 1.8 on narrow screens or 2.0
        // otherwise, so 100 becomes 180 or 200.
        setHeight(AssetRegistry.find("bonus_panel_background").packedHeight*(GameUtils.isNarrowScreen() ? 1.8f : 2.0f));

        if (screen instanceof LevelScreen) {

            comboPanel = new ComboPanel(assets);
            // Centres the panel vertically inside the strip, as is done for every child.
            comboPanel.setY((height-comboPanel.height)*0.5f);
            addActor(comboPanel);

            addActor(helpButton = new ImageButton(new TextureRegionDrawable(AssetRegistry.find("help_button_up")),new TextureRegionDrawable(AssetRegistry.find("help_button_down"))));
            helpButton.setX(0.0f);
            helpButton.setY((height-helpButton.height)*0.5f);

            helpButton.addListener(((LevelScreen) screen).transitionListener);
        }

        bonusWordGroup = new BonusWordGroup(screen);
        bonusWordGroup.setX(panelWidth-bonusWordGroup.width);
        bonusWordGroup.setY((height-bonusWordGroup.height)*0.5f);
        // coinCounter and bonusWordGroup are the same object.
        addActor(coinCounter = bonusWordGroup);

        // The button is added only when Settings.countTrue gives more than zero for these two
        // conditions: ads present and finished, and more than one configured language.
        boolean showExtraButton = Settings.countTrue(screen.game.ads != null && screen.game.ads.isFinished()
                ,GameDefaults.languages.size()>1) > 0;
        if(showExtraButton){
            addActor(extraButton = new ImageButton(new TextureRegionDrawable(AssetRegistry.extraWordsUp),new TextureRegionDrawable(AssetRegistry.extraWordsDown)));
            if(helpButton!=null){
                // Sits after the help button with a gap of one fifth of its width, so a help
                // button at x 0 and 80 wide puts this one at 96.
                extraButton.setX(helpButton.x+helpButton.width*1.2f);
            } else
                extraButton.setX(0.0f);
            extraButton.setY((height-extraButton.height)*0.5f);
        }

        // The combo panel takes the space left of the bonus word group
        if(comboPanel!=null){
            // With panelWidth 720 and a group 200 wide, the group sits at x 520, so the combo
            // panel gets x 200 and width 320.
            float width = bonusWordGroup.width;
            comboPanel.setWidth(bonusWordGroup.x-width);
            comboPanel.setX(width);

            // Combo 0 with no callback only writes the initial label text and does not start the
            // animation.
            comboPanel.showCombo(0,null);
        }
    }
}
