package app.evtelor.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.crossword.App;
import app.scene.SpinningBadge;
import app.locale.AssetRegistry;
import b.b.a.o.a.q;
import com.badlogic.gdx.utils.Pools;
import a.d.a.ActorFactory;

public class GoldCounter extends b.b.a.u.a.e_2 {
   public b.b.a.u.a.k.i valueLabel;
   public int value;
   public boolean collected;

   /**
    * Size is taken from the gold pack image, and the badge spans the whole counter.
    */
   public GoldCounter(AssetPaths assets) {
      this.touchable = Touchable.disabled;
      b.b.a.u.a.b_2 pack = new b.b.a.u.a.k.f_2(AssetRegistry.goldPack);
      this.addActor(pack);
      this.setSize(pack.width, pack.height);
      b.b.a.u.a.k.i.a_2 style = new b.b.a.u.a.k.i.a_2(assets.get(AssetPaths.fontMain, b.b.a.q.q.c_2.class), b.b.a.q.a_2.BLACK);
      this.valueLabel = new b.b.a.u.a.k.i("", style);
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
      b.b.a.u.a.k.i label = this.valueLabel;
      // Same placement as in LevelNode: x is half of t minus layout.j, and y is a quarter of the
      // height.
      label.setX((this.width - layout.width) * 0.5F);
      this.valueLabel.setY(this.height * 0.25F);
      Pools.free(layout);
      // Each call also stores amount in the "evtelor" preferences under the key from
      // App.prefKey.
      com.badlogic.gdx.Preferences preferences = ActorFactory.app.getPreferences("evtelor");
      String key = App.prefKey("KEY_NUMBER_OF_GOLD_PACK");
      q storedPreferences = (q)preferences;
      storedPreferences.putInteger(key, amount);
      storedPreferences.flush();
   }
}
