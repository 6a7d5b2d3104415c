/*
 * A pooled panel that shows a word or letter for a board cell and then settles what happens on
 * that cell. setWord sets the text and tint, fits the font to currentCell when one is set and
 * makes the panel square; reset clears the cell and the scale when the pool takes the panel back.
 * onBoardTick, run while currentCell is set, detaches the panel and refreshes the cell. It then
 * runs each crate branch that applies (bonus ufo, bomb, gold pack, monster and a carried icon),
 * opens the cell's popup with onFinished and returns the panel to Presets.wordPanels. onHintTick
 * instead frees the panel at once and, when hintEnabled is set, pulses the extra words button
 * before a TutorialStarter runs.
 */
package app.evtelor.board;

import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Pool;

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

public class WordPanel extends com.badlogic.gdx.scenes.scene2d.Group implements Pool.Poolable {
    
    public com.badlogic.gdx.scenes.scene2d.ui.Image table;
    public com.badlogic.gdx.scenes.scene2d.ui.Label wordLabel;
    /**
     * A copy of LevelItem.styleActive, so the panel works on its own style object rather than the
     * shared one.
     */
    public com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(LevelItem.styleActive);
    public LevelItem currentCell;
    public BezierCurveAction flyAction;
    public com.badlogic.gdx.scenes.scene2d.actions.DelayAction delayAction;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveAction;
    public SequenceAction sequence;
    public RunnableAction runAction;
    public LevelController controller;
    /**
     * Read by onHintTick after the panel is freed; this works because reset leaves this field and
     * controller unchanged.
     */
    public boolean hintEnabled;
    /**
     * Passed to currentCell.showPopup at the end of onBoardTick instead of being run directly.
     */
    public Runnable onFinished;
    public Runnable onBoardTick = new Runnable() {
        @Override
        public void run() {
            remove();

            // currentCell is read throughout this runnable and is cleared only when the panel is
            // freed at its end.
            currentCell.updateAppearance();

            LevelController levelController = controller;
            LevelItem item = currentCell;

            // hit bonus crate
            if (item.ufo != null)
            {
                LevelScreen levelScreen = levelController.gameScreen;
                UfoStage ufo = levelScreen.ufoItem;

                // fade image out
                ScaleToAction fadeOut = a.d.a.b_2.scaleTo(0, 0, .5f, com.badlogic.gdx.math.Interpolation.pow2Out);
                RunnableAction fadeFinished = new RunnableAction();
                // ufo.cleanupAction runs only after the ScaleToAction toward 0,0 over .5 has
                // finished, because both sit in one sequence.
                fadeFinished.runnable = ufo.cleanupAction;

                ufo.addAction(new SequenceAction(fadeOut, fadeFinished));

                App.onBonusCollected();
                BonusWordGroup bonusWordGroup = levelScreen.levelPanel.bonusWordGroup;

                com.badlogic.gdx.math.Vector2 position = new com.badlogic.gdx.math.Vector2(item.width * .5f, item.height * .5f);
                // The cell's centre is converted into bonusWordGroup coordinates; a 100 by 80 cell
                // starts from 50, 40 in its own space.
                item.localToActorCoordinates(bonusWordGroup, position);

                // The bonus adds 15 coins, matching the 15 passed to spawnWords: 40 coins become
                // 55.
                int total = GameUtils.getCoinCount() + 15;
                GameUtils.setCoinCount(total);

                levelScreen.levelPanel.bonusWordGroup.spawnWords(15, position.x, position.y, null);

                // Each crate branch calls onBoardChanged on its own, so a cell holding several
                // crates triggers it once per branch.
                levelController.onBoardChanged();
            }

            // hit bomb crate
            LevelNode bombActor = item.bomb;

            // Only whether item.bomb is null is checked; the actor animated away below is the
            // board's countdown.
            if (bombActor != null)
            {
                LevelScreen levelScreen = levelController.gameScreen;
                

                // In the preferences named evtelor, the bomb move count is removed and the bomb is
                // marked consumed, each flushed at once. The cast works only when the preferences
                // are AndroidPreferences.
                com.badlogic.gdx.Preferences prefs = a.d.a.b_2.app.getPreferences("evtelor");
                String movesKey = App.prefKey("KEY_NUMBER_OF_BOMB_MOVES");
                ((AndroidPreferences)prefs).remove(movesKey);
                ((AndroidPreferences)prefs).flush();

                com.badlogic.gdx.Preferences consumedPrefs = a.d.a.b_2.app.getPreferences("evtelor");
                String consumedKey = App.prefKey("KEY_BOMB_CONSUMED");
                ((AndroidPreferences)consumedPrefs).putBoolean(consumedKey, true);
                ((AndroidPreferences)consumedPrefs).flush();

            	// destroy bomb over cell

                LevelNode boardBomb = levelScreen.board.countdown;

                // Clearing the countdown's actions first stops whatever it was running before the
                // scale-out sequence is added.
                boardBomb.clearActions();

            	{
            	    com.badlogic.gdx.scenes.scene2d.Actor actor = boardBomb.glowImage;
            		if (null != actor)
            		{
            			actor.visible = false;
            		}
            	}

                ScaleToAction fadeOut = a.d.a.b_2.scaleTo(0, 0, .3f, com.badlogic.gdx.math.Interpolation.pow2Out);
                // parentItem.onRemoved runs after the .3 scale toward 0 has completed.
                RunnableAction fadeFinished = a.d.a.b_2.run(boardBomb.parentItem.onRemoved);

                boardBomb.addAction(new SequenceAction(fadeOut, fadeFinished));

            	// Created on the first bomb and reused afterwards. It is added to the root only
            	// while its parent is null.
            	if (null == levelScreen.bombMessage)
    			{
            		levelScreen.createBombMessage();
    			}

            	com.badlogic.gdx.scenes.scene2d.Actor actor = levelScreen.bombMessage;
            	if (null == actor.parent)
            	{
            		levelScreen.uiStage.root.addActor(actor);
            	}

            	// The message is placed on the top edge of levelPanel: a y of 200 and a height of
            	// 300 give 500.
            	levelScreen.bombMessage.setY(levelScreen.levelPanel.y + levelScreen.levelPanel.height);

            	{
                	com.badlogic.gdx.scenes.scene2d.actions.DelayAction actionDelay = a.d.a.b_2.delay(.5f);
                	RunnableAction removeMessage = a.d.a.b_2.run(new BombDefusedMessageRunnable(levelScreen));

                    // BombDefusedMessageRunnable runs .5 after this point.
                    levelScreen.bombMessage.addAction(new SequenceAction(actionDelay, removeMessage));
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

                com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(levelScreen.game.assets.get(AssetPaths.fontBold,
                        com.badlogic.gdx.graphics.g2d.BitmapFont.class),
                        com.badlogic.gdx.graphics.Color.WHITE);

                levelScreen.pointsLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(pointsText, style);

                {
                    levelScreen.pointsLabel.setOrigin(12);
                    // Centres the label over the cell: with widths of 100 and 40, the offset
                    // from x is 30.
                    levelScreen.pointsLabel.setX((item.width - levelScreen.pointsLabel.width) * .5f + item.x);
                    // The label starts at the cell's top edge and rises by 1.5 cell heights over
                    // .7.
                    levelScreen.pointsLabel.setY(item.y + item.height);
                    levelScreen.board.addActor(levelScreen.pointsLabel);
                }

                {
                    com.badlogic.gdx.scenes.scene2d.actions.MoveByAction move = a.d.a.b_2.moveBy(0, item.height * 1.5f, .7f, com.badlogic.gdx.math.Interpolation.fastSlow);
                    levelScreen.pointsLabel.addAction(move);
                }

                {
                    com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fade = a.d.a.b_2.fadeOut(.231f);

                    RunnableAction cleanup = a.d.a.b_2.run(new Dismisser(levelScreen));

                    // The fade starts after .462 and lasts .231, so it ends at .693, just before
                    // the .7 rise ends, and then Dismisser runs.
                    SequenceAction sequence = new SequenceAction(a.d.a.b_2.delay(.462f), fade, cleanup);

                    levelScreen.pointsLabel.addAction(sequence);
                }

                GoldCounter goldPack = levelScreen.board.goldPack;

                // Both the board's gold pack and the cell's are marked collected, removed and set
                // to null, so this branch does not run again for this cell.
                goldPack.collected = true;
                item.goldPack.collected = true;
                goldPack.remove();

                levelScreen.board.goldPack = null;

                com.badlogic.gdx.scenes.scene2d.Actor cellGoldPack = item.goldPack;
                if (cellGoldPack != null) {
                    cellGoldPack.remove();
                }
                item.goldPack = null;

                // points was read while the board's goldPack was still set.
                levelScreen.onCellScored(item, points);

                levelController.onBoardChanged();
            }

            // hit monster crate
            if (item.animating)
            {
            	LevelScreen levelScreen = levelController.gameScreen;

                // fade message
                com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeOut = a.d.a.b_2.fadeOut(.1f);

                RunnableAction cleanupAfterBonus = a.d.a.b_2.run(new MonsterMessageRunnable(levelScreen));

                levelScreen.board.monster.addAction(new SequenceAction(fadeOut, cleanupAfterBonus));

                // Cleared first, so a later arrival on this cell skips the monster branch.
                item.animating = false;

                // Up to 10 empty cells; cells is the board's shared selectedCells list.
                com.badlogic.gdx.utils.Array<LevelItem> cells = levelScreen.board.pickEmptyCells(10);

                // With no empty cell left, this cell scores 1 and no bullet is made; otherwise the
                // monster is marked consumed in preferences.
                if (cells.size == 0)
                {
                    levelScreen.onCellScored(item, 1);
                }
                else
                {

                    com.badlogic.gdx.Preferences prefs = a.d.a.b_2.app.getPreferences("evtelor");
                    String consumedKey = App.prefKey("KEY_MONSTER_CONSUMED");
                    ((AndroidPreferences)prefs).putBoolean(consumedKey, true);
                    ((AndroidPreferences)prefs).flush();
                }

                for (int i = 0; i < cells.size; i++)
                {
                    AnimatedIcon bullet = new AnimatedIcon();

                    levelScreen.board.addActor(bullet);

                    float cellWidth = item.width;
                    float bulletWidth = bullet.width;
                    // Sizes the bullet's width to 75% of the cell's width: a cell of 80 and a bullet of 40
                    // give 1.5.
                    float scale = 0.75f * cellWidth / bulletWidth;
                    bullet.scaleX = scale;
                    bullet.scaleY = scale;

                    float left = b.a.b.a.LayoutHelper.alignOffset(bulletWidth, scale, cellWidth, 0.5f);
                    float cellHeight = item.height;
                    float above = b.a.b.a.LayoutHelper.alignOffset(bullet.height, scale, cellHeight, 0.5f);

                    bullet.setX(item.x + left);
                    bullet.setY(item.y + above);

                    // item holder
                    LevelItem target = cells.get(i);
                    Cell targetCell = target.cell;

                    // State 4, set both on this Cell and through App.setCellState, takes the
                    // target out of getEmptyCells at once, so later picks in this loop and
                    // afterwards skip it.
                    targetCell.state = 4;

                    App.setCellState(targetCell.column, targetCell.row, 4);

                    // The bullet stays on the target cell, and a later onBoardTick on that cell
                    // picks it up in the icon branch.
                    target.animatedIcon = bullet;

                    // move onto the target cell
                    com.badlogic.gdx.scenes.scene2d.actions.MoveToAction move = a.d.a.b_2.moveTo(target.x + left, target.y + above, .5f, com.badlogic.gdx.math.Interpolation.fastSlow);
                    RunnableAction land = a.d.a.b_2.run(new Mover(levelScreen, bullet, left, above, target));

                    // The bullet lands at the target's x and y plus the same left and above
                    // offsets used at the source, after .5.
                    bullet.addAction(new SequenceAction(move, land));
                }

                levelController.onBoardChanged();
            }

            // Handles an icon carried on this cell, such as a monster bullet, by flying it to the
            // bonus icon.
            com.badlogic.gdx.scenes.scene2d.Actor icon = item.animatedIcon;
            if (icon != null) {
                BonusWordGroup bonusWordGroup = levelController.gameScreen.levelPanel.bonusWordGroup;

                // Starting from 0,0 converts the icon's own bottom-left corner.
                com.badlogic.gdx.math.Vector2 position = new com.badlogic.gdx.math.Vector2();

                // The position goes through localToActorCoordinates into position before remove(),
                // then is reapplied with setPosition once the actor sits in the new parent.
                icon.localToActorCoordinates(bonusWordGroup, position);

                // Assign increases to new parent
                icon.remove();
                icon.setPosition(position.x, position.y);
                bonusWordGroup.addActor(icon);

                com.badlogic.gdx.scenes.scene2d.Actor targetIcon = levelController.gameScreen.levelPanel.bonusWordGroup.iconImage;

                // The move lasts .6, while the scale to 0 starts after .4 and lasts .2, so both
                // end together.
                com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveToIcon = a.d.a.b_2.moveTo(targetIcon.x, targetIcon.y, .6f, Easings.EASE_IN_CUBIC);

                icon.addAction(new SequenceAction(a.d.a.b_2.delay(.4f), a.d.a.b_2.scaleTo(0, 0, .2f)));

                {
                    RunnableAction cleanupAfterBonus = new RunnableAction();

                    // DialogCleanup gets the controller, the group and the cell, and runs once the
                    // icon reaches iconImage.
                    cleanupAfterBonus.runnable = new DialogCleanup(levelController, bonusWordGroup, item);

                    icon.addAction(new SequenceAction(moveToIcon, cleanupAfterBonus));
                }
            }

            {
            	currentCell.showPopup(onFinished);
            }

            // Kept last because the code above reads currentCell, which reset() clears.
            Presets.wordPanels.free(WordPanel.this);
        }
    };
    public Runnable onHintTick = new Runnable() {
        @Override
        public void run() {
            remove();

            // Freed before the rest, because nothing after this point reads currentCell, and
            // controller and hintEnabled survive reset.
            Presets.wordPanels.free(WordPanel.this);

            if (hintEnabled) {

            	com.badlogic.gdx.scenes.scene2d.Actor button = controller.gameScreen.extraWordsButton;

                RunnableAction hintFinished = new RunnableAction();
                
                hintFinished.runnable = new TutorialStarter(controller);
                
            	// The button grows to 1.2 in .03 and returns to 1 in .07, then TutorialStarter
            	// runs, .1 after the start.
            	button.addAction(new SequenceAction(a.d.a.b_2.scaleTo(1.2f, 1.2f, .03f), a.d.a.b_2.scaleTo(1f, 1f, .07f), hintFinished));
            }
        }
    };
    
    public WordPanel() {
        // The image is added before the label, so the label is drawn on top of it.
        table = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.panelBackground);
        
        addActor(table);

        wordLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", labelStyle);
        
        addActor(wordLabel);
    }

    @Override
    public void reset() {
        // Back to no cell and scaleX, scaleY of 1, the value PulseScaleAction starts from.
        currentCell = null;
        scaleX = 1;
        scaleY = 1;
    }

    /**
     * Sets text and tint, makes the panel square, then rescales so the label's original
     * getPrefHeight() maps to targetSize.
     */
    public void setWord(CharSequence word, com.badlogic.gdx.graphics.Color multiplierColor, float targetSize, AssetPaths assets) {
        wordLabel.setText(word);
        // set copies multiplierColor's components, so the table keeps no reference to the caller's
        // Color.
        table.color.set(multiplierColor);

        // Measured before the font fit below, so the final ratio uses the unfitted getPrefHeight().
        // A value of 0 gives an infinite or NaN ratio.
        float actualSize = wordLabel.getPrefHeight();
        
        // Fit the height here
        if (currentCell != null)
        {
            // Readjust font scale so that it fits into cell
            com.badlogic.gdx.graphics.g2d.GlyphLayout layout = com.badlogic.gdx.utils.Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
            layout.setText(assets.get(AssetPaths.fontLarge, com.badlogic.gdx.graphics.g2d.BitmapFont.class), word);

            // currentCell.height × .85 × .55 divided by layout.height: a height of 100 and a
            // layout.height of 50 give about 0.935.
            float scale = ((currentCell.height * .85f) * .55f) / layout.height;

            // The font scale set here also changes the getPrefWidth used further down for
            // centring.
            wordLabel.setFontScale(scale);
        }

        // The side is 0.85 × the cell's width when a cell is set. Without one, the label's
        // getPrefHeight() is used for both sides.
        float panelSize = (currentCell != null) ? currentCell.width * .85f : wordLabel.getPrefHeight();

        setSize(panelSize, panelSize);

        // Update contents
        table.setSize(width, height);
        table.setOrigin(1);

        // Centres the label across the panel: a width of 68 and a preferred width of 30 give an x
        // of 19.
        wordLabel.setX((width - wordLabel.getPrefWidth()) * .5f);
        wordLabel.setY(wordLabel.getPrefHeight() * .5f);

        // For example, targetSize 60 over actualSize 40 gives 1.5 for both scaleX and scaleY.
        scaleX = scaleY = targetSize / actualSize;
    }
}
