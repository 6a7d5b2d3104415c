// Stand-in for jsoup's TokeniserState: Data reads the rest of the input as characters, then emits EOF (the markup
// itself is parsed by org.jsoup through the tree builder).
package g.a.f;

import java.io.IOException;
import java.io.UncheckedIOException;

public enum l {
    Data {
        @Override
        public void read(k tokeniser, a_2 reader) {
            try {
                int count;
                while (reader.reader != null && (count = reader.reader.read(reader.charBuf)) > 0) {
                    tokeniser.charsBuilder.append(reader.charBuf, 0, count);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            tokeniser.emitPending = new i.EOF();
            tokeniser.isEmitPending = true;
        }
    };

    public abstract void read(k tokeniser, a_2 reader);
}
