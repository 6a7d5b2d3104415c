package b.a.b.a;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The project's small shared sums and layout steps.
 */
public class LayoutHelper {
    /** (from - to) * fraction + base; with base = to, the point at fraction of the way to from. */
    public static float interpolate(float from, float to, float fraction, float base) {
        return (from - to) * fraction + base;
    }

    /** The offset that places size * scale at fraction of container: (container - size * scale) * fraction. */
    public static float alignOffset(float size, float scale, float container, float fraction) {
        return (container - size * scale) * fraction;
    }

    public static String prefixed(String prefix, int value) {
        return prefix + value;
    }

    /** Sets the actor's x to (containerWidth - actorWidth) * fraction; 0.5 centres it. */
    public static void alignX(float containerWidth, float actorWidth, float fraction, Actor actor) {
        actor.setX((containerWidth - actorWidth) * fraction);
    }

    /** Sets the actor's y to step * count + base, as a gap of count steps above base. */
    public static void placeY(float step, float count, float base, Actor actor) {
        actor.setY(step * count + base);
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
