package app.scene.reward.extra;

import b.b.a.o.a.q;
import b.b.a.q.q.c_2;
import b.b.a.s.k;
import b.b.a.u.a.b_2;
import b.b.a.u.a.e_2;
import b.b.a.u.a.j.p;
import b.b.a.u.a.k.f_2;
import b.b.a.u.a.k.i;
import b.b.a.u.a.k.s;
import b.b.a.u.a.l.d_2;
import b.b.a.u.a.l.j;
import b.b.a.v.y;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.crossword.App;
import app.crossword.Crossword;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.scene.DualBarActor;
import app.scene.SpinningBadge;
import app.scene.game.BonusOverlay;
import app.scene.reward.Popup;
import app.screen.GameScreen;
import a.d.a.ActorFactory;

/**
 * Shown when extra words are complete. show() zeroes the stored extra-word count and adds 20
 * hints. Claiming moves bonusWordGroup into the panel, animates it to bonusIcon and then returns
 * it to the game layer.
 */
public class ExtraWordsDialog extends Popup {
    public DualBarActor collectedIcon;
    public i collectedLabel;
    public s claimButton;
    public f_2 bonusIcon;
    public BonusOverlay gameScreen;
    public float savedX, savedY;

    public ExtraWordsDialog(float width, float height, GameScreen gameScreen, BonusOverlay gameScreen2) {
        super(width, height, gameScreen);

        this.gameScreen = gameScreen2;

        panel.b0(width * .8f, height * .8f);
        addHeaderIcon();

        backdrop.A.e(ThemeColors.DIM);

        i.a_2 collectedLabelStyle = new i.a_2(gameScreen.game.assets.b(AssetPaths.fontMain, c_2.class),
                ThemeColors.TEXT);

        setMessage(GameUtils.translate("extra_words_complete"));
        addActionButton();

        actionButton.p = false;

        actionButton.A(new d_2() {
            @Override
            public void b(d_2.a_2 event, b_2 actor) {
                i_3.l.o = b.b.a.u.a.i.disabled;
                dismiss();
            }
        });

        collectedIcon = new DualBarActor(AssetRegistry.bonusBarBg, AssetRegistry.bonusBarTrack);
        collectedIcon.X(1);
        collectedIcon.e0((panel.t - collectedIcon.t) * .5f);
        collectedIcon.f0(panel.u * .4f);
        panel.j0(collectedIcon);

        collectedLabel = new i(GameUtils.translate("extra_words_collected"), collectedLabelStyle);
        collectedLabel.m0(collectedIcon.t / collectedLabel.t);
        collectedLabel.D.b = ThemeColors.HIGHLIGHT;
        collectedLabel.f0(collectedIcon.s - collectedLabel.u * 1.3f);
        panel.j0(collectedLabel);

        s.a_2 buttonStyle = new s.a_2();
        buttonStyle.e = gameScreen.game.assets.b(AssetPaths.fontMain, c_2.class);
        buttonStyle.a = new j(GameUtils.videoButtonUp);
        buttonStyle.b = new j(GameUtils.videoButtonDown);
        buttonStyle.d = new j(GameUtils.dialogButtonDisabled);

        claimButton = new s(GameUtils.translate("claim"), buttonStyle);
        claimButton.d0(collectedIcon.t);
        claimButton.X(1);
        claimButton.e0((panel.t - claimButton.t) * .5f);
        claimButton.f0(u * 0.03f);
        claimButton.A(new d_2() {
            @Override
            public void b(d_2.a_2 event, b_2 actor) {
                if (claimButton.p) {
                    i_3.l.o = b.b.a.u.a.i.disabled;
                    // Marks a claim in progress. isDone checks this flag to restore bonusWordGroup
                    // rather than simply dismissing, and show() clears it.
                    claimButton.z0 = true;

                    // These are the group's coordinates in the game layer. onBoardReady puts the
                    // group back at this point.
                    savedX = ExtraWordsDialog.this.gameScreen.bonusWordGroup.r_2;
                    savedY = ExtraWordsDialog.this.gameScreen.bonusWordGroup.s;

                    // Move the bonus word group into the panel, keeping its on-screen position
                    var pos = new k();
                    ExtraWordsDialog.this.gameScreen.bonusWordGroup.O(panel, pos);
                    ExtraWordsDialog.this.gameScreen.bonusWordGroup.T();
                    ExtraWordsDialog.this.gameScreen.bonusWordGroup.Y(pos.i, pos.j);
                    if (ExtraWordsDialog.this.gameScreen.bonusWordGroup.shopButton != null)
                        ExtraWordsDialog.this.gameScreen.bonusWordGroup.shopButton.z0 = true;
                    panel.j0(ExtraWordsDialog.this.gameScreen.bonusWordGroup);

                    // The animation target is bonusIcon's point converted into bonusWordGroup's
                    // coordinates. When the animation ends, returnTilesAction runs.
                    var pos2 = new k(bonusIcon.v, bonusIcon.w);

                    bonusIcon.O(ExtraWordsDialog.this.gameScreen.bonusWordGroup, pos2);
                    ExtraWordsDialog.this.gameScreen.bonusWordGroup.spawnWords(20, pos2.i, pos2.j, returnTilesAction);
                }
            }
        });

        panel.j0(claimButton);

        f_2 collectedFrame = new f_2(AssetRegistry.find("reward_frame"));
        collectedFrame.X(1);
        b.a.b.a.a_2.alignX(panel.t, collectedFrame.t, .5f, collectedFrame);
        collectedFrame.f0((collectedLabel.s - (claimButton.s + claimButton.u) - collectedFrame.u) * .5f
                + (claimButton.s + claimButton.u));
        panel.j0(collectedFrame);

        f_2 collectedFrame2 = new f_2(AssetRegistry.singleHintBulb);
        collectedFrame2.X(1);
        // Offsets are fractions of the frame width from its left edge: the hint icon sits at 7%
        // and the "+20" label at 46%.
        collectedFrame2.e0(collectedFrame.r_2 + collectedFrame.t * .07f);
        collectedFrame2.f0(collectedFrame.s + (collectedFrame.u - collectedFrame2.u) * .5f);
        panel.j0(collectedFrame2);

        i.a_2 collectedLabelStyle2 = new i.a_2(collectedLabelStyle);
        collectedLabelStyle2.b = b.b.a.q.a_2.i;
        b_2 collectedLabel2 = new i("+20", collectedLabelStyle2);
        e_2 collectedFrame3 = new e_2();
        collectedFrame3.j0(collectedLabel2);
        collectedFrame3.b0(collectedLabel2.t, collectedLabel2.u);
        collectedFrame3.X(1);
        collectedFrame3.e0(collectedFrame.r_2 + collectedFrame.t * .46f);
        collectedFrame3.f0(collectedFrame.s + (collectedFrame.u - collectedFrame3.u) * .5f);
        panel.j0(collectedFrame3);

        bonusIcon = new f_2(AssetRegistry.boxRays);
        bonusIcon.X(1);
        b.a.b.a.a_2.alignX(panel.t, bonusIcon.t, .5f, bonusIcon);
        bonusIcon.f0((messageGroup.s - (collectedIcon.s + collectedIcon.u) - bonusIcon.u) * .5f
                + (collectedIcon.s + collectedIcon.u));
        panel.j0(bonusIcon);

        b_2 icon1 = new f_2(AssetRegistry.find("reward_icon"));
        icon1.X(1);
        icon1.e0(bonusIcon.r_2 + icon1.t * .08f);
        icon1.f0(bonusIcon.s + icon1.u * .08f);
        panel.j0(icon1);

        float bombX = panel.r_2 + icon1.r_2, bombY = panel.s + icon1.s;

        // Badges start inactive and are switched on after a one second delay
        for (int i = 0; i < 5; i++) {
            var bomb = new SpinningBadge(bombX, bombY, icon1.t, icon1.u);
            // The delayed runnable finds the badges by the name "s" and casts them to
            // SpinningBadge. Any other panel child given that name would fail the cast.
            bomb.n_2 = "s";

            panel.j0(bomb);
            bomb.active = false;
        }

        // The delay runs as an action on claimButton, so the badges switch on one second after
        // that actor begins running its actions.
        claimButton.z(ActorFactory.sequence(ActorFactory.delay(1.0F), ActorFactory.run(new Runnable() {
            @Override
            public void run() {
                for (var actor : panel.B)
                    if (actor.n_2 != null && actor.n_2.equals("s"))
                        ((SpinningBadge) actor).active = true;
            }
        })));
    }

    @Override
    public void show() {
        super.show();

        String id = App.prefKey("KEY_EXTRA_WORD_COUNT");
        q prefs = (q) ActorFactory.app.m("evtelor");

        // The count is zeroed and flushed before Crossword.refresh(), so the refresh sees the
        // reset value.
        prefs.g(id, 0);
        prefs.b();

        Crossword.refresh();
        // Every call to show() grants 20 hints, matching the "+20" label. Showing the dialog twice
        // grants them twice.
        GameUtils.setCoinCount(GameUtils.getCoinCount() + 20);

        collectedIcon.clipBounds.k = collectedIcon.backSprite.n * 1.0F;

        String str = GameUtils.formatText("extra_words_collected", 50, 50);

        collectedLabel.o0(str);
        b.b.a.q.q.e_2 lbs = y.c(b.b.a.q.q.e_2.class);

        lbs.b(collectedLabel.D.a, str);

        // The label is rescaled so its width matches collectedIcon's width. It is then centred
        // using its scaled width.
        collectedLabel.m0(collectedIcon.t / collectedLabel.t);
        y.a(lbs);
        collectedLabel.e0((panel.t - collectedLabel.t * collectedLabel.O) * .5f);

        // This clears the claim flag from any earlier showing, so the claim button can start a new
        // claim.
        claimButton.z0 = false;
    }

    private Runnable onBoardReady = new Runnable() {
        @Override
        public void run() {
            // The group is detached from the panel and re-added to the game layer at the saved
            // point, and only then is the dialog dismissed.
            gameScreen.bonusWordGroup.T();
            gameScreen.bonusWordGroup.Y(savedX, savedY);
            if (gameScreen.bonusWordGroup.shopButton != null)
                gameScreen.bonusWordGroup.shopButton.z0 = true;
            gameScreen.bonusWordGroup.A.d = 1;
            gameScreen.j0(gameScreen.bonusWordGroup);
            gameScreen.bonusWordGroup.setActive(false);

            dismiss();
        }
    };

    private Runnable returnTilesAction = new Runnable() {
        @Override
        public void run() {
            // Waits 0.1 seconds after the animation finishes before handing the group back.
            gameScreen.bonusWordGroup.z(new p(ActorFactory.delay(0.1f), ActorFactory.run(onBoardReady)));
        }
    };

    @Override
    public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
        super.G(batch, parentAlpha);

        // The rotation grows by 0.5 per draw call rather than per second, so the spin speed
        // follows the frame rate.
        if (p && bonusIcon != null && bonusIcon.p)
            bonusIcon.a0(bonusIcon.z + .5f);
    }

    @Override
    public void onClosed() {
        super.onClosed();

        // This sets back the value that the button handlers switch to disabled.
        i_3.l.o = b.b.a.u.a.i.enabled;
        T();
    }

    @Override
    public void onEntered() {
        i_3.l.o = b.b.a.u.a.i.enabled;
    }

    @Override
    public boolean isDone() {
        // If a claim animation is underway, it is finished immediately: the group is reactivated,
        // its hint count is updated, and onBoardReady moves it back and dismisses the dialog.
        if (claimButton.z0) {
            gameScreen.bonusWordGroup.setActive(true);
            gameScreen.bonusWordGroup.updateLabelText(GameUtils.getCoinCount());
            onBoardReady.run();
            return true;
        }

        dismiss();
        return true;
    }
}
