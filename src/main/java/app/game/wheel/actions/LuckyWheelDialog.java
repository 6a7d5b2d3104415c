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
import b.b.a.k;
import b.b.a.o.a.q;
import b.b.a.q.q.m;
import b.b.a.u.a.j.l;
import b.b.a.u.a.j.n;
import b.b.a.u.a.j.p;
import b.b.a.u.a.k.s;
import b.b.a.u.a.l.j;
import b.b.a.v.y;
import game.effect.ColorPalette;
import game.effect.Particle;
import game.model.Toggleable;

/**
 * Popup that offers the lucky wheel: one free spin, with later spins gated behind a rewarded video
 * when video ads are enabled. All overlay, effect and label actors are built on first use and
 * reused on later spins.
 */
public class LuckyWheelDialog extends Popup {
    // The dialog's central spin wheel.
    public SpinWheel wheel;

    // The spin button.
    public s spinButton;

    // Falling particle effect drawn over the overlay.
    public ColorPalette particles;
    // Label showing the landed prize's description.
    public b.b.a.u.a.k.i prizeLabel;

    // Fields for spin effects:
    public b.b.a.u.a.k.f_2 pointerImage;
    public b.b.a.u.a.k.f_2 prizeImage;
    public b.b.a.u.a.k.i collectLabel;
    public b.b.a.u.a.k.f_2 centerImage;
    public b.b.a.u.a.k.f_2 glowImage;
    public b.b.a.v.a_2<b.b.a.u.a.k.f_2> rayList;
    public b.b.a.v.a_2<SpinningBadge> sparkleList;
    public b.b.a.u.a.e_2 wheelGroup;
    public b.b.a.u.a.e_2 effectGroup;
    public b.b.a.u.a.e_2 collectGroup;
    public b.b.a.u.a.k.i.a_2 prizeLabelStyle;
    public b.b.a.q.a_2 overlayColor;

    public b.b.a.u.a.k.f_2 spinButtonIcon;

    // Tracks how many times the user can spin the wheel.
    public int spinsLeft;
    /**
     * Fraction of pointer height used to stack the effect actors. With a pointer height of 200,
     * centerImage sits at y 80 and the rays at 88 above the pointer.
     */
    public float spinScale = 0.4f;

    /**
     * Hints are cleared here on a LevelScreen, and onClosed resets them. Keep the two calls
     * paired.
     */
    public LuckyWheelDialog(float screenWidth, float screenHeight, GameScreen gameScreen) {
        super(screenWidth, screenHeight, gameScreen);
        if (gameScreen instanceof LevelScreen) {
            LevelScreen levelScreen = (LevelScreen) gameScreen;
            levelScreen.clearHints();
        }
        float headerOffset = AssetRegistry.dialogTitle.o * 1.5f;

        // Panel width is 80% of the screen width.
        panel.b0(screenWidth * 0.8f, GameUtils.buttonUp.b() + headerOffset);
        addHeaderIcon();
        setMessage(GameUtils.translate("lucky_wheel_dialog_title"));
        addActionButton();

        actionButton.x_2 = 1.0f;
        actionButton.y_2 = 1.0f;
        actionButton.A(new b.b.a.u.a.l.d_2() {
            @Override
            public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
                i_3.l.o = Touchable.disabled;
                dismiss();
            }
        });
        // --- Create the SpinWheel instance with its callback ---
        wheel = new SpinWheel(onSpinStart, gameScreen.game.assets);
        // Center the wheel in the panel.
        wheel.e0((panel.t - wheel.t) * 0.5f);
        wheel.f0((panel.u - wheel.u)  * 0.5f);
        wheel.X(1);
        // Add the wheel into the dialog's panel.
        panel.j0(wheel);

        // --- Create and add the spin button ---
        s.a_2 spinButtonStyle = new s.a_2();
        spinButtonStyle.e = gameScreen.game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class);
        spinButtonStyle.f = ThemeColors.buttonTextColor;
        spinButtonStyle.a = new j(GameUtils.buttonUp);
        spinButtonStyle.b = new j(GameUtils.buttonDown);
        spinButtonStyle.d = new j(GameUtils.dialogButtonDisabled);

        spinButton = new s(GameUtils.translate("spin_btn_label"), spinButtonStyle);
        // Scale down the button label.
        spinButton.C0.m0(0.9f);
        // Width relative to the wheel.
        spinButton.d0(wheel.t * 0.9f);
        spinButton.e0((panel.t - spinButton.t) * 0.5f);
        // Place the spin button near the bottom of the dialog.
        spinButton.f0(u * 0.03f);
        spinButton.X(1);

        panel.j0(spinButton);

        // spinsLeft == 3 means no spin has been used yet. Both the spin button and dismiss test
        // for exactly this value.
        spinsLeft = 3;

        spinButton.A(new b.b.a.u.a.l.d_2() {
            @Override
            public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
                // Only the first press is free. Every later press needs a rewarded video, unless
                // video ads are null or disabled, in which case it falls through and spins
                // directly.
                if (spinsLeft != 3) {
                    Updatable videoAds = screen.game.ads;
                    if (videoAds != null && videoAds.isEnabled()) {
                        if (screen.game.ads.isVideoAvailable()) {
                            // Show a rewarded video; videoCallback spins on success.
                            screen.game.ads.showRewardedVideo(videoCallback);
                        } else {
                            screen.showMessage(GameUtils.translate("no_video"));
                            // When no video is ready nothing spins and spinsLeft stays unchanged.
                            actionButton.z0 = false;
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

        headerIcon.A.e(ThemeColors.iconColor);

        m rayAtlas = screen.game.assets.b(AssetPaths.gameAtlas, m.class);

        b.b.a.u.a.k.f_2 rays = new b.b.a.u.a.k.f_2(rayAtlas.b("rays"));
        rays.A.e(ThemeColors.tooltipColor);

        rays.x_2 = panel.t / rays.t;
        rays.y_2 = panel.u / rays.u;

        panel.j0(rays);
    }

    /**
     * Each spin, free or paid, decrements spinsLeft and records the spin time. This is why dismiss
     * saves the time only when no spin happened.
     */
    public final void spinWheel() {
        i_3.l.o = Touchable.disabled;
        spinsLeft--;
        saveSpinTime();
        actionButton.z0 = true;
        spinButton.z0 = true;

        SpinWheel localWheel = wheel;
        // Wind-up action first, then the spin itself.
        l windUp = a.d.a.b_2.y(-25.0f, 0.3f);
        n startSpin = new n();
        startSpin.l = new SpinTask(localWheel);
        localWheel.wheelGroup.z(new p(windUp, startSpin));
    }

    /**
     * On the first run this builds the full-screen group and its dimming overlay. On later runs it
     * only re-attaches wheelListener, so the listener field must be non-null by then.
     */
    public Runnable onSpinStart = new Runnable() {
        @Override
        public void run() {
            if (wheelGroup == null) {
                wheelGroup = new b.b.a.u.a.e_2();
                wheelGroup.b0(t, u);
                wheelGroup.x_2 = 1.3f;
                wheelGroup.y_2 = 1.3f;
                // Scaled width is 1.3 times the base. With t = 1000 the group is 1300 wide and x =
                // (1000 - 1300) * 0.5 = -150, which centres the overflow.
                wheelGroup.e0((t - wheelGroup.t * 1.3f) * 0.5f);
                wheelGroup.f0((u - wheelGroup.u * wheelGroup.y_2) * 0.5f);
                // Starts at 0. G passes this same value as the fourth colour component when
                // drawing particles.
                wheelGroup.K().d = 0;
                j0(wheelGroup);
                b.b.a.u.a.k.f_2 screenOverlay = new b.b.a.u.a.k.f_2(AssetRegistry.find("overlay_region"));
                screenOverlay.d0(wheelGroup.t);
                screenOverlay.W(wheelGroup.u);
                // overlayColor is obtained only on this first run and handed to y.a in onClosed.
                overlayColor = y.c(b.b.a.q.a_2.class);
                overlayColor.d(0.0f, 0.0f, 0.0f, 0.8f);
                screenOverlay.A.e(overlayColor);
                wheelGroup.j0(screenOverlay);
            } else {
                b.b.a.u.a.g_2 listener = wheelListener;
                if (listener == null) {
                    throw new IllegalArgumentException("listener cannot be null.");
                }
                wheelGroup.k_2.D(listener, true);
            }

            wheelGroup.z(
                    new p(
                            a.d.a.b_2.h(0.2f),
                            a.d.a.b_2.z(new Runnable() {
                                @Override
                                public void run() {
                                    // The first pass creates effectGroup. Later passes instead
                                    // re-set wheelGroup.p and its K().d to 1.
                                    if (effectGroup == null) {
                                        effectGroup = new b.b.a.u.a.e_2();
                                        wheelGroup.j0(effectGroup);
                                    } else {
                                        wheelGroup.p = true;
                                        wheelGroup.K().d = 1.0f;
                                    }

                                    if (pointerImage == null) {
                                        pointerImage = new b.b.a.u.a.k.f_2(AssetRegistry.wheelArrow);
                                        effectGroup.b0(pointerImage.t, pointerImage.u);
                                        b.a.b.a.LayoutHelper.alignX(wheelGroup.t, effectGroup.t, 0.5f, effectGroup);
                                        effectGroup.j0(pointerImage);
                                    }
                                    // Re-applied every pass because the entrance action below
                                    // moves effectGroup to the vertical centre.
                                    effectGroup.f0(wheelGroup.u * 0.2f);

                                    if (centerImage == null) {
                                        centerImage = new b.b.a.u.a.k.f_2(AssetRegistry.find("center_region"));
                                        b.a.b.a.LayoutHelper.alignX(pointerImage.t, centerImage.t, 0.5f, centerImage);
                                        effectGroup.j0(centerImage);
                                    }
                                    centerImage.f0(pointerImage.u * spinScale);

                                    // Entrances
                                    effectGroup.z(
                                            new p(
                                                    a.d.a.b_2.g(0.3f),
                                                    a.d.a.b_2.A(1.0f, 0.7f, 0.2f),
                                                    a.d.a.b_2.v(
                                                            a.d.a.b_2.t(effectGroup.r_2, (wheelGroup.u - effectGroup.u) * 0.5f, 0.15f, b.b.a.s.d_2.i),
                                                            a.d.a.b_2.B(1.0f, 1.5f, 0.15f, b.b.a.s.d_2.i)
                                                    ),
                                                    a.d.a.b_2.g(0.1f),
                                                    a.d.a.b_2.z(new SpinEffectRunnable(LuckyWheelDialog.this))
                                            )
                                    );
                                }
                            })
                    )
            );

        }
    };

    /**
     * Stores wall-clock milliseconds under KEY_LAST_WHEEL_SPIN_TIME, overwriting any earlier
     * value. It is called on every spin, and on dismiss when no spin was used.
     */
    public final void saveSpinTime() {
        k prefs = a.d.a.b_2.e.m("evtelor");
        long currentTimeMillis = System.currentTimeMillis();
        q androidPrefs = (q) prefs;
        androidPrefs.a();
        androidPrefs.b.putLong("KEY_LAST_WHEEL_SPIN_TIME", currentTimeMillis);
        androidPrefs.b();
    }

    /**
     * Particles are drawn only while active. Each frame advances the particle and then tests
     * whether it has left the area.
     */
    @Override
    public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
        super.G(batch, parentAlpha);
        if (particles != null && particles.active) {
            if (wheelGroup != null) {
                ((b.b.a.q.q.l) batch).o(A.a, A.b_4, A.c, wheelGroup.K().d);
            }
            if (particles.active) {
                for(int i = 0; i < particles.segments.length; ++i) {
                    Particle piece = particles.segments[i];
                    if (!piece.finished) {
                        piece.u(piece.posX);
                        piece.v(piece.posY);
                        piece.q(piece.angle);
                        piece.t(piece.pivotX, piece.pivotY);
                        piece.s(piece.y, piece.flipScale);
                        // Drift loses 7.5% per frame before random jitter is added. A drift of 10
                        // becomes 9.25, plus or minus the jitter.
                        piece.driftX -= piece.driftX * 7.5E-2F;
                        // Fall speed grows by 0.5 per frame and never exceeds maxFallSpeed.
                        piece.fallSpeed = Math.min(piece.fallSpeed + 0.5f, particles.scale);
                        piece.driftX += b.b.a.s.e_2.j() ? b.b.a.s.e_2.f() : -b.b.a.s.e_2.f();
                        piece.posX += piece.driftX;
                        piece.posY -= piece.fallSpeed;
                        // A particle is finished once posY reaches -piece.u. Finished pieces are
                        // skipped on later frames and are never reset here.
                        if (piece.posY <= -piece.u) {
                            piece.finished = true;
                        } else {
                            // Horizontal overflow wraps to the left edge rather than finishing the
                            // particle.
                            if (piece.posX > particles.width) {
                                piece.posX = 0.0F;
                            }

                            // The sign of flipScale picks which face is drawn, so the piece
                            // appears to flip as it falls.
                            piece.flipScale = b.b.a.s.e_2.c((piece.posY * 5.0E-2F / ((b.b.a.o.a.l) a.d.a.b_2.f).s));
                            if (piece.flipScale > 0.0F) {
                                piece.n(piece.colors.topColor);
                            } else {
                                piece.n(piece.colors.bottomColor);
                            }

                            piece.s(1.0F, piece.z);
                            piece.m(piece.f().a, piece.f().b_4, piece.f().c, ((b.b.a.q.q.l) batch).x.d);
                            piece.d(batch);
                        }
                    }
                }
            }
        }

        ((b.b.a.q.q.l) batch).o(A.a, A.b_4, A.c, 1);
    }

    /**
     * Returns true on both paths. When actionButton.z0 is false it dismisses first.
     */
    @Override
    public boolean isDone() {
        if (actionButton.z0) {
            return true;
        } else {
            dismiss();
            return true;
        }
    }

    /**
     * Undoes the constructor's hint clearing and releases the pooled overlay colour.
     */
    @Override
    public void onClosed() {
        super.onClosed();
        if (overlayColor != null)
            y.a(overlayColor);
        i_3.l.o = Touchable.enabled;
        p = false;
        if (screen instanceof LevelScreen) {
            LevelScreen levelScreen = (LevelScreen) screen;
            levelScreen.resetHints();
        }

        screen.removePanel(requestId);
    }

    /**
     * Only an unused free spin needs saving here, since spinWheel already records the time on
     * every spin.
     */
    @Override
    public void dismiss() {
        // Record the spin time if the free spin was never used.
        if (spinsLeft == 3)
            saveSpinTime();

        super.dismiss();
    }

    /**
     * A false result does nothing, so a skipped or failed video never spends a spin.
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
     * Applies the landed prize and then fades the overlay out.
     */
    public b.b.a.u.a.g_2 wheelListener = new b.b.a.u.a.g_2() {
        @Override
        public void h(b.b.a.u.a.f_2 event, float x, float y, int pointer, int button) {
            i_3.l.o = Touchable.disabled;
            // Get the prize that the wheel landed on.
            Prize prize = wheel.landedPrize;
            // Initialize reward counts for each hint type.
            int coinReward = 0, singleHintCount = 0, multiHintCount = 0, fingerRevealCount = 0, rocketRevealCount = 0;

            // Each prize type fills exactly one counter. Any other type awards nothing, but the
            // overlay still fades.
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
                // Rewards add to the stored total. With 120 coins and a prize of 50, the saved
                // count becomes 170.
                int newCoins =GameUtils.getCoinCount() + coinReward;
                GameUtils.setCoinCount(newCoins);
                BonusOverlay bonusOverlay = screen.levelPanel;
                // The stored count is updated even when no bonus overlay is present to display it.
                if (bonusOverlay != null) {
                    bonusOverlay.coinCounter.updateLabelText(newCoins);
                }
            }

            // Award hint rewards.
            // Increment the saved hint count and update its button.
            if (singleHintCount > 0) {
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
            wheelGroup.z(
                    a.d.a.b_2.C(
                            a.d.a.b_2.i(0.3f),
                            a.d.a.b_2.z(new RefreshSpinStateAction(LuckyWheelDialog.this))
                    )
            );
        }
        @Override
        public boolean f(b.b.a.u.a.f_2 event, float x, float y, int pointer, int button) {
            return true;
        }

    };
}
