/*
 * Shows a popup that offers to remove ads, with a description, a buy button and a price drawn over
 * a price-tag image. The close and buy buttons both block stage input and dismiss, but only the
 * buy button sets adsRemoved. onClosed re-enables input, detaches the popup, and then calls the
 * screen's purchase listener when that flag is set. show clears the flag on every opening, so a
 * purchase from an earlier showing is not reported again.
 */
package app.scene.reward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class RemoveAdsScene extends Popup
{
	public boolean adsRemoved;

	public RemoveAdsScene(float w, float h, GameScreen gameScreen)
	{
		super(w, h, gameScreen);
		panel.setSize(w*0.7f, h * 0.6f);
		addHeaderIcon();

		setMessage(GameUtils.translate("remove_ads"));
		addActionButton();
        actionButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener()
        {
			@Override
			public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor)
			{
                stage.root.touchable = Touchable.disabled;
				dismiss();
			}
        });

		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle descStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(gameScreen.game.assets.get(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.successColor);
		com.badlogic.gdx.scenes.scene2d.ui.Label desc = new com.badlogic.gdx.scenes.scene2d.ui.Label(GameUtils.translate("remove_ads_desc"), descStyle);
		desc.setAlignment(1, 1);
		desc.wrap = true;
		desc.invalidateHierarchy();
		desc.setWidth(panel.width*0.8f);

		if (desc.width > panel.width*0.8f)
			desc.setFontScale((panel.width*0.8f)/desc.width);

		b.a.b.a.LayoutHelper.alignX(panel.width, desc.width, 0.5F, desc);
		desc.setY((panel.height*0.6f));
		panel.addActor(desc);

		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = gameScreen.game.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
        buttonStyle.fontColor = ThemeColors.gridLineColor;
        buttonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.buttonUp);
        buttonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.buttonDown);

        final TextButton buyButton = new TextButton(GameUtils.translate("buy"), buttonStyle);
		buyButton.label.setFontScale(1);
		buyButton.setWidth(panel.width * 0.7f);
		buyButton.setX((panel.width - buyButton.width)*0.5f);
		// Placed at 3% of the popup's own height, not the panel's, above the panel's bottom edge.
		buyButton.setY(height*0.03f);
		panel.addActor(buyButton);

        buyButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener()
        {
			@Override
			public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor)
			{
				adsRemoved = true;
                stage.root.touchable = Touchable.disabled;
				dismiss();
			}
        });

		com.badlogic.gdx.scenes.scene2d.ui.Image priceTag = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.find("price_tag"));
		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle priceStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
		priceStyle.fontColor = ThemeColors.gridColor;
		priceStyle.font = gameScreen.game.assets.get(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class);

		// The price text is read once, at construction, so it stays fixed for the life of this
		// popup.
		com.badlogic.gdx.scenes.scene2d.ui.Label priceLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(gameScreen.game.purchases.priceText(), priceStyle);
		priceLabel.setAlignment(1, 1);
		// The price may take at most 52% of the tag width; e.g. a 200 px tag allows 104 px, so a
		// 130 px price is scaled by 104/130 = 0.8.
		if (priceLabel.getPrefWidth() > priceTag.width*0.52f)
			priceLabel.setFontScale((priceTag.width*0.52f)/priceLabel.getPrefWidth());
		// Added to the panel here, but the addActor call on priceGroup below moves it there, since
		// a scene2d actor has only one parent.
		panel.addActor(priceLabel);

		com.badlogic.gdx.scenes.scene2d.Group priceGroup = new com.badlogic.gdx.scenes.scene2d.Group();
		priceGroup.setSize(priceTag.width, priceTag.height);
		priceGroup.setOrigin(1);
		b.a.b.a.LayoutHelper.alignX(panel.width, priceGroup.width, 0.5F, priceGroup);
		priceGroup.setY(panel.height*0.3f);
		panel.addActor(priceGroup);

		// The tag is added before the label so that the price draws on top of it.
		priceGroup.addActor(priceTag);
		// With a 200 px tag and an 80 px wide label, the x set below is 59.6 + (200 - 59.6 - 80) *
		// 0.4 = 83.76, i.e. 40% of the way into the space right of the tag's left part.
		priceGroup.addActor(priceLabel);

		// price sits right of the tag's left part
		priceLabel.setX((priceTag.width*0.298f
				+ (priceTag.width - priceTag.width*0.298f - priceLabel.width)*0.4f));
		priceLabel.setY((priceTag.height - priceLabel.height)*0.5f);
	}

	@Override
	public void onClosed()
	{
		super.onClosed();
		stage.root.touchable = Touchable.enabled;
		remove();
		if (adsRemoved) {
			// Called with two nulls after input is restored and the popup removed, and only when
			// the buy button closed the popup.
			screen.purchaseListener.onPurchase(null, null);
		}
	}

	@Override
	public void show()
	{
		super.show();
		// Reset after super.show so that each opening starts as not bought.
		adsRemoved = false;
	}

	@Override
	public void onEntered()
	{
		// Overridden without calling super; it only turns stage input back on.
		stage.root.touchable = Touchable.enabled;
	}
}
