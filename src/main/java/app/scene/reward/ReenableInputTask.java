package app.scene.reward;

public class ReenableInputTask implements Runnable
{
	public final ResultView scene;

	public ReenableInputTask(ResultView scene)
	{
		this.scene = scene;
	}

	@Override
	public void run()
	{ scene.i_3.l.o = b.b.a.u.a.i.enabled; }
}
