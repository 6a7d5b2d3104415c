package app.ads;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * The engine's Android application with the remove-ads state: once remove-ads is bought (the
 * purchase writes removeAdsKey) ads stay off on every start.
 */
public class BaseActivity extends AndroidApplication {
    public String removeAdsKey = "KEY_REMOVE_ADS";
    public boolean adsEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsEnabled = !PreferenceManager.getDefaultSharedPreferences(this).getBoolean(removeAdsKey, false);
    }
}
