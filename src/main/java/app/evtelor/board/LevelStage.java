/*
 * Lays out the crossword board as a group of LevelItem cells found by a packed row and column key,
 * and handles taps on them. getEmptyCells collects the cells in state 0 into a reused list.
 * pickEmptyCells and nextCell make their random picks from that list, and cellsOf maps a Word to
 * its cells through the same key. The touch listener works in two modes. While wordSelected is
 * set, a tap on a cell in state 1 or 2 shakes it, and a tap on a cell in state 0 spends one finger
 * reveal and closes the hint panel, whose close callback applies the hint. Otherwise a tap reveals
 * a hidden word through the cell, but only once the reveal product is owned.
 */
package app.evtelor.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.crossword.Cell;
import app.crossword.Crossword;
import app.crossword.Word;
import app.crossword.Direction;
import app.screen.LevelScreen;
import app.locale.GameUtils;
import app.config.ThemeColors;

public class LevelStage extends com.badlogic.gdx.scenes.scene2d.Group {
    public float cellGap;
    public float cellSize;
    /**
     * Keys are row | (column << 8), as built in cellsOf, so rows must stay below 256 for keys to
     * be distinct.
     */
    public Map<Integer, LevelItem> items = new HashMap<>();
    /**
     * True while the finger hint waits for a cell; it switches touchUp from revealing a word to
     * picking a cell.
     */
    public boolean wordSelected;
    public com.badlogic.gdx.graphics.Color idleColor;
    public com.badlogic.gdx.graphics.Color wordColor;
    public Crossword crossword;
    /**
     * Result buffer shared by pickEmptyCells and touchUp, and cleared by each, so a caller holding
     * it sees later changes.
     */
    public com.badlogic.gdx.utils.Array<LevelItem> selectedCells = new com.badlogic.gdx.utils.Array<>();
    public LevelNode countdown;
    public com.badlogic.gdx.scenes.scene2d.InputListener inputListener;
    public LevelScreen game;
    public ShakeAction errorShake;
    public PlayerSprite monster;
    
    public GoldCounter goldPack;
    /** Markers over the board, and the hint light shown while hint letters fly in. */
    public com.badlogic.gdx.scenes.scene2d.Actor firstMarker, secondMarker, thirdMarker, hintLight;
    public boolean markersShown;
    
    public final com.badlogic.gdx.utils.Array<LevelItem> getEmptyCells() {
        // cellList is reused, so each call overwrites the list an earlier call returned.
        cellList.clear();

        // Find available cells
        for (int index : items.keySet()) {
            LevelItem cell = items.get(index);

            // Only state 0 counts as empty, so cells the monster crate sets to 4 drop out.
            if (cell.cell.state == 0)
                cellList.add(cell);
        }
        return cellList;
    }

    public com.badlogic.gdx.utils.Array<LevelItem> cellList;


    /**
     * Picks random cells from the empty cells.
     *
     * @param amount of cells to expose
     */
    public com.badlogic.gdx.utils.Array<LevelItem> pickEmptyCells(int amount) {
        selectedCells.clear();

        com.badlogic.gdx.utils.Array<LevelItem> cells = getEmptyCells();
        if (cells.size > 0) {
            // The shuffle reorders the shared cellList in place, and the first amount entries
            // become the pick: asking for 10 with 4 empty cells gives 4.
            cells.shuffle();
            {
                amount = Math.min(amount, cells.size);
            }

            for (int i = 0; i < amount; i++) {
                LevelItem cell = cells.get(i);
                selectedCells.add(cell);
            }
        }

        return selectedCells;
    }

    /**
     * Get an empty cell or null
     */
    public LevelItem nextCell(LevelItem ignore) {
        com.badlogic.gdx.utils.Array<LevelItem> cells = getEmptyCells();

        if (cells.size > 0) {
            if (ignore == null) {
                // Get first entry
                return cells.first();
            } else {
                // Get non-selected cell
                cells.shuffle();
                com.badlogic.gdx.utils.Array.ArrayIterator<LevelItem> iter = cells.iterator();

                while (iter.hasNext()) {
                    LevelItem cell = iter.next();

                    // Returns null when no cell is empty, or when the ignored cell is the only
                    // empty one.
                    if (!cell.equals(ignore))
                        return cell;
                }
            }
        }

        return null;
    }

    /**
     * @return the cells covered by the word
     */
    public com.badlogic.gdx.utils.Array<LevelItem> cellsOf(Word word) {
        com.badlogic.gdx.utils.Array<LevelItem> tileCells = new com.badlogic.gdx.utils.Array<>();

        for (int i = 0; i < word.answer.length(); i++) {
            int row = 0, column = 0;

            if (word.direction == Direction.ACROSS) {
                row = word.row;
                column = word.column + i;
            }

            if (word.direction == Direction.DOWN) {
                // DOWN moves the row down by one per letter: a four-letter word at row 5 covers
                // rows 5, 4, 3 and 2.
                row = word.row - i;
                column = word.column;
            }

            // Convert into key
            int key = row | (column << 8);

            // Get cell
            tileCells.add(items.get(key));
        }

        // Each key packs the row into the low 8 bits and the column above them: row 3, column 2
        // gives 3 | 512 = 515. A key with no cell adds a null entry.
        return tileCells;
    }

    public LevelStage() {
        new Random();
        // cellList must exist before getEmptyCells runs, because that method only clears and fills
        // it.
        cellList = new com.badlogic.gdx.utils.Array<>();

        inputListener = new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer,
                              int button) {
                // The listener has to sit on a direct child of a LevelItem, because the target's
                // parent is cast to one.
                final LevelItem item = (LevelItem) event.target.parent;

                if (wordSelected) {
                    if (item.cell.state == 1 || item.cell.state == 2) {
                        // A shake of its own for each tap, so one on another cell runs to its end;
                        // one still on this cell ends, as the rotation starts again from 0.
                        if (errorShake != null && errorShake.actor == item)
                            errorShake.actions.clear();
                        // A new ShakeAction stays empty until restart fills it with its five
                        // steps, so restart has to come before addAction.
                        errorShake = new ShakeAction();

                        // Shake cell because of error
                        errorShake.restart();

                        // The rotation is set to 0 before the shake, whose steps add up to 0, so
                        // the cell ends upright.
                        item.setRotation(0);
                        item.addAction(errorShake);
                    } else if (item.cell.state == 0) {
                        // The tapped cell becomes the only entry in selectedCells, which is the
                        // list afterHint passes to applyHint.
                        selectedCells.clear();
                        selectedCells.add(item);

                        wordSelected = false;

                        // Paint it
                        com.badlogic.gdx.graphics.Color highlightColor = ThemeColors.cellHighlight;

                        // This sets the alpha on the shared ThemeColors.cellHighlight object
                        // itself, and its values are then copied into the background's color.
                        highlightColor.a = new com.badlogic.gdx.graphics.Color(0xffffffb3).a;

                        com.badlogic.gdx.scenes.scene2d.Actor background = item.background;
                        if (background != null)
                            background.color.set(highlightColor);

                        final Runnable afterHint = new Runnable() {
                            @Override
                            public void run() {
                                // hideRunnable sets the panel's stage root to touchable just
                                // before this callback runs, so input on this group's stage is
                                // turned off again while applyHint works.
                                LevelStage.this.stage.root.touchable = Touchable.disabled;

                                game.applyHint(selectedCells, item);
                            }
                        };

                        final LevelScreen game = LevelStage.this.game;

                        // Input on the UI stage is blocked at once, before the hint panel's close
                        // sequence starts.
                        game.uiStage.root.touchable = Touchable.disabled;


                        {
                            int hints = GameUtils.getFingerRevealCount();
                            // The count never goes below 0: a count of 0 stays 0, and the button
                            // still shows 0.
                            if (hints > 0) {
                                hints--;
                                GameUtils.setFingerRevealCount(hints);
                            }

                            game.fingerRevealButton.setCount(hints);
                        }

                        // afterHint is stored as the close callback, so applyHint waits until the
                        // panel's sequence has ended.
                        game.fingerHint.dismiss(afterHint);

                    }
                } else if (GameUtils.ownedProducts.containsKey(GameUtils.revealProduct.id)) {
                    // Reached only outside the hint mode; without the reveal product, a tap here
                    // does nothing.
                    revealWord(LevelStage.this, item.cell);
                }
            }

            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so scene2d delivers touchUp to this listener.
                return true;
            }
        };
    }

    private static void revealWord(LevelStage stage, Cell cell) {
        // At most one word per tap, with acrossWord preferred while it is hidden.
        if (cell.acrossWord != null && cell.acrossWord.hidden == true) {
            stage.game.revealWords(new String[]{cell.acrossWord.answer});
        } else if (cell.downWord != null && cell.downWord.hidden == true) {
            stage.game.revealWords(new String[]{cell.downWord.answer});
        }
    }
    
    /**
     * The rotations -10, 20, -20, 20 and -10 add up to 0, and the durations .1, .2, .2, .2 and .1
     * add up to .8.
     */
    public static class ShakeAction extends SequenceAction {
        public com.badlogic.gdx.scenes.scene2d.Action shakeLeft = a.d.a.b_2.rotateBy(-10, .1f);
        public com.badlogic.gdx.scenes.scene2d.Action shakeRight = a.d.a.b_2.rotateBy(20, .2f);
        public com.badlogic.gdx.scenes.scene2d.Action shakeUp = a.d.a.b_2.rotateBy(-20, .2f);
        public com.badlogic.gdx.scenes.scene2d.Action shakeDown = a.d.a.b_2.rotateBy(20, .2f);
        public com.badlogic.gdx.scenes.scene2d.Action shakeCenter = a.d.a.b_2.rotateBy(-10, .1f);

        public ShakeAction() {
        }

        @Override
        public void restart() {
            // The children are added here rather than in the constructor, so an instance has no
            // steps until restart is called.
            super.restart();

            // Reset and reuse
            shakeLeft.restart();
            shakeRight.restart();
            shakeUp.restart();
            shakeDown.restart();
            shakeCenter.restart();

            addAction(shakeLeft);
            addAction(shakeRight);
            addAction(shakeUp);
            addAction(shakeDown);
            addAction(shakeCenter);
        }
    }
}
