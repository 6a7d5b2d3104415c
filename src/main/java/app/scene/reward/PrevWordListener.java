/*
 * Steps the dictionary popup back one word and ignores presses on the first word. The index drops
 * before slideToWord refreshes the buttons, and the row slides right by one page width.
 */
package app.scene.reward;

public class PrevWordListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener
{
	public final ResultView scene;

	public PrevWordListener(ResultView scene)
	{
		this.scene = scene;
	}

	@Override
	public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor)
	{
		if (scene.wordIndex == 0) return;
		scene.wordIndex -= 1;
		ResultView.slideToWord(scene, scene.contentPanel.width);
	}
}
