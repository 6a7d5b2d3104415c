package app.ads;

/**
 * The value is ignored: updateAdsState always runs.
 */
public final class BooleanResultHandler implements d.a.l.d_2 {
    public final AdActivity activity;

    public BooleanResultHandler(final AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final Object o) {
        activity.updateAdsState();
    }
}
