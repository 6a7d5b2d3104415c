package app.game.wheel.actions;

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
		game.particles.active = false;
		for (SpinningBadge sparkle : game.sparkleList) {
			sparkle.active = false;
			sparkle.B();
			sparkle.p = false;
		}

		for (b.b.a.u.a.k.f_2 ray : game.rayList) {
			ray.B();
			ray.p = false;
		}

		if (game.spinLabel != null) {
			game.spinLabel.B();
			game.spinLabel.p = false;
		}

		game.pointerImage.p = false;
		game.hintLabel.p = false;
		game.glowImage.p = false;
		game.actionButton.z0 = false;
		if (game.spinsLeft > 0) {
			ColorPalette particles = game.particles;
			Particle[] segments = particles.segments;
			int count = segments.length;

			// Every palette segment is applied again on each refresh, not only the ones that
			// changed.
			for (int index = 0; index < count; ++index) {
				particles.initParticle(segments[index]);
			}

			// The icon is created at most once. If the loader is null or not enabled, creation is
			// retried on the next refresh.
			if (game.closeButton == null) {
				Updatable loader = game.screen.game.ads;
				if (loader != null && loader.isEnabled()) {
					game.closeButton = new b.b.a.u.a.k.f_2(AssetRegistry.find("spin_button_icon"));
					game.closeButton.x_2 = game.closeButton.y_2 = 0.9f;
					game.closeButton.e0(game.spinButton.t * 0.1f);
					game.closeButton.f0((game.spinButton.u - game.closeButton.u) * 0.5f);
					game.spinButton.j0(game.closeButton);
				}
			}

			s spinButton = game.spinButton;
			// The builder's leading space comes before the translated text, so the label reads " "
			// plus "spin_again" formatted with the count.
			String spinText = LayoutHelper.newBuilder(" ").append(GameUtils.formatText("spin_again", Integer.valueOf(game.spinsLeft))).toString();
			spinButton.C0.o0(spinText);
			game.spinButton.z0 = false;
		}

		// Out of spins: the wheel and spin button are hidden, and hintLabel is moved to the panel
		// with the spin-tomorrow text and style.
		if (game.spinsLeft == 0) {
			game.wheel.p = false;
			game.spinButton.p = false;
			game.hintLabel.T();
			game.labelStyle3.c = null;
			game.panel.j0(game.hintLabel);
			b.b.a.u.a.k.i.a_2 labelStyle = new b.b.a.u.a.k.i.a_2();
			labelStyle.a = game.screen.game.assets.b(AssetPaths.fontMain, b.b.a.q.q.c_2.class);
			labelStyle.b = ThemeColors.menuSelectedColor;
			game.hintLabel.n0(labelStyle);
			game.hintLabel.o0(GameUtils.translate("spin_tomorrow"));
			game.hintLabel.d0(game.panel.t * 0.8f);
			game.hintLabel.L = true;
			game.hintLabel.g();
			game.hintLabel.l0(1, 1);
			LayoutHelper.alignX(game.panel.t, game.hintLabel.t, 0.5f, game.hintLabel);
			game.hintLabel.f0((game.panel.u - game.hintLabel.u) * 0.5f);
			// Alpha is zeroed first so the 0.3 s fade-in starts from fully transparent.
			game.hintLabel.A.d = 0.0f;
			game.hintLabel.p = true;
			game.hintLabel.z(ActorFactory.fadeIn(0.3f));
		}

		game.wheelGroup.p = false;
		game.i_3.l.o = b.b.a.u.a.i.enabled;
	}

	public final LuckyWheelDialog game;

	public RefreshSpinStateAction(LuckyWheelDialog game) {
		this.game = game;
	}
}
