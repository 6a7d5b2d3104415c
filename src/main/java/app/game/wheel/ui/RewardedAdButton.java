/*
 * Builds a full-screen overlay for a rewarded-ad reward: an opaque black backdrop the size of the
 * UI viewport, with an icon group holding a scaled coin and an amount label on top.
 * fadeOutRunnable is the exit path. Each time it runs, it fades the backdrop to alpha 0 over 0.2
 * seconds and then removes the whole button from its parent. It creates its three actions on the
 * first run and restarts them after that.
 */
package app.game.wheel.ui;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class RewardedAdButton extends com.badlogic.gdx.scenes.scene2d.Group {
	public RewardedAdButton(GameScreen screen) {
		iconGroup = new com.badlogic.gdx.scenes.scene2d.Group();
		// Reuses the three action objects, resetting them with restart() instead of allocating new
		// ones on each run.
		fadeOutRunnable = new Runnable() {
			@Override
			public void run() {
				if (RewardedAdButton.this.fadeOutAction == null) {
					RewardedAdButton.this.fadeOutAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
				} else {
					// restart() resets an action's progress so it can run again, and end and
					// duration are assigned again below either way.
					RewardedAdButton.this.fadeOutAction.restart();
				}

				RewardedAdButton.this.fadeOutAction.end = 0.0f;
				RewardedAdButton.this.fadeOutAction.duration = 0.2f;
				if (RewardedAdButton.this.removeAction == null) {
					RewardedAdButton.this.removeAction = new RunnableAction();
				} else {
					RewardedAdButton.this.removeAction.restart();
				}

				// removeRunnable is assigned in the constructor after this runnable is created,
				// which works because it is read only when fadeOutRunnable runs.
				RewardedAdButton.this.removeAction.runnable = RewardedAdButton.this.removeRunnable;
				if (RewardedAdButton.this.fadeOutSequence == null) {
					RewardedAdButton.this.fadeOutSequence = new SequenceAction();
				} else {
					RewardedAdButton.this.fadeOutSequence.restart();
				}

				// fadeOutAction (end 0, duration 0.2) runs first. Only then does removeRunnable call
				// remove() on the whole button, not just backdrop.
				RewardedAdButton.this.fadeOutSequence.addAction(RewardedAdButton.this.fadeOutAction);
				RewardedAdButton.this.fadeOutSequence.addAction(RewardedAdButton.this.removeAction);
				RewardedAdButton.this.backdrop.addAction(RewardedAdButton.this.fadeOutSequence);
			}
		};
		removeRunnable = new Runnable() {
			@Override
			public void run() {
				RewardedAdButton.this.remove();
			}
		};
		com.badlogic.gdx.utils.viewport.ScreenViewport viewport = screen.uiStage.viewport;
		// Sized to the viewport, so backdrop covers the whole screen.
		this.setSize(viewport.worldWidth, viewport.worldHeight);
		this.backdrop = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.patch("backdrop"));
		// This must come after the group's setSize, since it copies the group's width and height.
		this.backdrop.setSize(this.width, this.height);
		// Opaque black.
		this.backdrop.color.r = 0.0f;
		this.backdrop.color.g = 0.0f;
		this.backdrop.color.b = 0.0f;
		this.backdrop.color.a = 1.0f;
		this.backdrop.color.clamp();
		this.addActor(this.backdrop);
		// iconGroup is added after backdrop, so it is drawn on top of it.
		this.addActor(this.iconGroup);
		com.badlogic.gdx.scenes.scene2d.ui.Image coinImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.find("coin_region"));
		coinImage.scaleX = 0.7f;
		coinImage.scaleY = 0.7f;
		this.iconGroup.addActor(coinImage);
		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(screen.game.assets.get(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.rowAltColor);
		// The amount text is rewarded_ad_amount formatted with the number 10.
		com.badlogic.gdx.scenes.scene2d.ui.Label amountLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(GameUtils.formatText("rewarded_ad_amount", 10), style);
		// 8 is Align.left for both the text and its lines, and origin 12 is Align.left plus
		// Align.bottom.
		amountLabel.setAlignment(8, 8);
		amountLabel.setOrigin(12);
		this.iconGroup.addActor(amountLabel);
		// Height is the coin's scaled height, but width adds the coin's unscaled width to the
		// label's width.
		this.iconGroup.setHeight(coinImage.height * coinImage.scaleY);
		this.iconGroup.setWidth(coinImage.width + amountLabel.width);
		// The label gets 57% of the vertical slack between the group's height and the label's height.
		amountLabel.setY((this.iconGroup.height - amountLabel.getPrefHeight()) * 0.57f);
		// With coin width 100 and scale 0.7, the label starts 91 past the coin's x.
		amountLabel.setX(coinImage.width * 1.3f * coinImage.scaleX + coinImage.x);
	}

	public com.badlogic.gdx.scenes.scene2d.Group iconGroup;
	public Runnable fadeOutRunnable;
	public com.badlogic.gdx.scenes.scene2d.ui.Image backdrop;
	/**
	 * fadeOutAction, removeAction and fadeOutSequence start null and are filled in by the first
	 * run of fadeOutRunnable.
	 */
	public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeOutAction;
	public RunnableAction removeAction;
	public SequenceAction fadeOutSequence;
	public Runnable removeRunnable;
	public com.badlogic.gdx.scenes.scene2d.actions.DelayAction waitAction;
	public MoveToAction riseAction;
	public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction iconFadeAction;
	public RunnableAction closeAction;
	public SequenceAction sequenceAction;
}
