package app.crossword;

import b.b.a.v.a_2;

public class Crossword {
    public a_2<Word> acrossWords, downWords;
    public Cell[][] cells;
    public int width, height;

    /**
     * Returns a new list with across words before down words. Hidden words are skipped unless
     * includeHidden is true. Neither list may be null.
     */
    public a_2<Word> getWords(boolean includeHidden) {
        a_2<Word> result = new a_2<>();

        a_2<Word> acrossWords = this.acrossWords;
        a_2<Word> downWords = this.downWords;

        for (Word word : acrossWords)
            if (includeHidden || !word.hidden)
                result.a(word);

        for (Word word : downWords)
            if (includeHidden || !word.hidden)
                result.a(word);

        return result;
    }
}
