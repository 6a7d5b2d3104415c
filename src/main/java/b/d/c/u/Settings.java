package b.d.c.u;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.config.ThemeColors;

/** The project's sound switch and small shared helpers. */
public class Settings {
    public static boolean muted;

    /** How many of the two conditions hold. */
    public static int countTrue(boolean first, boolean second) {
        return (first ? 1 : 0) + (second ? 1 : 0);
    }

    /** Opens the address in the device's browser. */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The level's word colour; the index wraps around the palette. */
    public static com.badlogic.gdx.graphics.Color paletteColor(int index) {
        return ThemeColors.paletteColors[index % ThemeColors.paletteColors.length];
    }
}
