// Stand-in for rx-preferences' BooleanAdapter (a = its instance).
package b.c.a.a;

import android.content.SharedPreferences;

public final class a_2 {
    public static final a_2 a = new a_2();

    public Boolean get(String key, SharedPreferences preferences, Boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
