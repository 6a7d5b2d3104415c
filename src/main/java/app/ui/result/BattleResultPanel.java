package app.ui.result;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.locale.GameUtils;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import game.model.Completable;
import app.scene.ParticleSprite;
import app.scene.ShowableGroup;
import app.scene.game.BonusOverlay;
import app.screen.GameScreen;
import app.screen.LevelScreen;

import b.b.a.u.a.e_2;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import b.b.a.u.a.j.n;
import b.b.a.u.a.j.p;
import b.b.a.u.a.k.f_2;
import b.b.a.u.a.k.i;
import b.b.a.u.a.k.s;

import java.util.HashMap;
import java.util.Map;

public class BattleResultPanel extends e_2 implements Completable {

    public GameScreen screen;
    public BonusOverlay levelPanel;
    public Runnable onReady, onDone;

    public static Map<String, ItemContent> entries = new HashMap<>();
    public ShowableGroup content;
    public AssetPaths assets;
    public i.a_2 headerFont, nameFont, valueFont, bodyFont, footerFont;
    public i headerLabel;
    public e_2 topBar;
    public float savedX;
    public float savedY;
    public float spacing;
    public float maxWidthRatio = 0.75f;
    public s.a_2 buyButtonStyle;
    public e_2 coinCard1;
    public e_2 coinCard2;
    public e_2 coinCard3;
    public e_2 coinCard4;
    public e_2 coinCard5;
    public e_2 coinCard6;
    public e_2 coinsHeader;
    public e_2 comboRow1;
    public e_2 comboRow2;
    public e_2 comboRow3;
    public e_2 comboRow4;
    public e_2 comboHeader;
    public e_2 oneTimeHeader;
    public ParticleSprite panel;
    public e_2 contentGroup;
    public b.b.a.v.a_2<e_2> cards;
    public e_2 oneTimeCard;
    public float padding;
    public boolean finished;

    /**
     * Field initializers such as showAction, exitAction and finishAction run before this
     * constructor body, so the runnables referenced here and in addRevealAnimation are already
     * set.
     */
    public BattleResultPanel(float width, float height, GameScreen screen, BonusOverlay levelPanel, Runnable onReady, Runnable onDone) {

        // Hints are cleared before anything else, and only when the screen is a LevelScreen.
        if (screen instanceof LevelScreen) ((LevelScreen) screen).clearHints();

        setSize(width, height);

        this.screen = screen;
        this.assets = screen.game.assets;
        this.levelPanel = levelPanel;
        this.onReady = onReady;
        this.onDone = onDone;
        // The panel is pushed onto screen.panelStack before any of its children exist.
        screen.screenStack.push(this);

        panel = new ParticleSprite(this.width, this.height);
        panel.color.a = 0;
        addActor(panel);

        contentGroup = new e_2();

        com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeIn = a.d.a.b_2.h(0.2f);
        n showStep = new n();
        // showAction is given to showStep, the second step of the sequence, which builds content and
        // then calls onReady.
        showStep.runnable = showAction;

        p sequence = new p(fadeIn, showStep);

        panel.addAction(sequence);

    }

    public Runnable showAction = new Runnable() {
        @Override
        public void run() {
            content = new ShowableGroup();
            b.b.a.q.a_2 color = ThemeColors.tileColor;
            com.badlogic.gdx.graphics.g2d.TextureRegion region = AssetPaths.panelRegion;
            content.setSize(region.regionWidth, region.regionHeight);
            content.setX((width - content.width) * 0.5f);
            content.setY((height - content.height) * 0.5f);
            content.setOrigin(1);
            if (color != null) {
                content.color.set(color);
            }
            content.visible = true;
            addActor(content);
            onReady.run();
        }
    };

    @Override
    public boolean isDone() {
        revealListener.b(null, null);
        return true;
    }

    public b.b.a.u.a.l.d_2 revealListener = new b.b.a.u.a.l.d_2() {
        @Override
        public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
            BattleResultPanel.this.i_3.root.touchable = Touchable.disabled;
            // oneTimeHeader is animated only alongside oneTimeCard, so it may stay null when
            // oneTimeCard is null.
            if (oneTimeCard != null) {
                addRevealAnimation(BattleResultPanel.this, oneTimeCard, 0, false);
                addRevealAnimation(BattleResultPanel.this, oneTimeHeader, 0.1f, false);
            }

            // These boxes are used without a null check and must all be set before isDone is
            // called.
            addRevealAnimation(BattleResultPanel.this, comboHeader, 0.1f, false);
            addRevealAnimation(BattleResultPanel.this, comboRow4, 0.2f, false);
            addRevealAnimation(BattleResultPanel.this, comboRow3, 0.3f, false);
            addRevealAnimation(BattleResultPanel.this, comboRow2, 0.4f, false);
            addRevealAnimation(BattleResultPanel.this, comboRow1, 0.5f, false);
            addRevealAnimation(BattleResultPanel.this, coinsHeader, 0.6f, false);
            addRevealAnimation(BattleResultPanel.this, coinCard6, 0.7f, false);
            addRevealAnimation(BattleResultPanel.this, coinCard5, 0.7f, false);
            addRevealAnimation(BattleResultPanel.this, coinCard4, 0.7f, false);
            addRevealAnimation(BattleResultPanel.this, coinCard3, 0.8f, false);
            addRevealAnimation(BattleResultPanel.this, coinCard2, 0.8f, false);
            // Only coinCard1 passes exit as true, so exitAction is scheduled once, at the 0.8
            // delay shared with coinCard3 and coinCard2.
            addRevealAnimation(BattleResultPanel.this, coinCard1, 0.8f, true);
        }
    };

    // After the delay the box pops up, shrinks away and fades out; with exit set the panel closes afterwards.
    public static void addRevealAnimation(final BattleResultPanel self, final e_2 box, float delay, boolean exit) {
        com.badlogic.gdx.scenes.scene2d.actions.DelegateAction delayAction = a.d.a.b_2.g(delay);
        b.b.a.u.a.a_2 grow = a.d.a.b_2.B(1.05f, 1.05f, 0.08f, b.b.a.s.d_2.slowFast);
        b.b.a.u.a.a_2 shrink = a.d.a.b_2.B(0, 0, 0.16f, b.b.a.s.d_2.pow2);
        p sequence = new p();
        sequence.actions.add(delayAction);
        if (sequence.actor != null) delayAction.setActor(sequence.actor);
        sequence.actions.add(grow);
        if (sequence.actor != null) grow.setActor(sequence.actor);
        sequence.actions.add(shrink);
        if (sequence.actor != null) shrink.setActor(sequence.actor);

        if (exit) {
            n exitStep = new n();
            exitStep.runnable = self.exitAction;
            sequence.actions.add(exitStep);
            if (sequence.actor != null) exitStep.setActor(sequence.actor);
        }

        // This second chain starts after the same delay as the first, and its 0.24 matches 0.08 +
        // 0.16, so both chains on the box end together.
        com.badlogic.gdx.scenes.scene2d.actions.DelegateAction fadeDelay = a.d.a.b_2.g(delay);
        b.b.a.u.a.a_2 fadeOut = a.d.a.b_2.i(0.24f);

        p seq = new p(fadeDelay, fadeOut);
        box.addAction(seq);
        box.addAction(sequence);
    }

    public Runnable exitAction = new Runnable() {
        @Override
        public void run() {
            b.b.a.u.a.a_2 moveUp = a.d.a.b_2.moveBy(0, topBar.height, 0.2f);
            topBar.addAction(moveUp);

            b.b.a.u.a.a_2 fadeOut = a.d.a.b_2.i(0.2f);
            panel.addAction(fadeOut);
            // headerLabel must be set here; the target y is u + headerLabel.u.
            MoveToAction moveOut = a.d.a.b_2.t(levelPanel.bonusWordGroup.x, height + headerLabel.height, 0.2f, null);

            n finishStep = new n();
            finishStep.runnable = finishAction;

            // finishAction is chained after moveOut, so it runs only once that step on
            // bonusWordGroup is over.
            p sequence = new p(moveOut, finishStep);
            levelPanel.bonusWordGroup.addAction(sequence);
        }
    };

    public Runnable finishAction = new Runnable() {
        @Override
        public void run() {
            levelPanel.bonusWordGroup.color.a = 0;
            levelPanel.bonusWordGroup.remove();
            levelPanel.addActor(levelPanel.bonusWordGroup);
            levelPanel.bonusWordGroup.setPosition(savedX, savedY);

            com.badlogic.gdx.scenes.scene2d.actions.AlphaAction action = a.d.a.b_2.h(0.1f);
            levelPanel.bonusWordGroup.addAction(action);
            // onDone runs last, after bonusWordGroup has been handed back to levelPanel at
            // savedX, savedY.
            onDone.run();
        }
    };

    public final e_2 createTitleCard(b.b.a.q.a_2 color, String text) {
        com.badlogic.gdx.graphics.g2d.NinePatch cardBg = GameUtils.titleCard;

        b.b.a.u.a.b_2 bg = new f_2(cardBg);
        bg.color.set(color);

        e_2 titleGroup = new e_2();
        titleGroup.addActor(bg);

        i label = new i(text, nameFont);

        // The label is capped at 60% of contentGroup.t; with label.t 300 and contentGroup.t 400 the
        // factor is 240 / 300 = 0.8.
        if (label.width > contentGroup.width * 0.6f) {
            label.setFontScale(contentGroup.width * 0.6f / label.width);
        }

        bg.setWidth(cardBg.leftWidth + cardBg.rightWidth + label.width * label.fontScaleX);

        titleGroup.setSize(bg.width, bg.height);
        // The offset uses label.t * label.O so the centering follows the factor set above.
        label.setX((titleGroup.width - label.width * label.fontScaleX) * 0.5f);
        label.setY((titleGroup.height - label.height) * 0.3f);
        titleGroup.addActor(label);
        titleGroup.color.a = 0;
        titleGroup.setOrigin(2);
        titleGroup.scaleX = 0.5f;
        titleGroup.scaleY = 0.5f;

        // Every card built here is also added to cards.
        cards.add(titleGroup);

        return titleGroup;
    }

    public final e_2 buildComboRow(ResultEntry entry) {
        e_2 root = new e_2();
        cards.add(root);
        root.scaleX = 0.5f;
        root.scaleY = 0.5f;
        root.color.a = 0;

        root.setWidth(contentGroup.width);

        b.b.a.u.a.b_2 bg = new f_2(GameUtils.card);
        bg.setWidth(root.width);
        bg.color.set(ThemeColors.cardTextColor);
        root.addActor(bg);

        // Buy button
        s buyButton = new s(entry.price, buyButtonStyle);
        // clickListener reads n_2, so each buyButton carries its entry id.
        buyButton.name = entry.id;
        buyButton.addListener(clickListener);
        buyButton.setWidth(bg.width * 0.4f);
        buyButton.transform = true;
        buyButton.scaleX = 0.8f;
        buyButton.scaleY = 0.8f;
        // The offset counts only the 0.8 share of buyButton.t: with root.t 400 and buyButton.t 200 it is
        // (400 - 160) / 2 = 120.
        buyButton.setX((root.width - buyButton.width * buyButton.scaleX) * 0.5f);
        buyButton.setY(padding);

        // buyButton.C0 is held to maxWidthRatio of buyButton.t, 75% unless changed.
        if (buyButton.label.getPrefWidth() > buyButton.width * maxWidthRatio) {
            buyButton.label.setFontScale(buyButton.width * maxWidthRatio / buyButton.label.getPrefWidth());
        }

        root.addActor(buyButton);

        b.b.a.u.a.b_2 nameBg = new f_2(GameUtils.nameBar);
        nameBg.setWidth(root.width - padding * 2f);
        nameBg.setHeight(AssetPaths.nameBarRegion.packedHeight * 1.2f + padding * 2f);
        nameBg.color.set(ThemeColors.cardBorderColor);
        nameBg.setX(padding);
        nameBg.setY(buyButton.y + buyButton.height * buyButton.scaleY + padding);
        root.addActor(nameBg);

        // entries is static and shared by every panel; it must hold entry.id, or content.source
        // fails.
        ItemContent content = entries.get(entry.id);

        float y = nameBg.y;
        b.b.a.u.a.b_2 sourceLogo = new f_2(content.source);
        sourceLogo.setX(root.width - sourceLogo.width - padding * 2f);
        sourceLogo.setY(y + padding);
        root.addActor(sourceLogo);

        i textLabel = new i(entry.text, valueFont);
        textLabel.setX((root.width - textLabel.width) * 0.5f);
        textLabel.setY(nameBg.y + nameBg.height + padding);
        root.addActor(textLabel);

        // bg.W is set only after textLabel is placed, because the height stacks up from buyButton
        // through nameBg to textLabel plus padding.
        bg.setHeight(textLabel.y + textLabel.height + padding);

        root.setHeight(bg.height);

        // Content

        b.b.a.u.a.b_2 coinLogo = new f_2(AssetPaths.coinIcon);

        coinLogo.setX(nameBg.x + padding);
        coinLogo.setY(nameBg.y + nameBg.height * 0.6f);
        root.addActor(coinLogo);

        i coinQty = new i("x" + content.coins, bodyFont);
        coinQty.setFontScale(0.75f);
        coinQty.setX(coinLogo.x + coinLogo.width * 0.5f);
        coinQty.setY(coinLogo.y - coinQty.height * 0.25f);
        root.addActor(coinQty);

        b.b.a.u.a.b_2 singleRandomLogo = new f_2(AssetPaths.singleRandomIcon);
        singleRandomLogo.setX(coinLogo.x);
        singleRandomLogo.setY(nameBg.y + nameBg.height * 0.12f);
        root.addActor(singleRandomLogo);

        i singleRandomQty = new i("x" + content.singleRandomReveal, bodyFont);
        singleRandomQty.setFontScale(0.75f);
        singleRandomQty.setX(singleRandomLogo.x + singleRandomLogo.width * 0.5f);
        singleRandomQty.setY(singleRandomLogo.y - singleRandomQty.height * 0.25f);
        root.addActor(singleRandomQty);

        b.b.a.u.a.b_2 fingerRandomLogo = new f_2(AssetPaths.fingerRandomIcon);
        // Each following logo starts past the previous one's r_2 plus 1.5 or 2 times that logo's
        // t, leaving room for its quantity label.
        fingerRandomLogo.setX(singleRandomLogo.x + singleRandomLogo.width * 1.5f);
        fingerRandomLogo.setY(singleRandomLogo.y);
        root.addActor(fingerRandomLogo);

        i fingerRandomQty = new i("x" + content.fingerReveal, bodyFont);
        fingerRandomQty.setFontScale(0.75f);
        fingerRandomQty.setX(fingerRandomLogo.x + fingerRandomLogo.width * 0.5f);
        fingerRandomQty.setY(singleRandomQty.y);
        root.addActor(fingerRandomQty);

        b.b.a.u.a.b_2 multiRandomLogo = new f_2(AssetPaths.multiRandomIcon);
        multiRandomLogo.setX(fingerRandomLogo.x + fingerRandomLogo.width * 2f);
        multiRandomLogo.setY(fingerRandomLogo.y);
        root.addActor(multiRandomLogo);

        i multiRandomQty = new i("x" + content.multiRandomReveal, bodyFont);
        multiRandomQty.setFontScale(0.75f);
        multiRandomQty.setX(multiRandomLogo.x + multiRandomLogo.width * 0.5f);
        multiRandomQty.setY(fingerRandomQty.y);
        root.addActor(multiRandomQty);

        b.b.a.u.a.b_2 multiRocketLogo = new f_2(AssetPaths.multiRocketIcon);
        multiRocketLogo.setX(multiRandomLogo.x + multiRandomLogo.width * 2f);
        multiRocketLogo.setY(multiRandomLogo.y);
        root.addActor(multiRocketLogo);

        i multiRocketQty = new i("x" + content.rocketReveal, bodyFont);
        multiRocketQty.setFontScale(0.75f);
        multiRocketQty.setX(multiRocketLogo.x + multiRocketLogo.width * 0.5f);
        multiRocketQty.setY(multiRandomQty.y);
        root.addActor(multiRocketQty);

        root.setOrigin(2);

        return root;
    }

    public final e_2 buildCoinCard(ResultEntry entry) {

        e_2 root = new e_2();
        cards.add(root);

        root.color.a = 0;
        root.scaleX = 0.5f;
        root.scaleY = 0.5f;

        b.b.a.u.a.b_2 bg = new f_2(GameUtils.card);
        bg.color.set(ThemeColors.cardTextColor);
        root.addActor(bg);

        b.b.a.u.a.b_2 nameBg = new f_2(GameUtils.nameBar);
        nameBg.color.set(ThemeColors.cardBorderColor);
        root.addActor(nameBg);

        s buyButton = new s(entry.price, buyButtonStyle);
        buyButton.name = entry.id;
        buyButton.addListener(clickListener);
        buyButton.setWidth(contentGroup.width * 0.26f);
        buyButton.transform = true;
        buyButton.scaleX = 0.95f;
        buyButton.scaleY = 0.8f;

        if (buyButton.label.getPrefWidth() > buyButton.width * maxWidthRatio) {
            buyButton.label.setFontScale(buyButton.width * maxWidthRatio / buyButton.label.getPrefWidth());
        }

        root.addActor(buyButton);

        // entries must also hold entry.id here.
        ItemContent content = entries.get(entry.id);

        f_2 sourceLogo = new f_2(content.source);
        root.addActor(sourceLogo);

        i coinSum = new i("" + content.coins, valueFont);
        coinSum.setAlignment(1, 1);
        if (coinSum.width > buyButton.width) {
            // coinSum is held to 90% of buyButton.t when it is wider.
            coinSum.setFontScale(buyButton.width * 0.9f  / coinSum.width);
        }
        root.addActor(coinSum);

        // Root size comes from the buyButton alone: with buyButton.u 100, the height is 100 * 0.8 * 4.5 =
        // 360.
        root.setWidth(buyButton.width + padding * 2);
        root.setHeight(buyButton.height * buyButton.scaleY * 4.5f);

        bg.setSize(root.width, root.height);
        buyButton.setX((root.width - buyButton.width * buyButton.scaleX) * 0.5f);
        buyButton.setY(padding * 1.3f);

        coinSum.setX((root.width - coinSum.width) * 0.5f);
        coinSum.setY(root.height - coinSum.height * 1.2f);

        // coinSum must be placed before this line, because the height of nameBg runs up to half a
        // label below coinSum.s.
        nameBg.setSize(buyButton.width, coinSum.y - coinSum.height * 0.5f);
        nameBg.setX(padding);
        nameBg.setY(padding);

        sourceLogo.setX((root.width - sourceLogo.width) * 0.5f);
        sourceLogo.setY(nameBg.y + nameBg.height * 0.45f);

        root.setOrigin(2);

        return root;
    }

    public b.b.a.u.a.l.d_2 clickListener = new b.b.a.u.a.l.d_2() {
        @Override
        public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
            // actor.n_2 is the entry id set on the icon when its row was built.
            screen.game.purchases.setLabel(actor.name);
        }
    };


}
