package app.ui.result;

/**
 * A product of the shop: its id, its price (the text of its buy button) and its title.
 */
public class ResultEntry {
    public String id, price, text;

    public ResultEntry(String id, String price, String text) {
        this.id = id;
        this.price = price;
        this.text = text;
    }
}
