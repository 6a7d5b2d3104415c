// Stand-in for jsoup's Tokeniser with the fields the project's inlined parse loop reads: a = reader, c = state,
// e = emit pending, g_3/f = pending characters, l_2 = the shared Character token, d = the pending token.
package g.a.f;

import org.jsoup.parser.ParseErrorList;

public class k {
    public final a_2 a;
    public l c = l.Data;
    public boolean e;
    public final StringBuilder g_3 = new StringBuilder();
    public String f;
    public final i.c_2 l_2 = new i.c_2();
    public i d;

    public k(a_2 reader, ParseErrorList errors) {
        a = reader;
    }
}
