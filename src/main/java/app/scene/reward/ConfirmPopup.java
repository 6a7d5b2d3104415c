/*
 * Builds a one-button modal from a header, a message panel and a confirm button, all laid out in
 * the constructor from the panel size. Clicking the button blocks stage input and dismisses. When
 * the close animation ends, onClosed restores input, runs onComplete and asks the screen to drop
 * the popup by requestId. onEntered re-enables input once the show animation ends.
 */
package app.scene.reward;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.GameUtils;
import app.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import b.a.b.a.LayoutHelper;

public class ConfirmPopup extends Popup {
    public TextButton confirmButton;
    /**
     * Run from onClosed after the close animation, not at click time; null means nothing runs.
     */
    public Runnable onComplete;

    public ConfirmPopup(float width, float height, GameScreen screen, String messageText, String headerText, String buttonText, Runnable callback) {
        super(width, height, screen);
        boolean useMobileLayout = GameUtils.isNarrowScreen();
        this.onComplete = callback;
        // Narrow screens get a 0.7 panel, others 0.8: a width of 1000 gives 700 or 800.
        this.panel.setWidth(useMobileLayout ? width * 0.7F : width * 0.8F);

        // Create title
        Label.LabelStyle headerLabelStyle = new Label.LabelStyle(screen.game.assets.get(AssetPaths.fontBold, BitmapFont.class), ThemeColors.successColor);
        Label headerLabel = new Label(headerText, headerLabelStyle);
        headerLabel.wrap = true;
        headerLabel.invalidateHierarchy();
        headerLabel.setWidth(this.panel.width * 0.8F);
        headerLabel.setAlignment(1, 1);
        // This must come before addHeaderIcon and setMessage, because both size and place their
        // actors from panel.width and panel.height.
        this.panel.setHeight(headerLabel.height + GameUtils.buttonUp.getTotalHeight() * 4.5F);

        // Add header icon
        addHeaderIcon();

        // Add message
        setMessage(messageText);

        // Position and add header label
        LayoutHelper.alignX(this.panel.width, headerLabel.width, 0.5F, headerLabel);
        // Sets the header's y to half the panel height: a 500-high panel puts it at 250.
        headerLabel.setY(this.panel.height * 0.5F);
        this.panel.addActor(headerLabel);

        // Create confirmation button
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = screen.game.assets.get(AssetPaths.fontMain, BitmapFont.class);
        buttonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.buttonUp);
        buttonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.buttonDown);
        this.confirmButton = new TextButton(buttonText, buttonStyle);
        this.confirmButton.label.setFontScale(1.0F);
        this.confirmButton.setWidth(this.panel.width * 0.7F);
        // Takes half of the leftover room: panel.width 700 and confirmButton.width 490 give 105.
        this.confirmButton.setX((this.panel.width - this.confirmButton.width) * 0.5F);
        // Measured from the whole popup's height, not the panel's: a popup 1000 high puts the
        // button at 30.
        this.confirmButton.setY(this.height * 0.03F);
        this.panel.addActor(this.confirmButton);

        // Add button click listener
        this.confirmButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // Disable input temporarily
                ConfirmPopup.this.stage.root.touchable = Touchable.disabled;
                ConfirmPopup.this.dismiss();
            }
        });
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // Re-enable input
        this.stage.root.touchable = Touchable.enabled;
        // Execute callback if provided
        if (this.onComplete != null) {
            // Runs after super.onClosed has hidden the popup and reset hints, so the callback sees
            // it closed.
            this.onComplete.run();
        }
        // Uses the id from setPopupType; it stays -1 if that was never called.
        this.screen.removePanel(this.requestId);
    }

    /**
     * Called through PopupHideRunnable when the show scale-up ends.
     */
    @Override
    public void onEntered() {
        // Re-enable input when popup shows
        this.stage.root.touchable = Touchable.enabled;
    }
}
