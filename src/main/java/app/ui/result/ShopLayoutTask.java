package app.ui.result;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import app.config.ThemeColors;
import app.locale.GameUtils;

import java.util.List;

/**
 * Builds the shop section of the result panel from the entry list. The list needs at least 10
 * entries, and 11 when hasRemoveAds() is false, because index 10 is read only then.
 */
public class ShopLayoutTask implements Runnable {
    public final BattleResultPanel panel;
    public final List items;

    public ShopLayoutTask(BattleResultPanel panel, List items)
    {
        this.panel = panel;
        this.items  = items;
    }

    @Override
    public void run() {
        panel.cards = new com.badlogic.gdx.utils.Array<>();

        // Cards take list indices 2, 1, 0 and then 5, 4, 3, so the list order is not the order on
        // screen.
        panel.coinCard1 = panel.buildCoinCard((ResultEntry) items.get(2));
        panel.coinCard1.setX(0f);
        panel.coinCard1.setY(panel.spacing);
        panel.contentGroup.addActor(panel.coinCard1);

        float w = panel.contentGroup.width;
        // oX is computed once from coinCard1 and contentGroup and reused as the horizontal gap in
        // both three-card rows.
        float oX = b.a.b.a.LayoutHelper.alignOffset(panel.coinCard1.width, 3f, w, 0.5f);

        panel.coinCard2 = panel.buildCoinCard((ResultEntry) items.get(1));
        // Each card's setX value is built from the card before it (x + width + oX), so the cards
        // must be created in this order.
        panel.coinCard2.setX(panel.coinCard1.x + panel.coinCard1.width + oX);
        panel.coinCard2.setY(panel.spacing);
        panel.contentGroup.addActor(panel.coinCard2);

        panel.coinCard3 = panel.buildCoinCard((ResultEntry) items.get(0));
        panel.coinCard3.setX(panel.coinCard2.x + panel.coinCard2.width + oX);
        panel.coinCard3.setY(panel.spacing);
        panel.contentGroup.addActor(panel.coinCard3);

        panel.coinCard4 = panel.buildCoinCard((ResultEntry) items.get(5));
        // coinCard4 starts the second row. It has no setX call, and its setY is below coinCard3 by
        // spacing.
        panel.coinCard4.setY(panel.coinCard3.y + panel.coinCard3.height + panel.spacing);
        panel.contentGroup.addActor(panel.coinCard4);

        panel.coinCard5 = panel.buildCoinCard((ResultEntry) items.get(4));
        panel.coinCard5.setX(panel.coinCard4.x + panel.coinCard4.width + oX);
        // coinCard5 and coinCard6 reuse coinCard4.y, which keeps the second row on one line.
        panel.coinCard5.setY(panel.coinCard4.y);
        panel.contentGroup.addActor(panel.coinCard5);

        panel.coinCard6 = panel.buildCoinCard((ResultEntry) items.get(3));
        panel.coinCard6.setX(panel.coinCard5.x + panel.coinCard5.width + oX);
        panel.coinCard6.setY(panel.coinCard4.y);
        panel.contentGroup.addActor(panel.coinCard6);

        panel.coinsHeader = panel.createTitleCard(ThemeColors.coinsHeaderColor, GameUtils.translate("coins"));
        b.a.b.a.LayoutHelper.alignX(panel.contentGroup.width, panel.coinsHeader.width, 0.50f, panel.coinsHeader);
        b.a.b.a.LayoutHelper.placeY(panel.spacing, 2f, panel.coinCard6.y + panel.coinCard6.height, panel.coinsHeader);
        panel.contentGroup.addActor(panel.coinsHeader);

        panel.comboRow1 = panel.buildComboRow((ResultEntry) items.get(6));
        float coinsHeaderTop  = panel.coinsHeader.y + panel.coinsHeader.height;
        b.a.b.a.LayoutHelper.placeY(panel.spacing, 3f, coinsHeaderTop, panel.comboRow1);
        panel.contentGroup.addActor(panel.comboRow1);

        panel.comboRow2 = panel.buildComboRow((ResultEntry) items.get(7));
        // The combo rows stack one after another. Each setY is the previous row's y + height plus
        // spacing.
        panel.comboRow2.setY(panel.comboRow1.y + panel.comboRow1.height + panel.spacing);
        panel.contentGroup.addActor(panel.comboRow2);

        panel.comboRow3 = panel.buildComboRow((ResultEntry) items.get(8));
        panel.comboRow3.setY(panel.comboRow2.y + panel.comboRow2.height + panel.spacing);
        panel.contentGroup.addActor(panel.comboRow3);

        panel.comboRow4 = panel.buildComboRow((ResultEntry) items.get(9));
        panel.comboRow4.setY(panel.comboRow3.y + panel.comboRow3.height + panel.spacing);
        panel.contentGroup.addActor(panel.comboRow4);

        panel.comboHeader = panel.createTitleCard(ThemeColors.comboHeaderColor, GameUtils.translate("combo_packs"));
        b.a.b.a.LayoutHelper.alignX(panel.contentGroup.width, panel.comboHeader.width, 0.50f, panel.comboHeader);
        b.a.b.a.LayoutHelper.placeY(panel.spacing, 2f, panel.comboRow4.y + panel.comboRow4.height, panel.comboHeader);
        panel.contentGroup.addActor(panel.comboHeader);

        // Everything in this branch, including oneTimeHeader, is built only when
        // hasRemoveAds() is false. Within this method, oneTimeHeader is assigned only here.
        if (!panel.screen.game.purchases.hasRemoveAds()) {
            ResultEntry entry = (ResultEntry) items.get(10);

            com.badlogic.gdx.scenes.scene2d.Group removeAdsCard = new com.badlogic.gdx.scenes.scene2d.Group();
            panel.cards.add(removeAdsCard);
            removeAdsCard.color.a = 0;
            removeAdsCard.scaleX = 0.50f;
            removeAdsCard.scaleY = 0.50f;
            removeAdsCard.setWidth(panel.contentGroup.width);

            com.badlogic.gdx.scenes.scene2d.Actor cardBackground = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.card);
            cardBackground.setWidth(removeAdsCard.width);
            removeAdsCard.addActor(cardBackground);
            cardBackground.color.set(ThemeColors.packBackgroundColor);

            TextButton buyButton = new TextButton(entry.price, panel.buyButtonStyle);
            buyButton.name = entry.id;
            buyButton.setWidth(cardBackground.width * 0.40f);
            buyButton.transform = true;
            buyButton.scaleX = 0.80f;
            buyButton.scaleY = 0.80f;

            // shrink the title font when the text is wider than allowed
            float titleWidth = buyButton.label.getPrefWidth();
            // The setFontScale argument is the allowed limit over the measured value. A limit of 200
            // against 250 gives 0.8.
            if (titleWidth > buyButton.width * panel.maxWidthRatio )
                buyButton.label.setFontScale(buyButton.width * panel.maxWidthRatio
                    / buyButton.label.getPrefWidth());


            // Example: 300 minus 200 * 0.8, halved, gives 70.
            buyButton.setX((removeAdsCard.width - buyButton.width * buyButton.scaleX) * .5f);
            buyButton.setY(panel.padding);
            removeAdsCard.addActor(buyButton);
            buyButton.addListener(panel.clickListener);


            com.badlogic.gdx.scenes.scene2d.Actor nameBar = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.nameBar);
            nameBar.setWidth(removeAdsCard.width - panel.padding * 2);
            nameBar.color.set(ThemeColors.packPanelColor);
            nameBar.setX(panel.padding);
            nameBar.setY(buyButton.y + buyButton.height * buyButton.scaleY + panel.padding);
            removeAdsCard.addActor(nameBar);

            // A content entry must exist for entry.id, or content.source throws a
            // NullPointerException.
            ItemContent content = BattleResultPanel.entries.get(entry.id);

            com.badlogic.gdx.scenes.scene2d.ui.Image iconImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(content.source);
            b.a.b.a.LayoutHelper.alignX(removeAdsCard.width, iconImage.width, 0.50f, iconImage);
            iconImage.setY(nameBar.y + panel.padding * 2);
            removeAdsCard.addActor(iconImage);
            // nameBar's height is set only after iconImage exists, because it depends on
            // iconImage.height.
            nameBar.setHeight(iconImage.height + panel.padding * 4);

            Label valueLabel = new Label(entry.text, panel.valueFont);
            b.a.b.a.LayoutHelper.alignX(removeAdsCard.width, valueLabel.width, 0.50f, valueLabel);
            valueLabel.setY(nameBar.y + nameBar.height + panel.padding);
            removeAdsCard.addActor(valueLabel);
            // cardBackground and then removeAdsCard take their height from the lowest child, so
            // these calls follow all the children.
            cardBackground.setHeight(valueLabel.y + valueLabel.height + panel.padding);

            removeAdsCard.setHeight(cardBackground.height);
            removeAdsCard.setOrigin(2);
            panel.oneTimeCard = removeAdsCard;
            b.a.b.a.LayoutHelper.placeY(panel.spacing, 3f, panel.comboHeader.y + panel.comboHeader.height, removeAdsCard);
            panel.contentGroup.addActor(panel.oneTimeCard);

            panel.oneTimeHeader = panel.createTitleCard(ThemeColors.oneTimeHeaderColor, GameUtils.translate("one_time_packs"));
            b.a.b.a.LayoutHelper.alignX(panel.contentGroup.width, panel.oneTimeHeader.width, 0.50f, panel.oneTimeHeader);
            b.a.b.a.LayoutHelper.placeY(panel.spacing, 2f, panel.oneTimeCard.y + panel.oneTimeCard.height, panel.oneTimeHeader);
            panel.contentGroup.addActor(panel.oneTimeHeader);
        }

        // Within this method, oneTimeHeader is assigned only in the branch above. The contentGroup's
        // height comes from the last card added, either oneTimeHeader or comboHeader.
        if (panel.oneTimeHeader != null)
            panel.contentGroup.setHeight(panel.oneTimeHeader.y + panel.oneTimeHeader.height);
        else panel.contentGroup.setHeight(panel.comboHeader.y + panel.comboHeader.height);

        ScrollPane scrollPane = new ScrollPane(panel.contentGroup, new ScrollPane.ScrollPaneStyle());
        scrollPane.setFadeScrollBars(false);
        scrollPane.setSize(panel.contentGroup.width, panel.topBar.y - panel.spacing);
        scrollPane.setX((panel.width - scrollPane.width) * 0.50f);
        panel.addActor(scrollPane);

        // pop-in animation, staggered from the last added card
        for (int index = panel.cards.size - 1 ; index >= 0; index--) {
            com.badlogic.gdx.scenes.scene2d.Actor card = panel.cards.get(index);
            // The delay grows with distance from the last pool entry. With size = 3, indices 2, 1 and
            // 0 wait 0, 0.1 and 0.2.
            float delay = 0.10f * (panel.cards.size - 1 - index);
            // The alpha is zeroed before the delayed sequences are attached.
            card.getColor().a = 0;
            com.badlogic.gdx.scenes.scene2d.actions.DelayAction delayAction = a.d.a.b_2.delay(delay);

            // This chain is a delay, then 1.05 over 0.20, then 1 over 0.10. The second chain uses
            // the same delay.
            ScaleToAction grow = a.d.a.b_2.scaleTo(1.05f, 1.05f, 0.20f, com.badlogic.gdx.math.Interpolation.slowFast);
            ScaleToAction settle = a.d.a.b_2.scaleTo(1f, 1f, 0.10f, com.badlogic.gdx.math.Interpolation.pow2);
            card.addAction(new SequenceAction(delayAction, grow, settle));

            card.addAction(new SequenceAction(a.d.a.b_2.delay(delay), a.d.a.b_2.fadeIn(0.20f)));
        }

        if (panel.content != null) panel.content.remove();
        // Set back to enabled only after layout and animation setup have finished.
        panel.stage.root.touchable = Touchable.enabled;
    }
}
