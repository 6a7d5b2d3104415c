/*
 * Declares a contract for objects that advance one step per tick call.
 */
package game.model;

public interface Ticker
{
    void tick();
}
