/*
 * Builds a popup grid of language cards, three to a row, and applies the chosen language when the
 * popup closes. The constructor makes one card per entry of GameDefaults.languages. All cards
 * share one touch listener and one selection frame that moves between them. show records the
 * active language in currentLanguage, and onClosed compares it with the tapped one before calling
 * screen.setLanguage and the callback. Stage input is turned off when the popup is dismissed and
 * turned back on in onClosed.
 */
package app.screen.settings;

import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.utils.Scaling;

import app.asset.AssetPaths;
import app.model.Item;
import app.screen.GameScreen;
import app.config.GameDefaults;
import app.config.ThemeColors;
import app.scene.reward.Popup;
import app.locale.GameUtils;
import app.locale.AssetRegistry;

import java.util.Map;

/**
 * Popup that lists one card per language. A tap stores the choice in pendingLanguage, and
 * onClosed applies it.
 */
public class LanguageScreen extends Popup {

    public Table listTable;
    /**
     * Shared by every card, so event.target identifies which card was tapped.
     */
    public InputListener itemListener;
    public com.badlogic.gdx.scenes.scene2d.ui.Image selectionFrame;

    /**
     * Filled by show from GameUtils.languageSettings; it stays null while no language has been
     * stored.
     */
    public String currentLanguage;
    public String pendingLanguage;
    /**
     * Runs after screen.setLanguage, and only when onClosed gets that far.
     */
    public Runnable onLanguageChanged;

    public LanguageScreen(float maxPanelWidth, float maxPanelHeight, GameScreen screen, Runnable onChange) {

        super(maxPanelWidth, maxPanelHeight, screen);
        onLanguageChanged = onChange;

        listTable = new Table();
        itemListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                com.badlogic.gdx.scenes.scene2d.Actor actor = event.target;
                // Cards use a centred origin, so the 0.9 press scale shrinks each card in place.
                actor.scaleX = 0.9f;
                actor.scaleY = 0.9f;
                // Returning true claims the touch, which is what lets touchUp reach this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                com.badlogic.gdx.scenes.scene2d.Actor actor = event.target;
                actor.scaleX = 1.0f;
                actor.scaleY = 1.0f;

                // Only one selectionFrame exists. It is detached and re-added to the tapped card's
                // parent, so at most one card shows it.
                selectionFrame.remove();
                // Starting from zero alpha makes the fade-in visible on the newly chosen card.
                selectionFrame.color.a = 0;
                actor.parent.addActor(selectionFrame);
                selectionFrame.addAction(a.d.a.b_2.fadeIn(0.20f));

                // name holds the locale key set when the card was built. A null key leaves the
                // popup open.
                String value = actor.name;
                if (value != null) {

                    pendingLanguage = value;

                    // Input stays off for the whole stage until onClosed turns it back on, so a
                    // second tap cannot start another dismiss.
                    LanguageScreen.this.stage.root.touchable = Touchable.disabled;
                    LanguageScreen.this.dismiss();
                }
            }
        };
        Scaling noScaling = Scaling.none;
        // The panel starts at 80% by 90% of the allowed size; its height is recomputed after the
        // grid is filled.
        panel.setSize(maxPanelWidth * 0.80f, maxPanelHeight * 0.90f);
        TextureAtlas atlas = screen.game.assets.get(AssetPaths.uiAtlas, TextureAtlas.class);

        listTable.setWidth(panel.width);
        listTable.setHeight(panel.height);

        Item languageSettings = GameUtils.languageSettings;
        // A null label matches no code below, so no card starts with the frame.
        String selectedLabel = languageSettings != null ? languageSettings.label : null;

        selectionFrame = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.find("selection_frame"));
        selectionFrame.color.set(ThemeColors.selectionColor);
        // With Scaling.none the frame keeps its region size, and that size sets every cell's
        // dimensions.
        selectionFrame.setScaling(noScaling);

        int index = 0;
        // Grid order follows this map's entry iteration order.
        for (Map.Entry<String, Item> language :
                GameDefaults.languages.entrySet()) {

            String code = language.getKey();
            com.badlogic.gdx.scenes.scene2d.ui.Image card = new com.badlogic.gdx.scenes.scene2d.ui.Image(atlas.findRegion(code));
            // Alignment 1 is centre, the pivot for the press scaling.
            card.setOrigin(1);
            // The card's name carries its code, which touchUp copies into pendingLanguage.
            card.name = code;

            Stack stack = new Stack();
            card.setScaling(noScaling);
            stack.addActor(card);
            card.addListener(itemListener);

            if (code.equals(selectedLabel)) {

                stack.addActor(selectionFrame);
            }

            // The counter is raised before the row check, so rows break after the 3rd, 6th and
            // later cards; seven languages give rows of 3, 3 and 1.
            index++;
            final Cell cell = listTable.add(stack);
            final float gap = 0.10f;

            // Every cell is the frame's size, so a 200 by 200 frame gives 200 by 200 cells with 20
            // of padding per side.
            cell.width(selectionFrame.width);

            Value.Fixed value = Value.Fixed.valueOf(selectionFrame.height * 1f);
            cell.minHeight = value;
            cell.prefHeight = value;
            cell.maxHeight = value;

            value = Value.Fixed.valueOf(((AndroidGraphics) a.d.a.b_2.graphics).width * 0.05f);
            cell.padBottom = value;

            // The gap is 10% of selectionFrame.width, so 100 gives 10.
            value = Value.Fixed.valueOf((selectionFrame.width * gap));
            cell.padTop = value;
            cell.padLeft = value;
            cell.padBottom = value;
            cell.padRight = value;

            // start a new row after every third language
            if (index % 3 == 0) {

                Table table = listTable;
                com.badlogic.gdx.utils.Array cells = table.cells;
                if (cells.size > 0) {
                    if (!table.implicitEndRow) {
                        if (((Cell) cells.peek()).endRow) {
                            // If the last cell already ended a row, nothing more is done for this
                            // card.
                            continue;
                        }
                        table.endRow();
                    }
                    table.invalidate();
                }
                table.implicitEndRow = false;
                // The old row defaults go back to the pool, and a fresh cell with every field
                // nulled replaces them, so later rows inherit no per-row settings.
                Cell rowDefaults = table.rowDefaults;
                if (rowDefaults != null) {
                    Table.cellPool.free(rowDefaults);
                }
                Cell newRowDefaults = table.obtainCell();
                table.rowDefaults = newRowDefaults;
                newRowDefaults.minWidth = null;
                newRowDefaults.minHeight = null;
                newRowDefaults.prefWidth = null;
                newRowDefaults.prefHeight = null;
                newRowDefaults.maxWidth = null;
                newRowDefaults.maxHeight = null;
                newRowDefaults.spaceTop = null;
                newRowDefaults.spaceLeft = null;
                newRowDefaults.spaceBottom = null;
                newRowDefaults.spaceRight = null;
                newRowDefaults.padTop = null;
                newRowDefaults.padLeft = null;
                newRowDefaults.padBottom = null;
                newRowDefaults.padRight = null;
                newRowDefaults.fillX = null;
                newRowDefaults.fillY = null;
                newRowDefaults.align = null;
                newRowDefaults.expandX = null;
                newRowDefaults.expandY = null;
                newRowDefaults.colspan = null;
                newRowDefaults.uniformX = null;
                newRowDefaults.uniformY = null;
            }
        }

        // Ends the last row, which may be partial.
        listTable.row();
        // Uses listTable.height, so it follows row() and the addition of every row.
        panel.setHeight(AssetRegistry.find("title_font").packedHeight * 1.2f + listTable.height);
        addHeaderIcon();

        // Sized after the panel height is final, so the header icon covers the whole resized
        // panel.
        headerIcon.setSize(panel.width, panel.height);

        panel.addActor(listTable);
        // Centres the grid horizontally; the next call lifts it by 10% of the panel height.
        listTable.setX( (panel.width - listTable.width) * .5f);

        listTable.setY(panel.height * 0.10f);
        // Transform must be on for the table's centred origin and scale to affect its children.
        listTable.transform = true;
        listTable.setOrigin(1);
        // Without a stored language the title is a fixed English string; otherwise it is the
        // translation of the "language" key.
        String languageTitle = GameUtils.getSelectedLanguage() == null ?
            "Please Select a Language" :
            GameUtils
                .translate("language");
        setMessage(languageTitle);

        addActionButton();
        actionButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // Closes the same way as a card tap but leaves pendingLanguage unchanged, so
                // onClosed may find nothing to apply.
                LanguageScreen.this.stage.root.touchable = Touchable.disabled;
                LanguageScreen.this.dismiss();
            }
        });

        // actionButton.visible is cleared only when no language settings exist yet.
        if (GameUtils.languageSettings == null)
            actionButton.visible = false;
    }

    @Override
    public void show() {

        // The parent's show runs before currentLanguage is refreshed; a null label keeps the
        // previous value.
        super.show();
        Item languageSettings =
            GameUtils.languageSettings;
        if (languageSettings != null) {
            String label = languageSettings.label;
            if (label != null)
                currentLanguage = label;
        }
    }

    @Override
    public void onClosed() {

        super.onClosed();

        // Undoes the touch lock set when the popup was dismissed.
        stage.root.touchable = Touchable.enabled;
        remove();

        // Returns early when a language is active and the tap chose nothing or the same one. With
        // currentLanguage null it goes on even when pendingLanguage is null; "en" to "fr" applies
        // "fr".
        if (currentLanguage != null
            && (pendingLanguage == null || currentLanguage.equals(pendingLanguage)))
            return;

        screen.setLanguage(pendingLanguage);

        if (onLanguageChanged != null)
            onLanguageChanged.run();
    }

    @Override
    public boolean isDone() {
        // Reports not done while no language is known; otherwise it dismisses the popup and
        // reports done.
        if (this.currentLanguage == null) return false;
        dismiss();
        return true;
    }
}
