package app.evtelor.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.crossword.App;
import app.scene.SpinningBadge;
import app.locale.AssetRegistry;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.utils.Pools;
import a.d.a.ActorFactory;

public class GoldCounter extends com.badlogic.gdx.scenes.scene2d.Group {
   public com.badlogic.gdx.scenes.scene2d.ui.Label valueLabel;
   public int value;
   public boolean collected;

   /**
    * Size is taken from the gold pack image, and the badge spans the whole counter.
    */
   public GoldCounter(AssetPaths assets) {
      this.touchable = Touchable.disabled;
      com.badlogic.gdx.scenes.scene2d.Actor pack = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.goldPack);
      this.addActor(pack);
      this.setSize(pack.width, pack.height);
      com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class), com.badlogic.gdx.graphics.Color.BLACK);
      this.valueLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", style);
      this.valueLabel.setOrigin(12);
      this.valueLabel.setAlignment(12, 12);
      this.addActor(this.valueLabel);
      SpinningBadge badge = new SpinningBadge(0.0F, 0.0F, this.width, this.height);
      this.addActor(badge);
      badge.active = true;
   }

   public void setValue(int amount) {
      this.value = amount;
      com.badlogic.gdx.graphics.g2d.GlyphLayout layout = Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
      layout.setText(this.valueLabel.style.font, Integer.toString(amount));
      this.valueLabel.setText(amount);
      com.badlogic.gdx.scenes.scene2d.ui.Label label = this.valueLabel;
      // Same placement as in LevelNode: x is half of width minus layout.width, and y is a quarter of the
      // height.
      label.setX((this.width - layout.width) * 0.5F);
      this.valueLabel.setY(this.height * 0.25F);
      Pools.free(layout);
      // Each call also stores amount in the "evtelor" preferences under the key from
      // App.prefKey.
      com.badlogic.gdx.Preferences preferences = ActorFactory.app.getPreferences("evtelor");
      String key = App.prefKey("KEY_NUMBER_OF_GOLD_PACK");
      AndroidPreferences storedPreferences = (AndroidPreferences)preferences;
      storedPreferences.putInteger(key, amount);
      storedPreferences.flush();
   }
}
