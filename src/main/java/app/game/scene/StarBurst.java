package app.game.scene;

import app.scene.ActionButton;

/**
 * The star burst behind the grid when a word is solved in a combo: an ActionButton image (run()
 * hides it) with the actions LetterBoard reuses on every burst.
 */
public class StarBurst extends ActionButton {
    public b.b.a.u.a.j.o scaleAction;
    public b.b.a.u.a.j.c_2 delayAction;
    public b.b.a.u.a.j.a_2 fadeAction;
    public b.b.a.u.a.j.p sequence;
}
