/*
 * Teaches word entry on a letter board by walking a marker image across the tiles that spell each
 * tutorial word, over and over. nextStep shows the instruction text, picks one tile per letter
 * into selected and, once the group has faded in, calls placeMarker. The marker then cycles
 * through placeMarker, advanceTile and advanceOrFinishTask, with each stage queued as a
 * RunnableAction after the previous animation and charIndex as the shared position in selected.
 * After the last tile, DialAdvance resets charIndex and the walk starts again. The fadeInAction,
 * moveAction and runAction instances are created once and reused through restart.
 */
package ui.tutorial;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import app.crossword.Word;
import app.locale.GameUtils;
import app.screen.GameScreen;
import app.game.effects.LetterBoard;
import app.game.effects.SymbolTile;
import a.d.a.ActorFactory;

public class DialTutorial extends TutorialActor {
  /**
   * Board whose selection is cleared on each replay and whose height and y place the text.
   */
  public LetterBoard puzzle;
  public com.badlogic.gdx.scenes.scene2d.ui.Image marker;
  /**
   * Index into steps of the current word; nextStep increments it before reading the word.
   */
  public int step;
  public boolean completed;
  public com.badlogic.gdx.utils.Array<Word> steps;
  public com.badlogic.gdx.utils.Array<SymbolTile> tiles;
  /**
   * Tiles chosen for the current word, in letter order; charIndex indexes this array.
   */
  public com.badlogic.gdx.utils.Array<SymbolTile> selected = new com.badlogic.gdx.utils.Array<>();
  /**
   * Marker position in selected; advanceTile animates toward charIndex + 1 without changing this
   * value.
   */
  public int charIndex;
  public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeInAction;
  public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeOutAction;
  public MoveToAction moveAction;
  public RunnableAction runAction;
  public Runnable placeMarkerTask = new Runnable() {
    @Override
    public void run() {
      DialTutorial.this.placeMarker();
    }
  };
  public Runnable advanceTask = new Runnable() {
    @Override
    public void run() {
      DialTutorial.advanceTile(DialTutorial.this);
    }
  };
  public Runnable advanceOrFinishTask = new Runnable() {
    @Override
    public void run() {
      // Reaching selected.size - 2 means the marker is on the last tile. The marker then fades out
      // over 0.5 s and DialAdvance replays the word. For a three-letter word, tiles 0, 1 and 2 are
      // visited before the restart.
      if(DialTutorial.this.charIndex == DialTutorial.this.selected.size - 2) {
        if(DialTutorial.this.fadeInAction == null) {
          DialTutorial.this.fadeInAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
        } else {
          DialTutorial.this.fadeInAction.restart();
        }

        DialTutorial.this.fadeInAction.end = 0.0F;
        DialTutorial.this.fadeInAction.duration = 0.5F;
        DialTutorial.this.runAction.restart();
        DialTutorial.this.runAction.runnable = new DialAdvance(DialTutorial.this);
        DialTutorial.this.marker.addAction(ActorFactory.sequence(DialTutorial.this.fadeInAction, DialTutorial.this.runAction));
      } else {
        ++DialTutorial.this.charIndex;
        DialTutorial.advanceTile(DialTutorial.this);
      }

    }
  };

  /**
   * Moves the marker to the tile after charIndex over 0.7 s with fastSlow easing, then runs
   * advanceOrFinishTask, which is where charIndex advances. The target point is the tile's origin
   * converted into the parent's space, shifted right by half the tile's width and down by half its
   * height.
   */
  public static void advanceTile(DialTutorial dial) {
    SymbolTile nextTile = dial.selected.get(dial.charIndex + 1);
    Vector2 coord = new Vector2();
    nextTile.localToActorCoordinates(dial.parent, coord);
    if(dial.moveAction == null) {
      dial.moveAction = new MoveToAction();
    } else {
      dial.moveAction.restart();
    }

    dial.moveAction.endX = coord.x + nextTile.width * 0.5F;
    dial.moveAction.endY = coord.y - nextTile.height * 0.5F;
    dial.moveAction.duration = 0.7F;
    dial.moveAction.interpolation = com.badlogic.gdx.math.Interpolation.fastSlow;
    if(dial.runAction == null) {
      dial.runAction = new RunnableAction();
    } else {
      dial.runAction.restart();
    }

    dial.runAction.runnable = dial.advanceOrFinishTask;
    dial.marker.addAction(ActorFactory.sequence(dial.moveAction, dial.runAction));
  }

  /**
   * isDone plays soundId 2, and scaleX 1.03 narrows the highlight cutout width compared with the
   * inherited 1.2, while scaleY stays at 1.2.
   */
  public DialTutorial(GameScreen screen, LetterBoard puzzle) {
    super(screen);
    this.puzzle = puzzle;
    this.soundId = 2;
    this.scaleX = 1.03F;
  }

  @Override
  public void showText(String str) {
    super.showText(str);
    // Centres the text horizontally and sets its y to the board's y plus 1.3 board heights. A
    // board at y 100 with height 400 puts the text at 620.
    this.container.setX((this.screen.uiStage.viewport.worldWidth - this.container.width) * 0.5F);
    this.container.setY(this.puzzle.height * 1.3F + this.puzzle.y);
  }

  /**
   * Shows the next word's instruction and restarts the marker walk for it. The step is incremented
   * first, so dial_tutorial_1 is chosen only when step reaches 0.
   */
  public void nextStep() {
    ++this.step;
    this.charIndex = 0;
    StringBuilder sb = new StringBuilder("[#ffffff]").append(GameUtils.translate(this.step == 0?"dial_tutorial_1":"dial_tutorial_2")).append("[]");
    // Capacity is the letters plus the dashes between them, so a three-letter answer gives 5, as
    // in C-A-T.
    com.badlogic.gdx.utils.StringBuilder chain = new com.badlogic.gdx.utils.StringBuilder(this.steps.get(this.step).answer.length() + this.steps.get(this.step).answer.length() - 1);
    String sep = "";

    for(int index = 0; index < this.steps.get(this.step).answer.length(); ++index) {
      chain.append(sep);
      chain.append(this.steps.get(this.step).answer.charAt(index));
      // The separator is empty before the first letter and a dash after it, so the chain never
      // starts with a dash.
      if(sep.isEmpty()) {
        sep = "-";
      }
    }

    // The first {0} in the translated text is replaced by the dash-joined word in yellow markup,
    // and the whole text is wrapped in white markup.
    this.showText(sb.toString().replaceFirst("\\{0\\}", new StringBuilder("[#ffff00]").append(chain.toString()).append("[]").toString()));
    char[] chars = this.steps.get(this.step).answer.toCharArray();
    this.selected.clear();

    // pick one unused tile for each character of the word
    charLoop:
    for(int charPos = 0; charPos < chars.length; ++charPos) {
      for(int i = 0; i < this.tiles.size; ++i) {
        // contains with identity comparison keeps repeated letters on distinct tiles. A letter
        // with no free matching tile is skipped, which leaves selected shorter than the word.
        if(chars[charPos] == this.tiles.get(i).symbol && !this.selected.contains(this.tiles.get(i), false)) {
          this.selected.add(this.tiles.get(i));
          if(this.selected.size == chars.length) {
            break charLoop;
          }
          break;
        }
      }
    }

    // placeMarker runs only after the whole group's 0.3 s fade-in finishes.
    this.fadeIn(this.placeMarkerTask);
  }

  /**
   * Shows the marker on selected[charIndex] and fades it in over 0.5 s before handing off to
   * advanceTask. clearActions first drops any pending move or fade so the shared actions can be
   * restarted. A tile whose origin maps to (200, 300), with size 80 by 80, puts the marker at
   * (240, 260).
   */
  public final void placeMarker() {
    this.marker.clearActions();
    this.marker.color.a = 0.0F;
    this.marker.visible = true;
    SymbolTile tile = this.selected.get(this.charIndex);
    Vector2 coord = new Vector2();
    tile.localToActorCoordinates(this.parent, coord);
    this.marker.setPosition(coord.x + tile.width * 0.5F, coord.y - tile.height * 0.5F);
    if(this.fadeInAction == null) {
      this.fadeInAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
    } else {
      this.fadeInAction.restart();
    }

    this.fadeInAction.end = 1.0F;
    this.fadeInAction.duration = 0.5F;
    if(this.runAction == null) {
      this.runAction = new RunnableAction();
    } else {
      this.runAction.restart();
    }

    this.runAction.runnable = this.advanceTask;
    this.marker.addAction(ActorFactory.sequence(this.fadeInAction, this.runAction));
  }

  /** Walks the marker over the current word again from its first tile. */
  public void startAnimation() {
    this.charIndex = 0;
    this.placeMarker();
  }

  @Override
  public boolean remove() {
    // marker must be set when remove runs; it is released and cleared before the superclass handling.
    this.marker.remove();
    this.marker = null;
    return super.remove();
  }
}
