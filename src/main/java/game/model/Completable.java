/*
 * Declares a contract for objects that report completion through isDone.
 */
package game.model;

public interface Completable
{
    boolean isDone();
}
