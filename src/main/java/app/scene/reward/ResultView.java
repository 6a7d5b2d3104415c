package app.scene.reward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.EnglishDictionary;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.contract.Resolved;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;
import b.b.a.u.a.j.p;
import b.b.a.v.i0;

public class ResultView extends Popup
{
	public static String[] words;

	// Group that draws its children clipped to the owner's clip bounds
	public class ClippedGroup extends b.b.a.u.a.e_2
	{
		public b.b.a.s.j clipArea = new b.b.a.s.j();

		@Override
		public void G(b.b.a.q.q.b_2 batch, float parentAlpha)
		{
			b.b.a.q.a_2 tint = A;
			((b.b.a.q.q.l) batch).o(tint.a, tint.b_4, tint.c, tint.d * parentAlpha);
			i_3.w(clipBounds, clipArea);
			batch.i();
			if (b.b.a.u.a.l.k.b(clipArea))
			{
				super.G(batch, parentAlpha);
				batch.i();
				b.b.a.u.a.l.k.a();
			}
			((b.b.a.q.q.l) batch).o(tint.a, tint.b_4, tint.c, 1);
		}
	}

	public interface ResultCallback
	{
	}

    public b.b.a.u.a.e_2 wordRow = new b.b.a.u.a.e_2();
    public int wordIndex = 0;
	public b.b.a.u.a.k.l.d_2 scrollStyle = new b.b.a.u.a.k.l.d_2();
	public b.b.a.s.j clipBounds = new b.b.a.s.j(0, 0, 0, 0);

	public b.b.a.u.a.k.i.a_2 wordStyle;
	public b.b.a.u.a.k.i.a_2 definitionStyle;
	public b.b.a.u.a.k.c_2 prevButton;
	public b.b.a.u.a.k.c_2 nextButton;
	public ClippedGroup contentPanel;
	public b.b.a.u.a.k.f_2 contentBackground;

	public ResultView(float w, float h, GameScreen gameScreen)
	{
		super(w, h, gameScreen);
		panel.b0(w*0.8f, h * 0.8f);
		addHeaderIcon();

		wordStyle = new b.b.a.u.a.k.i.a_2(gameScreen.game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class), ThemeColors.flashColor);
		definitionStyle = new b.b.a.u.a.k.i.a_2(gameScreen.game.assets.b(AssetPaths.fontMain, b.b.a.q.q.c_2.class), ThemeColors.selectionColor);

		setMessage(GameUtils.translate("dictionary"));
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
        prevButton = createArrowButton(true);
        prevButton.A(new PrevWordListener(this));
		prevButton.X(1);
		prevButton.e0(panel.t*0.02f);
		prevButton.f0((panel.u - prevButton.u)*0.5f);
		panel.j0(prevButton);
        nextButton = createArrowButton(false);
        nextButton.A(new NextWordListener(this));
		nextButton.e0(panel.t*0.98f-nextButton.t);
		nextButton.f0(prevButton.s);
		panel.j0(nextButton);

		float contentWidth = (nextButton.r_2 - prevButton.r_2)*0.8f;
		contentPanel = new ClippedGroup();
		contentPanel.b0(contentWidth, messageGroup.s - messageGroup.u);
		contentPanel.e0((panel.t - contentPanel.t)*0.5f);
		contentPanel.f0(messageGroup.u*0.5f);
		if (contentBackground == null)
		{
			contentBackground = new b.b.a.u.a.k.f_2(GameUtils.panelBackground);
			contentBackground.b0(contentPanel.t, contentPanel.u);
			contentBackground.A.e(ThemeColors.errorColor);
			contentBackground.Y(contentPanel.r_2, contentPanel.s);
			panel.j0(contentBackground);
		}
		panel.j0(contentPanel);

        prevButton.g0(contentPanel.L()+1);
        nextButton.g0(contentPanel.L()+2);

		clipBounds.i = contentPanel.r_2;
		clipBounds.j = contentPanel.s;
		clipBounds.k = contentPanel.t;
		clipBounds.l = contentPanel.u;
	}

	public final b.b.a.u.a.k.c_2 createArrowButton(boolean left)
	{
		b.b.a.u.a.l.m assetDrawable = new b.b.a.u.a.l.m(left ? AssetRegistry.arrowLeft : AssetRegistry.arrowRight);
		b.b.a.u.a.k.g_2 btn = new b.b.a.u.a.k.g_2(new b.b.a.u.a.k.g_2.a_2(null, null, null, assetDrawable, null, null));
		btn.C0.A.e(ThemeColors.glowColor);
		btn.X(1);
		return btn;
	}

	@Override
	public void onClosed()
	{
		super.onClosed();
		wordRow.o0();
		wordRow.e0(0);
		wordIndex = 0;
		i_3.l.o = Touchable.enabled;
		T(); p = false;
	}

	// Builds one page per word and looks its definition up on WordNet
	@Override
	public void onEntered()
	{
		wordRow.b0(contentPanel.t * words.length, contentPanel.u);
		float offset = 0;
		for (int i = 0; i < words.length; i++)
		{
			b.b.a.u.a.e_2 page = new b.b.a.u.a.e_2();
			page.d0(contentPanel.t); page.W(contentPanel.u);
			String word = words[i];

			b.b.a.u.a.k.f_2 img = new b.b.a.u.a.k.f_2(AssetRegistry.loading);
			b.a.b.a.LayoutHelper.alignX(page.t, img.t, 0.5F, img);
			img.f0((page.u - img.u) * 0.5f + contentPanel.s);
			img.X(1);
			img.A.e(ThemeColors.noticeColor);
			img.n_2 = "s";
			page.j0(img);
			img.z(a.d.a.b_2.l(a.d.a.b_2.y(360, 2)));

			String langCode = GameUtils.languageSettings.code;
			Resolved resolved = GameUtils.levelCache.get(langCode).resolve(langCode);
			ResultViewImpl listener = new ResultViewImpl(this, page, word);
			EnglishDictionary dictionary = (EnglishDictionary) resolved;
			dictionary.word = word;
			dictionary.callback = listener;

			i0 form = new i0();
			form.f("s=" + word);
			form.f("&o8=1");
			form.f("&o1=1");
			form.f("&h=000000000000000");
			form.f("&sub=Search WordNet");
			form.f("&o2=");
			form.f("&o0=");
			form.f("&o7=");
			form.f("&o5=");
			form.f("&o9=");
			form.f("&o6=");
			form.f("&o3=");
			form.f("&o4=");
			form.f("&c=-1");

			b.b.a.j.a_2 request = new b.b.a.j.a_2("POST");
			request.j = "http://wordnetweb.princeton.edu/perl/webwn";
			request.l = form.toString();

			request.k.put("Content-Type", "application/x-www-form-urlencoded");
			request.k.put("Host", "wordnetweb.princeton.edu");
			request.k.put("Referer", "http://wordnetweb.princeton.edu/perl/webwn");
			request.k.put("Cookie", "_ga=GA_CLIENT_ID");
			request.k.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36");
			request.k.put("Upgrade-Insecure-Requests", "1");
			request.k.put("Connection", "keep-alive");
			request.k.put("Accept-Language", "en,tr-TR;q=0.9,tr;q=0.8,en-US;q=0.7,es;q=0.6,ru;q=0.5,fr;q=0.4,pt;q=0.3,de;q=0.2,it;q=0.1");
			request.k.put("Accept-Encoding", "gzip, deflate");
			request.k.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");

			EnglishDictionary.LookupTask lookupTask = dictionary.new LookupTask();
			lookupTask.request = request;
			// On Android the lookup runs off the render thread
			if (a.d.a.b_2.e.l() == b.b.a.a_2.a_3.Android)
				new Thread(lookupTask).start();
			else lookupTask.run();

			page.Y(offset, 0);
			wordRow.j0(page);
			offset += page.t;
		}
		contentPanel.j0(wordRow);
		i_3.l.o = Touchable.enabled;
	}

	public static void slideToWord(final ResultView scene, float dx)
	{
		scene.i_3.l.o = Touchable.disabled;
		scene.updateButtonStates();
		b.b.a.u.a.j.n reEnable = new b.b.a.u.a.j.n();
		reEnable.l = new ReenableInputTask(scene);
		p action = new p(a.d.a.b_2.s(dx, 0, 0.4f, b.b.a.s.d_2.b_4), reEnable);
		scene.wordRow.z(action);
	}

	public final void updateButtonStates()
	{
		b.b.a.q.a_2 prevColor = prevButton.A;
		b.b.a.q.a_2 nextColor = nextButton.A;
		if (wordIndex == 0)
		{
			prevColor.d = 0.3f;
			nextColor.d = 1;
			prevButton.z0 = true;
		}
		else if (wordIndex == words.length-1)
		{
			prevColor.d = 1;
			nextColor.d = 0.3f;
			prevButton.z0 = false;
			nextButton.z0 = true;
			return;
		}
		else
		{
			prevColor.d = 1;
			nextColor.d = 1;
			prevButton.z0 = false;
		}
		nextButton.z0 = false;
	}

	@Override
	public void show()
	{
		i_3.l.o = Touchable.disabled;
		updateButtonStates();
		b.b.a.q.a_2 prevColor = prevButton.A;
		b.b.a.q.a_2 nextColor = nextButton.A;

		if (words.length == 1)
		{
			prevColor.d = 0.3f;
			nextColor.d = 0.3f;
			prevButton.z0 = true;
			nextButton.z0 = true;
		}

		prevButton.A.e(prevColor);
		nextButton.A.e(nextColor);

		super.show();
	}
}
