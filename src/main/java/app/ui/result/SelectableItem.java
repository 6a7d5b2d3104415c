package app.ui.result;

/**
 * Contract for result entries that can be checked, pressed, labelled and given a listener.
 */
public interface SelectableItem {

    boolean isChecked();
    void setTarget(ItemContentListener target);

    void setLabel(String label);
    String getLabel();
    boolean isPressed();
}
