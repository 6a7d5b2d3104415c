package tools.outline.shared.calls;

/** Another name for {@link b.a.b.a.a_2}, the project's outlined helpers. */
public class Outlines extends b.a.b.a.a_2 {
}
