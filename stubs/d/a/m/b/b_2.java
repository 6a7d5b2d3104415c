// Stand-in for RxJava 2's internal ObjectHelper: a = the equals predicate.
package d.a.m.b;

import d.a.l.c_2;
import java.util.Objects;

public final class b_2 {
    public static final c_2<Object, Object> a = Objects::equals;
}
