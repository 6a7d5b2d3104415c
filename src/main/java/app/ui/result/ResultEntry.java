package app.ui.result;

/**
 * A product of the shop: its id, its price (the text of its buy button) and its title.
 */
public class ResultEntry {
    public String id, icon, text;

    public ResultEntry(String id, String icon, String text) {
        this.id = id;
        this.icon = icon;
        this.text = text;
    }
}
