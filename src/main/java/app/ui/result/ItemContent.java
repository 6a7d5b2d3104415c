/*
 * Holds what an item gives: coins, counts of four kinds of reveal, an ad-removal flag, and an
 * atlas region that pictures it. Each constructor sets only its own fields and leaves the rest at
 * the Java defaults of 0, false or null.
 */
package app.ui.result;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class ItemContent {
    public int coins;
    public int singleRandomReveal;
    public int multiRandomReveal;
    public int fingerReveal;
    public int rocketReveal;
    public TextureAtlas.AtlasRegion source;
    public boolean removeAds;

    public ItemContent(int coins, int singleRandomReveal, int multiRandomReveal, int fingerReveal, int rocketReveal, TextureAtlas.AtlasRegion source) {
        this.coins = coins;
        this.singleRandomReveal = singleRandomReveal;
        this.multiRandomReveal = multiRandomReveal;
        this.fingerReveal = fingerReveal;
        this.rocketReveal = rocketReveal;
        this.source = source;
    }

    /**
     * Coin-only item; all reveal counts stay 0 and removeAds stays false.
     */
    public ItemContent(int coins, TextureAtlas.AtlasRegion source) {
        this.coins = coins;
        this.source = source;
    }

    public ItemContent(boolean removeAds, TextureAtlas.AtlasRegion source) {
        this.removeAds = removeAds;
        this.source = source;
    }

    public ItemContent() {
    }

    /**
     * Lists every field except source.
     */
    @Override
    public String toString() {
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
