package ui.tutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import b.b.a.o.a.l;
import b.b.a.q.s.m;
import b.b.a.s.k;
import b.b.a.u.a.k.i;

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

/**
 * Tutorial layer over a screen. The constructor pushes it onto screen.screenStack, so each
 * instance needs exactly one matching pop, which fadeOut does when popScreen is true.
 */
public class TutorialActor extends b.b.a.u.a.e_2
  implements b.b.a.v.e_2, Completable {
  public b.b.a.u.a.b_2 target;
  public k anchor;
  public b.b.a.u.a.j.a_2 fadeAction;
  public b.b.a.u.a.k.f_2 background;
  public b.b.a.u.a.k.f_2 hint;
  public i label;
  public b.b.a.u.a.e_2 container;
  public int soundId;
  public m overlayShader;
  public ShaderEffect overlay;
  public GameScreen screen;
  public float scaleX;
  public float scaleY;
  public TutorialActor.FinishListener finishListener;

  public TutorialActor(GameScreen screen) {
    // Default 1.2 scale for the highlight size in highlight. TextTutorial lowers scaleX to 1.005
    // and DialTutorial to 1.03.
    this.scaleY = (this.scaleX = 1.2F);
    this.screen = screen;
    screen.screenStack.push(this);
    b0(((l) ActorFactory.graphics).b_4, ((l) ActorFactory.graphics).c);
    super.A.d = 0.0F;
    b.b.a.u.a.b_2 backdrop = new b.b.a.u.a.k.f_2(AssetRegistry.find("tutorial_backdrop"));
    b.b.a.v.p0.a_2 viewport = screen.uiStage.i_3;
    backdrop.b0(viewport.b_4, viewport.c);
    backdrop.A.d = 0.0F;
    j0(backdrop);
  }

  public void placeHint(float rotation) {
    this.hint = new b.b.a.u.a.k.f_2(AssetRegistry.helpHand);
    this.hint.X(1);
    b.b.a.u.a.b_2 hintActor = this.hint;
    if(hintActor.z != rotation) {
      hintActor.z = rotation;
    }

    hintActor.o = Touchable.disabled;
    hintActor.A.d = 0.0F;
    j0(hintActor);
    this.hint.z(ActorFactory.fadeIn(0.2F));
    k anchorPoint = new k();
    this.target.P(anchorPoint);
    b.b.a.u.a.b_2 parent = this.j_2;
    if(parent != null) {
      parent.i0(anchorPoint);
    }

    S(anchorPoint);
    float y;
    float x;
    // Offsets exist only for rotations of exactly 90, 180, 0 and -90. Any other value leaves the
    // hint at 0,0.
    if(rotation == 90.0F) {
      x = anchorPoint.i + this.target.t * this.target.x_2 * 0.5F - this.hint.t * 0.5F;
      y = anchorPoint.j - this.hint.u * 2.0F;
    } else if(rotation == 180.0F) {
      x = anchorPoint.i + this.target.t + this.hint.t * 0.5F;
      y = anchorPoint.j + this.target.u * 0.5F - this.hint.u * 0.5F;
    } else if(rotation == 0.0F) {
      x = anchorPoint.i - this.hint.t * 1.5F;
      y = anchorPoint.j + this.target.u * 0.5F - this.hint.u * 0.5F;
    } else if(rotation == -90.0F) {
      x = anchorPoint.i + (this.target.t - this.hint.t) * 0.5F;
      y = anchorPoint.j + this.target.u + this.hint.u;
    } else {
      y = 0.0F;
      x = 0.0F;
    }

    this.hint.e0(x);
    this.hint.f0(y);
    // bounce the pointer between a point shifted along its rotation and its resting position
    rotation *= 0.017453292F;
    float hintX = this.hint.r_2 + this.hint.u * 0.5F * b.b.a.s.e_2.c(rotation);
    float hintY = this.hint.s + this.hint.u * 0.5F * b.b.a.s.e_2.k(rotation);
    this.hint.z(ActorFactory.forever(ActorFactory.sequence(ActorFactory.moveTo(hintX, hintY, 0.5F, b.b.a.s.d_2.j), ActorFactory.moveTo(x, y, 0.5F, b.b.a.s.d_2.j))));
  }

  /**
   * The container, background and label are built on the first call only; later calls just replace
   * the text. Every call then resizes the background to fit the current text.
   */
  public void showText(String str) {
    if(this.label == null) {
      this.container = new b.b.a.u.a.e_2();
      j0(this.container);
      this.background = new b.b.a.u.a.k.f_2(GameUtils.tooltip);
      this.container.j0(this.background);
      i.a_2 labelStyle = new i.a_2();
      labelStyle.a = this.screen.game.assets.b(AssetPaths.fontMain, b.b.a.q.q.c_2.class);
      labelStyle.a.i.p = true;
      this.label = new i(str, labelStyle);
      this.label.l0(1, 1);
      this.label.X(12);
      this.label.L = true;
      this.label.g();
      this.label.d0(this.screen.uiStage.i_3.b_4 * 0.7F);
      this.container.j0(this.label);
    } else {
      this.label.o0(str);
    }

    this.background.A.e(ThemeColors.panelColor);
    float titleSpace = this.t * 0.06F;
    // Background width is 1.1 times label.t, capped at the viewport value. For example, a label
    // 500 wide gives 550 when the cap allows it.
    this.background.b0(Math.min(this.label.t * 1.1F, this.screen.uiStage.i_3.b_4), this.label.o() + titleSpace);
    this.container.b0(this.background.t, this.background.u);
    this.label.e0((this.container.t - this.label.t) * 0.5F);
    this.label.f0((this.container.u - this.label.u) * 0.5F);
  }

  @Override
  public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
    // u_alpha follows this actor's alpha every frame, so fading the tutorial also fades the
    // overlay. highlight must run before the first draw, since overlay is only created there.
    this.overlay.setUniformValue("u_alpha", super.A.d);
    super.G(batch, parentAlpha);
  }

  /**
   * One fadeAction serves both fadeIn and fadeOut and is reset before reuse. The runnable, when
   * given, runs after the 0.3 s fade ends.
   */
  public void fadeIn(Runnable runnable) {
    if(this.fadeAction == null) {
      this.fadeAction = new b.b.a.u.a.j.a_2();
    } else {
      this.fadeAction.e();
    }

    this.fadeAction.r = 1.0F;
    this.fadeAction.l = 0.3F;
    if(runnable == null) {
      this.z(this.fadeAction);
    } else {
      this.z(ActorFactory.sequence(this.fadeAction, ActorFactory.run(runnable)));
    }

  }

  /**
   * Pops before the fade starts. Pass true once per instance to match the push in the constructor.
   */
  public void fadeOut(Runnable runnable, boolean popScreen) {
    if(popScreen) {
      this.screen.screenStack.pop();
    }

    if(this.fadeAction == null) {
      this.fadeAction = new b.b.a.u.a.j.a_2();
    } else {
      this.fadeAction.e();
    }

    this.fadeAction.r = 0.0F;
    this.fadeAction.l = 0.3F;
    if(runnable == null) {
      this.z(this.fadeAction);
    } else {
      this.z(ActorFactory.sequence(this.fadeAction, ActorFactory.run(runnable)));
    }

  }

  /**
   * The shader and overlay are created once and sized to this actor. Later calls only update the
   * uniforms for the new target.
   */
  public void highlight(b.b.a.u.a.b_2 actor, TutorialActor.HighlightShape shape) {
    WheelState.musicEnabled = true;
    this.target = actor;
    if(this.overlayShader == null) {
      this.overlayShader = this.screen.game.assets.b("shader/overlay.fsh", m.class);
      this.overlay = new ShaderEffect(this.overlayShader);
      this.overlay.d0(this.t);
      this.overlay.W(this.u);
      this.overlay.setActive(true);
      this.j0(this.overlay);
    }

    // Cutout size: actor.t 100 with x_2 1, uiScale 1 and scaleX 1.2 gives 120.
    k size = new k(actor.t * actor.x_2 * AssetPaths.uiScale * this.scaleX, actor.u * actor.y_2 * AssetPaths.uiScale * this.scaleY);
    this.overlay.setUniformVector("u_size", size);
    b.b.a.s.l position = new b.b.a.s.l();
    // Actors directly under the uiStage root use their own position; nested actors are first
    // converted into root coordinates.
    if(actor.j_2.equals(this.screen.uiStage.l)) {
      position.g(actor.r_2, actor.s, 0.0F);
    } else {
      k coords = new k();
      actor.O(this.screen.uiStage.l, coords);
      position.g(coords.i, coords.j, 0.0F);
    }

    // anchor keeps the stage-space position from before the projection below, and subclasses place
    // their text relative to it.
    this.anchor = new k(position.i, position.j);
    // project the stage position into screen coordinates for the overlay shader
    this.j_2.i_3.i_3.a_5.a(position);
    // Nested actors get half their scaled size added, so the shader receives their middle point.
    this.overlay.setUniformVector("u_position", actor.j_2.equals(this.screen.uiStage.l)?new k(position.i + actor.v * AssetPaths.uiScale, position.j + actor.w * AssetPaths.uiScale):new k(position.i + actor.t * actor.x_2 * 0.5F * AssetPaths.uiScale, position.j + actor.u * actor.y_2 * 0.5F * AssetPaths.uiScale));
    // The ordinal is sent, so RECT is 0 and DISC is 1. Reordering the enum changes what the shader
    // draws.
    this.overlay.setUniformValue("u_shape", shape.ordinal());
    actor.g0(this.L() + 1);
  }

  @Override
  public boolean T() {
    this.f();
    return super.T();
  }

  @Override
  public void f() {
    if(this.overlay != null) {
      this.overlay.f();
    }

  }

  /**
   * Plays soundId only when it is positive, then notifies finishListener, then fades out and pops.
   * Any screen that is not a SimpleGameScreen must be a LevelScreen, or the cast throws.
   */
  @Override
  public boolean isDone() {
    if(this.soundId > 0) {
      App.playSound(this.soundId);
    }

    if(this.finishListener != null) {
      this.finishListener.onFinish();
    }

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
