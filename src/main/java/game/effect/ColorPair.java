/*
 * Holds two colour references, topColor from the first constructor argument and bottomColor from
 * the second.
 */
package game.effect;

public class ColorPair {
    public com.badlogic.gdx.graphics.Color topColor;
    public com.badlogic.gdx.graphics.Color bottomColor;

    public ColorPair(final com.badlogic.gdx.graphics.Color color1, final com.badlogic.gdx.graphics.Color color2) {
        this.topColor = color1;
        this.bottomColor = color2;
    }
}
