package game.model;

public class Token
{
    public String value;

    public Token()
    {
        value = new String("".getBytes());
    }

    public Token(b.b.a.p.a_2 byteArr)
    {
        value = new String(byteArr.k());
    }

    public Token(String newValue)
    {
        // Stores the reference as given; null is accepted and kept.
        value = newValue;
    }
}
