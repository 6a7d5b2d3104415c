// Stand-in for RxJava 2's internal Functions: a = the identity function.
package d.a.m.b;

import d.a.l.e_2;

public final class a_2 {
    public static final e_2<Object, Object> a = value -> value;
}
