package game.model;

/**
 * Holds public references only; nothing is assigned here, so every field starts null.
 */
public class Menu extends b.b.a.u.a.j.p
{
    public b.b.a.u.a.j.n runAction;
    public b.b.a.u.a.j.h_2 moveOne;
    public b.b.a.u.a.j.h_2 moveTwo;
    public b.b.a.u.a.j.h_2 moveThree;
    public b.b.a.u.a.j.h_2 moveFour;
    public b.b.a.u.a.j.h_2 moveFive;
    public b.b.a.u.a.j.h_2 moveSix;
    public b.b.a.u.a.j.h_2 moveSeven;
    public b.b.a.u.a.j.a_2 alphaAction;
}
