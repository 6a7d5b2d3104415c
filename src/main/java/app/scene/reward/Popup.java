/*
 * Base for the reward popups: a full-size backdrop with a panel group on top, which subclasses
 * fill through addHeaderIcon, setMessage and addActionButton after sizing the panel, since those
 * read its width and height. show pushes the popup on the screen's stack, places the panel and
 * scales it from popupScale up to 1, then calls onEntered. dismiss pops the stack and scales the
 * panel to 0; PopupDismissRunnable then runs a ShowAnimation on the backdrop whose last step calls
 * onClosed. On a LevelScreen, show clears hints and onClosed resets them.
 */
package app.scene.reward;

import app.anim.Easings;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import game.model.Completable;
import app.scene.ParticleSprite;
import app.screen.GameScreen;
import app.screen.LevelScreen;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import a.d.a.ActorFactory;
import b.a.b.a.LayoutHelper;

public class Popup extends com.badlogic.gdx.scenes.scene2d.Group implements Completable {
    public ParticleSprite backdrop;  // Dim layer behind the panel
    public GameScreen screen;  // Game screen reference
    public Group panel;  // Main panel container
    public Image headerIcon;  // Header icon for title
    public Label messageLabel;  // Popup message text
    public Label.LabelStyle labelStyle;  // Text styling
    public Image messageIcon;  // Icon for message
    public Group messageGroup;  // Container for message icon and text
    public com.badlogic.gdx.scenes.scene2d.ui.Button actionButton;  // Action button component
    public int requestId = -1;  // Request ID for tracking
    /**
     * show sets the panel to this scale before growing it to 1.0 over 0.4 seconds.
     */
    public float popupScale = 0.6F;  // Initial panel scale before the show animation

    public Popup(float width, float height, GameScreen screen) {
        this.setSize(width, height);
        this.screen = screen;

        // Add the dim layer
        this.backdrop = new ParticleSprite(this.width, this.height);
        // Added before the panel, so it is drawn behind it.
        this.addActor(this.backdrop);

        // Create and add main panel
        this.panel = new Group();
        this.addActor(this.panel);
    }

    public void addActionButton() {
        // Create action button with styles
        com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle buttonStyle = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle();
        buttonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.closeButtonUp);
        buttonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.closeButtonDown);
        buttonStyle.checked = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.closeButtonDisabled);
        this.actionButton = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton(buttonStyle);
        // Origin 1 is the center, so any scaling of the transformed button stays centered on it.
        this.actionButton.setOrigin(1);
        this.actionButton.transform = true;
        // Insets the button from the panel's far corner: panel.width 800 and actionButton.width 100 give
        // 695. Call this only after the panel has been sized.
        this.actionButton.setX(this.panel.width - this.actionButton.width * 1.05F);
        // The same inset from the panel's top edge puts the button in the top-right corner.
        this.actionButton.setY(this.panel.height - this.actionButton.height * 1.05F);
        this.panel.addActor(this.actionButton);
    }

    public void addHeaderIcon() {
        // Create header icon
        this.headerIcon = new Image(new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.panelBackground), Scaling.stretch, 1);
        // Added to the panel before the message group, header label and buttons, so it draws
        // beneath them as the background, tinted by warningColor.
        this.headerIcon.setSize(this.panel.width, this.panel.height);
        this.headerIcon.color.set(ThemeColors.warningColor);
        this.panel.addActor(this.headerIcon);
    }

    public void setMessage(String message) {
        // Only the first call builds the group; later calls just replace the text, without
        // re-fitting the font scale.
        if (this.messageLabel == null) {
            // Create message icon
            this.messageIcon = new Image(AssetRegistry.find("message_background"));
            this.messageGroup = new Group();
            // The group takes the message image's own size, and the label's width and font scale
            // derive from it.
            this.messageGroup.setSize(this.messageIcon.width, this.messageIcon.height);
            this.messageGroup.setOrigin(1);
            LayoutHelper.alignX(this.panel.width, this.messageGroup.width, 0.5F, this.messageGroup);
            this.messageGroup.addActor(this.messageIcon);

            // Create message label
            this.labelStyle = new Label.LabelStyle(this.screen.game.assets.get(AssetPaths.fontMain, BitmapFont.class), ThemeColors.accentColor);
            this.messageLabel = new Label(message, this.labelStyle);
            this.messageLabel.setFontScale(1.0F);
            this.messageLabel.setAlignment(1, 1);
            this.messageLabel.setWidth(this.messageGroup.width * 0.8F);
            this.messageLabel.wrap = true;
            this.messageLabel.invalidateHierarchy();
            // Shrinks the label to fit: a getPrefHeight() of 130 against a limit of 0.65 × 100 = 65 gives
            // setFontScale(0.5).
            if (this.messageLabel.getPrefHeight() > this.messageGroup.height * 0.65F) {
                this.messageLabel.setFontScale(this.messageGroup.height * 0.65F / this.messageLabel.getPrefHeight());
            }

            LayoutHelper.alignX(this.messageGroup.width, this.messageLabel.width, 0.5F, this.messageLabel);
            this.messageLabel.setY(this.messageGroup.height * 0.37F);
            this.messageGroup.addActor(this.messageLabel);
            // With panel.height 500 and messageGroup.height 200, this gives 334.
            this.messageGroup.setY(this.panel.height - this.messageGroup.height * 0.83F);
            this.panel.addActor(this.messageGroup);
        } else {
            this.messageLabel.setText(message);
        }

        // Update icon color
        this.messageIcon.color.set(ThemeColors.scoreColor);
    }

    public void show() {
        // dismiss pops one entry without checking which one, so each show should be paired with a
        // single dismiss.
        this.screen.screenStack.push(this);

        if (this.screen instanceof LevelScreen) {
            ((LevelScreen) this.screen).clearHints();
        }

        this.visible = true;
        // A center origin makes the scale animation grow and shrink the panel about its middle.
        this.panel.setOrigin(1);
        LayoutHelper.alignX(this.width, this.panel.width, 0.5F, this.panel);
        // Uses half of the spare room: this.height 1000 and panel.height 600 give 200.
        this.panel.setY((this.height - this.panel.height) * 0.5F);
        // Starting at popupScale 0.6, the scaleTo below grows it to 1.0.
        this.panel.scaleY = this.panel.scaleX = this.popupScale;
        this.backdrop.color.a = 1.0F;
        // Clearing drops any dismiss shrink still running on the panel, along with its queued
        // PopupDismissRunnable step.
        this.panel.clearActions();

        // PopupHideRunnable calls onEntered once the scale-up finishes.
        com.badlogic.gdx.scenes.scene2d.actions.RunnableAction enterAction = ActorFactory.run(new PopupHideRunnable(this));
        this.panel.addAction(new SequenceAction(ActorFactory.scaleTo(1.0F, 1.0F, 0.4F, Easings.EASE_OUT_BACK), enterAction));
    }

    public void dismiss() {
        // The stack is popped at once, while onClosed runs only after the 0.6-second shrink and a
        // further 0.1-second delay on the backdrop.
        this.screen.screenStack.pop();
        this.panel.clearActions();

        // PopupDismissRunnable starts ShowAnimation on the backdrop, whose last step calls
        // onClosed.
        com.badlogic.gdx.scenes.scene2d.actions.RunnableAction closeStep = ActorFactory.run(new PopupDismissRunnable(this));
        this.panel.addAction(new SequenceAction(ActorFactory.scaleTo(0.0F, 0.0F, 0.6F, Easings.EASE_IN_BACK), closeStep));
    }

    public void onClosed() {
        // Base close hook; each subclass shown calls super first, then restores input and reports
        // its result.
        this.visible = false;

        if (this.screen instanceof LevelScreen) {
            ((LevelScreen) this.screen).resetHints();
        }
    }

    /**
     * Registers this popup under requestId, which onClosed of ConfirmPopup, ChoicePopup and
     * LuckyWheelDialog hands back to GameScreen.removePanel.
     */
    public void setPopupType(int requestId) {
        this.screen.panelsById.put(this.requestId = requestId, this);
    }

    @Override
    public boolean isDone() {
        // Completing this popup means dismissing it, so it always reports done.
        this.dismiss();
        return true;
    }

    /**
     * No-op by default; ConfirmPopup and OutOfMovesPopup re-enable stage input here.
     */
    public void onEntered() {
    }

    /**
     * Runs a 0.1-second delay, then PopupShowEndRunnable, which calls onClosed.
     */
    public class ShowAnimation extends SequenceAction {
        public ShowAnimation(PopupHideRunnable ignored) {
            Action delay = ActorFactory.delay(0.1F);
            this.actions.add(delay);
            if (this.actor != null) {
                delay.setActor(this.actor);
            }

            com.badlogic.gdx.scenes.scene2d.actions.RunnableAction completeAction = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
            completeAction.runnable = new PopupShowEndRunnable(this, Popup.this);
            this.actions.add(completeAction);
            if (this.actor != null) {
                completeAction.setActor(this.actor);
            }

        }
    }
}
