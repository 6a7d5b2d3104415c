package app.screen.settings;

import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.scene.OptionsPanel;
import b.d.c.u.Settings;
import a.d.a.ActorFactory;

public class MuteListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {
    public final OptionsPanel optionsPanel;

    public MuteListener(SettingsMenu menu, OptionsPanel op) {
        this.optionsPanel = op;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // the left toggle is fully opaque while sound is on
        boolean muted = !(this.optionsPanel.leftToggle.color.a == 1.0F);
        AndroidPreferences preferences = (AndroidPreferences) ActorFactory.app.getPreferences("evtelor");
        preferences.edit();
        // The preference is written before Settings.muted changes, so the stored value and the
        // in-memory flag end up equal.
        preferences.editor.putBoolean("KEY_MUTED", muted);
        preferences.flush();
        Settings.muted = muted;
    }
}
