package app.evtelor.board;

import app.anim.BezierCurveAction;

// Switches the player between rising and falling frames along the jump curve.
public class PlayerStateAction extends BezierCurveAction {

    public final PlayerSprite owner;

    @Override
    public void update(float percent) {
        super.update(percent);
        // Exactly 0.5 still counts as rising. A NaN percent fails both tests and leaves state
        // unchanged.
        if (percent <= 0.5f) {
            this.owner.state = PlayerSprite.PlayerState.JUMP_UP;
        } else if (percent > 0.5f) {
            this.owner.state = PlayerSprite.PlayerState.JUMP_FALL;
        }
    }

    public PlayerStateAction(PlayerSprite owner) {
        this.owner = owner;
    }

}
