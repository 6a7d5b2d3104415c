/*
 * Orientation of a word in the crossword grid: across or down.
 */
package app.crossword;

public enum Direction {
    ACROSS, DOWN
}
