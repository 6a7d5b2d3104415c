/*
 * Shows the out-of-moves offer: a header, a message, a corner close button and a watch-video
 * button. The close button, and a video click when a video is available, record the choice in
 * watchedVideo, block stage input and dismiss. A video click with no ad service or no available
 * video only shows a message and leaves the popup open. When the close animation ends, onClosed
 * restores input, detaches the popup and, through the listener's level screen, either starts a
 * rewarded video or calls useBlast.
 */
package app.scene.reward;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.GameUtils;
import app.screen.GameScreen;
import app.screen.LevelScreen.ScreenCallback;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import b.a.b.a.LayoutHelper;

public class OutOfMovesPopup extends Popup {
    public TextButton watchVideoButton;
    /**
     * True only when the video button was clicked while a video was available; onClosed reads it
     * to pick the outcome.
     */
    public boolean watchedVideo;
    /**
     * Must be a LevelScreen.ScreenCallback, since onClosed casts it; when null, closing does
     * nothing beyond hiding.
     */
    public RewardCallback listener;

    public OutOfMovesPopup(float width, float height, GameScreen screen) {
        super(width, height, screen);
        // The panel gets 0.8 of the given width on every screen size.
        this.panel.setWidth(width * 0.8F);

        // Create title
        Label.LabelStyle headerLabelStyle = new Label.LabelStyle(screen.game.assets.get(AssetPaths.fontBold, BitmapFont.class), ThemeColors.successColor);
        Label headerLabel = new Label(GameUtils.formatText("out_of_moves", 5), headerLabelStyle);
        headerLabel.setAlignment(1, 1);
        headerLabel.wrap = true;
        headerLabel.invalidateHierarchy();
        headerLabel.setWidth(this.panel.width * 0.8F);
        // This must come before addHeaderIcon and setMessage, which read panel.width and panel.height.
        this.panel.setHeight(headerLabel.height + GameUtils.videoButtonUp.getTotalHeight() * 4.0F);

        // Add header component
        addHeaderIcon();

        // Add message and close button
        this.setMessage(GameUtils.translate("bomb_exploding"));
        // Added after the panel height is set, because addActionButton places the button from the
        // panel's width and height.
        this.addActionButton();
        this.actionButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // Disable input while transitioning
                OutOfMovesPopup.this.stage.root.touchable = Touchable.disabled;
                // Choosing close leads onClosed to call useBlast.
                OutOfMovesPopup.this.watchedVideo = false;
                OutOfMovesPopup.this.dismiss();
            }
        });

        // Position and add header label
        LayoutHelper.alignX(this.panel.width, headerLabel.width, 0.5F, headerLabel);
        headerLabel.setY(this.panel.height * 0.5F);
        this.panel.addActor(headerLabel);

        // Create watch video button
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = screen.game.assets.get(AssetPaths.fontMain, BitmapFont.class);
        buttonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.videoButtonUp);
        buttonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.videoButtonDown);

        this.watchVideoButton = new TextButton(GameUtils.translate("watch_video"), buttonStyle);
        this.watchVideoButton.label.setFontScale(1.0F);
        // 0.77 of the panel: an 800-wide panel gives a 616 button, and the next line's x is (800 −
        // 616) × 0.5 = 92.
        this.watchVideoButton.setWidth(this.panel.width * 0.7F * 1.1F);
        this.watchVideoButton.setX((this.panel.width - this.watchVideoButton.width) * 0.5F);
        // Unlike ConfirmPopup, this is 5% of the panel height, not of the popup's.
        this.watchVideoButton.setY(this.panel.height * 0.05F);
        this.panel.addActor(this.watchVideoButton);

        this.watchVideoButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // With no ad service, or one that reports no video, the click only shows a message.
                if (OutOfMovesPopup.this.screen.game.ads == null || !OutOfMovesPopup.this.screen.game.ads.isVideoAvailable()) {
                    OutOfMovesPopup.this.screen.showMessage(GameUtils.translate("no_video"));
                } else {
                    // Disable input while transitioning
                    OutOfMovesPopup.this.stage.root.touchable = Touchable.disabled;
                    // Set only when ads was non-null at click time, which onClosed relies on when
                    // it reads ads again.
                    OutOfMovesPopup.this.watchedVideo = true;
                    OutOfMovesPopup.this.dismiss();
                }
            }
        });

    }

    @Override
    public void onClosed() {
        super.onClosed();
        // Re-enable input
        this.stage.root.touchable = Touchable.enabled;
        // Detaches the popup from its parent before the outcome runs.
        this.remove();
        this.visible = false;

        if (this.listener != null) {
            if (this.watchedVideo) {
                // Availability is checked again at close time; if no video is left, a message
                // replaces it.
                if (!((ScreenCallback) this.listener).levelScreen.game.ads.isVideoAvailable()) {
                    ((ScreenCallback) this.listener).levelScreen.showMessage(GameUtils.translate("no_video"));
                } else {
                    ((ScreenCallback) this.listener).levelScreen.game.ads.showRewardedVideo(((ScreenCallback) this.listener).levelScreen.videoRewardListener);
                }
            } else {
                ((ScreenCallback) this.listener).levelScreen.useBlast();
            }
        }
    }

    @Override
    public void onEntered() {
        // Re-enable input when popup shows
        this.stage.root.touchable = Touchable.enabled;
    }

    /**
     * Declares no members; onClosed reaches the level screen by casting the listener.
     */
    public interface RewardCallback {
    }
}
