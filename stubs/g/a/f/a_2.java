// Stand-in for jsoup's CharacterReader: b_4 = the input Reader, a = the read buffer, h = the string cache.
package g.a.f;

import java.io.Reader;

public class a_2 {
    public Reader b_4;
    public char[] a;
    public String[] h;

    public a_2(Reader input, int bufferSize) {
        b_4 = input;
        a = new char[bufferSize];
    }
}
