package app.scene.reward.extra;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import b.b.a.o.a.q;
import b.b.a.q.q.c_2;
import b.b.a.s.k;
import b.b.a.u.a.e_2;
import b.b.a.u.a.k.f_2;
import b.b.a.u.a.k.l;
import b.b.a.u.a.k.r;
import b.b.a.u.a.l.d_2;
import b.b.a.u.a.l.m;
import b.b.a.v.i0;
import b.b.a.v.o;
import b.b.a.v.y;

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

/**
 * Popup showing bonus-word progress toward a goal of 50 and the list of bonus words found so far.
 */
public class BonusWordsScreen extends Popup {
    public b.b.a.u.a.k.i collectedLabel;
    public b.b.a.u.a.k.i wordListLabel;
    public DualBarActor progressBar;
    public TextTutorial tutorialDialog;
    public LevelScreen levelScreen;

    public BonusWordsScreen(float w, float h, GameScreen screen) {
        super(w, h, screen);
        // The cast requires the screen to be a LevelScreen; any other GameScreen throws
        // ClassCastException here.
        this.levelScreen = (LevelScreen) screen;
        panel.b0(w * .8f, h * .8f);
        addHeaderIcon();

        b.b.a.u.a.k.i.a_2 style = new b.b.a.u.a.k.i.a_2(screen.game.assets.b(AssetPaths.fontMain, c_2.class), ThemeColors.labelColor);

        setMessage(GameUtils.translate("extra_words_incomplete"));

        addActionButton();
        actionButton.A(new d_2() {
            @Override
            public void b(d_2.a_2 event, b.b.a.u.a.b_2 actor) {
                // Set to Touchable.disabled before dismissing; onClosed and onEntered set it back to
                // Touchable.enabled.
                i_3.l.o = Touchable.disabled;
                dismiss();
            }
        });

        //headerIconImg
        f_2 icon = new f_2(AssetRegistry.find("extra_words_icon"));
        icon.X(1);
        b.a.b.a.LayoutHelper.alignX(panel.t, icon.t, 0.5f, icon);
        icon.f0(messageGroup.s - icon.u * 1.3f);
        panel.j0(icon);

        // "+20" badge beside the header icon
        b.b.a.u.a.b_2 plusIcon = new f_2(AssetRegistry.find("plus_badge"));

        e_2 plusBadge = new e_2();
        plusBadge.b0(plusIcon.t, plusIcon.u);
        plusBadge.X(1);
        plusBadge.j0(plusIcon);
        b.a.b.a.LayoutHelper.alignX(icon.r_2, plusBadge.t, 0.5f, plusBadge);
        plusBadge.f0(icon.s + (icon.u - plusBadge.u) * .5f);

        b.b.a.u.a.k.i.a_2 plusStyle = new b.b.a.u.a.k.i.a_2(screen.game.assets.b(AssetPaths.fontSmall, c_2.class), ThemeColors.badgeColor);
        // The badge text is fixed at "+20" and is not read from any data.
        b.b.a.u.a.k.i plusLabel = new b.b.a.u.a.k.i("+"+Integer.toString(20), plusStyle);
        plusLabel.l0(1, 1);
        b.a.b.a.LayoutHelper.alignX(plusBadge.t, plusLabel.t, 0.5f, plusLabel);
        plusLabel.f0(plusBadge.u * .15f);
        plusBadge.j0(plusLabel);

        plusBadge.a0(20);
        panel.j0(plusBadge);

        //progressBack
        progressBar = new DualBarActor(AssetRegistry.bonusBarBg, AssetRegistry.bonusBarTrack);
        progressBar.X(1);
        progressBar.e0((panel.t - progressBar.t) * .5f);
        progressBar.f0(icon.s - progressBar.u * 1.5f);
        panel.j0(progressBar);

        //collectedLabel
        collectedLabel = new b.b.a.u.a.k.i(
                GameUtils.translate("extra_words_collected"), style);
        collectedLabel.m0(progressBar.t / collectedLabel.t);

        collectedLabel.f0(progressBar.s - collectedLabel.u * 1.3f);
        panel.j0(collectedLabel);

        //foundWords

        b.b.a.u.a.b_2 bookIcon = new f_2(GameUtils.patch("book_icon"));
        bookIcon.A.e(ThemeColors.frameColor);

        e_2 foundPanel = new e_2();
        foundPanel.j0(bookIcon);
        foundPanel.d0(progressBar.t);
        foundPanel.W(collectedLabel.s * .85f);
        foundPanel.X(1);
        b.a.b.a.LayoutHelper.alignX(panel.t, foundPanel.t, 0.5f, foundPanel);
        foundPanel.f0((collectedLabel.s - foundPanel.u) * .5f);
        panel.j0(foundPanel);
        bookIcon.b0(foundPanel.t, foundPanel.u);

        b.b.a.u.a.k.i.a_2 foundStyle = new b.b.a.u.a.k.i.a_2();
        foundStyle.a = screen.game.assets.b(AssetPaths.fontMain, c_2.class);
        foundStyle.b = ThemeColors.titleColor;

        b.b.a.u.a.k.i wordCountLabel = new b.b.a.u.a.k.i(GameUtils.translate("extra_words_in_this_level"), foundStyle);
        wordCountLabel.m0(.8f);
        wordCountLabel.l0(1, 1);
        wordCountLabel.d0(foundPanel.t * .9f);
        wordCountLabel.L = true;
        wordCountLabel.g();

        r table = new r();
        table.d0(foundPanel.t * .9f);
        table.z0(wordCountLabel).d(foundPanel.t * .9f);
        table.y0();

        table.e0((foundPanel.t - table.t) * .5f);
        table.f0(foundPanel.u - table.u * 1.05f);
        foundPanel.j0(table);

        b.b.a.u.a.k.i.a_2 wordStyle = new b.b.a.u.a.k.i.a_2(screen.game.assets.b(AssetPaths.fontMain, c_2.class), ThemeColors.wordColor);
        // The single space is a placeholder; show() replaces it with the word list.
        wordListLabel = new b.b.a.u.a.k.i(" ", wordStyle);
        wordListLabel.l0(1, 1);
        wordListLabel.L = true;
        wordListLabel.g();
        if (wordListLabel.t > foundPanel.t)
            wordListLabel.m0(foundPanel.t * .9f);

        l.d_2 scrollStyle = new l.d_2();
        m scrollBackground = new m(AssetRegistry.find("scroll_background"));
        scrollStyle.a = scrollBackground;
        l scrollPane = new l(wordListLabel, scrollStyle);
        scrollPane.C0(false);
        scrollPane.b0(foundPanel.t, table.s * .9f);
        scrollPane.f0(foundPanel.u * .03f);
        scrollPane.m0 = 0f;
        scrollPane.o0 = 0f;
        foundPanel.j0(scrollPane);
    }

    @Override
    public void show() {
        super.show();
        int collected = App.getExtraWordCount();
        // The float cast keeps the fraction from truncating: 25 collected gives 0.5, where integer
        // division would give 0.
        progressBar.clipBounds.k =
                progressBar.backSprite.n * (collected / (float)50);

        // The goal 50 also appears in the progress fraction and the tutorial text; change all
        // three together.
        String text = GameUtils.formatText("extra_words_collected", collected, 50);
        collectedLabel.o0(text);
        b.b.a.q.q.e_2 layout = y.c(b.b.a.q.q.e_2.class);
        layout.b(collectedLabel.D.a, text);
        collectedLabel.m0(progressBar.t / collectedLabel.t);
        y.a(layout);
        collectedLabel.e0((panel.t - collectedLabel.t * collectedLabel.O) * .5f);

        if (wordListLabel != null) {

            // Rebuilds App.extraWords from the stored list on every show; clearing first keeps
            // repeated shows from duplicating entries.
            o storedWords = App.parseList(App.getString("KEY_EXTRA_WORDS"));
            App.extraWords.clear();
            for (int i = 0; i < storedWords.r; i++) {
                App.extraWords.a(App.wordIndex.get(storedWords.x(i).k()));
            }

            b.b.a.v.a_2<String> wordArray = App.extraWords;
            String separator = "";
            i0 builder = new i0();
            // The separator is empty for the first word and "\n" afterwards, so ["CAT","DOG"]
            // becomes "CAT\nDOG" with no stray newline. An empty list gives "".
            for (int i = 0; i < wordArray.j; i++) {
                builder.f(separator);
                builder.f(wordArray.get(i));
                if (separator.isEmpty()) separator = "\n";
            }
            wordListLabel.o0(builder.toString());
        }
    }

    @Override
    public void onClosed() {
        super.onClosed();
        i_3.l.o = Touchable.enabled;
        T();
    }

    @Override
    public void onEntered() {
        i_3.l.o = Touchable.enabled;
        // First-time tutorial pointing at the progress bar
        if (App.isTutorialEnabled() && !((q) ActorFactory.app.m("evtelor")).a.getBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN2", false)) {
            levelScreen.overlay = new TextTutorial(screen);
            screen.uiStage.l.j0(levelScreen.overlay);
            levelScreen.overlay.scaleX = 1.05f;
            levelScreen.overlay.scaleY = 1.4f;

            // This empty actor takes the progress bar's values so the highlight lands on the bar.
            b.b.a.u.a.b_2 rect = new b.b.a.u.a.b_2();
            rect.b0(progressBar.t, progressBar.u);
            rect.Y(progressBar.r_2, progressBar.s);
            panel.j0(rect);
            levelScreen.overlay.highlight(rect, TutorialActor.HighlightShape.RECT);

            levelScreen.overlay.showText(GameUtils.formatText("bonus_word_tutorial_2", 50));
            k point = new k();
            progressBar.O(levelScreen.overlay, point);
            levelScreen.overlay.container.f0(
                    point.j - levelScreen.overlay.container.u - progressBar.u);

            // This is the same object as levelScreen.overlay; both listeners reach it through this
            // field.
            tutorialDialog = (TextTutorial) levelScreen.overlay;
            tutorialDialog.buildLabel(GameUtils.translate("got_it"));
            levelScreen.overlay.fadeIn(null);

            // Finishing the tutorial and tapping its text both set z0 and save progress; keep the
            // two listeners in step.
            tutorialDialog.finishListener = new TutorialCompleteListener(this);
            tutorialDialog.textLabel.A(new LevelClickListener(this));
        }
    }
}
