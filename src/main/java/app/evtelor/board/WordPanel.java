package app.evtelor.board;

import b.b.a.o.a.q;
import b.b.a.u.a.j.n;
import b.b.a.u.a.j.o;
import b.b.a.u.a.j.p;
import b.b.a.v.x;

import app.action.DialogCleanup;
import app.action.LevelController;
import app.action.TutorialStarter;
import app.anim.BezierCurveAction;
import app.anim.Easings;
import app.asset.AssetPaths;
import app.crossword.App;
import app.crossword.Cell;
import app.locale.GameUtils;
import app.config2.Presets;
import app.scene.game.BonusWordGroup;
import app.screen.BombDefusedMessageRunnable;
import app.screen.LevelScreen;
import app.screen.Mover;
import app.screen.MonsterMessageRunnable;
import app.screen.Dismisser;

public class WordPanel extends b.b.a.u.a.e_2 implements x.a_2 {
    
    public b.b.a.u.a.k.f_2 table;
    public b.b.a.u.a.k.i wordLabel;
    public b.b.a.u.a.k.i.a_2 labelStyle = new b.b.a.u.a.k.i.a_2(LevelItem.styleActive);
    public LevelItem currentCell;
    public BezierCurveAction flyAction;
    public b.b.a.u.a.j.c_2 delayAction;
    public b.b.a.u.a.j.h_2 moveAction;
    public p sequence;
    public n runAction;
    public LevelController controller;
    public boolean hintEnabled;
    public Runnable onFinished;
    /**
     * Runs each crate handler the current cell carries, in the order bonus, bomb, points, monster,
     * then any flying item. Several can fire on one tick, and each one calls onBoardChanged.
     */
    public Runnable onBoardTick = new Runnable() {
        @Override
        public void run() {
            T();

            currentCell.updateAppearance();

            LevelController levelController = controller;
            LevelItem item = currentCell;

            // hit bonus crate
            if (item.ufo != null)
            {
                LevelScreen levelScreen = levelController.gameScreen;
                UfoStage ufo = levelScreen.ufoItem;

                // fade image out
                o fadeOut = a.d.a.b_2.B(0, 0, .5f, b.b.a.s.d_2.i);
                n fadeFinished = new n();
                fadeFinished.l = ufo.cleanupAction;

                ufo.z(new p(fadeOut, fadeFinished));

                App.onBonusCollected();
                BonusWordGroup bonusWordGroup = levelScreen.levelPanel.bonusWordGroup;

                b.b.a.s.k position = new b.b.a.s.k(item.t * .5f, item.u * .5f);
                item.O(bonusWordGroup, position);

                // A flat reward of 15 coins, e.g. 100 becomes 115. The same 15 is shown through
                // addBonus.
                int total = GameUtils.getCoinCount() + 15;
                GameUtils.setCoinCount(total);

                levelScreen.levelPanel.bonusWordGroup.spawnWords(15, position.i, position.j, null);

                levelController.onBoardChanged();
            }

            // hit bomb crate
            LevelNode bombActor = item.bomb;

            if (bombActor != null)
            {
                LevelScreen levelScreen = levelController.gameScreen;
                

                // Bomb progress is written before any animation is queued, so it is stored even if
                // the fade never finishes.
                b.b.a.k prefs = a.d.a.b_2.e.m("evtelor");
                String movesKey = App.prefKey("KEY_NUMBER_OF_BOMB_MOVES");
                ((q)prefs).i(movesKey);
                ((q)prefs).b();

                b.b.a.k consumedPrefs = a.d.a.b_2.e.m("evtelor");
                String consumedKey = App.prefKey("KEY_BOMB_CONSUMED");
                ((q)consumedPrefs).f(consumedKey, true);
                ((q)consumedPrefs).b();

            	// destroy bomb over cell

                LevelNode boardBomb = levelScreen.board.countdown;

                boardBomb.B();

            	{
            	    b.b.a.u.a.b_2 actor = boardBomb.glowImage;
            		if (null != actor)
            		{
            			actor.p = false;
            		}
            	}

                o fadeOut = a.d.a.b_2.B(0, 0, .3f, b.b.a.s.d_2.i);
                n fadeFinished = a.d.a.b_2.z(boardBomb.parentItem.onRemoved);

                boardBomb.z(new p(fadeOut, fadeFinished));

            	// Created on the first bomb and reused afterwards. It is added to the root only
            	// while its j_2 is null.
            	if (null == levelScreen.bombMessage)
    			{
            		levelScreen.createBombMessage();
    			}

            	b.b.a.u.a.b_2 actor = levelScreen.bombMessage;
            	if (null == actor.j_2)
            	{
            		levelScreen.uiStage.l.j0(actor);
            	}

            	levelScreen.bombMessage.f0(levelScreen.levelPanel.s + levelScreen.levelPanel.u);

            	{
                	b.b.a.u.a.j.c_2 actionDelay = a.d.a.b_2.g(.5f);
                	n removeMessage = a.d.a.b_2.z(new BombDefusedMessageRunnable(levelScreen));

                    levelScreen.bombMessage.z(new p(actionDelay, removeMessage));
            	}

                levelController.onBoardChanged();
            }

            // hit points crate
            if (item.goldPack != null) {

                LevelScreen levelScreen = levelController.gameScreen;

                // Requires goldPack to be set whenever a cell has pointsItem, because it is
                // read here before being cleared below.
                int points = levelScreen.board.goldPack.value;
                String pointsText = b.a.b.a.LayoutHelper.prefixed("+", points);

                b.b.a.u.a.k.i.a_2 style = new b.b.a.u.a.k.i.a_2(levelScreen.game.assets.b(AssetPaths.fontBold,
                        b.b.a.q.q.c_2.class),
                        b.b.a.q.a_2.e);

                levelScreen.pointsLabel = new b.b.a.u.a.k.i(pointsText, style);

                {
                    levelScreen.pointsLabel.X(12);
                    // Centres the label over the cell: with t values of 100 and 40, the offset
                    // from r_2 is 30.
                    levelScreen.pointsLabel.e0((item.t - levelScreen.pointsLabel.t) * .5f + item.r_2);
                    levelScreen.pointsLabel.f0(item.s + item.u);
                    levelScreen.board.j0(levelScreen.pointsLabel);
                }

                {
                    b.b.a.u.a.j.g_2 move = a.d.a.b_2.s(0, item.u * 1.5f, .7f, b.b.a.s.d_2.j);
                    levelScreen.pointsLabel.z(move);
                }

                {
                    b.b.a.u.a.j.a_2 fade = a.d.a.b_2.i(.231f);

                    n cleanup = a.d.a.b_2.z(new Dismisser(levelScreen));

                    // A delay of .462 plus a fade of .231 ends at .693, just before the .7 rise
                    // finishes.
                    p sequence = new p(a.d.a.b_2.g(.462f), fade, cleanup);

                    levelScreen.pointsLabel.z(sequence);
                }

                GoldCounter goldPack = levelScreen.board.goldPack;

                // Both sides are marked consumed and the stage reference is dropped, so the same
                // points cannot be collected twice.
                goldPack.collected = true;
                item.goldPack.collected = true;
                goldPack.T();

                levelScreen.board.goldPack = null;

                b.b.a.u.a.b_2 cellGoldPack = item.goldPack;
                if (cellGoldPack != null) {
                    cellGoldPack.T();
                }
                item.goldPack = null;

                levelScreen.onCellScored(item, points);

                levelController.onBoardChanged();
            }

            // hit monster crate
            if (item.animating)
            {
            	LevelScreen levelScreen = levelController.gameScreen;

                // fade message
                b.b.a.u.a.j.a_2 fadeOut = a.d.a.b_2.i(.1f);

                n cleanupAfterBonus = a.d.a.b_2.z(new MonsterMessageRunnable(levelScreen));

                levelScreen.board.monster.z(new p(fadeOut, cleanupAfterBonus));

                // Cleared before any bullets are spawned, so this monster fires only once.
                item.animating = false;

                // Picks up to 10 targets, fewer when fewer empty cells exist. The list is
                // selectedCells, which the next pick or tap reuses.
                b.b.a.v.a_2<LevelItem> cells = levelScreen.board.pickEmptyCells(10);

                // With no empty cell left, the cell scores 1 directly instead of sending bullets.
                if (cells.j == 0)
                {
                    levelScreen.onCellScored(item, 1);
                }
                else
                {

                    b.b.a.k prefs = a.d.a.b_2.e.m("evtelor");
                    String consumedKey = App.prefKey("KEY_MONSTER_CONSUMED");
                    ((q)prefs).f(consumedKey, true);
                    ((q)prefs).b();
                }

                for (int i = 0; i < cells.j; i++)
                {
                    AnimatedIcon bullet = new AnimatedIcon();

                    levelScreen.board.j0(bullet);

                    float cellWidth = item.t;
                    float bulletWidth = bullet.t;
                    // Sizes the bullet's t to 75% of the cell's t: a cell of 80 and a bullet of 40
                    // give 1.5.
                    float scale = 0.75f * cellWidth / bulletWidth;
                    bullet.x_2 = scale;
                    bullet.y_2 = scale;

                    float left = b.a.b.a.LayoutHelper.alignOffset(bulletWidth, scale, cellWidth, 0.5f);
                    float cellHeight = item.u;
                    float above = b.a.b.a.LayoutHelper.alignOffset(bullet.u, scale, cellHeight, 0.5f);

                    bullet.e0(item.r_2 + left);
                    bullet.f0(item.s + above);

                    // item holder
                    LevelItem target = cells.get(i);
                    Cell targetCell = target.cell;

                    // The target leaves state 0 now, before the bullet lands, so getEmptyCells and
                    // the tap handler skip it in the meantime. App.setCellState records the same
                    // 4.
                    targetCell.state = 4;

                    App.setCellState(targetCell.column, targetCell.row, 4);

                    target.animatedIcon = bullet;

                    // move onto the target cell
                    b.b.a.u.a.j.h_2 move = a.d.a.b_2.t(target.r_2 + left, target.s + above, .5f, b.b.a.s.d_2.j);
                    n land = a.d.a.b_2.z(new Mover(levelScreen, bullet, left, above, target));

                    // The bullet lands at the target's r_2 and s plus the same left and above
                    // offsets used at the source, after .5.
                    bullet.z(new p(move, land));
                }

                levelController.onBoardChanged();
            }

            b.b.a.u.a.b_2 icon = item.animatedIcon;
            if (icon != null) {
                BonusWordGroup bonusWordGroup = levelController.gameScreen.levelPanel.bonusWordGroup;

                b.b.a.s.k position = new b.b.a.s.k();

                // The position goes through O into position before T(), then is reapplied with Y
                // once the actor sits in the new parent.
                icon.O(bonusWordGroup, position);

                // Assign increases to new parent
                icon.T();
                icon.Y(position.i, position.j);
                bonusWordGroup.j0(icon);

                b.b.a.u.a.b_2 targetIcon = levelController.gameScreen.levelPanel.bonusWordGroup.iconImage;

                // The target position is read now, so later moves of the icon are not followed.
                b.b.a.u.a.j.h_2 moveToIcon = a.d.a.b_2.t(targetIcon.r_2, targetIcon.s, .6f, Easings.EASE_IN_CUBIC);

                // A delay of .4 plus .2 ends at .6, together with the move queued below.
                icon.z(new p(a.d.a.b_2.g(.4f), a.d.a.b_2.A(0, 0, .2f)));

                {
                    n cleanupAfterBonus = new n();

                    cleanupAfterBonus.l = new DialogCleanup(levelController, bonusWordGroup, item);

                    icon.z(new p(moveToIcon, cleanupAfterBonus));
                }
            }

            {
            	// The reveal receives onFinished only after every crate handler has queued its
            	// actions.
            	currentCell.showPopup(onFinished);
            }

            // Kept last because the code above reads currentCell, which e() clears.
            Presets.wordPanels.a(WordPanel.this);
        }
    };
    public Runnable onHintTick = new Runnable() {
        @Override
        public void run() {
            T();

            // Handed over before the optional pulse. The pulse uses controller, not the panel.
            Presets.wordPanels.a(WordPanel.this);

            if (hintEnabled) {

            	b.b.a.u.a.b_2 button = controller.gameScreen.extraWordsButton;

                n hintFinished = new n();
                
                hintFinished.l = new TutorialStarter(controller);
                
            	// Pulses to 1.2 over .03, back to 1 over .07, then runs TutorialStarter, .1 in
            	// total.
            	button.z(new p(a.d.a.b_2.A(1.2f, 1.2f, .03f), a.d.a.b_2.A(1f, 1f, .07f), hintFinished));
            }
        }
    };
    
    public WordPanel() {
        table = new b.b.a.u.a.k.f_2(GameUtils.panelBackground);
        
        j0(table);

        wordLabel = new b.b.a.u.a.k.i("", labelStyle);
        
        j0(wordLabel);
    }

    @Override
    public void e() {
        // Back to no cell and x_2, y_2 of 1, the value PulseScaleAction starts from.
        currentCell = null;
        x_2 = 1;
        y_2 = 1;
    }

    /**
     * Sets text and tint, makes the panel square, then rescales so the label's original o() maps
     * to targetSize.
     */
    public void setWord(CharSequence word, b.b.a.q.a_2 multiplierColor, float targetSize, AssetPaths assets) {
        wordLabel.o0(word);
        table.A.e(multiplierColor);

        // Measured before the font fit below, so the final ratio uses the unfitted o(). A value of
        // 0 gives an infinite or NaN ratio.
        float actualSize = wordLabel.o();
        
        // Fit the height here
        if (currentCell != null)
        {
            // Readjust font scale so that it fits into cell
            b.b.a.q.q.e_2 layout = b.b.a.v.y.c(b.b.a.q.q.e_2.class);
            layout.b(assets.b(AssetPaths.fontLarge, b.b.a.q.q.c_2.class), word);

            // u × .85 × .55 divided by layout.k: u of 100 and k of 50 give about 0.935.
            float scale = ((currentCell.u * .85f) * .55f) / layout.k;

            wordLabel.m0(scale);
        }

        // The side is 0.85 × the cell's t when a cell is set. Without one, the label's o() is used
        // for both sides.
        float panelSize = (currentCell != null) ? currentCell.t * .85f : wordLabel.o();

        b0(panelSize, panelSize);

        // Update contents
        table.b0(t, u);
        table.X(1);

        wordLabel.e0((t - wordLabel.i()) * .5f);
        wordLabel.f0(wordLabel.o() * .5f);

        // For example, targetSize 60 over actualSize 40 gives 1.5 for both x_2 and y_2.
        x_2 = y_2 = targetSize / actualSize;
    }
}
