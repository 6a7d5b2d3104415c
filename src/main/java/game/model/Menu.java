package game.model;

/**
 * Holds public references only; nothing is assigned here, so every field starts null.
 */
public class Menu extends b.b.a.u.a.j.p
{
    public b.b.a.u.a.j.n adapter;
    public b.b.a.u.a.j.h_2 labelOne;
    public b.b.a.u.a.j.h_2 labelTwo;
    public b.b.a.u.a.j.h_2 labelThree;
    public b.b.a.u.a.j.h_2 labelFour;
    public b.b.a.u.a.j.h_2 labelFive;
    public b.b.a.u.a.j.h_2 labelSix;
    public b.b.a.u.a.j.h_2 labelSeven;
    public b.b.a.u.a.j.a_2 listener;
}
