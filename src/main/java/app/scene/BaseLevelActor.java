/*
 * Image button whose up and down drawables come from the "level_button_up" and "level_button_down"
 * registry regions, with a centred origin and a public enabled flag.
 */
package app.scene;

import app.locale.AssetRegistry;

public class BaseLevelActor extends com.badlogic.gdx.scenes.scene2d.ui.ImageButton {
   public boolean enabled;

   public BaseLevelActor() {
      super(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.find("level_button_up")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.find("level_button_down")));
      this.setOrigin(1);
   }
}
