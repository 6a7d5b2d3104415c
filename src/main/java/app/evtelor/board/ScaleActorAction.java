package app.evtelor.board;

import app.locale.GameUtils;

public class ScaleActorAction extends com.badlogic.gdx.scenes.scene2d.actions.MoveToAction
{
    public final WordPanel wordPanel;

    public float startScale;
    public float endScale;


    public ScaleActorAction(WordPanel wordPanel, float startScale, float endScale)
    {
        this.wordPanel = wordPanel;

        this.startScale = startScale;
        this.endScale = endScale;
    }

    @Override
    public void update(float percent)
    {
        super.update(percent);

        // The percent passed to update is mapped from 0..1 onto startScale..endScale, and scaleX
        // and scaleY always get the same result.
        float scale = GameUtils.mapRange(percent, 0, 1, startScale, endScale);

        wordPanel.scaleX = scale;
        wordPanel.scaleY = scale;
    }
}
