/*
 * Plain mutable state: grid position, solved flag, character buffer with read index, level
 * counters.
 */
package app.crossword;

public class CrosswordCursor {
    public Crossword crossword;
    public int row = 0, column = 0;
    public boolean solved = false;

    public char[] chars;
    public int index = 0;

    public int level, combo, answerCount, bonusWords, paletteIndex;
}
