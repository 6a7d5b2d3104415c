/*
 * Draws a star image and a trail of shrinking sparkle particles for a group, on top of its
 * children. draw lets Group draw the children first, then writes the star quad straight into the
 * SpriteBatch vertex array using the group's position, origin, scale, tint and rotation. After 0.2
 * seconds have built up, one sparkle is added per draw until there are maxSparkles. Each sparkle
 * sits behind the group's centre, half its size back along the rotation direction, with random
 * jitter. The batch must be a SpriteBatch that has begun, and the graphics object must be the
 * Android backend, or the casts fail.
 */
package app.game.wheel.ui;

import app.locale.AssetRegistry;
import app.game.effects.Particle;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import a.d.a.ActorFactory;

public class SparkleGroup extends com.badlogic.gdx.scenes.scene2d.Group {
	public SparkleGroup() {
		this.sparkles = new com.badlogic.gdx.utils.Array<>();
		this.maxSparkles = 50;
		this.starRegion = AssetRegistry.starRegion;
		this.sparkRegion = AssetRegistry.sparkRegion;
		// The group takes the star region's pixel size, and origin 1 is Align.center, so rotation
		// and scale pivot on the middle.
		this.setSize(this.starRegion.regionWidth, this.starRegion.regionHeight);
		this.setOrigin(1);
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// elapsedTime grows by the frame delta on every draw and is not reset here, so once it
		// passes 0.2 it stays past.
		this.elapsedTime += ((AndroidGraphics) ActorFactory.graphics).getDeltaTime();
		com.badlogic.gdx.graphics.Color tintColor = this.color;
		float red = tintColor.r;
		float green = tintColor.g;
		float blue = tintColor.b;
		float alpha = tintColor.a * parentAlpha;
		com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch = (com.badlogic.gdx.graphics.g2d.SpriteBatch) batch;
		spriteBatch.setColor(red, green, blue, alpha);
		TextureRegion region = this.starRegion;
		float originX = this.originX;
		float originY = this.originY;
		float width = this.width;
		float height = this.height;
		float scaleX = this.scaleX;
		float scaleY = this.scaleY;
		// the base region is drawn a quarter turn ahead of the group's rotation
		float rotation = this.rotation + 90.0f;
		// x and y are the pivot in the parent's space, and fx to fy2 are the corners relative to
		// it. For example, width 64 with originX 32 gives -32 and 32.
		float x = this.x + originX;
		float y = this.y + originY;
		float fx = -originX;
		float fy = -originY;
		float fx2 = width - originX;
		float fy2 = height - originY;
		if (scaleX != 1.0f || scaleY != 1.0f) {
			fx *= scaleX;
			fy *= scaleY;
			fx2 *= scaleX;
			fy2 *= scaleY;
		}

		if (!spriteBatch.drawing) {
			throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
		} else {
			float[] vertices = spriteBatch.vertices;
			Texture texture = region.texture;
			// A different texture or a full vertex array is dealt with before writing, because the
			// 20 floats below start at index idx.
			if (texture != spriteBatch.lastTexture) {
				spriteBatch.switchTexture(texture);
			} else if (spriteBatch.idx == vertices.length) {
				spriteBatch.flush();
			}

			float x1;
			float y1;
			float x2;
			float y2;
			float x3;
			float y3;
			float x4;
			float y4;
			// Because 90 is always added, this branch runs unless the group's rotation is exactly
			// -90. The fourth corner is derived from the other three, since a rotated rectangle
			// keeps opposite sides equal.
			if (rotation != 0.0f) {
				float cos = com.badlogic.gdx.math.MathUtils.cosDeg(rotation);
				float sin = com.badlogic.gdx.math.MathUtils.sinDeg(rotation);
				float cosFx = cos * fx;
				x1 = cosFx - sin * fy;
				float sinFx = fx * sin;
				y1 = fy * cos + sinFx;
				float sinFy2 = sin * fy2;
				x2 = cosFx - sinFy2;
				float cosFy2 = fy2 * cos;
				y2 = sinFx + cosFy2;
				x3 = cos * fx2 - sinFy2;
				y3 = cosFy2 + sin * fx2;
				y4 = y3 - (y2 - y1);
				x4 = x3 - x2 + x1;
			} else {
				x1 = fx;
				y1 = fy;
				x2 = fx;
				y2 = fy2;
				x3 = fx2;
				y3 = fy2;
				x4 = fx2;
				y4 = fy;
			}

			// Corners move from pivot-relative offsets to parent coordinates.
			x1 += x;
			y1 += y;
			x2 += x;
			y2 += y;
			x3 += x;
			y3 += y;
			x4 += x;
			y4 += y;
			float u = region.u;
			float v = region.v;
			float u2 = region.u2;
			float v2 = region.v2;
			float color = spriteBatch.colorPacked;
			int idx = spriteBatch.idx;
			// Each vertex takes five floats in order: x, y, packed color, u, v. Four vertices make
			// 20, which is how far idx advances.
			vertices[idx] = x1;
			vertices[idx + 1] = y1;
			vertices[idx + 2] = color;
			vertices[idx + 3] = u;
			vertices[idx + 4] = v;
			vertices[idx + 5] = x2;
			vertices[idx + 6] = y2;
			vertices[idx + 7] = color;
			vertices[idx + 8] = u2;
			vertices[idx + 9] = v;
			vertices[idx + 10] = x3;
			vertices[idx + 11] = y3;
			vertices[idx + 12] = color;
			vertices[idx + 13] = u2;
			vertices[idx + 14] = v2;
			vertices[idx + 15] = x4;
			vertices[idx + 16] = y4;
			vertices[idx + 17] = color;
			vertices[idx + 18] = u;
			vertices[idx + 19] = v2;
			spriteBatch.idx = idx + 20;
			// Sparkles are only added, never removed, so the list grows by one per draw up to
			// maxSparkles, which the constructor sets to 50.
			if (this.elapsedTime > 0.2f && this.sparkles.size < this.maxSparkles) {
				Particle sparkle = new Particle(this.sparkRegion);
				this.sparkles.add(sparkle);
			}

			for (int i = 0; i < this.sparkles.size; ++i) {
				Particle spark = this.sparkles.get(i);
				com.badlogic.gdx.graphics.Color sparkColor = spark.getColor();
				float sparkGreen = sparkColor.g;
				// The sparkle keeps its colour. Alpha is 80% of the group's.
				spark.setColor(sparkColor.r, sparkGreen, sparkColor.b, tintColor.a * 0.8f);
				float groupWidth = this.width;
				// centerX and centerY put a sparkle's middle on the group's middle. The jitter is
				// up to 10% of the group's size either way, so width 100 gives plus or minus 10.
				float centerX = groupWidth * 0.5f - spark.width * 0.5f;
				float centerY = this.height * 0.5f - spark.height * 0.5f;
				float xRand = com.badlogic.gdx.math.MathUtils.random(-groupWidth * 0.1f, groupWidth * 0.1f) + centerX;
				float groupHeight = this.height;
				float yRand = com.badlogic.gdx.math.MathUtils.random(-groupHeight * 0.1f, groupHeight * 0.1f) + centerY;
				// 0.017453292 is π/180, which converts the degrees in rotation to radians.
				float sparkleX = this.x - com.badlogic.gdx.math.MathUtils.cos(this.rotation * 0.017453292f) * this.width * 0.5f + xRand;
				float sparkleY = this.y - com.badlogic.gdx.math.MathUtils.sin(this.rotation * 0.017453292f) * this.height * 0.5f + yRand;
				// a sparkle is only repositioned when it restarts at full alpha
				if (spark.scaleX == 1.0f) {
					spark.setPosition(sparkleX, sparkleY);
				}

				spark.draw(spriteBatch);
				// scaleX drops by 0.033 per draw and wraps to 1.0 at zero, a cycle of about 31 draws.
				spark.setScale(spark.scaleX - 0.033f);
				if (spark.scaleX <= 0.0f) {
					spark.setScale(1.0f);
				}
			}

			// Alpha goes back to 1 with the group's tint kept, so later batch draws are not faded
			// by this group's alpha.
			spriteBatch.setColor(red, green, blue, 1.0f);
		}
	}

	public com.badlogic.gdx.utils.Array<Particle> sparkles;
	public int maxSparkles;
	public float elapsedTime;
	public TextureRegion starRegion;
	public TextureRegion sparkRegion;
}
