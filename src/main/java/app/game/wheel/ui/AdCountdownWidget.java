/*
 * Shows a rewarded-video button with a pulsing icon over it and, when a reward cooldown is
 * configured, a mm:ss countdown label above it. saveLastRewardTime stores the given time in
 * preferences and starts the wait. draw then refreshes the label about once per second of summed
 * frame time, working out the remaining time from the wall clock, and hides the label and ends the
 * wait at zero. The label exists only when the cooldown is above zero, so proceed and the
 * countdown in draw do nothing without it.
 */
package app.game.wheel.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.config.GameDefaults;
import app.locale.AssetRegistry;
import app.screen.GameScreen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class AdCountdownWidget extends Group {
    /**
     * Wall-clock milliseconds at which the wait began; draw subtracts it from
     * System.currentTimeMillis().
     */
    public long startTime;
    /**
     * Set only when the cooldown is above zero; otherwise it stays 0.
     */
    public long durationMs;
    /**
     * Seconds of frame delta summed since the label was last refreshed.
     */
    public float elapsed;
    /**
     * True from saveLastRewardTime until draw finds no time left.
     */
    public boolean isWaiting;
    public ImageButton frame;
    public Label timerLabel;
    public Image icon;

    public AdCountdownWidget(final GameScreen screen) {
        frame = new ImageButton(new TextureRegionDrawable(AssetRegistry.rewardedVideoUp), new TextureRegionDrawable(AssetRegistry.rewardedVideoDown));
        addActor(frame);
        // The group takes the frame's size, and the label placement below depends on it.
        setWidth(frame.width);
        setHeight(frame.height);

        if (screen.game.settings.getRewardCooldownSeconds() > 0) {
            com.badlogic.gdx.graphics.g2d.BitmapFont font = screen.game.assets.get(AssetPaths.fontSmall, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
            Label.LabelStyle style = new Label.LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE);
            timerLabel = new Label("00:00", style);
            timerLabel.setOrigin(12);
            timerLabel.setFontScale(0.6f);
            // Centres the scaled label, e.g. width 100 and label width 40 at scale 0.6 give x =
            // (100 - 24) / 2 = 38.
            timerLabel.setX((width - timerLabel.width * timerLabel.fontScaleX) * 0.5f);
            // y equal to the group height puts the label on the top edge of the button.
            timerLabel.setY(height);
            // Stays hidden until draw finds time remaining.
            timerLabel.visible = false;
            addActor(timerLabel);
            // For example, 90 seconds gives 90000 ms.
            durationMs = screen.game.settings.getRewardCooldownSeconds() * 1000;
        }

        icon = new Image(AssetRegistry.find("ad_button_icon"));
        icon.setX((frame.width - icon.width) * 0.5f + frame.x);
        icon.setY((frame.height - icon.height) * 0.5f + frame.y);
        icon.touchable = Touchable.disabled;
        // The icon starts fully transparent and appears only once animateIcon fades it in.
        icon.color.a = 0f;
        addActor(icon);
    }

    /** The offer was asked for during the cooldown: the remaining time blinks three times. */
    public void proceed() {
        if (timerLabel == null) return;
        // Clearing first makes a repeated call restart the blink instead of stacking a second one.
        timerLabel.clearActions();
        SequenceAction timerAction = a.d.a.b_2.sequence(a.d.a.b_2.fadeOut(0.1f), a.d.a.b_2.fadeIn(0.1f));
        RepeatAction repeat = a.d.a.b_2.action(RepeatAction.class);
        // Each blink is 0.1 s out and 0.1 s in, so three take 0.6 s.
        repeat.repeatCount = 3;
        repeat.action = timerAction;
        timerLabel.addAction(repeat);
    }

    public void animateIcon() {
        // The loop never ends: a wait of GameDefaults.randomDelay, then a 0.5 s fade in and a 0.5
        // s fade out.
        icon.addAction(a.d.a.b_2.forever(new SequenceAction(a.d.a.b_2.delay(GameDefaults.randomDelay), a.d.a.b_2.fadeIn(0.5f), a.d.a.b_2.fadeOut(0.5f))));
    }

    public void saveLastRewardTime(long time) {
        // The cast only succeeds when the preferences come from the Android backend.
        AndroidPreferences preferences = (AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor");
        preferences.edit();
        preferences.editor.putLong("KEY_LAST_REWARDED_AD_TIME", time);
        preferences.flush();
        // Resetting elapsed and setting isWaiting makes draw start counting down from this time.
        startTime = time;
        elapsed = 0;
        isWaiting = true;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (isWaiting && timerLabel != null) {
            elapsed += ((AndroidGraphics) a.d.a.b_2.graphics).getDeltaTime();
            // The text is refreshed only after at least one second of frame time has built up.
            if (elapsed < 1) return;

            // Because remaining time comes from the wall clock rather than the summed deltas, slow
            // or skipped frames do not drift the countdown.
            long passed = System.currentTimeMillis() - startTime;
            long remaining = durationMs - passed;
            if (remaining > 0) timerLabel.visible = true;
            // Clamping makes the final refresh show 00:00 rather than a negative time.
            remaining = Math.max(0, remaining);

            int seconds = (int) (remaining / 1000 % 60);
            // Minutes wrap at 60, so hours are dropped, e.g. 3725000 ms gives 62 % 60 = 2 minutes
            // and 3725 % 60 = 5 seconds, shown as 02:05.
            int minutes = (int) (remaining / (1000 * 60) % 60);

            String secondsText = (seconds <= 9 ? "0" : "") + seconds;
            String minutesText = (minutes <= 9 ? "0" : "") + minutes;

            timerLabel.setText(minutesText + ":" + secondsText);
            // Re-centred on each refresh because the text width can change.
            timerLabel.setX((width - timerLabel.width * timerLabel.fontScaleX) * 0.5f);
            // At zero the label hides and isWaiting is cleared, so later draws skip this block.
            if (remaining <= 0) {
                timerLabel.visible = false;
                isWaiting = false;
            }
            // Restarts the one-second gap before the next refresh.
            elapsed = 0;
        }
    }
}
