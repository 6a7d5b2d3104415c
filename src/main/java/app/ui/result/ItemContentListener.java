package app.ui.result;

/**
 * Told when a purchase cannot start, with the billing error code.
 */
public interface ItemContentListener {
    void onPurchaseError(int errorCode);
}
