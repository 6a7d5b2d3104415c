package app.ads;

import android.content.DialogInterface;

import word.game.activity.AndroidLauncher;

public final class PrivacyPolicyListener implements DialogInterface.OnClickListener {
    public final AndroidLauncher activity;

    public PrivacyPolicyListener(final AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Passes the privacy-policy address to Settings.openUrl. Unlike accept, no preference is written, so
        // consent stays unrecorded.
        b.d.c.u.Settings.openUrl(activity, "https://www.game-studio.example/privacy-policy");
    }
}
