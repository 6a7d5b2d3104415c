/*
 * Builds a popup that shows progress toward a bonus-word goal of 50 and lists the bonus words
 * found so far. The constructor lays out the panel from the top down: message, header icon with a
 * tilted +20 badge, progress bar, count label, then a book frame holding a heading and a
 * scrollable word list. Each piece is placed relative to the one above it. show() refreshes the
 * bar fill, the count text and the word list from App each time the popup opens. onEntered()
 * restores input and may open a one-time tutorial that highlights the bar, and onClosed() restores
 * input and detaches the popup.
 */
package app.scene.reward.extra;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Pools;

import a.d.a.ActorFactory;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.crossword.App;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.scene.DualBarActor;
import app.scene.reward.Popup;
import ui.tutorial.TextTutorial;
import ui.tutorial.TutorialActor;
import app.screen.GameScreen;
import app.screen.LevelScreen;

public class BonusWordsScreen extends Popup {
    public com.badlogic.gdx.scenes.scene2d.ui.Label collectedLabel;
    public com.badlogic.gdx.scenes.scene2d.ui.Label wordListLabel;
    public DualBarActor progressBar;
    public TextTutorial tutorialDialog;
    public LevelScreen levelScreen;

    public BonusWordsScreen(float w, float h, GameScreen screen) {
        super(w, h, screen);
        this.levelScreen = (LevelScreen) screen;
        panel.setSize(w * .8f, h * .8f);
        addHeaderIcon();

        // Shared by collectedLabel; the word list and the heading each build their own style with
        // a different colour.
        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(screen.game.assets.get(AssetPaths.fontMain, BitmapFont.class), ThemeColors.labelColor);

        setMessage(GameUtils.translate("extra_words_incomplete"));

        addActionButton();
        actionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // Set to Touchable.disabled before dismissing; onClosed and onEntered set it back to
                // Touchable.enabled.
                stage.root.touchable = Touchable.disabled;
                // Input stays disabled through the closing animation, so no second tap can land
                // until onClosed re-enables it.
                dismiss();
            }
        });

        //headerIconImg
        Image icon = new Image(AssetRegistry.find("extra_words_icon"));
        // Align.center (1) puts the origin at the middle, so any scaling or rotation pivots around
        // the icon's centre.
        icon.setOrigin(1);
        b.a.b.a.LayoutHelper.alignX(panel.width, icon.width, 0.5f, icon);
        // Puts the icon below the message, with a gap of 0.3 icon heights between them.
        icon.setY(messageGroup.y - icon.height * 1.3f);
        panel.addActor(icon);

        // "+20" badge beside the header icon
        com.badlogic.gdx.scenes.scene2d.Actor plusIcon = new Image(AssetRegistry.find("plus_badge"));

        Group plusBadge = new Group();
        plusBadge.setSize(plusIcon.width, plusIcon.height);
        plusBadge.setOrigin(1);
        plusBadge.addActor(plusIcon);
        b.a.b.a.LayoutHelper.alignX(icon.x, plusBadge.width, 0.5f, plusBadge);
        // Centres the badge vertically on the icon: y = icon.y + (icon.height - badge.height) / 2.
        plusBadge.setY(icon.y + (icon.height - plusBadge.height) * .5f);

        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle plusStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(screen.game.assets.get(AssetPaths.fontSmall, BitmapFont.class), ThemeColors.badgeColor);
        com.badlogic.gdx.scenes.scene2d.ui.Label plusLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("+"+Integer.toString(20), plusStyle);
        plusLabel.setAlignment(1, 1);
        b.a.b.a.LayoutHelper.alignX(plusBadge.width, plusLabel.width, 0.5f, plusLabel);
        plusLabel.setY(plusBadge.height * .15f);
        plusBadge.addActor(plusLabel);

        // Tilts the badge 20 degrees around the centred origin set on it above.
        plusBadge.setRotation(20);
        panel.addActor(plusBadge);

        //progressBack
        progressBar = new DualBarActor(AssetRegistry.bonusBarBg, AssetRegistry.bonusBarTrack);
        progressBar.setOrigin(1);
        progressBar.setX((panel.width - progressBar.width) * .5f);
        // Sits under the icon with a gap of half a bar height.
        progressBar.setY(icon.y - progressBar.height * 1.5f);
        panel.addActor(progressBar);

        //collectedLabel
        collectedLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(
                GameUtils.translate("extra_words_collected"), style);
        // Scales the text so its width matches the bar; a 200-wide label under a 300-wide bar gets
        // scale 1.5. show() repeats this after the text changes.
        collectedLabel.setFontScale(progressBar.width / collectedLabel.width);

        collectedLabel.setY(progressBar.y - collectedLabel.height * 1.3f);
        panel.addActor(collectedLabel);

        //foundWords

        com.badlogic.gdx.scenes.scene2d.Actor bookIcon = new Image(GameUtils.patch("book_icon"));
        bookIcon.color.set(ThemeColors.frameColor);

        Group foundPanel = new Group();
        foundPanel.addActor(bookIcon);
        foundPanel.setWidth(progressBar.width);
        // Takes 85% of the height below collectedLabel, and the next positioning splits the
        // remaining 15% evenly. With collectedLabel.y = 400, the height is 340 and y is 30,
        // leaving 30 above and below.
        foundPanel.setHeight(collectedLabel.y * .85f);
        foundPanel.setOrigin(1);
        b.a.b.a.LayoutHelper.alignX(panel.width, foundPanel.width, 0.5f, foundPanel);
        foundPanel.setY((collectedLabel.y - foundPanel.height) * .5f);
        panel.addActor(foundPanel);
        // Sized only after the group's final width and height are set, so the book image fills the
        // whole frame.
        bookIcon.setSize(foundPanel.width, foundPanel.height);

        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle foundStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
        foundStyle.font = screen.game.assets.get(AssetPaths.fontMain, BitmapFont.class);
        foundStyle.fontColor = ThemeColors.titleColor;

        com.badlogic.gdx.scenes.scene2d.ui.Label wordCountLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(GameUtils.translate("extra_words_in_this_level"), foundStyle);
        wordCountLabel.setFontScale(.8f);
        wordCountLabel.setAlignment(1, 1);
        wordCountLabel.setWidth(foundPanel.width * .9f);
        wordCountLabel.wrap = true;
        // Turning wrap on changes the preferred height, so the layout is invalidated to be
        // recomputed.
        wordCountLabel.invalidateHierarchy();

        Table table = new Table();
        table.setWidth(foundPanel.width * .9f);
        table.add(wordCountLabel).width(foundPanel.width * .9f);
        table.row();

        table.setX((foundPanel.width - table.width) * .5f);
        // Places the heading table near the top of the frame; the scroll pane below is sized from
        // this y.
        table.setY(foundPanel.height - table.height * 1.05f);
        foundPanel.addActor(table);

        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle wordStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(screen.game.assets.get(AssetPaths.fontMain, BitmapFont.class), ThemeColors.wordColor);
        wordListLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(" ", wordStyle);
        wordListLabel.setAlignment(1, 1);
        wordListLabel.wrap = true;
        wordListLabel.invalidateHierarchy();
        if (wordListLabel.width > foundPanel.width)
            wordListLabel.setFontScale(foundPanel.width * .9f);

        ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
        TextureRegionDrawable scrollBackground = new TextureRegionDrawable(AssetRegistry.find("scroll_background"));
        scrollStyle.background = scrollBackground;
        ScrollPane scrollPane = new ScrollPane(wordListLabel, scrollStyle);
        // Keeps the scroll bars visible all the time instead of fading them out when idle.
        scrollPane.setFadeScrollBars(false);
        // Fills 90% of the space under the heading, starting 3% of the frame height above its
        // bottom.
        scrollPane.setSize(foundPanel.width, table.y * .9f);
        scrollPane.setY(foundPanel.height * .03f);
        scrollPane.amountX = 0f;
        // Zero scroll amounts start the list at its top-left position.
        scrollPane.amountY = 0f;
        foundPanel.addActor(scrollPane);
    }

    @Override
    public void show() {
        super.show();
        int collected = App.getExtraWordCount();
        // The bar is filled by clipping its width. The float cast keeps the ratio fractional: with
        // 20 collected, 20/50f = 0.4 of the sprite width is shown, where integer division would
        // give 0.
        progressBar.clipBounds.width =
                progressBar.backSprite.packedWidth * (collected / (float)50);

        String text = GameUtils.formatText("extra_words_collected", collected, 50);
        collectedLabel.setText(text);
        com.badlogic.gdx.graphics.g2d.GlyphLayout layout = Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
        layout.setText(collectedLabel.style.font, text);
        collectedLabel.setFontScale(progressBar.width / collectedLabel.width);
        Pools.free(layout);
        // Centres the label by its scaled width, because the font scale changes the drawn width
        // but not the width field.
        collectedLabel.setX((panel.width - collectedLabel.width * collectedLabel.fontScaleX) * .5f);

        if (wordListLabel != null) {

            JsonValue storedWords = App.parseList(App.getString("KEY_EXTRA_WORDS"));
            // Rebuilt from the stored index list on every show, so it is cleared first to avoid
            // repeating words on each open.
            App.extraWords.clear();
            for (int i = 0; i < storedWords.size; i++) {
                // Each stored value is an index into App.wordIndex, not the word itself.
                App.extraWords.add(App.wordIndex.get(storedWords.get(i).asInt()));
            }

            com.badlogic.gdx.utils.Array<String> wordArray = App.extraWords;
            String separator = "";
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < wordArray.size; i++) {
                builder.append(separator);
                builder.append(wordArray.get(i));
                // The separator is empty before the first word only, so the words are joined one
                // per line with no leading or trailing newline. For A, B, C the text is "A\nB\nC",
                // and an empty list gives "".
                if (separator.isEmpty()) separator = "\n";
            }
            wordListLabel.setText(builder.toString());
        }
    }

    @Override
    public void onClosed() {
        super.onClosed();
        stage.root.touchable = Touchable.enabled;
        // Detaches the popup from its parent once the close is done, so it no longer draws or
        // takes input.
        remove();
    }

    @Override
    public void onEntered() {
        stage.root.touchable = Touchable.enabled;
        // First-time tutorial pointing at the progress bar
        if (App.isTutorialEnabled() && !((AndroidPreferences) ActorFactory.app.getPreferences("evtelor")).sharedPrefs.getBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN2", false)) {
            // Stored on the level screen so LevelClickListener can later fade the same overlay out
            // through levelScreen.overlay.
            levelScreen.overlay = new TextTutorial(screen);
            screen.uiStage.root.addActor(levelScreen.overlay);
            levelScreen.overlay.scaleX = 1.05f;
            levelScreen.overlay.scaleY = 1.4f;

            com.badlogic.gdx.scenes.scene2d.Actor rect = new com.badlogic.gdx.scenes.scene2d.Actor();
            rect.setSize(progressBar.width, progressBar.height);
            rect.setPosition(progressBar.x, progressBar.y);
            // A blank actor copies the bar's bounds in panel coordinates, so the highlight has a
            // plain rectangle to frame.
            panel.addActor(rect);
            levelScreen.overlay.highlight(rect, TutorialActor.HighlightShape.RECT);

            levelScreen.overlay.showText(GameUtils.formatText("bonus_word_tutorial_2", 50));
            Vector2 point = new Vector2();
            progressBar.localToActorCoordinates(levelScreen.overlay, point);
            // Converts the bar's local origin (0,0) into overlay coordinates, then moves the text
            // box below the bar by its own height plus one bar height so it does not cover the
            // highlight.
            levelScreen.overlay.container.setY(
                    point.y - levelScreen.overlay.container.height - progressBar.height);

            tutorialDialog = (TextTutorial) levelScreen.overlay;
            tutorialDialog.buildLabel(GameUtils.translate("got_it"));
            levelScreen.overlay.fadeIn(null);

            // Finishing the tutorial and tapping its text both set isDisabled and save progress; keep the
            // two listeners in step.
            tutorialDialog.finishListener = new TutorialCompleteListener(this);
            tutorialDialog.textLabel.addListener(new LevelClickListener(this));
        }
    }
}
