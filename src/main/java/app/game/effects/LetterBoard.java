/*
 * Turns touches on a board of letter tiles into guessed words and applies each guess to the
 * crossword level. A single input listener hit-tests every tile against a circle on touch down and
 * drag, adds tiles to an ordered selection, and draws a line shader from each selected tile toward
 * the finger or toward the next tile. On release, the spelled word is matched first against the
 * crossword's words, then against blocked words and a word index for stored extra words. The
 * result drives animations, sounds, preference writes, and move and gold-pack counters through the
 * LevelController. levelScreen and wordListener must be set before the first touch, and the
 * selection is read before clearSelection empties it.
 */
package app.game.effects;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.anim.BezierCurveAction;
import app.anim.Easings;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.effect.shader.LineEffect;
import app.effect.shader.ShaderEffect;
import app.action.AutoStart;
import app.action.LevelController;
import app.action.PauseCheck;
import app.crossword.App;
import app.crossword.Cell;
import app.crossword.Direction;
import app.crossword.Word;
import app.fx.Shaker;
import app.ui.panel.TileRowPanel;
import app.ui.panel.LetterTile;
import app.evtelor.board.PulseScaleAction;
import app.evtelor.board.LevelNode;
import app.evtelor.board.WordPanel;
import app.evtelor.board.GoldCounter;
import app.evtelor.board.UfoStage;
import app.evtelor.board.LevelItem;
import app.evtelor.board.PlayerSprite;
import app.evtelor.board.ScaleActorAction;
import ui.tutorial.DialTutorial;
import ui.tutorial.TutorialActor;
import app.game.scene.ExtraWordsButton;
import app.game.scene.StarBurst;
import app.config2.Presets;
import app.screen.LevelScreen;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.Queue;


import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The group owns the backdrop image and the tile actors. Its one listener does all tile
 * hit-testing itself, so tiles need no listeners of their own.
 */
public class LetterBoard extends com.badlogic.gdx.scenes.scene2d.Group implements com.badlogic.gdx.utils.Disposable {
   /**
    * Holds the tiles in the order they were picked, which is the order getWord spells them in. It
    * stays null until the first selectTile call creates it, and the contains check there keeps
    * each tile in it at most once.
    */
   public com.badlogic.gdx.utils.Array<SymbolTile> selectedTiles;
   public char[] letters;
   /**
    * Tints both tables of every tile through setTileColor, is copied into each line effect when a
    * line is shown, and is what getColor returns.
    */
   public com.badlogic.gdx.graphics.Color tileColor;
   public boolean dragging;
   /**
    * Created on the first drag that needs a line. It is sized to the screen in pixels and shifted
    * by the board's negative position, so its origin sits on the parent's origin.
    */
   public com.badlogic.gdx.scenes.scene2d.Group lineLayer;
   /**
    * Scratch vectors for updateLine. They are created on first use and then overwritten on every
    * projection, so no line keeps a reference to them.
    */
   public com.badlogic.gdx.math.Vector3 lineStart;
   public com.badlogic.gdx.math.Vector3 lineEnd;
   /**
    * Read by the listener on every touch, so it must be assigned before the board can receive
    * input.
    */
   public LevelScreen levelScreen;
   /**
    * Receives every answer-bar update and all solve handling. It must be set before the first tile
    * is selected.
    */
   public LevelController wordListener;
   /**
    * Reused by getWord. Its length is reset to zero rather than allocating a new builder for each
    * word.
    */
   public StringBuilder wordBuilder;
   public com.badlogic.gdx.utils.Array<Float> tileAngles;
   /**
    * Array created ordered with a starting capacity of 8. Hit-testing walks it in index order, and
    * getTrayLeft reads element 0, so that method needs at least one tile.
    */
   public com.badlogic.gdx.utils.Array<SymbolTile> tiles = new com.badlogic.gdx.utils.Array<>(true, 8);
   public float offsetX = 0.0F;
   public float offsetY = 0.0F;
   public Vector2 touchPoint = new Vector2();
   /**
    * touchDown returns true, so scene2d routes later drag and up events for that pointer back to
    * this listener.
    */
   public com.badlogic.gdx.scenes.scene2d.InputListener inputListener = new com.badlogic.gdx.scenes.scene2d.InputListener() {
      @Override
      public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
         // No loop stops at the first hit, so where tile circles overlap, every tile under the
         // point is selected, in tiles order.
         com.badlogic.gdx.utils.Array.ArrayIterator<SymbolTile> iterator = LetterBoard.this.tiles.iterator();
         while (iterator.hasNext()) {
            SymbolTile tile = iterator.next();
            if (LetterBoard.isTouchingTile(tile, x, y)) {
               // The tutorial overlay lives on the level screen, so this check works whether or
               // not a tutorial is showing.
               TutorialActor overlay = LetterBoard.this.levelScreen.overlay;
               // Touching a tile dismisses the dial tutorial marker. Its fade action is made once
               // and reused after restart() on later touches.
               if (overlay != null && overlay instanceof DialTutorial) {
                  DialTutorial tutorialOverlay = (DialTutorial) overlay;
                  tutorialOverlay.marker.clearActions();
                  com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeOutAction = tutorialOverlay.fadeOutAction;
                  if (fadeOutAction == null) {
                     tutorialOverlay.fadeOutAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
                  } else {
                     fadeOutAction.restart();
                  }
                  com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fade = tutorialOverlay.fadeOutAction;
                  fade.end = 0.0F;
                  fade.duration = 0.3F;
                  tutorialOverlay.marker.addAction(fade);
                  // The overlay's own fadeOut runs alongside the marker's alpha fade that was just
                  // queued.
                  tutorialOverlay.fadeOut(null, false);
               }
               // selectTile ignores a tile that is already selected, so pressing on a chosen tile
               // changes nothing.
               LetterBoard.this.selectTile(tile);
            }
         }
         return true;
      }

      @Override
      public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
         // Each drag event first updates the selection for tiles under the finger, then redraws
         // the selection's lines.
         LetterBoard board = LetterBoard.this;
         com.badlogic.gdx.utils.Array.ArrayIterator<SymbolTile> iterator = board.tiles.iterator();
         while (iterator.hasNext()) {
            SymbolTile tile = iterator.next();
            if (LetterBoard.isTouchingTile(tile, x, y)) {
               // A tile whose active flag is clear is picked up. An active tile can only trigger
               // backtracking.
               if (!tile.active) {
                  board.selectTile(tile);
               } else {
                  com.badlogic.gdx.utils.Array<SymbolTile> selected = board.selectedTiles;
                  int size = selected.size;
                  // Backtracking needs at least two tiles. With a selection of A, B, C, dragging
                  // onto B (position size - 2 = 1) removes C and the bar shows "AB".
                  if (size >= 2) {
                     int tileIndex = tile.index;
                     size -= 2;
                     // Dragging back onto the previous tile deselects the last one.
                     if (tileIndex == selected.get(size).index) {
                        SymbolTile last = board.selectedTiles.get(board.selectedTiles.size - 1);
                        last.active = false;
                        com.badlogic.gdx.scenes.scene2d.Actor lastLine = last.line;
                        if (lastLine != null) {
                           lastLine.visible = false;
                        }
                        // Clearing the flag on the new last tile makes its line follow the finger
                        // again in the redraw below, because a visible line on an inactive tile is
                        // stretched to the touch point.
                        board.selectedTiles.get(board.selectedTiles.size - 2).active = false;
                        board.selectedTiles.get(board.selectedTiles.size - 1).setActive(false);
                        // pop runs after both flags are cleared, because the size - 1 and size - 2
                        // lookups above depend on the array's current size.
                        board.selectedTiles.pop();
                        board.wordListener.updateAnswerBar(board.getWord());
                     }
                  }
               }
            }
            // Nothing is selected yet, so there are no lines to draw. This check and the redraw
            // loop sit inside the per-tile loop, so the redraw runs once for each tile on the
            // board per drag event.
            if (board.selectedTiles == null) {
               continue;
            }
            // Each selected tile owns one line. The line of an unanchored tile runs from the
            // finger to that tile's centre, and a tile's line is pinned once the next tile is
            // chosen.
            for (int position = 0; position < board.selectedTiles.size; ++position) {
               SymbolTile selected = board.selectedTiles.get(position);
               LineEffect line = selected.line;
               float startX;
               float startY;
               float endX;
               float endY;
               // A visible line on an active tile is already pinned between two tiles, so it is
               // left alone.
               if (line != null && line.visible) {
                  if (!selected.active) {
                     endX = selected.x + selected.originX;
                     endY = selected.y + selected.originY;
                     startX = x;
                     startY = y;
                     board.updateLine(line, startX, startY, endX, endY);
                  }
               } else {
                  if (line == null) {
                     // The line shader comes from the screen's asset manager. It is sized to the
                     // graphics width and height because updateLine hands it points projected to
                     // screen pixels.
                     LineEffect shader = new LineEffect(board.levelScreen.game.assets.get("shader/line.frag", ShaderProgram.class));
                     AndroidGraphics graphics = (AndroidGraphics) a.d.a.b_2.graphics;
                     shader.setSize(graphics.width, graphics.height);
                     selected.line = shader;
                     if (board.lineLayer == null) {
                        com.badlogic.gdx.scenes.scene2d.Group layer = board.lineLayer = new com.badlogic.gdx.scenes.scene2d.Group();
                        layer.setSize(graphics.width, graphics.height);
                        // Touch is disabled on the layer so that it can never take hits meant for
                        // the tiles.
                        layer.touchable = Touchable.disabled;
                        layer.setPosition(-board.x, -board.y);
                        // Index 1 puts the layer just after the backdrop, which the constructor
                        // adds as child 0. Lines therefore draw over the backdrop and under any
                        // child added after it.
                        board.addActorAt(1, board.lineLayer);
                     }
                     board.lineLayer.addActor(shader);
                  }
                  LineEffect effect = selected.line;
                  effect.level = board.tiles.size;
                  // The colour is copied at show time, so a later setTileColor call reaches
                  // existing lines only when they are shown again.
                  effect.color = board.tileColor;
                  effect.visible = true;
                  // When the tile at this position is newly shown, the tile before it gets its
                  // line pinned from this tile toward itself and is flagged active. Its line then
                  // stops following the finger.
                  if (position > 0) {
                     int previous = position - 1;
                     if (!board.selectedTiles.get(previous).active) {
                        board.selectedTiles.get(previous).active = true;
                        line = board.selectedTiles.get(previous).line;
                        startX = selected.x + selected.originX;
                        startY = selected.y + selected.originY;
                        endX = board.selectedTiles.get(previous).x + selected.originX;
                        endY = board.selectedTiles.get(previous).y + selected.originY;
                        board.updateLine(line, startX, startY, endX, endY);
                     }
                  }
               }
            }
         }
      }

      @Override
      public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
         // On release the selection is turned into a word and sorted into one of three cases: a
         // crossword word not yet found, a crossword word already found, or any other string.
         LetterBoard board = LetterBoard.this;
         com.badlogic.gdx.utils.Array<SymbolTile> selectedTiles = board.selectedTiles;
         if (selectedTiles != null) {
            String word;
            // An empty selection gives a null word, so the release does nothing, not even the hint
            // reset at the end.
            if (selectedTiles.size > 0) {
               word = board.getWord();
            } else {
               word = null;
            }
            if (word != null && !word.isEmpty()) {
               LevelController wordListener = board.wordListener;
               // Kept in a local so the extra-word path and the out-of-moves path can lock the
               // whole UI root.
               Touchable disabled = Touchable.disabled;
               // Linear search for the first crossword word whose answer equals the spelled
               // string. If none matches, w ends as null.
               com.badlogic.gdx.utils.Array.ArrayIterator<Word> wordIterator = wordListener.levelState.crossword.getWords(true).iterator();
               Word w;
               do {
                  if (!wordIterator.hasNext()) {
                     w = null;
                     break;
                  }
                  w = wordIterator.next();
               } while (!w.answer.equals(word));
               if (w != null) {
                  // hidden is the solved flag, set a few lines below. A matching word that is
                  // already hidden takes the already-found branch.
                  if (!w.hidden) {
                     TutorialActor overlay = wordListener.gameScreen.overlay;
                     if (overlay != null && overlay instanceof DialTutorial) {
                        ((DialTutorial) overlay).completed = true;
                     }
                     // Only the first word solved on this controller is recorded here. Later
                     // solves leave the list as it is.
                     if (wordListener.solvedWords.size() == 0) {
                        wordListener.solvedWords.add(w);
                     }
                     wordListener.gameScreen.clearHints();
                     w.hidden = true;
                     App.setWordSolved(w.wordId);
                     // A placed word has its id removed from the stored placed set, which is
                     // saved. Every id still left in the set is then passed to App.lockWord.
                     if (w.placed) {
                        int wordId = w.wordId;
                        Set<Integer> unlockedIds = App.getPlacedIds();
                        unlockedIds.remove(wordId);
                        App.savePlacedIds();
                        for (Integer id : unlockedIds) {
                           App.lockWord(id);
                        }
                     }
                     wordListener.revealWordTiles(w);
                     LevelScreen screen = wordListener.gameScreen;
                     // The combo value is read before recordSolvedWords and the crossing-word
                     // updates below. Any changes those calls make to it show only in the shake
                     // step further down.
                     int comboCount = wordListener.levelState.combo;
                     if (comboCount > 0) {
                        if (screen.starBurst == null) {
                           StarBurst newBurst = new StarBurst();
                           screen.starBurst = newBurst;
                           // The burst is centred across the UI viewport. Vertically it is centred
                           // in the backdrop region's height and then raised by 10% of that
                           // height. Example: a 500-high backdrop and a 100-high burst give (500 -
                           // 100) * 0.5 + 50 = 250.
                           newBurst.setX((screen.uiStage.viewport.worldWidth - newBurst.width) * 0.5F);
                           float backgroundHeight = AssetRegistry.find("board_background").packedHeight;
                           newBurst.setY((backgroundHeight - newBurst.height) * 0.5F + 0.1F * backgroundHeight);
                           screen.uiStage.root.addActor(newBurst);
                        }
                        StarBurst burst = screen.starBurst;
                        burst.color.set(b.d.c.u.Settings.paletteColor(screen.controller.levelState.paletteIndex));
                        // Each solve turns the burst to a random angle between 0 and 360 degrees.
                        burst.setRotation(com.badlogic.gdx.math.MathUtils.random() * 360.0F);
                        // The burst starts at scale 0.7. Its action objects are made once and
                        // reset with restart() on later solves. The scale action and the delay, fade and
                        // run sequence are added separately, so they run side by side.
                        burst.scaleX = 0.7F;
                        burst.scaleY = 0.7F;
                        burst.visible = true;
                        TemporalAction scaleAction = burst.scaleAction;
                        if (scaleAction == null) {
                           burst.scaleAction = new ScaleToAction();
                        } else {
                           scaleAction.restart();
                        }
                        ScaleToAction scaleTo = burst.scaleAction;
                        // Timeline: the scale grows from 0.7 to 1.9 over 0.3 s. In parallel, after
                        // a 0.2 s delay, the alpha fades to 0 over 0.5 s, and the burst's own
                        // run() is called at about 0.7 s.
                        scaleTo.endX = 1.9F;
                        scaleTo.endY = 1.9F;
                        scaleTo.duration = 0.3F;
                        scaleTo.interpolation = com.badlogic.gdx.math.Interpolation.slowFast;
                        com.badlogic.gdx.scenes.scene2d.actions.DelegateAction delayAction = burst.delayAction;
                        if (delayAction == null) {
                           burst.delayAction = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
                        } else {
                           delayAction.restart();
                        }
                        burst.delayAction.duration = 0.2F;
                        com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeAction = burst.fadeAction;
                        if (fadeAction == null) {
                           burst.fadeAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
                        } else {
                           fadeAction.restart();
                        }
                        com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fade = burst.fadeAction;
                        fade.end = 0.0F;
                        fade.duration = 0.5F;
                        com.badlogic.gdx.scenes.scene2d.actions.ParallelAction burstSequence = burst.sequence;
                        if (burstSequence == null) {
                           burst.sequence = new SequenceAction();
                        } else {
                           burstSequence.restart();
                        }
                        RunnableAction runAction = burst.runAction;
                        if (runAction == null) {
                           burst.runAction = new RunnableAction();
                        } else {
                           runAction.restart();
                        }
                        // The burst is its own runnable, so its run method is the step that ends
                        // the sequence after the fade.
                        burst.runAction.runnable = burst;
                        burst.sequence.addAction(burst.delayAction);
                        burst.sequence.addAction(burst.fadeAction);
                        burst.sequence.addAction(burst.runAction);
                        burst.addAction(burst.scaleAction);
                        burst.addAction(burst.sequence);
                     }
                     // First pass over the solved word's cells. It updates per-cell extras before
                     // the monster and sound updates that depend on them.
                     com.badlogic.gdx.utils.Array wordCells = wordListener.board.cellsOf(w);
                     for (int index = 0; index < wordCells.size; index++) {
                        LevelItem item = (LevelItem) wordCells.get(index);
                        // One animating cell is enough to set the monster's celebrating flag, and
                        // that flag stops the updateMonster call below.
                        if (item.animating) {
                           wordListener.board.monster.celebrating = true;
                        }
                        UfoStage hintPointer = item.ufo;
                        if (hintPointer != null) {
                           // Clears the jumping flag on a cell's UfoStage, if the cell has one.
                           hintPointer.jumping = false;
                        }
                        LevelNode bonusImage = item.bomb;
                        if (bonusImage != null) {
                           bonusImage.pendingReset = true;
                        }
                        GoldCounter trophy = item.goldPack;
                        if (trophy != null) {
                           // Each preference change to the gold-pack keys is followed by its own
                           // flush() call.
                           trophy.collected = true;
                           String consumedKey = App.prefKey("KEY_GOLD_PACK_CONSUMED");
                           AndroidPreferences consumedPrefs = (AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor");
                           consumedPrefs.putBoolean(consumedKey, true);
                           consumedPrefs.flush();
                           String countKey = App.prefKey("KEY_NUMBER_OF_GOLD_PACK");
                           AndroidPreferences countPrefs = (AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor");
                           countPrefs.remove(countKey);
                           countPrefs.flush();
                        }
                     }
                     PlayerSprite player = wordListener.board.monster;
                     // The monster is refreshed only when a board monster exists and none of this
                     // word's cells set it to celebrating.
                     if (player != null && !player.celebrating) {
                        wordListener.gameScreen.updateMonster();
                     }
                     int paletteIndex = wordListener.levelState.paletteIndex;
                     wordListener.recordSolvedWords();
                     if (!b.d.c.u.Settings.muted) {
                        // The success sound plays at half volume, unless sound is muted in
                        // Settings.
                        wordListener.gameScreen.game.assets.get("sfx/success.mp3", com.badlogic.gdx.audio.Sound.class).play(0.5F);
                     }
                     int combo = wordListener.levelState.combo;
                     if (combo > 0) {
                        LevelScreen shakeScreen = wordListener.gameScreen;
                        Shaker shaker = shakeScreen.shaker;
                        // The per-combo factor is 0.005 for 2, 0.006 for 3, 0.0065 for 4, 0.007
                        // for 5, 0.0075 for 6, and 0.008 for 1 or 7 and above. It is multiplied by
                        // the combo and the world width. Example: combo 3 on a 720-wide viewport
                        // gives 3 * 0.006 * 720 = 12.96.
                        shaker.intensity = combo * (combo != 2
                                ? combo != 3 ? combo != 4 ? combo != 5 ? combo != 6 ? 0.008F : 0.0075F : 0.007F : 0.0065F
                                : 0.006F : 0.005F) * shakeScreen.uiStage.viewport.worldWidth;
                        // Time, angle and offset are reset before begin, so a shake that is still
                        // running restarts from rest.
                        shaker.time = 0.0F;
                        shaker.angle = 0.0F;
                        Vector2 shakeOffset = shaker.offset;
                        shakeOffset.x = 0.0F;
                        shakeOffset.y = 0.0F;
                        shaker.begin();
                        shaker.active = true;
                     }
                     // Second pass over the cells. Every crossing across or down word that is not
                     // this word and is not yet hidden is passed to markWordSolved.
                     com.badlogic.gdx.utils.Array cells = wordListener.board.cellsOf(w);
                     for (int index = 0; index < cells.size; index++) {
                        Cell cell = ((LevelItem) cells.get(index)).cell;
                        Word acrossWord = cell.acrossWord;
                        Word downWord = cell.downWord;
                        if (acrossWord != null && !acrossWord.hidden && !acrossWord.equals(w)) {
                           wordListener.markWordSolved(acrossWord);
                        }
                        if (downWord != null && !downWord.hidden && !downWord.equals(w)) {
                           wordListener.markWordSolved(downWord);
                        }
                     }
                     // Reads cell 0, so this branch expects the solved word to have at least one
                     // cell. The offset is computed once and applied to every letter's target.
                     float cellWidth = ((LevelItem) cells.get(0)).width;
                     float cellOffset = b.a.b.a.LayoutHelper.alignOffset(cellWidth, 0.85F, cellWidth, 0.5F);
                     wordListener.wordQueue.addLast(w);
                     int index = 0;
                     // Answer-bar tile i flies to cell i, so the bar must hold no more tiles than
                     // the word has cells.
                     while (true) {
                        com.badlogic.gdx.utils.Array letterTiles = wordListener.answerBar.tiles;
                        if (index >= letterTiles.size) {
                           break;
                        }
                        LetterTile letter = (LetterTile) letterTiles.get(index);
                        WordPanel flyingLetter = (WordPanel) Presets.wordPanels.obtain();
                        flyingLetter.currentCell = (LevelItem) cells.get(index);
                        // The flying letter copies the bar tile's character and height and takes
                        // the level's palette colour.
                        flyingLetter.setWord(String.valueOf(letter.letter), b.d.c.u.Settings.paletteColor(paletteIndex), letter.height, wordListener.gameScreen.game.assets);
                        com.badlogic.gdx.scenes.scene2d.Actor label = letter.label;
                        if (letter.stageCoords == null) {
                           letter.stageCoords = new Vector2();
                        }
                        Vector2 stagePoint = letter.stageCoords;
                        stagePoint.x = 0.0F;
                        stagePoint.y = 0.0F;
                        // The label's local origin is converted into stage coordinates, reusing
                        // the tile's cached vector.
                        label.localToStageCoordinates(stagePoint);
                        // Subtracting the panel's label x lines up the flying letter's label with
                        // the bar letter's label.
                        flyingLetter.setPosition(stagePoint.x - flyingLetter.wordLabel.x, stagePoint.y);
                        wordListener.gameScreen.uiStage.root.addActor(flyingLetter);
                        // Letters leave 0.08 s apart. The fifth letter (index 4) waits 0.32 s.
                        float delay = index * 0.08F;
                        // Only the letter at position selectedTiles.size - 1 gets the AutoStart
                        // callback. When the bar and the selection are the same length, that is
                        // the last letter.
                        AutoStart start = index == wordListener.letterBoard.selectedTiles.size - 1 ? new AutoStart(wordListener) : null;
                        flyingLetter.controller = wordListener;
                        flyingLetter.onFinished = start;
                        com.badlogic.gdx.scenes.scene2d.actions.DelegateAction delayAction = flyingLetter.delayAction;
                        if (delayAction == null) {
                           flyingLetter.delayAction = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
                        } else {
                           delayAction.restart();
                        }
                        flyingLetter.delayAction.duration = delay;
                        float startScale = flyingLetter.scaleX;
                        // Height scale is 85% of the cell height over the letter height: an
                        // 80-high cell and a 100-high letter give 0.68. A reused move action is reset
                        // and takes this solve's scales.
                        float endScale = flyingLetter.currentCell.height * 0.85F / flyingLetter.height;
                        com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveAction = flyingLetter.moveAction;
                        if (moveAction == null) {
                           flyingLetter.moveAction = new ScaleActorAction(flyingLetter, startScale, endScale);
                        } else {
                           moveAction.restart();
                           ((ScaleActorAction) moveAction).startScale = startScale;
                           ((ScaleActorAction) moveAction).endScale = endScale;
                        }
                        Vector2 target = flyingLetter.currentCell.getPosition();
                        // The += writes the offset into the vector that getPosition returns.
                        float targetX = target.x += cellOffset;
                        float targetY = target.y += cellOffset;
                        com.badlogic.gdx.scenes.scene2d.actions.MoveToAction move = flyingLetter.moveAction;
                        move.endX = targetX;
                        move.endY = targetY;
                        // Each letter moves to its cell in 0.25 s, after its stagger delay.
                        move.duration = 0.25F;
                        move.interpolation = Easings.EASE_IN_OUT_CUBIC;
                        RunnableAction runAction = flyingLetter.runAction;
                        if (runAction == null) {
                           flyingLetter.runAction = new RunnableAction();
                        } else {
                           runAction.restart();
                        }
                        // onBoardTick runs once the letter reaches its cell, as the last step of
                        // the delay, move and run sequence.
                        flyingLetter.runAction.runnable = flyingLetter.onBoardTick;
                        com.badlogic.gdx.scenes.scene2d.actions.ParallelAction sequence = flyingLetter.sequence;
                        if (sequence == null) {
                           flyingLetter.sequence = new SequenceAction();
                        } else {
                           sequence.restart();
                        }
                        flyingLetter.sequence.addAction(flyingLetter.delayAction);
                        flyingLetter.sequence.addAction(flyingLetter.moveAction);
                        flyingLetter.sequence.addAction(flyingLetter.runAction);
                        flyingLetter.addAction(flyingLetter.sequence);
                        index++;
                     }
                     // The selection is cleared only after the loop, because the loop reads
                     // selectedTiles.size to pick the letter that gets the AutoStart callback.
                     wordListener.letterBoard.clearSelection();
                     TileRowPanel answerBar = wordListener.answerBar;
                     // The answer bar is locked and the controller marked busy while the letters
                     // are in flight.
                     answerBar.locked = true;
                     answerBar.clear();
                     wordListener.busy = true;
                  } else {
                     // An already-found word plays its own sound at full volume and shakes its
                     // cells instead of scoring again.
                     if (!b.d.c.u.Settings.muted) {
                        wordListener.gameScreen.game.assets.get("sfx/found_before.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0F);
                     }
                     com.badlogic.gdx.utils.Array cells = wordListener.board.cellsOf(w);
                     // The shake distance is 10% of the first cell's width, along the word's
                     // direction: a 60-wide cell moves 6 units along x for an across word, or
                     // along y otherwise.
                     float cellSize = ((LevelItem) cells.get(0)).width;
                     float shakeX = cellSize * 0.1F;
                     float shakeY;
                     if (w.direction == Direction.ACROSS) {
                        shakeY = 0.0F;
                     } else {
                        shakeY = shakeX;
                        shakeX = 0.0F;
                     }
                     for (int index = 0; index < cells.size; index++) {
                        com.badlogic.gdx.scenes.scene2d.Actor cell = (LevelItem) cells.get(index);
                        // The four moves go out by d, back by 2d, forward by 2d, and back by d.
                        // Their offsets sum to zero, so each cell ends where it started.
                        com.badlogic.gdx.scenes.scene2d.Action start = a.d.a.b_2.moveBy(shakeX, shakeY, 0.05F);
                        float backX = -shakeX;
                        float backY = -shakeY;
                        com.badlogic.gdx.scenes.scene2d.Action back = a.d.a.b_2.moveBy(backX * 2.0F, backY * 2.0F, 0.1F);
                        com.badlogic.gdx.scenes.scene2d.Action forth = a.d.a.b_2.moveBy(shakeX * 2.0F, shakeY * 2.0F, 0.1F);
                        com.badlogic.gdx.scenes.scene2d.Action end = a.d.a.b_2.moveBy(backX, backY, 0.05F);
                        SequenceAction seq = new SequenceAction(start, back, forth, end);
                        seq.actions.add(start);
                        com.badlogic.gdx.scenes.scene2d.Actor startTarget = seq.actor;
                        if (startTarget != null) {
                           start.setActor(startTarget);
                        }
                        seq.actions.add(back);
                        com.badlogic.gdx.scenes.scene2d.Actor firstTarget = seq.actor;
                        if (firstTarget != null) {
                           back.setActor(firstTarget);
                        }
                        seq.actions.add(forth);
                        com.badlogic.gdx.scenes.scene2d.Actor secondTarget = seq.actor;
                        if (secondTarget != null) {
                           forth.setActor(secondTarget);
                        }
                        seq.actions.add(end);
                        com.badlogic.gdx.scenes.scene2d.Actor endTarget = seq.actor;
                        if (endTarget != null) {
                           end.setActor(endTarget);
                        }
                        // The bar and the selection are cleared once, while the loop handles the
                        // last cell.
                        if (index == cells.size - 1) {
                           wordListener.answerBar.clear();
                           wordListener.letterBoard.clearSelection();
                        }
                        cell.addAction(seq);
                     }
                  }
               } else {
                  // Any string that matches no crossword word marks the tutorial step as not
                  // completed, so the tutorial replays below.
                  TutorialActor overlay = wordListener.gameScreen.overlay;
                  if (overlay != null && overlay instanceof DialTutorial) {
                     ((DialTutorial) overlay).completed = false;
                  }
                  if (word.length() > 1) {
                     int handled;
                     extraCheck: {
                        // The word is already longer than one letter here, so this test passes
                        // only for three or more letters. Two-letter words reach the shake path
                        // with handled 0.
                        if (word.length() <= 1 || word.length() >= 3) {
                           // A word found in blockedWords shows the "not_extra_word" message and
                           // the wrong sound. It is counted as handled, so the bar is simply
                           // cleared.
                           if (!App.blockedWords.contains(word)) {
                              // Linear search of the word index for this exact string. An id of 0
                              // stands for "not found", so only positive ids count as dictionary
                              // words.
                              Iterator<Map.Entry<Integer, String>> entries = App.wordIndex.entrySet()
                                      .iterator();
                              int wordId;
                              while (true) {
                                 if (!entries.hasNext()) {
                                    wordId = 0;
                                    break;
                                 }
                                 Map.Entry<Integer, String> entry = entries.next();
                                 if (word.equals(entry.getValue())) {
                                    wordId = entry.getKey().intValue();
                                    break;
                                 }
                              }
                              int newMark;
                              int newWord;
                              if (wordId > 0) {
                                 // Scans the stored extra-word id list to see whether this id is
                                 // already saved.
                                 com.badlogic.gdx.utils.JsonValue ids = App.loadIntArray(App.prefKey("KEY_EXTRA_WORDS"));
                                 int position = 0;
                                 int containing;
                                 while (true) {
                                    if (position >= ids.size) {
                                       containing = 0;
                                       break;
                                    }
                                    if (wordId == ids.get(position).asInt()) {
                                       containing = 1;
                                       break;
                                    }
                                    position++;
                                 }
                                 // A new id is appended to a freshly loaded copy of the list and
                                 // saved under the same key.
                                 if (containing == 0) {
                                    String key = App.prefKey("KEY_EXTRA_WORDS");
                                    com.badlogic.gdx.utils.JsonValue storedIds = App.loadIntArray(key);
                                    storedIds.addChild(new com.badlogic.gdx.utils.JsonValue(wordId));
                                    App.saveIntArray(storedIds, key);
                                    newMark = 1;
                                 } else {
                                    newMark = 0;
                                 }
                                 newWord = 1;
                              } else {
                                 newWord = 0;
                                 newMark = 0;
                              }
                              // Low byte: word newly stored; second byte: word known in the dictionary.
                              int flags = newMark | newWord << 8;
                              // Example: a dictionary word stored for the first time gives 1 | 1
                              // << 8 = 257, so added is 1 and the high byte is 1. An unknown word
                              // gives 0, so handled is 0 and the bar shakes.
                              int added = flags & 0xff;
                              if ((flags >> 8 & 0xff) != 1) {
                                 handled = 0;
                              } else {
                                 if (added == 1) {
                                    // The extra-word count is raised by one and written under its
                                    // own key, then flushed straight away.
                                    int extraWordCount = App.getExtraWordCount() + 1;
                                    String countKey = App.prefKey("KEY_EXTRA_WORD_COUNT");
                                    AndroidPreferences preferences = (AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor");
                                    preferences.putInteger(countKey, extraWordCount);
                                    preferences.flush();
                                    // The UI root stops taking touches unless every word is found
                                    // or an overlay is showing.
                                    if (!App.isAllFound() && wordListener.gameScreen.overlay == null) {
                                       wordListener.gameScreen.uiStage.root.touchable = disabled;
                                    }
                                    // Each answer-bar letter gets a pooled WordPanel that flies
                                    // from the bar to the extra-words button.
                                    int index = 0;
                                    while (true) {
                                       com.badlogic.gdx.utils.Array letterTiles = wordListener.answerBar.tiles;
                                       if (index >= letterTiles.size) {
                                          break;
                                       }
                                       LetterTile letter = (LetterTile) letterTiles.get(index);
                                       WordPanel flyingLetter = (WordPanel) Presets.wordPanels.obtain();
                                       flyingLetter.setWord(String.valueOf(letter.letter), b.d.c.u.Settings.paletteColor(wordListener.levelState.paletteIndex), letter.height,
                                               wordListener.gameScreen.game.assets);
                                       com.badlogic.gdx.scenes.scene2d.Actor label = letter.label;
                                       if (letter.stageCoords == null) {
                                          letter.stageCoords = new Vector2();
                                       }
                                       Vector2 stagePoint = letter.stageCoords;
                                       stagePoint.x = 0.0F;
                                       stagePoint.y = 0.0F;
                                       label.localToStageCoordinates(stagePoint);
                                       flyingLetter.setPosition(stagePoint.x, stagePoint.y);
                                       wordListener.gameScreen.uiStage.root.addActor(flyingLetter);
                                       com.badlogic.gdx.scenes.scene2d.Actor wordsButton = wordListener.gameScreen.extraWordsButton;
                                       float buttonWidth = wordsButton.width;
                                       // targetX reads the letter width before setSize resizes it below.
                                       // Example: a button at x 20, 100 wide, with a 50-wide
                                       // letter gives (100 - 10) * 0.5 + 20 = 65.
                                       float targetX = (buttonWidth - flyingLetter.width * 0.2F) * 0.5F + wordsButton.x;
                                       // The letters aim at the button's vertical centre.
                                       float targetY = wordsButton.height * 0.5F + wordsButton.y;
                                       // hintEnabled is set only on the last bar letter.
                                       boolean last = index == wordListener.answerBar.tiles.size - 1;
                                       // Flights start 0.1 s apart: the third letter waits 0.2 s.
                                       float delay = index * 0.1F;
                                       flyingLetter.controller = wordListener;
                                       flyingLetter.hintEnabled = last;
                                       float letterSize = buttonWidth * 0.5F;
                                       // Each flying letter is shrunk to a square half as wide as
                                       // the button.
                                       flyingLetter.setSize(letterSize, letterSize);
                                       com.badlogic.gdx.scenes.scene2d.actions.DelegateAction delayAction = flyingLetter.delayAction;
                                       if (delayAction == null) {
                                          flyingLetter.delayAction = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
                                       } else {
                                          delayAction.restart();
                                       }
                                       flyingLetter.delayAction.duration = delay;
                                       TemporalAction flyAction = flyingLetter.flyAction;
                                       if (flyAction == null) {
                                          flyingLetter.flyAction = new PulseScaleAction(flyingLetter, 0.2F);
                                       } else {
                                          flyAction.restart();
                                       }
                                       BezierCurveAction curve = flyingLetter.flyAction;
                                       float startX = stagePoint.x;
                                       float startY = stagePoint.y;
                                       curve.startX = startX;
                                       curve.startY = startY;
                                       curve.controlX1 = b.a.b.a.LayoutHelper.interpolate(startX, targetX, 0.5F, targetX);
                                       // Both control y values are 1.5 times their end points.
                                       // Example: a start at y 200 and a target at y 800 give
                                       // control y values of 300 and 1200, so the letter arches
                                       // above the button and comes down onto it.
                                       curve.controlY1 = startY * 1.5F;
                                       curve.controlX2 = targetX;
                                       curve.controlY2 = 1.5F * targetY;
                                       curve.endX = targetX;
                                       curve.endY = targetY;
                                       curve.duration = 0.3F;
                                       curve.interpolation = Easings.EASE_IN_OUT_CUBIC;
                                       RunnableAction runAction = flyingLetter.runAction;
                                       if (runAction == null) {
                                          flyingLetter.runAction = new RunnableAction();
                                       } else {
                                          runAction.restart();
                                       }
                                       // onHintTick runs after each letter lands.
                                       flyingLetter.runAction.runnable = flyingLetter.onHintTick;
                                       com.badlogic.gdx.scenes.scene2d.actions.ParallelAction sequence = flyingLetter.sequence;
                                       if (sequence == null) {
                                          flyingLetter.sequence = new SequenceAction();
                                       } else {
                                          sequence.restart();
                                       }
                                       flyingLetter.sequence.addAction(flyingLetter.delayAction);
                                       flyingLetter.sequence.addAction(flyingLetter.flyAction);
                                       flyingLetter.sequence.addAction(flyingLetter.runAction);
                                       flyingLetter.addAction(flyingLetter.sequence);
                                       index++;
                                    }
                                    // bonusCount goes up only on boards that have a countdown.
                                    if (wordListener.board.countdown != null) {
                                       wordListener.bonusCount++;
                                    }
                                 } else {
                                    // The word is in the dictionary but already stored. If the
                                    // button is already highlighted, the labeled break skips the
                                    // bonus sound. Otherwise the button is highlighted and pulsed,
                                    // and resetSelection is passed as the callback.
                                    ExtraWordsButton extraWordsButton = wordListener.gameScreen.extraWordsButton;
                                    if (extraWordsButton.highlighted) {
                                       handled = 1;
                                       break extraCheck;
                                    }
                                    extraWordsButton.highlighted = true;
                                    extraWordsButton.clearActions();
                                    GameUtils.showHintEffect(extraWordsButton, false, extraWordsButton.height * 0.5F, wordListener.resetSelection);
                                 }
                                 if (!b.d.c.u.Settings.muted) {
                                    wordListener.gameScreen.game.assets.get("sfx/bonus_word.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0F);
                                 }
                                 handled = 1;
                              }
                           } else {
                              wordListener.gameScreen.showMessage(GameUtils.translate("not_extra_word"));
                              if (!b.d.c.u.Settings.muted) {
                                 wordListener.gameScreen.game.assets.get("sfx/wrong.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0F);
                              }
                              handled = 1;
                           }
                        } else {
                           handled = 0;
                        }
                     }
                     // Unhandled strings and words shorter than three letters shake the answer bar
                     // and queue an invalid placeholder Word. processNextWord starts only when
                     // nothing is being checked and that placeholder is the only queued entry.
                     if (handled == 0 || word.length() < 3) {
                        TileRowPanel answerBar = wordListener.answerBar;
                        answerBar.locked = true;
                        answerBar.shaking = true;
                        GameUtils.showHintEffect(answerBar, true, answerBar.shakeDistance * 2.0F, answerBar.onShakeEnd);
                        Word emptyWord = new Word();
                        emptyWord.invalid = true;
                        wordListener.wordQueue.addLast(emptyWord);
                        if (!wordListener.checking) {
                           Queue wordQueue = wordListener.wordQueue;
                           if (wordQueue.size == 1 && ((Word) wordQueue.first()).invalid) {
                              wordListener.checking = true;
                              wordListener.processNextWord();
                           }
                        }
                     } else {
                        // A handled word of three or more letters just empties the bar.
                        wordListener.answerBar.clear();
                     }
                  } else {
                     wordListener.answerBar.clear();
                  }
                  // Every string that matches no crossword word ends with the selection cleared,
                  // whatever branch it took.
                  wordListener.letterBoard.clearSelection();
               }
               TutorialActor currentOverlay = wordListener.gameScreen.overlay;
               // An unfinished dial tutorial on an unsolved level is replayed from step 0 after
               // every release that leaves it not completed.
               if (currentOverlay != null && !wordListener.levelState.solved && currentOverlay instanceof DialTutorial) {
                  DialTutorial tutorialOverlay = (DialTutorial) currentOverlay;
                  if (!tutorialOverlay.completed) {
                     tutorialOverlay.step = 0;
                     tutorialOverlay.clearActions();
                     tutorialOverlay.fadeIn(null);
                     tutorialOverlay.startAnimation();
                  }
               }
               // Any release of two or more letters costs one move, including repeats and invalid
               // strings. The move is not taken once the level is solved or while the countdown is
               // pending reset.
               if (word.length() > 1) {
                  if (word.length() > 1) {
                     LevelNode countdown = wordListener.board.countdown;
                     if (countdown != null) {
                        if (!wordListener.levelState.solved && !countdown.pendingReset) {
                           countdown.setMoves(countdown.moves - 1);
                        }
                        // When moves reach zero, the UI root is locked, tips are disabled, and
                        // PauseCheck runs on the controller after a 0.5 s delay.
                        if (wordListener.board.countdown.moves == 0) {
                           com.badlogic.gdx.scenes.scene2d.Actor root = wordListener.gameScreen.uiStage.root;
                           root.touchable = disabled;
                           root.addAction(a.d.a.b_2.sequence(a.d.a.b_2.delay(0.5F), a.d.a.b_2.run(new PauseCheck(wordListener))));
                           wordListener.tipsDisabled = true;
                        }
                     }
                  }
                  if (word.length() > 1) {
                     GoldCounter goldPack = wordListener.board.goldPack;
                     if (goldPack != null) {
                        int count = goldPack.value;
                        // The gold pack counts down by one per release but is not lowered here
                        // once it reaches 1. It stops on a solved level or once collected.
                        if (count > 1 && !wordListener.levelState.solved && !goldPack.collected) {
                           goldPack.setValue(count - 1);
                        }
                     }
                  }
               }
               // Hints are reset after every non-empty release, whichever branch handled the word.
               wordListener.gameScreen.resetHints();
               return;
            }
         }
      }
   };
   /**
    * Unlocks the whole stage root and resets the screen's hints. It needs the board to be on a
    * stage.
    */
   public Runnable enableInput = new Runnable() {
      @Override
      public void run() {
         LetterBoard board = LetterBoard.this;
         board.stage.root.touchable = Touchable.enabled;
         board.levelScreen.resetHints();
      }
   };
   public com.badlogic.gdx.scenes.scene2d.ui.Image backdrop;

   /**
    * The backdrop is added first, so it is child 0 and sets the board's size. An align value of 1
    * (Align.center) puts the origin at the board's centre, which getTrayLeft relies on.
    */
   public LetterBoard() {
      this.addActor(this.backdrop = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.find("board_background")));
      com.badlogic.gdx.scenes.scene2d.Actor background = this.backdrop;
      this.setSize(background.width, background.height);
      this.setOrigin(1);
      this.addListener(this.inputListener);
   }

   /**
    * Treats a tile as a circle around its centre, with radius scaleX times originX. Example:
    * originX 40 at scale 1.5 gives radius 60, so a touch 50 away hits and one 61 away misses. A
    * point exactly on the edge counts as a hit.
    */
   public static boolean isTouchingTile(SymbolTile actor, float touchX, float touchY) {
      float originX = actor.originX;
      float radius = actor.scaleX * originX;
      float x = actor.x + originX;
      float y = actor.y + actor.originY;
      float dx = touchX - x;
      float dy = touchY - y;
      return radius >= Math.sqrt(dy * dy + dx * dx);
   }

   /**
    * Board-local points are shifted by the board's position into parent coordinates, then
    * projected through the parent stage's camera into screen pixels. The board must therefore have
    * a parent that is on a stage.
    */
   public final void updateLine(LineEffect shader, float x1, float y1, float x2, float y2) {
      if (this.lineStart == null) {
         this.lineStart = new com.badlogic.gdx.math.Vector3();
      }

      com.badlogic.gdx.math.Vector3 start = this.lineStart;
      start.x = this.x + x1;
      start.y = this.y + y1;
      this.parent.stage.viewport.camera.project(start);
      if (this.lineEnd == null) {
         this.lineEnd = new com.badlogic.gdx.math.Vector3();
      }

      com.badlogic.gdx.math.Vector3 end = this.lineEnd;
      end.x = this.x + x2;
      end.y = this.y + y2;
      this.parent.stage.viewport.camera.project(end);
      shader.pointAX = this.lineStart.x;
      shader.pointAY = this.lineStart.y;
      shader.pointBX = this.lineEnd.x;
      shader.pointBY = this.lineEnd.y;
   }

   /**
    * Spells the selection in order into the reused builder. selectedTiles must be non-null, which
    * touchUp checks before calling it.
    */
   public final String getWord() {
      if (this.wordBuilder == null) {
         this.wordBuilder = new StringBuilder(8);
      } else {
         this.wordBuilder.length = 0;
      }

      for (int index = 0; index < this.selectedTiles.size; ++index) {
         this.wordBuilder.append(this.selectedTiles.get(index).symbol);
      }

      return this.wordBuilder.toString();
   }

   /**
    * Tints the top and bottom tables of every tile with the same colour. Line colours pick it up
    * the next time a line is shown.
    */
   public void setTileColor(com.badlogic.gdx.graphics.Color color) {
      this.tileColor = color;
      com.badlogic.gdx.utils.Array.ArrayIterator<SymbolTile> iterator = this.tiles.iterator();

      while (iterator.hasNext()) {
         SymbolTile tile = iterator.next();
         tile.bottomTable.color.set(color);
         tile.topTable.color.set(color);
      }

   }

   /**
    * Creates the selection on first use and ignores tiles already in it. Each new tile is flagged
    * active, appended, and pushed to the answer bar as the updated word.
    */
   public final void selectTile(SymbolTile tile) {
      if (this.selectedTiles == null) {
         this.selectedTiles = new com.badlogic.gdx.utils.Array<>(true, 8);
      }

      if (!this.selectedTiles.contains(tile, true)) {
         tile.setActive(true);
         this.selectedTiles.add(tile);
         this.wordListener.updateAnswerBar(this.getWord());
         if (!b.d.c.u.Settings.muted) {
            String soundPath = null;
            // Each selection size from 1 to 8 has its own sound at 0.3 volume. A ninth or later
            // tile plays none.
            switch (this.selectedTiles.size) {
            case 1:
               soundPath = "sfx/SELECT_1.mp3";
               break;
            case 2:
               soundPath = "sfx/SELECT_2.mp3";
               break;
            case 3:
               soundPath = "sfx/SELECT_3.mp3";
               break;
            case 4:
               soundPath = "sfx/SELECT_4.mp3";
               break;
            case 5:
               soundPath = "sfx/SELECT_5.mp3";
               break;
            case 6:
               soundPath = "sfx/SELECT_6.mp3";
               break;
            case 7:
               soundPath = "sfx/SELECT_7.mp3";
               break;
            case 8:
               soundPath = "sfx/SELECT_8.mp3";
            }

            if (soundPath != null) {
               this.levelScreen.game.assets.get(soundPath, com.badlogic.gdx.audio.Sound.class).play(0.3F);
            }
         }

      }
   }

   /**
    * Takes the board's centre, subtracts half the scaled width of tile 0 and 2% of the board
    * width. Example: originX 300, an 80-wide tile at scale 1 and a 600-wide board give 300 - 40 -
    * 12 = 248.
    */
   public float getTrayLeft() {
      return this.originX - this.tiles.get(0).width * this.tiles.get(0).scaleX * 0.5F - this.width * 0.02F;
   }

   /**
    * Each selected tile is deactivated and its line collapsed to a zero-length segment at the
    * tile's x and y. Lines are not hidden or freed, so the next drag can reuse them.
    */
   public void clearSelection() {
      if (this.selectedTiles != null) {
         com.badlogic.gdx.utils.Array.ArrayIterator<SymbolTile> iterator = this.selectedTiles.iterator();

         while (iterator.hasNext()) {
            SymbolTile child = iterator.next();
            child.setActive(false);
            LineEffect shader = child.line;
            if (shader != null) {
               float tileX = child.x;
               float tileY = child.y;
               this.updateLine(shader, tileX, tileY, tileX, tileY);
            }
         }

         this.selectedTiles.clear();
      }

   }

   /**
    * Returns the tile colour instead of the actor's own colour. It is null until setTileColor has
    * been called.
    */
   @Override
   public com.badlogic.gdx.graphics.Color getColor() {
      return this.tileColor;
   }

   /**
    * Each tile's line shader gets dispose() before the tile list is emptied.
    */
   @Override
   public void dispose() {
      com.badlogic.gdx.utils.Array.ArrayIterator<SymbolTile> iterator = this.tiles.iterator();

      while (iterator.hasNext()) {
         ShaderEffect line = iterator.next().line;
         if (line != null) {
            line.dispose();
         }
      }

      this.tiles.clear();
   }
}
