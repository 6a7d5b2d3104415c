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
		rowHeight = AssetRegistry.find("row_icon").o*1.4f;
		panel.b0(w*0.8f, rowHeight*4);
		addHeaderIcon();

		rowLabelStyle = new b.b.a.u.a.k.i.a_2(gameScreen.game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class), ThemeColors.successColor);

		setMessage(GameUtils.translate("how_to_play"));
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

	}

	@Override
	public void onClosed()
	{
		super.onClosed();
		i_3.l.o = Touchable.enabled;
		T(); p = false;
	}

	public final b.b.a.u.a.e_2 buildEntryRow(float h, b.b.a.q.q.m.b_2 imageRegion,
							  String text)
	{
        b.b.a.u.a.e_2 group = new b.b.a.u.a.e_2();
        group.b0(panel.t, h);
		float margin = panel.t*0.05f;

		b.b.a.u.a.k.f_2 image = new b.b.a.u.a.k.f_2(imageRegion);
		image.e0(margin);
		image.f0((h - image.u)*0.5f);
		group.j0(image);

		b.b.a.u.a.k.i label = new b.b.a.u.a.k.i(text, rowLabelStyle);
		label.L = true;
		label.g();
		label.d0(group.t - image.t - margin*4);
		label.l0(12, 12);
		label.e0(image.r_2 + image.t + margin);
		label.f0((group.u - label.o())*0.5f);
		group.j0(label);

		group.X(1);
        return group;
    }
}
