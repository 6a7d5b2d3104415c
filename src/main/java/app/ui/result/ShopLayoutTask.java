package app.ui.result;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import b.b.a.u.a.j.o;
import b.b.a.u.a.j.p;
import b.b.a.u.a.k.i;
import b.b.a.u.a.k.l;
import b.b.a.u.a.k.s;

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
        panel.cards = new b.b.a.v.a_2<>();

        // Cards take list indices 2, 1, 0 and then 5, 4, 3, so the list order is not the order on
        // screen.
        panel.coinCard1 = panel.buildCoinCard((ResultEntry) items.get(2));
        panel.coinCard1.e0(0f);
        panel.coinCard1.f0(panel.spacing);
        panel.contentGroup.j0(panel.coinCard1);

        float w = panel.contentGroup.t;
        // oX is computed once from coinCard1 and contentGroup and reused as the horizontal gap in
        // both three-card rows.
        float oX = b.a.b.a.LayoutHelper.alignOffset(panel.coinCard1.t, 3f, w, 0.5f);

        panel.coinCard2 = panel.buildCoinCard((ResultEntry) items.get(1));
        // Each card's e0 value is built from the card before it (r_2 + t + oX), so the cards must
        // be created in this order.
        panel.coinCard2.e0(panel.coinCard1.r_2 + panel.coinCard1.t + oX);
        panel.coinCard2.f0(panel.spacing);
        panel.contentGroup.j0(panel.coinCard2);

        panel.coinCard3 = panel.buildCoinCard((ResultEntry) items.get(0));
        panel.coinCard3.e0(panel.coinCard2.r_2 + panel.coinCard2.t + oX);
        panel.coinCard3.f0(panel.spacing);
        panel.contentGroup.j0(panel.coinCard3);

        panel.coinCard4 = panel.buildCoinCard((ResultEntry) items.get(5));
        // coinCard4 starts the second row. It has no e0 call, and its f0 is below coinCard3 by
        // spacing.
        panel.coinCard4.f0(panel.coinCard3.s + panel.coinCard3.u + panel.spacing);
        panel.contentGroup.j0(panel.coinCard4);

        panel.coinCard5 = panel.buildCoinCard((ResultEntry) items.get(4));
        panel.coinCard5.e0(panel.coinCard4.r_2 + panel.coinCard4.t + oX);
        // coinCard5 and coinCard6 reuse coinCard4.s, which keeps the second row on one line.
        panel.coinCard5.f0(panel.coinCard4.s);
        panel.contentGroup.j0(panel.coinCard5);

        panel.coinCard6 = panel.buildCoinCard((ResultEntry) items.get(3));
        panel.coinCard6.e0(panel.coinCard5.r_2 + panel.coinCard5.t + oX);
        panel.coinCard6.f0(panel.coinCard4.s);
        panel.contentGroup.j0(panel.coinCard6);

        panel.coinsHeader = panel.createTitleCard(ThemeColors.coinsHeaderColor, GameUtils.translate("coins"));
        b.a.b.a.LayoutHelper.alignX(panel.contentGroup.t, panel.coinsHeader.t, 0.50f, panel.coinsHeader);
        b.a.b.a.LayoutHelper.placeY(panel.spacing, 2f, panel.coinCard6.s + panel.coinCard6.u, panel.coinsHeader);
        panel.contentGroup.j0(panel.coinsHeader);

        panel.comboRow1 = panel.buildComboRow((ResultEntry) items.get(6));
        float coinsHeaderTop  = panel.coinsHeader.s + panel.coinsHeader.u;
        b.a.b.a.LayoutHelper.placeY(panel.spacing, 3f, coinsHeaderTop, panel.comboRow1);
        panel.contentGroup.j0(panel.comboRow1);

        panel.comboRow2 = panel.buildComboRow((ResultEntry) items.get(7));
        // The combo rows stack one after another. Each f0 is the previous row's s + u plus
        // spacing.
        panel.comboRow2.f0(panel.comboRow1.s + panel.comboRow1.u + panel.spacing);
        panel.contentGroup.j0(panel.comboRow2);

        panel.comboRow3 = panel.buildComboRow((ResultEntry) items.get(8));
        panel.comboRow3.f0(panel.comboRow2.s + panel.comboRow2.u + panel.spacing);
        panel.contentGroup.j0(panel.comboRow3);

        panel.comboRow4 = panel.buildComboRow((ResultEntry) items.get(9));
        panel.comboRow4.f0(panel.comboRow3.s + panel.comboRow3.u + panel.spacing);
        panel.contentGroup.j0(panel.comboRow4);

        panel.comboHeader = panel.createTitleCard(ThemeColors.comboHeaderColor, GameUtils.translate("combo_packs"));
        b.a.b.a.LayoutHelper.alignX(panel.contentGroup.t, panel.comboHeader.t, 0.50f, panel.comboHeader);
        b.a.b.a.LayoutHelper.placeY(panel.spacing, 2f, panel.comboRow4.s + panel.comboRow4.u, panel.comboHeader);
        panel.contentGroup.j0(panel.comboHeader);

        // Everything in this branch, including oneTimeHeader, is built only when
        // hasRemoveAds() is false. Within this method, oneTimeHeader is assigned only here.
        if (!panel.screen.game.purchases.hasRemoveAds()) {
            ResultEntry entry = (ResultEntry) items.get(10);

            b.b.a.u.a.e_2 removeAdsCard = new b.b.a.u.a.e_2();
            panel.cards.a(removeAdsCard);
            removeAdsCard.A.d = 0;
            removeAdsCard.x_2 = 0.50f;
            removeAdsCard.y_2 = 0.50f;
            removeAdsCard.d0(panel.contentGroup.t);

            b.b.a.u.a.b_2 cardBackground = new b.b.a.u.a.k.f_2(GameUtils.card);
            cardBackground.d0(removeAdsCard.t);
            removeAdsCard.j0(cardBackground);
            cardBackground.A.e(ThemeColors.packBackgroundColor);

            s buyButton = new s(entry.price, panel.buyButtonStyle);
            buyButton.n_2 = entry.id;
            buyButton.d0(cardBackground.t * 0.40f);
            buyButton.F = true;
            buyButton.x_2 = 0.80f;
            buyButton.y_2 = 0.80f;

            // shrink the title font when the text is wider than allowed
            float titleWidth = buyButton.C0.i();
            // The m0 argument is the allowed limit over the measured value. A limit of 200 against
            // 250 gives 0.8.
            if (titleWidth > buyButton.t * panel.maxWidthRatio )
                buyButton.C0.m0(buyButton.t * panel.maxWidthRatio
                    / buyButton.C0.i());


            // Example: 300 minus 200 * 0.8, halved, gives 70.
            buyButton.e0((removeAdsCard.t - buyButton.t * buyButton.x_2) * .5f);
            buyButton.f0(panel.padding);
            removeAdsCard.j0(buyButton);
            buyButton.A(panel.clickListener);


            b.b.a.u.a.b_2 nameBar = new b.b.a.u.a.k.f_2(GameUtils.nameBar);
            nameBar.d0(removeAdsCard.t - panel.padding * 2);
            nameBar.A.e(ThemeColors.packPanelColor);
            nameBar.e0(panel.padding);
            nameBar.f0(buyButton.s + buyButton.u * buyButton.y_2 + panel.padding);
            removeAdsCard.j0(nameBar);

            // A content entry must exist for entry.id, or content.source throws a
            // NullPointerException.
            ItemContent content = BattleResultPanel.entries.get(entry.id);

            b.b.a.u.a.k.f_2 iconImage = new b.b.a.u.a.k.f_2(content.source);
            b.a.b.a.LayoutHelper.alignX(removeAdsCard.t, iconImage.t, 0.50f, iconImage);
            iconImage.f0(nameBar.s + panel.padding * 2);
            removeAdsCard.j0(iconImage);
            // nameBar gets its W only after iconImage exists, because it depends on iconImage.u.
            nameBar.W(iconImage.u + panel.padding * 4);

            i valueLabel = new i(entry.text, panel.valueFont);
            b.a.b.a.LayoutHelper.alignX(removeAdsCard.t, valueLabel.t, 0.50f, valueLabel);
            valueLabel.f0(nameBar.s + nameBar.u + panel.padding);
            removeAdsCard.j0(valueLabel);
            // cardBackground and then removeAdsCard take their W from the lowest child, so these calls
            // follow all the children.
            cardBackground.W(valueLabel.s + valueLabel.u + panel.padding);

            removeAdsCard.W(cardBackground.u);
            removeAdsCard.X(2);
            panel.oneTimeCard = removeAdsCard;
            b.a.b.a.LayoutHelper.placeY(panel.spacing, 3f, panel.comboHeader.s + panel.comboHeader.u, removeAdsCard);
            panel.contentGroup.j0(panel.oneTimeCard);

            panel.oneTimeHeader = panel.createTitleCard(ThemeColors.oneTimeHeaderColor, GameUtils.translate("one_time_packs"));
            b.a.b.a.LayoutHelper.alignX(panel.contentGroup.t, panel.oneTimeHeader.t, 0.50f, panel.oneTimeHeader);
            b.a.b.a.LayoutHelper.placeY(panel.spacing, 2f, panel.oneTimeCard.s + panel.oneTimeCard.u, panel.oneTimeHeader);
            panel.contentGroup.j0(panel.oneTimeHeader);
        }

        // Within this method, oneTimeHeader is assigned only in the branch above. The contentGroup's W
        // argument comes from the last card added, either oneTimeHeader or comboHeader.
        if (panel.oneTimeHeader != null)
            panel.contentGroup.W(panel.oneTimeHeader.s + panel.oneTimeHeader.u);
        else panel.contentGroup.W(panel.comboHeader.s + panel.comboHeader.u);

        l scrollPane = new l(panel.contentGroup, new l.d_2());
        scrollPane.C0(false);
        scrollPane.b0(panel.contentGroup.t, panel.topBar.s - panel.spacing);
        scrollPane.e0((panel.t - scrollPane.t) * 0.50f);
        panel.j0(scrollPane);

        // pop-in animation, staggered from the last added card
        for (int index = panel.cards.j - 1 ; index >= 0; index--) {
            b.b.a.u.a.b_2 card = panel.cards.get(index);
            // The delay grows with distance from the last pool entry. With j = 3, indices 2, 1 and
            // 0 wait 0, 0.1 and 0.2.
            float delay = 0.10f * (panel.cards.j - 1 - index);
            // d is zeroed before the delayed sequences are attached.
            card.K().d = 0;
            b.b.a.u.a.j.c_2 delayAction = a.d.a.b_2.g(delay);

            // This chain is a delay, then 1.05 over 0.20, then 1 over 0.10. The second chain uses
            // the same delay.
            o grow = a.d.a.b_2.B(1.05f, 1.05f, 0.20f, b.b.a.s.d_2.h);
            o settle = a.d.a.b_2.B(1f, 1f, 0.10f, b.b.a.s.d_2.f);
            card.z(new p(delayAction, grow, settle));

            card.z(new p(a.d.a.b_2.g(delay), a.d.a.b_2.h(0.20f)));
        }

        if (panel.content != null) panel.content.T();
        // Set back to enabled only after layout and animation setup have finished.
        panel.i_3.l.o = Touchable.enabled;
    }
}
