/*
 * Resets the lucky wheel dialog once a spin is over. It stops the particle effect, clears and
 * hides the sparkles, rays and collect label, hides the pointer, prize label and glow, and enables
 * actionButton. With spins left, it re-initialises every particle segment, updates the spin button
 * and enables it. With spinsLeft at 0, the wheel and spin button give way to a fading-in
 * spin-tomorrow message, and a negative count takes neither branch. In every case it ends by
 * hiding wheelGroup and letting the whole stage take touch input again.
 */
package app.game.wheel.actions;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.asset.Updatable;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.scene.SpinningBadge;
import game.effect.ColorPalette;
import game.effect.Particle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import a.d.a.ActorFactory;
import b.a.b.a.LayoutHelper;

public class RefreshSpinStateAction implements Runnable {
	@Override
	public void run() {
		dialog.particles.active = false;
		// clearActions stops any animation still running on each sparkle before it is hidden.
		for (SpinningBadge sparkle : dialog.sparkleList) {
			sparkle.active = false;
			sparkle.clearActions();
			sparkle.visible = false;
		}

		for (com.badlogic.gdx.scenes.scene2d.ui.Image ray : dialog.rayList) {
			ray.clearActions();
			ray.visible = false;
		}

		// collectLabel stays null until the collect prompt has been built, so this step is skipped
		// before then.
		if (dialog.collectLabel != null) {
			dialog.collectLabel.clearActions();
			dialog.collectLabel.visible = false;
		}

		dialog.pointerImage.visible = false;
		dialog.prizeLabel.visible = false;
		dialog.glowImage.visible = false;
		dialog.actionButton.isDisabled = false;
		if (dialog.spinsLeft > 0) {
			ColorPalette particles = dialog.particles;
			Particle[] segments = particles.segments;
			int count = segments.length;

			for (int index = 0; index < count; ++index) {
				particles.initParticle(segments[index]);
			}

			// The icon is created at most once. If videoAds is null or not enabled, creation is
			// retried on the next refresh.
			if (dialog.spinButtonIcon == null) {
				Updatable videoAds = dialog.screen.game.ads;
				if (videoAds != null && videoAds.isEnabled()) {
					dialog.spinButtonIcon = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.find("spin_button_icon"));
					dialog.spinButtonIcon.scaleX = dialog.spinButtonIcon.scaleY = 0.9f;
					// The icon sits 10% of the button's width from its left edge, and its vertical
					// centring uses its unscaled height.
					dialog.spinButtonIcon.setX(dialog.spinButton.width * 0.1f);
					dialog.spinButtonIcon.setY((dialog.spinButton.height - dialog.spinButtonIcon.height) * 0.5f);
					dialog.spinButton.addActor(dialog.spinButtonIcon);
				}
			}

			TextButton spinButton = dialog.spinButton;
			// The label text is a single space followed by the spin_again text formatted with
			// spinsLeft.
			String spinText = LayoutHelper.newBuilder(" ").append(GameUtils.formatText("spin_again", Integer.valueOf(dialog.spinsLeft))).toString();
			spinButton.label.setText(spinText);
			dialog.spinButton.isDisabled = false;
		}

		// Out of spins: the wheel and spin button are hidden, and prizeLabel is moved to the panel
		// with the spin-tomorrow text and style.
		if (dialog.spinsLeft == 0) {
			dialog.wheel.visible = false;
			dialog.spinButton.visible = false;
			dialog.prizeLabel.remove();
			dialog.prizeLabelStyle.background = null;
			dialog.panel.addActor(dialog.prizeLabel);
			com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
			labelStyle.font = dialog.screen.game.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
			labelStyle.fontColor = ThemeColors.menuSelectedColor;
			dialog.prizeLabel.setStyle(labelStyle);
			dialog.prizeLabel.setText(GameUtils.translate("spin_tomorrow"));
			// Wrap is turned on after the width is fixed at 80% of the panel, and the label is
			// then centred on panel by its width and height.
			dialog.prizeLabel.setWidth(dialog.panel.width * 0.8f);
			dialog.prizeLabel.wrap = true;
			dialog.prizeLabel.invalidateHierarchy();
			dialog.prizeLabel.setAlignment(1, 1);
			LayoutHelper.alignX(dialog.panel.width, dialog.prizeLabel.width, 0.5f, dialog.prizeLabel);
			dialog.prizeLabel.setY((dialog.panel.height - dialog.prizeLabel.height) * 0.5f);
			// Alpha starts at 0 so the 0.3 second fadeIn brings the message up from fully
			// transparent.
			dialog.prizeLabel.color.a = 0.0f;
			dialog.prizeLabel.visible = true;
			dialog.prizeLabel.addAction(ActorFactory.fadeIn(0.3f));
		}

		dialog.wheelGroup.visible = false;
		dialog.stage.root.touchable = Touchable.enabled;
	}

	public final LuckyWheelDialog dialog;

	public RefreshSpinStateAction(LuckyWheelDialog dialog) {
		this.dialog = dialog;
	}
}
