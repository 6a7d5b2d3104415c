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

public class ChoicePopup extends Popup {
    public TextButton firstChoiceButton;
    public TextButton secondChoiceButton;
    public SelectionListener listener;
    public String selectedChoice;
    /**
     * Shared by both buttons. The constructor fills in its font and drawables before
     * createChoiceButton runs.
     */
    public TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
    public ChangeListener choiceClickListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
        @Override
        public void changed(ChangeListener.ChangeEvent event, Actor actor) {
            // Disable input temporarily
            ChoicePopup.this.stage.root.touchable = Touchable.disabled;
            // Store selected choice
            ChoicePopup.this.selectedChoice = ((TextButton)actor).label.text.toString();
            // Close the popup; the selection is reported once it is hidden
            ChoicePopup.this.dismiss();
        }
    };

    public ChoicePopup(float width, float height, GameScreen screen, String messageText, String headerText, String choice1, String choice2) {
        super(width, height, screen);
        this.panel.setSize(width * 0.7F, height * 0.6F);

        // Create header
        Label.LabelStyle headerLabelStyle = new Label.LabelStyle(screen.game.assets.get(AssetPaths.fontBold, BitmapFont.class), ThemeColors.successColor);
        Label headerLabel = new Label(headerText, headerLabelStyle);
        headerLabel.setFontScale(0.8F);
        headerLabel.wrap = true;
        headerLabel.invalidateHierarchy();
        headerLabel.setWidth(this.panel.width * 0.8F);
        headerLabel.setAlignment(1, 1);
        // This must come before addHeaderIcon and setMessage, which read panel.width and panel.height.
        this.panel.setHeight(headerLabel.height + GameUtils.buttonUp.getTotalHeight() * 3.5F);

        // Add header icon
        addHeaderIcon();

        // Add message
        setMessage(messageText);

        // Position and add header label
        LayoutHelper.alignX(this.panel.width, headerLabel.width, 0.5F, headerLabel);
        headerLabel.setY(this.panel.height * 0.5F);

        // Configure button style
        this.buttonStyle.font = screen.game.assets.get(AssetPaths.fontMain, BitmapFont.class);
        this.buttonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.buttonUp);
        this.buttonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.buttonDown);

        this.panel.addActor(headerLabel);

        // Create left choice button
        float panelWidth = this.panel.width;
        float buttonWidth = panelWidth * 0.4F;
        float panelCenterX = panelWidth * 0.5F;
        this.firstChoiceButton = this.createChoiceButton(choice1);
        this.firstChoiceButton.setWidth(buttonWidth);
        // With panelWidth 1000, buttonWidth is 400 and scaleX of 0.85 makes it 340, so (500 − 340) ×
        // 0.5 = 80. The second button lands at 580, mirroring the first in the right half.
        this.firstChoiceButton.setX((panelCenterX - this.firstChoiceButton.scaleX * buttonWidth) * 0.5F);
        this.firstChoiceButton.setY(this.height * 0.03F);
        this.panel.addActor(this.firstChoiceButton);

        this.secondChoiceButton = this.createChoiceButton(choice2);
        this.secondChoiceButton.setWidth(buttonWidth);
        this.secondChoiceButton.setX(panelCenterX + (panelCenterX - buttonWidth * this.secondChoiceButton.scaleX) * 0.5F);
        this.secondChoiceButton.setY(this.firstChoiceButton.y);
        this.panel.addActor(this.secondChoiceButton);

        this.firstChoiceButton.addListener(this.choiceClickListener);
        this.secondChoiceButton.addListener(this.choiceClickListener);

        // This is the default when the popup closes without a click, for example through isDone:
        // the listener then receives choice2.
        this.selectedChoice = choice2;
    }

    public final TextButton createChoiceButton(String text) {
        TextButton button = new TextButton(text, this.buttonStyle);
        button.transform = true;
        // The position formulas in the constructor read scaleX, so it must be set here, before they
        // run.
        button.scaleX = 0.85F;
        button.scaleY = 0.85F;
        button.label.setFontScale(1.0F);
        return button;
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // Re-enable input
        this.stage.root.touchable = Touchable.enabled;
        // Process the selection
        if (this.listener != null) {
            // This runs after the close sequence rather than on click. A null listener is skipped.
            this.listener.onSelected(this.selectedChoice);
        }
        this.screen.removePanel(this.requestId);
    }

    public interface SelectionListener {
        void onSelected(String selection);
    }
}
