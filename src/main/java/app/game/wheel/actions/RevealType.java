/*
 * Prize kinds; SpinWheel maps each one to a large and a small icon.
 */
package app.game.wheel.actions;

public enum RevealType {
    COINS,
    SINGLE_RANDOM_REVEAL,
    FINGER_REVEAL,
    MULTI_RANDOM_REVEAL,
    ROCKET_REVEAL
}
