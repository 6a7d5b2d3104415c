/*
 * Runs the reveal effects once the effect group's entrance has finished. It sends the centre image
 * up, resets the group's scale, and for each spin sets up rays, a glow, the prize icon, the prize
 * text, sparkles, a sound and falling particles. Each actor is created on the first run, stored on
 * the owning dialog, and only re-shown and re-randomised on later runs. Timed follow-ups are
 * chained as actions: each ray hands off to EntranceAnimAction, and ShowCollectButtonAction runs
 * on the overlay one second later.
 */
package app.game.wheel.actions;

import com.badlogic.gdx.utils.Scaling;

import app.anim.Easings;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.scene.SpinningBadge;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import game.effect.ColorPalette;

public class SpinEffectRunnable implements Runnable {
    /**
     * Its effectGroup, pointerImage, centerImage and wheelGroup must already exist; onSpinStart
     * creates them before scheduling this runnable.
     */
    public final LuckyWheelDialog owner;
    public SpinEffectRunnable(LuckyWheelDialog owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        // Move the center image up to the top of the overlay.
        owner.centerImage.addAction(
                a.d.a.b_2.moveTo(
                        owner.centerImage.x,
                        owner.wheelGroup.height,
                        0.3f,
                        com.badlogic.gdx.math.Interpolation.pow2Out
                )
        );
        // Scale the effect group back to normal size.
        owner.effectGroup.addAction(a.d.a.b_2.scaleTo(1.0f, 1.0f, 0.1f, com.badlogic.gdx.math.Interpolation.pow2Out));
        // Setup ray effects.
        if (owner.rayList == null) {
            // Twenty-five rays are built once and share one drawable. Each is centred on the
            // pointer horizontally and placed at 0.4 × 1.1 = 44% of its height: with a 200-high
            // pointer, y = pointer y + 88.
            owner.rayList = new com.badlogic.gdx.utils.Array<>();
            TextureRegionDrawable rayDrawable = new TextureRegionDrawable(AssetRegistry.giftRay);
            for (int i = 0; i < 25; ++i) {
                com.badlogic.gdx.scenes.scene2d.ui.Image image = new com.badlogic.gdx.scenes.scene2d.ui.Image(rayDrawable, Scaling.stretch, 1);
                // Alignment 4 is the bottom in libgdx Align, so each ray pivots on its base when
                // rotated.
                image.setOrigin(4);
                image.setX(owner.pointerImage.x + (owner.pointerImage.width - image.width) * 0.5f);
                image.setY(owner.pointerImage.y + owner.pointerImage.height * owner.spinScale * 1.1f);
                owner.effectGroup.addActor(image);
                owner.rayList.add(image);
            }
        }
        // Rays start 0.1 s apart, so the 25th starts after 2.4 s. Each gets a random ±51° rotation
        // and swings between it and its opposite.
        for (int i = 0; i < owner.rayList.size; ++i) {
            com.badlogic.gdx.scenes.scene2d.ui.Image image = owner.rayList.get(i);
            float rotation = com.badlogic.gdx.math.MathUtils.randomBoolean() ? 51.0f : -51.0f;
            float oppositeRotation = -1.0f * rotation;
            image.setRotation(rotation);
            // Each ray gets a random length factor of 1 to 1.8 and starts invisible. The
            // zero-length alpha step makes it appear at once at 40–80% opacity.
            image.scaleY = com.badlogic.gdx.math.MathUtils.random(1.0f, 1.8f);
            image.color.a = 0.0f;
            image.visible = true;
            image.addAction(
                    new SequenceAction(
                            a.d.a.b_2.delay(i * 0.1f),
                            a.d.a.b_2.alpha(com.badlogic.gdx.math.MathUtils.random(0.4f, 0.8f), 0.0f, null),
                            a.d.a.b_2.run(new EntranceAnimAction(owner, image, oppositeRotation, rotation))
                    )
            );
        }
        // Setup glow effect.
        if (owner.glowImage == null) {
            owner.glowImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.glowRegion);
            owner.effectGroup.addActor(owner.glowImage);
        } else {
            owner.glowImage.visible = true;
        }
        // Sits at 40% of the pointer's height, just below the rays' 44%.
        owner.glowImage.setY(owner.pointerImage.y + owner.pointerImage.height * owner.spinScale);
        // Setup prize image.
        if (owner.prizeImage == null) {
            // The drawable is keyed by the landed prize type, so the type must have an entry in
            // secondaryIcons.
            owner.prizeImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(owner.wheel.secondaryIcons.get(owner.wheel.landedPrize.type));
            owner.effectGroup.addActor(owner.prizeImage);
        } else {
            // setDrawable keeps the image's old size, so the size is copied from the new
            // drawable's minimum size.
            com.badlogic.gdx.scenes.scene2d.utils.Drawable prizeDrawable = owner.wheel.secondaryIcons.get(owner.wheel.landedPrize.type);
            owner.prizeImage.setDrawable(prizeDrawable);
            owner.prizeImage.setSize(prizeDrawable.getMinWidth(), prizeDrawable.getMinHeight());
            owner.prizeImage.visible = true;
        }
        // The image grows from its bottom edge starting at scale 0. After 0.3 s it jumps to 80% of
        // the group height and scales to full size over 0.5 s with Easings.EASE_OUT_BACK.
        owner.prizeImage.setOrigin(4);
        owner.prizeImage.scaleX = 0.0f;
        owner.prizeImage.scaleY = 0.0f;
        b.a.b.a.LayoutHelper.alignX(owner.effectGroup.width, owner.prizeImage.width, 0.5f, owner.prizeImage);
        // With a 100-high effectGroup this start is y = 40, before the move to 80.
        owner.prizeImage.setY(owner.effectGroup.height * owner.spinScale);
        owner.prizeImage.addAction(
                new SequenceAction(
                        a.d.a.b_2.delay(0.3f),
                        a.d.a.b_2.parallel(
                                a.d.a.b_2.moveTo(owner.prizeImage.x, owner.effectGroup.height * 0.8f, 0.0f, null),
                                a.d.a.b_2.scaleTo(1.0f, 1.0f, 0.5f, Easings.EASE_OUT_BACK)
                        )
                )
        );
        // Set up the label showing the prize description.
        if (owner.prizeLabel == null) {
            // Built once with the bold font, a background tinted with the menu colour, and text
            // centred both ways.
            owner.prizeLabelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
            owner.prizeLabelStyle.font = owner.screen.game.assets.get(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
            Sprite backgroundDrawable = new Sprite(AssetRegistry.find("label_background_region"));
            backgroundDrawable.setColor(ThemeColors.menuColor);
            owner.prizeLabelStyle.background = new SpriteDrawable(backgroundDrawable);
            owner.prizeLabelStyle.fontColor = ThemeColors.menuTextColor;
            owner.prizeLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(" ", owner.prizeLabelStyle);
            owner.prizeLabel.setAlignment(1, 1);
            owner.effectGroup.addActor(owner.prizeLabel);
        } else {
            owner.prizeLabel.visible = true;
        }
        b.a.b.a.LayoutHelper.alignX(owner.effectGroup.width, owner.prizeLabel.width, 0.5f, owner.prizeLabel);
        // Starts level with prizeImage's y before its move action runs, then slides to -80% of the
        // group height over 1 s.
        owner.prizeLabel.setY(owner.prizeImage.y);

        Prize prize = owner.wheel.landedPrize;
        owner.prizeLabel.setText(prize.label);
        owner.prizeLabel.visible = true;

        owner.prizeLabel.addAction(a.d.a.b_2.moveTo(owner.prizeLabel.x, -owner.effectGroup.height * 0.8f, 1.0f, com.badlogic.gdx.math.Interpolation.pow2InInverse));
        // Scheduled on wheelGroup so it fires 1 s after this run, as the label's move ends.
        owner.wheelGroup.addAction(a.d.a.b_2.sequence(a.d.a.b_2.delay(1.0f), a.d.a.b_2.run(new ShowCollectButtonAction(owner))));
        // Add sparkles around the prize.
        if (owner.sparkleList == null) {
            owner.sparkleList = new com.badlogic.gdx.utils.Array<SpinningBadge>();
            // Ten badges are built once, spanning the group's width and twice its height from the
            // pointer's y. They are re-activated on every run.
            for (int i = 0; i < 10; ++i) {
                SpinningBadge image = new SpinningBadge(0.0f, owner.pointerImage.y, owner.effectGroup.width, owner.effectGroup.height * 2.0f);
                image.name = "s";
                owner.effectGroup.addActor(image);
                owner.sparkleList.add(image);
            }
        }
        for (SpinningBadge image : owner.sparkleList) {
            image.active = true;
            image.visible = true;
        }
        // The spin sound plays only while b.d.c.u.Settings.muted is false.
        if (!b.d.c.u.Settings.muted)
            owner.screen.game.assets.get("sfx/wheel_spin.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0f);

        // Created once at the overlay's size. Setting active makes the dialog's draw start
        // rendering them.
        if (owner.particles == null) {
            owner.particles = new ColorPalette(owner.wheelGroup.width, owner.wheelGroup.height, 100);
        }
        owner.particles.active = true;
    }

}
