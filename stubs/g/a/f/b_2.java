// Stand-in for jsoup's HtmlTreeBuilder with the fields the project's inlined Jsoup.parse sets. process collects
// the character tokens and at EOF hands the text to org.jsoup's HTML parser, whose tree becomes the Document doc.
package g.a.f;

import g.a.e.h_2;
import java.util.ArrayList;

public class b_2 {
    public g_2 parser;
    public a_2 reader;
    public k tokeniser;
    public g.a.e.f_2 doc;
    public ArrayList<h_2> stack;
    public String baseUri;
    public i currentToken;
    public f_2 settings;
    public c_2 state, originalState;
    public boolean baseUriSetFromDoc, framesetOk, fosterInserts;
    public h_2 headElement, formElement;
    public ArrayList<h_2> formattingElements;
    public ArrayList<String> pendingTableCharacters;
    public i.EndTag emptyEnd;
    private final StringBuilder html = new StringBuilder();

    public boolean process(i token) {
        currentToken = token;
        if (token instanceof i.Character) {
            html.append(((i.Character) token).data);
        } else if (token.type == i.TokenType.EOF) {
            doc.element = org.jsoup.parser.Parser.htmlParser().settings(settings.a).parseInput(html.toString(), baseUri);
        }
        return true;
    }
}
