package app.ui.result;

import b.b.a.q.q.m;

/**
 * A bundle of reward amounts. Fields a constructor does not set stay 0 or false.
 */
public class ItemContent {
    public int coins;
    public int singleRandomReveal;
    public int multiRandomReveal;
    public int fingerReveal;
    public int rocketReveal;
    public m.b_2 source;
    public boolean removeAds;

    /**
     * removeAds stays false with this constructor.
     */
    public ItemContent(int coins, int singleRandomReveal, int multiRandomReveal, int fingerReveal, int rocketReveal, m.b_2 source) {
        this.coins = coins;
        this.singleRandomReveal = singleRandomReveal;
        this.multiRandomReveal = multiRandomReveal;
        this.fingerReveal = fingerReveal;
        this.rocketReveal = rocketReveal;
        this.source = source;
    }

    /**
     * All reveal counts stay 0 and removeAds stays false.
     */
    public ItemContent(int coins, m.b_2 source) {
        this.coins = coins;
        this.source = source;
    }

    /**
     * Coins and all reveal counts stay 0.
     */
    public ItemContent(boolean removeAds, m.b_2 source) {
        this.removeAds = removeAds;
        this.source = source;
    }

    public ItemContent() {
    }

    @Override
    public String toString() {
        // source is left out of this text.
        return "ItemContent{" +
                "coins=" + coins +
                ", singleRandomReveal=" + singleRandomReveal +
                ", multiRandomReveal=" + multiRandomReveal +
                ", fingerReveal=" + fingerReveal +
                ", rocketReveal=" + rocketReveal +
                ", removeAds=" + removeAds +
                '}';
    }
}
