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
      // horizontal centre, 1.3 heights up, passed through anchor.O with group.
      int count = this.count;
      if (count > 0) {
         GameStage owner = this.stage;
         b.b.a.u.a.b_2 anchor = owner.rewardLabel;
         BonusWordGroup group = owner.owner.levelPanel.bonusWordGroup;
         b.b.a.s.k point = new b.b.a.s.k(anchor.t * 0.5F, anchor.u * 1.3F);
         anchor.O(group, point);
         owner.owner.levelPanel.bonusWordGroup.spawnWords(count, point.i, point.j, owner.landedRunnable);
      }
   }
}
