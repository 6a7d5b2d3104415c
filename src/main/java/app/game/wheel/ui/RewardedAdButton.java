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
		buildEntranceSequence = new Runnable() {
			@Override
			public void run() {
				if (RewardedAdButton.this.fadeOutAction == null) {
					RewardedAdButton.this.fadeOutAction = new b.b.a.u.a.j.a_2();
				} else {
					RewardedAdButton.this.fadeOutAction.e();
				}

				RewardedAdButton.this.fadeOutAction.r = 0.0f;
				RewardedAdButton.this.fadeOutAction.l = 0.2f;
				if (RewardedAdButton.this.moveBackAction == null) {
					RewardedAdButton.this.moveBackAction = new n();
				} else {
					RewardedAdButton.this.moveBackAction.e();
				}

				RewardedAdButton.this.moveBackAction.l = RewardedAdButton.this.removeRunnable;
				if (RewardedAdButton.this.entranceSequence == null) {
					RewardedAdButton.this.entranceSequence = new p();
				} else {
					RewardedAdButton.this.entranceSequence.e();
				}

				// fadeOutAction (r 0, l 0.2) runs first. Only then does removeRunnable call T() on
				// the whole button, not just titleImage.
				RewardedAdButton.this.entranceSequence.f(RewardedAdButton.this.fadeOutAction);
				RewardedAdButton.this.entranceSequence.f(RewardedAdButton.this.moveBackAction);
				RewardedAdButton.this.titleImage.z(RewardedAdButton.this.entranceSequence);
			}
		};
		removeRunnable = new Runnable() {
			@Override
			public void run() {
				RewardedAdButton.this.T();
			}
		};
		b.b.a.v.p0.a_2 viewport = screen.uiStage.i_3;
		// Sized to the viewport, so titleImage covers the whole screen.
		this.b0(viewport.b_4, viewport.c);
		this.titleImage = new b.b.a.u.a.k.f_2(GameUtils.patch("backdrop"));
		this.titleImage.b0(this.t, this.u);
		// A components a, b_4, c, d are red, green, blue and alpha, so this is opaque black.
		this.titleImage.A.a = 0.0f;
		this.titleImage.A.b_4 = 0.0f;
		this.titleImage.A.c = 0.0f;
		this.titleImage.A.d = 1.0f;
		this.titleImage.A.a();
		this.j0(this.titleImage);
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
	public Runnable buildEntranceSequence;
	public b.b.a.u.a.k.f_2 titleImage;
	public b.b.a.u.a.j.a_2 fadeOutAction;
	public n moveBackAction;
	public p entranceSequence;
	public Runnable removeRunnable;
	public b.b.a.u.a.j.c_2 hideAction;
	public h_2 showAction;
	public b.b.a.u.a.j.a_2 pulseAction;
	public n moveAction;
	public p sequenceAction;
}
