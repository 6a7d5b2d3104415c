package app.crossword;

import com.badlogic.gdx.utils.Array;

public class Crossword {
    public Array<Word> acrossWords, downWords;
    public Cell[][] cells;
    public int width, height;
    /** getWords(true) of this level, kept until a new level is loaded. */
    public Array<Word> cache;

    /** Reads the level's bonus words back from the preferences into App.extraWords. */
    public static void refresh() {
        App.extraWords.clear();
        com.badlogic.gdx.utils.JsonValue ids = App.parseList(App.getString("KEY_EXTRA_WORDS"));
        for (int i = 0; i < ids.size; i++)
            App.extraWords.add(App.wordIndex.get(ids.get(i).asInt()));
    }

    /**
     * Returns a list with across words before down words. Hidden words are skipped unless
     * includeHidden is true, and then the list is the cached one. Neither list may be null.
     */
    public Array<Word> getWords(boolean includeHidden) {
        if (includeHidden && cache != null)
            return cache;
        Array<Word> result = new Array<>();

        for (Word word : acrossWords)
            if (includeHidden || !word.hidden)
                result.add(word);

        for (Word word : downWords)
            if (includeHidden || !word.hidden)
                result.add(word);

        if (includeHidden)
            cache = result;
        return result;
    }
}
