/*
 * Moves the dictionary popup to the next word and ignores presses on the last word. The index is
 * raised before slideToWord, so the button states it refreshes match the new word; the row moves
 * left by one page width.
 */
package app.scene.reward;

public class NextWordListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener
{
	public final ResultView scene;

	public NextWordListener(ResultView scene)
	{
		this.scene = scene;
	}

	@Override
	public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor)
	{
		if (scene.wordIndex == ResultView.words.length-1) return;
		scene.wordIndex += 1;
		ResultView.slideToWord(scene, -scene.contentPanel.width);
	}
}
