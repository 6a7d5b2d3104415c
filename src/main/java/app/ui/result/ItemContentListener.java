package app.ui.result;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface ItemContentListener {
}
