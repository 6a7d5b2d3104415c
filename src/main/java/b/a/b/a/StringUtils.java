package b.a.b.a;

/** Another name for {@link a_2}, the project's outlined helpers. */
public class StringUtils extends a_2 {
}
