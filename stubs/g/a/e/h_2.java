// Stand-in for jsoup's Element, over an org.jsoup.nodes.Element.
package g.a.e;

import java.util.ArrayList;

/**
 * Each lookup gives fresh wrappers, unlike jsoup, which returns the same elements.
 */
public class h_2 {
    public org.jsoup.nodes.Element element;

    public h_2(org.jsoup.nodes.Element element) {
        this.element = element;
    }

    public ArrayList<h_2> getElementsByTag(String tag) {
        ArrayList<h_2> found = new ArrayList<>();
        for (org.jsoup.nodes.Element child : element.getElementsByTag(tag)) found.add(new h_2(child));
        return found;
    }

    /** The next element sibling, or null. */
    public h_2 nextElementSibling() {
        org.jsoup.nodes.Element next = element.nextElementSibling();
        return next == null ? null : new h_2(next);
    }

    public String text() {
        return element.text();
    }
}
