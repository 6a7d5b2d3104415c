/*
 * Shows a round-result panel over a game screen: a backdrop fades in, a centred content group is
 * built, and later staggered animations clear the result cards and hand the bonus word group back
 * to the level panel. The constructor queues a fade whose second step runs showAction, which adds
 * content and calls onReady. isDone fires revealListener, which schedules each card's pop-and-fade
 * through addRevealAnimation, and coinCard1's sequence alone chains exitAction and then
 * finishAction, which ends by calling onDone. The builders each return a card, append it to cards
 * and wire its buy button to clickListener, which passes the button's name to the purchase label.
 * cards, contentGroup, the fonts, buyButtonStyle and padding must be assigned before any builder
 * runs, and every box that revealListener animates must be assigned before isDone is called.
 */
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

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.HashMap;
import java.util.Map;

/**
 * As a Completable, isDone starts the exit sequence and reports completion at once, without
 * waiting for the animations to end.
 */
public class BattleResultPanel extends Group implements Completable {

    public GameScreen screen;
    public BonusOverlay levelPanel;
    public Runnable onReady, onDone;

    /**
     * Static, so every panel reads the same id-to-content map, and both buildComboRow and
     * buildCoinCard look their entry up here.
     */
    public static Map<String, ItemContent> entries = new HashMap<>();
    public ShowableGroup content;
    public AssetPaths assets;
    public Label.LabelStyle headerFont, nameFont, valueFont, bodyFont, footerFont;
    public Label headerLabel;
    public Group topBar;
    /**
     * Together with savedY, this is the position inside levelPanel where finishAction puts
     * bonusWordGroup back.
     */
    public float savedX;
    public float savedY;
    public float spacing;
    /**
     * Read by both builders' label checks: with a button width of 200 and the default ratio, a
     * label wider than 150 is scaled down.
     */
    public float maxWidthRatio = 0.75f;
    public TextButton.TextButtonStyle buyButtonStyle;
    public Group coinCard1;
    public Group coinCard2;
    public Group coinCard3;
    public Group coinCard4;
    public Group coinCard5;
    public Group coinCard6;
    public Group coinsHeader;
    public Group comboRow1;
    public Group comboRow2;
    public Group comboRow3;
    public Group comboRow4;
    public Group comboHeader;
    public Group oneTimeHeader;
    /**
     * The backdrop. Its fade-in carries showAction, and exitAction fades it out again.
     */
    public ParticleSprite panel;
    public Group contentGroup;
    /**
     * Both builders and createTitleCard append every card they make to this array.
     */
    public com.badlogic.gdx.utils.Array<Group> cards;
    public Group oneTimeCard;
    public float padding;
    public boolean finished;

    /**
     * Steps run in a fixed order: hints are cleared, the size is set, the fields are stored, the
     * panel is pushed on the screen stack, and the backdrop is built last. onReady is not called
     * here but later, from showAction.
     */
    public BattleResultPanel(float width, float height, GameScreen screen, BonusOverlay levelPanel, Runnable onReady, Runnable onDone) {

        if (screen instanceof LevelScreen) ((LevelScreen) screen).clearHints();

        // This must come before the backdrop is built, because the backdrop takes this group's
        // width and height.
        setSize(width, height);

        this.screen = screen;
        this.assets = screen.game.assets;
        this.levelPanel = levelPanel;
        this.onReady = onReady;
        this.onDone = onDone;
        // The panel goes on the screen stack before any of its actors exist.
        screen.screenStack.push(this);

        panel = new ParticleSprite(this.width, this.height);
        // Alpha 0 makes the following fade start from fully transparent.
        panel.color.a = 0;
        addActor(panel);

        // The builders size their cards and labels from this group's width.
        contentGroup = new Group();

        com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeIn = a.d.a.b_2.fadeIn(0.2f);
        RunnableAction showStep = new RunnableAction();
        // showAction is given to showStep, the second step of the sequence, which builds content and
        // then calls onReady.
        showStep.runnable = showAction;

        // The steps run in sequence, so showStep, and with it content and onReady, comes only
        // after the 0.2 second fade has finished.
        SequenceAction sequence = new SequenceAction(fadeIn, showStep);

        panel.addAction(sequence);

    }

    /**
     * Builds the centred content group once the backdrop has faded in.
     */
    public Runnable showAction = new Runnable() {
        @Override
        public void run() {
            content = new ShowableGroup();
            // When the theme colour is null, content keeps its default colour.
            com.badlogic.gdx.graphics.Color color = ThemeColors.tileColor;
            com.badlogic.gdx.graphics.g2d.TextureRegion region = AssetPaths.panelRegion;
            // Content takes the panel region's size and is centred: with a width of 800 and a
            // region width of 600, x = (800 - 600) / 2 = 100.
            content.setSize(region.regionWidth, region.regionHeight);
            content.setX((width - content.width) * 0.5f);
            content.setY((height - content.height) * 0.5f);
            // Alignment 1 is centre, so later scaling of content works about its middle.
            content.setOrigin(1);
            if (color != null) {
                content.color.set(color);
            }
            content.visible = true;
            addActor(content);
            // onReady runs only after content has been added to this group.
            onReady.run();
        }
    };

    /**
     * The listener's arguments are ignored, so nulls are passed. Each call schedules the whole
     * reveal again, and the method returns true without waiting.
     */
    @Override
    public boolean isDone() {
        // Starts the reveal and exit animations at once.
        revealListener.changed(null, null);
        return true;
    }

    public com.badlogic.gdx.scenes.scene2d.utils.ChangeListener revealListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
        @Override
        public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
            // Touch is switched off on the whole stage root, so no input reaches any actor while
            // the cards animate away.
            BattleResultPanel.this.stage.root.touchable = Touchable.disabled;
            // oneTimeHeader is animated only alongside oneTimeCard, so it may stay null when
            // oneTimeCard is null.
            if (oneTimeCard != null) {
                addRevealAnimation(BattleResultPanel.this, oneTimeCard, 0, false);
                addRevealAnimation(BattleResultPanel.this, oneTimeHeader, 0.1f, false);
            }

            // The combo rows go from the bottom up, row 4 at 0.2 through row 1 at 0.5, then the
            // coins header at 0.6. Each of these boxes must be non-null, because
            // addRevealAnimation calls addAction on it.
            addRevealAnimation(BattleResultPanel.this, comboHeader, 0.1f, false);
            addRevealAnimation(BattleResultPanel.this, comboRow4, 0.2f, false);
            addRevealAnimation(BattleResultPanel.this, comboRow3, 0.3f, false);
            addRevealAnimation(BattleResultPanel.this, comboRow2, 0.4f, false);
            addRevealAnimation(BattleResultPanel.this, comboRow1, 0.5f, false);
            addRevealAnimation(BattleResultPanel.this, coinsHeader, 0.6f, false);
            // The coin cards leave in two waves: cards 6, 5 and 4 at 0.7, then cards 3, 2 and 1 at
            // 0.8.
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
    public static void addRevealAnimation(final BattleResultPanel self, final Group box, float delay, boolean exit) {
        // Two sequences run on the box at the same time, and each has its own delay action. The
        // scale steps last 0.08 + 0.16 = 0.24 seconds, as long as the 0.24 fade, so both end
        // together. With a delay of 0.8, an exit step fires at 1.04 seconds.
        com.badlogic.gdx.scenes.scene2d.actions.DelegateAction delayAction = a.d.a.b_2.delay(delay);
        // The box grows to 1.05 over 0.08 seconds, then shrinks to nothing over 0.16 seconds.
        com.badlogic.gdx.scenes.scene2d.Action grow = a.d.a.b_2.scaleTo(1.05f, 1.05f, 0.08f, com.badlogic.gdx.math.Interpolation.slowFast);
        com.badlogic.gdx.scenes.scene2d.Action shrink = a.d.a.b_2.scaleTo(0, 0, 0.16f, com.badlogic.gdx.math.Interpolation.pow2);
        SequenceAction sequence = new SequenceAction();
        sequence.actions.add(delayAction);
        if (sequence.actor != null) delayAction.setActor(sequence.actor);
        sequence.actions.add(grow);
        if (sequence.actor != null) grow.setActor(sequence.actor);
        sequence.actions.add(shrink);
        if (sequence.actor != null) shrink.setActor(sequence.actor);

        // The exit step is added after the shrink, so it runs only once the box has shrunk away.
        if (exit) {
            RunnableAction exitStep = new RunnableAction();
            exitStep.runnable = self.exitAction;
            sequence.actions.add(exitStep);
            if (sequence.actor != null) exitStep.setActor(sequence.actor);
        }

        // This is a second delay instance, because an action belongs to one sequence and cannot be
        // placed in both.
        com.badlogic.gdx.scenes.scene2d.actions.DelegateAction fadeDelay = a.d.a.b_2.delay(delay);
        com.badlogic.gdx.scenes.scene2d.Action fadeOut = a.d.a.b_2.fadeOut(0.24f);

        SequenceAction seq = new SequenceAction(fadeDelay, fadeOut);
        // Both sequences are added to the same box, so the fade and the scale run in parallel.
        box.addAction(seq);
        box.addAction(sequence);
    }

    /**
     * Starts three 0.2 second animations together: the top bar slides up, the backdrop fades, and
     * bonusWordGroup moves out. Only the last one leads on to finishAction.
     */
    public Runnable exitAction = new Runnable() {
        @Override
        public void run() {
            // The top bar moves up by its own height, and topBar must be set by this point.
            com.badlogic.gdx.scenes.scene2d.Action moveUp = a.d.a.b_2.moveBy(0, topBar.height, 0.2f);
            topBar.addAction(moveUp);

            com.badlogic.gdx.scenes.scene2d.Action fadeOut = a.d.a.b_2.fadeOut(0.2f);
            panel.addAction(fadeOut);
            // headerLabel must be set here; the target y is height + headerLabel.height.
            MoveToAction moveOut = a.d.a.b_2.moveTo(levelPanel.bonusWordGroup.x, height + headerLabel.height, 0.2f, null);

            // With a height of 800 and a headerLabel height of 40, the move in moveOut ends at y =
            // 840, above this panel.
            RunnableAction finishStep = new RunnableAction();
            finishStep.runnable = finishAction;

            // finishAction is chained after moveOut, so it runs only once that step on
            // bonusWordGroup is over.
            SequenceAction sequence = new SequenceAction(moveOut, finishStep);
            levelPanel.bonusWordGroup.addAction(sequence);
        }
    };

    /**
     * Hands bonusWordGroup back to levelPanel and then signals that the panel is done.
     */
    public Runnable finishAction = new Runnable() {
        @Override
        public void run() {
            // Alpha is cleared before the group is re-parented, so it shows again only through the
            // fade-in below.
            levelPanel.bonusWordGroup.color.a = 0;
            // The group is detached from its current parent first, then appended to levelPanel,
            // where it draws above levelPanel's earlier children.
            levelPanel.bonusWordGroup.remove();
            levelPanel.addActor(levelPanel.bonusWordGroup);
            levelPanel.bonusWordGroup.setPosition(savedX, savedY);

            // A 0.1 second fade brings the group back into view at its saved position.
            com.badlogic.gdx.scenes.scene2d.actions.AlphaAction action = a.d.a.b_2.fadeIn(0.1f);
            levelPanel.bonusWordGroup.addAction(action);
            // onDone runs last, after bonusWordGroup has been handed back to levelPanel at
            // savedX, savedY.
            onDone.run();
        }
    };

    /**
     * Builds a title badge whose nine-patch background stretches to fit the possibly scaled label.
     */
    public final Group createTitleCard(com.badlogic.gdx.graphics.Color color, String text) {
        com.badlogic.gdx.graphics.g2d.NinePatch cardBg = GameUtils.titleCard;

        com.badlogic.gdx.scenes.scene2d.Actor bg = new Image(cardBg);
        bg.color.set(color);

        Group titleGroup = new Group();
        titleGroup.addActor(bg);

        Label label = new Label(text, nameFont);

        // The label is capped at 60% of contentGroup.width; with label.width 300 and
        // contentGroup.width 400 the factor is 240 / 300 = 0.8.
        if (label.width > contentGroup.width * 0.6f) {
            label.setFontScale(contentGroup.width * 0.6f / label.width);
        }

        // With patch borders of 20 each and a 300-wide label scaled by 0.8, the background width
        // is 20 + 20 + 240 = 280.
        bg.setWidth(cardBg.leftWidth + cardBg.rightWidth + label.width * label.fontScaleX);

        titleGroup.setSize(bg.width, bg.height);
        // The offset uses label.width * label.fontScaleX so the centering follows the factor set above.
        label.setX((titleGroup.width - label.width * label.fontScaleX) * 0.5f);
        // At 0.3 of the spare height, the label sits below the vertical centre.
        label.setY((titleGroup.height - label.height) * 0.3f);
        titleGroup.addActor(label);
        // The card starts transparent at half scale, with alignment 2, the top edge, as the origin
        // for scaling.
        titleGroup.color.a = 0;
        titleGroup.setOrigin(2);
        titleGroup.scaleX = 0.5f;
        titleGroup.scaleY = 0.5f;

        // Every card built here is also added to cards.
        cards.add(titleGroup);

        return titleGroup;
    }

    /**
     * Stacks a row from the bottom up: the buy button at padding, the name bar above it, then the
     * text label. After that it places the coin and reveal icons with their counts inside the name
     * bar.
     */
    public final Group buildComboRow(ResultEntry entry) {
        Group root = new Group();
        // The row is appended to cards before any of its children are built.
        cards.add(root);
        root.scaleX = 0.5f;
        root.scaleY = 0.5f;
        root.color.a = 0;

        root.setWidth(contentGroup.width);

        com.badlogic.gdx.scenes.scene2d.Actor bg = new Image(GameUtils.card);
        bg.setWidth(root.width);
        bg.color.set(ThemeColors.cardTextColor);
        root.addActor(bg);

        // Buy button
        TextButton buyButton = new TextButton(entry.price, buyButtonStyle);
        // clickListener reads name, so each buyButton carries its entry id.
        buyButton.name = entry.id;
        buyButton.addListener(clickListener);
        // The button takes 40% of the background width.
        buyButton.setWidth(bg.width * 0.4f);
        buyButton.transform = true;
        buyButton.scaleX = 0.8f;
        buyButton.scaleY = 0.8f;
        // The offset counts only the 0.8 share of buyButton.width: with root.width 400 and
        // buyButton.width 200 it is (400 - 160) / 2 = 120.
        buyButton.setX((root.width - buyButton.width * buyButton.scaleX) * 0.5f);
        buyButton.setY(padding);

        // buyButton.label is held to maxWidthRatio of buyButton.width, 75% unless changed.
        if (buyButton.label.getPrefWidth() > buyButton.width * maxWidthRatio) {
            buyButton.label.setFontScale(buyButton.width * maxWidthRatio / buyButton.label.getPrefWidth());
        }

        root.addActor(buyButton);

        com.badlogic.gdx.scenes.scene2d.Actor nameBg = new Image(GameUtils.nameBar);
        // The name bar is inset by padding on each side, and its height is 1.2 times the packed
        // name-bar region plus padding above and below.
        nameBg.setWidth(root.width - padding * 2f);
        nameBg.setHeight(AssetPaths.nameBarRegion.packedHeight * 1.2f + padding * 2f);
        nameBg.color.set(ThemeColors.cardBorderColor);
        nameBg.setX(padding);
        // With padding 10 and a button height of 50, the bar starts at 10 + 50 * 0.8 + 10 = 60.
        nameBg.setY(buyButton.y + buyButton.height * buyButton.scaleY + padding);
        root.addActor(nameBg);

        // entries is static and shared by every panel; it must hold entry.id, or content.source
        // fails.
        ItemContent content = entries.get(entry.id);

        float y = nameBg.y;
        com.badlogic.gdx.scenes.scene2d.Actor sourceLogo = new Image(content.source);
        // The source logo sits at the right, 2 padding widths in from the row edge and 1 padding
        // above the name bar's bottom.
        sourceLogo.setX(root.width - sourceLogo.width - padding * 2f);
        sourceLogo.setY(y + padding);
        root.addActor(sourceLogo);

        Label textLabel = new Label(entry.text, valueFont);
        textLabel.setX((root.width - textLabel.width) * 0.5f);
        textLabel.setY(nameBg.y + nameBg.height + padding);
        root.addActor(textLabel);

        // bg.setHeight runs only after textLabel is placed, because the height stacks up from buyButton
        // through nameBg to textLabel plus padding.
        bg.setHeight(textLabel.y + textLabel.height + padding);

        root.setHeight(bg.height);

        // Content

        com.badlogic.gdx.scenes.scene2d.Actor coinLogo = new Image(AssetPaths.coinIcon);

        // The coin icon sits at 60% of the name bar's height, and the reveal icons share a lower
        // line at 12%.
        coinLogo.setX(nameBg.x + padding);
        coinLogo.setY(nameBg.y + nameBg.height * 0.6f);
        root.addActor(coinLogo);

        Label coinQty = new Label("x" + content.coins, bodyFont);
        coinQty.setFontScale(0.75f);
        coinQty.setX(coinLogo.x + coinLogo.width * 0.5f);
        // Each count is shifted half an icon width right and a quarter of its own height down, so
        // it overlaps the icon's lower right.
        coinQty.setY(coinLogo.y - coinQty.height * 0.25f);
        root.addActor(coinQty);

        com.badlogic.gdx.scenes.scene2d.Actor singleRandomLogo = new Image(AssetPaths.singleRandomIcon);
        singleRandomLogo.setX(coinLogo.x);
        singleRandomLogo.setY(nameBg.y + nameBg.height * 0.12f);
        root.addActor(singleRandomLogo);

        Label singleRandomQty = new Label("x" + content.singleRandomReveal, bodyFont);
        singleRandomQty.setFontScale(0.75f);
        singleRandomQty.setX(singleRandomLogo.x + singleRandomLogo.width * 0.5f);
        singleRandomQty.setY(singleRandomLogo.y - singleRandomQty.height * 0.25f);
        root.addActor(singleRandomQty);

        com.badlogic.gdx.scenes.scene2d.Actor fingerRandomLogo = new Image(AssetPaths.fingerRandomIcon);
        // Each following logo starts past the previous one's x plus 1.5 or 2 times that logo's
        // width, leaving room for its quantity label.
        fingerRandomLogo.setX(singleRandomLogo.x + singleRandomLogo.width * 1.5f);
        fingerRandomLogo.setY(singleRandomLogo.y);
        root.addActor(fingerRandomLogo);

        Label fingerRandomQty = new Label("x" + content.fingerReveal, bodyFont);
        fingerRandomQty.setFontScale(0.75f);
        fingerRandomQty.setX(fingerRandomLogo.x + fingerRandomLogo.width * 0.5f);
        fingerRandomQty.setY(singleRandomQty.y);
        root.addActor(fingerRandomQty);

        com.badlogic.gdx.scenes.scene2d.Actor multiRandomLogo = new Image(AssetPaths.multiRandomIcon);
        // The gaps after this point use twice the previous logo's width, not 1.5 times.
        multiRandomLogo.setX(fingerRandomLogo.x + fingerRandomLogo.width * 2f);
        multiRandomLogo.setY(fingerRandomLogo.y);
        root.addActor(multiRandomLogo);

        Label multiRandomQty = new Label("x" + content.multiRandomReveal, bodyFont);
        multiRandomQty.setFontScale(0.75f);
        multiRandomQty.setX(multiRandomLogo.x + multiRandomLogo.width * 0.5f);
        multiRandomQty.setY(fingerRandomQty.y);
        root.addActor(multiRandomQty);

        com.badlogic.gdx.scenes.scene2d.Actor multiRocketLogo = new Image(AssetPaths.multiRocketIcon);
        multiRocketLogo.setX(multiRandomLogo.x + multiRandomLogo.width * 2f);
        multiRocketLogo.setY(multiRandomLogo.y);
        root.addActor(multiRocketLogo);

        Label multiRocketQty = new Label("x" + content.rocketReveal, bodyFont);
        multiRocketQty.setFontScale(0.75f);
        multiRocketQty.setX(multiRocketLogo.x + multiRocketLogo.width * 0.5f);
        multiRocketQty.setY(multiRandomQty.y);
        root.addActor(multiRocketQty);

        // Alignment 2 puts the origin at the top edge, as in the other builders.
        root.setOrigin(2);

        return root;
    }

    /**
     * Sizes a coin card from its buy button, then places the name bar, coin total and source logo
     * inside it.
     */
    public final Group buildCoinCard(ResultEntry entry) {

        Group root = new Group();
        cards.add(root);

        root.color.a = 0;
        root.scaleX = 0.5f;
        root.scaleY = 0.5f;

        com.badlogic.gdx.scenes.scene2d.Actor bg = new Image(GameUtils.card);
        bg.color.set(ThemeColors.cardTextColor);
        root.addActor(bg);

        com.badlogic.gdx.scenes.scene2d.Actor nameBg = new Image(GameUtils.nameBar);
        nameBg.color.set(ThemeColors.cardBorderColor);
        root.addActor(nameBg);

        TextButton buyButton = new TextButton(entry.price, buyButtonStyle);
        buyButton.name = entry.id;
        buyButton.addListener(clickListener);
        // A content group width of 1000 gives a 260-wide button, and only its horizontal scale of
        // 0.95 differs from the vertical 0.8.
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

        Image sourceLogo = new Image(content.source);
        root.addActor(sourceLogo);

        Label coinSum = new Label("" + content.coins, valueFont);
        // Alignment 1 centres the text both ways within the label.
        coinSum.setAlignment(1, 1);
        if (coinSum.width > buyButton.width) {
            // coinSum is held to 90% of buyButton.width when it is wider.
            coinSum.setFontScale(buyButton.width * 0.9f  / coinSum.width);
        }
        root.addActor(coinSum);

        // Root size comes from the buyButton alone: with buyButton.height 100, the height is
        // 100 * 0.8 * 4.5 = 360.
        root.setWidth(buyButton.width + padding * 2);
        root.setHeight(buyButton.height * buyButton.scaleY * 4.5f);

        bg.setSize(root.width, root.height);
        // With padding 10 the root is 280 wide, and the scaled button is 247 wide, so x = (280 -
        // 247) / 2 = 16.5.
        buyButton.setX((root.width - buyButton.width * buyButton.scaleX) * 0.5f);
        buyButton.setY(padding * 1.3f);

        coinSum.setX((root.width - coinSum.width) * 0.5f);
        // The total sits near the top, 1.2 of its own height below the card's top edge.
        coinSum.setY(root.height - coinSum.height * 1.2f);

        // coinSum must be placed before this line, because the height of nameBg runs up to half a
        // label below coinSum.y.
        nameBg.setSize(buyButton.width, coinSum.y - coinSum.height * 0.5f);
        nameBg.setX(padding);
        nameBg.setY(padding);

        sourceLogo.setX((root.width - sourceLogo.width) * 0.5f);
        // The logo is centred across the card at 45% of the name bar's height.
        sourceLogo.setY(nameBg.y + nameBg.height * 0.45f);

        root.setOrigin(2);

        return root;
    }

    /**
     * One listener serves every buy button and reads only the clicked actor's name, so each actor
     * it is attached to must carry an entry id as its name.
     */
    public com.badlogic.gdx.scenes.scene2d.utils.ChangeListener clickListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
        @Override
        public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
            // actor.name is the entry id set on the icon when its row was built.
            screen.game.purchases.setLabel(actor.name);
        }
    };


}
