/*
 * Keeps texture regions from the game's atlases in public static fields so any screen can draw
 * them without looking them up again, plus one lookup method for regions not kept here. Most slots
 * hold one TextureAtlas.AtlasRegion, and a few hold a libGDX Array of regions. The fields are
 * plain mutable statics, so whoever fills them and whoever reads them share one global copy. find
 * goes to App.assets on every call, so the UI atlas must already be held there before it is used.
 */
package app.locale;

import app.asset.AssetPaths;
import app.crossword.App;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Holds static asset slots. Nothing in this class assigns them, so every field reads null
 * until it is set from outside. Callers must set a slot before they read it.
 */
public class AssetRegistry {
    /**
     * Uppercase letters each get two slots: the bare name and a variant suffixed 0. A bare slot that
     * is used is named after the region it holds.
     */
    public static TextureAtlas.AtlasRegion assetA;
    /**
     * The pair pattern holds from A to Z with a few exceptions: the bare slots of D through H are
     * named switchBorder, bgGreen, bgRed, knobUp and knobDown, and R keeps assetR while its 0 slot
     * is named threeScoreBlast.
     */
    public static TextureAtlas.AtlasRegion assetA0;
    public static TextureAtlas.AtlasRegion assetB;
    public static TextureAtlas.AtlasRegion assetB0;
    public static TextureAtlas.AtlasRegion assetC;
    public static TextureAtlas.AtlasRegion assetC0;
    /**
     * Sits where assetD would be, between assetC0 and assetD0, so it is the bare D slot under its
     * region's name.
     */
    public static TextureAtlas.AtlasRegion switchBorder;
    public static TextureAtlas.AtlasRegion assetD0;
    /**
     * Bare E slot; bgRed two fields down is the bare F slot.
     */
    public static TextureAtlas.AtlasRegion bgGreen;
    public static TextureAtlas.AtlasRegion assetE0;
    public static TextureAtlas.AtlasRegion bgRed;
    public static TextureAtlas.AtlasRegion assetF0;
    /**
     * knobUp and knobDown fill the bare G and H slots, each followed by its 0 variant.
     */
    public static TextureAtlas.AtlasRegion knobUp;
    public static TextureAtlas.AtlasRegion assetG0;
    public static TextureAtlas.AtlasRegion knobDown;
    public static TextureAtlas.AtlasRegion assetH0;
    public static TextureAtlas.AtlasRegion assetI;
    public static TextureAtlas.AtlasRegion assetI0;
    public static TextureAtlas.AtlasRegion assetJ;
    public static TextureAtlas.AtlasRegion assetJ0;
    public static TextureAtlas.AtlasRegion assetK;
    public static TextureAtlas.AtlasRegion assetK0;
    public static TextureAtlas.AtlasRegion assetL;
    public static TextureAtlas.AtlasRegion assetL0;
    public static TextureAtlas.AtlasRegion assetM;
    public static TextureAtlas.AtlasRegion assetM0;
    public static TextureAtlas.AtlasRegion assetN;
    public static TextureAtlas.AtlasRegion assetN0;
    public static TextureAtlas.AtlasRegion assetO;
    public static TextureAtlas.AtlasRegion assetO0;
    public static TextureAtlas.AtlasRegion assetP;
    public static TextureAtlas.AtlasRegion assetP0;
    public static TextureAtlas.AtlasRegion assetQ;
    public static TextureAtlas.AtlasRegion assetQ0;
    public static TextureAtlas.AtlasRegion assetR;
    /**
     * Unlike D through H, R keeps its bare name and its 0 variant is the renamed one, so there is
     * no assetR0 field.
     */
    public static TextureAtlas.AtlasRegion threeScoreBlast;
    public static TextureAtlas.AtlasRegion assetS;
    public static TextureAtlas.AtlasRegion assetS0;
    public static TextureAtlas.AtlasRegion assetT;
    public static TextureAtlas.AtlasRegion assetT0;
    public static TextureAtlas.AtlasRegion assetU;
    public static TextureAtlas.AtlasRegion assetU0;
    public static TextureAtlas.AtlasRegion assetV;
    public static TextureAtlas.AtlasRegion assetV0;
    public static TextureAtlas.AtlasRegion assetW;
    public static TextureAtlas.AtlasRegion assetW0;
    public static TextureAtlas.AtlasRegion assetX;
    public static TextureAtlas.AtlasRegion assetX0;
    public static TextureAtlas.AtlasRegion assetY;
    public static TextureAtlas.AtlasRegion assetY0;
    public static TextureAtlas.AtlasRegion assetZ;
    public static TextureAtlas.AtlasRegion assetZ0;
    /**
     * Lowercase a through j get three slots each, the bare name plus 0 and 1 variants, one more
     * than the uppercase letters.
     */
    public static TextureAtlas.AtlasRegion assetLowerA;
    public static TextureAtlas.AtlasRegion assetLowerA0;
    public static TextureAtlas.AtlasRegion assetLowerA1;
    public static TextureAtlas.AtlasRegion assetLowerB;
    public static TextureAtlas.AtlasRegion assetLowerB0;
    public static TextureAtlas.AtlasRegion assetLowerB1;
    public static TextureAtlas.AtlasRegion assetLowerC;
    public static TextureAtlas.AtlasRegion assetLowerC0;
    public static TextureAtlas.AtlasRegion assetLowerC1;
    public static TextureAtlas.AtlasRegion assetLowerD;
    public static TextureAtlas.AtlasRegion assetLowerD0;
    public static TextureAtlas.AtlasRegion assetLowerD1;
    public static TextureAtlas.AtlasRegion assetLowerE;
    public static TextureAtlas.AtlasRegion assetLowerE0;
    public static TextureAtlas.AtlasRegion assetLowerE1;
    public static TextureAtlas.AtlasRegion assetLowerF;
    public static TextureAtlas.AtlasRegion assetLowerF0;
    public static TextureAtlas.AtlasRegion assetLowerF1;
    public static TextureAtlas.AtlasRegion assetLowerG;
    public static TextureAtlas.AtlasRegion assetLowerG0;
    public static TextureAtlas.AtlasRegion assetLowerG1;
    public static TextureAtlas.AtlasRegion assetLowerH;
    public static TextureAtlas.AtlasRegion assetLowerH0;
    public static TextureAtlas.AtlasRegion assetLowerH1;
    public static TextureAtlas.AtlasRegion assetLowerI;
    public static TextureAtlas.AtlasRegion assetLowerI0;
    public static TextureAtlas.AtlasRegion assetLowerI1;
    public static TextureAtlas.AtlasRegion assetLowerJ;
    public static TextureAtlas.AtlasRegion assetLowerJ0;
    public static TextureAtlas.AtlasRegion assetLowerJ1;
    /**
     * For k to n the bare slot is an Array of AtlasRegions rather than a single one, and the 0 and 1
     * variants stay single. Code that reads these four letters must use the list field.
     */
    public static com.badlogic.gdx.utils.Array<TextureAtlas.AtlasRegion> assetListK;
    /**
     * The 0 and 1 variants of k are single regions even though the k slot above is a list.
     */
    public static TextureAtlas.AtlasRegion assetLowerK0;
    public static TextureAtlas.AtlasRegion assetLowerK1;
    /**
     * assetListL, assetListM and assetListN follow the same shape as assetListK: a list slot, then
     * single 0 and 1 slots.
     */
    public static com.badlogic.gdx.utils.Array<TextureAtlas.AtlasRegion> assetListL;
    public static TextureAtlas.AtlasRegion assetLowerL0;
    public static TextureAtlas.AtlasRegion assetLowerL1;
    public static com.badlogic.gdx.utils.Array<TextureAtlas.AtlasRegion> assetListM;
    public static TextureAtlas.AtlasRegion assetLowerM0;
    public static TextureAtlas.AtlasRegion assetLowerM1;
    public static com.badlogic.gdx.utils.Array<TextureAtlas.AtlasRegion> assetListN;
    public static TextureAtlas.AtlasRegion assetLowerN0;
    public static TextureAtlas.AtlasRegion assetLowerN1;
    /**
     * From o to z the lowercase letters drop back to two slots, the bare name and the 0 variant,
     * with no 1 variant.
     */
    public static TextureAtlas.AtlasRegion assetLowerO;
    public static TextureAtlas.AtlasRegion assetLowerO0;
    public static TextureAtlas.AtlasRegion assetLowerP;
    public static TextureAtlas.AtlasRegion assetLowerP0;
    public static TextureAtlas.AtlasRegion assetLowerQ;
    public static TextureAtlas.AtlasRegion assetLowerQ0;
    public static TextureAtlas.AtlasRegion assetLowerR;
    public static TextureAtlas.AtlasRegion assetLowerR0;
    public static TextureAtlas.AtlasRegion assetLowerS;
    public static TextureAtlas.AtlasRegion assetLowerS0;
    public static TextureAtlas.AtlasRegion assetLowerT;
    public static TextureAtlas.AtlasRegion assetLowerT0;
    public static TextureAtlas.AtlasRegion assetLowerU;
    public static TextureAtlas.AtlasRegion assetLowerU0;
    public static TextureAtlas.AtlasRegion assetLowerV;
    public static TextureAtlas.AtlasRegion assetLowerV0;
    public static TextureAtlas.AtlasRegion assetLowerW;
    public static TextureAtlas.AtlasRegion assetLowerW0;
    public static TextureAtlas.AtlasRegion assetLowerX;
    public static TextureAtlas.AtlasRegion assetLowerX0;
    public static TextureAtlas.AtlasRegion assetLowerY;
    public static TextureAtlas.AtlasRegion assetLowerY0;
    public static TextureAtlas.AtlasRegion assetLowerZ;
    /**
     * Last of the letter slots; the named regions below follow no letter pattern.
     */
    public static TextureAtlas.AtlasRegion assetLowerZ0;

    /** Regions that LoadingScreen stores from the atlases. */
    public static com.badlogic.gdx.utils.Array<TextureAtlas.AtlasRegion> combo, explosion, iconFrames, playerFrames;
    /**
     * Single regions, unlike combo, explosion, iconFrames and playerFrames just above, which each
     * hold an Array of several regions.
     */
    public static TextureAtlas.AtlasRegion adIcon, arrow, arrowLeft, arrowRight, backDown, backUp, bomb, bombFire, bonusBarBg,
            bonusBarTrack, boxRays, bundle1, bundle2, bundle3, bundle4, closeButtonDisabled, closeButtonDown,
            closeButtonUp, closedGiftbox, coinBig, coinSmall, coinViewBg, coinViewCoin, coinViewPlusDown,
            coinViewPlusUp, coins1, coins2, coins3, coins4, coins5, coins6, coinsToEarn, costBadge, cup, cupRays,
            dial, dialButton, dialogTitle, dictionaryButtonDown, dictionaryButtonUp, discRegion, extraWordsDown,
            extraWordsUp, fingerHintBig, fingerHintDown, fingerHintSmall, fingerHintUp, giftBoxLid, giftBoxOpen,
            giftGlow, giftRay, glowRegion, goldPack, helpHand, hintEmptyDown, hintEmptyUp, hintLight, howToPlay1,
            howToPlay2, howToPlay3, icLanguage, icSound, inviteCoins, jumpFall, jumpUp, loading, luckyWheel,
            multiRandomHintBig, multiRandomHintSmall, openGiftbox, padlock, randomHintBig, randomHintMultiDown,
            randomHintMultiUp, randomHintSmall, rateIcon, rect, removeAds2, removeAds, rewardCountBg,
            rewardedVideoDown, rewardedVideoGlow, rewardedVideoUp, rocket, rocketBig, rocketCoin, rocketSmall,
            settingsDown, settingsUp, shuffleDown, shuffleUp, singleHintBulb, smoke, sparkRegion, sparkleRegion,
            splashLogo, starRegion, stripeParticle, ufo, ufoThrust, valueBg, wave, waveBadge, wheelArrow;

    /** The region of that name in the UI atlas, for the regions LoadingScreen does not store. */
    public static TextureAtlas.AtlasRegion find(String name) {
        // Looks the atlas up in App.assets by AssetPaths.uiAtlas on every call, then asks it for
        // the region. findRegion gives null when no region has the name and the first match when
        // several share it, so a misspelt name shows up later as a null region rather than here.
        return App.assets.get(AssetPaths.uiAtlas, TextureAtlas.class).findRegion(name);
    }
}
