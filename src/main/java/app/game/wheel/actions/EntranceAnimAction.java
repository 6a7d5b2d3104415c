/*
 * Starts two endless animations on one image when run: a rotation that swings between
 * startRotation and endRotation, and a blink that fades the image out and then back to a partial
 * alpha, with pauses between. Every random duration, pause and alpha is drawn once per run. Each
 * loop of a given run therefore repeats the same timing, and this code never fades the image back
 * to full opacity.
 */
package app.game.wheel.actions;

import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import a.d.a.ActorFactory;

public class EntranceAnimAction implements Runnable {
   public final com.badlogic.gdx.scenes.scene2d.ui.Image image;
   public final float startRotation;
   public final float endRotation;

   @Override
   public void run() {
      // endless swing between the two rotations
      com.badlogic.gdx.scenes.scene2d.Actor target = this.image;
      // Each leg lasts a random 2 to 3 seconds, and with no interpolation set the rotation changes
      // at a constant rate.
      float startDuration = com.badlogic.gdx.math.MathUtils.random(2.0F, 3.0F);
      RotateToAction startRotate = ActorFactory.action(RotateToAction.class);
      startRotate.end = this.startRotation;
      startRotate.duration = startDuration;
      startRotate.interpolation = null;
      float endDuration = com.badlogic.gdx.math.MathUtils.random(2.0F, 3.0F);
      RotateToAction endRotate = ActorFactory.action(RotateToAction.class);
      endRotate.end = this.endRotation;
      endRotate.duration = endDuration;
      endRotate.interpolation = null;
      target.addAction(ActorFactory.forever(ActorFactory.sequence(startRotate, endRotate)));
      // endless fade out and partial fade back with random pauses
      com.badlogic.gdx.scenes.scene2d.Actor blinkTarget = this.image;
      com.badlogic.gdx.scenes.scene2d.actions.DelegateAction firstDelay = ActorFactory.delay(com.badlogic.gdx.math.MathUtils.random(0.5F, 1.5F));
      com.badlogic.gdx.scenes.scene2d.Action fadeOut = ActorFactory.fadeOut(0.5F);
      com.badlogic.gdx.scenes.scene2d.actions.DelegateAction secondDelay = ActorFactory.delay(com.badlogic.gdx.math.MathUtils.random(0.5F, 1.0F));
      com.badlogic.gdx.scenes.scene2d.Action fadeBack = ActorFactory.alpha(com.badlogic.gdx.math.MathUtils.random(0.4F, 0.8F), 0.5F, null);
      SequenceAction sequence = ActorFactory.action(SequenceAction.class);
      // Children are added by hand the way SequenceAction.addAction does it. Each child gets the
      // sequence's actor only if one is already set; otherwise it receives it when the forever
      // action attaches the sequence to the image.
      sequence.actions.add(firstDelay);
      com.badlogic.gdx.scenes.scene2d.Actor owner = sequence.actor;
      if (owner != null) {
         firstDelay.setActor(owner);
      }
      sequence.actions.add(fadeOut);
      owner = sequence.actor;
      if (owner != null) {
         fadeOut.setActor(owner);
      }
      sequence.actions.add(secondDelay);
      owner = sequence.actor;
      if (owner != null) {
         secondDelay.setActor(owner);
      }
      sequence.actions.add(fadeBack);
      owner = sequence.actor;
      if (owner != null) {
         fadeBack.setActor(owner);
      }
      blinkTarget.addAction(ActorFactory.forever(sequence));
   }

   public EntranceAnimAction(LuckyWheelDialog dialog, com.badlogic.gdx.scenes.scene2d.ui.Image image, float startRotation, float endRotation) {
      this.image = image;
      this.startRotation = startRotation;
      this.endRotation = endRotation;
   }
}
