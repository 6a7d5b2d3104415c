/*
 * Declares a contract for objects that can be switched on or off.
 */
package game.model;

public interface Toggleable
{
    void setEnabled(boolean enabled);
}
