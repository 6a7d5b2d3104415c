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
    public c_2 tileRegion;
    public i.a_2 tileIcon;

    public b.b.a.v.a_2<LetterTile> tiles = new b.b.a.v.a_2<>();

    public b.b.a.q.a_2 tint;
    public boolean collapsed;
    public boolean autoScroll;

    public q scrollAction;
    public b.b.a.u.a.j.a_2 moveAction;

    public float tileSize;
    public f_2 board;

    public float scrollDelay = 0.2f;

    public TileRowPanel(LevelScreen screen) {
        // The panel starts fully transparent.
        A.d = 0;
        tileSize = GameUtils.rowDrawable.k_2;
        board = new f_2(GameUtils.rowDrawable);
        // The board is two tiles wide.
        board.d0(tileSize * 2);
        j0(board);
        tileRegion = screen.game.assets.b(AssetPaths.tileRegion, c_2.class);
        tileIcon = new i.a_2(tileRegion, ThemeColors.chipColor);
        W(board.u);
    }

    @Override
    public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
        super.G(batch, parentAlpha);
        // Layout is recomputed on every draw while the panel is not collapsed.
        if (!collapsed) {
            d0(board.t);
            // With zero or one tile the board sits at 0; otherwise it is centred.
            board.e0(tiles.j <= 1 ? 0 : (t - board.t) * 0.5f);
            e0((i_3.i_3.b_4 - t) * 0.5f);
        }
    }

    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollTo(0);
        }
    };

    public final void scrollTo(float y) {
        // One action is reused, reset before each new scroll instead of being reallocated.
        if (moveAction == null) moveAction = new b.b.a.u.a.j.a_2();
        else moveAction.e();
        moveAction.r = y;
        // Every scroll lasts 0.2 regardless of distance.
        moveAction.l = 0.2f;
        z(moveAction);
    }

    public void startScroll() {
        autoScroll = true;
        scrollTo(0);
    }
}
