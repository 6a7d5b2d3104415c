// Stand-in for jsoup's Token: a = its type, g() = reset; c_2 Character (b_4 = data), g_2 EndTag, f_2 EOF.
package g.a.f;

public abstract class i {
    public j a;

    /** reset */
    public abstract i g();

    public enum j {
        EndTag, Character, EOF
    }

    public static class c_2 extends i {
        public String b_4;

        public c_2() {
            a = j.Character;
        }

        @Override
        public i g() {
            b_4 = null;
            return this;
        }
    }

    public static class g_2 extends i {
        public g_2() {
            a = j.EndTag;
        }

        @Override
        public i g() {
            return this;
        }
    }

    public static class f_2 extends i {
        public f_2() {
            a = j.EOF;
        }

        @Override
        public i g() {
            return this;
        }
    }
}
