package app.locale;

import app.asset.AssetPaths;
import app.crossword.App;

import b.b.a.q.q.m;

/**
 * Holds static asset slots. Nothing in this class assigns them, so every field reads null
 * until it is set from outside. Callers must set a slot before they read it.
 */
public class AssetRegistry {
    /**
     * Uppercase letters each get two slots: the bare name and a variant suffixed 0. A bare slot that
     * is used is named after the region it holds.
     */
    public static m.b_2 assetA;
    public static m.b_2 assetA0;
    public static m.b_2 assetB;
    public static m.b_2 assetB0;
    public static m.b_2 assetC;
    public static m.b_2 assetC0;
    public static m.b_2 switchBorder;
    public static m.b_2 assetD0;
    public static m.b_2 bgGreen;
    public static m.b_2 assetE0;
    public static m.b_2 bgRed;
    public static m.b_2 assetF0;
    public static m.b_2 knobUp;
    public static m.b_2 assetG0;
    public static m.b_2 knobDown;
    public static m.b_2 assetH0;
    public static m.b_2 assetI;
    public static m.b_2 assetI0;
    public static m.b_2 assetJ;
    public static m.b_2 assetJ0;
    public static m.b_2 assetK;
    public static m.b_2 assetK0;
    public static m.b_2 assetL;
    public static m.b_2 assetL0;
    public static m.b_2 assetM;
    public static m.b_2 assetM0;
    public static m.b_2 assetN;
    public static m.b_2 assetN0;
    public static m.b_2 assetO;
    public static m.b_2 assetO0;
    public static m.b_2 assetP;
    public static m.b_2 assetP0;
    public static m.b_2 assetQ;
    public static m.b_2 assetQ0;
    public static m.b_2 assetR;
    public static m.b_2 threeScoreBlast;
    public static m.b_2 assetS;
    public static m.b_2 assetS0;
    public static m.b_2 assetT;
    public static m.b_2 assetT0;
    public static m.b_2 assetU;
    public static m.b_2 assetU0;
    public static m.b_2 assetV;
    public static m.b_2 assetV0;
    public static m.b_2 assetW;
    public static m.b_2 assetW0;
    public static m.b_2 assetX;
    public static m.b_2 assetX0;
    public static m.b_2 assetY;
    public static m.b_2 assetY0;
    public static m.b_2 assetZ;
    public static m.b_2 assetZ0;
    /**
     * Lowercase letters a to j each get three slots: the bare name plus variants suffixed 0 and 1.
     */
    public static m.b_2 assetLowerA;
    public static m.b_2 assetLowerA0;
    public static m.b_2 assetLowerA1;
    public static m.b_2 assetLowerB;
    public static m.b_2 assetLowerB0;
    public static m.b_2 assetLowerB1;
    public static m.b_2 assetLowerC;
    public static m.b_2 assetLowerC0;
    public static m.b_2 assetLowerC1;
    public static m.b_2 assetLowerD;
    public static m.b_2 assetLowerD0;
    public static m.b_2 assetLowerD1;
    public static m.b_2 assetLowerE;
    public static m.b_2 assetLowerE0;
    public static m.b_2 assetLowerE1;
    public static m.b_2 assetLowerF;
    public static m.b_2 assetLowerF0;
    public static m.b_2 assetLowerF1;
    public static m.b_2 assetLowerG;
    public static m.b_2 assetLowerG0;
    public static m.b_2 assetLowerG1;
    public static m.b_2 assetLowerH;
    public static m.b_2 assetLowerH0;
    public static m.b_2 assetLowerH1;
    public static m.b_2 assetLowerI;
    public static m.b_2 assetLowerI0;
    public static m.b_2 assetLowerI1;
    public static m.b_2 assetLowerJ;
    public static m.b_2 assetLowerJ0;
    public static m.b_2 assetLowerJ1;
    /**
     * For k to n the bare slot is a list of m.b_2 rather than a single one, and the 0 and 1
     * variants stay single. Code that reads these four letters must use the list field.
     */
    public static b.b.a.v.a_2<m.b_2> assetListK;
    public static m.b_2 assetLowerK0;
    public static m.b_2 assetLowerK1;
    public static b.b.a.v.a_2<m.b_2> assetListL;
    public static m.b_2 assetLowerL0;
    public static m.b_2 assetLowerL1;
    public static b.b.a.v.a_2<m.b_2> assetListM;
    public static m.b_2 assetLowerM0;
    public static m.b_2 assetLowerM1;
    public static b.b.a.v.a_2<m.b_2> assetListN;
    public static m.b_2 assetLowerN0;
    public static m.b_2 assetLowerN1;
    /**
     * Lowercase o to z return to two slots, the bare name and 0, with no 1 variant.
     */
    public static m.b_2 assetLowerO;
    public static m.b_2 assetLowerO0;
    public static m.b_2 assetLowerP;
    public static m.b_2 assetLowerP0;
    public static m.b_2 assetLowerQ;
    public static m.b_2 assetLowerQ0;
    public static m.b_2 assetLowerR;
    public static m.b_2 assetLowerR0;
    public static m.b_2 assetLowerS;
    public static m.b_2 assetLowerS0;
    public static m.b_2 assetLowerT;
    public static m.b_2 assetLowerT0;
    public static m.b_2 assetLowerU;
    public static m.b_2 assetLowerU0;
    public static m.b_2 assetLowerV;
    public static m.b_2 assetLowerV0;
    public static m.b_2 assetLowerW;
    public static m.b_2 assetLowerW0;
    public static m.b_2 assetLowerX;
    public static m.b_2 assetLowerX0;
    public static m.b_2 assetLowerY;
    public static m.b_2 assetLowerY0;
    public static m.b_2 assetLowerZ;
    public static m.b_2 assetLowerZ0;

    /** Regions that LoadingScreen stores from the atlases. */
    public static b.b.a.v.a_2<m.b_2> combo, explosion, iconFrames, playerFrames;
    public static m.b_2 adIcon, arrow, arrowLeft, arrowRight, backDown, backUp, bomb, bombFire, bonusBarBg,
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
    public static m.b_2 find(String name) {
        return App.assets.get(AssetPaths.uiAtlas, m.class).findRegion(name);
    }
}
