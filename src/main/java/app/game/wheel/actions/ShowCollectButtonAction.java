package app.game.wheel.actions;

import com.badlogic.gdx.scenes.scene2d.Touchable;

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
		// The label and its group are built only on the first run. Later runs reuse collectLabel and
		// just set its p flag.
		if (dialog.collectLabel == null) {
			b.b.a.u.a.k.i.a_2 labelStyle = new b.b.a.u.a.k.i.a_2();
			labelStyle.b = ThemeColors.footerColor;
			labelStyle.a = dialog.screen.game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class);
			dialog.collectLabel = new b.b.a.u.a.k.i(GameUtils.translate("tap_to_collect"), labelStyle);

			dialog.collectGroup = new b.b.a.u.a.e_2();
			dialog.collectGroup.j0(dialog.collectLabel);
			// collectGroup takes the label's t and u, so centring within wheelGroup uses the
			// label's measure.
			dialog.collectGroup.b0(dialog.collectLabel.t, dialog.collectLabel.u);
			dialog.collectGroup.X(1);

			LayoutHelper.alignX(dialog.wheelGroup.t, dialog.collectGroup.t, 0.5f, dialog.collectGroup);
			dialog.collectGroup.f0(dialog.wheelGroup.u * 0.25f);
			dialog.wheelGroup.j0(dialog.collectGroup);
			GameUtils.runPulseAnimation(dialog.collectGroup);
		} else {
			dialog.collectLabel.p = true;
		}

		// The listener is attached on every run, whichever branch ran.
		dialog.wheelGroup.A(dialog.wheelListener);
		dialog.i_3.l.o = Touchable.enabled;
	}

	public final LuckyWheelDialog dialog;

	public ShowCollectButtonAction(LuckyWheelDialog dialog) {
		this.dialog = dialog;
	}
}
