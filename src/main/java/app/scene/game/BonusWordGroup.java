package app.scene.game;

import b.b.a.u.a.j.n;
import b.b.a.u.a.j.o;
import b.b.a.u.a.j.p;
import b.b.a.u.a.k.f_2;
import b.b.a.u.a.k.g_2;
import b.b.a.u.a.k.i;
import b.b.a.u.a.l.m;
import b.b.a.v.y;

import app.anim.CurveHeadingAction;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.config2.Presets;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;
import app.ui.result.SelectableItem;

/**
 * Bonus panel showing the coin count beside an icon. Spawned words fly into the icon, and the last
 * one counts the total up.
 */
public class BonusWordGroup extends b.b.a.u.a.e_2 {

    public i coinLabel;
    public f_2 iconImage;
    public g_2 shopButton;

    public o scaleUpAction;
    public o scaleDownAction;

    public p sequenceAction;
    public LabelCountAction countAction;
    public n callbackAction;

    public n scaleCallback;
    public p scaleSequence;

    public GameScreen game;

    public float maxWidth;

    public boolean active;

    public b.b.a.v.a_2<BonusWordStage> wordStages;

    public BonusWordGroup(final GameScreen screen) {

        game = screen;

        f_2 background = new f_2(AssetRegistry.find("bonus_panel_background"));
        j0(background);
        b0(background.t, background.u);

        iconImage = new f_2(AssetRegistry.find("bonus_icon"));
        iconImage.X(1);
        iconImage.e0(t*0.03f);
        iconImage.x_2 = 0.72f;
        iconImage.y_2 = 0.72f;
        iconImage.f0((u-iconImage.u)*0.75f);
        j0(iconImage);

        float w = t;

        SelectableItem level = screen.game.purchases;
        // The optional button takes width from the right side, and that width is removed from the
        // space left for the text.
        if(level!=null && level.isPressed()){

            m up = new m(AssetRegistry.find("bonus_button_up"));
            m down = new m(AssetRegistry.find("bonus_button_down"));
            shopButton = new g_2(up,down);
            shopButton.e0(w-shopButton.t*1.18f);
            shopButton.f0((u-shopButton.u)*0.6f);
            j0(shopButton);
            w -= shopButton.t;
        }

        // The label may use 70% of the width left after the icon. For example, 300 minus a 60-wide
        // icon gives 168.
        maxWidth = w-iconImage.t;
        maxWidth *= 0.7f;

        i.a_2 style = new i.a_2(screen.game.assets.b(AssetPaths.fontMain, b.b.a.q.q.c_2.class), ThemeColors.buttonColor);
        coinLabel = new i("",style);
        coinLabel.l0(1,1);
        j0(coinLabel);

        updateLabelText(GameUtils.getCoinCount());
    }

    public void animateScore(int prevScore, int wordCount, Runnable onFinished){

        // Actions are kept and reset between calls rather than allocated again.
        if(countAction == null){
            countAction = new LabelCountAction();
        } else {
            countAction.e();
        }

        countAction.n = b.b.a.s.d_2.j;
        // This value grows by 0.05 per word, so 10 words give 0.5.
        countAction.l = wordCount*0.05f;
        countAction.q = prevScore;
        countAction.r = prevScore+wordCount;

        // With a callback, the count and callback run in sequence, so the callback fires only
        // after the last value is shown.
        if(onFinished == null){
            coinLabel.z(countAction);
        } else {

            if(sequenceAction == null)
                sequenceAction = new p();
            else
                sequenceAction.e();

            if(callbackAction == null)
                callbackAction = new n();
            else
                callbackAction.e();

            callbackAction.l = onFinished;

            sequenceAction.f(countAction);
            sequenceAction.f(callbackAction);
            coinLabel.z(sequenceAction);
        }
    }

    public void updateLabelText(int coins){
        coinLabel.p0(coins);
        // The layout obtained here is handed back at the end of the method, so no path may return
        // early.
        b.b.a.q.q.e_2 layout = y.c(b.b.a.q.q.e_2.class);
        layout.b(coinLabel.D.a,coinLabel.G);
        // Shrink the font so the text fits the available width
        if(layout.j>maxWidth){
            // For example, maxWidth 168 and a text width of 210 give a factor of 0.8.
            coinLabel.m0(maxWidth/layout.j);
        }

        // Without the button the label sits at 0.6 of the free space. With it, the label sits
        // further left at 0.51.
        if(shopButton == null)
            coinLabel.e0((t-coinLabel.t)*0.6f);
        else
            coinLabel.e0((t-coinLabel.t)*0.51f);

        coinLabel.f0((u-coinLabel.u)*0.5f);
        y.a(layout);
    }

    public void setActive(boolean active){
        this.active = active;

        if(active && wordStages!=null){

            game.game.assets.b("sfx/bonus_word.mp3", b.b.a.n.b_2.class).D();

            // Cancel words still flying and return them to the pool
            for (BonusWordStage bonusWordStage : wordStages) {
                if (bonusWordStage.j_2!=null) {
                    bonusWordStage.B();
                    bonusWordStage.T();
                    bonusWordStage.e();
                    Presets.bonusWordPool.a(bonusWordStage);
                }
            }

            // Clearing after the loop means a second call cannot pool the same stages again.
            wordStages.clear();
        }
    }

    public void showScaleAnimation(Runnable onFinished){
        if(scaleUpAction==null){
            scaleUpAction = new o();
        }else{
            scaleUpAction.e();
        }
        scaleUpAction.s = 1.1f;
        scaleUpAction.t = 1.1f;
        scaleUpAction.l = 0.05f;

        if(scaleDownAction==null){
            scaleDownAction = new o();
        }

        scaleDownAction.e();
        // Bumps to 1.1 and then settles at 0.72, the icon's resting scale set in the constructor.
        scaleDownAction.s = 0.72f;
        scaleDownAction.t = 0.72f;
        scaleDownAction.l = 0.05f;

        if(scaleSequence==null)
            scaleSequence = new p();
        else
            scaleSequence.e();

        scaleSequence.f(scaleUpAction);
        scaleSequence.f(scaleDownAction);

        if(onFinished!=null){
            if(scaleCallback == null){
                scaleCallback = new n();
            }
            else
                scaleCallback.e();

            scaleCallback.l = onFinished;
            // The callback is appended after both scale steps, so onFinished runs only once the
            // icon is back at 0.72.
            scaleSequence.l.a(scaleCallback);
            b.b.a.u.a.b_2 target = scaleSequence.i;
            if(target != null)
                scaleCallback.c(target);
        }

        iconImage.z(scaleSequence);
    }

    public Runnable onFinished;
    /**
     * Takes wordsCount stages from the pool and starts them centred on (x, y). With wordsCount 0
     * nothing is spawned, and onFinishedRunnable never runs.
     */
    public void spawnWords(int wordsCount, float x, float y, Runnable onFinishedRunnable){

        // Stored on the group so that the ScoreTicker built by the last word can pass it to
        // animateScore.
        this.onFinished = onFinishedRunnable;

        if(wordStages==null)
            wordStages = new b.b.a.v.a_2<>();
        else
            wordStages.clear();

        A.d = 1.0f;

        for (int i = 0; i < wordsCount; i++) {

            BonusWordStage word = (BonusWordStage) Presets.bonusWordPool.d();

            wordStages.a(word);
            // Centres the word on (x, y) using its scaled size.
            float startX = x-word.t*word.x_2*0.5f;
            float startY = y-word.u*word.y_2*0.5f;
            word.Y(startX, startY);
            j0(word);

            // Words start one after another; only the last one triggers the score count
            float timeOffset = i*0.1f;
            boolean lastWord = i==wordsCount-1;

            word.group = this;
            word.spawnThreshold = timeOffset;
            word.lastWord = lastWord;
            word.wordCount = wordsCount;

            if(word.flightDelay==null)
                word.flightDelay = new b.b.a.u.a.j.c_2();
            else
                word.flightDelay.e();
            word.flightDelay.m = timeOffset;

            if(word.shrinkDelay==null)
                word.shrinkDelay = new b.b.a.u.a.j.c_2();
            else
                word.shrinkDelay.e();
            // Kept 0.4 above flightDelay's value, e.g. 0.1 and 0.5 for the second word.
            word.shrinkDelay.m = word.flightDelay.m+0.4f;

            if(word.scaleAction==null) word.scaleAction = new o();
            else word.scaleAction.e();

            word.scaleAction.s = 0.5f;
            word.scaleAction.t = 0.5f;
            word.scaleAction.l = 0.1f;

            if(word.shrinkSequence == null)
                word.shrinkSequence = new p();
            else
                word.shrinkSequence.e();

            word.shrinkSequence.f(word.shrinkDelay);
            word.shrinkSequence.f(word.scaleAction);
            word.z(word.shrinkSequence);

            b.b.a.u.a.b_2 destActor = iconImage;

            if(word.curveAction == null)
                word.curveAction = new CurveHeadingAction();
            else
                word.curveAction.e();

            // Curved path from the word's position to the icon
            CurveHeadingAction curveAction = word.curveAction;
            // Endpoints are captured once here; the curve does not follow later moves of either
            // actor.
            float x0 = word.r_2,y0 = word.s;
            float x1 = destActor.r_2,y1 = destActor.s;

            curveAction.startX = x0;
            curveAction.startY = y0;

            // The first control point lies halfway across at the start height, and the second lies
            // at the end x halfway up. From (0,0) to (100,200) this gives (50,0) and (100,100).
            float controlX1 = (x1-x0)*0.5f+x0;
            float controlY1 = y0;

            float controlX2 = x1;
            float controlY2 = (y1-y0)*0.5f+y0;

            curveAction.controlX1 = controlX1;
            curveAction.controlY1 = controlY1;
            curveAction.controlX2 = controlX2;
            curveAction.controlY2 = controlY2;

            curveAction.endX = x1;
            curveAction.endY = y1;

            curveAction.l = 0.3f;
            curveAction.n = b.b.a.s.d_2.f;

            if(word.callbackAction==null) word.callbackAction = new n();
            word.callbackAction.e();

            word.callbackAction.l = word.onComplete;

            if(word.sequenceAction == null) word.sequenceAction = new p();
            word.sequenceAction.e();
            word.sequenceAction.f(word.flightDelay);
            word.sequenceAction.f(word.curveAction);
            word.sequenceAction.f(word.callbackAction);

            // Order is show, curve, then callback, so onComplete runs only after the word arrives.
            word.z(word.sequenceAction);
        }
    }

    /**
     * Integer count from q to r. Percent 0 and 1 return the exact endpoints; values in between are
     * truncated, e.g. 100 to 110 at 0.55 gives 105.
     */
    public class LabelCountAction extends b.b.a.u.a.j.f_2 {

        @Override
        public void g(float percent) {

            int endCount = r;
            int startCount = q;
            if(percent==0) endCount = startCount;
            else if(percent==1) endCount = r;
            else{
                float diff = endCount-startCount;
                endCount = (int) (startCount+percent*diff);
            }

            s = endCount;

            updateLabelText(s);
        }
    }
}
