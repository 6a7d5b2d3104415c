package wordgame.core.util;

import app.crossword.App;

/** Loads a {@link WordList}; a loaded list becomes the game's through App.setWordList. */
public class WordListLoader extends b.b.a.m.f.b_2
{
    // Filled by c(), handed out once by d().
    public WordList wordList;
    public static class Parameters extends b.b.a.m.b_2<WordList> {}

    @Override
    public void c(b.b.a.m.d_2 manager, String fileName, b.b.a.p.a_2 file, b.b.a.m.b_2 parameters)
    {
        // Cleared first, so a throwing WordList constructor leaves no stale wordList behind.
        this.wordList = null;
        this.wordList = new WordList(file);
    }

    @Override
    public Object d(b.b.a.m.d_2 manager, String fileName, b.b.a.p.a_2 file, b.b.a.m.b_2 parameters)
    {
        WordList result = this.wordList;
        // Clearing after the read means a second d() returns null until c() runs again.
        this.wordList = null;
        App.setWordList(fileName, result);
        return result;
    }

    @Override
    public b.b.a.v.a_2 a(String fileName, b.b.a.p.a_2 file, b.b.a.m.b_2 parameters)
    {
        // A word list depends on no other asset.
        return null;
    }

    public WordListLoader(b.b.a.m.f.p.a_2 resolver)
    {
        super(resolver);
    }
}
