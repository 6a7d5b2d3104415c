/*
 * Shows a UFO that, once jumping is set, counts frame time in draw and then leaves through a chain
 * of actions: an offset move with a tilt, then launchAction tilting back, then flyRunnable's curve
 * past the right edge, then cleanupAction removing the screen's UFO and clearing the references to
 * it. tutorialAction either sets jumping on the screen's UFO or, when App reports the tutorial as
 * not shown, builds a text tutorial instead. The runnables share game and handler, which must be
 * set before they run.
 */
package app.evtelor.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.anim.CurveHeadingAction;
import app.anim.Easings;
import app.crossword.App;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.DismissDialogClick;
import app.screen.LevelScreen;
import app.screen.ResultListener;
import app.screen.UfoTutorialListener;
import ui.tutorial.TextTutorial;
import ui.tutorial.TutorialActor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class UfoStage extends com.badlogic.gdx.scenes.scene2d.Group {
    /**
     * Seconds, since draw adds getDeltaTime to jumpTimer each frame; once the sum reaches 10 the
     * departure starts.
     */
    private static final float JUMP_DURATION = 10.000f;

    public LevelItem item;

    public RunnableAction moveAction;
    public com.badlogic.gdx.scenes.scene2d.ui.Image ufoImage;
    public LevelScreen game;
    /**
     * Declared as StageHandler, but tutorialAction and cleanupAction cast it to ResultListener, so
     * the object assigned here must be one.
     */
    public StageHandler handler;
    /**
     * Counted only while jumping is true and only in frames where draw is called, so a group the
     * stage does not draw pauses the count.
     */
    public float jumpTimer;
    public boolean jumping;

    public Runnable tutorialAction = new Runnable() {
        @Override
        public void run() {
            ResultListener listener = (ResultListener)handler;
            // Touch on the UI root is enabled before either branch, so it applies whether or not
            // the tutorial is shown.
            listener.levelScreen.uiStage.root.touchable = Touchable.enabled;
            if (App.isUfoTutorialShown()) {
                listener.levelScreen.ufoItem.jumping = true;
            } else {
                // Otherwise, we need to construct the text tutorial and fade it in.
                TextTutorial textTutorial = new TextTutorial(listener.levelScreen);
                listener.levelScreen.overlay = textTutorial;
                listener.levelScreen.overlay.scaleX = 1.20f;
                listener.levelScreen.uiStage.root.addActor(listener.levelScreen.overlay);
                listener.levelScreen.overlay.highlight(listener.levelScreen.ufoItem, TutorialActor.HighlightShape.DISC);
                textTutorial.showText(GameUtils.translate("ufo_tutorial"));
                textTutorial.buildLabel(GameUtils.translate("got_it"));
                listener.levelScreen.overlay.fadeIn(null);
                listener.levelScreen.overlay.finishListener = new UfoTutorialListener(listener);
                DismissDialogClick dismissClick = new DismissDialogClick(listener, textTutorial);
                textTutorial.textLabel.addListener(dismissClick);
            }
            // Runs in both branches, so the thrust image fades out over 0.3 seconds either way;
            // draw fades it back in before the launch.
            ufoImage.addAction(a.d.a.b_2.fadeOut(0.30f));
        }
    };

    /**
     * Second stage of the departure: a 10 degree rotation over 0.05 seconds, then flyRunnable
     * through a RunnableAction so the flight starts only after the rotation ends.
     */
    public Runnable launchAction = new Runnable() {
        @Override
        public void run() {
            RunnableAction actionListener = new RunnableAction();
            actionListener.runnable = flyRunnable;
            addAction(new SequenceAction(
                    a.d.a.b_2.rotateBy(10.0f, 0.050f),
                    actionListener));
        }
    };

    public Runnable flyRunnable = new Runnable() {
        @Override
        public void run() {
            // Fly along a curve to just past the right edge of the viewport.
            final com.badlogic.gdx.utils.viewport.ScreenViewport viewport = game.uiStage.viewport;
            final float stageWidth = viewport.worldWidth;
            // The flight ends one UFO height below the top of the world, so the group's top edge
            // lines up with the top of the viewport.
            float endY = viewport.worldHeight - height;
            final float deltaX = stageWidth - x;
            final float deltaY = endY - y;
            final float distance = (float)Math.sqrt(deltaY * deltaY + deltaX * deltaX);
            // Duration grows with straight-line distance to (stageWidth, endY): from (100, 200)
            // with stageWidth 800 and endY 520, dx 700 and dy 320 give a distance of about 770 and
            // a flight of about 0.54 seconds.
            float totalTime = distance * 0.00070f;
            CurveHeadingAction tweenAction = new CurveHeadingAction();
            final float startX = x;
            final float startY = y;
            tweenAction.startX = startX;
            tweenAction.startY = startY;
            tweenAction.controlX1 = b.a.b.a.LayoutHelper.interpolate(stageWidth, startX, 0.50f, startX);
            tweenAction.controlY1 = startY;
            final float midY = b.a.b.a.LayoutHelper.interpolate(endY, startY, 0.50f, startY);
            tweenAction.controlX2 = stageWidth;
            tweenAction.controlY2 = midY;
            // With worldWidth at 800 this is 1040, beyond control2X at 800. totalTime is measured only to
            // 800, so the extra stretch adds no time.
            tweenAction.endX = game.uiStage.viewport.worldWidth * 1.3f;
            tweenAction.endY = endY;
            tweenAction.duration = totalTime;
            com.badlogic.gdx.math.Interpolation easing = Easings.EASE_IN_CUBIC;
            tweenAction.interpolation = easing;
            RunnableAction actionListener = new RunnableAction();
            actionListener.runnable = cleanupAction;
            addAction(new SequenceAction(tweenAction, actionListener));
            // Added separately so it runs alongside the curve with the same duration and easing,
            // bringing the scale to 1 by the end of the flight.
            addAction(a.d.a.b_2.scaleTo(1.0f, 1.0f, totalTime, easing));
        }
    };

    /**
     * Final stage: it acts on the screen's ufoItem through the listener, and after it runs that
     * reference is null, so code reading levelScreen.ufoItem must do so before this point.
     */
    public Runnable cleanupAction = new Runnable() {
        @Override
        public void run() {
            // Remove the UFO from the level and detach it from its item.
            ResultListener listener = (ResultListener)handler;
            listener.levelScreen.ufoItem.remove();
            if (listener.levelScreen.ufoItem.item != null) {
                listener.levelScreen.ufoItem.item.ufo = null;
            }
            listener.levelScreen.ufoItem = null;
        }
    };

    /**
     * The plain UFO image is the first child and sets the group's size; align value 1 is the
     * library's centre alignment, so rotation and scale pivot at the middle.
     */
    public UfoStage(final LevelScreen game) {
        super();
        this.game = game;
        final com.badlogic.gdx.scenes.scene2d.ui.Image ufoOverlay = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.ufo);
        addActor(ufoOverlay);
        setSize(ufoOverlay.width, ufoOverlay.height);
        setOrigin(1);
        ufoImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.ufoThrust);
        b.a.b.a.LayoutHelper.alignX(width, ufoImage.width, 0.50f, ufoImage);
        ufoImage.setY(-ufoImage.height);
        ufoImage.originX = ufoImage.width * 0.50f;
        ufoImage.originY = ufoImage.height;
        addActor(ufoImage);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (jumping) {
            jumpTimer += ((com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics).getDeltaTime();
            // item is dereferenced here without a null check, so it must be set before jumping
            // becomes true.
            if (jumpTimer >= JUMP_DURATION) {
                item.cell.state = 0;
                App.onUfoTimerEnd();
                // Clearing jumping first makes this block run once; otherwise the departure
                // actions would be queued on every later draw call.
                jumping = false;
                ufoImage.addAction(a.d.a.b_2.fadeIn(0.20f));
                // For width 100 and height 80 this gives an offset of (-30, 16).
                final float targetX = -width * 0.30f;
                final float targetY = height * 0.20f;
                final com.badlogic.gdx.math.Interpolation interpolator = Easings.EASE_OUT_CUBIC;
                final com.badlogic.gdx.scenes.scene2d.actions.MoveByAction offsetAction = a.d.a.b_2.moveBy(targetX, targetY, 0.20f, interpolator);
                RunnableAction actionListener = new RunnableAction();
                actionListener.runnable = launchAction;
                SequenceAction moveSequence = new SequenceAction(offsetAction, actionListener);
                addAction(moveSequence);
                // Runs in parallel with the move over the same 0.2 seconds and easing; the -10
                // degrees here and the +10 in launchAction leave the net rotation at 0 before the
                // flight.
                com.badlogic.gdx.scenes.scene2d.actions.RotateByAction alphaAction = a.d.a.b_2.action(com.badlogic.gdx.scenes.scene2d.actions.RotateByAction.class);
                alphaAction.amount = -10.0f;
                alphaAction.duration = 0.20f;
                alphaAction.interpolation = interpolator;
                addAction(alphaAction);
                // The UFO no longer belongs to its item.
                item.ufo = null;
            }
        }
    }

    public interface StageHandler {
    }
}
