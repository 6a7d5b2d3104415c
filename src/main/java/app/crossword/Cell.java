package app.crossword;

import com.badlogic.gdx.utils.Pool;

public class Cell implements Pool.Poolable {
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
    public void reset() {
        acrossWord = null;
        downWord = null;
        state = 0;
    }
}
