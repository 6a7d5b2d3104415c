package app.screen.settings;

import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import b.b.a.o.a.l;
import b.b.a.q.q.m;
import b.b.a.u.a.f_2;
import b.b.a.u.a.g_2;
import b.b.a.u.a.i;
import b.b.a.u.a.k.d_2;
import b.b.a.u.a.k.q;
import b.b.a.u.a.k.r;
import b.b.a.u.a.k.x;
import b.b.a.v.b0;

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

    public r listTable;
    public g_2 itemListener;
    public b.b.a.u.a.k.f_2 selectionFrame;

    public String currentLanguage;
    public String pendingLanguage;
    public Runnable onLanguageChanged;

    public LanguageScreen(float maxPanelWidth, float maxPanelHeight, GameScreen screen, Runnable onChange) {

        super(maxPanelWidth, maxPanelHeight, screen);
        onLanguageChanged = onChange;

        listTable = new r();
        itemListener = new g_2() {
            @Override
            public boolean f(f_2 event, float x, float y, int pointer, int button) {
                b.b.a.u.a.b_2 actor = event.j;
                actor.x_2 = 0.9f;
                actor.y_2 = 0.9f;
                return true;
            }

            @Override
            public void h(f_2 event, float x, float y, int pointer, int button) {
                b.b.a.u.a.b_2 actor = event.j;
                actor.x_2 = 1.0f;
                actor.y_2 = 1.0f;

                // Only one selectionFrame exists. It is detached and re-added to the tapped card's
                // j_2, so at most one card shows it.
                selectionFrame.T();
                selectionFrame.A.d = 0;
                actor.j_2.j0(selectionFrame);
                selectionFrame.z(a.d.a.b_2.h(0.20f));

                // n_2 holds the locale key set when the card was built. A null key leaves the
                // popup open.
                String value = actor.n_2;
                if (value != null) {

                    pendingLanguage = value;

                    // Disabled before dismiss. onClosed sets it back to enabled.
                    LanguageScreen.this.i_3.l.o = Touchable.disabled;
                    LanguageScreen.this.dismiss();
                }
            }
        };
        b0 noScaling = Scaling.none;
        panel.b0(maxPanelWidth * 0.80f, maxPanelHeight * 0.90f);
        m atlas = screen.game.assets.b(AssetPaths.uiAtlas, m.class);

        listTable.d0(panel.t);
        listTable.W(panel.u);

        Item languageSettings = GameUtils.languageSettings;
        String selectedLabel = languageSettings != null ? languageSettings.label : null;

        selectionFrame = new b.b.a.u.a.k.f_2(AssetRegistry.find("selection_frame"));
        selectionFrame.A.e(ThemeColors.selectionColor);
        selectionFrame.l0(noScaling);

        int index = 0;
        for (Map.Entry<String, Item> language :
                GameDefaults.languages.entrySet()) {

            String code = language.getKey();
            b.b.a.u.a.k.f_2 card = new b.b.a.u.a.k.f_2(atlas.b(code));
            card.X(1);
            card.n_2 = code;

            q stack = new q();
            card.l0(noScaling);
            stack.j0(card);
            card.A(itemListener);

            // The marker starts on the card whose key matches the stored label. With no stored
            // settings, no card gets it.
            if (code.equals(selectedLabel)) {

                stack.j0(selectionFrame);
            }

            // index is incremented before the check, so rows break after the 3rd, 6th and later
            // cards.
            index++;
            final d_2 cell = listTable.z0(stack);
            final float gap = 0.10f;

            cell.d(selectionFrame.t);

            x.g_2 value = x.g_2.b(selectionFrame.u * 1f);
            cell.j = value;
            cell.l = value;
            cell.n = value;

            value = x.g_2.b(((l) a.d.a.b_2.f).b_4 * 0.05f);
            cell.u = value;

            // The gap is 10% of selectionFrame.t, so 100 gives 10.
            value = x.g_2.b((selectionFrame.t * gap));
            cell.s = value;
            cell.t = value;
            cell.u = value;
            cell.v = value;

            // start a new row after every third language
            if (index % 3 == 0) {

                r table = listTable;
                b.b.a.v.a_2 cells = table.N;
                if (cells.j > 0) {
                    if (!table.M) {
                        if (((d_2) cells.y()).J) {
                            continue;
                        }
                        table.F0();
                    }
                    table.c();
                }
                table.M = false;
                d_2 rowDefaults = table.Q;
                if (rowDefaults != null) {
                    r.q0.a(rowDefaults);
                }
                d_2 newRowDefaults = table.I0();
                table.Q = newRowDefaults;
                // The new row defaults start with every listed field null.
                newRowDefaults.i = null;
                newRowDefaults.j = null;
                newRowDefaults.k = null;
                newRowDefaults.l = null;
                newRowDefaults.m = null;
                newRowDefaults.n = null;
                newRowDefaults.o = null;
                newRowDefaults.p = null;
                newRowDefaults.q = null;
                newRowDefaults.r = null;
                newRowDefaults.s = null;
                newRowDefaults.t = null;
                newRowDefaults.u = null;
                newRowDefaults.v = null;
                newRowDefaults.w = null;
                newRowDefaults.x_2 = null;
                newRowDefaults.y = null;
                newRowDefaults.z = null;
                newRowDefaults.A = null;
                newRowDefaults.B = null;
                newRowDefaults.C = null;
                newRowDefaults.D = null;
            }
        }

        listTable.y0();
        // Uses listTable.u, so it follows y0() and the addition of every row.
        panel.W(AssetRegistry.find("title_font").o * 1.2f + listTable.u);
        addHeaderIcon();

        headerIcon.b0(panel.t, panel.u);

        panel.j0(listTable);
        listTable.e0( (panel.t - listTable.t) * .5f);

        listTable.f0(panel.u * 0.10f);
        listTable.F = true;
        listTable.X(1);
        // With no selected language, the title is a fixed English string instead of a translation.
        String languageTitle = GameUtils.getSelectedLanguage() == null ?
            "Please Select a Language" :
            GameUtils
                .translate("language");
        setMessage(languageTitle);

        addActionButton();
        actionButton.A(new b.b.a.u.a.l.d_2() {
            @Override
            public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
                LanguageScreen.this.i_3.l.o = Touchable.disabled;
                LanguageScreen.this.dismiss();
            }
        });

        // actionButton.p is cleared only when no language settings exist yet.
        if (GameUtils.languageSettings == null)
            actionButton.p = false;
    }

    @Override
    public void show() {

        super.show();
        Item languageSettings =
            GameUtils.languageSettings;
        // currentLanguage keeps its previous value when there are no settings or the label is
        // null.
        if (languageSettings != null) {
            String label = languageSettings.label;
            if (label != null)
                currentLanguage = label;
        }
    }

    @Override
    public void onClosed() {

        super.onClosed();

        i_3.l.o = Touchable.enabled;
        T();

        // This returns without change only when currentLanguage is set and the pick is absent or
        // equal. If currentLanguage is null, setLanguage runs even with a null pendingLanguage.
        if (currentLanguage != null
            && (pendingLanguage == null || currentLanguage.equals(pendingLanguage)))
            return;

        screen.setLanguage(pendingLanguage);

        if (onLanguageChanged != null)
            onLanguageChanged.run();
    }

    @Override
    public boolean isDone() {
        // Reports not done until show() has recorded a currentLanguage. Otherwise it dismisses the
        // popup and reports done.
        if (this.currentLanguage == null) return false;
        dismiss();
        return true;
    }
}
