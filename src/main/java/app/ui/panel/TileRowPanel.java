package app.ui.panel;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.GameUtils;
import app.screen.LevelScreen;
import b.b.a.q.q.c_2;
import b.b.a.u.a.e_2;
import b.b.a.u.a.j.q;
import b.b.a.u.a.k.f_2;
import b.b.a.u.a.k.i;

public class TileRowPanel extends e_2 {
    public c_2 font;
    public i.a_2 labelStyle;

    public b.b.a.v.a_2<LetterTile> tiles = new b.b.a.v.a_2<>();

    public b.b.a.q.a_2 baseColor = ThemeColors.rowColor;
    public boolean collapsed;
    public boolean autoScroll;
    /** resetPending: the next letter starts a new row; locked/shaking: a submitted word is on show. */
    public boolean resetPending, arranged, locked, shaking;
    public float shakeDistance;
    public Runnable onShakeEnd = new Runnable() {
        @Override
        public void run() {
            shaking = false;
            locked = false;
        }
    };

    public q moveAction;
    public b.b.a.u.a.j.a_2 fadeAction;

    public float gap;
    public f_2 row;

    public float duration = 0.2f;

    public TileRowPanel(LevelScreen screen) {
        // The panel starts fully transparent.
        A.d = 0;
        gap = GameUtils.patch("row").k_2;
        shakeDistance = gap * 0.1f;
        row = new f_2(GameUtils.patch("row"));
        // The board is two tiles wide.
        row.d0(gap * 2);
        j0(row);
        font = screen.game.assets.b(AssetPaths.fontLarge, c_2.class);
        labelStyle = new i.a_2(font, ThemeColors.chipColor);
        W(row.u);
    }

    @Override
    public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
        super.G(batch, parentAlpha);
        // Layout is recomputed on every draw while the panel is not collapsed.
        if (!collapsed) {
            d0(row.t);
            // With zero or one tile the board sits at 0; otherwise it is centred.
            row.e0(tiles.j <= 1 ? 0 : (t - row.t) * 0.5f);
            e0((i_3.i_3.b_4 - t) * 0.5f);
        }
    }

    public Runnable fadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            fadeTo(0);
        }
    };

    public final void fadeTo(float alpha) {
        // One action is reused, reset before each new fade instead of being reallocated.
        if (fadeAction == null) fadeAction = new b.b.a.u.a.j.a_2();
        else fadeAction.e();
        fadeAction.r = alpha;
        // Every fade lasts 0.2.
        fadeAction.l = 0.2f;
        z(fadeAction);
    }

    public void startScroll() {
        autoScroll = true;
        fadeTo(0);
    }

    /** Fades the row out; the next letter starts a new row. */
    public void clear() {
        resetPending = true;
        fadeTo(0);
    }

    public void setOpacity(int alpha) {
        A.d = alpha;
    }
}
