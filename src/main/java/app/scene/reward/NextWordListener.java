package app.scene.reward;

public class NextWordListener extends b.b.a.u.a.l.d_2
{
	public final ResultView scene;

	public NextWordListener(ResultView scene)
	{
		this.scene = scene;
	}

	@Override
	public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor)
	{
		if (scene.wordIndex == ResultView.words.length-1) return;
		scene.wordIndex += 1;
		ResultView.slideToWord(scene, -scene.contentPanel.width);
	}
}
