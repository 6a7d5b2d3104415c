/*
 * Starts one spin of a SpinWheel. It picks a slice by weight, records that slice's prize, and
 * queues a rotation of wheelGroup followed by the wheel's finish callback.
 */
package app.game.wheel.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import app.anim.Easings;
import app.config.GameDefaults;
import a.d.a.ActorFactory;

public class SpinTask implements Runnable {
    public final SpinWheel wheel;

    public SpinTask(SpinWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public void run() {
        SpinWheel wheel = this.wheel;
        // This is a uniform pick over weightedSlices, so a slice with 3 of 8 entries is chosen
        // with probability 3/8.
        int idx = MathUtils.random(0, wheel.weightedSlices.size - 1);
        int targetSlice = wheel.weightedSlices.get(idx).intValue();
        // five full turns past the slice angle
        int baseAngle = wheel.sliceAngles.get(targetSlice).intValue() + 1800;
        // landedPrize is set when the spin starts, before the animation ends.
        wheel.landedPrize = GameDefaults.shopItems[targetSlice];
        // The duration falls between 4 and 7 seconds.
        float duration = MathUtils.random(3.0F, 6.0F) + 1.0F;
        Interpolation interp = Easings.spin;
        RotateToAction rotateAction = ActorFactory.action(RotateToAction.class);
        rotateAction.end = baseAngle;
        rotateAction.duration = duration;
        rotateAction.interpolation = interp;
        RunnableAction runAction = new RunnableAction();
        runAction.runnable = wheel.onFinished;
        // Because the actions run in sequence, onFinished runs only after the rotation completes.
        SequenceAction actionSequence = new SequenceAction(rotateAction, runAction);
        wheel.wheelGroup.addAction(actionSequence);
    }
}
