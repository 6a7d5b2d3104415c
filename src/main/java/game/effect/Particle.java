package game.effect;

import app.locale.AssetRegistry;

/**
 * One piece of the lucky wheel's confetti. ColorPalette starts it at the centre of the area and
 * LuckyWheelDialog moves it each frame: it falls, drifts sideways and flips between the two
 * colours of its pair, turning about its middle.
 */
public class Particle extends com.badlogic.gdx.graphics.g2d.Sprite {
    public ColorPair colors;
    public float posX, posY, angle, spin, drift, driftX, fallSpeed, flipScale = 1, pivotX, pivotY;
    public boolean finished;

    public Particle() {
        super(AssetRegistry.rect);
        pivotX = width * 0.5F;
        pivotY = height * 0.5F;
    }
}
