/*
 * Poolable crossword entry whose identity is its wordId alone, so equality and hashing ignore
 * answer, position and flags.
 */
package app.crossword;

import com.badlogic.gdx.utils.Pool;

public class Word implements Pool.Poolable {
    public String answer;
    public Direction direction;
    public int row, column;
    public boolean hidden;
    public boolean placed;
    public boolean revealed;
    public int wordId;
    /** solved: every cell filled; invalid: not to be revealed; hinted: shown by a hint. */
    public boolean solved, invalid, hinted;

    /**
     * Leaves direction, row and column as they were; only the answer, id and flags are cleared.
     */
    @Override
    public void reset() {
        answer = null;
        hidden = placed = revealed = solved = invalid = hinted = false;
        wordId = 0;
    }

    @Override
    public boolean equals(Object obj) {
        return wordId == ((Word) obj).wordId;
    }

    @Override
    public int hashCode() {
        // Matches equals, since both use only wordId.
        return wordId;
    }

    @Override
    public String toString() {
        return "word.answer: " + answer + ", word.id: " + wordId;
    }
}
