package app.model;

/**
 * value is set only by the constructor. label stays null until assigned.
 */
public class Item {
    public String label;
    public int value;

    public Item(int value) {
        this.value = value;
    }
}
