// Stand-in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics).
package f.e.b;

public final class a_2 {
    /** checkExpressionValueIsNotNull */
    public static void b(Object value, String expression) {
        if (value == null) throw new IllegalStateException(expression + " must not be null");
    }

    /** checkParameterIsNotNull */
    public static void c(Object value, String parameter) {
        if (value == null) throw new IllegalArgumentException("Parameter specified as non-null is null: " + parameter);
    }
}
