/*
 * Shows a dictionary popup that pages through the static words array, one page per word, with each
 * definition fetched over HTTP. onEntered builds all pages side by side in wordRow, which sits
 * inside the clipped contentPanel, so only the current page shows. The prev and next listeners
 * change wordIndex and call slideToWord, which moves wordRow by one page width. Each page starts
 * with a spinner named "s", which ResultViewImpl replaces with the word and its definition. Stage
 * input is disabled in show and comes back at the end of onEntered, after each slide and when the
 * last word answers; onClosed clears the pages and resets the index.
 */
package app.scene.reward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.EnglishDictionary;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.contract.Resolved;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.StringBuilder;

public class ResultView extends Popup
{
	/**
	 * Static and shared by every instance; it must be set before show, which reads its length, and
	 * is also read by the listeners and by ResultViewImpl.
	 */
	public static String[] words;

	// Group that draws its children clipped to the owner's clip bounds
	public class ClippedGroup extends com.badlogic.gdx.scenes.scene2d.Group
	{
		/**
		 * Scratch rectangle, refilled on every draw with the screen-space scissor area computed
		 * from the outer view's clipBounds.
		 */
		public com.badlogic.gdx.math.Rectangle clipArea = new com.badlogic.gdx.math.Rectangle();

		@Override
		public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha)
		{
			// While the children draw, the batch colour carries this group's tint times the parent
			// alpha; afterwards its alpha is put back to 1.
			com.badlogic.gdx.graphics.Color tint = color;
			((com.badlogic.gdx.graphics.g2d.SpriteBatch) batch).setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
			// clipBounds is in the panel's coordinates, where contentPanel sits, and is mapped to
			// screen space through the batch's current transform.
			stage.calculateScissors(clipBounds, clipArea);
			// Flushes earlier drawing so that the scissor does not clip it.
			batch.flush();
			// pushScissors returns false for an empty area, and then no child is drawn.
			if (com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(clipArea))
			{
				super.draw(batch, parentAlpha);
				// Flushes the clipped children before the scissor is popped; otherwise they would
				// be drawn unclipped.
				batch.flush();
				com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();
			}
			((com.badlogic.gdx.graphics.g2d.SpriteBatch) batch).setColor(tint.r, tint.g, tint.b, 1);
		}
	}

	public interface ResultCallback
	{
	}

    /**
     * Holds every word page side by side; its x is shifted by slideToWord and reset to 0 in
     * onClosed.
     */
    public com.badlogic.gdx.scenes.scene2d.Group wordRow = new com.badlogic.gdx.scenes.scene2d.Group();
    /**
     * Index of the page in view, from 0 to words.length-1; the listeners keep it in that range.
     */
    public int wordIndex = 0;
	public com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle scrollStyle = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle();
	/**
	 * Copy of contentPanel's bounds, filled at the end of the constructor and read by
	 * ClippedGroup.draw.
	 */
	public com.badlogic.gdx.math.Rectangle clipBounds = new com.badlogic.gdx.math.Rectangle(0, 0, 0, 0);

	public com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle wordStyle;
	public com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle definitionStyle;
	public com.badlogic.gdx.scenes.scene2d.ui.Button prevButton;
	public com.badlogic.gdx.scenes.scene2d.ui.Button nextButton;
	public ClippedGroup contentPanel;
	public com.badlogic.gdx.scenes.scene2d.ui.Image contentBackground;

	public ResultView(float w, float h, GameScreen gameScreen)
	{
		super(w, h, gameScreen);
		panel.setSize(w*0.8f, h * 0.8f);
		addHeaderIcon();

		wordStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(gameScreen.game.assets.get(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.flashColor);
		definitionStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(gameScreen.game.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.selectionColor);

		setMessage(GameUtils.translate("dictionary"));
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
        prevButton = createArrowButton(true);
        prevButton.addListener(new PrevWordListener(this));
		prevButton.setOrigin(1);
		prevButton.setX(panel.width*0.02f);
		prevButton.setY((panel.height - prevButton.height)*0.5f);
		panel.addActor(prevButton);
        nextButton = createArrowButton(false);
        nextButton.addListener(new NextWordListener(this));
		// Mirrors prevButton: its right edge sits at 98% of the panel width, and it takes
		// prevButton's y.
		nextButton.setX(panel.width*0.98f-nextButton.width);
		nextButton.setY(prevButton.y);
		panel.addActor(nextButton);

		// The content spans 80% of the distance between the buttons' left edges; e.g. a 500 px
		// panel with a 40 px next button puts prev at 10 and next at 450, giving 352 px.
		float contentWidth = (nextButton.x - prevButton.x)*0.8f;
		contentPanel = new ClippedGroup();
		// Height is the message group's y minus its height; e.g. y 400 and height 60 give 340 px,
		// and the group starts 30 px up.
		contentPanel.setSize(contentWidth, messageGroup.y - messageGroup.height);
		contentPanel.setX((panel.width - contentPanel.width)*0.5f);
		contentPanel.setY(messageGroup.height*0.5f);
		if (contentBackground == null)
		{
			contentBackground = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.panelBackground);
			contentBackground.setSize(contentPanel.width, contentPanel.height);
			contentBackground.color.set(ThemeColors.errorColor);
			contentBackground.setPosition(contentPanel.x, contentPanel.y);
			panel.addActor(contentBackground);
		}
		panel.addActor(contentPanel);

        // Raising both buttons above contentPanel draws them over the content and its background.
        prevButton.setZIndex(contentPanel.getZIndex()+1);
        nextButton.setZIndex(contentPanel.getZIndex()+2);

		// Copied only after contentPanel has been sized and placed, so the clip matches its final
		// bounds.
		clipBounds.x = contentPanel.x;
		clipBounds.y = contentPanel.y;
		clipBounds.width = contentPanel.width;
		clipBounds.height = contentPanel.height;
	}

	/**
	 * Only the image-up drawable is set, so the arrow looks the same whether pressed or not; it is
	 * tinted with glowColor.
	 */
	public final com.badlogic.gdx.scenes.scene2d.ui.Button createArrowButton(boolean left)
	{
		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable assetDrawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(left ? AssetRegistry.arrowLeft : AssetRegistry.arrowRight);
		com.badlogic.gdx.scenes.scene2d.ui.ImageButton btn = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton(new com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle(null, null, null, assetDrawable, null, null));
		btn.image.color.set(ThemeColors.glowColor);
		btn.setOrigin(1);
		return btn;
	}

	@Override
	public void onClosed()
	{
		super.onClosed();
		// Clearing the pages and resetting x and index lets the next onEntered rebuild from the
		// first word.
		wordRow.clearChildren();
		wordRow.setX(0);
		wordIndex = 0;
		stage.root.touchable = Touchable.enabled;
		remove(); visible = false;
	}

	// Builds one page per word and looks its definition up on WordNet
	@Override
	public void onEntered()
	{
		// wordRow is as wide as all pages together, e.g. three words at 352 px give 1056 px.
		wordRow.setSize(contentPanel.width * words.length, contentPanel.height);
		float offset = 0;
		for (int i = 0; i < words.length; i++)
		{
			com.badlogic.gdx.scenes.scene2d.Group page = new com.badlogic.gdx.scenes.scene2d.Group();
			page.setWidth(contentPanel.width); page.setHeight(contentPanel.height);
			String word = words[i];

			com.badlogic.gdx.scenes.scene2d.ui.Image img = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.loading);
			b.a.b.a.LayoutHelper.alignX(page.width, img.width, 0.5F, img);
			img.setY((page.height - img.height) * 0.5f + contentPanel.y);
			img.setOrigin(1);
			img.color.set(ThemeColors.noticeColor);
			// ResultViewImpl finds the spinner by this name and removes it when the definition
			// arrives.
			img.name = "s";
			page.addActor(img);
			// Turns once every two seconds until removed.
			img.addAction(a.d.a.b_2.forever(a.d.a.b_2.rotateBy(360, 2)));

			String langCode = GameUtils.languageSettings.code;
			// The dictionary comes from the level cache for the current language code and is cast
			// to EnglishDictionary, so any other resolved type throws ClassCastException.
			Resolved resolved = GameUtils.levelCache.get(langCode).resolve(langCode);
			ResultViewImpl listener = new ResultViewImpl(this, page, word);
			EnglishDictionary dictionary = (EnglishDictionary) resolved;
			// The word and callback are stored on the dictionary; the LookupTask created below is
			// an inner instance of it.
			dictionary.word = word;
			dictionary.callback = listener;

			// Form body for the WordNet search page, with the word as the s field.
			StringBuilder form = new StringBuilder();
			form.append("s=" + word);
			form.append("&o8=1");
			form.append("&o1=1");
			form.append("&h=000000000000000");
			form.append("&sub=Search WordNet");
			form.append("&o2=");
			form.append("&o0=");
			form.append("&o7=");
			form.append("&o5=");
			form.append("&o9=");
			form.append("&o6=");
			form.append("&o3=");
			form.append("&o4=");
			form.append("&c=-1");

			com.badlogic.gdx.Net.HttpRequest request = new com.badlogic.gdx.Net.HttpRequest("POST");
			request.url = "http://wordnetweb.princeton.edu/perl/webwn";
			request.content = form.toString();

			request.headers.put("Content-Type", "application/x-www-form-urlencoded");
			request.headers.put("Host", "wordnetweb.princeton.edu");
			request.headers.put("Referer", "http://wordnetweb.princeton.edu/perl/webwn");
			request.headers.put("Cookie", "_ga=GA_CLIENT_ID");
			request.headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36");
			request.headers.put("Upgrade-Insecure-Requests", "1");
			request.headers.put("Connection", "keep-alive");
			request.headers.put("Accept-Language", "en,tr-TR;q=0.9,tr;q=0.8,en-US;q=0.7,es;q=0.6,ru;q=0.5,fr;q=0.4,pt;q=0.3,de;q=0.2,it;q=0.1");
			request.headers.put("Accept-Encoding", "gzip, deflate");
			request.headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");

			// The task gets the prepared request; its answer reaches this page through the
			// ResultViewImpl set as the callback.
			EnglishDictionary.LookupTask lookupTask = dictionary.new LookupTask();
			lookupTask.request = request;
			// On Android the lookup runs off the render thread
			if (a.d.a.b_2.app.getType() == com.badlogic.gdx.Application.ApplicationType.Android)
				new Thread(lookupTask).start();
			else lookupTask.run();

			// Pages sit left to right at multiples of the page width: 0, 352, 704 for 352 px
			// pages.
			page.setPosition(offset, 0);
			wordRow.addActor(page);
			offset += page.width;
		}
		// wordRow is attached only after every page is built and every lookup has started.
		contentPanel.addActor(wordRow);
		// Re-enables the input that show disabled; on Android the lookups may still be running at
		// this point.
		stage.root.touchable = Touchable.enabled;
	}

	public static void slideToWord(final ResultView scene, float dx)
	{
		// Input stays off until ReenableInputTask runs at the end of the move, so a second press
		// cannot start another slide part-way through.
		scene.stage.root.touchable = Touchable.disabled;
		scene.updateButtonStates();
		com.badlogic.gdx.scenes.scene2d.actions.RunnableAction reEnable = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
		reEnable.runnable = new ReenableInputTask(scene);
		// A 0.4 s smooth move by dx, then the re-enable step; dx is negative to bring in the next
		// word and positive for the previous one.
		SequenceAction action = new SequenceAction(a.d.a.b_2.moveBy(dx, 0, 0.4f, com.badlogic.gdx.math.Interpolation.smooth), reEnable);
		scene.wordRow.addAction(action);
	}

	public final void updateButtonStates()
	{
		com.badlogic.gdx.graphics.Color prevColor = prevButton.color;
		com.badlogic.gdx.graphics.Color nextColor = nextButton.color;
		// On the first word, prev is dimmed to 30% alpha and disabled; with a single word this
		// branch also runs and leaves next enabled, which show then overrides.
		if (wordIndex == 0)
		{
			prevColor.a = 0.3f;
			nextColor.a = 1;
			prevButton.isDisabled = true;
		}
		else if (wordIndex == words.length-1)
		{
			prevColor.a = 1;
			nextColor.a = 0.3f;
			prevButton.isDisabled = false;
			nextButton.isDisabled = true;
			// Returns early because next is disabled here; the other branches fall through and
			// enable it.
			return;
		}
		else
		{
			prevColor.a = 1;
			nextColor.a = 1;
			prevButton.isDisabled = false;
		}
		nextButton.isDisabled = false;
	}

	@Override
	public void show()
	{
		// Input is blocked while the popup appears and is restored at the end of onEntered.
		stage.root.touchable = Touchable.disabled;
		updateButtonStates();
		com.badlogic.gdx.graphics.Color prevColor = prevButton.color;
		com.badlogic.gdx.graphics.Color nextColor = nextButton.color;

		// A single word cannot page either way, so both arrows are dimmed and disabled.
		if (words.length == 1)
		{
			prevColor.a = 0.3f;
			nextColor.a = 0.3f;
			prevButton.isDisabled = true;
			nextButton.isDisabled = true;
		}

		prevButton.color.set(prevColor);
		nextButton.color.set(nextColor);

		super.show();
	}
}
