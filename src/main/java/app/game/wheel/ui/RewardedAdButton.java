package app.game.wheel.ui;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;
import b.b.a.u.a.j.h_2;
import b.b.a.u.a.j.n;
import b.b.a.u.a.j.p;

public class RewardedAdButton extends b.b.a.u.a.e_2 {
	public RewardedAdButton(GameScreen screen) {
		iconGroup = new b.b.a.u.a.e_2();
		// Reuses the three action objects, resetting them with e() instead of allocating new ones
		// on each run.
		fadeOutRunnable = new Runnable() {
			@Override
			public void run() {
				if (RewardedAdButton.this.fadeOutAction == null) {
					RewardedAdButton.this.fadeOutAction = new b.b.a.u.a.j.a_2();
				} else {
					RewardedAdButton.this.fadeOutAction.e();
				}

				RewardedAdButton.this.fadeOutAction.r = 0.0f;
				RewardedAdButton.this.fadeOutAction.l = 0.2f;
				if (RewardedAdButton.this.removeAction == null) {
					RewardedAdButton.this.removeAction = new n();
				} else {
					RewardedAdButton.this.removeAction.e();
				}

				RewardedAdButton.this.removeAction.l = RewardedAdButton.this.removeRunnable;
				if (RewardedAdButton.this.fadeOutSequence == null) {
					RewardedAdButton.this.fadeOutSequence = new p();
				} else {
					RewardedAdButton.this.fadeOutSequence.e();
				}

				// fadeOutAction (r 0, l 0.2) runs first. Only then does removeRunnable call T() on
				// the whole button, not just backdrop.
				RewardedAdButton.this.fadeOutSequence.f(RewardedAdButton.this.fadeOutAction);
				RewardedAdButton.this.fadeOutSequence.f(RewardedAdButton.this.removeAction);
				RewardedAdButton.this.backdrop.z(RewardedAdButton.this.fadeOutSequence);
			}
		};
		removeRunnable = new Runnable() {
			@Override
			public void run() {
				RewardedAdButton.this.T();
			}
		};
		b.b.a.v.p0.a_2 viewport = screen.uiStage.i_3;
		// Sized to the viewport, so backdrop covers the whole screen.
		this.b0(viewport.b_4, viewport.c);
		this.backdrop = new b.b.a.u.a.k.f_2(GameUtils.patch("backdrop"));
		this.backdrop.b0(this.t, this.u);
		// A components a, b_4, c, d are red, green, blue and alpha, so this is opaque black.
		this.backdrop.A.a = 0.0f;
		this.backdrop.A.b_4 = 0.0f;
		this.backdrop.A.c = 0.0f;
		this.backdrop.A.d = 1.0f;
		this.backdrop.A.a();
		this.j0(this.backdrop);
		this.j0(this.iconGroup);
		b.b.a.u.a.k.f_2 coinImage = new b.b.a.u.a.k.f_2(AssetRegistry.find("coin_region"));
		coinImage.x_2 = 0.7f;
		coinImage.y_2 = 0.7f;
		this.iconGroup.j0(coinImage);
		b.b.a.u.a.k.i.a_2 style = new b.b.a.u.a.k.i.a_2(screen.game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class), ThemeColors.rowAltColor);
		b.b.a.u.a.k.i amountLabel = new b.b.a.u.a.k.i(GameUtils.formatText("rewarded_ad_amount", 10), style);
		amountLabel.l0(8, 8);
		amountLabel.X(12);
		this.iconGroup.j0(amountLabel);
		this.iconGroup.W(coinImage.u * coinImage.y_2);
		this.iconGroup.d0(coinImage.t + amountLabel.t);
		// The label gets 57% of the vertical slack between the group's u and the label's height.
		amountLabel.f0((this.iconGroup.u - amountLabel.o()) * 0.57f);
		// With coin t 100 and scale 0.7, the label starts 91 past the coin's x.
		amountLabel.e0(coinImage.t * 1.3f * coinImage.x_2 + coinImage.r_2);
	}

	public b.b.a.u.a.e_2 iconGroup;
	public Runnable fadeOutRunnable;
	public b.b.a.u.a.k.f_2 backdrop;
	public b.b.a.u.a.j.a_2 fadeOutAction;
	public n removeAction;
	public p fadeOutSequence;
	public Runnable removeRunnable;
	public b.b.a.u.a.j.c_2 waitAction;
	public h_2 riseAction;
	public b.b.a.u.a.j.a_2 iconFadeAction;
	public n closeAction;
	public p sequenceAction;
}
