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
			labelStyle.fontColor = ThemeColors.footerColor;
			labelStyle.font = dialog.screen.game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class);
			dialog.collectLabel = new b.b.a.u.a.k.i(GameUtils.translate("tap_to_collect"), labelStyle);

			dialog.collectGroup = new b.b.a.u.a.e_2();
			dialog.collectGroup.addActor(dialog.collectLabel);
			// collectGroup takes the label's t and u, so centring within wheelGroup uses the
			// label's measure.
			dialog.collectGroup.setSize(dialog.collectLabel.width, dialog.collectLabel.height);
			dialog.collectGroup.setOrigin(1);

			LayoutHelper.alignX(dialog.wheelGroup.width, dialog.collectGroup.width, 0.5f, dialog.collectGroup);
			dialog.collectGroup.setY(dialog.wheelGroup.height * 0.25f);
			dialog.wheelGroup.addActor(dialog.collectGroup);
			GameUtils.runPulseAnimation(dialog.collectGroup);
		} else {
			dialog.collectLabel.visible = true;
		}

		// The listener is attached on every run, whichever branch ran.
		dialog.wheelGroup.addListener(dialog.wheelListener);
		dialog.i_3.root.touchable = Touchable.enabled;
	}

	public final LuckyWheelDialog dialog;

	public ShowCollectButtonAction(LuckyWheelDialog dialog) {
		this.dialog = dialog;
	}
}
