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

/**
 * Popup with a single button. onComplete runs only after the close sequence has finished, not at
 * the moment of the click.
 */
public class ConfirmPopup extends Popup {
    public TextButton confirmButton;
    public Runnable onComplete;

    public ConfirmPopup(float width, float height, GameScreen screen, String messageText, String headerText, String buttonText, Runnable callback) {
        super(width, height, screen);
        boolean useMobileLayout = GameUtils.isNarrowScreen();
        this.onComplete = callback;
        // Narrow screens get the smaller factor, so a width of 1000 gives 700 instead of 800.
        this.panel.d0(useMobileLayout ? width * 0.7F : width * 0.8F);

        // Create title
        Label.LabelStyle headerLabelStyle = new Label.LabelStyle(screen.game.assets.b(AssetPaths.fontBold, BitmapFont.class), ThemeColors.successColor);
        Label headerLabel = new Label(headerText, headerLabelStyle);
        headerLabel.L = true;
        headerLabel.g();
        headerLabel.d0(this.panel.t * 0.8F);
        headerLabel.l0(1, 1);
        // This must come before addHeaderIcon and setMessage, because both size and place their
        // actors from panel.t and panel.u.
        this.panel.W(headerLabel.u + GameUtils.buttonUp.b() * 4.5F);

        // Add header icon
        addHeaderIcon();

        // Add message
        setMessage(messageText);

        // Position and add header label
        LayoutHelper.alignX(this.panel.t, headerLabel.t, 0.5F, headerLabel);
        headerLabel.f0(this.panel.u * 0.5F);
        this.panel.j0(headerLabel);

        // Create confirmation button
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.e = screen.game.assets.b(AssetPaths.fontMain, BitmapFont.class);
        buttonStyle.a = new b.b.a.u.a.l.j(GameUtils.buttonUp);
        buttonStyle.b = new b.b.a.u.a.l.j(GameUtils.buttonDown);
        this.confirmButton = new TextButton(buttonText, buttonStyle);
        this.confirmButton.C0.m0(1.0F);
        this.confirmButton.d0(this.panel.t * 0.7F);
        // Takes half of the leftover room: panel.t 700 and confirmButton.t 490 give 105.
        this.confirmButton.e0((this.panel.t - this.confirmButton.t) * 0.5F);
        this.confirmButton.f0(this.u * 0.03F);
        this.panel.j0(this.confirmButton);

        // Add button click listener
        this.confirmButton.A(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // Disable input temporarily
                ConfirmPopup.this.i_3.l.o = Touchable.disabled;
                ConfirmPopup.this.dismiss();
            }
        });
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // Re-enable input
        this.i_3.l.o = Touchable.enabled;
        // Execute callback if provided
        if (this.onComplete != null) {
            this.onComplete.run();
        }
        this.screen.removePanel(this.requestId);
    }

    @Override
    public void onEntered() {
        // Re-enable input when popup shows
        this.i_3.l.o = Touchable.enabled;
    }
}
