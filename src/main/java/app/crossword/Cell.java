package app.crossword;

import b.b.a.v.x;

public class Cell implements x.a_2 {
    public Word acrossWord, downWord;
    public char letter;

    public int row, column;
    public int index;

    public Cell() {
    }

    /**
     * Clears the word links and index but keeps letter, row and column.
     */
    @Override
    public void e() {
        acrossWord = null;
        downWord = null;
        index = 0;
    }
}
