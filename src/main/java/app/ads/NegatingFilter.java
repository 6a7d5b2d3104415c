package app.ads;

public final class NegatingFilter implements d.a.l.f_2 {
    public static final NegatingFilter INSTANCE;

    static {
        INSTANCE = new NegatingFilter();
    }

    /**
     * Inverse of IdentityFilter: only false passes. A null value throws on unboxing.
     */
    @Override
    public final boolean a(final Object o) {
        final Boolean value = (Boolean)o;
        return !value;
    }
}
