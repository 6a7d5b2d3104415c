/*
 * Shows a lucky-wheel popup: the constructor lays out a panel holding a SpinWheel, a spin button
 * and an exit button, and the spin button either spins at once or, after the first spin, first
 * plays a rewarded video whose callback spins. spinWheel locks input, counts down spinsLeft,
 * stores the spin time and starts a wind-up rotation followed by SpinTask. onSpinStart, given to
 * the wheel, builds or reuses a dimmed overlay group (wheelGroup) and an effect group, then hands
 * off to SpinEffectRunnable. wheelListener pays the landed prize into saved counts on touch-up and
 * fades the overlay out. draw renders falling particles at the overlay's alpha, and onClosed
 * restores input and frees the pooled colour.
 */
package app.game.wheel.actions;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.asset.Updatable;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.scene.SpinningBadge;
import app.scene.game.BonusOverlay;
import app.scene.reward.Popup;
import app.screen.GameScreen;
import app.screen.LevelScreen;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Pools;
import game.effect.ColorPalette;
import game.effect.Particle;
import game.model.Toggleable;

/**
 * The effect fields below are shared with the action classes that receive this dialog
 * (SpinEffectRunnable, EntranceAnimAction, ShowCollectButtonAction, RefreshSpinStateAction), which
 * read them and fill several of them lazily.
 */
public class LuckyWheelDialog extends Popup {
    // The dialog's central spin wheel.
    public SpinWheel wheel;

    // The spin button.
    public TextButton spinButton;

    // Falling particle effect drawn over the overlay.
    public ColorPalette particles;
    // Label showing the landed prize's description.
    public com.badlogic.gdx.scenes.scene2d.ui.Label prizeLabel;

    // Fields for spin effects:
    public com.badlogic.gdx.scenes.scene2d.ui.Image pointerImage;
    /**
     * prizeImage, centerImage, glowImage, rayList, sparkleList and effectGroup stay null until the
     * first pass that needs them. Later passes only re-show, reposition or re-randomise them, so
     * one set of actors serves every spin.
     */
    public com.badlogic.gdx.scenes.scene2d.ui.Image prizeImage;
    public com.badlogic.gdx.scenes.scene2d.ui.Label collectLabel;
    public com.badlogic.gdx.scenes.scene2d.ui.Image centerImage;
    public com.badlogic.gdx.scenes.scene2d.ui.Image glowImage;
    public com.badlogic.gdx.utils.Array<com.badlogic.gdx.scenes.scene2d.ui.Image> rayList;
    public com.badlogic.gdx.utils.Array<SpinningBadge> sparkleList;
    public com.badlogic.gdx.scenes.scene2d.Group wheelGroup;
    public com.badlogic.gdx.scenes.scene2d.Group effectGroup;
    public com.badlogic.gdx.scenes.scene2d.Group collectGroup;
    public com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle prizeLabelStyle;
    /**
     * Taken from Pools on the first onSpinStart run and given back in onClosed; it stays null if
     * onSpinStart never ran.
     */
    public com.badlogic.gdx.graphics.Color overlayColor;

    public com.badlogic.gdx.scenes.scene2d.ui.Image spinButtonIcon;

    // Tracks how many times the user can spin the wheel.
    public int spinsLeft;
    /**
     * Fraction of a height used as a vertical offset for centerImage, glowImage, the rays and
     * prizeImage.
     */
    public float spinScale = 0.4f;

    public LuckyWheelDialog(float screenWidth, float screenHeight, GameScreen gameScreen) {
        super(screenWidth, screenHeight, gameScreen);
        // Hints are cleared while the dialog is open; onClosed calls resetHints on the same kind
        // of screen.
        if (gameScreen instanceof LevelScreen) {
            LevelScreen levelScreen = (LevelScreen) gameScreen;
            levelScreen.clearHints();
        }
        // Room for the title is 1.5 times the title region's packed height, added to one button's
        // total height: a 60-high title and a 90-high button give a panel 90 + 90 = 180 high.
        float headerOffset = AssetRegistry.dialogTitle.packedHeight * 1.5f;

        // Panel width is 80% of the screen width.
        panel.setSize(screenWidth * 0.8f, GameUtils.buttonUp.getTotalHeight() + headerOffset);
        // Called after panel.setSize, so the rays image it adds is scaled to this panel size.
        addHeaderIcon();
        setMessage(GameUtils.translate("lucky_wheel_dialog_title"));
        addActionButton();

        actionButton.scaleX = 1.0f;
        actionButton.scaleY = 1.0f;
        actionButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // All stage input is locked before dismissing; onClosed turns it back on.
                stage.root.touchable = Touchable.disabled;
                dismiss();
            }
        });
        // --- Create the SpinWheel instance with its callback ---
        wheel = new SpinWheel(onSpinStart, gameScreen.game.assets);
        // Center the wheel in the panel.
        wheel.setX((panel.width - wheel.width) * 0.5f);
        wheel.setY((panel.height - wheel.height)  * 0.5f);
        // Alignment 1 is the centre in libgdx Align, so the wheel scales and rotates about its
        // middle.
        wheel.setOrigin(1);
        // Add the wheel into the dialog's panel.
        panel.addActor(wheel);

        // --- Create and add the spin button ---
        TextButton.TextButtonStyle spinButtonStyle = new TextButton.TextButtonStyle();
        spinButtonStyle.font = gameScreen.game.assets.get(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
        spinButtonStyle.fontColor = ThemeColors.buttonTextColor;
        spinButtonStyle.up = new NinePatchDrawable(GameUtils.buttonUp);
        spinButtonStyle.down = new NinePatchDrawable(GameUtils.buttonDown);
        // The checked state reuses the disabled dialog patch, so a checked spin button looks
        // disabled.
        spinButtonStyle.checked = new NinePatchDrawable(GameUtils.dialogButtonDisabled);

        spinButton = new TextButton(GameUtils.translate("spin_btn_label"), spinButtonStyle);
        // Scale down the button label.
        spinButton.label.setFontScale(0.9f);
        // Width relative to the wheel.
        spinButton.setWidth(wheel.width * 0.9f);
        spinButton.setX((panel.width - spinButton.width) * 0.5f);
        // Place the spin button near the bottom of the dialog.
        spinButton.setY(height * 0.03f);
        spinButton.setOrigin(1);

        panel.addActor(spinButton);

        // Only the value 3, meaning no spin used yet, skips the video path below and makes dismiss
        // record a spin time.
        spinsLeft = 3;

        spinButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // The first spin is free. After that, if an ads object exists and is enabled,
                // spinning depends on a rewarded video; if ads are null or disabled, the code
                // falls through and spins directly. Example: spinsLeft 2 with no video ready shows
                // the no_video message and returns without spinning.
                if (spinsLeft != 3) {
                    Updatable videoAds = screen.game.ads;
                    if (videoAds != null && videoAds.isEnabled()) {
                        if (screen.game.ads.isVideoAvailable()) {
                            // Show a rewarded video; videoCallback spins on success.
                            screen.game.ads.showRewardedVideo(videoCallback);
                        } else {
                            screen.showMessage(GameUtils.translate("no_video"));
                            actionButton.isDisabled = false;
                        }
                        return;
                    }
                }
                spinWheel();
            }
        });
    }

    @Override
    public void addHeaderIcon() {
        super.addHeaderIcon();

        // Tints the icon created by the parent, then lays a rays image across the panel.
        headerIcon.color.set(ThemeColors.iconColor);

        TextureAtlas rayAtlas = screen.game.assets.get(AssetPaths.gameAtlas, TextureAtlas.class);

        com.badlogic.gdx.scenes.scene2d.ui.Image rays = new com.badlogic.gdx.scenes.scene2d.ui.Image(rayAtlas.findRegion("rays"));
        rays.color.set(ThemeColors.tooltipColor);

        // Stretches rays to fill the panel: an 800×600 panel and a 400×300 region give scales of 2
        // and 2.
        rays.scaleX = panel.width / rays.width;
        rays.scaleY = panel.height / rays.height;

        panel.addActor(rays);
    }

    /**
     * Locks all stage input and both buttons for the spin, and decrements and stores the time
     * before any animation starts. The actions go on the wheel's own wheelGroup, not on this
     * dialog's overlay field of the same name.
     */
    public final void spinWheel() {
        stage.root.touchable = Touchable.disabled;
        spinsLeft--;
        saveSpinTime();
        actionButton.isDisabled = true;
        spinButton.isDisabled = true;

        SpinWheel localWheel = wheel;
        // Wind-up action first, then the spin itself.
        RotateByAction windUp = a.d.a.b_2.rotateBy(-25.0f, 0.3f);
        RunnableAction startSpin = new RunnableAction();
        startSpin.runnable = new SpinTask(localWheel);
        localWheel.wheelGroup.addAction(new SequenceAction(windUp, startSpin));
    }

    /**
     * On the first run it builds wheelGroup, a dialog-sized group scaled 1.3 that starts fully
     * transparent and holds a black overlay at 80% opacity. On later runs it only detaches
     * wheelListener. Every run then fades wheelGroup in over 0.2 s and sets up the effect group.
     */
    public Runnable onSpinStart = new Runnable() {
        @Override
        public void run() {
            if (wheelGroup == null) {
                wheelGroup = new com.badlogic.gdx.scenes.scene2d.Group();
                wheelGroup.setSize(width, height);
                wheelGroup.scaleX = 1.3f;
                wheelGroup.scaleY = 1.3f;
                // Scaled width is 1.3 times the base. With width = 1000 the group is 1300 wide and x =
                // (1000 - 1300) * 0.5 = -150, which centres the overflow.
                wheelGroup.setX((width - wheelGroup.width * 1.3f) * 0.5f);
                wheelGroup.setY((height - wheelGroup.height * wheelGroup.scaleY) * 0.5f);
                // Starts at 0. draw passes this same value as the fourth colour component when
                // drawing particles.
                wheelGroup.getColor().a = 0;
                addActor(wheelGroup);
                // Sized to wheelGroup's unscaled size; the group's 1.3 scale enlarges it with the
                // group.
                com.badlogic.gdx.scenes.scene2d.ui.Image screenOverlay = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.find("overlay_region"));
                screenOverlay.setWidth(wheelGroup.width);
                screenOverlay.setHeight(wheelGroup.height);
                // overlayColor is obtained only on this first run and handed to Pools.free in onClosed.
                overlayColor = Pools.obtain(com.badlogic.gdx.graphics.Color.class);
                overlayColor.set(0.0f, 0.0f, 0.0f, 0.8f);
                screenOverlay.color.set(overlayColor);
                wheelGroup.addActor(screenOverlay);
            } else {
                // Detaches wheelListener so touches on the overlay no longer reach it during this
                // pass; a null listener throws IllegalArgumentException.
                com.badlogic.gdx.scenes.scene2d.InputListener listener = wheelListener;
                if (listener == null) {
                    throw new IllegalArgumentException("listener cannot be null.");
                }
                wheelGroup.listeners.removeValue(listener, true);
            }

            wheelGroup.addAction(
                    new SequenceAction(
                            a.d.a.b_2.fadeIn(0.2f),
                            a.d.a.b_2.run(new Runnable() {
                                @Override
                                public void run() {
                                    // The first pass creates effectGroup. Later passes instead
                                    // re-set wheelGroup.visible and its getColor().a to 1.
                                    if (effectGroup == null) {
                                        effectGroup = new com.badlogic.gdx.scenes.scene2d.Group();
                                        wheelGroup.addActor(effectGroup);
                                    } else {
                                        wheelGroup.visible = true;
                                        wheelGroup.getColor().a = 1.0f;
                                    }

                                    // The pointer is built once. effectGroup takes the pointer's
                                    // size and is then aligned within wheelGroup, so later passes
                                    // keep that size and x.
                                    if (pointerImage == null) {
                                        pointerImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.wheelArrow);
                                        effectGroup.setSize(pointerImage.width, pointerImage.height);
                                        b.a.b.a.LayoutHelper.alignX(wheelGroup.width, effectGroup.width, 0.5f, effectGroup);
                                        effectGroup.addActor(pointerImage);
                                    }
                                    // Reset on every pass so the entrance below always starts at
                                    // 20% of the overlay height. The entrance is a 0.3 s pause, a
                                    // 0.2 s squash to 70% height, a 0.15 s move to the vertical
                                    // centre while stretching to 150% height, then a 0.1 s pause
                                    // before SpinEffectRunnable: about 0.75 s in all. The move
                                    // keeps the current x, so only y changes.
                                    effectGroup.setY(wheelGroup.height * 0.2f);

                                    if (centerImage == null) {
                                        centerImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.find("center_region"));
                                        b.a.b.a.LayoutHelper.alignX(pointerImage.width, centerImage.width, 0.5f, centerImage);
                                        effectGroup.addActor(centerImage);
                                    }
                                    // With spinScale 0.4 and a 200-high pointer, centerImage sits
                                    // at y = 80 inside effectGroup.
                                    centerImage.setY(pointerImage.height * spinScale);

                                    // Entrances
                                    effectGroup.addAction(
                                            new SequenceAction(
                                                    a.d.a.b_2.delay(0.3f),
                                                    a.d.a.b_2.scaleTo(1.0f, 0.7f, 0.2f),
                                                    a.d.a.b_2.parallel(
                                                            a.d.a.b_2.moveTo(effectGroup.x, (wheelGroup.height - effectGroup.height) * 0.5f, 0.15f, com.badlogic.gdx.math.Interpolation.pow2Out),
                                                            a.d.a.b_2.scaleTo(1.0f, 1.5f, 0.15f, com.badlogic.gdx.math.Interpolation.pow2Out)
                                                    ),
                                                    a.d.a.b_2.delay(0.1f),
                                                    a.d.a.b_2.run(new SpinEffectRunnable(LuckyWheelDialog.this))
                                            )
                                    );
                                }
                            })
                    )
            );

        }
    };

    /**
     * Stores the current epoch millis under KEY_LAST_WHEEL_SPIN_TIME and flushes it at once. The
     * cast requires the Android preferences implementation.
     */
    public final void saveSpinTime() {
        Preferences prefs = a.d.a.b_2.app.getPreferences("evtelor");
        long currentTimeMillis = System.currentTimeMillis();
        AndroidPreferences androidPrefs = (AndroidPreferences) prefs;
        // edit() prepares editor before the put; flush then writes the value.
        androidPrefs.edit();
        androidPrefs.editor.putLong("KEY_LAST_WHEEL_SPIN_TIME", currentTimeMillis);
        androidPrefs.flush();
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // After the normal popup drawing, particles are advanced and drawn inside draw itself, so
        // their motion is per frame, not per second. The batch alpha is taken from the overlay so
        // particles fade with wheelGroup, and the batch colour goes back to alpha 1 at the end.
        super.draw(batch, parentAlpha);
        if (particles != null && particles.active) {
            if (wheelGroup != null) {
                ((com.badlogic.gdx.graphics.g2d.SpriteBatch) batch).setColor(color.r, color.g, color.b, wheelGroup.getColor().a);
            }
            if (particles.active) {
                for(int i = 0; i < particles.segments.length; ++i) {
                    Particle piece = particles.segments[i];
                    if (!piece.finished) {
                        piece.setX(piece.posX);
                        piece.setY(piece.posY);
                        piece.setRotation(piece.angle);
                        piece.setOrigin(piece.pivotX, piece.pivotY);
                        piece.setScale(piece.scaleX, piece.flipScale);
                        // Drift decays by 7.5% a frame, then gets a random nudge in [-1, 1]: a
                        // driftX of 2 becomes 1.85 before the nudge. Fall speed grows by 0.5 a
                        // frame (0, 0.5, 1.0 …) until it reaches particles.scale.
                        piece.driftX -= piece.driftX * 7.5E-2F;
                        piece.fallSpeed = Math.min(piece.fallSpeed + 0.5f, particles.scale);
                        piece.driftX += com.badlogic.gdx.math.MathUtils.randomBoolean() ? com.badlogic.gdx.math.MathUtils.random() : -com.badlogic.gdx.math.MathUtils.random();
                        piece.posX += piece.driftX;
                        piece.posY -= piece.fallSpeed;
                        // A particle is finished once posY reaches -piece.height. Finished pieces are
                        // skipped on later frames and are never reset here.
                        if (piece.posY <= -piece.height) {
                            piece.finished = true;
                        } else {
                            // Only the right edge wraps; a piece drifting past x = 0 keeps moving
                            // left.
                            if (piece.posX > particles.width) {
                                piece.posX = 0.0F;
                            }

                            // flipScale swings between -1 and 1 as the piece falls, stretched by
                            // screen density. Its sign picks the top or bottom colour; with
                            // density 2 the colour flips near posY = 62.8, where cos(62.8 × 0.05 /
                            // 2) is about 0.
                            piece.flipScale = com.badlogic.gdx.math.MathUtils.cos((piece.posY * 5.0E-2F / ((com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics).density));
                            if (piece.flipScale > 0.0F) {
                                piece.setColor(piece.colors.topColor);
                            } else {
                                piece.setColor(piece.colors.bottomColor);
                            }

                            // This scale is the one in effect when the piece is drawn. The alpha
                            // comes from the batch colour set above, which is the overlay's alpha.
                            piece.setScale(1.0F, piece.scaleY);
                            piece.setColor(piece.getColor().r, piece.getColor().g, piece.getColor().b, ((com.badlogic.gdx.graphics.g2d.SpriteBatch) batch).color.a);
                            piece.draw(batch);
                        }
                    }
                }
            }
        }

        ((com.badlogic.gdx.graphics.g2d.SpriteBatch) batch).setColor(color.r, color.g, color.b, 1);
    }

    /**
     * Returns true on both paths. When actionButton.isDisabled is false it dismisses first.
     */
    @Override
    public boolean isDone() {
        if (actionButton.isDisabled) {
            return true;
        } else {
            dismiss();
            return true;
        }
    }

    @Override
    public void onClosed() {
        // Gives the pooled overlay colour back, re-enables the stage input locked by spins and the
        // exit button, hides the dialog and removes this panel from the screen by requestId.
        super.onClosed();
        if (overlayColor != null)
            Pools.free(overlayColor);
        stage.root.touchable = Touchable.enabled;
        visible = false;
        if (screen instanceof LevelScreen) {
            LevelScreen levelScreen = (LevelScreen) screen;
            levelScreen.resetHints();
        }

        screen.removePanel(requestId);
    }

    @Override
    public void dismiss() {
        // Record the spin time if the free spin was never used.
        if (spinsLeft == 3)
            saveSpinTime();

        super.dismiss();
    }

    /**
     * Handed to showRewardedVideo: setEnabled(true) spins, and false does nothing, leaving the
     * buttons as they were.
     */
    public Toggleable videoCallback = new Toggleable() {
        @Override
        public void setEnabled(boolean v) {
            if (v) {
                spinWheel();
            }
        }
    };


    /**
     * Collects the landed prize on touch-up. touchDown returns true, which libgdx requires before
     * it delivers the touchUp of the same touch.
     */
    public com.badlogic.gdx.scenes.scene2d.InputListener wheelListener = new com.badlogic.gdx.scenes.scene2d.InputListener() {
        @Override
        public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
            stage.root.touchable = Touchable.disabled;
            // Get the prize that the wheel landed on.
            Prize prize = wheel.landedPrize;
            // Initialize reward counts for each hint type.
            int coinReward = 0, singleHintCount = 0, multiHintCount = 0, fingerRevealCount = 0, rocketRevealCount = 0;

            // At most one count is set, chosen by the prize type; a type outside these five awards
            // nothing, but the overlay still fades out.
            if (prize.type == RevealType.COINS) {
                coinReward = prize.value;
            } else if (prize.type == RevealType.SINGLE_RANDOM_REVEAL) {
                singleHintCount = prize.value;
            } else if (prize.type == RevealType.FINGER_REVEAL) {
                fingerRevealCount = prize.value;
            } else if (prize.type == RevealType.MULTI_RANDOM_REVEAL) {
                multiHintCount = prize.value;
            } else if (prize.type == RevealType.ROCKET_REVEAL) {
                rocketRevealCount = prize.value;
            }

            // Award coins if applicable.
            if (coinReward > 0) {
                // Example: 120 saved coins and a 50-coin prize store 170 and show it on the level
                // panel's counter if there is one.
                int newCoins =GameUtils.getCoinCount() + coinReward;
                GameUtils.setCoinCount(newCoins);
                BonusOverlay bonusOverlay = screen.levelPanel;
                if (bonusOverlay != null) {
                    bonusOverlay.coinCounter.updateLabelText(newCoins);
                }
            }

            // Award hint rewards.
            // Increment the saved hint count and update its button.
            if (singleHintCount > 0) {
                // Each hint kind follows the same read, add, store and refresh steps on its own
                // saved counter and button.
                int newCount = GameUtils.getSingleRandomHintCount() + singleHintCount;
                GameUtils.setSingleRandomHintCount(newCount);
                screen.updateHintCount(screen.singleRevealButton, newCount);
            }
            if (multiHintCount > 0) {
                int newCount = GameUtils.getMultiRandomRevealCount() + multiHintCount;
                GameUtils.setMultiRandomRevealCount(newCount);
                screen.updateHintCount(screen.multiRevealButton, newCount);
            }
            if (fingerRevealCount > 0) {
                int newCount = GameUtils.getFingerRevealCount() + fingerRevealCount;
                GameUtils.setFingerRevealCount(newCount);
                screen.updateHintCount(screen.fingerRevealButton, newCount);
            }
            if (rocketRevealCount > 0) {
                int newCount = GameUtils.getRocketRevealCount() + rocketRevealCount;
                GameUtils.setRocketRevealCount(newCount);
                screen.updateHintCount(screen.rocketRevealButton, newCount);
            }

            // Fade out the overlay, then refresh the spin state.
            wheelGroup.addAction(
                    a.d.a.b_2.sequence(
                            a.d.a.b_2.fadeOut(0.3f),
                            a.d.a.b_2.run(new RefreshSpinStateAction(LuckyWheelDialog.this))
                    )
            );
        }
        @Override
        public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }

    };
}
