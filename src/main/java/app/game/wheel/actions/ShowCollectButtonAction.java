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
		// just set its visible flag.
		if (dialog.collectLabel == null) {
			com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
			labelStyle.fontColor = ThemeColors.footerColor;
			labelStyle.font = dialog.screen.game.assets.get(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
			dialog.collectLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(GameUtils.translate("tap_to_collect"), labelStyle);

			dialog.collectGroup = new com.badlogic.gdx.scenes.scene2d.Group();
			dialog.collectGroup.addActor(dialog.collectLabel);
			// collectGroup takes the label's width and height, so centring within wheelGroup uses the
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
		dialog.stage.root.touchable = Touchable.enabled;
	}

	public final LuckyWheelDialog dialog;

	public ShowCollectButtonAction(LuckyWheelDialog dialog) {
		this.dialog = dialog;
	}
}
