/*
 * Publishes the user's consent flag as an RxJava observable. The flag is a boolean stored under
 * the key "granted" in a private shared-preferences file named "gdpr". GdprPrefs wraps that file
 * in an RxSharedPreferences instance, and observeGranted builds a preference for the key that
 * defaults to false. The constructor takes that preference's value stream, drops consecutive
 * repeats, and exposes the result as consent.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
  public static ConsentManager instance;

  public final GdprPrefs prefs;

  public final Observable<Boolean> consent;

  public final class GdprPrefs {
    public final com.f2prateek.rx.preferences2.RxSharedPreferences rxPrefs;

    public GdprPrefs(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. A null result becomes
      // a NullPointerException instead of a wrapper around nothing.
      SharedPreferences sharedPreferences = context.getSharedPreferences("gdpr", 0);
      if (sharedPreferences != null) {
        rxPrefs = new com.f2prateek.rx.preferences2.RxSharedPreferences(sharedPreferences);
        Intrinsics.checkExpressionValueIsNotNull(rxPrefs, "create(context.getShared…\", Context.MODE_PRIVATE))");
      } else {
        throw new NullPointerException("preferences == null");
      }
    }


    public final com.f2prateek.rx.preferences2.Preference<Boolean> observeGranted() {
      com.f2prateek.rx.preferences2.RxSharedPreferences preferences = rxPrefs;
      Boolean defaultValue = false;
      if (defaultValue != null) {
        // Passing the wrapper's keyChanges stream lets this preference emit again when "granted"
        // is written later; a missing key reads as false.
        com.f2prateek.rx.preferences2.RealPreference rxSharedPreferences = new com.f2prateek.rx.preferences2.RealPreference<>(preferences.preferences, "granted", defaultValue, com.f2prateek.rx.preferences2.BooleanAdapter.INSTANCE, preferences.keyChanges);
        Intrinsics.checkExpressionValueIsNotNull(rxSharedPreferences, "rxSharedPreferences.getBoolean(\"granted\", false)");
        return rxSharedPreferences;
      }
      throw new NullPointerException("defaultValue == null");

    }
  }

  public ConsentManager(Context context) {

    Intrinsics.checkParameterIsNotNull(context, "context");

    prefs = new GdprPrefs(context);
    // The "granted" preference as an observable, emitting only on change.
    Observable granted = ((com.f2prateek.rx.preferences2.RealPreference) prefs.observeGranted()).values;
    Function keySelector = Functions.identity();
    // Each value is compared with the previous one via equals, so a stream of true, true, false
    // emits only true, false.
    granted = new ObservableDistinctUntilChanged<>(granted, keySelector, ObjectHelper.equalsPredicate());
    Intrinsics.checkExpressionValueIsNotNull(granted, "prefs.granted.asObservab\u2026().distinctUntilChanged()");
    consent = granted;

  }
}
