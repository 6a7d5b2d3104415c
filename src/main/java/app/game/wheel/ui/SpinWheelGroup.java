package app.game.wheel.ui;

import app.config.ThemeColors;
import app.locale.AssetRegistry;
import b.b.a.q.q.k;
import b.b.a.q.q.n;
import b.b.a.u.a.j.l;
import b.b.a.u.a.j.m;
import b.b.a.u.a.j.p;
import b.b.a.u.a.k.i;
import b.b.a.v.y;
import a.d.a.ActorFactory;

public class SpinWheelGroup extends b.b.a.u.a.k.g_2 {
	public SpinWheelGroup(n upRegion, n downRegion, b.b.a.q.q.c_2 font) {
		super(new b.b.a.u.a.l.m(upRegion), new b.b.a.u.a.l.m(downRegion));
		frameRegion = AssetRegistry.find("counter_frame_region");

		this.font = font;
		maxCountWidth = AssetRegistry.find("label_back_region").n * 0.3f;
	}

	/**
	 * Shrinks countLabel to fit maxCountWidth. With a limit of 30 and text 60 wide, the scale is 0.5.
	 * Text narrower than the limit always gets 0.6.
	 */
	public final void fitCountLabel() {
		// The layout is taken here and handed back at the end. Keep these two calls paired.
		b.b.a.q.q.e_2 layout = y.c(b.b.a.q.q.e_2.class);
		layout.b(this.countLabel.D.a, this.countLabel.G);
		if (layout.j >= this.maxCountWidth) {
			this.countLabel.m0(this.maxCountWidth / layout.j);
		} else {
			this.countLabel.m0(0.6f);
		}

		y.a(layout);
	}

	/**
	 * The hint image is created once. Its side is decided by showLeftButton only at creation, so
	 * hideHint must run before the side can change.
	 */
	public void showHint(boolean showLeftButton) {
		if (this.countLabel != null) {
			this.countLabel.p = false;
		}

		if (this.counterGroup != null) {
			this.counterGroup.p = false;
		}

		if (this.hintImage == null) {
			this.hintImage = new b.b.a.u.a.k.f_2(AssetRegistry.singleHintBulb);
			// On the left it sits 10% of its own t outside the edge. On the right it is flush with
			// this group's far edge.
			this.hintImage.e0(showLeftButton ? -this.hintImage.t * 0.1F : this.t - this.hintImage.t);
			this.hintImage.f0(-this.u * 0.05F);
			this.j0(this.hintImage);
		}
	}

	/**
	 * Drops the hint so the next showHint rebuilds it. counterGroup is not made visible again
	 * here.
	 */
	public void hideHint() {
		if (this.hintImage != null) {
			this.hintImage.T();
			this.hintImage = null;
		}

		if (this.countLabel != null) {
			this.countLabel.p = true;
		}
	}

	/**
	 * Does nothing while the hint is shown. A count of 0 swaps the count for the counter frame,
	 * and any other value does the reverse with a 0.2 s cross-fade.
	 */
	public void setCount(int count) {
		if (this.hintImage != null) {
			return;
		}

		if (count == 0) {
			if (this.countLabel != null && this.countLabel.p) {
				final b.b.a.u.a.j.n afterFadeOut = new b.b.a.u.a.j.n();
				afterFadeOut.l = new Runnable() {
					@Override
					public void run() {
						// Text is reset to 0 and refitted only after the fade-out ends, so the
						// fading label keeps its old number.
						SpinWheelGroup.this.countLabel.p = false;
						SpinWheelGroup.this.countLabel.p0(0);
						SpinWheelGroup.this.fitCountLabel();
					}
				};
				this.countLabel.z(new p(ActorFactory.fadeOut(0.2f), afterFadeOut));
			}

			// Built lazily, once. cost is read only here, so later changes to it are not
			// reflected.
			if (this.counterGroup == null) {
				this.counterGroup = new b.b.a.u.a.e_2();
				this.counterGroup.p = false;
				b.b.a.u.a.b_2 frame = new b.b.a.u.a.k.f_2(this.frameRegion);
				this.counterGroup.j0(frame);
				this.counterGroup.b0(frame.t, frame.u);
				float maxHeight = frameRegion.o * 0.5f;
				i.a_2 labelStyle = new i.a_2(font, ThemeColors.bonusColor);
				i counterLabel = new i("1", labelStyle);
				counterLabel.l0(1, 1);
				counterLabel.e0(this.counterGroup.t * 0.56f);
				this.counterGroup.j0(counterLabel);
				b.a.b.a.LayoutHelper.alignX(this.t, this.counterGroup.t, 0.5f, this.counterGroup);
				this.counterGroup.f0(-this.counterGroup.u * 0.5f);
				this.j0(this.counterGroup);
				counterLabel.p0(this.cost);
				b.b.a.q.q.e_2 layout = y.c(b.b.a.q.q.e_2.class);
				layout.b(counterLabel.D.a, counterLabel.G);
				if (layout.k >= maxHeight) {
					counterLabel.m0(maxHeight / layout.k);
				}

				// The offset is -k·(1 − P). For example, k 40 and P 0.5 give −20.
				float offset = -layout.k;
				offset *= 1.0F - counterLabel.P;
				counterLabel.f0(this.counterGroup.u * 0.1f + offset);
				y.a(layout);
			}

			this.counterGroup.p = true;
			this.counterGroup.z(ActorFactory.fadeIn(0.2f));
		} else {
			final b.b.a.u.a.j.n afterFadeIn;
			// Created hidden at alpha 0, so the first fade-in starts from transparent.
			if (this.countLabel == null) {
				i.a_2 countStyle = new i.a_2(font, ThemeColors.bonusTextColor);
				k outlineRegion = new k(AssetRegistry.find("label_back_region"));
				outlineRegion.n(ThemeColors.ghostColor);
				countStyle.c = new b.b.a.u.a.l.l(outlineRegion);
				this.countLabel = new i("3", countStyle);
				this.countLabel.m0(0.6f);
				this.countLabel.l0(1, 1);
				this.countLabel.e0(this.t * 0.65f);
				this.countLabel.f0(-this.u * 0.05f);
				this.countLabel.A.d = 0.0f;
				this.countLabel.p = false;
				this.j0(this.countLabel);
			}

			// Already visible: the text is updated in place with no animation. fitCountLabel must
			// follow p0, since it measures the current text.
			if (this.countLabel.p) {
				this.countLabel.p0(count);
				this.fitCountLabel();
			} else {
				afterFadeIn = new b.b.a.u.a.j.n();
				// counterGroup is hidden only when the fade-in finishes, while its own 0.2 s
				// fade-out runs at the same time.
				afterFadeIn.l = new Runnable() {
					@Override
					public void run() {
						if (SpinWheelGroup.this.counterGroup != null) {
							SpinWheelGroup.this.counterGroup.p = false;
						}

					}
				};
				this.countLabel.p = true;
				this.countLabel.p0(count);
				this.fitCountLabel();
				this.countLabel.z(new p(ActorFactory.fadeIn(0.2f), afterFadeIn));
			}

			if (this.counterGroup != null && this.counterGroup.p) {
				this.counterGroup.z(ActorFactory.fadeOut(0.2f));
			}

		}
	}

	public SpinWheelGroup(b.b.a.u.a.k.g_2.a_2 style, b.b.a.q.q.c_2 font, b.b.a.q.q.m.b_2 frameRegion) {
		super(style);
		this.frameRegion = frameRegion;
		this.font = font;
		maxCountWidth = AssetRegistry.find("label_back_region").n * 0.3f;
	}

	public b.b.a.u.a.k.f_2 frameImage;
	public i countLabel;
	public b.b.a.q.q.c_2 font;
	public b.b.a.u.a.k.f_2 hintImage;
	public float maxCountWidth;
	public b.b.a.q.q.m.b_2 frameRegion;
	public b.b.a.u.a.e_2 counterGroup;
	public int cost;
	public l firstAction;
	public l secondAction;
	public l thirdAction;
	public m spinAction;
	public b.b.a.u.a.j.c_2 clickAction;
}
