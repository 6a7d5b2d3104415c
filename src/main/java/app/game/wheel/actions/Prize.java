/*
 * Data holder for one wheel slice: its label, reveal type, value, and the copy count that weights
 * the random pick.
 */
package app.game.wheel.actions;

public class Prize {
    public String label;
    public RevealType type;
    public int value;
    public int copies;

    public Prize(String label, RevealType type, int value, int copies) {
        this.label = label;
        this.type = type;
        this.value = value;
        this.copies = copies;
    }
}
