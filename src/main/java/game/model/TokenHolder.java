package game.model;

public class TokenHolder extends b.b.a.m.f.b_2
{
    // Read by c(), handed out once by d().
    public Token token;
    public static class TokenKey extends b.b.a.m.b_2<Token> {}

    @Override
    public void c(b.b.a.m.d_2 __, String ___, b.b.a.p.a_2 ____, b.b.a.m.b_2 _key)
    {
        TokenKey key = (TokenKey)_key;
        // Cleared first, so a throwing Token constructor leaves no stale token behind.
        this.token = null;
        this.token = new Token(____);
    }

    @Override
    public Object d(b.b.a.m.d_2 __, String ___, b.b.a.p.a_2 ____, b.b.a.m.b_2 _key)
    {
        TokenKey key = (TokenKey)_key;
        Token result = this.token;
        // Clearing after the read means a second d() returns null until c() runs again.
        this.token = null;
        return result;
    }

    @Override
    public b.b.a.v.a_2 a(String ___, b.b.a.p.a_2 ____, b.b.a.m.b_2 _key)
    {
        TokenKey key = (TokenKey)_key;
        // Always null; the cast above still throws if the key is not a TokenKey.
        return null;
    }

    public TokenHolder(b.b.a.m.f.p.a_2 param1)
    {
        super(param1);
    }
}
