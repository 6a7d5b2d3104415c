// Stand-in for jsoup's HtmlTreeBuilderState (only the state the project sets).
package g.a.f;

public enum c_2 {
    Initial
}
