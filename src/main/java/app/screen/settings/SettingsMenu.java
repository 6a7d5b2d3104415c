/*
 * Builds the settings popup and handles taps on its rows. The constructor sizes the panel from how
 * many rows will appear. It then stacks, from the bottom up, the version label, the rate row, an
 * optional language row, the sound row with its mute toggle, and an optional privacy row,
 * advancing contentHeight after each. createRow builds every row and attaches the shared
 * buttonListener, which darkens a row's background on press, restores it on release and runs the
 * row's action. The close button disables stage input and dismisses the popup; onClosed and
 * onEntered enable input again.
 */
package app.screen.settings;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;

import app.asset.AssetPaths;
import app.asset.Updatable;
import app.config.GameDefaults;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import game.model.Clearable;
import game.model.Ticker;
import app.scene.OptionsPanel;
import app.scene.reward.Popup;
import app.screen.GameScreen;
import b.a.b.a.LayoutHelper;
import b.d.c.u.Settings;

/**
 * Popup listing the settings rows. Each row's name holds an action code ("1" to "4") that the
 * shared buttonListener dispatches on in touchUp. Rows are stacked using the running
 * contentHeight.
 */
public class SettingsMenu extends Popup {
    public float padding = 0.05F;
    public float widthRatio = 0.8F;
    /**
     * Multiplies padding to give the gaps between a row's icon, its label and its right-side
     * control.
     */
    public float gapRatio = 0.7F;
    /**
     * A press multiplies the row background's RGB by this and a release divides by it, so a
     * channel goes from 1.0 to 0.96 and back.
     */
    public float pressScale = 0.96F;
    public Label versionLabel;
    /**
     * Y position for the next row. It starts at twice the version label's height, which leaves
     * room for that label below the rows.
     */
    public float contentHeight;
    public float rowHeight;
    public float rowGap;
    /**
     * Every actor built for the panel, including the version label.
     */
    public Array<Actor> buttons = new Array<>();
    public Label.LabelStyle rowStyle;
    /**
     * Created on the first language tap and reused after that.
     */
    public LanguageScreen languageScreen;
    public Runnable onBack;
    public TextureAtlas atlas;
    public InputListener buttonListener = new com.badlogic.gdx.scenes.scene2d.InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Presses on the toggle or inside the sound row return false. This listener then gets
            // no touchUp for them, so it neither tints nor dispatches those presses.
            String parentName = event.target.parent.name;
            if (parentName != null) {
                if (parentName.equals("toggle")) {
                    return false;
                }
                if (event.target.parent.name.equals("2")) {
                    return false;
                }
            }
            String actorName = event.target.name;
            if (actorName != null && actorName.equals("toggle")) {
                return false;
            }
            // darken the row background while it is pressed
            String name = event.target.name;
            // Picks the row's "bg" child: the target itself if it is the background, otherwise the
            // "bg" found from the target's parent or, one level deeper, its grandparent.
            Color color = (name != null && name.equals("bg") ? event.target
                    : (event.target.parent.findActor("bg") != null ? event.target : event.target.parent).parent.findActor("bg")).getColor();
            if (color != null) {
                float scale = SettingsMenu.this.pressScale;
                color.r = color.r * scale;
                color.g *= scale;
                color.b *= scale;
            }
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // restore the row background colour
            String name = event.target.name;
            Color color = (name != null && name.equals("bg") ? event.target
                    : (event.target.parent.findActor("bg") != null ? event.target : event.target.parent).parent.findActor("bg")).getColor();
            if (color != null) {
                // Dividing by the same factor undoes the tint applied in touchDown.
                float scale = 1.0F / SettingsMenu.this.pressScale;
                color.r = color.r * scale;
                color.g *= scale;
                color.b = scale * color.b;
            }
            SettingsMenu menu = SettingsMenu.this;
            Actor target = event.target;
            Actor parent = target.parent;
            // The action code is the parent row's name, or the grandparent's name when the parent
            // has none.
            String action = parent.name;
            if (action == null) {
                action = parent.parent.name;
            }
            if (action != null) {
                // Names with no matching case fall to default and do nothing.
                switch (action) {
                    case "1":
                        if (menu.languageScreen == null) {
                            // Built once with the menu's size; later taps add and show the same
                            // instance again.
                            menu.languageScreen = new LanguageScreen(menu.width, menu.height, menu.screen, menu.onBack);
                        }
                        menu.addActor(menu.languageScreen);
                        menu.languageScreen.show();
                        break;
                    case "3": {
                        // The rate row ticks the game's ticker when one exists.
                        Ticker ticker = menu.screen.game.ticker;
                        if (ticker != null) {
                            ticker.tick();
                        }
                        break;
                    }
                    case "4":
                        // The privacy row, added only when ads reports finished, calls reset on
                        // ads.
                        menu.screen.game.ads.reset();
                        break;
                    case "5": {
                        Clearable clearable = menu.screen.game.clearable;
                        if (clearable != null) {
                            clearable.clear();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    public SettingsMenu(float w, float h, GameScreen gs, Runnable back) {
        super(w, h, gs);
        this.onBack = back;
        rowStyle = new Label.LabelStyle(gs.game.assets.get(AssetPaths.fontMain, BitmapFont.class), ThemeColors.focusColor);
        Updatable ads = screen.game.ads;
        // The rate and sound rows plus one per true condition. With consent given and more
        // than one language, rows is 4.
        float rows = Settings.countTrue(ads != null && ads.isFinished(), GameDefaults.languages.size() > 1) + 2;
        // Row height is 1.6 times the rate icon's packed height, and rows are spaced 10% of that
        // apart.
        float height = AssetRegistry.rateIcon.packedHeight * 1.6F;
        rowHeight = height;
        rowGap = height * 0.1F;
        // Example with height 100: rowGap is 10, and both conditions true gives 2 * 10 + 4 * 100 *
        // 1.05 = 440.
        float listHeight = Settings.countTrue(ads != null && ads.isFinished(), GameDefaults.languages.size() > 1) * rowGap + rows * height * 1.05F;
        String versionArg = gs.game.versionName;
        // A null version name is passed to the formatter as an empty string.
        String version = versionArg == null ? "" : versionArg;
        Label.LabelStyle versionStyle = new Label.LabelStyle(screen.game.assets.get(AssetPaths.fontMain, BitmapFont.class), ThemeColors.hintColor);
        Label label = new Label(GameUtils.formatText("app_version", version), versionStyle);
        label.setAlignment(1, 1);
        label.setFontScale(0.8F);
        versionLabel = label;
        // Reserves twice the version label's height at the bottom, so the rows start above it.
        contentHeight = label.height * 2.0F;
        // The panel is 80% of the popup's width and tall enough for the rows plus that reserve.
        panel.setSize(w * widthRatio, listHeight + contentHeight);
        addHeaderIcon();
        atlas = gs.game.assets.get(AssetPaths.uiAtlas, TextureAtlas.class);
        setMessage(GameUtils.translate("menu"));
        addActionButton();
        actionButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                SettingsMenu menu = SettingsMenu.this;
                // Input stays off while the popup dismisses; onClosed turns it back on.
                menu.stage.root.touchable = Touchable.disabled;
                menu.dismiss();
            }
        });
        // Turns the 0.05 ratio into a size relative to panel.width, for example 800 gives 40. This
        // must run after panel.setSize and before any createRow call.
        padding *= panel.width;
        buttons.add(versionLabel);
        Label centered = versionLabel;
        LayoutHelper.alignX(panel.width, centered.width, 0.5F, centered);
        // The version label sits one scaled line height above the panel's bottom.
        versionLabel.setY(versionLabel.getPrefHeight() * versionLabel.fontScaleY);
        panel.addActor(versionLabel);
        Actor btnRate = this.createRow(AssetRegistry.rateIcon, GameUtils.translate("rate_us"));
        // createRow stored the label text in name; this overwrites it with the code that touchUp
        // switches on.
        btnRate.name = "3";
        btnRate.setY(contentHeight);
        panel.addActor(btnRate);
        // Moves past this row plus one gap; with rowHeight 100 and gap 10, the next row starts 110
        // higher.
        contentHeight = btnRate.height + rowGap + contentHeight;
        if (GameDefaults.languages.size() > 1) {
            Group btnLanguage = this.createRow(AssetRegistry.icLanguage, GameUtils.translate("language"));
            btnLanguage.name = "1";
            btnLanguage.setY(contentHeight);
            panel.addActor(btnLanguage);
            contentHeight = btnLanguage.height + rowGap + contentHeight;
            // The flag image is only added when a language is set and the atlas has its region.
            TextureAtlas.AtlasRegion flagReg = GameUtils.languageSettings == null ? null : atlas.findRegion(GameUtils.languageSettings.flagName);
            if (flagReg != null) {
                btnLanguage.setOrigin(1);
                Actor flagImg = new Image(flagReg);
                float flagSize = btnLanguage.height * 0.5F;
                flagImg.setSize(flagSize, flagSize);
                // The flag is half the row height, right-aligned with the same inset the sound
                // toggle uses.
                flagImg.setX(btnLanguage.width - flagImg.width - padding * gapRatio);
                flagImg.setY((btnLanguage.height - flagImg.height) * 0.5F);
                btnLanguage.addActor(flagImg);
                flagImg.setOrigin(1);
            }
        }

        Group btnSounds = this.createRow(AssetRegistry.icSound, GameUtils.translate("sounds"));
        btnSounds.name = "2";
        // contentHeight is advanced past the sound row only when a privacy row follows.
        btnSounds.setY(contentHeight);
        panel.addActor(btnSounds);
        OptionsPanel toggle = new OptionsPanel();
        // The toggle starts on when sound is not muted, and MuteListener later reads its opacity
        // to set the new state.
        toggle.updateToggleState(!Settings.muted);
        toggle.setX(btnSounds.width - toggle.width - padding * gapRatio);
        toggle.setY((btnSounds.height - toggle.height) * 0.5F);
        btnSounds.addActor(toggle);
        toggle.clickListener = new MuteListener(this, toggle);
        toggle.setOrigin(1);
        // This is the same condition used in the row count, so the panel height matches the rows
        // actually added.
        if (ads != null && ads.isFinished()) {
            // Consent was given: row "4" takes it back.
            contentHeight = btnSounds.height + rowGap + contentHeight;
            Group btnPrivacy = this.createRow(atlas.findRegion("gdpr"), GameUtils.translate("privacy_consent"));
            btnPrivacy.name = "4";
            btnPrivacy.setY(contentHeight);
            panel.addActor(btnPrivacy);
        }
    }

    /**
     * Builds one tappable row of width panel.width minus 2 * padding. Needs padding already scaled and
     * rowHeight set. The "bg" child name is what the listener looks up to tint.
     */
    public final Group createRow(com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion icon, String text) {
        Group row = new Group();
        // The text is only a starting name; every caller replaces it with an action code.
        row.name = text;
        // Rows span the panel width minus padding on each side, which matches setX(padding) below.
        row.setSize(panel.width - padding * 2.0F, rowHeight);
        Actor rowBg = new Image(GameUtils.roundRectShadow);
        rowBg.name = "bg";
        rowBg.setSize(row.width, row.height);
        // This base colour is what the press tint darkens and then restores.
        rowBg.color.set(ThemeColors.dangerColor);
        row.addActor(rowBg);
        Actor iconImg = new Image(icon);
        iconImg.setOrigin(1);
        // The icon is inset by padding * gapRatio and centred vertically; the label follows after
        // another gap of the same size.
        iconImg.setX(padding * gapRatio);
        iconImg.setY((row.height - iconImg.height) * 0.5F);
        row.addActor(iconImg);
        Actor label = new Label(text, rowStyle);
        label.setX(iconImg.x + iconImg.width + padding * gapRatio);
        label.setY((row.height - label.height) * 0.5F);
        row.addActor(label);
        // Every row shares the one buttonListener, which tells rows apart by their names.
        row.addListener(buttonListener);
        row.setX(padding);
        buttons.add(row);
        return row;
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // Re-enables the stage input that the close button disabled, then removes the popup from
        // its parent.
        this.stage.root.touchable = Touchable.enabled;
        remove();
    }

    @Override
    public void onEntered() {
        // Enables stage input when the popup has entered.
        this.stage.root.touchable = Touchable.enabled;
    }
}
