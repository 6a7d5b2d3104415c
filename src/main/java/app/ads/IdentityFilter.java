package app.ads;

/**
 * Stateless shared instance that returns the Boolean unchanged. A null value throws on unboxing.
 */
public final class IdentityFilter implements d.a.l.f_2 {
    public static final IdentityFilter INSTANCE;

    static {
        INSTANCE = new IdentityFilter();
    }

    @Override
    public final boolean a(final Object o) {
        final Boolean value = (Boolean)o;
        return value;
    }
}
