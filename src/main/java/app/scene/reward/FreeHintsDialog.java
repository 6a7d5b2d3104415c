/*
 * Shows a reward popup that offers free hints in exchange for watching a video. The constructor
 * builds and stacks the header icon, ad icon, invite text, watch button and cost badge inside the
 * inherited panel. Either button locks stage input and dismisses the popup, and `onClosed()`
 * unlocks it. The watch button alone sets `claimed`, so only that path makes `onClosed()` run
 * `onReward`. `show()` and `isDone()` clear the flag first, so a popup reopened, or closed through
 * `isDone()`, grants nothing unless the video button is pressed again.
 */
package app.scene.reward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.GameScreen;

public class FreeHintsDialog extends Popup {
    /**
     * Written by the watch button, `show()` and `isDone()`, and read by `onClosed()` to decide
     * whether `onReward` fires.
     */
    public boolean claimed;
    /**
     * At construction this is 1, so the `(1 - pressScale)` term in the watch button's y offset is
     * zero.
     */
    public float pressScale = 1.0F;
    public Runnable onReward;
    public Image icon;
    public TextButton watchButton;
    public Group costGroup;

    public FreeHintsDialog(float width, float height, GameScreen gameScreen, Runnable onReward) {
        super(width, height, gameScreen);

        panel.setWidth(width * 0.7f);

        // Invite label, shrunk to fit 80% of the panel width
        Label.LabelStyle inviteStyle = new Label.LabelStyle(gameScreen.game.assets.get(AssetPaths.fontMain, BitmapFont.class), ThemeColors.TEXT);
        Label inviteLabel = new Label(GameUtils.translate("ad_invite"), inviteStyle);
        inviteLabel.setAlignment(1, 1);
        inviteLabel.wrap = true;
        inviteLabel.invalidateHierarchy();
        inviteLabel.setWidth(panel.width * .8f);
        // If the label is wider than 80% of the panel, the font shrinks by that ratio; for
        // example, 400 wide against a 320 limit gives a scale of 0.8.
        if (inviteLabel.width > panel.width * .8f)
            inviteLabel.setFontScale((panel.width * .8f) / inviteLabel.width);
        // The panel height is the sum of the invite label, the video button nine-patch, 2.2
        // ad-icon heights and one cost badge height, which leaves room for every child placed
        // below.
        panel.setHeight(inviteLabel.height + GameUtils.videoButtonUp.getTotalHeight() + AssetRegistry.adIcon.packedHeight * 2.2f + AssetRegistry.costBadge.packedHeight);
        addHeaderIcon();

        this.onReward = onReward;

        setMessage(GameUtils.translate("free_hints"));
        addActionButton();
        actionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // Input is locked for the whole closing transition and unlocked again in
                // `onClosed()`. This close path leaves `claimed` false, so no reward is given.
                stage.root.touchable = Touchable.disabled;
                dismiss();
            }
        });

        // Icon centred horizontally in the panel
        icon = new Image(AssetRegistry.adIcon);
        icon.setOrigin(1);
        b.a.b.a.LayoutHelper.alignX(panel.width, icon.width, .5f, icon);
        // The icon sits at 35% of the free vertical space, so it is nearer the bottom than the
        // top.
        icon.setY((panel.height - icon.height) * .35f);
        panel.addActor(icon);

        // Centre the invite label between the icon and messageGroup
        b.a.b.a.LayoutHelper.alignX(panel.width, inviteLabel.width, .5f, inviteLabel);
        // The label is centred in the gap between the icon's top and `messageGroup`. For example,
        // with the icon top at 200, `messageGroup` at 400 and a label 60 high:
        // (400-200-60)*0.5+200 = 270.
        inviteLabel.setY((messageGroup.y - (icon.y + icon.height) - inviteLabel.height) * .5f + (icon.y + icon.height));
        panel.addActor(inviteLabel);

        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = gameScreen.game.assets.get(AssetPaths.fontBold, BitmapFont.class);
        style.fontColor = ThemeColors.BUTTON_TEXT;
        style.up = new NinePatchDrawable(GameUtils.videoButtonUp);
        style.down = new NinePatchDrawable(GameUtils.videoButtonDown);
        watchButton = new TextButton(GameUtils.translate("watch"), style);
        watchButton.label.setFontScale(1f);
        watchButton.label.setFontScale(1.2f);
        watchButton.setWidth(panel.width * .8f);
        watchButton.setOrigin(1);
        watchButton.setX((panel.width - watchButton.width) * .5f);
        // The y is 3% of the popup's own height, not the panel's, which keeps the button near the
        // panel bottom.
        watchButton.setY(this.height * 0.03f - watchButton.height * (1 - pressScale) * .5f);
        panel.addActor(watchButton);
        watchButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                stage.root.touchable = Touchable.disabled;
                // The flag must be set before `dismiss()` so that `onClosed()` sees it and runs
                // `onReward`.
                claimed = true;
                dismiss();
            }
        });

        // Cost badge
        Actor costBadge = new Image(AssetRegistry.costBadge);
        Label.LabelStyle costStyle = new Label.LabelStyle(gameScreen.game.assets.get(AssetPaths.fontMain, BitmapFont.class), com.badlogic.gdx.graphics.Color.WHITE);
        Label costLabel = new Label("10", costStyle);
        costLabel.setFontScale(1.1f);
        costLabel.setAlignment(1, 1);
        costGroup = new Group();
        costGroup.addActor(costBadge);
        costGroup.addActor(costLabel);
        costGroup.setSize(costBadge.width, costBadge.height);
        costGroup.setOrigin(1);
        // With zero scale the badge starts invisible; the code here never sets its scale back.
        costGroup.scaleX = 0;
        costGroup.scaleY = 0;
        // The label is centred in the part of the badge to the right of its left 29.8%. For
        // example, a badge 100 wide and a label 40 wide gives (100-29.8-40)*0.5+29.8 = 44.9.
        costLabel.setX((costBadge.width - costBadge.width * .298f - costLabel.width) * .5f + costBadge.width * .298f);
        costLabel.setY((costGroup.height - costLabel.height) * .5f);

        // gap holds the space between the watch button's top edge and the icon. The cost
        // badge is centred at the midpoint of that space.
        float gap = icon.y - (watchButton.y + watchButton.height);

        costGroup.setX((panel.width - costGroup.width * costLabel.fontScaleX) * .5f);
        // The badge's centre is placed at the midpoint of `gap`, measured from the top of the
        // watch button.
        costGroup.setY(gap * .5f + (watchButton.y + watchButton.height) - costGroup.height * .5f);
        panel.addActor(costGroup);
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // This undoes the lock set by either button listener. It runs before the reward callback,
        // so `onReward` starts with input enabled.
        stage.root.touchable = Touchable.enabled;
        remove();
        if (claimed)
            onReward.run();
    }

    @Override
    public void onEntered() {
        stage.root.touchable = Touchable.enabled;
    }

    @Override
    public void show() {
        super.show();
        // Reset after `super.show()` so a reward from an earlier showing cannot carry over.
        claimed = false;
    }

    @Override
    public boolean isDone() {
        // This close path clears the flag first, so `onClosed()` will not run `onReward`.
        claimed = false;
        dismiss();
        return true;
    }
}
