/*
 * For each emitted value, shows a dialog with the GDPR text. The accept button stores true through
 * GdprAcceptListener, and the other button opens the privacy policy through PrivacyPolicyListener.
 */
package app.ads;

import android.app.AlertDialog;

import com.game.wordeliciouspuzzle.R;

import io.reactivex.functions.Consumer;

import word.game.activity.AndroidLauncher;

public final class GdprDialogConsumer implements Consumer<Boolean> {
    public final AndroidLauncher activity;

    public GdprDialogConsumer(final AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Boolean granted) {
        // setCancelable(false) stops back presses and outside touches from dismissing the dialog,
        // so only its two buttons close it.
        new AlertDialog.Builder(activity).setTitle("Welcome").setMessage(R.string.gdpr_content).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false).setPositiveButton(R.string.gdpr_accept, new GdprAcceptListener(activity)).setNegativeButton(R.string.gdpr_more_info, new PrivacyPolicyListener(activity)).show();
    }
}
