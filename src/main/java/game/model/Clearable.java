/*
 * Declares a contract for objects that reset themselves through clear.
 */
package game.model;

public interface Clearable
{
    void clear();
}
