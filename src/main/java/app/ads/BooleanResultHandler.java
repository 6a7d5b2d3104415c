package app.ads;

/**
 * The cast fails on non-Boolean values. Otherwise the value is ignored and updateAdsState always
 * runs.
 */
public final class BooleanResultHandler implements d.a.l.d_2 {
    public final AdActivity activity;

    public BooleanResultHandler(final AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final Object o) {
        final AdActivity activity = this.activity;
        final Boolean result = (Boolean) o;
        activity.updateAdsState();
    }
}
