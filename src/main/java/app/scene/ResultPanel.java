package app.scene;

import app.anim.BezierCurveAction;
import app.anim.Easings;
import app.asset.AssetPaths;
import app.locale.GameUtils;
import app.screen.GameScreen;

/**
 * Holds a side label and a container with comboLabel. Actions are kept in fields and reused: each
 * is created once, then reset with e() before it is set up again.
 */
public class ResultPanel
extends b.b.a.u.a.e_2 {
    public b.b.a.u.a.e_2 container;
    public b.b.a.u.a.k.i comboLabel;
    public b.b.a.u.a.k.i.a_2 labelStyle;
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears and re-lays out the container, then adds it back before its a0 is set to 0.
            ResultPanel.this.container.T();
            ResultPanel.this.layoutContainer();
            ResultPanel.this.j0(ResultPanel.this.container);
            ResultPanel.this.container.a0(0.0f);
            ResultPanel.this.p = false;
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
    public b.b.a.u.a.j.p sequenceAction;
    public b.b.a.u.a.j.h_2 moveAction;
    public Runnable fadeInRunnable = new Runnable() {
        @Override
        public void run() {
            if (ResultPanel.this.fadeAction == null) {
                ResultPanel.this.fadeAction = new b.b.a.u.a.j.a_2();
            } else {
                ResultPanel.this.fadeAction.e();
            }
            ResultPanel.this.fadeAction.r = 1.0f;
            ResultPanel.this.fadeAction.l = 0.2f;
            ResultPanel.this.comboLabel.z(ResultPanel.this.fadeAction);
        }
    };
    public b.b.a.u.a.j.n runAction;
    public b.b.a.u.a.j.a_2 fadeAction;
    public BezierCurveAction aimWidget;
    public Runnable onFinish;
    public boolean needsReset = true;
    public b.b.a.u.a.k.i bonusLabel;
    public b.b.a.u.a.j.n secondRunAction;
    public b.b.a.u.a.j.p secondSequenceAction;
    public b.b.a.s.k point;
    public b.b.a.u.a.j.g_2 timedAction;
    public b.b.a.u.a.j.c_2 fadeDelay;
    public b.b.a.u.a.j.a_2 fadeOut;
    public b.b.a.u.a.j.p fadeSequence;

    /**
     * Moves to x = -t over 0.3 with ease-in-back. The sequence holds only the move, so no fade
     * follows.
     */
    public void showMoveAction() {
        b.b.a.u.a.j.h_2 moveTmp = this.moveAction;
        if (moveTmp == null) {
            this.moveAction = new b.b.a.u.a.j.h_2();
        } else {
            moveTmp.e();
        }
        b.b.a.u.a.j.h_2 move = this.moveAction;
        float startX = -this.t;
        float y = this.s;
        move.s = startX;
        move.t = y;
        move.l = 0.3f;
        move.n = Easings.EASE_IN_BACK;
        b.b.a.u.a.j.i seq = this.sequenceAction;
        if (seq == null) {
            this.sequenceAction = new b.b.a.u.a.j.p();
        } else {
            seq.e();
        }
        this.sequenceAction.f(this.moveAction);
        this.z(this.sequenceAction);
    }

    public final void startMoveSequence() {
        this.p = true;
        // Set to 0 so the fade queued after the move starts from 0 and rises to r = 1.0 over 0.2.
        this.comboLabel.A.d = 0.0f;
        b.b.a.u.a.j.h_2 moveTmp = this.moveAction;
        if (moveTmp == null) {
            this.moveAction = new b.b.a.u.a.j.h_2();
        } else {
            moveTmp.e();
        }
        b.b.a.u.a.j.h_2 move = this.moveAction;
        // Goes only a tenth of the way left, e.g. t = 500 gives x = -50.
        float startX = -this.t * 0.1f;
        float y = this.s;
        move.s = startX;
        move.t = y;
        move.l = 0.4f;
        move.n = Easings.EASE_OUT_BACK;
        b.b.a.u.a.j.n run = this.runAction;
        if (run == null) {
            this.runAction = new b.b.a.u.a.j.n();
        } else {
            run.e();
        }
        // Queued after the 0.4 move, so fadeInRunnable only starts once the move ends.
        this.runAction.l = this.fadeInRunnable;
        b.b.a.u.a.j.i seq = this.sequenceAction;
        if (seq == null) {
            this.sequenceAction = new b.b.a.u.a.j.p();
        } else {
            seq.e();
        }
        this.sequenceAction.f(this.moveAction);
        this.sequenceAction.f(this.runAction);
        this.z(this.sequenceAction);
    }

    public ResultPanel(GameScreen screen) {
        b.b.a.u.a.k.f_2 body = new b.b.a.u.a.k.f_2(GameUtils.comboBg);
        // Width is five times the sum of comboBg's k_2, m and l, and body.u is kept. The panel
        // then takes the body's size.
        body.b0((GameUtils.comboBg.k_2 + GameUtils.comboBg.m + GameUtils.comboBg.l) * 5.0f, body.u);
        this.b0(body.t, body.u);
        this.j0(body);
        this.labelStyle = new b.b.a.u.a.k.i.a_2(screen.game.assets.b(AssetPaths.fontMain, b.b.a.q.q.c_2.class), b.b.a.q.a_2.e);
        b.b.a.u.a.k.i sideLabel = new b.b.a.u.a.k.i(GameUtils.translate("combo_side"), this.labelStyle);
        sideLabel.m0(0.6f);
        // Places the label's far edge at 90% of t. For example, t = 400, label t = 100 and O = 0.6
        // give x = 360 - 60 = 300.
        sideLabel.e0(this.t * 0.9f - sideLabel.t * sideLabel.O);
        sideLabel.f0((this.u - sideLabel.u) * 0.5f);
        this.j0(sideLabel);
        this.container = new b.b.a.u.a.e_2();
        this.j0(this.container);
        b.b.a.u.a.k.i.a_2 style = new b.b.a.u.a.k.i.a_2(this.labelStyle);
        this.comboLabel = new b.b.a.u.a.k.i("20", style);
        this.container.j0(this.comboLabel);
        this.container.W(this.comboLabel.o());
        this.layoutContainer();
    }

    /**
     * x is 18% of t and y is centred: with u = 120 and container.u = 40, y = 40. This runs again
     * after each finish.
     */
    public final void layoutContainer() {
        this.container.e0(this.t * 0.18f);
        this.container.f0((this.u - this.container.u) * 0.5f);
    }
}
