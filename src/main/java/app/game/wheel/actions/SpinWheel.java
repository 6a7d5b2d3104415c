/*
 * Builds and animates a prize wheel from GameDefaults.shopItems. The constructor lays out a label,
 * an icon and a rim light for each slice inside wheelGroup. It also records the angle that brings
 * each slice to the top and fills weightedSlices with repeated slice indices; SpinTask reads both
 * to rotate wheelGroup and set landedPrize. Each frame, draw blinks the rim lights. While
 * wheelGroup turns, draw also tilts the pointer and plays a click each time a slice border passes
 * under it.
 */
package app.game.wheel.actions;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;

import java.util.HashMap;
import java.util.Map;

import app.asset.AssetPaths;
import app.config.GameDefaults;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import b.a.b.a.LayoutHelper;
import b.d.c.u.Settings;
import a.d.a.ActorFactory;

/**
 * Eight-slot prize wheel. Index i of GameDefaults.shopItems is the slice index in sliceAngles,
 * rimLights and weightedSlices alike.
 */
public class SpinWheel extends com.badlogic.gdx.scenes.scene2d.Group {
    /**
     * Prize of the slice chosen by the latest spin; it stays null until a spin starts.
     */
    public Prize landedPrize;
    /**
     * The three tilt actions are created the first time draw needs them and reused after that.
     */
    public SequenceAction tiltSequence;
    public RotateToAction tiltIn;
    public RotateToAction tiltOut;
    /**
     * Seconds since the last light toggle; it is reset once it passes 0.5.
     */
    public float flashTimer;
    public Runnable onFinished;
    public AssetPaths assets;
    public Map<RevealType, Drawable> primaryIcons;
    public Map<RevealType, Drawable> secondaryIcons;
    public Group wheelGroup;
    public Image[] rimLights;
    /**
     * Slice indices, each repeated as many times as its prize's copies; SpinTask draws uniformly
     * from this list.
     */
    public Array<Integer> weightedSlices;
    /**
     * For each slice i, the rotation in degrees, 90 - 45 * i, that brings slice i to the top where
     * the pointer sits, before any extra turns.
     */
    public Array<Integer> sliceAngles;
    public Image pointer;

    public SpinWheel(Runnable finishCallback, AssetPaths assets) {
        this.onFinished = finishCallback;
        this.assets = assets;
        this.primaryIcons = new HashMap<>();
        this.primaryIcons.put(RevealType.COINS, new TextureRegionDrawable(AssetRegistry.coinBig));
        this.primaryIcons.put(RevealType.SINGLE_RANDOM_REVEAL, new TextureRegionDrawable(AssetRegistry.randomHintBig));
        this.primaryIcons.put(RevealType.FINGER_REVEAL, new TextureRegionDrawable(AssetRegistry.fingerHintBig));
        this.primaryIcons.put(RevealType.MULTI_RANDOM_REVEAL, new TextureRegionDrawable(AssetRegistry.multiRandomHintBig));
        this.primaryIcons.put(RevealType.ROCKET_REVEAL, new TextureRegionDrawable(AssetRegistry.rocketBig));
        this.secondaryIcons = new HashMap<>();
        this.secondaryIcons.put(RevealType.COINS, new TextureRegionDrawable(AssetRegistry.coinSmall));
        this.secondaryIcons.put(RevealType.SINGLE_RANDOM_REVEAL, new TextureRegionDrawable(AssetRegistry.randomHintSmall));
        this.secondaryIcons.put(RevealType.FINGER_REVEAL, new TextureRegionDrawable(AssetRegistry.fingerHintSmall));
        this.secondaryIcons.put(RevealType.MULTI_RANDOM_REVEAL, new TextureRegionDrawable(AssetRegistry.multiRandomHintSmall));
        this.secondaryIcons.put(RevealType.ROCKET_REVEAL, new TextureRegionDrawable(AssetRegistry.rocketSmall));
        this.wheelGroup = new Group();
        Actor centerIcon = new Image(AssetRegistry.luckyWheel);
        // Origin 1 is Align.center, so rotations pivot around the middle of the image.
        centerIcon.setOrigin(1);
        this.wheelGroup.addActor(centerIcon);
        // The wheel's size comes from the base image, and every later position is measured inside
        // this size.
        this.wheelGroup.setSize(centerIcon.width, centerIcon.height);
        this.wheelGroup.setOrigin(1);
        this.addActor(this.wheelGroup);
        this.setSize(this.wheelGroup.width, this.wheelGroup.height);
        this.setOrigin(1);
        // There are eight slots, filled one per shop item in the loop below.
        this.rimLights = new Image[8];
        TextureRegionDrawable lightDrawable = new TextureRegionDrawable(AssetRegistry.find("wheel_light"));
        this.weightedSlices = new Array<>();
        this.sliceAngles = new Array<>();

        int i;
        Actor sliceLabel;
        for (i = 0; i < GameDefaults.shopItems.length; ++i) {
            Prize item = GameDefaults.shopItems[i];
            // Slice i sits at i * 45 degrees counterclockwise from the positive x axis; for
            // example, i = 2 gives 90.
            float angleDeg = i / 8.0F * 360.0F;
            // Example: i = 3 gives 90 - 135 = -45.
            this.sliceAngles.add(90 - (int) angleDeg);
            // Label colours alternate with the parity of the slice index.
            Label.LabelStyle labelStyle = new Label.LabelStyle(this.assets.get(AssetPaths.fontMain, BitmapFont.class), i % 2 == 0 ? ThemeColors.tipBackgroundColor : ThemeColors.tipTextColor);
            sliceLabel = new Label(item.label, labelStyle);
            Group sliceGroup = new Group();
            sliceGroup.addActor(sliceLabel);
            sliceGroup.setSize(sliceLabel.width, sliceLabel.height);
            sliceGroup.setOrigin(1);
            sliceGroup.transform = true;
            // Each label is turned to angleDeg - 90, a quarter turn less than the icon placed
            // below it.
            sliceGroup.setRotation(angleDeg - 90.0F);
            float centerX = this.wheelGroup.width * 0.5F;
            float centerY = this.wheelGroup.height * 0.5F;
            float rad = angleDeg * 0.017453292F;
            // cos uses the half-width and sin uses the half-height, so positions follow an ellipse
            // if the wheel image is not square.
            float radius = centerX * MathUtils.cos(rad);
            float verticalRadius = centerY * MathUtils.sin(rad);
            // The label is centred at 70% of the radius along the slice angle; the icon below sits
            // at 45%.
            sliceGroup.setPosition(centerX + radius * 0.7F - sliceGroup.width * 0.5F, centerY + verticalRadius * 0.7F - sliceGroup.height * 0.5F);
            this.wheelGroup.addActor(sliceGroup);
            Actor prizeImg = new Image(this.primaryIcons.get(item.type));
            prizeImg.setOrigin(1);
            prizeImg.setPosition(centerX + radius * 0.45F - prizeImg.width * 0.5F, centerY + verticalRadius * 0.45F - prizeImg.height * 0.5F);
            prizeImg.setRotation(angleDeg);
            this.wheelGroup.addActor(prizeImg);
            // lights sit on the rim between slices
            Image light = new Image(lightDrawable, Scaling.stretch, 1);
            light.color.set(ThemeColors.headerColor);
            // Shifting back 22.5 degrees, half a slice, puts each light on a slice border, and
            // 0.935 of the radius places it near the rim.
            float bgRad = (float) (angleDeg - 22.5) * 0.017453292F;
            radius = centerX * MathUtils.cos(bgRad);
            verticalRadius = centerY * MathUtils.sin(bgRad);
            light.setPosition(centerX + radius * 0.935F - light.width * 0.5F, centerY + verticalRadius * 0.935F - light.height * 0.5F);
            this.wheelGroup.addActor(light);
            // Lights with an even index start visible. Since draw flips every light at once, lit
            // and dark lights keep alternating around the rim.
            light.visible = i % 2 == 0;
            this.rimLights[i] = light;

            // each prize appears as often as its copy count for a weighted pick
            for (int j = 0; j < GameDefaults.shopItems[i].copies; ++j) {
                // A prize with zero copies adds no entries, so it is never picked.
                this.weightedSlices.add(i);
            }
        }

        Image pointerImg = new Image(AssetRegistry.wheelArrow);
        this.pointer = pointerImg;
        float w0 = pointerImg.width;
        // The pivot is centred horizontally at 70.498% of the arrow's height, so tilts swing
        // around that point.
        float h0 = pointerImg.height * 0.70498F;
        pointerImg.originX = w0 * 0.5F;
        pointerImg.originY = h0;
        LayoutHelper.alignX(this.width, w0, 0.5F, pointerImg);
        // The arrow's bottom sits 35% of its height below the group's top edge, leaving 65% of it
        // above the wheel.
        this.pointer.setY(this.height - this.pointer.height * 0.35F);
        this.addActor(this.pointer);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Children are drawn first, so the visibility and pointer changes below show up on the
        // next frame.
        super.draw(batch, parentAlpha);
        // blink the rim lights every half second
        if (this.rimLights.length == 8) {
            // The timer resets to zero rather than subtracting 0.5, so any time past 0.5 is
            // dropped.
            this.flashTimer += ((AndroidGraphics) ActorFactory.graphics).getDeltaTime();
            if (this.flashTimer > 0.5F) {
                this.flashTimer = 0.0F;

                for (int i = 0; i < this.rimLights.length; ++i) {
                    Image img = this.rimLights[i];
                    img.visible = !img.visible;
                }
            }
        }

        // tilt the pointer and click when it passes a slice border
        int segmentAngle = Math.round(45.0F);
        // A new tilt starts only while the pointer is within 2.5 degrees of rest, not deep in an
        // earlier tilt.
        if (this.pointer.rotation > -2.5F) {
            float currentRotation = this.wheelGroup.rotation;
            // Subtracting 112.5 (45 * 2.5) makes the result zero on a slice border, since borders
            // lie at 22.5 + 45k degrees. Example: rotation 157.5 gives 45 % 45 = 0, which clicks;
            // rotation 180 gives 67.5 % 45 = 22.5, which does not.
            float offsetFromSegmentCenter = Math.abs(currentRotation - segmentAngle * 2.5F) % segmentAngle;
            // The 5 degree window still catches a border when one frame moves the wheel several
            // degrees past it.
            if (offsetFromSegmentCenter <= 5.0F) {
                // Drops any tilt still running before the reused actions are set up again.
                this.pointer.clearActions();
                TemporalAction tiltIn = this.tiltIn;
                if (tiltIn == null) {
                    this.tiltIn = new RotateToAction();
                } else {
                    tiltIn.restart();
                }

                // The pointer tilts to -30 degrees in 0.1 s, then returns to 0 in 0.05 s.
                this.tiltIn.end = -30.0F;
                this.tiltIn.duration = 0.1F;
                TemporalAction tiltOut = this.tiltOut;
                if (tiltOut == null) {
                    this.tiltOut = new RotateToAction();
                } else {
                    tiltOut.restart();
                }

                this.tiltOut.end = 0.0F;
                this.tiltOut.duration = 0.05F;
                ParallelAction tiltSequence = this.tiltSequence;
                if (tiltSequence == null) {
                    this.tiltSequence = new SequenceAction();
                } else {
                    tiltSequence.restart();
                }

                this.tiltSequence.addAction(this.tiltIn);
                this.tiltSequence.addAction(this.tiltOut);
                this.pointer.addAction(this.tiltSequence);
                // The click plays at volume 0.3 and is skipped while Settings.muted is true.
                if (!Settings.muted) {
                    this.assets.get("sfx/spin_click.mp3", Sound.class).play(0.3F);
                }
            }
        }
    }
}
