// Stand-in for jsoup's ParseSettings (htmlDefault), over org.jsoup's.
package g.a.f;

import org.jsoup.parser.ParseSettings;

public class f_2 {
    public static final f_2 htmlDefault = new f_2(ParseSettings.htmlDefault);
    public final ParseSettings a;

    public f_2(ParseSettings settings) {
        a = settings;
    }
}
