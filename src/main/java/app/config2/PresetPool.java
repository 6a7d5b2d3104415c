package app.config2;

import b.b.a.v.x;

/** A pool of {@link Presets}: d() hands out a free object, or a new one when none is free. */
public abstract class PresetPool<T> extends x<T> {
    public PresetPool(int initialCapacity, int max, boolean preFill) {
        super(initialCapacity, max, preFill);
    }

    public T d() {
        return obtain();
    }
}
