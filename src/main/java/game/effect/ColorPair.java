package game.effect;

public class ColorPair {
    public b.b.a.q.a_2 topColor;
    public b.b.a.q.a_2 bottomColor;

    /**
     * Stores the given references as they are; later changes to those colour objects show through
     * both fields.
     */
    public ColorPair(final b.b.a.q.a_2 color1, final b.b.a.q.a_2 color2) {
        this.topColor = color1;
        this.bottomColor = color2;
    }
}
