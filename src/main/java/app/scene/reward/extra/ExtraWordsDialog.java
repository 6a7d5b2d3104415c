/*
 * Shows a popup for finished extra words that credits 20 coins and then plays an animation of word
 * tiles flying into a spinning box. `show()` resets the stored extra-word count, refreshes the
 * crossword and adds the coins. The claim button then borrows `levelPanel.bonusWordGroup`: it
 * moves the group into this panel at the same screen spot and asks it to spawn 20 words aimed at
 * `bonusIcon`. When the spawn finishes, `returnTilesAction` waits 0.1 s and runs `onBoardReady`,
 * which puts the group back at its saved position in `levelPanel` and dismisses the popup.
 * `isDone()` either completes that hand-back early or simply dismisses.
 */
package app.scene.reward.extra;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Pools;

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

public class ExtraWordsDialog extends Popup {
    public DualBarActor progressBar;
    public Label collectedLabel;
    public TextButton claimButton;
    public Image bonusIcon;
    public BonusOverlay levelPanel;
    /**
     * These hold `bonusWordGroup`'s position inside `levelPanel` from before it was moved, so
     * `onBoardReady` can restore it.
     */
    public float savedX, savedY;

    public ExtraWordsDialog(float width, float height, GameScreen gameScreen, BonusOverlay levelPanel) {
        super(width, height, gameScreen);

        this.levelPanel = levelPanel;

        panel.setSize(width * .8f, height * .8f);
        addHeaderIcon();

        backdrop.color.set(ThemeColors.DIM);

        Label.LabelStyle collectedLabelStyle = new Label.LabelStyle(gameScreen.game.assets.get(AssetPaths.fontMain, BitmapFont.class),
                ThemeColors.TEXT);

        setMessage(GameUtils.translate("extra_words_complete"));
        addActionButton();

        // The inherited action button is hidden, so leaving goes through the claim flow or
        // `isDone()`.
        actionButton.visible = false;

        actionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                stage.root.touchable = Touchable.disabled;
                dismiss();
            }
        });

        progressBar = new DualBarActor(AssetRegistry.bonusBarBg, AssetRegistry.bonusBarTrack);
        progressBar.setOrigin(1);
        progressBar.setX((panel.width - progressBar.width) * .5f);
        progressBar.setY(panel.height * .4f);
        panel.addActor(progressBar);

        collectedLabel = new Label(GameUtils.translate("extra_words_collected"), collectedLabelStyle);
        collectedLabel.setFontScale(progressBar.width / collectedLabel.width);
        collectedLabel.style.fontColor = ThemeColors.HIGHLIGHT;
        collectedLabel.setY(progressBar.y - collectedLabel.height * 1.3f);
        panel.addActor(collectedLabel);

        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = gameScreen.game.assets.get(AssetPaths.fontMain, BitmapFont.class);
        buttonStyle.up = new NinePatchDrawable(GameUtils.videoButtonUp);
        buttonStyle.down = new NinePatchDrawable(GameUtils.videoButtonDown);
        buttonStyle.checked = new NinePatchDrawable(GameUtils.dialogButtonDisabled);

        claimButton = new TextButton(GameUtils.translate("claim"), buttonStyle);
        claimButton.setWidth(progressBar.width);
        claimButton.setOrigin(1);
        claimButton.setX((panel.width - claimButton.width) * .5f);
        claimButton.setY(this.height * 0.03f);
        claimButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // The handler also listens for hidden buttons, so it acts only while the claim
                // button is visible.
                if (claimButton.visible) {
                    stage.root.touchable = Touchable.disabled;
                    // A disabled claim button marks that the word group has been taken from
                    // `levelPanel`; `isDone()` reads this to know it must be returned.
                    claimButton.isDisabled = true;

                    savedX = ExtraWordsDialog.this.levelPanel.bonusWordGroup.x;
                    savedY = ExtraWordsDialog.this.levelPanel.bonusWordGroup.y;

                    // Move the bonus word group into the panel, keeping its on-screen position
                    var pos = new Vector2();
                    // `pos` starts at (0,0), the group's own origin, and becomes that point in
                    // panel coordinates. Re-parenting at that position keeps the group from
                    // jumping on screen.
                    ExtraWordsDialog.this.levelPanel.bonusWordGroup.localToActorCoordinates(panel, pos);
                    ExtraWordsDialog.this.levelPanel.bonusWordGroup.remove();
                    ExtraWordsDialog.this.levelPanel.bonusWordGroup.setPosition(pos.x, pos.y);
                    if (ExtraWordsDialog.this.levelPanel.bonusWordGroup.shopButton != null)
                        ExtraWordsDialog.this.levelPanel.bonusWordGroup.shopButton.isDisabled = true;
                    panel.addActor(ExtraWordsDialog.this.levelPanel.bonusWordGroup);

                    // `bonusIcon` is assigned later in the constructor, but this handler only runs
                    // on a click, after construction has finished. Its origin is its centre
                    // (`setOrigin(1)`), so this is the flight target.
                    var target = new Vector2(bonusIcon.originX, bonusIcon.originY);

                    bonusIcon.localToActorCoordinates(ExtraWordsDialog.this.levelPanel.bonusWordGroup, target);
                    // `returnTilesAction` is handed over as the completion callback that starts
                    // the return of the group.
                    ExtraWordsDialog.this.levelPanel.bonusWordGroup.spawnWords(20, target.x, target.y, returnTilesAction);
                }
            }
        });

        panel.addActor(claimButton);

        Image rewardFrame = new Image(AssetRegistry.find("reward_frame"));
        rewardFrame.setOrigin(1);
        b.a.b.a.LayoutHelper.alignX(panel.width, rewardFrame.width, .5f, rewardFrame);
        // The frame is centred between the claim button's top and `collectedLabel`. For example,
        // with the button top at 100, the label at 300 and a frame 80 high: (300-100-80)*0.5+100 =
        // 160.
        rewardFrame.setY((collectedLabel.y - (claimButton.y + claimButton.height) - rewardFrame.height) * .5f
                + (claimButton.y + claimButton.height));
        panel.addActor(rewardFrame);

        Image hintIcon = new Image(AssetRegistry.singleHintBulb);
        hintIcon.setOrigin(1);
        hintIcon.setX(rewardFrame.x + rewardFrame.width * .07f);
        hintIcon.setY(rewardFrame.y + (rewardFrame.height - hintIcon.height) * .5f);
        panel.addActor(hintIcon);

        Label.LabelStyle rewardLabelStyle = new Label.LabelStyle(collectedLabelStyle);
        rewardLabelStyle.fontColor = com.badlogic.gdx.graphics.Color.BLACK;
        Actor rewardLabel = new Label("+20", rewardLabelStyle);
        Group rewardLabelGroup = new Group();
        rewardLabelGroup.addActor(rewardLabel);
        rewardLabelGroup.setSize(rewardLabel.width, rewardLabel.height);
        rewardLabelGroup.setOrigin(1);
        rewardLabelGroup.setX(rewardFrame.x + rewardFrame.width * .46f);
        rewardLabelGroup.setY(rewardFrame.y + (rewardFrame.height - rewardLabelGroup.height) * .5f);
        panel.addActor(rewardLabelGroup);

        bonusIcon = new Image(AssetRegistry.boxRays);
        bonusIcon.setOrigin(1);
        b.a.b.a.LayoutHelper.alignX(panel.width, bonusIcon.width, .5f, bonusIcon);
        bonusIcon.setY((messageGroup.y - (progressBar.y + progressBar.height) - bonusIcon.height) * .5f
                + (progressBar.y + progressBar.height));
        panel.addActor(bonusIcon);

        Actor rewardIcon = new Image(AssetRegistry.find("reward_icon"));
        rewardIcon.setOrigin(1);
        rewardIcon.setX(bonusIcon.x + rewardIcon.width * .08f);
        rewardIcon.setY(bonusIcon.y + rewardIcon.height * .08f);
        panel.addActor(rewardIcon);

        // The panel offset is added here, so each badge's start point is the reward icon's
        // position plus `panel.x`/`panel.y`.
        float badgeX = panel.x + rewardIcon.x, badgeY = panel.y + rewardIcon.y;

        // Badges start inactive and are switched on after a one second delay
        for (int i = 0; i < 5; i++) {
            var badge = new SpinningBadge(badgeX, badgeY, rewardIcon.width, rewardIcon.height);
            badge.name = "s";

            panel.addActor(badge);
            badge.active = false;
        }

        // The action is attached to `claimButton`, so it runs one second after the button is on an
        // acting stage. It finds the five badges by their name "s" and switches them on.
        claimButton.addAction(ActorFactory.sequence(ActorFactory.delay(1.0F), ActorFactory.run(new Runnable() {
            @Override
            public void run() {
                for (var actor : panel.children)
                    if (actor.name != null && actor.name.equals("s"))
                        ((SpinningBadge) actor).active = true;
            }
        })));
    }

    @Override
    public void show() {
        super.show();

        String id = App.prefKey("KEY_EXTRA_WORD_COUNT");
        AndroidPreferences prefs = (AndroidPreferences) ActorFactory.app.getPreferences("evtelor");

        // The stored extra-word count is zeroed and flushed at once, so the reward is recorded as
        // taken when the popup appears, before any button is pressed.
        prefs.putInteger(id, 0);
        prefs.flush();

        Crossword.refresh();
        // The 20 coins are credited on `show()` itself; the claim button only plays the animation.
        GameUtils.setCoinCount(GameUtils.getCoinCount() + 20);

        // Setting the clip width to the full back sprite width shows the bar as completely filled.
        progressBar.clipBounds.width = progressBar.backSprite.packedWidth * 1.0F;

        String text = GameUtils.formatText("extra_words_collected", 50, 50);

        collectedLabel.setText(text);
        com.badlogic.gdx.graphics.g2d.GlyphLayout layout = Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);

        layout.setText(collectedLabel.style.font, text);

        // The label is rescaled so its width matches progressBar's width. It is then centred
        // using its scaled width.
        collectedLabel.setFontScale(progressBar.width / collectedLabel.width);
        Pools.free(layout);
        // The label is centred using its scaled width, because `setFontScale` does not change
        // `width`.
        collectedLabel.setX((panel.width - collectedLabel.width * collectedLabel.fontScaleX) * .5f);

        // The button is re-enabled on every show, so `isDone()` treats a freshly shown popup as
        // not yet claimed.
        claimButton.isDisabled = false;
    }

    /**
     * This runs at the end of the claim animation or directly from `isDone()`. It must reattach
     * the group to `levelPanel` at `savedX`/`savedY` before `dismiss()`, or the group would leave
     * the screen with this popup.
     */
    private Runnable onBoardReady = new Runnable() {
        @Override
        public void run() {
            levelPanel.bonusWordGroup.remove();
            levelPanel.bonusWordGroup.setPosition(savedX, savedY);
            if (levelPanel.bonusWordGroup.shopButton != null)
                levelPanel.bonusWordGroup.shopButton.isDisabled = true;
            // Alpha is forced back to 1, because the group is put back fully opaque whatever its
            // alpha was during the animation.
            levelPanel.bonusWordGroup.color.a = 1;
            levelPanel.addActor(levelPanel.bonusWordGroup);
            levelPanel.bonusWordGroup.setActive(false);

            dismiss();
        }
    };

    private Runnable returnTilesAction = new Runnable() {
        @Override
        public void run() {
            // The 0.1 s delay runs on the group's own actions, so `onBoardReady` fires after the
            // group has acted for that long.
            levelPanel.bonusWordGroup.addAction(new SequenceAction(ActorFactory.delay(0.1f), ActorFactory.run(onBoardReady)));
        }
    };

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // `bonusIcon` is null until the constructor assigns it. Its rotation grows by 0.5 degrees
        // per drawn frame, so the spin speed follows the frame rate.
        if (visible && bonusIcon != null && bonusIcon.visible)
            bonusIcon.setRotation(bonusIcon.rotation + .5f);
    }

    @Override
    public void onClosed() {
        super.onClosed();

        stage.root.touchable = Touchable.enabled;
        remove();
    }

    @Override
    public void onEntered() {
        stage.root.touchable = Touchable.enabled;
    }

    @Override
    public boolean isDone() {
        // A disabled claim button means the group was moved into this panel. It is made active,
        // given the current coin count, and returned through `onBoardReady`, which also dismisses
        // the popup.
        if (claimButton.isDisabled) {
            levelPanel.bonusWordGroup.setActive(true);
            levelPanel.bonusWordGroup.updateLabelText(GameUtils.getCoinCount());
            onBoardReady.run();
            return true;
        }

        // If the claim was never pressed, the group is still in `levelPanel`, so a plain dismiss
        // is enough.
        dismiss();
        return true;
    }
}
