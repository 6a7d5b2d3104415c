package app.scene.reward.extra;

import com.badlogic.gdx.scenes.scene2d.Touchable;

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
    public DualBarActor progressBar;
    public i collectedLabel;
    public s claimButton;
    public f_2 bonusIcon;
    public BonusOverlay levelPanel;
    public float savedX, savedY;

    public ExtraWordsDialog(float width, float height, GameScreen gameScreen, BonusOverlay levelPanel) {
        super(width, height, gameScreen);

        this.levelPanel = levelPanel;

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
                i_3.l.o = Touchable.disabled;
                dismiss();
            }
        });

        progressBar = new DualBarActor(AssetRegistry.bonusBarBg, AssetRegistry.bonusBarTrack);
        progressBar.X(1);
        progressBar.e0((panel.t - progressBar.t) * .5f);
        progressBar.f0(panel.u * .4f);
        panel.j0(progressBar);

        collectedLabel = new i(GameUtils.translate("extra_words_collected"), collectedLabelStyle);
        collectedLabel.m0(progressBar.t / collectedLabel.t);
        collectedLabel.D.b = ThemeColors.HIGHLIGHT;
        collectedLabel.f0(progressBar.s - collectedLabel.u * 1.3f);
        panel.j0(collectedLabel);

        s.a_2 buttonStyle = new s.a_2();
        buttonStyle.e = gameScreen.game.assets.b(AssetPaths.fontMain, c_2.class);
        buttonStyle.a = new j(GameUtils.videoButtonUp);
        buttonStyle.b = new j(GameUtils.videoButtonDown);
        buttonStyle.d = new j(GameUtils.dialogButtonDisabled);

        claimButton = new s(GameUtils.translate("claim"), buttonStyle);
        claimButton.d0(progressBar.t);
        claimButton.X(1);
        claimButton.e0((panel.t - claimButton.t) * .5f);
        claimButton.f0(u * 0.03f);
        claimButton.A(new d_2() {
            @Override
            public void b(d_2.a_2 event, b_2 actor) {
                if (claimButton.p) {
                    i_3.l.o = Touchable.disabled;
                    // Marks a claim in progress. isDone checks this flag to restore bonusWordGroup
                    // rather than simply dismissing, and show() clears it.
                    claimButton.z0 = true;

                    // These are the group's coordinates in the game layer. onBoardReady puts the
                    // group back at this point.
                    savedX = ExtraWordsDialog.this.levelPanel.bonusWordGroup.r_2;
                    savedY = ExtraWordsDialog.this.levelPanel.bonusWordGroup.s;

                    // Move the bonus word group into the panel, keeping its on-screen position
                    var pos = new k();
                    ExtraWordsDialog.this.levelPanel.bonusWordGroup.O(panel, pos);
                    ExtraWordsDialog.this.levelPanel.bonusWordGroup.T();
                    ExtraWordsDialog.this.levelPanel.bonusWordGroup.Y(pos.i, pos.j);
                    if (ExtraWordsDialog.this.levelPanel.bonusWordGroup.shopButton != null)
                        ExtraWordsDialog.this.levelPanel.bonusWordGroup.shopButton.z0 = true;
                    panel.j0(ExtraWordsDialog.this.levelPanel.bonusWordGroup);

                    // The animation target is bonusIcon's point converted into bonusWordGroup's
                    // coordinates. When the animation ends, returnTilesAction runs.
                    var target = new k(bonusIcon.v, bonusIcon.w);

                    bonusIcon.O(ExtraWordsDialog.this.levelPanel.bonusWordGroup, target);
                    ExtraWordsDialog.this.levelPanel.bonusWordGroup.spawnWords(20, target.i, target.j, returnTilesAction);
                }
            }
        });

        panel.j0(claimButton);

        f_2 rewardFrame = new f_2(AssetRegistry.find("reward_frame"));
        rewardFrame.X(1);
        b.a.b.a.LayoutHelper.alignX(panel.t, rewardFrame.t, .5f, rewardFrame);
        rewardFrame.f0((collectedLabel.s - (claimButton.s + claimButton.u) - rewardFrame.u) * .5f
                + (claimButton.s + claimButton.u));
        panel.j0(rewardFrame);

        f_2 hintIcon = new f_2(AssetRegistry.singleHintBulb);
        hintIcon.X(1);
        // Offsets are fractions of the frame width from its left edge: the hint icon sits at 7%
        // and the "+20" label at 46%.
        hintIcon.e0(rewardFrame.r_2 + rewardFrame.t * .07f);
        hintIcon.f0(rewardFrame.s + (rewardFrame.u - hintIcon.u) * .5f);
        panel.j0(hintIcon);

        i.a_2 rewardLabelStyle = new i.a_2(collectedLabelStyle);
        rewardLabelStyle.b = b.b.a.q.a_2.i;
        b_2 rewardLabel = new i("+20", rewardLabelStyle);
        e_2 rewardLabelGroup = new e_2();
        rewardLabelGroup.j0(rewardLabel);
        rewardLabelGroup.b0(rewardLabel.t, rewardLabel.u);
        rewardLabelGroup.X(1);
        rewardLabelGroup.e0(rewardFrame.r_2 + rewardFrame.t * .46f);
        rewardLabelGroup.f0(rewardFrame.s + (rewardFrame.u - rewardLabelGroup.u) * .5f);
        panel.j0(rewardLabelGroup);

        bonusIcon = new f_2(AssetRegistry.boxRays);
        bonusIcon.X(1);
        b.a.b.a.LayoutHelper.alignX(panel.t, bonusIcon.t, .5f, bonusIcon);
        bonusIcon.f0((messageGroup.s - (progressBar.s + progressBar.u) - bonusIcon.u) * .5f
                + (progressBar.s + progressBar.u));
        panel.j0(bonusIcon);

        b_2 rewardIcon = new f_2(AssetRegistry.find("reward_icon"));
        rewardIcon.X(1);
        rewardIcon.e0(bonusIcon.r_2 + rewardIcon.t * .08f);
        rewardIcon.f0(bonusIcon.s + rewardIcon.u * .08f);
        panel.j0(rewardIcon);

        float badgeX = panel.r_2 + rewardIcon.r_2, badgeY = panel.s + rewardIcon.s;

        // Badges start inactive and are switched on after a one second delay
        for (int i = 0; i < 5; i++) {
            var badge = new SpinningBadge(badgeX, badgeY, rewardIcon.t, rewardIcon.u);
            // The delayed runnable finds the badges by the name "s" and casts them to
            // SpinningBadge. Any other panel child given that name would fail the cast.
            badge.n_2 = "s";

            panel.j0(badge);
            badge.active = false;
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

        progressBar.clipBounds.k = progressBar.backSprite.n * 1.0F;

        String text = GameUtils.formatText("extra_words_collected", 50, 50);

        collectedLabel.o0(text);
        b.b.a.q.q.e_2 layout = y.c(b.b.a.q.q.e_2.class);

        layout.b(collectedLabel.D.a, text);

        // The label is rescaled so its width matches progressBar's width. It is then centred
        // using its scaled width.
        collectedLabel.m0(progressBar.t / collectedLabel.t);
        y.a(layout);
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
            levelPanel.bonusWordGroup.T();
            levelPanel.bonusWordGroup.Y(savedX, savedY);
            if (levelPanel.bonusWordGroup.shopButton != null)
                levelPanel.bonusWordGroup.shopButton.z0 = true;
            levelPanel.bonusWordGroup.A.d = 1;
            levelPanel.j0(levelPanel.bonusWordGroup);
            levelPanel.bonusWordGroup.setActive(false);

            dismiss();
        }
    };

    private Runnable returnTilesAction = new Runnable() {
        @Override
        public void run() {
            // Waits 0.1 seconds after the animation finishes before handing the group back.
            levelPanel.bonusWordGroup.z(new p(ActorFactory.delay(0.1f), ActorFactory.run(onBoardReady)));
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
        i_3.l.o = Touchable.enabled;
        T();
    }

    @Override
    public void onEntered() {
        i_3.l.o = Touchable.enabled;
    }

    @Override
    public boolean isDone() {
        // If a claim animation is underway, it is finished immediately: the group is reactivated,
        // its hint count is updated, and onBoardReady moves it back and dismisses the dialog.
        if (claimButton.z0) {
            levelPanel.bonusWordGroup.setActive(true);
            levelPanel.bonusWordGroup.updateLabelText(GameUtils.getCoinCount());
            onBoardReady.run();
            return true;
        }

        dismiss();
        return true;
    }
}
