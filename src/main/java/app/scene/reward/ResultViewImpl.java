/*
 * Fills one dictionary page once its lookup answers. onResult adds the word as a title, puts the
 * definition in a scroll pane, and removes the page's spinner. When the word is the last one in
 * ResultView.words, it also turns stage input back on. The scene's styles supply fonts and
 * colours, and the container is the page Group built for that word in ResultView.onEntered.
 */
package app.scene.reward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.locale.GameUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class ResultViewImpl implements ResultView.ResultCallback
{
	public final ResultView scene;
	public final com.badlogic.gdx.scenes.scene2d.Group container;

	public ResultViewImpl(ResultView scene, com.badlogic.gdx.scenes.scene2d.Group container,
						  final String word)
	{
		this.scene = scene;
		this.container = container;
	}

	public void onResult(final String word, final String message)
	{
		com.badlogic.gdx.scenes.scene2d.ui.Label title = new com.badlogic.gdx.scenes.scene2d.ui.Label(word, scene.wordStyle);
		title.setFontScale(1.2f);
		title.setAlignment(1, 1);
		title.setX((container.width - title.width)*0.5f);
		container.addActor(title);

		// The scroll area takes 90% of the width and 85% of the height; a 352×400 page gives 316.8
		// by 340, and the text cell below gets 90% of w, 285.12 px.
		final float w = container.width*0.9f;
		final float h = container.height*0.85f;

		String text = message;
		// Only this exact sentence from the lookup is replaced, by a translated not-found message;
		// any other text is shown unchanged.
		if (text.equals("Your search did not return any results")) {
			text = GameUtils.translate("word_not_found");
		}

		com.badlogic.gdx.scenes.scene2d.ui.Label wordDescription = new com.badlogic.gdx.scenes.scene2d.ui.Label(text, scene.definitionStyle);
		wordDescription.setFontScale(0.9f);
		wordDescription.setOrigin(4);
		wordDescription.setAlignment(12, 12);
		wordDescription.wrap = true;
		wordDescription.invalidateHierarchy();

		Table definitionTable = new Table();

		definitionTable.align = 12;
		com.badlogic.gdx.scenes.scene2d.ui.Cell cell = definitionTable.add(wordDescription);

		cell.width(w*0.9f);
		// left-align the cell
		Integer align = cell.align;
		// With no alignment yet, the cell gets left alignment; otherwise bit 8 (left) is set and
		// bit 16 (right) is cleared, so a right-aligned cell becomes left-aligned and its vertical
		// setting is kept.
		cell.align = align == null ? com.badlogic.gdx.scenes.scene2d.ui.Cell.lefti : Integer.valueOf((align.intValue() | 8) & ~0x10);
		definitionTable.row();
		com.badlogic.gdx.scenes.scene2d.Group scrollContent = new com.badlogic.gdx.scenes.scene2d.Group();
		// The content is at least the scroll pane's height, and the table is placed at its top, so
		// a short definition starts at the top rather than the bottom.
		scrollContent.setSize(container.width, Math.max(definitionTable.height, h));
		definitionTable.setX((scrollContent.width - definitionTable.width)*0.5f);
		definitionTable.setY(scrollContent.height - definitionTable.height);
		scrollContent.addActor(definitionTable);

		com.badlogic.gdx.scenes.scene2d.ui.ScrollPane scrollPane = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(scrollContent, scene.scrollStyle);
		scrollPane.setSize(container.width, h);
		scrollPane.setY(container.height*0.02f);
		container.addActor(scrollPane);

		// The title is centred in the space above the scroll pane; e.g. a 400 px page with the
		// pane at 8 and 340 high, and a 30 px title, gives y = (400 - 348 - 30) / 2 + 348 = 359.
		float scrollTop = scrollPane.y + h;
		title.setY((container.height - scrollTop - title.height)*0.5f + scrollTop);

		com.badlogic.gdx.scenes.scene2d.Actor spinner = container.findActor("s");
		// The null check covers a page whose spinner is already gone.
		if (spinner != null) { spinner.remove(); spinner.visible = false; }

		String[] words = ResultView.words;
		// The check compares text, so input returns when the page for the last word answers,
		// whatever order the lookups finish in.
		if (word.equals(words[words.length-1]))
			scene.stage.root.touchable = Touchable.enabled;
	}
}
