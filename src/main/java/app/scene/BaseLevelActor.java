package app.scene;

import app.locale.AssetRegistry;

public class BaseLevelActor extends com.badlogic.gdx.scenes.scene2d.ui.ImageButton {
   public boolean enabled;

   /**
    * Uses the level button up and down images from AssetRegistry.
    */
   public BaseLevelActor() {
      super(new b.b.a.u.a.l.m(AssetRegistry.find("level_button_up")), new b.b.a.u.a.l.m(AssetRegistry.find("level_button_down")));
      this.setOrigin(1);
   }
}
