package b.d.c.u;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.config.ThemeColors;

/**
 * The project's sound switch and small shared helpers. a and muted both hold the mute flag:
 * set both when it changes (App.createPlatform does at start).
 */
public class h_2 {
    public static boolean a;
    public static boolean muted;

    /** How many of the two conditions hold. */
    public static int c(boolean first, boolean second) {
        return (first ? 1 : 0) + (second ? 1 : 0);
    }

    public static int countTrue(boolean first, boolean second) {
        return c(first, second);
    }

    /** Opens the address in the device's browser. */
    public static void n(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The level's word colour; the index wraps around the palette. */
    public static b.b.a.q.a_2 paletteColor(int index) {
        return ThemeColors.levelColor(index);
    }
}
