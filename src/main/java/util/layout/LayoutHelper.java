package util.layout;

/** Another name for {@link b.a.b.a.a_2}, the project's outlined helpers. */
public class LayoutHelper extends b.a.b.a.a_2 {
}
