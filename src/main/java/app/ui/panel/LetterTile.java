package app.ui.panel;

import b.b.a.s.k;
import b.b.a.u.a.e_2;
import b.b.a.u.a.j.o;
import b.b.a.u.a.k.i;
import b.b.a.v.x;

public class LetterTile extends e_2 implements x.a_2 {
    public i label;
    public char letter;
    public o scaleAction;
    public k stageCoords;

    @Override
    public void e() {
        x_2 = 0;
        y_2 = 0;
        Y(0, 0);
        scaleAction.e();
    }
}
