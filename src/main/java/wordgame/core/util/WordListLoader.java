package wordgame.core.util;

import app.crossword.App;

/** Loads a {@link WordList}; a loaded list becomes the game's through App.setWordList. */
public class WordListLoader extends b.b.a.m.f.b_2
{
    // Read by c(), handed out once by d().
    public WordList token;
    public static class Parameters extends b.b.a.m.b_2<WordList> {}

    @Override
    public void c(b.b.a.m.d_2 __, String ___, b.b.a.p.a_2 ____, b.b.a.m.b_2 _key)
    {
        Parameters key = (Parameters)_key;
        // Cleared first, so a throwing WordList constructor leaves no stale token behind.
        this.token = null;
        this.token = new WordList(____);
    }

    @Override
    public Object d(b.b.a.m.d_2 __, String ___, b.b.a.p.a_2 ____, b.b.a.m.b_2 _key)
    {
        Parameters key = (Parameters)_key;
        WordList result = this.token;
        // Clearing after the read means a second d() returns null until c() runs again.
        this.token = null;
        App.setWordList(___, result);
        return result;
    }

    @Override
    public b.b.a.v.a_2 a(String ___, b.b.a.p.a_2 ____, b.b.a.m.b_2 _key)
    {
        Parameters key = (Parameters)_key;
        // Always null; the cast above still throws if the key is not Parameters.
        return null;
    }

    public WordListLoader(b.b.a.m.f.p.a_2 param1)
    {
        super(param1);
    }
}
