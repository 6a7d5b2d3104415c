/*
 * Shows a title label above a combo count label and plays a frame animation once when a positive
 * combo is shown. When the last frame is reached it stops and runs the stored callback. A tap on
 * the panel opens a how-to-play scene, built on first use, on the level screen's UI stage. The
 * constructor leaves screen null, so taps do nothing until it is assigned.
 */
package app.scene.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Pools;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.scene.reward.HowToPlayScene;
import app.screen.LevelScreen;

public class ComboPanel extends com.badlogic.gdx.scenes.scene2d.Group {

    /**
     * Set by each showCombo call; run when the animation finishes, or at once when the combo is
     * zero or less.
     */
    public Runnable onFinished;
    public boolean playing;
    public float stateTime = 0.0f;
    public com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> animation;

    public LevelScreen screen;
    public HowToPlayScene howToPlayPanel;

    public Label titleLabel;
    public Label comboLabel;

    public ComboPanel(final AssetPaths assets){

        Label.LabelStyle titleStyle = new Label.LabelStyle(assets.get(AssetPaths.fontLarge, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.buttonPressedColor);
        addActor(titleLabel = new Label(" ",titleStyle));

        Label.LabelStyle valueStyle = new Label.LabelStyle(assets.get(AssetPaths.fontLarge, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.buttonTextColor);
        addActor(comboLabel = new Label(" ",valueStyle));

        // Puts the title directly above the value label.
        titleLabel.setY(comboLabel.height);

        // comboLabel is always set at this point, so the height is the sum of both labels.
        setHeight(comboLabel==null ? titleLabel.height : titleLabel.height+comboLabel.height);

        // Tapping the panel opens the how-to-play panel, built on first use
        addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent actor, float x, float y, int pointer, int button) {
                if(screen!=null){

                    showHowToPlay();
                }
            }

            @Override
            public boolean touchDown(InputEvent actor, float x, float y, int pointer, int button) {
                return true;
            }

        });
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        ((SpriteBatch)batch).setColor(1.0f,1.0f,1.0f,0.7f);
        if(playing){
            stateTime += ((com.badlogic.gdx.backends.android.AndroidGraphics)a.d.a.b_2.graphics).getDeltaTime();
            // The animation is built once, from the combo frames at about 60 frames per second.
            // NORMAL mode plays it through only once.
            if(animation == null){
                com.badlogic.gdx.utils.Array frames = AssetRegistry.combo;
                com.badlogic.gdx.graphics.g2d.Animation.PlayMode mode = com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL;
                com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> animation = new com.badlogic.gdx.graphics.g2d.Animation<>(0.016666F, frames);
                animation.playMode = mode;
                this.animation = animation;
            }

            int index = this.animation.getKeyFrameIndex(this.stateTime);
            TextureRegion keyFrame = this.animation.getKeyFrame(this.stateTime,false);

            // The frame is centred horizontally on the panel and vertically on the panel's bottom
            // edge, then drawn at twice its size about its centre.
            float posX = (width-keyFrame.regionWidth)*0.5f+x;
            float posY = -keyFrame.regionHeight*0.5f+y;
            batch.draw(keyFrame,posX,posY,keyFrame.regionWidth*0.5f,keyFrame.regionHeight*0.5f,keyFrame.regionWidth,keyFrame.regionHeight,2.0f, 2.0f,rotation);

            // Stop after the last frame and notify the listener
            if(index == this.animation.keyFrames.length - 1)
                {
                    // Clearing playing and stateTime before the callback lets the callback start a
                    // new combo cleanly.
                    this.playing = false;
                    this.stateTime = 0;

                    if(onFinished!=null)
                        onFinished.run();

                }
        } else {
            // stateTime is held at zero while idle, so the next play starts from the first frame.
            this.stateTime = 0;
        }
    }

    /** Shows the how-to-play panel with its three entries, built on first use. */
    public void showHowToPlay(){
        if(howToPlayPanel==null){
            howToPlayPanel = new HowToPlayScene(screen.uiStage.viewport.worldWidth, screen.uiStage.viewport.worldHeight, screen);

            String text1 = GameUtils.translate("how_to_play_desc1");
            String text2 = GameUtils.translate("how_to_play_desc2");
            String text3 = GameUtils.translate("how_to_play_desc3");

            com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion image1 = AssetRegistry.howToPlay1;
            com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion image2 = AssetRegistry.howToPlay2;
            com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion image3 = AssetRegistry.howToPlay3;

            // The row height comes out as panelHeight / 3, because the panel height cancels out.
            // With messageGroup.y 600 and a button 120 high, each row is 160.
            float panelHeight = howToPlayPanel.messageGroup.y-howToPlayPanel.actionButton.height;
            float stepWidth = (howToPlayPanel.panel.height-(howToPlayPanel.panel.height-panelHeight))/3.0f;

            float offsetX = howToPlayPanel.rowHeight*0.15f;

            // Rows are stacked bottom-up from the third entry, so entry 1 ends up on top at
            // offsetX plus two rows.
            com.badlogic.gdx.scenes.scene2d.Actor textPanel = howToPlayPanel.buildEntryRow(stepWidth,image3,text3);
            textPanel.setY(offsetX);
            howToPlayPanel.panel.addActor(textPanel);

            textPanel = howToPlayPanel.buildEntryRow(stepWidth,image2,text2);
            textPanel.setY(offsetX+stepWidth);
            howToPlayPanel.panel.addActor(textPanel);

            textPanel = howToPlayPanel.buildEntryRow(stepWidth,image1,text1);
            textPanel.setY(offsetX+stepWidth*2);
            howToPlayPanel.panel.addActor(textPanel);

        } else
            howToPlayPanel.visible = true;

        // Adding it again moves it to the top of the root's children, because scene2d removes an
        // actor from its old parent first.
        screen.uiStage.root.addActor(howToPlayPanel);

        howToPlayPanel.show();
    }

    /**
     * Negative combos are shown as 0. A label wider than 90% of the panel is scaled to that width
     * and centred using its scaled width. With a panel 300 wide, a 324 measure becomes 270 and
     * sits at x 15.
     */
    public void showCombo(int combo, Runnable onFinished){

        this.onFinished = onFinished;

        comboLabel.setText(GameUtils.formatText("combo_top",Math.max(combo,0)));
        com.badlogic.gdx.graphics.g2d.GlyphLayout layout = Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
        layout.setText(comboLabel.style.font,comboLabel.text);
        if(layout.width >= width*0.9f){
            comboLabel.setFontScale((width*0.9f)/layout.width);
        }
        comboLabel.setX((width-layout.width*comboLabel.fontScaleX)*0.5f);
        Pools.free(layout);

        // Only a positive combo starts the animation; otherwise the callback runs at once.
        if(combo>0){
            stateTime = 0;
            playing = true;
        } else {
            if(onFinished!=null)
                onFinished.run();
        }
    }

    public void updateCombo(int combo){
        // This only changes the text and does not refit or recentre the label the way showCombo
        // does.
        comboLabel.setText(GameUtils.formatText("combo_top",Math.max(0,combo)));
    }
}
