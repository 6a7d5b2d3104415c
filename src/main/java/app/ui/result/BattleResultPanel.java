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
import b.b.a.u.a.j.h_2;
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

        b0(width, height);

        this.screen = screen;
        this.assets = screen.game.assets;
        this.levelPanel = levelPanel;
        this.onReady = onReady;
        this.onDone = onDone;
        // The panel is pushed onto screen.panelStack before any of its children exist.
        screen.screenStack.push(this);

        panel = new ParticleSprite(t, u);
        panel.A.d = 0;
        j0(panel);

        contentGroup = new e_2();

        b.b.a.u.a.j.a_2 fadeIn = a.d.a.b_2.h(0.2f);
        n showStep = new n();
        // showAction is given to showStep, the second step of the sequence, which builds content and
        // then calls onReady.
        showStep.l = showAction;

        p sequence = new p(fadeIn, showStep);

        panel.z(sequence);

    }

    public Runnable showAction = new Runnable() {
        @Override
        public void run() {
            content = new ShowableGroup();
            b.b.a.q.a_2 color = ThemeColors.tileColor;
            b.b.a.q.q.n region = AssetPaths.panelRegion;
            content.b0(region.n, region.o);
            content.e0((t - content.t) * 0.5f);
            content.f0((u - content.u) * 0.5f);
            content.X(1);
            if (color != null) {
                content.A.e(color);
            }
            content.visible = true;
            j0(content);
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
            BattleResultPanel.this.i_3.l.o = Touchable.disabled;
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
        b.b.a.u.a.j.d_2 delayAction = a.d.a.b_2.g(delay);
        b.b.a.u.a.a_2 grow = a.d.a.b_2.B(1.05f, 1.05f, 0.08f, b.b.a.s.d_2.h);
        b.b.a.u.a.a_2 shrink = a.d.a.b_2.B(0, 0, 0.16f, b.b.a.s.d_2.f);
        p sequence = new p();
        sequence.l.a(delayAction);
        if (sequence.i != null) delayAction.c(sequence.i);
        sequence.l.a(grow);
        if (sequence.i != null) grow.c(sequence.i);
        sequence.l.a(shrink);
        if (sequence.i != null) shrink.c(sequence.i);

        if (exit) {
            n exitStep = new n();
            exitStep.l = self.exitAction;
            sequence.l.a(exitStep);
            if (sequence.i != null) exitStep.c(sequence.i);
        }

        // This second chain starts after the same delay as the first, and its 0.24 matches 0.08 +
        // 0.16, so both chains on the box end together.
        b.b.a.u.a.j.d_2 fadeDelay = a.d.a.b_2.g(delay);
        b.b.a.u.a.a_2 fadeOut = a.d.a.b_2.i(0.24f);

        p seq = new p(fadeDelay, fadeOut);
        box.z(seq);
        box.z(sequence);
    }

    public Runnable exitAction = new Runnable() {
        @Override
        public void run() {
            b.b.a.u.a.a_2 moveUp = a.d.a.b_2.r(0, topBar.u, 0.2f);
            topBar.z(moveUp);

            b.b.a.u.a.a_2 fadeOut = a.d.a.b_2.i(0.2f);
            panel.z(fadeOut);
            // headerLabel must be set here; the target y is u + headerLabel.u.
            h_2 moveOut = a.d.a.b_2.t(levelPanel.bonusWordGroup.r_2, u + headerLabel.u, 0.2f, null);

            n finishStep = new n();
            finishStep.l = finishAction;

            // finishAction is chained after moveOut, so it runs only once that step on
            // bonusWordGroup is over.
            p sequence = new p(moveOut, finishStep);
            levelPanel.bonusWordGroup.z(sequence);
        }
    };

    public Runnable finishAction = new Runnable() {
        @Override
        public void run() {
            levelPanel.bonusWordGroup.A.d = 0;
            levelPanel.bonusWordGroup.T();
            levelPanel.j0(levelPanel.bonusWordGroup);
            levelPanel.bonusWordGroup.Y(savedX, savedY);

            b.b.a.u.a.j.a_2 action = a.d.a.b_2.h(0.1f);
            levelPanel.bonusWordGroup.z(action);
            // onDone runs last, after bonusWordGroup has been handed back to levelPanel at
            // savedX, savedY.
            onDone.run();
        }
    };

    public final e_2 createTitleCard(b.b.a.q.a_2 color, String text) {
        b.b.a.q.q.f_2 cardBg = GameUtils.titleCard;

        b.b.a.u.a.b_2 bg = new f_2(cardBg);
        bg.A.e(color);

        e_2 titleGroup = new e_2();
        titleGroup.j0(bg);

        i label = new i(text, nameFont);

        // The label is capped at 60% of contentGroup.t; with label.t 300 and contentGroup.t 400 the
        // factor is 240 / 300 = 0.8.
        if (label.t > contentGroup.t * 0.6f) {
            label.m0(contentGroup.t * 0.6f / label.t);
        }

        bg.d0(cardBg.k_2 + cardBg.l + label.t * label.O);

        titleGroup.b0(bg.t, bg.u);
        // The offset uses label.t * label.O so the centering follows the factor set above.
        label.e0((titleGroup.t - label.t * label.O) * 0.5f);
        label.f0((titleGroup.u - label.u) * 0.3f);
        titleGroup.j0(label);
        titleGroup.A.d = 0;
        titleGroup.X(2);
        titleGroup.x_2 = 0.5f;
        titleGroup.y_2 = 0.5f;

        // Every card built here is also added to cards.
        cards.a(titleGroup);

        return titleGroup;
    }

    public final e_2 buildComboRow(ResultEntry entry) {
        e_2 root = new e_2();
        cards.a(root);
        root.x_2 = 0.5f;
        root.y_2 = 0.5f;
        root.A.d = 0;

        root.d0(contentGroup.t);

        b.b.a.u.a.b_2 bg = new f_2(GameUtils.card);
        bg.d0(root.t);
        bg.A.e(ThemeColors.cardTextColor);
        root.j0(bg);

        // Buy button
        s buyButton = new s(entry.price, buyButtonStyle);
        // clickListener reads n_2, so each buyButton carries its entry id.
        buyButton.n_2 = entry.id;
        buyButton.A(clickListener);
        buyButton.d0(bg.t * 0.4f);
        buyButton.F = true;
        buyButton.x_2 = 0.8f;
        buyButton.y_2 = 0.8f;
        // The offset counts only the 0.8 share of buyButton.t: with root.t 400 and buyButton.t 200 it is
        // (400 - 160) / 2 = 120.
        buyButton.e0((root.t - buyButton.t * buyButton.x_2) * 0.5f);
        buyButton.f0(padding);

        // buyButton.C0 is held to maxWidthRatio of buyButton.t, 75% unless changed.
        if (buyButton.C0.i() > buyButton.t * maxWidthRatio) {
            buyButton.C0.m0(buyButton.t * maxWidthRatio / buyButton.C0.i());
        }

        root.j0(buyButton);

        b.b.a.u.a.b_2 nameBg = new f_2(GameUtils.nameBar);
        nameBg.d0(root.t - padding * 2f);
        nameBg.W(AssetPaths.nameBarRegion.o * 1.2f + padding * 2f);
        nameBg.A.e(ThemeColors.cardBorderColor);
        nameBg.e0(padding);
        nameBg.f0(buyButton.s + buyButton.u * buyButton.y_2 + padding);
        root.j0(nameBg);

        // entries is static and shared by every panel; it must hold entry.id, or content.source
        // fails.
        ItemContent content = entries.get(entry.id);

        float y = nameBg.s;
        b.b.a.u.a.b_2 sourceLogo = new f_2(content.source);
        sourceLogo.e0(root.t - sourceLogo.t - padding * 2f);
        sourceLogo.f0(y + padding);
        root.j0(sourceLogo);

        i textLabel = new i(entry.text, valueFont);
        textLabel.e0((root.t - textLabel.t) * 0.5f);
        textLabel.f0(nameBg.s + nameBg.u + padding);
        root.j0(textLabel);

        // bg.W is set only after textLabel is placed, because the height stacks up from buyButton
        // through nameBg to textLabel plus padding.
        bg.W(textLabel.s + textLabel.u + padding);

        root.W(bg.u);

        // Content

        b.b.a.u.a.b_2 coinLogo = new f_2(AssetPaths.coinIcon);

        coinLogo.e0(nameBg.r_2 + padding);
        coinLogo.f0(nameBg.s + nameBg.u * 0.6f);
        root.j0(coinLogo);

        i coinQty = new i("x" + content.coins, bodyFont);
        coinQty.m0(0.75f);
        coinQty.e0(coinLogo.r_2 + coinLogo.t * 0.5f);
        coinQty.f0(coinLogo.s - coinQty.u * 0.25f);
        root.j0(coinQty);

        b.b.a.u.a.b_2 singleRandomLogo = new f_2(AssetPaths.singleRandomIcon);
        singleRandomLogo.e0(coinLogo.r_2);
        singleRandomLogo.f0(nameBg.s + nameBg.u * 0.12f);
        root.j0(singleRandomLogo);

        i singleRandomQty = new i("x" + content.singleRandomReveal, bodyFont);
        singleRandomQty.m0(0.75f);
        singleRandomQty.e0(singleRandomLogo.r_2 + singleRandomLogo.t * 0.5f);
        singleRandomQty.f0(singleRandomLogo.s - singleRandomQty.u * 0.25f);
        root.j0(singleRandomQty);

        b.b.a.u.a.b_2 fingerRandomLogo = new f_2(AssetPaths.fingerRandomIcon);
        // Each following logo starts past the previous one's r_2 plus 1.5 or 2 times that logo's
        // t, leaving room for its quantity label.
        fingerRandomLogo.e0(singleRandomLogo.r_2 + singleRandomLogo.t * 1.5f);
        fingerRandomLogo.f0(singleRandomLogo.s);
        root.j0(fingerRandomLogo);

        i fingerRandomQty = new i("x" + content.fingerReveal, bodyFont);
        fingerRandomQty.m0(0.75f);
        fingerRandomQty.e0(fingerRandomLogo.r_2 + fingerRandomLogo.t * 0.5f);
        fingerRandomQty.f0(singleRandomQty.s);
        root.j0(fingerRandomQty);

        b.b.a.u.a.b_2 multiRandomLogo = new f_2(AssetPaths.multiRandomIcon);
        multiRandomLogo.e0(fingerRandomLogo.r_2 + fingerRandomLogo.t * 2f);
        multiRandomLogo.f0(fingerRandomLogo.s);
        root.j0(multiRandomLogo);

        i multiRandomQty = new i("x" + content.multiRandomReveal, bodyFont);
        multiRandomQty.m0(0.75f);
        multiRandomQty.e0(multiRandomLogo.r_2 + multiRandomLogo.t * 0.5f);
        multiRandomQty.f0(fingerRandomQty.s);
        root.j0(multiRandomQty);

        b.b.a.u.a.b_2 multiRocketLogo = new f_2(AssetPaths.multiRocketIcon);
        multiRocketLogo.e0(multiRandomLogo.r_2 + multiRandomLogo.t * 2f);
        multiRocketLogo.f0(multiRandomLogo.s);
        root.j0(multiRocketLogo);

        i multiRocketQty = new i("x" + content.rocketReveal, bodyFont);
        multiRocketQty.m0(0.75f);
        multiRocketQty.e0(multiRocketLogo.r_2 + multiRocketLogo.t * 0.5f);
        multiRocketQty.f0(multiRandomQty.s);
        root.j0(multiRocketQty);

        root.X(2);

        return root;
    }

    public final e_2 buildCoinCard(ResultEntry entry) {

        e_2 root = new e_2();
        cards.a(root);

        root.A.d = 0;
        root.x_2 = 0.5f;
        root.y_2 = 0.5f;

        b.b.a.u.a.b_2 bg = new f_2(GameUtils.card);
        bg.A.e(ThemeColors.cardTextColor);
        root.j0(bg);

        b.b.a.u.a.b_2 nameBg = new f_2(GameUtils.nameBar);
        nameBg.A.e(ThemeColors.cardBorderColor);
        root.j0(nameBg);

        s buyButton = new s(entry.price, buyButtonStyle);
        buyButton.n_2 = entry.id;
        buyButton.A(clickListener);
        buyButton.d0(contentGroup.t * 0.26f);
        buyButton.F = true;
        buyButton.x_2 = 0.95f;
        buyButton.y_2 = 0.8f;

        if (buyButton.C0.i() > buyButton.t * maxWidthRatio) {
            buyButton.C0.m0(buyButton.t * maxWidthRatio / buyButton.C0.i());
        }

        root.j0(buyButton);

        // entries must also hold entry.id here.
        ItemContent content = entries.get(entry.id);

        f_2 sourceLogo = new f_2(content.source);
        root.j0(sourceLogo);

        i coinSum = new i("" + content.coins, valueFont);
        coinSum.l0(1, 1);
        if (coinSum.t > buyButton.t) {
            // coinSum is held to 90% of buyButton.t when it is wider.
            coinSum.m0(buyButton.t * 0.9f  / coinSum.t);
        }
        root.j0(coinSum);

        // Root size comes from the buyButton alone: with buyButton.u 100, the height is 100 * 0.8 * 4.5 =
        // 360.
        root.d0(buyButton.t + padding * 2);
        root.W(buyButton.u * buyButton.y_2 * 4.5f);

        bg.b0(root.t, root.u);
        buyButton.e0((root.t - buyButton.t * buyButton.x_2) * 0.5f);
        buyButton.f0(padding * 1.3f);

        coinSum.e0((root.t - coinSum.t) * 0.5f);
        coinSum.f0(root.u - coinSum.u * 1.2f);

        // coinSum must be placed before this line, because the height of nameBg runs up to half a
        // label below coinSum.s.
        nameBg.b0(buyButton.t, coinSum.s - coinSum.u * 0.5f);
        nameBg.e0(padding);
        nameBg.f0(padding);

        sourceLogo.e0((root.t - sourceLogo.t) * 0.5f);
        sourceLogo.f0(nameBg.s + nameBg.u * 0.45f);

        root.X(2);

        return root;
    }

    public b.b.a.u.a.l.d_2 clickListener = new b.b.a.u.a.l.d_2() {
        @Override
        public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
            // actor.n_2 is the entry id set on the icon when its row was built.
            screen.game.purchases.setLabel(actor.n_2);
        }
    };


}
