// Stand-in for libGDX FloatAction-like TemporalAction base of the project's ShakeAction and WobbleAction.
package com.badlogic.gdx.scenes.scene2d.actions;

public abstract class FloatAction extends com.badlogic.gdx.scenes.scene2d.actions.TemporalAction {
}
