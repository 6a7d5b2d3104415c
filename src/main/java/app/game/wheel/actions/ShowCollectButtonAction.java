package app.game.wheel.actions;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.GameUtils;
import b.a.b.a.LayoutHelper;

/**
 * Shows the tap-to-collect prompt and leaves input enabled.
 */
public class ShowCollectButtonAction implements Runnable {
	@Override
	public void run() {
		// The label and overlay are built only on the first run. Later runs reuse spinLabel and
		// just set its p flag.
		if (game.spinLabel == null) {
			b.b.a.u.a.k.i.a_2 labelStyle = new b.b.a.u.a.k.i.a_2();
			labelStyle.b = ThemeColors.footerColor;
			labelStyle.a = game.screen.game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class);
			game.spinLabel = new b.b.a.u.a.k.i(GameUtils.translate("tap_to_collect"), labelStyle);

			game.overlayGroup = new b.b.a.u.a.e_2();
			game.overlayGroup.j0(game.spinLabel);
			// overlayGroup takes the label's t and u, so centring within wheelGroup uses the
			// label's measure.
			game.overlayGroup.b0(game.spinLabel.t, game.spinLabel.u);
			game.overlayGroup.X(1);

			LayoutHelper.alignX(game.wheelGroup.t, game.overlayGroup.t, 0.5f, game.overlayGroup);
			game.overlayGroup.f0(game.wheelGroup.u * 0.25f);
			game.wheelGroup.j0(game.overlayGroup);
			GameUtils.runPulseAnimation(game.overlayGroup);
		} else {
			game.spinLabel.p = true;
		}

		// The listener is attached on every run, whichever branch ran.
		game.wheelGroup.A(game.wheelListener);
		game.i_3.l.o = b.b.a.u.a.i.enabled;
	}

	public final LuckyWheelDialog game;

	public ShowCollectButtonAction(LuckyWheelDialog game) {
		this.game = game;
	}
}
