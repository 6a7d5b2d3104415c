// Stand-in for rx-preferences' RxSharedPreferences: keyChanges is the changed keys as an Observable.
package com.f2prateek.rx.preferences2;

import android.content.SharedPreferences;
import io.reactivex.Observable;

public class RxSharedPreferences {
    public final SharedPreferences preferences;
    public final Observable<String> keyChanges;
    // SharedPreferences holds its listeners weakly; they are kept here while subscribed
    private final java.util.Set<Object> listeners = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    public RxSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        keyChanges = Observable.<String>create(emitter -> {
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
