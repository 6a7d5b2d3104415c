package app.scene.game;

import b.b.a.u.a.k.g_2;
import b.b.a.u.a.l.m;
import b.d.c.u.Settings;

import app.asset.AssetPaths;
import app.config.GameDefaults;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;
import app.screen.LevelScreen;

public class BonusOverlay extends b.b.a.u.a.e_2 {

    public ComboPanel comboPanel;
    public g_2 helpButton;
    public BonusWordGroup bonusWordGroup;
    public g_2 extraButton;
    /** The coin counter is the bonus word group. */
    public BonusWordGroup coinCounter;

    public BonusOverlay(GameScreen screen, float panelWidth){

        AssetPaths assets = screen.game.assets;

        if(t!=panelWidth) t = panelWidth;
        W(AssetRegistry.find("bonus_panel_background").o*(GameUtils.isNarrowScreen() ? 1.8f : 2.0f));

        // Only a LevelScreen gets the combo panel and help button; otherwise both stay null.
        if (screen instanceof LevelScreen) {

            comboPanel = new ComboPanel(assets);
            comboPanel.f0((u-comboPanel.u)*0.5f);
            j0(comboPanel);

            j0(helpButton = new g_2(new m(AssetRegistry.find("help_button_up")),new m(AssetRegistry.find("help_button_down"))));
            helpButton.e0(0.0f);
            helpButton.f0((u-helpButton.u)*0.5f);

            helpButton.A(((LevelScreen) screen).transitionListener);
        }

        bonusWordGroup = new BonusWordGroup(screen);
        bonusWordGroup.e0(panelWidth-bonusWordGroup.t);
        bonusWordGroup.f0((u-bonusWordGroup.u)*0.5f);
        j0(coinCounter = bonusWordGroup);

        boolean showExtraButton = Settings.countTrue(screen.game.ads != null && screen.game.ads.isFinished()
                ,GameDefaults.languages.size()>1) > 0;
        if(showExtraButton){
            j0(extraButton = new g_2(new m(AssetRegistry.extraWordsUp),new m(AssetRegistry.extraWordsDown)));
            // Placed to the right of the help button with a gap of 0.2 button widths, or at the
            // left edge when there is no help button.
            if(helpButton!=null){
                extraButton.e0(helpButton.r_2+helpButton.t*1.2f);
            } else
                extraButton.e0(0.0f);
            extraButton.f0((u-extraButton.u)*0.5f);
        }

        // The combo panel takes the space left of the bonus word group
        if(comboPanel!=null){
            float width = bonusWordGroup.t;
            // Uses the group's width for both calls, so the panel matches the group's size.
            comboPanel.d0(bonusWordGroup.r_2-width);
            comboPanel.e0(width);

            // Sets the initial text for combo 0 without starting the animation.
            comboPanel.showCombo(0,null);
        }
    }
}
