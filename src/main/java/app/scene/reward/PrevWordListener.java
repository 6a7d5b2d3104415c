package app.scene.reward;

public class PrevWordListener extends b.b.a.u.a.l.d_2
{
	public final ResultView scene;

	public PrevWordListener(ResultView scene)
	{
		this.scene = scene;
	}

	@Override
	public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor)
	{
		if (scene.wordIndex == 0) return;
		scene.wordIndex -= 1;
		ResultView.slideToWord(scene, scene.contentPanel.width);
	}
}
