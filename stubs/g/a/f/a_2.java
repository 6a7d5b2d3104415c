// Stand-in for jsoup's CharacterReader: the input Reader, the read buffer and the string cache.
package g.a.f;

import java.io.Reader;

public class a_2 {
    public Reader reader;
    public char[] charBuf;
    public String[] stringCache;

    public a_2(Reader input, int bufferSize) {
        reader = input;
        charBuf = new char[bufferSize];
    }
}
