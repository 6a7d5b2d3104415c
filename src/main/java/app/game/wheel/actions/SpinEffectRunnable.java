package app.game.wheel.actions;

import com.badlogic.gdx.utils.Scaling;

import app.anim.Easings;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.scene.SpinningBadge;
import b.b.a.q.q.k;
import b.b.a.u.a.j.p;
import b.b.a.u.a.l.l;
import b.b.a.u.a.l.m;
import game.effect.ColorPalette;

/**
 * Second stage of the prize reveal, run after the entrance action. Rays, glow, prize image, label
 * and sparkles are created once and re-shown on later spins.
 */
public class SpinEffectRunnable implements Runnable {
    public final LuckyWheelDialog owner;
    public SpinEffectRunnable(LuckyWheelDialog owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        // Move the center image up to the top of the overlay.
        owner.centerImage.z(
                a.d.a.b_2.t(
                        owner.centerImage.r_2,
                        owner.wheelGroup.u,
                        0.3f,
                        b.b.a.s.d_2.i
                )
        );
        // Scale the effect group back to normal size.
        owner.effectGroup.z(a.d.a.b_2.B(1.0f, 1.0f, 0.1f, b.b.a.s.d_2.i));
        // Setup ray effects.
        if (owner.rayList == null) {
            // Built once with 25 rays. Later spins only reset and re-animate the existing images.
            owner.rayList = new b.b.a.v.a_2<>();
            m rayDrawable = new m(AssetRegistry.giftRay);
            for (int i = 0; i < 25; ++i) {
                b.b.a.u.a.k.f_2 image = new b.b.a.u.a.k.f_2(rayDrawable, Scaling.stretch, 1);
                image.X(4);
                image.e0(owner.pointerImage.r_2 + (owner.pointerImage.t - image.t) * 0.5f);
                image.f0(owner.pointerImage.s + owner.pointerImage.u * owner.spinScale * 1.1f);
                owner.effectGroup.j0(image);
                owner.rayList.a(image);
            }
        }
        // Rays start 0.1 s apart, so the 25th starts after 2.4 s. Each gets a random ±51° rotation
        // and swings between it and its opposite.
        for (int i = 0; i < owner.rayList.j; ++i) {
            b.b.a.u.a.k.f_2 image = owner.rayList.get(i);
            float rotation = b.b.a.s.e_2.j() ? 51.0f : -51.0f;
            float oppositeRotation = -1.0f * rotation;
            image.a0(rotation);
            image.y_2 = b.b.a.s.e_2.g(1.0f, 1.8f);
            image.A.d = 0.0f;
            image.p = true;
            image.z(
                    new p(
                            a.d.a.b_2.g(i * 0.1f),
                            a.d.a.b_2.b(b.b.a.s.e_2.g(0.4f, 0.8f), 0.0f, null),
                            a.d.a.b_2.z(new EntranceAnimAction(owner, image, oppositeRotation, rotation))
                    )
            );
        }
        // Setup glow effect.
        if (owner.glowImage == null) {
            owner.glowImage = new b.b.a.u.a.k.f_2(AssetRegistry.glowRegion);
            owner.effectGroup.j0(owner.glowImage);
        } else {
            owner.glowImage.p = true;
        }
        owner.glowImage.f0(owner.pointerImage.s + owner.pointerImage.u * owner.spinScale);
        // Setup prize image.
        if (owner.prizeImage == null) {
            // The drawable is keyed by the landed prize type, so the type must have an entry in
            // secondaryIcons.
            owner.prizeImage = new b.b.a.u.a.k.f_2(owner.wheel.secondaryIcons.get(owner.wheel.landedPrize.type));
            owner.effectGroup.j0(owner.prizeImage);
        } else {
            com.badlogic.gdx.scenes.scene2d.utils.Drawable prizeDrawable = owner.wheel.secondaryIcons.get(owner.wheel.landedPrize.type);
            owner.prizeImage.k0(prizeDrawable);
            // On reuse the image is resized to the new drawable, since prizes differ in size.
            owner.prizeImage.b0(prizeDrawable.b(), prizeDrawable.a());
            owner.prizeImage.p = true;
        }
        owner.prizeImage.X(4);
        // Starts at zero scale and grows to 1 after 0.3 s with an overshoot ease.
        owner.prizeImage.x_2 = 0.0f;
        owner.prizeImage.y_2 = 0.0f;
        b.a.b.a.LayoutHelper.alignX(owner.effectGroup.t, owner.prizeImage.t, 0.5f, owner.prizeImage);
        owner.prizeImage.f0(owner.effectGroup.u * owner.spinScale);
        owner.prizeImage.z(
                new p(
                        a.d.a.b_2.g(0.3f),
                        a.d.a.b_2.v(
                                a.d.a.b_2.t(owner.prizeImage.r_2, owner.effectGroup.u * 0.8f, 0.0f, null),
                                a.d.a.b_2.B(1.0f, 1.0f, 0.5f, Easings.EASE_OUT_BACK)
                        )
                )
        );
        // Set up the label showing the prize description.
        if (owner.prizeLabel == null) {
            owner.prizeLabelStyle = new b.b.a.u.a.k.i.a_2();
            owner.prizeLabelStyle.a = owner.screen.game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class);
            k backgroundDrawable = new k(AssetRegistry.find("label_background_region"));
            backgroundDrawable.n(ThemeColors.menuColor);
            owner.prizeLabelStyle.c = new l(backgroundDrawable);
            owner.prizeLabelStyle.b = ThemeColors.menuTextColor;
            owner.prizeLabel = new b.b.a.u.a.k.i(" ", owner.prizeLabelStyle);
            owner.prizeLabel.l0(1, 1);
            owner.effectGroup.j0(owner.prizeLabel);
        } else {
            owner.prizeLabel.p = true;
        }
        b.a.b.a.LayoutHelper.alignX(owner.effectGroup.t, owner.prizeLabel.t, 0.5f, owner.prizeLabel);
        owner.prizeLabel.f0(owner.prizeImage.s);

        Prize prize = owner.wheel.landedPrize;
        owner.prizeLabel.o0(prize.label);
        owner.prizeLabel.p = true;

        owner.prizeLabel.z(a.d.a.b_2.t(owner.prizeLabel.r_2, -owner.effectGroup.u * 0.8f, 1.0f, b.b.a.s.d_2.k));
        // The collect button appears 1 s after the reveal begins.
        owner.wheelGroup.z(a.d.a.b_2.C(a.d.a.b_2.g(1.0f), a.d.a.b_2.z(new ShowCollectButtonAction(owner))));
        // Add sparkles around the prize.
        if (owner.sparkleList == null) {
            owner.sparkleList = new b.b.a.v.a_2<SpinningBadge>();
            for (int i = 0; i < 10; ++i) {
                SpinningBadge image = new SpinningBadge(0.0f, owner.pointerImage.s, owner.effectGroup.t, owner.effectGroup.u * 2.0f);
                image.n_2 = "s";
                owner.effectGroup.j0(image);
                owner.sparkleList.a(image);
            }
        }
        for (SpinningBadge image : owner.sparkleList) {
            image.active = true;
            image.p = true;
        }
        // The spin sound plays only while b.d.c.u.Settings.muted is false.
        if (!b.d.c.u.Settings.muted)
            owner.screen.game.assets.b("sfx/wheel_spin.mp3", b.b.a.n.b_2.class).E(1.0f);

        if (owner.particles == null) {
            // Created once with 100 as its third argument. Later spins only set it active again.
            owner.particles = new ColorPalette(owner.wheelGroup.t, owner.wheelGroup.u, 100);
        }
        owner.particles.active = true;
    }

}
