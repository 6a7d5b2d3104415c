package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

import d.a.c_2;
import d.a.l.e_2;
import d.a.m.b.b_2;
import d.a.m.e.a.d_2;

public final class ConsentManager {
  public static ConsentManager instance;

  public final GdprPrefs prefs;

  /**
   * Final and set once in the constructor; repeated equal values are filtered out before
   * subscribers see them.
   */
  public final c_2<Boolean> consent;

  /**
   * Non-static inner class, so each instance belongs to an enclosing ConsentManager.
   */
  public final class GdprPrefs {
    public final b.c.a.a.d_2 rxPrefs;

    public GdprPrefs(Context context) {
      f.e.b.a_2.c(context, "context");
      // Mode 0 is MODE_PRIVATE; every GdprPrefs reads and writes the same "gdpr" file.
      SharedPreferences sharedPreferences = context.getSharedPreferences("gdpr", 0);
      if (sharedPreferences != null) {
        rxPrefs = new b.c.a.a.d_2(sharedPreferences);
        f.e.b.a_2.b(rxPrefs, "create(context.getShared…\", Context.MODE_PRIVATE))");
      } else {
        throw new NullPointerException("preferences == null");
      }
    }


    public final b.c.a.a.b_2<Boolean> observeGranted() {
      b.c.a.a.d_2 preferences = rxPrefs;
      Boolean defaultValue = false;
      // defaultValue is a non-null literal, so the throw below cannot be reached.
      if (defaultValue != null) {
        // Reads the "granted" key, falling back to false when it has never been written.
        b.c.a.a.c_2 rxSharedPreferences = new b.c.a.a.c_2<>(preferences.a, "granted", defaultValue, b.c.a.a.a_2.a, preferences.b);
        f.e.b.a_2.b(rxSharedPreferences, "rxSharedPreferences.getBoolean(\"granted\", false)");
        return rxSharedPreferences;
      }
      throw new NullPointerException("defaultValue == null");

    }
  }

  public ConsentManager(Context context) {

    f.e.b.a_2.c(context, "context");

    prefs = new GdprPrefs(context);
    // The "granted" preference as an observable, emitting only on change.
    c_2 granted = ((b.c.a.a.c_2) prefs.observeGranted()).d_4;
    e_2 keySelector = d.a.m.b.a_2.a;
    granted = new d_2<>(granted, keySelector, b_2.a);
    f.e.b.a_2.b(granted, "prefs.granted.asObservab\u2026().distinctUntilChanged()");
    consent = granted;

  }
}
