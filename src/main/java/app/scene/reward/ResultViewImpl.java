package app.scene.reward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.locale.GameUtils;
import b.b.a.u.a.k.r;

public class ResultViewImpl implements ResultView.ResultCallback
{
	public final ResultView scene;
	public final b.b.a.u.a.e_2 container;

	public ResultViewImpl(ResultView scene, b.b.a.u.a.e_2 container,
						  final String word)
	{
		this.scene = scene;
		this.container = container;
	}

	public void onResult(final String word, final String message)
	{
		b.b.a.u.a.k.i title = new b.b.a.u.a.k.i(word, scene.wordStyle);
		title.m0(1.2f);
		title.l0(1, 1);
		title.e0((container.t - title.t)*0.5f);
		container.j0(title);

		final float w = container.t*0.9f;
		final float h = container.u*0.85f;

		String text = message;
		if (text.equals("Your search did not return any results")) {
			text = GameUtils.translate("word_not_found");
		}

		b.b.a.u.a.k.i wordDescription = new b.b.a.u.a.k.i(text, scene.definitionStyle);
		wordDescription.m0(0.9f);
		wordDescription.X(4);
		wordDescription.l0(12, 12);
		wordDescription.L = true;
		wordDescription.g();

		r definitionTable = new r();

		definitionTable.i0 = 12;
		b.b.a.u.a.k.d_2 cell = definitionTable.z0(wordDescription);

		cell.d(w*0.9f);
		// left-align the cell
		Integer align = cell.y;
		cell.y = align == null ? b.b.a.u.a.k.d_2.W : Integer.valueOf((align.intValue() | 8) & ~0x10);
		definitionTable.y0();
		b.b.a.u.a.e_2 scrollContent = new b.b.a.u.a.e_2();
		scrollContent.b0(container.t, Math.max(definitionTable.u, h));
		definitionTable.e0((scrollContent.t - definitionTable.t)*0.5f);
		definitionTable.f0(scrollContent.u - definitionTable.u);
		scrollContent.j0(definitionTable);

		b.b.a.u.a.k.l scrollPane = new b.b.a.u.a.k.l(scrollContent, scene.scrollStyle);
		scrollPane.b0(container.t, h);
		scrollPane.f0(container.u*0.02f);
		container.j0(scrollPane);

		float scrollTop = scrollPane.s + h;
		title.f0((container.u - scrollTop - title.u)*0.5f + scrollTop);

		b.b.a.u.a.b_2 spinner = container.s0("s");
		if (spinner != null) { spinner.T(); spinner.p = false; }

		String[] words = ResultView.words;
		if (word.equals(words[words.length-1]))
			scene.i_3.l.o = Touchable.enabled;
	}
}
