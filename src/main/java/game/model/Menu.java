/*
 * Extends libGDX's SequenceAction with public handles to a runnable step, seven move-to steps and
 * an alpha step. Code that builds or reruns the sequence can reach and adjust each step directly
 * through these fields.
 */
package game.model;

public class Menu extends com.badlogic.gdx.scenes.scene2d.actions.SequenceAction
{
    public com.badlogic.gdx.scenes.scene2d.actions.RunnableAction runAction;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveOne;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveTwo;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveThree;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveFour;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveFive;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveSix;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveToAction moveSeven;
    public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction alphaAction;
}
