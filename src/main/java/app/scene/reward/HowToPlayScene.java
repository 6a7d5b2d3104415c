package app.scene.reward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;

public class HowToPlayScene extends Popup
{
	public b.b.a.u.a.k.i.a_2 rowLabelStyle;
	public float rowHeight;

	public HowToPlayScene(float w, float h, GameScreen gameScreen)
	{
		super(w, h, gameScreen);
		rowHeight = AssetRegistry.find("row_icon").packedHeight*1.4f;
		panel.setSize(w*0.8f, rowHeight*4);
		addHeaderIcon();

		rowLabelStyle = new b.b.a.u.a.k.i.a_2(gameScreen.game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class), ThemeColors.successColor);

		setMessage(GameUtils.translate("how_to_play"));
		addActionButton();
        actionButton.addListener(new b.b.a.u.a.l.d_2()
        {
			@Override
			public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor)
			{
                i_3.root.touchable = Touchable.disabled;
				dismiss();
			}
        });

	}

	@Override
	public void onClosed()
	{
		super.onClosed();
		i_3.root.touchable = Touchable.enabled;
		remove(); visible = false;
	}

	public final b.b.a.u.a.e_2 buildEntryRow(float h, b.b.a.q.q.m.b_2 imageRegion,
							  String text)
	{
        b.b.a.u.a.e_2 group = new b.b.a.u.a.e_2();
        group.setSize(panel.width, h);
		float margin = panel.width*0.05f;

		b.b.a.u.a.k.f_2 image = new b.b.a.u.a.k.f_2(imageRegion);
		image.setX(margin);
		image.setY((h - image.height)*0.5f);
		group.addActor(image);

		b.b.a.u.a.k.i label = new b.b.a.u.a.k.i(text, rowLabelStyle);
		label.wrap = true;
		label.invalidateHierarchy();
		label.setWidth(group.width - image.width - margin*4);
		label.setAlignment(12, 12);
		label.setX(image.x + image.width + margin);
		label.setY((group.height - label.getPrefHeight())*0.5f);
		group.addActor(label);

		group.setOrigin(1);
        return group;
    }
}
