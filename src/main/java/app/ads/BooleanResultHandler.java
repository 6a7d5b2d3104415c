/*
 * A reactive consumer that refreshes the activity's ad state each time a Boolean is emitted.
 */
package app.ads;

import io.reactivex.functions.Consumer;

/**
 * The value is ignored: updateAdsState always runs.
 */
public final class BooleanResultHandler implements Consumer<Boolean> {
    public final AdActivity activity;

    public BooleanResultHandler(final AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Boolean granted) {
        activity.updateAdsState();
    }
}
