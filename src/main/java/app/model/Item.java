package app.model;

/**
 * value is set only by the constructor. label stays null until assigned. As a language: code is
 * its language code, label its name, flagName its flag's atlas region.
 */
public class Item {
    public String label;
    public int value;
    public String code, flagName;

    public Item(int value) {
        this.value = value;
    }
}
