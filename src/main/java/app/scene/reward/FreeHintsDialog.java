package app.scene.reward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import b.b.a.q.q.c_2;
import b.b.a.u.a.b_2;
import b.b.a.u.a.e_2;
import b.b.a.u.a.k.f_2;
import b.b.a.u.a.k.i;
import b.b.a.u.a.k.s;
import b.b.a.u.a.l.d_2;
import b.b.a.u.a.l.j;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;

/**
 * Popup that offers hints in exchange for watching. The watch button only sets claimed; onReward
 * runs later from onClosed, and only when claimed is still true.
 */
public class FreeHintsDialog extends Popup {
    public boolean claimed;
    public float pressScale = 1.0F;
    public Runnable onReward;
    public f_2 icon;
    public s watchButton;
    public e_2 costGroup;

    public FreeHintsDialog(float width, float height, GameScreen gameScreen, Runnable onReward) {
        super(width, height, gameScreen);

        panel.d0(width * 0.7f);

        // Invite label, shrunk to fit 80% of the panel width
        i.a_2 inviteStyle = new i.a_2(gameScreen.game.assets.b(AssetPaths.fontMain, c_2.class), ThemeColors.TEXT);
        i inviteLabel = new i(GameUtils.translate("ad_invite"), inviteStyle);
        inviteLabel.l0(1, 1);
        inviteLabel.L = true;
        inviteLabel.g();
        inviteLabel.d0(panel.t * .8f);
        // Scales down only and never enlarges. A 400-wide label with a 320 limit gets 320 / 400 =
        // 0.8.
        if (inviteLabel.t > panel.t * .8f)
            inviteLabel.m0((panel.t * .8f) / inviteLabel.t);
        panel.W(inviteLabel.u + GameUtils.videoButtonUp.b() + AssetRegistry.adIcon.o * 2.2f + AssetRegistry.costBadge.o);
        addHeaderIcon();

        this.onReward = onReward;

        setMessage(GameUtils.translate("free_hints"));
        addActionButton();
        actionButton.A(new d_2() {
            @Override
            public void b(d_2.a_2 event, b_2 actor) {
                i_3.l.o = Touchable.disabled;
                dismiss();
            }
        });

        // Icon centred horizontally in the panel
        icon = new f_2(AssetRegistry.adIcon);
        icon.X(1);
        b.a.b.a.LayoutHelper.alignX(panel.t, icon.t, .5f, icon);
        icon.f0((panel.u - icon.u) * .35f);
        panel.j0(icon);

        // Centre the invite label between the icon and messageGroup
        b.a.b.a.LayoutHelper.alignX(panel.t, inviteLabel.t, .5f, inviteLabel);
        // Centres the label in the free height between the icon's top edge and messageGroup. With
        // the icon top at 200, messageGroup at 300 and a label height of 40, the result is (300 -
        // 200 - 40) * 0.5 + 200 = 230.
        inviteLabel.f0((messageGroup.s - (icon.s + icon.u) - inviteLabel.u) * .5f + (icon.s + icon.u));
        panel.j0(inviteLabel);

        s.a_2 style = new s.a_2();
        style.e = gameScreen.game.assets.b(AssetPaths.fontBold, c_2.class);
        style.f = ThemeColors.BUTTON_TEXT;
        style.a = new j(GameUtils.videoButtonUp);
        style.b = new j(GameUtils.videoButtonDown);
        watchButton = new s(GameUtils.translate("watch"), style);
        watchButton.C0.m0(1f);
        watchButton.C0.m0(1.2f);
        watchButton.d0(panel.t * .8f);
        watchButton.X(1);
        watchButton.e0((panel.t - watchButton.t) * .5f);
        // While pressScale is 1.0 the second term is zero, leaving only the 3% offset.
        watchButton.f0(u * 0.03f - watchButton.u * (1 - pressScale) * .5f);
        panel.j0(watchButton);
        watchButton.A(new d_2() {
            @Override
            public void b(d_2.a_2 event, b_2 actor) {
                i_3.l.o = Touchable.disabled;
                // This must be set before dismiss(), because onClosed reads it to decide whether
                // the reward is granted.
                claimed = true;
                dismiss();
            }
        });

        // Cost badge
        b_2 costBadge = new f_2(AssetRegistry.costBadge);
        i.a_2 costStyle = new i.a_2(gameScreen.game.assets.b(AssetPaths.fontMain, c_2.class), b.b.a.q.a_2.e);
        i costLabel = new i("10", costStyle);
        costLabel.m0(1.1f);
        costLabel.l0(1, 1);
        costGroup = new e_2();
        costGroup.j0(costBadge);
        costGroup.j0(costLabel);
        costGroup.b0(costBadge.t, costBadge.u);
        costGroup.X(1);
        costGroup.x_2 = 0;
        costGroup.y_2 = 0;
        costLabel.e0((costBadge.t - costBadge.t * .298f - costLabel.t) * .5f + costBadge.t * .298f);
        costLabel.f0((costGroup.u - costLabel.u) * .5f);

        // gap holds the space between the watch button's top edge and the icon. The cost
        // badge is centred at the midpoint of that space.
        float gap = icon.s - (watchButton.s + watchButton.u);

        costGroup.e0((panel.t - costGroup.t * costLabel.O) * .5f);
        costGroup.f0(gap * .5f + (watchButton.s + watchButton.u) - costGroup.u * .5f);
        panel.j0(costGroup);
    }

    @Override
    public void onClosed() {
        super.onClosed();
        i_3.l.o = Touchable.enabled;
        T();
        // The close button never sets claimed, so closing that way grants nothing.
        if (claimed)
            onReward.run();
    }

    @Override
    public void onEntered() {
        i_3.l.o = Touchable.enabled;
    }

    @Override
    public void show() {
        super.show();
        // This is cleared after super.show() so that a claim from an earlier showing cannot carry
        // over.
        claimed = false;
    }

    @Override
    public boolean isDone() {
        // Closing through isDone clears the claim first, so this path never runs onReward.
        claimed = false;
        dismiss();
        return true;
    }
}
