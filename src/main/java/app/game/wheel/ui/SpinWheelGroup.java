/*
 * An image button with three possible extras placed below or beside it: a count label on a tinted
 * background, a framed counter showing cost, and a hint bulb. setCount switches between the count
 * label and the counter group with 0.2 second fades, building each one lazily, and fitCountLabel
 * keeps the count text within maxCountWidth. showHint hides both and adds the bulb once. While the
 * bulb exists, setCount returns at once, and hideHint removes the bulb and shows the count label
 * again.
 */
package app.game.wheel.ui;

import app.config.ThemeColors;
import app.locale.AssetRegistry;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Pools;
import a.d.a.ActorFactory;

public class SpinWheelGroup extends com.badlogic.gdx.scenes.scene2d.ui.ImageButton {
	/**
	 * Builds the button from up and down regions and looks up the counter frame itself, while the
	 * other constructor is handed one.
	 */
	public SpinWheelGroup(TextureRegion upRegion, TextureRegion downRegion, com.badlogic.gdx.graphics.g2d.BitmapFont font) {
		super(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(upRegion), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(downRegion));
		frameRegion = AssetRegistry.find("counter_frame_region");

		this.font = font;
		// The count text may be at most 30% of the label background's packed width, so 120 gives
		// 36.
		maxCountWidth = AssetRegistry.find("label_back_region").packedWidth * 0.3f;
	}

	/**
	 * Shrinks countLabel to fit maxCountWidth. With a limit of 30 and text 60 wide, the scale is 0.5.
	 * Text narrower than the limit always gets 0.6.
	 */
	public final void fitCountLabel() {
		// The layout is borrowed from the shared pool and given back at the end instead of being
		// allocated per call.
		com.badlogic.gdx.graphics.g2d.GlyphLayout layout = Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
		layout.setText(this.countLabel.style.font, this.countLabel.text);
		if (layout.width >= this.maxCountWidth) {
			this.countLabel.setFontScale(this.maxCountWidth / layout.width);
		} else {
			this.countLabel.setFontScale(0.6f);
		}

		Pools.free(layout);
	}

	/**
	 * showLeftButton only matters when the hint is first created. A later call with the other side
	 * leaves the bulb where it is.
	 */
	public void showHint(boolean showLeftButton) {
		if (this.countLabel != null) {
			this.countLabel.visible = false;
		}

		if (this.counterGroup != null) {
			this.counterGroup.visible = false;
		}

		if (this.hintImage == null) {
			this.hintImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.singleHintBulb);
			// On the left it sits 10% of its own width outside the edge. On the right it is flush with
			// this group's far edge.
			this.hintImage.setX(showLeftButton ? -this.hintImage.width * 0.1F : this.width - this.hintImage.width);
			this.hintImage.setY(-this.height * 0.05F);
			this.addActor(this.hintImage);
		}
	}

	/**
	 * Only the count label comes back here, and counterGroup stays hidden until setCount shows it
	 * again.
	 */
	public void hideHint() {
		if (this.hintImage != null) {
			this.hintImage.remove();
			this.hintImage = null;
		}

		if (this.countLabel != null) {
			this.countLabel.visible = true;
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
			// A visible count fades out over 0.2 seconds, then is hidden, reset to 0 and refitted.
			// Its alpha stays at 0 for the next fade-in.
			if (this.countLabel != null && this.countLabel.visible) {
				final com.badlogic.gdx.scenes.scene2d.actions.RunnableAction afterFadeOut = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
				afterFadeOut.runnable = new Runnable() {
					@Override
					public void run() {
						SpinWheelGroup.this.countLabel.visible = false;
						SpinWheelGroup.this.countLabel.setText(0);
						SpinWheelGroup.this.fitCountLabel();
					}
				};
				this.countLabel.addAction(new SequenceAction(ActorFactory.fadeOut(0.2f), afterFadeOut));
			}

			// Built lazily, once. cost is read only here, so later changes to it are not
			// reflected.
			if (this.counterGroup == null) {
				this.counterGroup = new com.badlogic.gdx.scenes.scene2d.Group();
				this.counterGroup.visible = false;
				com.badlogic.gdx.scenes.scene2d.Actor frame = new com.badlogic.gdx.scenes.scene2d.ui.Image(this.frameRegion);
				this.counterGroup.addActor(frame);
				this.counterGroup.setSize(frame.width, frame.height);
				// The cost text may be at most half the frame's packed height tall.
				float maxHeight = frameRegion.packedHeight * 0.5f;
				Label.LabelStyle labelStyle = new Label.LabelStyle(font, ThemeColors.bonusColor);
				Label counterLabel = new Label("1", labelStyle);
				counterLabel.setAlignment(1, 1);
				counterLabel.setX(this.counterGroup.width * 0.56f);
				this.counterGroup.addActor(counterLabel);
				// The counter is centred on the button and hangs half its own height below the
				// button's bottom edge.
				b.a.b.a.LayoutHelper.alignX(this.width, this.counterGroup.width, 0.5f, this.counterGroup);
				this.counterGroup.setY(-this.counterGroup.height * 0.5f);
				this.addActor(this.counterGroup);
				counterLabel.setText(this.cost);
				com.badlogic.gdx.graphics.g2d.GlyphLayout layout = Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
				layout.setText(counterLabel.style.font, counterLabel.text);
				// Shorter text keeps the default scale of 1, while a limit of 30 and a layout 40
				// high gives 0.75.
				if (layout.height >= maxHeight) {
					counterLabel.setFontScale(maxHeight / layout.height);
				}

				// The offset is -height·(1 − fontScaleY). For example, height 40 and fontScaleY 0.5 give −20.
				float offset = -layout.height;
				offset *= 1.0F - counterLabel.fontScaleY;
				counterLabel.setY(this.counterGroup.height * 0.1f + offset);
				Pools.free(layout);
			}

			this.counterGroup.visible = true;
			this.counterGroup.addAction(ActorFactory.fadeIn(0.2f));
		} else {
			final com.badlogic.gdx.scenes.scene2d.actions.RunnableAction afterFadeIn;
			// The count label is created hidden at alpha 0, 65% across the button and 5% of its
			// height below it, so the first non-zero count takes the fade-in path.
			if (this.countLabel == null) {
				Label.LabelStyle countStyle = new Label.LabelStyle(font, ThemeColors.bonusTextColor);
				Sprite outlineRegion = new Sprite(AssetRegistry.find("label_back_region"));
				outlineRegion.setColor(ThemeColors.ghostColor);
				countStyle.background = new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(outlineRegion);
				this.countLabel = new Label("3", countStyle);
				this.countLabel.setFontScale(0.6f);
				this.countLabel.setAlignment(1, 1);
				this.countLabel.setX(this.width * 0.65f);
				this.countLabel.setY(-this.height * 0.05f);
				this.countLabel.color.a = 0.0f;
				this.countLabel.visible = false;
				this.addActor(this.countLabel);
			}

			// Already visible: the text is updated in place with no animation. fitCountLabel must
			// follow setText, since it measures the current text.
			if (this.countLabel.visible) {
				this.countLabel.setText(count);
				this.fitCountLabel();
			} else {
				// A hidden label is shown with the new text and faded in, and counterGroup is
				// hidden only when that fade ends.
				afterFadeIn = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
				afterFadeIn.runnable = new Runnable() {
					@Override
					public void run() {
						if (SpinWheelGroup.this.counterGroup != null) {
							SpinWheelGroup.this.counterGroup.visible = false;
						}

					}
				};
				this.countLabel.visible = true;
				this.countLabel.setText(count);
				this.fitCountLabel();
				this.countLabel.addAction(new SequenceAction(ActorFactory.fadeIn(0.2f), afterFadeIn));
			}

			// If the label was already visible, no hide follows, so counterGroup fades to alpha 0
			// but keeps visible set to true.
			if (this.counterGroup != null && this.counterGroup.visible) {
				this.counterGroup.addAction(ActorFactory.fadeOut(0.2f));
			}

		}
	}

	/**
	 * Builds from a complete style and takes frameRegion from the caller instead of the registry.
	 */
	public SpinWheelGroup(com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle style, com.badlogic.gdx.graphics.g2d.BitmapFont font, com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion frameRegion) {
		super(style);
		this.frameRegion = frameRegion;
		this.font = font;
		maxCountWidth = AssetRegistry.find("label_back_region").packedWidth * 0.3f;
	}

	public com.badlogic.gdx.scenes.scene2d.ui.Image frameImage;
	public Label countLabel;
	public com.badlogic.gdx.graphics.g2d.BitmapFont font;
	public com.badlogic.gdx.scenes.scene2d.ui.Image hintImage;
	public float maxCountWidth;
	public com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion frameRegion;
	public com.badlogic.gdx.scenes.scene2d.Group counterGroup;
	public int cost;
	public RotateByAction firstAction;
	public RotateByAction secondAction;
	public RotateByAction thirdAction;
	public RotateToAction spinAction;
	public com.badlogic.gdx.scenes.scene2d.actions.DelayAction clickAction;
}
