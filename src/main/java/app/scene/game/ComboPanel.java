package app.scene.game;

import b.b.a.q.q.l;
import b.b.a.q.q.n;
import b.b.a.u.a.f_2;
import b.b.a.u.a.g_2;
import b.b.a.u.a.k.i;
import b.b.a.v.y;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.scene.reward.HowToPlayScene;
import app.screen.LevelScreen;

/**
 * Combo display that plays a one-shot frame animation for a positive combo; tapping it opens the
 * how-to-play panel.
 */
public class ComboPanel extends b.b.a.u.a.e_2 {

    public Runnable onFinished;
    public boolean playing;
    public float stateTime = 0.0f;
    public b.b.a.q.q.a_2<n> animation;

    public LevelScreen screen;
    public HowToPlayScene howToPlayPanel;

    public i titleLabel;
    public i comboLabel;

    public ComboPanel(final AssetPaths assets){

        i.a_2 titleStyle = new i.a_2(assets.b(AssetPaths.fontLarge, b.b.a.q.q.c_2.class), ThemeColors.buttonPressedColor);
        j0(titleLabel = new i(" ",titleStyle));

        i.a_2 valueStyle = new i.a_2(assets.b(AssetPaths.fontLarge, b.b.a.q.q.c_2.class), ThemeColors.buttonTextColor);
        j0(comboLabel = new i(" ",valueStyle));

        titleLabel.f0(comboLabel.u);

        W(comboLabel==null ? titleLabel.u : titleLabel.u+comboLabel.u);

        // Tapping the panel opens the how-to-play panel, built on first use
        A(new g_2(){
            @Override
            public void h(f_2 actor, float x, float y, int pointer, int button) {
                // Taps do nothing until screen is assigned.
                if(screen!=null){

                    showHowToPlay();
                }
            }

            @Override
            public boolean f(f_2 actor, float x, float y, int pointer, int button) {
                return true;
            }

        });
    }

    @Override
    public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
        super.G(batch, parentAlpha);

        ((l)batch).o(1.0f,1.0f,1.0f,0.7f);
        if(playing){
            stateTime += ((b.b.a.o.a.l)a.d.a.b_2.f).b();
            if(animation == null){
                b.b.a.v.a_2 frames = AssetRegistry.combo;
                b.b.a.q.q.a_2.a_3 mode = b.b.a.q.q.a_2.a_3.NORMAL;
                // 0.016666 per frame is about 60 frames per second; the animation is created on
                // the first playback and then reused.
                b.b.a.q.q.a_2<n> animation = new b.b.a.q.q.a_2<>(0.016666F, frames);
                animation.e = mode;
                this.animation = animation;
            }

            int index = this.animation.c(this.stateTime);
            n keyFrame = this.animation.b(this.stateTime,false);

            float posX = (t-keyFrame.n)*0.5f+r_2;
            float posY = -keyFrame.o*0.5f+s;
            batch.g(keyFrame,posX,posY,keyFrame.n*0.5f,keyFrame.o*0.5f,keyFrame.n,keyFrame.o,2.0f, 2.0f,z);

            // Stop after the last frame and notify the listener
            if(index == this.animation.a.length - 1)
                {
                    // Clearing playing and stateTime makes the next showCombo replay from the
                    // first frame, and onFinished runs once per playback.
                    this.playing = false;
                    this.stateTime = 0;

                    if(onFinished!=null)
                        onFinished.run();

                }
        } else {
            this.stateTime = 0;
        }
    }

    /** Shows the how-to-play panel with its three entries, built on first use. */
    public void showHowToPlay(){
        // Built on the first tap only; later taps reuse the same panel.
        if(howToPlayPanel==null){
            howToPlayPanel = new HowToPlayScene(screen.uiStage.i_3.b_4, screen.uiStage.i_3.c, screen);

            String text1 = GameUtils.translate("how_to_play_desc1");
            String text2 = GameUtils.translate("how_to_play_desc2");
            String text3 = GameUtils.translate("how_to_play_desc3");

            b.b.a.q.q.m.b_2 image1 = AssetRegistry.howToPlay1;
            b.b.a.q.q.m.b_2 image2 = AssetRegistry.howToPlay2;
            b.b.a.q.q.m.b_2 image3 = AssetRegistry.howToPlay3;

            float panelHeight = howToPlayPanel.messageGroup.s-howToPlayPanel.actionButton.u;
            // This reduces to panelHeight / 3, e.g. 600 gives 200.
            float stepWidth = (howToPlayPanel.panel.u-(howToPlayPanel.panel.u-panelHeight))/3.0f;

            float offsetX = howToPlayPanel.rowHeight*0.15f;

            // Steps are added in reverse, so text1 gets the largest offset, two step
            // widths past offsetX.
            b.b.a.u.a.b_2 textPanel = howToPlayPanel.buildEntryRow(stepWidth,image3,text3);
            textPanel.f0(offsetX);
            howToPlayPanel.panel.j0(textPanel);

            textPanel = howToPlayPanel.buildEntryRow(stepWidth,image2,text2);
            textPanel.f0(offsetX+stepWidth);
            howToPlayPanel.panel.j0(textPanel);

            textPanel = howToPlayPanel.buildEntryRow(stepWidth,image1,text1);
            textPanel.f0(offsetX+stepWidth*2);
            howToPlayPanel.panel.j0(textPanel);

        } else
            howToPlayPanel.p = true;

        screen.uiStage.l.j0(howToPlayPanel);

        howToPlayPanel.show();
    }

    public void showCombo(int combo, Runnable onFinished){

        this.onFinished = onFinished;

        // Negative combos are shown as 0.
        comboLabel.o0(GameUtils.formatText("combo_top",Math.max(combo,0)));
        b.b.a.q.q.e_2 layout = y.c(b.b.a.q.q.e_2.class);
        layout.b(comboLabel.D.a,comboLabel.G);
        // The limit is 90% of the panel width. With a width of 400 the limit is 360, and a
        // 450-wide text gets a factor of 0.8.
        if(layout.j >= t*0.9f){
            comboLabel.m0((t*0.9f)/layout.j);
        }
        comboLabel.e0((t-layout.j*comboLabel.O)*0.5f);
        y.a(layout);

        // A combo of 0 or less plays nothing and runs onFinished at once.
        if(combo>0){
            stateTime = 0;
            playing = true;
        } else {
            if(onFinished!=null)
                onFinished.run();
        }
    }

    public void updateCombo(int combo){
        // Changes the text only; unlike showCombo it neither refits nor recentres the label.
        comboLabel.o0(GameUtils.formatText("combo_top",Math.max(0,combo)));
    }
}
