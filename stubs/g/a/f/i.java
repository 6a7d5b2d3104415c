// Stand-in for jsoup's Token (its type and reset) with the Character, EndTag and EOF tokens.
package g.a.f;

/**
 * Token kinds carrying a type tag; only Character holds data, which reset clears.
 */
public abstract class i {
    public TokenType type;

    public abstract i reset();

    public enum TokenType {
        EndTag, Character, EOF
    }

    public static class Character extends i {
        public String data;

        public Character() {
            type = TokenType.Character;
        }

        @Override
        public i reset() {
            data = null;
            return this;
        }
    }

    public static class EndTag extends i {
        public EndTag() {
            type = TokenType.EndTag;
        }

        @Override
        public i reset() {
            return this;
        }
    }

    public static class EOF extends i {
        public EOF() {
            type = TokenType.EOF;
        }

        @Override
        public i reset() {
            return this;
        }
    }
}
