// Stand-in for jsoup's Parser: the parse error list.
package g.a.f;

import org.jsoup.parser.ParseErrorList;

public class g_2 {
    public ParseErrorList errors = ParseErrorList.noTracking();

    public g_2(b_2 treeBuilder) {
    }
}
