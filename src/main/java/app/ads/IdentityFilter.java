/*
 * Passes only true values; unboxing a null Boolean throws NullPointerException.
 */
package app.ads;

import io.reactivex.functions.Predicate;

public final class IdentityFilter implements Predicate<Boolean> {
    public static final IdentityFilter INSTANCE;

    static {
        INSTANCE = new IdentityFilter();
    }

    @Override
    public final boolean test(final Boolean value) {
        return value;
    }
}
