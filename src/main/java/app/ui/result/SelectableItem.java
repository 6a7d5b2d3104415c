package app.ui.result;

/**
 * The purchases: remove-ads ownership and price, buying a product (setLabel) and querying the
 * products for a shop (setTarget); isPressed tells whether purchases are enabled.
 */
public interface SelectableItem {

    boolean hasRemoveAds();
    void setTarget(ItemContentListener target);

    void setLabel(String label);
    String priceText();
    boolean isPressed();
}
