// Stand-in for jsoup's Parser: its tree builder and a = the parse error list.
package g.a.f;

import org.jsoup.parser.ParseErrorList;

public class g_2 {
    public final b_2 b;
    public ParseErrorList a = ParseErrorList.noTracking();

    public g_2(b_2 treeBuilder) {
        b = treeBuilder;
    }
}
