package app.scene.reward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;
import b.b.a.u.a.k.s;

public class RemoveAdsScene extends Popup
{
	public boolean adsRemoved;

	public RemoveAdsScene(float w, float h, GameScreen gameScreen)
	{
		super(w, h, gameScreen);
		panel.b0(w*0.7f, h * 0.6f);
		addHeaderIcon();

		setMessage(GameUtils.translate("remove_ads"));
		addActionButton();
        actionButton.A(new b.b.a.u.a.l.d_2()
        {
			@Override
			public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor)
			{
                i_3.l.o = Touchable.disabled;
				dismiss();
			}
        });

		b.b.a.u.a.k.i.a_2 descStyle = new b.b.a.u.a.k.i.a_2(gameScreen.game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class), ThemeColors.successColor);
		b.b.a.u.a.k.i desc = new b.b.a.u.a.k.i(GameUtils.translate("remove_ads_desc"), descStyle);
		desc.l0(1, 1);
		desc.L = true;
		desc.g();
		desc.d0(panel.t*0.8f);

		if (desc.t > panel.t*0.8f)
			desc.m0((panel.t*0.8f)/desc.t);

		b.a.b.a.LayoutHelper.alignX(panel.t, desc.t, 0.5F, desc);
		desc.f0((panel.u*0.6f));
		panel.j0(desc);

		s.a_2 buttonStyle = new s.a_2();
        buttonStyle.e = gameScreen.game.assets.b(AssetPaths.fontMain, b.b.a.q.q.c_2.class);
        buttonStyle.f = ThemeColors.gridLineColor;
        buttonStyle.a = new b.b.a.u.a.l.j(GameUtils.buttonUp);
        buttonStyle.b = new b.b.a.u.a.l.j(GameUtils.buttonDown);

        final s buyButton = new s(GameUtils.translate("buy"), buttonStyle);
		buyButton.C0.m0(1);
		buyButton.d0(panel.t * 0.7f);
		buyButton.e0((panel.t - buyButton.t)*0.5f);
		buyButton.f0(u*0.03f);
		panel.j0(buyButton);

        buyButton.A(new b.b.a.u.a.l.d_2()
        {
			@Override
			public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor)
			{
				adsRemoved = true;
                i_3.l.o = Touchable.disabled;
				dismiss();
			}
        });

		b.b.a.u.a.k.f_2 priceTag = new b.b.a.u.a.k.f_2(AssetRegistry.find("price_tag"));
		b.b.a.u.a.k.i.a_2 priceStyle = new b.b.a.u.a.k.i.a_2();
		priceStyle.b = ThemeColors.gridColor;
		priceStyle.a = gameScreen.game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class);

		b.b.a.u.a.k.i priceLabel = new b.b.a.u.a.k.i(gameScreen.game.purchases.priceText(), priceStyle);
		priceLabel.l0(1, 1);
		if (priceLabel.i() > priceTag.t*0.52f)
			priceLabel.m0((priceTag.t*0.52f)/priceLabel.i());
		panel.j0(priceLabel);

		b.b.a.u.a.e_2 priceGroup = new b.b.a.u.a.e_2();
		priceGroup.b0(priceTag.t, priceTag.u);
		priceGroup.X(1);
		b.a.b.a.LayoutHelper.alignX(panel.t, priceGroup.t, 0.5F, priceGroup);
		priceGroup.f0(panel.u*0.3f);
		panel.j0(priceGroup);

		priceGroup.j0(priceTag);
		priceGroup.j0(priceLabel);

		// price sits right of the tag's left part
		priceLabel.e0((priceTag.t*0.298f
				+ (priceTag.t - priceTag.t*0.298f - priceLabel.t)*0.4f));
		priceLabel.f0((priceTag.u - priceLabel.u)*0.5f);
	}

	@Override
	public void onClosed()
	{
		super.onClosed();
		i_3.l.o = Touchable.enabled;
		T();
		if (adsRemoved) {
			screen.purchaseListener.onPurchase(null, null);
		}
	}

	@Override
	public void show()
	{
		super.show();
		adsRemoved = false;
	}

	@Override
	public void onEntered()
	{
		i_3.l.o = Touchable.enabled;
	}
}
