package app.scene;

import app.scene.game.BonusWordGroup;

public class DelayedShake implements Runnable {
   public final GameStage stage;
   public final int count;

   public DelayedShake(GameStage stage, int count) {
      this.stage = stage;
      this.count = count;
   }

   @Override
   public void run() {
      // A count of zero or less spawns nothing. Otherwise words start from a point at the sprite's
      // horizontal centre, 1.3 heights up, passed through anchor.localToActorCoordinates with
      // group.
      int count = this.count;
      if (count > 0) {
         GameStage owner = this.stage;
         com.badlogic.gdx.scenes.scene2d.Actor anchor = owner.rewardLabel;
         BonusWordGroup group = owner.owner.levelPanel.bonusWordGroup;
         com.badlogic.gdx.math.Vector2 point = new com.badlogic.gdx.math.Vector2(anchor.width * 0.5F, anchor.height * 1.3F);
         anchor.localToActorCoordinates(group, point);
         owner.owner.levelPanel.bonusWordGroup.spawnWords(count, point.x, point.y, owner.landedRunnable);
      }
   }
}
