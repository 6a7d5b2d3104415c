/*
 * Passes only false values, the reverse of IdentityFilter; a null Boolean throws
 * NullPointerException when unboxed.
 */
package app.ads;

import io.reactivex.functions.Predicate;

public final class NegatingFilter implements Predicate<Boolean> {
    public static final NegatingFilter INSTANCE;

    static {
        INSTANCE = new NegatingFilter();
    }

    @Override
    public final boolean test(final Boolean value) {
        return !value;
    }
}
