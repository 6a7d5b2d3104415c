// Stand-in for jsoup's TokeniserState: Data reads the rest of the input as characters, then emits EOF (the markup
// itself is parsed by org.jsoup through the tree builder).
package g.a.f;

import java.io.IOException;
import java.io.UncheckedIOException;

public enum l {
    Data {
        @Override
        public void p(k tokeniser, a_2 reader) {
            try {
                int count;
                while (reader.b_4 != null && (count = reader.b_4.read(reader.a)) > 0) {
                    tokeniser.g_3.append(reader.a, 0, count);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            tokeniser.d = new i.f_2();
            tokeniser.e = true;
        }
    };

    /** read */
    public abstract void p(k tokeniser, a_2 reader);
}
