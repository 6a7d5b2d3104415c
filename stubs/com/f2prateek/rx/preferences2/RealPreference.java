// Stand-in for rx-preferences' RealPreference: values is the value now and on every change of the key, as an
// Observable.
package com.f2prateek.rx.preferences2;

import android.content.SharedPreferences;

public class RealPreference<T> implements Preference<T> {
    public final SharedPreferences preferences;
    public final String key;
    public final T defaultValue;
    public final io.reactivex.Observable<T> values;
    private final BooleanAdapter adapter;

    public RealPreference(SharedPreferences preferences, String key, T defaultValue, BooleanAdapter adapter, io.reactivex.Observable<String> keyChanges) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.adapter = adapter;
        values = keyChanges.filter(key::equals).startWith("<init>").map(changed -> get());
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        return (T) adapter.get(key, preferences, (Boolean) defaultValue);
    }
}
