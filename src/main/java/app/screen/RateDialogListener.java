package app.screen;

import a.d.a.b_2;
import app.locale.GameUtils;
import app.scene.reward.ChoicePopup;
import com.badlogic.gdx.backends.android.AndroidPreferences;

/**
 * Handles the rate dialog's choice: opens the rate page for the rate button
 * and, for any choice, stores that the dialog should not be shown again.
 */
public class RateDialogListener implements ChoicePopup.SelectionListener {

  public final LevelScreen owner;

  @Override
  public void onSelected(String selected) {
    // A null choice changes nothing: the rate page stays closed and nothing is stored.
    if (selected != null) {
      // The choice is matched against the translated label, so both must come from the same
      // locale.
      if (selected.equals(GameUtils.translate("rate_button_label"))) {
        owner.game.ticker.tick();
      }

      // Every non-null choice stores the flag, including the rate button.
      AndroidPreferences prefs = (AndroidPreferences) b_2.app.getPreferences("evtelor");
      prefs.edit();
      prefs.editor.putBoolean("KEY_DONT_SHOW_AGAIN", true);
      prefs.flush();
    }
  }

  public RateDialogListener(LevelScreen owner) {
    this.owner = owner;
  }
}
