// Stand-in for jsoup's Document (with its parser); the tree builder puts the parsed org.jsoup Document in it.
package g.a.e;

import g.a.f.g_2;

public class f_2 extends h_2 {
    public g_2 parser;

    public f_2(String baseUri) {
        super(new org.jsoup.nodes.Document(baseUri));
    }
}
