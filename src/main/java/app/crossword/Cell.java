package app.crossword;

import b.b.a.v.x;

public class Cell implements x.a_2 {
    public Word acrossWord, downWord;
    public char letter;

    public int row, column;
    /** 0 empty, 1 solved, 2 revealed, 4 and up a special item on the cell. */
    public int state;

    public Cell() {
    }

    /**
     * Clears the word links and state but keeps letter, row and column.
     */
    @Override
    public void e() {
        acrossWord = null;
        downWord = null;
        state = 0;
    }
}
