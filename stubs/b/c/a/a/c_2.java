// Stand-in for rx-preferences' RealPreference: a = preferences, b = key, d_4 = the value now and on every change of
// the key, as an Observable.
package b.c.a.a;

import android.content.SharedPreferences;

public class c_2<T> implements b_2<T> {
    public final SharedPreferences a;
    public final String b;
    public final T c;
    public final io.reactivex.Observable<T> d_4;
    private final a_2 adapter;

    public c_2(SharedPreferences preferences, String key, T defaultValue, a_2 adapter, io.reactivex.Observable<String> keyChanges) {
        a = preferences;
        b = key;
        c = defaultValue;
        this.adapter = adapter;
        d_4 = keyChanges.filter(key::equals).startWith("<init>").map(changed -> get());
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        return (T) adapter.get(b, a, (Boolean) c);
    }
}
