// Stand-in for Play services' Preconditions.
package b.d.b.b.d.m;

public final class m {
    /** checkState */
    public static void l(boolean expression, Object message) {
        if (!expression) throw new IllegalStateException(String.valueOf(message));
    }
}
