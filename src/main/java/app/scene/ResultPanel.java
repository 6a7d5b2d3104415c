package app.scene;

import app.anim.BezierCurveAction;
import app.anim.Easings;
import app.asset.AssetPaths;
import app.locale.GameUtils;
import app.screen.GameScreen;

/**
 * Holds a side label and a container with comboLabel. Actions are kept in fields and reused: each
 * is created once, then reset with restart() before it is set up again.
 */
public class ResultPanel
extends com.badlogic.gdx.scenes.scene2d.Group {
    public com.badlogic.gdx.scenes.scene2d.Group container;
    public com.badlogic.gdx.scenes.scene2d.ui.Label comboLabel;
    public com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle labelStyle;
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears and re-lays out the container, then adds it back before its rotation is set to 0.
            ResultPanel.this.container.remove();
            ResultPanel.this.layoutContainer();
            ResultPanel.this.addActor(ResultPanel.this.container);
            ResultPanel.this.container.setRotation(0.0f);
            ResultPanel.this.visible = false;
            // Makes ArrowAimer take its previous point from the actor on its next frame, not from
            // an earlier animation.
            ResultPanel.this.needsReset = true;
            // onFinish runs at most once per finish. It is nulled after running, so a callback
            // that sets a new onFinish inside run() is dropped.
            if (ResultPanel.this.onFinish != null) {
                ResultPanel.this.onFinish.run();
                ResultPanel.this.onFinish = null;
            }
        }
    };
    public com.badlogic.gdx.scenes.scene2d.actions.SequenceAction sequenceAction;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveAction;
    public Runnable fadeInRunnable = new Runnable() {
        @Override
        public void run() {
            if (ResultPanel.this.fadeAction == null) {
                ResultPanel.this.fadeAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
            } else {
                ResultPanel.this.fadeAction.restart();
            }
            ResultPanel.this.fadeAction.end = 1.0f;
            ResultPanel.this.fadeAction.duration = 0.2f;
            ResultPanel.this.comboLabel.addAction(ResultPanel.this.fadeAction);
        }
    };
    public com.badlogic.gdx.scenes.scene2d.actions.RunnableAction runAction;
    public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeAction;
    public BezierCurveAction aimWidget;
    public Runnable onFinish;
    public boolean needsReset = true;
    public com.badlogic.gdx.scenes.scene2d.ui.Label bonusLabel;
    public com.badlogic.gdx.scenes.scene2d.actions.RunnableAction secondRunAction;
    public com.badlogic.gdx.scenes.scene2d.actions.SequenceAction secondSequenceAction;
    public com.badlogic.gdx.math.Vector2 point;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveByAction timedAction;
    public com.badlogic.gdx.scenes.scene2d.actions.DelayAction fadeDelay;
    public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeOut;
    public com.badlogic.gdx.scenes.scene2d.actions.SequenceAction fadeSequence;

    /**
     * Moves to x = -width over 0.3 with ease-in-back. The sequence holds only the move, so no fade
     * follows.
     */
    public void showMoveAction() {
        com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveTmp = this.moveAction;
        if (moveTmp == null) {
            this.moveAction = new com.badlogic.gdx.scenes.scene2d.actions.MoveToAction();
        } else {
            moveTmp.restart();
        }
        com.badlogic.gdx.scenes.scene2d.actions.MoveToAction move = this.moveAction;
        float startX = -this.width;
        float y = this.y;
        move.endX = startX;
        move.endY = y;
        move.duration = 0.3f;
        move.interpolation = Easings.EASE_IN_BACK;
        com.badlogic.gdx.scenes.scene2d.actions.ParallelAction seq = this.sequenceAction;
        if (seq == null) {
            this.sequenceAction = new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction();
        } else {
            seq.restart();
        }
        this.sequenceAction.addAction(this.moveAction);
        this.addAction(this.sequenceAction);
    }

    public final void startMoveSequence() {
        this.visible = true;
        // Set to 0 so the fade queued after the move starts from 0 and rises to end = 1.0 over 0.2.
        this.comboLabel.color.a = 0.0f;
        com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveTmp = this.moveAction;
        if (moveTmp == null) {
            this.moveAction = new com.badlogic.gdx.scenes.scene2d.actions.MoveToAction();
        } else {
            moveTmp.restart();
        }
        com.badlogic.gdx.scenes.scene2d.actions.MoveToAction move = this.moveAction;
        // Goes only a tenth of the way left, e.g. width = 500 gives x = -50.
        float startX = -this.width * 0.1f;
        float y = this.y;
        move.endX = startX;
        move.endY = y;
        move.duration = 0.4f;
        move.interpolation = Easings.EASE_OUT_BACK;
        com.badlogic.gdx.scenes.scene2d.actions.RunnableAction run = this.runAction;
        if (run == null) {
            this.runAction = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
        } else {
            run.restart();
        }
        // Queued after the 0.4 move, so fadeInRunnable only starts once the move ends.
        this.runAction.runnable = this.fadeInRunnable;
        com.badlogic.gdx.scenes.scene2d.actions.ParallelAction seq = this.sequenceAction;
        if (seq == null) {
            this.sequenceAction = new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction();
        } else {
            seq.restart();
        }
        this.sequenceAction.addAction(this.moveAction);
        this.sequenceAction.addAction(this.runAction);
        this.addAction(this.sequenceAction);
    }

    public ResultPanel(GameScreen screen) {
        com.badlogic.gdx.scenes.scene2d.ui.Image body = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.comboBg);
        // Width is five times the sum of comboBg's leftWidth, middleWidth and rightWidth, and
        // body.height is kept. The panel then takes the body's size.
        body.setSize((GameUtils.comboBg.leftWidth + GameUtils.comboBg.middleWidth + GameUtils.comboBg.rightWidth) * 5.0f, body.height);
        this.setSize(body.width, body.height);
        this.addActor(body);
        this.labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(screen.game.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class), com.badlogic.gdx.graphics.Color.WHITE);
        com.badlogic.gdx.scenes.scene2d.ui.Label sideLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(GameUtils.translate("combo_side"), this.labelStyle);
        sideLabel.setFontScale(0.6f);
        // Places the label's far edge at 90% of width. For example, width = 400, label width = 100
        // and fontScaleX = 0.6 give x = 360 - 60 = 300.
        sideLabel.setX(this.width * 0.9f - sideLabel.width * sideLabel.fontScaleX);
        sideLabel.setY((this.height - sideLabel.height) * 0.5f);
        this.addActor(sideLabel);
        this.container = new com.badlogic.gdx.scenes.scene2d.Group();
        this.addActor(this.container);
        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(this.labelStyle);
        this.comboLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("20", style);
        this.container.addActor(this.comboLabel);
        this.container.setHeight(this.comboLabel.getPrefHeight());
        this.layoutContainer();
    }

    /**
     * x is 18% of width and y is centred: with height = 120 and container.height = 40, y = 40.
     * This runs again after each finish.
     */
    public final void layoutContainer() {
        this.container.setX(this.width * 0.18f);
        this.container.setY((this.height - this.container.height) * 0.5f);
    }
}
