/*
 * Change listener that GameStage attaches to nextButton: on a change it casts the stage's host to
 * PlayScreen and calls showLeaderboard(null), and does nothing while host is null.
 */
package app.scene;

import app.host.GameHost;
import app.screen.PlayScreen;

public class ExitListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {
   public final GameStage stage;

   public ExitListener(GameStage stage) {
      this.stage = stage;
   }

   @Override
   public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
      GameHost host;
      if ((host = this.stage.host) != null) {
         ((PlayScreen) host).showLeaderboard(null);
      }

   }
}
