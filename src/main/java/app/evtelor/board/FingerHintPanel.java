package app.evtelor.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import b.b.a.u.a.j.n;
import b.b.a.u.a.j.p;

import app.locale.GameUtils;
import game.model.Completable;
import app.scene.HeaderPanel;
import app.scene.ParticleSprite;
import app.screen.GameScreen;

public class FingerHintPanel extends ParticleSprite implements Completable {
    public b.b.a.u.a.a_2 fadeIn = a.d.a.b_2.h(.3f);
    public n showAction = new n();
    public p showSequence = new p();

    public HeaderPanel hintLabel;
    public LevelStage stage;
    public Runnable onClose;
    public GameScreen host;

    public Runnable showHintRunnable = new Runnable() {
        @Override
        public void run() {
            // Allow interaction
            b.b.a.u.a.h_2 uiStage = FingerHintPanel.this.i_3;
            // Input is re-enabled only while i_3 is set.
            if (uiStage != null)
                uiStage.l.o = Touchable.enabled;

            hintLabel = FingerHintPanel.this.stage.game.showMessage(GameUtils.translate("finger_hint_msg"));

            if (hintLabel != null)
                hintLabel.f0(FingerHintPanel.this.stage.s + (-1.2f * hintLabel.u));
        }
    };
    public b.b.a.u.a.a_2 hideFade = a.d.a.b_2.i(.3f);
    public n hideAction = new n();
    public p hideSequence = new p();
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Unlike showHintRunnable, this requires i_3 to be non-null when the fade ends.
            FingerHintPanel.this.i_3.l.o = Touchable.enabled;
        	
            T();

            if (onClose != null) onClose.run();
        }
    };

    public FingerHintPanel(float width, float height, b.b.a.q.q.n background,
                           b.b.a.u.a.b_2 anchorCell, LevelStage stage, GameScreen host) {
        super(width, height);
        this.stage = stage;
        this.host = host;

        b.b.a.u.a.k.c_2.a_2 imageStyle = new b.b.a.u.a.k.g_2.a_2();
        imageStyle.a = new b.b.a.u.a.l.m(background);
        b.b.a.u.a.b_2 image = new b.b.a.u.a.k.c_2(imageStyle);

        { // anchor to cell
            image.Y(anchorCell.r_2, anchorCell.s);
        }

        {
            j0(image);

            b.b.a.q.a_2 color = A;
            color.d = 0;
            color.e(color);
        }

        { // click to dismiss
            image.A(new b.b.a.u.a.l.d_2() {
                @Override
                public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
                    // Dismissing by tap passes no callback, so no hint follows.
                    dismiss(null);
                }
            });
        }
    }

    /**
     * Fades out over .3, then hideRunnable runs the given onClose. A later call replaces the
     * stored onClose.
     */
    public void dismiss(Runnable onClose) {
        if (hintLabel != null) {
            hintLabel.T();
            hintLabel = null;
        }

        // Cleared first so that LevelStage taps stop being handled as hint picks during the fade.
        stage.wordSelected = false;
        // Its entry comes off screenStack as it closes, as a popup's does.
        host.screenStack.remove(this);

        hideFade.e();
        hideAction.e();
        hideSequence.e();

        hideAction.l = hideRunnable;

        hideSequence.f(hideFade);
        hideSequence.f(hideAction);

        this.onClose = onClose;
        z(hideSequence);
    }

    @Override
    public boolean isDone() {
        // Reports done at once, while the fade and onClose happen later.
        dismiss(null);
        return true;
    }
}
