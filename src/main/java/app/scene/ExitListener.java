package app.scene;

import app.host.GameHost;
import app.screen.PlayScreen;

public class ExitListener extends b.b.a.u.a.l.d_2 {
   public final GameStage stage;

   public ExitListener(GameStage stage) {
      this.stage = stage;
   }

   @Override
   public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
      GameHost host;
      if ((host = this.stage.host) != null) {
         ((PlayScreen) host).showLeaderboard(null);
      }

   }
}
