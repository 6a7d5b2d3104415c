/*
 * A Runnable that setStage(0) queues after the fade-out; it stops the owner's emission, pauses its
 * shader animation and hides that animation.
 */
package app.game.effects;

public class ResumeTask implements Runnable {
    public final ParticleActor owner;

    public ResumeTask(ParticleActor actor) {
        this.owner = actor;
    }

    @Override
    public void run() {
        ParticleActor actor = this.owner;
        actor.emitting = false;
        actor.animation.setPaused(true);
        this.owner.animation.visible = false;
    }
}
