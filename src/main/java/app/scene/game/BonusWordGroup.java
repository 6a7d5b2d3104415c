/*
 * Shows the coin total beside an icon, with a shop button when purchases report pressed, and
 * animates bonus words flying into that icon. spawnWords takes pooled BonusWordStage images and
 * sends each along a staggered curve to the icon. Each arrival bumps the icon through
 * showScaleAnimation. The last word's ScoreTicker then calls animateScore, whose LabelCountAction
 * rewrites the label every frame through updateLabelText. Action objects live in fields and are
 * restarted and refilled on each use rather than allocated again, and setActive cancels words
 * still in flight.
 */
package app.scene.game;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Pools;

import app.anim.CurveHeadingAction;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.config2.Presets;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;
import app.ui.result.SelectableItem;

public class BonusWordGroup extends com.badlogic.gdx.scenes.scene2d.Group {

    public Label coinLabel;
    public Image iconImage;
    public ImageButton shopButton;

    public ScaleToAction scaleUpAction;
    public ScaleToAction scaleDownAction;

    public SequenceAction sequenceAction;
    public LabelCountAction countAction;
    public RunnableAction callbackAction;

    public RunnableAction scaleCallback;
    public SequenceAction scaleSequence;

    public GameScreen game;

    public float maxWidth;

    public boolean active;

    public com.badlogic.gdx.utils.Array<BonusWordStage> wordStages;

    public BonusWordGroup(final GameScreen screen) {

        game = screen;

        Image background = new Image(AssetRegistry.find("bonus_panel_background"));
        addActor(background);
        // The background's size becomes the group's size, so every later position is relative to
        // it.
        setSize(background.width, background.height);

        iconImage = new Image(AssetRegistry.find("bonus_icon"));
        // Origin 1 is the centre, so the bump in showScaleAnimation grows the icon around its
        // middle.
        iconImage.setOrigin(1);
        iconImage.setX(width*0.03f);
        // 0.72 is the resting scale; showScaleAnimation always scales the icon back to this value.
        iconImage.scaleX = 0.72f;
        iconImage.scaleY = 0.72f;
        iconImage.setY((height-iconImage.height)*0.75f);
        addActor(iconImage);

        float w = width;

        SelectableItem level = screen.game.purchases;
        // The shop button exists only when purchases is non-null and isPressed(), and its width is
        // removed from the space left for the label.
        if(level!=null && level.isPressed()){

            TextureRegionDrawable up = new TextureRegionDrawable(AssetRegistry.find("bonus_button_up"));
            TextureRegionDrawable down = new TextureRegionDrawable(AssetRegistry.find("bonus_button_down"));
            shopButton = new ImageButton(up,down);
            shopButton.setX(w-shopButton.width*1.18f);
            shopButton.setY((height-shopButton.height)*0.6f);
            addActor(shopButton);
            w -= shopButton.width;
        }

        // With width 300, shop button 60 and icon 50, the label may be (240-50)*0.7 = 133 wide.
        maxWidth = w-iconImage.width;
        maxWidth *= 0.7f;

        Label.LabelStyle style = new Label.LabelStyle(screen.game.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.buttonColor);
        coinLabel = new Label("",style);
        coinLabel.setAlignment(1,1);
        addActor(coinLabel);

        // The label starts at the stored coin count, and maxWidth must be set before this call for
        // the fit check to work.
        updateLabelText(GameUtils.getCoinCount());
    }

    /**
     * Counts the label from prevScore up by wordCount over 0.05 s per word, so 10 words take 0.5
     * s. When a callback is given, it runs after the count through a reused sequence.
     */
    public void animateScore(int prevScore, int wordCount, Runnable onFinished){

        if(countAction == null){
            countAction = new LabelCountAction();
        } else {
            countAction.restart();
        }

        countAction.interpolation = com.badlogic.gdx.math.Interpolation.fastSlow;
        countAction.duration = wordCount*0.05f;
        countAction.start = prevScore;
        countAction.end = prevScore+wordCount;

        if(onFinished == null){
            coinLabel.addAction(countAction);
        } else {

            if(sequenceAction == null)
                sequenceAction = new SequenceAction();
            else
                sequenceAction.restart();

            if(callbackAction == null)
                callbackAction = new RunnableAction();
            else
                callbackAction.restart();

            // The runnable is replaced on every call, so only the latest callback fires.
            callbackAction.runnable = onFinished;

            sequenceAction.addAction(countAction);
            sequenceAction.addAction(callbackAction);
            coinLabel.addAction(sequenceAction);
        }
    }

    /**
     * Sets the text, measures it with a pooled GlyphLayout at the font's own scale, and shrinks
     * the label's font scale when the text is wider than maxWidth. Text that fits keeps whatever
     * scale an earlier call set.
     */
    public void updateLabelText(int coins){
        coinLabel.setText(coins);
        com.badlogic.gdx.graphics.g2d.GlyphLayout layout = Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
        layout.setText(coinLabel.style.font,coinLabel.text);
        // Shrink the font so the text fits the available width
        if(layout.width>maxWidth){
            // A measured width of 160 against a maxWidth of 133 gives a scale of about 0.83.
            coinLabel.setFontScale(maxWidth/layout.width);
        }

        // The label is shifted further right when there is no shop button, and sits nearer the
        // middle when one takes the right side.
        if(shopButton == null)
            coinLabel.setX((width-coinLabel.width)*0.6f);
        else
            coinLabel.setX((width-coinLabel.width)*0.51f);

        coinLabel.setY((height-coinLabel.height)*0.5f);
        // The layout goes back to the pool only after its last use above.
        Pools.free(layout);
    }

    /**
     * Activating plays the bonus sound and cancels the words from the last spawnWords batch.
     * Deactivating only clears the flag.
     */
    public void setActive(boolean active){
        this.active = active;

        if(active && wordStages!=null){

            game.game.assets.get("sfx/bonus_word.mp3", com.badlogic.gdx.audio.Sound.class).play();

            // Cancel words still flying and return them to the pool
            for (BonusWordStage bonusWordStage : wordStages) {
                // A stage with no parent has already arrived, and its onComplete removed it and
                // freed it to the pool, so only words still attached are freed here. This keeps a
                // stage from being freed twice.
                if (bonusWordStage.parent!=null) {
                    bonusWordStage.clearActions();
                    bonusWordStage.remove();
                    bonusWordStage.reset();
                    Presets.bonusWordPool.free(bonusWordStage);
                }
            }

            // Clearing the list keeps a later call from touching stages the pool may have handed
            // out again.
            wordStages.clear();
        }
    }

    /**
     * Bumps the icon from its current scale up to 1.1 and back to 0.72, each step 0.05 s, then
     * runs onFinished if one is given.
     */
    public void showScaleAnimation(Runnable onFinished){
        if(scaleUpAction==null){
            scaleUpAction = new ScaleToAction();
        }else{
            scaleUpAction.restart();
        }
        scaleUpAction.endX = 1.1f;
        scaleUpAction.endY = 1.1f;
        scaleUpAction.duration = 0.05f;

        if(scaleDownAction==null){
            scaleDownAction = new ScaleToAction();
        }

        scaleDownAction.restart();
        scaleDownAction.endX = 0.72f;
        scaleDownAction.endY = 0.72f;
        scaleDownAction.duration = 0.05f;

        if(scaleSequence==null)
            scaleSequence = new SequenceAction();
        else
            scaleSequence.restart();

        scaleSequence.addAction(scaleUpAction);
        scaleSequence.addAction(scaleDownAction);

        if(onFinished!=null){
            if(scaleCallback == null){
                scaleCallback = new RunnableAction();
            }
            else
                scaleCallback.restart();

            scaleCallback.runnable = onFinished;
            // The callback goes straight into the action list, so its actor is set by hand when
            // the reused sequence is already bound to an actor.
            scaleSequence.actions.add(scaleCallback);
            com.badlogic.gdx.scenes.scene2d.Actor target = scaleSequence.actor;
            if(target != null)
                scaleCallback.setActor(target);
        }

        iconImage.addAction(scaleSequence);
    }

    /**
     * Stored per batch; ScoreTicker passes it to animateScore once the last word lands.
     */
    public Runnable onFinished;
    public void spawnWords(int wordsCount, float x, float y, Runnable onFinishedRunnable){

        // Each call replaces the stored callback and the list of tracked stages.
        this.onFinished = onFinishedRunnable;

        if(wordStages==null)
            wordStages = new com.badlogic.gdx.utils.Array<>();
        else
            wordStages.clear();

        // Restores full group alpha in case it was faded earlier.
        color.a = 1.0f;

        for (int i = 0; i < wordsCount; i++) {

            // Stages come from a shared pool and go back to it in onComplete or setActive.
            BonusWordStage word = (BonusWordStage) Presets.bonusWordPool.obtain();

            wordStages.add(word);
            // Centres the scaled word on (x, y). These are coordinates in this group, because the
            // word is added to this group.
            float startX = x-word.width*word.scaleX*0.5f;
            float startY = y-word.height*word.scaleY*0.5f;
            word.setPosition(startX, startY);
            addActor(word);

            // Words start one after another; only the last one triggers the score count
            float timeOffset = i*0.1f;
            boolean lastWord = i==wordsCount-1;

            word.group = this;
            // BonusWordStage.draw starts the particle trail only once its elapsed time passes this
            // offset.
            word.spawnThreshold = timeOffset;
            word.lastWord = lastWord;
            // Every word carries the batch size, but only the last one uses it, to build the
            // ScoreTicker.
            word.wordCount = wordsCount;

            if(word.flightDelay==null)
                word.flightDelay = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
            else
                word.flightDelay.restart();
            word.flightDelay.duration = timeOffset;

            if(word.shrinkDelay==null)
                word.shrinkDelay = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
            else
                word.shrinkDelay.restart();
            // Kept 0.4 above flightDelay's value, e.g. 0.1 and 0.5 for the second word.
            word.shrinkDelay.duration = word.flightDelay.duration+0.4f;

            // After shrinkDelay the word scales to 0.5 over 0.1 s. Word i therefore shrinks
            // starting at 0.1i+0.4 s, which is after its flight ends at 0.1i+0.3 s.
            if(word.scaleAction==null) word.scaleAction = new ScaleToAction();
            else word.scaleAction.restart();

            word.scaleAction.endX = 0.5f;
            word.scaleAction.endY = 0.5f;
            word.scaleAction.duration = 0.1f;

            if(word.shrinkSequence == null)
                word.shrinkSequence = new SequenceAction();
            else
                word.shrinkSequence.restart();

            word.shrinkSequence.addAction(word.shrinkDelay);
            word.shrinkSequence.addAction(word.scaleAction);
            word.addAction(word.shrinkSequence);

            com.badlogic.gdx.scenes.scene2d.Actor destActor = iconImage;

            if(word.curveAction == null)
                word.curveAction = new CurveHeadingAction();
            else
                word.curveAction.restart();

            // Curved path from the word's position to the icon
            CurveHeadingAction curveAction = word.curveAction;
            float x0 = word.x,y0 = word.y;
            // The target is the icon's position in this group, not its centre.
            float x1 = destActor.x,y1 = destActor.y;

            curveAction.startX = x0;
            curveAction.startY = y0;

            // The first control point is at the horizontal midpoint on the start height. The
            // second is straight above the end at the vertical midpoint. From (0,0) to (100,200)
            // they are (50,0) and (100,100).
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

            curveAction.duration = 0.3f;
            curveAction.interpolation = com.badlogic.gdx.math.Interpolation.pow2;

            if(word.callbackAction==null) word.callbackAction = new RunnableAction();
            word.callbackAction.restart();

            // onComplete removes the word and frees it to the pool, so it must stay last in the
            // sequence.
            word.callbackAction.runnable = word.onComplete;

            if(word.sequenceAction == null) word.sequenceAction = new SequenceAction();
            word.sequenceAction.restart();
            // Order matters: wait for the stagger, fly for 0.3 s, then run the arrival callback.
            word.sequenceAction.addAction(word.flightDelay);
            word.sequenceAction.addAction(word.curveAction);
            word.sequenceAction.addAction(word.callbackAction);

            word.addAction(word.sequenceAction);
        }
    }

    /**
     * Integer count from start to end. Percent 0 and 1 return the exact endpoints; values in between are
     * truncated, e.g. 100 to 110 at 0.55 gives 105.
     */
    public class LabelCountAction extends com.badlogic.gdx.scenes.scene2d.actions.IntAction {

        /**
         * Each frame computes the count itself, stores it in value, and refits the label through
         * updateLabelText.
         */
        @Override
        public void update(float percent) {

            int endCount = end;
            int startCount = start;
            if(percent==0) endCount = startCount;
            else if(percent==1) endCount = end;
            else{
                // The difference is taken as a float so the fraction is applied before truncation
                // to int.
                float diff = endCount-startCount;
                endCount = (int) (startCount+percent*diff);
            }

            value = endCount;

            updateLabelText(value);
        }
    }
}
