/*
 * Declares a contract for objects that receive a per-frame onUpdate call.
 */
package game.model;

public interface Tickable
{
    void onUpdate();
}
