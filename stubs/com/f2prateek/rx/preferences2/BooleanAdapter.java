// Stand-in for rx-preferences' BooleanAdapter.
package com.f2prateek.rx.preferences2;

import android.content.SharedPreferences;

public final class BooleanAdapter {
    public static final BooleanAdapter INSTANCE = new BooleanAdapter();

    public Boolean get(String key, SharedPreferences preferences, Boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
