package wordgame.core.model;

import app.model.Item;

/** A language the game offers: an {@link Item} with its code, name and flag region "flag_<code>". */
public class Language extends Item {
    public Language(int value, String code, String label) {
        super(value);
        this.code = code;
        this.label = label;
        this.flagName = "flag_" + code;
    }
}
