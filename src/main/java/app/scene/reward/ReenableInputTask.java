/*
 * Runs as the last step of a word slide and turns stage input back on once the row has stopped.
 */
package app.scene.reward;

import com.badlogic.gdx.scenes.scene2d.Touchable;
public class ReenableInputTask implements Runnable
{
	public final ResultView scene;

	public ReenableInputTask(ResultView scene)
	{
		this.scene = scene;
	}

	@Override
	public void run()
	{ scene.stage.root.touchable = Touchable.enabled; }
}
