// Stand-in for rx-preferences' RxSharedPreferences: a = the SharedPreferences, b = the changed keys as an Observable.
package b.c.a.a;

import android.content.SharedPreferences;
import io.reactivex.Observable;

public class d_2 {
    public final SharedPreferences a;
    public final Observable<String> b;
    // SharedPreferences holds its listeners weakly; they are kept here while subscribed
    private final java.util.Set<Object> listeners = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    public d_2(SharedPreferences preferences) {
        a = preferences;
        b = Observable.<String>create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> emitter.onNext(key);
            listeners.add(listener);
            preferences.registerOnSharedPreferenceChangeListener(listener);
            emitter.setCancellable(() -> {
                preferences.unregisterOnSharedPreferenceChangeListener(listener);
                listeners.remove(listener);
            });
        }).share();
    }
}
