package app.locale;

import app.asset.AssetPaths;
import app.crossword.App;

import b.b.a.q.q.m;

/**
 * Holds the static atlas regions. LoadingScreen fills the atlas names and {@link #link()} the
 * names the screens read, so every field reads null until loading is done.
 */
public class AssetRegistry {
    /**
     * Uppercase letters each get two slots: the bare name and a variant suffixed 0.
     */
    public static m.b_2 assetA;
    public static m.b_2 assetA0;
    public static m.b_2 assetB;
    public static m.b_2 assetB0;
    public static m.b_2 assetC;
    public static m.b_2 assetC0;
    public static m.b_2 assetD;
    public static m.b_2 assetD0;
    public static m.b_2 assetE;
    public static m.b_2 assetE0;
    public static m.b_2 assetF;
    public static m.b_2 assetF0;
    public static m.b_2 assetG;
    public static m.b_2 assetG0;
    public static m.b_2 assetH;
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
    public static m.b_2 assetR0;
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

    /** Regions that LoadingScreen stores from the atlases under their atlas names. */

    public static com.badlogic.gdx.utils.Array<m.b_2> coinRotate, combo, explosion, idle;
    public static m.b_2 arrow, arrowLeft, arrowRight, backDown, backUp, bgGreen, bgRed, bomb, bombFire, bonusBarBg,
            bonusBarTrack, boxRays, bundle1, bundle2, bundle3, bundle4, bundleCoins, bundleFingerHint,
            bundleMultiRandomHint, bundleRandomHint, bundleRocket, closeButtonDisabled, closeButtonDown,
            closeButtonUp, closedGiftbox, coinBig, coinSmall, coinViewBg, coinViewCoin, coinViewPlusDown,
            coinViewPlusUp, coins1, coins2, coins3, coins4, coins5, coins6, coinsToEarn, cup, cupRays, dial,
            dialButton, dialogTitle, dictionaryButtonDown, dictionaryButtonUp, discParticle, extraWordsDown,
            extraWordsUp, fingerHintBig, fingerHintDown, fingerHintSmall, fingerHintUp, giftBoxLid, giftBoxOpen,
            giftGlow, giftRay, glow, goldPack, helpHand, hintCostBg, hintEmptyDown, hintEmptyUp, hintLight,
            howToPlay1, howToPlay2, howToPlay3, icLanguage, icRateUs, icSound, icVideo, inviteCoins, jumpFall,
            jumpUp, knobDown, knobUp, loading, luckyWheel, multiRandomHintBig, multiRandomHintSmall, openGiftbox,
            padlock, randomHintBig, randomHintMultiDown, randomHintMultiUp, randomHintSmall, rect, removeAds2,
            removeAds, rewardCountBg, rewardedVideoDown, rewardedVideoGlow, rewardedVideoUp, rocket, rocketBig,
            rocketCoin, rocketSmall, settingsDown, settingsUp, shuffleDown, shuffleUp, singleHintBulb, smoke, spark,
            sparkle, splashLogo, starParticle, stripeParticle, switchBorder, ufo, ufoThrust, valueBg, wave,
            waveBadge, wheelArrow;

    /** The names the screens read: set by {@link #link()} once LoadingScreen has filled the atlas names. */
    public static m.b_2 boardBackground, selectionFrame, titleFont;
    public static b.b.a.v.a_2<m.b_2> burstFrames, comboFrames, iconFrames, playerFrames;
    public static m.b_2 adButtonDown, adButtonIcon, adButtonUp, adIcon, barBackground, barFill, boardRegion,
            bonusButtonDown, bonusButtonUp, bonusIcon, bonusPanelBackground, bonusWordImage, centerRegion,
            closeButtonChecked, coinRegion, coinsBadge, coinsIcon, costBadge, counterFrameRegion, discRegion,
            extraButtonDown, extraButtonUp, extraWordsIcon, fingerRevealBadge, fingerRevealIcon, glowRegion,
            goldPackRegion, headerRegion, helpButtonDown, helpButtonUp, hintIcon, hintIconRegion, howToPlayImage1,
            howToPlayImage2, howToPlayImage3, labelBackRegion, labelBackgroundRegion, languageIcon, levelButtonDown,
            levelButtonUp, loadingIcon, messageBackground, multiRevealBadge, multiRevealIcon, nodeRegion,
            overlayRegion, particleRegion, playerJumpFall, playerJumpUp, plusBadge, pointerRegion, priceTag,
            progressBack, progressFront, rateIcon, rayRegion, rewardFrame, rewardIcon, ringRegion,
            rocketRevealBadge, rocketRevealIcon, rowIcon, scrollBackground, shineRays, singleRevealBadge,
            singleRevealIcon, soundIcon, sparkRegion, sparkleRegion, spinButtonIcon, starRegion, stripeRegion,
            tileRegion, titleBadge, tutorialBackdrop, tutorialPointer, ufoBeam, ufoBody, wheelBase, wheelLight,
            wheelPointer;

    /**
     * Gives the screens' names the regions LoadingScreen stored under the atlas names, and reads the
     * regions it does not store straight from the atlases. The toggle slots assetD..assetH are the
     * sound switch's border, on and off backgrounds and knob.
     */
    public static void link() {
        adButtonDown = rewardedVideoDown;
        adButtonUp = rewardedVideoUp;
        adIcon = icVideo;
        barBackground = bonusBarBg;
        barFill = bonusBarTrack;
        burstFrames = (b.b.a.v.a_2<m.b_2>) explosion;
        closeButtonChecked = closeButtonDisabled;
        coinsBadge = coinSmall;
        coinsIcon = coinBig;
        comboFrames = (b.b.a.v.a_2<m.b_2>) combo;
        costBadge = hintCostBg;
        discRegion = discParticle;
        extraButtonDown = extraWordsDown;
        extraButtonUp = extraWordsUp;
        fingerRevealBadge = fingerHintSmall;
        fingerRevealIcon = fingerHintBig;
        glowRegion = glow;
        goldPackRegion = goldPack;
        headerRegion = dialogTitle;
        hintIcon = singleHintBulb;
        hintIconRegion = singleHintBulb;
        howToPlayImage1 = howToPlay1;
        howToPlayImage2 = howToPlay2;
        howToPlayImage3 = howToPlay3;
        iconFrames = (b.b.a.v.a_2<m.b_2>) coinRotate;
        languageIcon = icLanguage;
        loadingIcon = loading;
        multiRevealBadge = multiRandomHintSmall;
        multiRevealIcon = multiRandomHintBig;
        nodeRegion = bomb;
        playerFrames = (b.b.a.v.a_2<m.b_2>) idle;
        playerJumpFall = jumpFall;
        playerJumpUp = jumpUp;
        pointerRegion = wheelArrow;
        progressBack = bonusBarBg;
        progressFront = bonusBarTrack;
        rateIcon = icRateUs;
        rayRegion = giftRay;
        rocketRevealBadge = rocketSmall;
        rocketRevealIcon = rocketBig;
        shineRays = boxRays;
        singleRevealBadge = randomHintSmall;
        singleRevealIcon = randomHintBig;
        soundIcon = icSound;
        sparkRegion = spark;
        sparkleRegion = sparkle;
        starRegion = starParticle;
        stripeRegion = stripeParticle;
        titleBadge = dialogTitle;
        tutorialPointer = helpHand;
        ufoBeam = ufoThrust;
        ufoBody = ufo;
        wheelBase = luckyWheel;
        wheelPointer = wheelArrow;
        adButtonIcon = find("ad_button_icon");
        boardRegion = find("board_region");
        bonusButtonDown = find("bonus_button_down");
        bonusButtonUp = find("bonus_button_up");
        bonusIcon = find("bonus_icon");
        bonusPanelBackground = find("bonus_panel_background");
        bonusWordImage = find("bonus_word_image");
        centerRegion = find("center_region");
        coinRegion = find("coin_region");
        counterFrameRegion = find("counter_frame_region");
        extraWordsIcon = find("extra_words_icon");
        helpButtonDown = find("help_button_down");
        helpButtonUp = find("help_button_up");
        labelBackRegion = find("label_back_region");
        labelBackgroundRegion = find("label_background_region");
        levelButtonDown = find("level_button_down");
        levelButtonUp = find("level_button_up");
        messageBackground = find("message_background");
        overlayRegion = find("overlay_region");
        particleRegion = find("particle_region");
        plusBadge = find("plus_badge");
        priceTag = find("price_tag");
        rewardFrame = find("reward_frame");
        rewardIcon = find("reward_icon");
        ringRegion = find("ring_region");
        rowIcon = find("row_icon");
        scrollBackground = find("scroll_background");
        spinButtonIcon = find("spin_button_icon");
        tileRegion = find("tile_region");
        tutorialBackdrop = find("tutorial_backdrop");
        wheelLight = find("wheel_light");
        boardBackground = find("board_background");
        selectionFrame = find("selection_frame");
        titleFont = find("title_font");
        AssetPaths.coinIcon = bundleCoins;
        AssetPaths.singleRandomIcon = bundleRandomHint;
        AssetPaths.fingerRandomIcon = bundleFingerHint;
        AssetPaths.multiRandomIcon = bundleMultiRandomHint;
        AssetPaths.multiRocketIcon = bundleRocket;
        AssetPaths.panelRegion = find("base_packs");
        AssetPaths.nameBarRegion = find("light_base");
        assetD = switchBorder;
        assetE = bgGreen;
        assetF = bgRed;
        assetG = knobUp;
        assetH = knobDown;
        assetR0 = find("three_score_blast");
    }

    /** The region of that name in the first loaded atlas that has it, or null. */
    public static m.b_2 find(String name) {
        for (String path : new String[] {AssetPaths.uiAtlas, AssetPaths.gameAtlas, AssetPaths.starAtlas, AssetPaths.coinAtlas}) {
            m.b_2 region = App.currentAssets.get(path, m.class).b(name);
            if (region != null) return region;
        }
        return null;
    }
}
