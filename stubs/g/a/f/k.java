// Stand-in for jsoup's Tokeniser with the fields the project's inlined parse loop reads: its reader and state, the
// pending characters, the shared Character token (charPending) and the pending token.
package g.a.f;

import org.jsoup.parser.ParseErrorList;

public class k {
    public final a_2 reader;
    public l state = l.Data;
    public boolean isEmitPending;
    public final StringBuilder charsBuilder = new StringBuilder();
    public String charsString;
    public final i.Character charPending = new i.Character();
    public i emitPending;

    public k(a_2 reader, ParseErrorList errors) {
        this.reader = reader;
    }
}
