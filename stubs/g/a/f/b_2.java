// Stand-in for jsoup's HtmlTreeBuilder with the fields the project's inlined Jsoup.parse sets. process (b) collects
// the character tokens and at EOF hands the text to org.jsoup's HTML parser, whose tree becomes the Document d.
package g.a.f;

import g.a.e.h_2;
import java.util.ArrayList;

public class b_2 {
    public g_2 a;
    public a_2 b_4;
    public k c;
    public g.a.e.f_2 d;
    public ArrayList<h_2> e;
    public String f;
    public i g_3;
    public f_2 h;
    public c_2 k, l_2;
    public boolean m, s, t;
    public h_2 n, o;
    public ArrayList<h_2> p;
    public ArrayList<String> q;
    public i.g_2 r;
    private final StringBuilder html = new StringBuilder();

    /** process */
    public boolean b(i token) {
        g_3 = token;
        if (token instanceof i.c_2) {
            html.append(((i.c_2) token).b_4);
        } else if (token.a == i.j.EOF) {
            d.element = org.jsoup.parser.Parser.htmlParser().settings(h.a).parseInput(html.toString(), f);
        }
        return true;
    }
}
