/*
 * Shows a how-to-play popup whose panel is four rows tall, with each row's height taken from the
 * "row_icon" atlas region. The constructor builds the panel, header, title and a close button.
 * buildEntryRow lays out one icon-and-text row at the panel's width and uses rowLabelStyle, so it
 * must run after the constructor has set that style. Pressing close blocks stage input and
 * dismisses; onClosed restores input and detaches the popup.
 */
package app.scene.reward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;

public class HowToPlayScene extends Popup
{
	public com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle rowLabelStyle;
	public float rowHeight;

	public HowToPlayScene(float w, float h, GameScreen gameScreen)
	{
		super(w, h, gameScreen);
		// Row height is the icon's packed height plus 40%, e.g. a 50 px icon gives 70 px rows and
		// a 280 px panel.
		rowHeight = AssetRegistry.find("row_icon").packedHeight*1.4f;
		panel.setSize(w*0.8f, rowHeight*4);
		addHeaderIcon();

		rowLabelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(gameScreen.game.assets.get(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.successColor);

		setMessage(GameUtils.translate("how_to_play"));
		addActionButton();
        actionButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener()
        {
			@Override
			public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor)
			{
                // Input stays off while the popup dismisses and is turned back on in onClosed.
                stage.root.touchable = Touchable.disabled;
				dismiss();
			}
        });

	}

	@Override
	public void onClosed()
	{
		super.onClosed();
		stage.root.touchable = Touchable.enabled;
		remove(); visible = false;
	}

	public final com.badlogic.gdx.scenes.scene2d.Group buildEntryRow(float h, com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion imageRegion,
							  String text)
	{
        com.badlogic.gdx.scenes.scene2d.Group group = new com.badlogic.gdx.scenes.scene2d.Group();
        group.setSize(panel.width, h);
		// A 5% side margin: for a 400 px panel it is 20 px, the label then gets 400 - icon width -
		// 80 px (270 px with a 50 px icon) and starts at x = 20 + 50 + 20 = 90.
		float margin = panel.width*0.05f;

		com.badlogic.gdx.scenes.scene2d.ui.Image image = new com.badlogic.gdx.scenes.scene2d.ui.Image(imageRegion);
		image.setX(margin);
		image.setY((h - image.height)*0.5f);
		group.addActor(image);

		com.badlogic.gdx.scenes.scene2d.ui.Label label = new com.badlogic.gdx.scenes.scene2d.ui.Label(text, rowLabelStyle);
		label.wrap = true;
		label.invalidateHierarchy();
		label.setWidth(group.width - image.width - margin*4);
		// Align 12 is bottom|left, so wrapped lines are left-aligned.
		label.setAlignment(12, 12);
		label.setX(image.x + image.width + margin);
		// Centres the text vertically from its preferred height, which reflects the wrapped lines
		// at the width just set.
		label.setY((group.height - label.getPrefHeight())*0.5f);
		group.addActor(label);

		group.setOrigin(1);
        return group;
    }
}
