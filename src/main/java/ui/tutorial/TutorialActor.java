/*
 * Base tutorial layer: a screen-sized group that pushes itself onto the screen's stack when built,
 * starts fully transparent, and fades in and out with one reused AlphaAction. highlight adds a
 * shader overlay and passes it the size, screen position and shape of a chosen actor, recording
 * that actor's position in anchor. placeHint then points a bouncing hand at the actor, and
 * showText builds a tooltip with wrapped text. draw feeds the group's alpha to the overlay so the
 * overlay follows the fades. isDone plays the sound, notifies the listener, pops the stack and
 * fades out before running the screen's close callback.
 */
package ui.tutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.crossword.App;
import game.model.Completable;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.effect.shader.ShaderEffect;
import app.screen.GameScreen;
import app.screen.LevelScreen;
import game.app.screen.SimpleGameScreen;
import app.game.wheel.ui.WheelState;
import a.d.a.ActorFactory;

public class TutorialActor extends com.badlogic.gdx.scenes.scene2d.Group
  implements com.badlogic.gdx.utils.Disposable, Completable {
  public com.badlogic.gdx.scenes.scene2d.Actor target;
  public Vector2 anchor;
  public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeAction;
  public com.badlogic.gdx.scenes.scene2d.ui.Image background;
  public com.badlogic.gdx.scenes.scene2d.ui.Image hint;
  public Label label;
  public com.badlogic.gdx.scenes.scene2d.Group container;
  public int soundId;
  public ShaderProgram overlayShader;
  public ShaderEffect overlay;
  public GameScreen screen;
  /**
   * Factors applied to the highlighted actor's size to get the cutout size; both start at 1.2 and
   * subclasses may change them.
   */
  public float scaleX;
  public float scaleY;
  /**
   * Optional; isDone calls it before the fade-out starts.
   */
  public TutorialActor.FinishListener finishListener;

  public TutorialActor(GameScreen screen) {
    this.scaleY = (this.scaleX = 1.2F);
    this.screen = screen;
    // The tutorial sits on screen.screenStack from construction onward; fadeOut with popScreen
    // true pops it.
    screen.screenStack.push(this);
    // Size comes from the Android graphics backend, so this cast requires that backend.
    setSize(((AndroidGraphics) ActorFactory.graphics).width, ((AndroidGraphics) ActorFactory.graphics).height);
    super.color.a = 0.0F;
    com.badlogic.gdx.scenes.scene2d.Actor backdrop = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.find("tutorial_backdrop"));
    com.badlogic.gdx.utils.viewport.ScreenViewport viewport = screen.uiStage.viewport;
    backdrop.setSize(viewport.worldWidth, viewport.worldHeight);
    backdrop.color.a = 0.0F;
    addActor(backdrop);
  }

  /**
   * Adds a hand image at the given rotation, places it beside target and bounces it forever. Only
   * 0, 90, 180 and -90 get a placement, and any other angle leaves the hand at (0, 0). target must
   * be set, normally by highlight, before this is called.
   */
  public void placeHint(float rotation) {
    this.hint = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.helpHand);
    this.hint.setOrigin(1);
    com.badlogic.gdx.scenes.scene2d.Actor hintActor = this.hint;
    if(hintActor.rotation != rotation) {
      hintActor.rotation = rotation;
    }

    hintActor.touchable = Touchable.disabled;
    hintActor.color.a = 0.0F;
    addActor(hintActor);
    this.hint.addAction(ActorFactory.fadeIn(0.2F));
    Vector2 anchorPoint = new Vector2();
    // Converts target's origin to stage space and then, through the parent, into this group's
    // local space, so the hand lands on the target however deeply it is nested.
    this.target.localToStageCoordinates(anchorPoint);
    com.badlogic.gdx.scenes.scene2d.Actor parent = this.parent;
    if(parent != null) {
      parent.stageToLocalCoordinates(anchorPoint);
    }

    parentToLocalCoordinates(anchorPoint);
    float y;
    float x;
    // At 90 the hand is centred under the target, two hand heights down. At 180 it sits to the
    // right of the target, at 0 it sits 1.5 hand widths to the left, and at -90 it sits one hand
    // height above the target's top.
    if(rotation == 90.0F) {
      x = anchorPoint.x + this.target.width * this.target.scaleX * 0.5F - this.hint.width * 0.5F;
      y = anchorPoint.y - this.hint.height * 2.0F;
    } else if(rotation == 180.0F) {
      x = anchorPoint.x + this.target.width + this.hint.width * 0.5F;
      y = anchorPoint.y + this.target.height * 0.5F - this.hint.height * 0.5F;
    } else if(rotation == 0.0F) {
      x = anchorPoint.x - this.hint.width * 1.5F;
      y = anchorPoint.y + this.target.height * 0.5F - this.hint.height * 0.5F;
    } else if(rotation == -90.0F) {
      x = anchorPoint.x + (this.target.width - this.hint.width) * 0.5F;
      y = anchorPoint.y + this.target.height + this.hint.height;
    } else {
      y = 0.0F;
      x = 0.0F;
    }

    this.hint.setX(x);
    this.hint.setY(y);
    // bounce the pointer between a point shifted along its rotation and its resting position
    rotation *= 0.017453292F;
    float hintX = this.hint.x + this.hint.height * 0.5F * com.badlogic.gdx.math.MathUtils.cos(rotation);
    float hintY = this.hint.y + this.hint.height * 0.5F * com.badlogic.gdx.math.MathUtils.sin(rotation);
    this.hint.addAction(ActorFactory.forever(ActorFactory.sequence(ActorFactory.moveTo(hintX, hintY, 0.5F, com.badlogic.gdx.math.Interpolation.fastSlow), ActorFactory.moveTo(x, y, 0.5F, com.badlogic.gdx.math.Interpolation.fastSlow))));
  }

  /**
   * The first call builds the container, the tooltip background and a wrapped label 70% of the
   * viewport wide; later calls only replace the text. Both paths then resize the background and
   * centre the label inside it.
   */
  public void showText(String str) {
    if(this.label == null) {
      this.container = new com.badlogic.gdx.scenes.scene2d.Group();
      addActor(this.container);
      this.background = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.tooltip);
      this.container.addActor(this.background);
      Label.LabelStyle labelStyle = new Label.LabelStyle();
      labelStyle.font = this.screen.game.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
      // Turns on colour markup so tags such as [#ffff00] in the text are parsed rather than drawn.
      labelStyle.font.data.markupEnabled = true;
      this.label = new Label(str, labelStyle);
      this.label.setAlignment(1, 1);
      this.label.setOrigin(12);
      this.label.wrap = true;
      this.label.invalidateHierarchy();
      this.label.setWidth(this.screen.uiStage.viewport.worldWidth * 0.7F);
      this.container.addActor(this.label);
    } else {
      this.label.setText(str);
    }

    this.background.color.set(ThemeColors.panelColor);
    // Extra height added to the label's preferred height: 6% of this group's width, for example
    // 43.2 for a width of 720.
    float titleSpace = this.width * 0.06F;
    // Background width is 1.1 times label.width, capped at the viewport value. For example, a label
    // 500 wide gives 550 when the cap allows it.
    this.background.setSize(Math.min(this.label.width * 1.1F, this.screen.uiStage.viewport.worldWidth), this.label.getPrefHeight() + titleSpace);
    this.container.setSize(this.background.width, this.background.height);
    this.label.setX((this.container.width - this.label.width) * 0.5F);
    this.label.setY((this.container.height - this.label.height) * 0.5F);
  }

  @Override
  public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
    // overlay is used without a null check, so highlight must have run before the group is first
    // drawn.
    this.overlay.setUniformValue("u_alpha", super.color.a);
    super.draw(batch, parentAlpha);
  }

  /**
   * fadeIn and fadeOut share fadeAction; restart lets the same instance animate toward 1 or 0 over
   * 0.3 s and then, if runnable is given, run it.
   */
  public void fadeIn(Runnable runnable) {
    if(this.fadeAction == null) {
      this.fadeAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
    } else {
      this.fadeAction.restart();
    }

    this.fadeAction.end = 1.0F;
    this.fadeAction.duration = 0.3F;
    if(runnable == null) {
      this.addAction(this.fadeAction);
    } else {
      this.addAction(ActorFactory.sequence(this.fadeAction, ActorFactory.run(runnable)));
    }

  }

  public void fadeOut(Runnable runnable, boolean popScreen) {
    // Pops before the fade begins, so the stack changes at once rather than when the fade ends.
    if(popScreen) {
      this.screen.screenStack.pop();
    }

    if(this.fadeAction == null) {
      this.fadeAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
    } else {
      this.fadeAction.restart();
    }

    this.fadeAction.end = 0.0F;
    this.fadeAction.duration = 0.3F;
    if(runnable == null) {
      this.addAction(this.fadeAction);
    } else {
      this.addAction(ActorFactory.sequence(this.fadeAction, ActorFactory.run(runnable)));
    }

  }

  /**
   * Sets target, loads the overlay shader on the first call and adds a screen-sized ShaderEffect.
   * It then passes the cutout size, screen position and shape to the shader and sets actor's
   * z-index to one above this group's.
   */
  public void highlight(com.badlogic.gdx.scenes.scene2d.Actor actor, TutorialActor.HighlightShape shape) {
    WheelState.musicEnabled = true;
    this.target = actor;
    if(this.overlayShader == null) {
      this.overlayShader = this.screen.game.assets.get("shader/overlay.fsh", ShaderProgram.class);
      this.overlay = new ShaderEffect(this.overlayShader);
      this.overlay.setWidth(this.width);
      this.overlay.setHeight(this.height);
      this.overlay.setActive(true);
      this.addActor(this.overlay);
    }

    // Cutout size: actor.width 100 with actor.scaleX 1, uiScale 1 and scaleX 1.2 gives 120.
    Vector2 size = new Vector2(actor.width * actor.scaleX * AssetPaths.uiScale * this.scaleX, actor.height * actor.scaleY * AssetPaths.uiScale * this.scaleY);
    this.overlay.setUniformVector("u_size", size);
    com.badlogic.gdx.math.Vector3 position = new com.badlogic.gdx.math.Vector3();
    // Actors directly under the UI root use their own x and y; any other actor has its origin
    // converted into root coordinates.
    if(actor.parent.equals(this.screen.uiStage.root)) {
      position.set(actor.x, actor.y, 0.0F);
    } else {
      Vector2 coords = new Vector2();
      actor.localToActorCoordinates(this.screen.uiStage.root, coords);
      position.set(coords.x, coords.y, 0.0F);
    }

    // anchor keeps the stage-space point from before projection, which subclasses use to place
    // their text.
    this.anchor = new Vector2(position.x, position.y);
    // project the stage position into screen coordinates for the overlay shader
    this.parent.stage.viewport.camera.project(position);
    // Root children are offset by their origin and other actors by half their scaled size, both
    // scaled by uiScale.
    this.overlay.setUniformVector("u_position", actor.parent.equals(this.screen.uiStage.root)?new Vector2(position.x + actor.originX * AssetPaths.uiScale, position.y + actor.originY * AssetPaths.uiScale):new Vector2(position.x + actor.width * actor.scaleX * 0.5F * AssetPaths.uiScale, position.y + actor.height * actor.scaleY * 0.5F * AssetPaths.uiScale));
    // The shader receives the enum ordinal, so RECT is 0 and DISC is 1, and reordering the
    // constants changes the shape drawn.
    this.overlay.setUniformValue("u_shape", shape.ordinal());
    actor.setZIndex(this.getZIndex() + 1);
  }

  @Override
  public boolean remove() {
    // Frees the overlay before detaching from the parent.
    this.dispose();
    return super.remove();
  }

  @Override
  public void dispose() {
    if(this.overlay != null) {
      this.overlay.dispose();
    }

  }

  @Override
  public boolean isDone() {
    // A soundId of 0 or below plays no sound.
    if(this.soundId > 0) {
      App.playSound(this.soundId);
    }

    if(this.finishListener != null) {
      this.finishListener.onFinish();
    }

    // A screen that is not a SimpleGameScreen must be a LevelScreen, or the cast throws.
    this.fadeOut((this.screen instanceof SimpleGameScreen?this.screen.onTutorialClosed:((LevelScreen)this.screen).onLevelTutorialClosed), true);
    return true;
  }

  public static enum HighlightShape {
    RECT,
    DISC;

    private HighlightShape() {
    }
  }

  public interface FinishListener {
    void onFinish();
  }
}
