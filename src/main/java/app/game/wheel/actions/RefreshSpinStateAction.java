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
import b.b.a.u.a.k.s;
import a.d.a.ActorFactory;
import b.a.b.a.LayoutHelper;

/**
 * Hides all sparkles, rays and labels, then rebuilds the controls from spinsLeft. A negative
 * spinsLeft matches neither branch, so nothing beyond the reset happens.
 */
public class RefreshSpinStateAction implements Runnable {
	@Override
	public void run() {
		dialog.particles.active = false;
		for (SpinningBadge sparkle : dialog.sparkleList) {
			sparkle.active = false;
			sparkle.B();
			sparkle.p = false;
		}

		for (b.b.a.u.a.k.f_2 ray : dialog.rayList) {
			ray.B();
			ray.p = false;
		}

		if (dialog.collectLabel != null) {
			dialog.collectLabel.B();
			dialog.collectLabel.p = false;
		}

		dialog.pointerImage.p = false;
		dialog.prizeLabel.p = false;
		dialog.glowImage.p = false;
		dialog.actionButton.z0 = false;
		if (dialog.spinsLeft > 0) {
			ColorPalette particles = dialog.particles;
			Particle[] segments = particles.segments;
			int count = segments.length;

			// Every palette segment is applied again on each refresh, not only the ones that
			// changed.
			for (int index = 0; index < count; ++index) {
				particles.initParticle(segments[index]);
			}

			// The icon is created at most once. If videoAds is null or not enabled, creation is
			// retried on the next refresh.
			if (dialog.spinButtonIcon == null) {
				Updatable videoAds = dialog.screen.game.ads;
				if (videoAds != null && videoAds.isEnabled()) {
					dialog.spinButtonIcon = new b.b.a.u.a.k.f_2(AssetRegistry.find("spin_button_icon"));
					dialog.spinButtonIcon.x_2 = dialog.spinButtonIcon.y_2 = 0.9f;
					dialog.spinButtonIcon.e0(dialog.spinButton.t * 0.1f);
					dialog.spinButtonIcon.f0((dialog.spinButton.u - dialog.spinButtonIcon.u) * 0.5f);
					dialog.spinButton.j0(dialog.spinButtonIcon);
				}
			}

			s spinButton = dialog.spinButton;
			// The builder's leading space comes before the translated text, so the label reads " "
			// plus "spin_again" formatted with the count.
			String spinText = LayoutHelper.newBuilder(" ").append(GameUtils.formatText("spin_again", Integer.valueOf(dialog.spinsLeft))).toString();
			spinButton.C0.o0(spinText);
			dialog.spinButton.z0 = false;
		}

		// Out of spins: the wheel and spin button are hidden, and prizeLabel is moved to the panel
		// with the spin-tomorrow text and style.
		if (dialog.spinsLeft == 0) {
			dialog.wheel.p = false;
			dialog.spinButton.p = false;
			dialog.prizeLabel.T();
			dialog.prizeLabelStyle.c = null;
			dialog.panel.j0(dialog.prizeLabel);
			b.b.a.u.a.k.i.a_2 labelStyle = new b.b.a.u.a.k.i.a_2();
			labelStyle.a = dialog.screen.game.assets.b(AssetPaths.fontMain, b.b.a.q.q.c_2.class);
			labelStyle.b = ThemeColors.menuSelectedColor;
			dialog.prizeLabel.n0(labelStyle);
			dialog.prizeLabel.o0(GameUtils.translate("spin_tomorrow"));
			dialog.prizeLabel.d0(dialog.panel.t * 0.8f);
			dialog.prizeLabel.L = true;
			dialog.prizeLabel.g();
			dialog.prizeLabel.l0(1, 1);
			LayoutHelper.alignX(dialog.panel.t, dialog.prizeLabel.t, 0.5f, dialog.prizeLabel);
			dialog.prizeLabel.f0((dialog.panel.u - dialog.prizeLabel.u) * 0.5f);
			// Alpha is zeroed first so the 0.3 s fade-in starts from fully transparent.
			dialog.prizeLabel.A.d = 0.0f;
			dialog.prizeLabel.p = true;
			dialog.prizeLabel.z(ActorFactory.fadeIn(0.3f));
		}

		dialog.wheelGroup.p = false;
		dialog.i_3.l.o = Touchable.enabled;
	}

	public final LuckyWheelDialog dialog;

	public RefreshSpinStateAction(LuckyWheelDialog dialog) {
		this.dialog = dialog;
	}
}
