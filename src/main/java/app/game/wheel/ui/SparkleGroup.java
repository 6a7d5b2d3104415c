package app.game.wheel.ui;

import app.locale.AssetRegistry;
import app.game.effects.Particle;
import b.b.a.o.a.l;
import b.b.a.q.k;
import b.b.a.q.q.n;
import a.d.a.ActorFactory;

public class SparkleGroup extends b.b.a.u.a.e_2 {
	public SparkleGroup() {
		this.sparkles = new b.b.a.v.a_2<>();
		this.maxSparkles = 50;
		this.starRegion = AssetRegistry.starRegion;
		this.sparkRegion = AssetRegistry.sparkRegion;
		this.b0(this.starRegion.n, this.starRegion.o);
		this.X(1);
	}

	/**
	 * Draws starRegion by writing one quad straight into the batch's vertex array, then draws and
	 * animates the sparkles.
	 */
	@Override
	public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
		super.G(batch, parentAlpha);
		this.elapsedTime += ((l) ActorFactory.graphics).b();
		b.b.a.q.a_2 tintColor = this.A;
		float red = tintColor.a;
		float green = tintColor.b_4;
		float blue = tintColor.c;
		// Group alpha is multiplied by parentAlpha, so 0.8 under a parent at 0.5 draws at 0.4.
		float alpha = tintColor.d * parentAlpha;
		b.b.a.q.q.l spriteBatch = (b.b.a.q.q.l) batch;
		spriteBatch.o(red, green, blue, alpha);
		n region = this.starRegion;
		float originX = this.v;
		float originY = this.w;
		float width = this.t;
		float height = this.u;
		float scaleX = this.x_2;
		float scaleY = this.y_2;
		// the base region is drawn a quarter turn ahead of the group's rotation
		float rotation = this.z + 90.0f;
		float x = this.r_2 + originX;
		float y = this.s + originY;
		float fx = -originX;
		float fy = -originY;
		float fx2 = width - originX;
		float fy2 = height - originY;
		// Scaling is skipped at 1.0, the common case.
		if (scaleX != 1.0f || scaleY != 1.0f) {
			fx *= scaleX;
			fy *= scaleY;
			fx2 *= scaleX;
			fy2 *= scaleY;
		}

		if (!spriteBatch.m) {
			throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
		} else {
			float[] vertices = spriteBatch.j;
			k texture = region.i;
			// A different texture or a full vertex array is dealt with before writing, because the
			// 20 floats below start at index k.
			if (texture != spriteBatch.l) {
				spriteBatch.s(texture);
			} else if (spriteBatch.k == vertices.length) {
				spriteBatch.i();
			}

			float x1;
			float y1;
			float x2;
			float y2;
			float x3;
			float y3;
			float x4;
			float y4;
			// At 90° cos is 0 and sin is 1, so corner 1 becomes (−fy, fx).
			if (rotation != 0.0f) {
				float cos = b.b.a.s.e_2.d(rotation);
				float sin = b.b.a.s.e_2.l(rotation);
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
				// The fourth corner completes the parallelogram from the other three.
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

			x1 += x;
			y1 += y;
			x2 += x;
			y2 += y;
			x3 += x;
			y3 += y;
			x4 += x;
			y4 += y;
			float u = region.j;
			float v = region.k;
			float u2 = region.l;
			float v2 = region.m;
			float color = spriteBatch.y;
			int idx = spriteBatch.k;
			// Each vertex takes five floats in order: x, y, packed color, u, v. Four vertices make
			// 20, which is how far k advances.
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
			spriteBatch.k = idx + 20;
			// Once elapsedTime passes 0.2 s, one particle is added per draw until there are 50.
			// elapsedTime is never reset here.
			if (this.elapsedTime > 0.2f && this.sparkles.j < this.maxSparkles) {
				Particle sparkle = new Particle(this.sparkRegion);
				this.sparkles.a(sparkle);
			}

			for (int i = 0; i < this.sparkles.j; ++i) {
				Particle spark = this.sparkles.get(i);
				b.b.a.q.a_2 sparkColor = spark.f();
				float sparkGreen = sparkColor.b_4;
				// The sparkle keeps its colour. Alpha is 80% of the group's.
				spark.m(sparkColor.a, sparkGreen, sparkColor.c, tintColor.d * 0.8f);
				float groupWidth = this.t;
				float centerX = groupWidth * 0.5f - spark.t * 0.5f;
				float centerY = this.u * 0.5f - spark.u * 0.5f;
				float xRand = b.b.a.s.e_2.g(-groupWidth * 0.1f, groupWidth * 0.1f) + centerX;
				float groupHeight = this.u;
				float yRand = b.b.a.s.e_2.g(-groupHeight * 0.1f, groupHeight * 0.1f) + centerY;
				// 0.017453292 is π/180, which converts the degrees in z to radians.
				float sparkleX = this.r_2 - b.b.a.s.e_2.c(this.z * 0.017453292f) * this.t * 0.5f + xRand;
				float sparkleY = this.s - b.b.a.s.e_2.k(this.z * 0.017453292f) * this.u * 0.5f + yRand;
				// a sparkle is only repositioned when it restarts at full alpha
				if (spark.y == 1.0f) {
					spark.p(sparkleX, sparkleY);
				}

				spark.d(spriteBatch);
				// y drops by 0.033 per draw and wraps to 1.0 at zero, a cycle of about 31 draws.
				spark.r(spark.y - 0.033f);
				if (spark.y <= 0.0f) {
					spark.r(1.0f);
				}
			}

			// Alpha is restored to 1, not to the group's alpha.
			spriteBatch.o(red, green, blue, 1.0f);
		}
	}

	public b.b.a.v.a_2<Particle> sparkles;
	public int maxSparkles;
	public float elapsedTime;
	public n starRegion;
	public n sparkRegion;
}
