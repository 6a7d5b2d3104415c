/*
 * Handles the dialog's accept button: it writes true under the GDPR preference's key in that
 * preference's SharedPreferences, then dismisses the dialog.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.locale.GameUtils;

import word.game.activity.AndroidLauncher;

public final class GdprAcceptListener implements DialogInterface.OnClickListener {
    public final AndroidLauncher activity;

    public GdprAcceptListener(final AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final com.f2prateek.rx.preferences2.Preference<Boolean> gdprPreference = GameUtils.getInstance(activity).prefs.observeGranted();
        final Boolean accepted = Boolean.TRUE;
        // The cast exposes the backing SharedPreferences and key, and throws ClassCastException if
        // observeGranted returns another Preference type.
        final com.f2prateek.rx.preferences2.RealPreference storedPreference = (com.f2prateek.rx.preferences2.RealPreference) gdprPreference;
        if (accepted == null) {
            throw new NullPointerException("value == null");
        }
        // Persist the consent directly in the backing shared preferences
        final SharedPreferences.Editor editor = storedPreference.preferences.edit();
        editor.putBoolean(storedPreference.key, true);
        // apply updates the values in memory at once and writes them to disk asynchronously, so
        // the click handler does not wait on disk I/O.
        editor.apply();
        dialogInterface.dismiss();
    }
}
