/*
 * Shows a finger-hint overlay: a button drawn from a background region, placed at an anchor cell's
 * position, inside a group whose alpha starts at 0. showHintRunnable turns input back on for the
 * panel's stage and puts a translated message just below the LevelStage. dismiss removes that
 * message, clears levelStage.wordSelected, takes the panel off host.screenStack and queues the
 * close sequence. When that sequence ends, hideRunnable turns input back on, detaches the panel
 * and runs the callback last given to dismiss. A tap on the button and isDone both go through
 * dismiss with no callback.
 */
package app.evtelor.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import app.locale.GameUtils;
import game.model.Completable;
import app.scene.HeaderPanel;
import app.scene.ParticleSprite;
import app.screen.GameScreen;

public class FingerHintPanel extends ParticleSprite implements Completable {
    public com.badlogic.gdx.scenes.scene2d.Action fadeIn = a.d.a.b_2.fadeIn(.3f);
    public RunnableAction showAction = new RunnableAction();
    public SequenceAction showSequence = new SequenceAction();

    public HeaderPanel hintLabel;
    public LevelStage levelStage;
    public Runnable onClose;
    public GameScreen host;

    public Runnable showHintRunnable = new Runnable() {
        @Override
        public void run() {
            // Allow interaction
            com.badlogic.gdx.scenes.scene2d.Stage uiStage = FingerHintPanel.this.stage;
            // Input is re-enabled only while the panel's stage is set.
            if (uiStage != null)
                uiStage.root.touchable = Touchable.enabled;

            hintLabel = FingerHintPanel.this.levelStage.game.showMessage(GameUtils.translate("finger_hint_msg"));

            // The message sits below the stage's bottom edge by 1.2 of its own height: with
            // levelStage.y at 300 and a height of 50, y is 240.
            if (hintLabel != null)
                hintLabel.setY(FingerHintPanel.this.levelStage.y + (-1.2f * hintLabel.height));
        }
    };
    public com.badlogic.gdx.scenes.scene2d.Action hideFade = a.d.a.b_2.fadeOut(.3f);
    public RunnableAction hideAction = new RunnableAction();
    public SequenceAction hideSequence = new SequenceAction();
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Unlike showHintRunnable, this requires the panel's stage to be non-null when the fade ends.
            FingerHintPanel.this.stage.root.touchable = Touchable.enabled;
        	
            remove();

            // onClose holds whatever the most recent dismiss call stored, so a dismiss(null) from
            // a tap or from isDone leaves nothing to run here.
            if (onClose != null) onClose.run();
        }
    };

    public FingerHintPanel(float width, float height, com.badlogic.gdx.graphics.g2d.TextureRegion background,
                           com.badlogic.gdx.scenes.scene2d.Actor anchorCell, LevelStage stage, GameScreen host) {
        super(width, height);
        this.levelStage = stage;
        this.host = host;

        com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle imageStyle = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle();
        imageStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(background);
        com.badlogic.gdx.scenes.scene2d.Actor image = new com.badlogic.gdx.scenes.scene2d.ui.Button(imageStyle);

        { // anchor to cell
            image.setPosition(anchorCell.x, anchorCell.y);
        }

        {
            addActor(image);

            com.badlogic.gdx.graphics.Color color = this.color;
            // The panel starts fully transparent, and scene2d draws the children with the group's
            // alpha.
            color.a = 0;
            color.set(color);
        }

        { // click to dismiss
            image.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
                @Override
                public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                    dismiss(null);
                }
            });
        }
    }

    public void dismiss(Runnable onClose) {
        if (hintLabel != null) {
            hintLabel.remove();
            hintLabel = null;
        }

        // Clearing wordSelected takes LevelStage out of the mode in which a tap picks a cell for
        // the hint.
        levelStage.wordSelected = false;
        // Its entry comes off screenStack as it closes, as a popup's does.
        host.screenStack.remove(this);

        // The same three action objects are used on every dismiss, so each one is restarted before
        // it goes back into the sequence.
        hideFade.restart();
        hideAction.restart();
        hideSequence.restart();

        hideAction.runnable = hideRunnable;

        hideSequence.addAction(hideFade);
        hideSequence.addAction(hideAction);

        // Stored before addAction so that hideRunnable, which runs when the sequence ends, sees
        // this callback.
        this.onClose = onClose;
        addAction(hideSequence);
    }

    @Override
    public boolean isDone() {
        // Completion is reported at once, while the panel itself only closes once the queued
        // sequence has run.
        dismiss(null);
        return true;
    }
}
