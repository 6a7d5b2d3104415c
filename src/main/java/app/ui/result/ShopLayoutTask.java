package app.ui.result;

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
    public final BattleResultPanel screen;
    public final List items;

    public ShopLayoutTask(BattleResultPanel handler, List stageHandler)
    {
        this.screen = handler;
        this.items  = stageHandler;
    }

    @Override
    public void run() {
        BattleResultPanel bringToFront = this.screen;
        List errorMethod  = this.items;
        bringToFront.actorPool = new b.b.a.v.a_2<>();

        // Cards take list indices 2, 1, 0 and then 5, 4, 3, so the list order is not the order on
        // screen.
        bringToFront.finalReveal = bringToFront.buildWinnerRow((ResultEntry) errorMethod.get(2));
        bringToFront.finalReveal.e0(0f);
        bringToFront.finalReveal.f0(bringToFront.panelScale);
        bringToFront.contentGroup.j0(bringToFront.finalReveal);

        float w = bringToFront.contentGroup.t;
        // oX is computed once from finalReveal and contentGroup and reused as the spacing term in
        // both three-card rows.
        float oX = b.a.b.a.LayoutHelper.alignOffset(bringToFront.finalReveal.t, 3f, w, 0.5f);

        bringToFront.rewardCard = bringToFront.buildWinnerRow((ResultEntry) errorMethod.get(1));
        // Each card's e0 value is built from the card before it (r_2 + t + oX), so the cards must
        // be created in this order.
        bringToFront.rewardCard.e0(bringToFront.finalReveal.r_2 + bringToFront.finalReveal.t + oX);
        bringToFront.rewardCard.f0(bringToFront.panelScale);
        bringToFront.contentGroup.j0(bringToFront.rewardCard);

        bringToFront.rewardIcon = bringToFront.buildWinnerRow((ResultEntry) errorMethod.get(0));
        bringToFront.rewardIcon.e0(bringToFront.rewardCard.r_2 + bringToFront.rewardCard.t + oX);
        bringToFront.rewardIcon.f0(bringToFront.panelScale);
        bringToFront.contentGroup.j0(bringToFront.rewardIcon);

        bringToFront.rankBadge = bringToFront.buildWinnerRow((ResultEntry) errorMethod.get(5));
        // rankBadge starts the second row. It has no e0 call, and its f0 is below rewardIcon by
        // panelScale.
        bringToFront.rankBadge.f0(bringToFront.rewardIcon.s + bringToFront.rewardIcon.u + bringToFront.panelScale);
        bringToFront.contentGroup.j0(bringToFront.rankBadge);

        bringToFront.coinBadge = bringToFront.buildWinnerRow((ResultEntry) errorMethod.get(4));
        bringToFront.coinBadge.e0(bringToFront.rankBadge.r_2 + bringToFront.rankBadge.t + oX);
        // coinBadge and starBadge reuse rankBadge.s, which keeps the second row on one line.
        bringToFront.coinBadge.f0(bringToFront.rankBadge.s);
        bringToFront.contentGroup.j0(bringToFront.coinBadge);

        bringToFront.starBadge = bringToFront.buildWinnerRow((ResultEntry) errorMethod.get(3));
        bringToFront.starBadge.e0(bringToFront.coinBadge.r_2 + bringToFront.coinBadge.t + oX);
        bringToFront.starBadge.f0(bringToFront.rankBadge.s);
        bringToFront.contentGroup.j0(bringToFront.starBadge);

        bringToFront.gemBadge = bringToFront.createTitleCard(ThemeColors.coinsHeaderColor, GameUtils.translate("coins"));
        b.a.b.a.LayoutHelper.alignX(bringToFront.contentGroup.t, bringToFront.gemBadge.t, 0.50f, bringToFront.gemBadge);
        b.a.b.a.LayoutHelper.placeY(bringToFront.panelScale, 2f, bringToFront.starBadge.s + bringToFront.starBadge.u, bringToFront.gemBadge);
        bringToFront.contentGroup.j0(bringToFront.gemBadge);

        bringToFront.dropBadge = bringToFront.buildComboRow((ResultEntry) errorMethod.get(6));
        float turning  = bringToFront.gemBadge.s + bringToFront.gemBadge.u;
        b.a.b.a.LayoutHelper.placeY(bringToFront.panelScale, 3f, turning, bringToFront.dropBadge);
        bringToFront.contentGroup.j0(bringToFront.dropBadge);

        bringToFront.levelBadge = bringToFront.buildComboRow((ResultEntry) errorMethod.get(7));
        // The combo rows stack one after another. Each f0 is the previous row's s + u plus
        // panelScale.
        bringToFront.levelBadge.f0(bringToFront.dropBadge.s + bringToFront.dropBadge.u + bringToFront.panelScale);
        bringToFront.contentGroup.j0(bringToFront.levelBadge);

        bringToFront.statBadge = bringToFront.buildComboRow((ResultEntry) errorMethod.get(8));
        bringToFront.statBadge.f0(bringToFront.levelBadge.s + bringToFront.levelBadge.u + bringToFront.panelScale);
        bringToFront.contentGroup.j0(bringToFront.statBadge);

        bringToFront.bonusBadge = bringToFront.buildComboRow((ResultEntry) errorMethod.get(9));
        bringToFront.bonusBadge.f0(bringToFront.statBadge.s + bringToFront.statBadge.u + bringToFront.panelScale);
        bringToFront.contentGroup.j0(bringToFront.bonusBadge);

        bringToFront.header = bringToFront.createTitleCard(ThemeColors.comboHeaderColor, GameUtils.translate("combo_packs"));
        b.a.b.a.LayoutHelper.alignX(bringToFront.contentGroup.t, bringToFront.header.t, 0.50f, bringToFront.header);
        b.a.b.a.LayoutHelper.placeY(bringToFront.panelScale, 2f, bringToFront.bonusBadge.s + bringToFront.bonusBadge.u, bringToFront.header);
        bringToFront.contentGroup.j0(bringToFront.header);

        // Everything in this branch, including the subtitle title card, is built only when
        // hasRemoveAds() is false. Within this method, subtitle is assigned only here.
        if (!bringToFront.screen.game.purchases.hasRemoveAds()) {
            ResultEntry entry = (ResultEntry) errorMethod.get(10);

            b.b.a.u.a.e_2 finalReveal2 = new b.b.a.u.a.e_2();
            bringToFront.actorPool.a(finalReveal2);
            finalReveal2.A.d = 0;
            finalReveal2.x_2 = 0.50f;
            finalReveal2.y_2 = 0.50f;
            finalReveal2.d0(bringToFront.contentGroup.t);

            b.b.a.u.a.b_2 itemBox = new b.b.a.u.a.k.f_2(GameUtils.card);
            itemBox.d0(finalReveal2.t);
            finalReveal2.j0(itemBox);
            itemBox.A.e(ThemeColors.packBackgroundColor);

            s entryTitle = new s(entry.icon, bringToFront.buyButtonStyle);
            entryTitle.n_2 = entry.id;
            entryTitle.d0(itemBox.t * 0.40f);
            entryTitle.F = true;
            entryTitle.x_2 = 0.80f;
            entryTitle.y_2 = 0.80f;

            // shrink the title font when the text is wider than allowed
            float idkThis = entryTitle.C0.i();
            // The m0 argument is the allowed limit over the measured value. A limit of 200 against
            // 250 gives 0.8.
            if (idkThis > entryTitle.t * bringToFront.maxWidthRatio )
                entryTitle.C0.m0(entryTitle.t * bringToFront.maxWidthRatio
                    / entryTitle.C0.i());


            // Example: 300 minus 200 * 0.8, halved, gives 70.
            entryTitle.e0((finalReveal2.t - entryTitle.t * entryTitle.x_2) * .5f);
            entryTitle.f0(bringToFront.padding);
            finalReveal2.j0(entryTitle);
            entryTitle.A(bringToFront.clickListener);


            b.b.a.u.a.b_2 myMethod = new b.b.a.u.a.k.f_2(GameUtils.nameBar);
            myMethod.d0(finalReveal2.t - bringToFront.padding * 2);
            myMethod.A.e(ThemeColors.packPanelColor);
            myMethod.e0(bringToFront.padding);
            myMethod.f0(entryTitle.s + entryTitle.u * entryTitle.y_2 + bringToFront.padding);
            finalReveal2.j0(myMethod);

            // A content entry must exist for entry.id, or content.source throws a
            // NullPointerException.
            ItemContent content = BattleResultPanel.entries.get(entry.id);

            b.b.a.u.a.k.f_2 iconImage = new b.b.a.u.a.k.f_2(content.source);
            b.a.b.a.LayoutHelper.alignX(finalReveal2.t, iconImage.t, 0.50f, iconImage);
            iconImage.f0(myMethod.s + bringToFront.padding * 2);
            finalReveal2.j0(iconImage);
            // myMethod gets its W only after iconImage exists, because it depends on iconImage.u.
            myMethod.W(iconImage.u + bringToFront.padding * 4);

            i valueLabel = new i(entry.text, bringToFront.valueFont);
            b.a.b.a.LayoutHelper.alignX(finalReveal2.t, valueLabel.t, 0.50f, valueLabel);
            valueLabel.f0(myMethod.s + myMethod.u + bringToFront.padding);
            finalReveal2.j0(valueLabel);
            // itemBox and then finalReveal2 take their W from the lowest child, so these calls
            // follow all the children.
            itemBox.W(valueLabel.s + valueLabel.u + bringToFront.padding);

            finalReveal2.W(itemBox.u);
            finalReveal2.X(2);
            bringToFront.titleBanner = finalReveal2;
            b.a.b.a.LayoutHelper.placeY(bringToFront.panelScale, 3f, bringToFront.header.s + bringToFront.header.u, finalReveal2);
            bringToFront.contentGroup.j0(bringToFront.titleBanner);

            bringToFront.subtitle = bringToFront.createTitleCard(ThemeColors.oneTimeHeaderColor, GameUtils.translate("one_time_packs"));
            b.a.b.a.LayoutHelper.alignX(bringToFront.contentGroup.t, bringToFront.subtitle.t, 0.50f, bringToFront.subtitle);
            b.a.b.a.LayoutHelper.placeY(bringToFront.panelScale, 2f, bringToFront.titleBanner.s + bringToFront.titleBanner.u, bringToFront.subtitle);
            bringToFront.contentGroup.j0(bringToFront.subtitle);
        }

        // Within this method, subtitle is assigned only in the branch above. The contentGroup's W
        // argument comes from the last card added, either the subtitle or the combo header.
        if (bringToFront.subtitle != null)
            bringToFront.contentGroup.W(bringToFront.subtitle.s + bringToFront.subtitle.u);
        else bringToFront.contentGroup.W(bringToFront.header.s + bringToFront.header.u);

        l errorPopup = new l(bringToFront.contentGroup, new l.d_2());
        errorPopup.C0(false);
        errorPopup.b0(bringToFront.contentGroup.t, bringToFront.topBar.s - bringToFront.panelScale);
        errorPopup.e0((bringToFront.t - errorPopup.t) * 0.50f);
        bringToFront.j0(errorPopup);

        // pop-in animation, staggered from the last added card
        for (int blood = bringToFront.actorPool.j - 1 ; blood >= 0; blood--) {
            b.b.a.u.a.b_2 lastError = bringToFront.actorPool.get(blood);
            // The delay grows with distance from the last pool entry. With j = 3, indices 2, 1 and
            // 0 wait 0, 0.1 and 0.2.
            float timeLeft = 0.10f * (bringToFront.actorPool.j - 1 - blood);
            // d is zeroed before the delayed sequences are attached.
            lastError.K().d = 0;
            b.b.a.u.a.j.c_2 e2 = a.d.a.b_2.g(timeLeft);

            // This chain is a delay, then 1.05 over 0.20, then 1 over 0.10. The second chain uses
            // the same delay.
            o handler = a.d.a.b_2.B(1.05f, 1.05f, 0.20f, b.b.a.s.d_2.h);
            o onTimer = a.d.a.b_2.B(1f, 1f, 0.10f, b.b.a.s.d_2.f);
            lastError.z(new p(e2, handler, onTimer));

            lastError.z(new p(a.d.a.b_2.g(timeLeft), a.d.a.b_2.h(0.20f)));
        }

        if (bringToFront.content != null) bringToFront.content.T();
        // Set back to enabled only after layout and animation setup have finished.
        bringToFront.i_3.l.o = b.b.a.u.a.i.enabled;
    }
}
