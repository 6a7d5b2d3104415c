package app.evtelor.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.crossword.App;
import app.scene.SpinningBadge;
import app.locale.AssetRegistry;
import b.b.a.o.a.q;
import b.b.a.v.y;
import a.d.a.ActorFactory;

public class GoldCounter extends b.b.a.u.a.e_2 {
   public b.b.a.u.a.k.i valueLabel;
   public int value;
   public boolean collected;

   /**
    * Size is taken from the gold pack image, and the badge spans the whole counter.
    */
   public GoldCounter(AssetPaths assets) {
      this.o = Touchable.disabled;
      b.b.a.u.a.b_2 pack = new b.b.a.u.a.k.f_2(AssetRegistry.goldPack);
      this.j0(pack);
      this.b0(pack.t, pack.u);
      b.b.a.u.a.k.i.a_2 style = new b.b.a.u.a.k.i.a_2(assets.get(AssetPaths.fontMain, b.b.a.q.q.c_2.class), b.b.a.q.a_2.i);
      this.valueLabel = new b.b.a.u.a.k.i("", style);
      this.valueLabel.X(12);
      this.valueLabel.l0(12, 12);
      this.j0(this.valueLabel);
      SpinningBadge badge = new SpinningBadge(0.0F, 0.0F, this.t, this.u);
      this.j0(badge);
      badge.active = true;
   }

   public void setValue(int amount) {
      this.value = amount;
      b.b.a.q.q.e_2 layout = y.c(b.b.a.q.q.e_2.class);
      layout.b(this.valueLabel.D.a, Integer.toString(amount));
      this.valueLabel.p0(amount);
      b.b.a.u.a.k.i label = this.valueLabel;
      // Same placement as in LevelNode: x is half of t minus layout.j, and y is a quarter of the
      // height.
      label.e0((this.t - layout.j) * 0.5F);
      this.valueLabel.f0(this.u * 0.25F);
      y.a(layout);
      // Each call also stores amount in the "evtelor" preferences under the key from
      // App.prefKey.
      b.b.a.k preferences = ActorFactory.app.m("evtelor");
      String key = App.prefKey("KEY_NUMBER_OF_GOLD_PACK");
      q storedPreferences = (q)preferences;
      storedPreferences.g(key, amount);
      storedPreferences.b();
   }
}
