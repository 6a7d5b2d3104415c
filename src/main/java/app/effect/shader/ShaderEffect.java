package app.effect.shader;

import android.opengl.GLES20;

import a.d.a.b_2;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.math.Matrix4;

import java.util.HashMap;
import java.util.Map;

public class ShaderEffect extends Group implements com.badlogic.gdx.utils.Disposable {
    public ShaderProgram shader;
    public Mesh mesh;
    /**
     * The vertices that will be sent to the shader.
     */
    public float[] vertices;
    /**
     * The number of floats written to {@link #vertices}; the quad is drawn once it is full.
     */
    public int vertexCount = 0;
    public final Matrix4 projection = new Matrix4();
    public final Matrix4 combined = new Matrix4();
    public final Matrix4 projTrans = new Matrix4();
    /**
     * {@code true} if {@link #projTrans} must be rebuilt from {@link #projection}.
     */
    public boolean dirty = false;

    public float time;
    public boolean paused;
    public Map<String, Float> uniformFloats;
    public Map<String, Vector2> uniformVectors;

    public ShaderEffect(ShaderProgram shader) {
        if (!shader.isCompiled) {
            System.err.println(shader.getLog());
        }

        this.shader = shader;

        // One quad: 4 vertices of 2 floats each.
        vertices = new float[8];

        // only a 2D position per vertex
        mesh = new Mesh(true, 4, 0, new VertexAttribute(1, 2, "a_position", 0));

        final AndroidGraphics app = (AndroidGraphics) b_2.graphics;

        projection.setToOrtho2D(0, 0, app.width, app.height);
        dirty = true;
    }

    public void applyUniforms() {
        // projTrans is rebuilt only after the projection changes, then reused until dirty is set
        // again.
        if (dirty) {
            projTrans.set(projection);
            Matrix4.mul(projTrans.val, combined.val);
            dirty = false;
        }

        ShaderProgram shader = this.shader;

        shader.setUniformMatrix("u_projTrans", this.projTrans);
        shader.setUniformf("u_resolution", width, height);

        // time grows on each call unless paused.
        if (!paused) time += ((AndroidGraphics) b_2.graphics).getDeltaTime();
        // Once past 30, time restarts at 0, so u_time always stays within a small range.
        if (time > 30) time = 0;

        shader.setUniformf("u_time", time);

        // A null map means no extra uniforms were set; stored entries are re-sent on every call.
        if (uniformFloats != null) {
            for (String name : uniformFloats.keySet()) {
                shader.setUniformf(name, uniformFloats.get(name));
            }
        }

        if (uniformVectors != null) {
            for (String name : uniformVectors.keySet()) {
                Vector2 vec = uniformVectors.get(name);
                shader.setUniformf(name, vec.x, vec.y);
            }
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (visible) {
            com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch = (com.badlogic.gdx.graphics.g2d.SpriteBatch) batch;

            ShaderProgram shader = spriteBatch.customShader;

            if (shader == null) shader = spriteBatch.shader;

            float x = this.x, y = this.y,
                    width = this.width, height = this.height;

            // The buffer is full only after the previous call wrote a quad, so each call draws the
            // quad queued before it. Drawing happens only on Android or Desktop.
            if (vertexCount == vertices.length
                    && (b_2.app.getType() == com.badlogic.gdx.Application.ApplicationType.Android || b_2.app.getType() == com.badlogic.gdx.Application.ApplicationType.Desktop)
                    && 0 != vertexCount) {
                Mesh mesh = this.mesh;

                float[] vertices = this.vertices;
                mesh.vertices.setVertices(vertices, 0, vertices.length);

                // disables writing to the depth buffer while the quad is drawn
                GLES20.glDepthMask(false);

                // Two floats per vertex, so 8 floats give 4 vertices.
                int shaderVertexCount = vertexCount / 2;

                this.shader.bind();
                this.applyUniforms();

                // rendering state
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                mesh.render(this.shader, GLES20.GL_TRIANGLE_FAN, 0, shaderVertexCount, mesh.autoBind);

                // re-enables writing to the depth buffer
                GLES20.glDepthMask(true);

                // The next quad is written from index 0.
                vertexCount = 0;
            }
            // Elsewhere the queued quad is dropped undrawn, so the buffer still has room.
            if (vertexCount == vertices.length) vertexCount = 0;
            int index = vertexCount;

            float[] vertices = this.vertices;

            // Corners go in the order (x, y), (x2, y), (x2, y2), (x, y2), filling all 8 floats.
            float x2 = x + width;
            float y2 = y + height;

            vertices[index++] = x;
            vertices[index++] = y;

            vertices[index++] = x2;
            vertices[index++] = y;

            vertices[index++] = x2;
            vertices[index++] = y2;

            vertices[index++] = x;
            vertices[index++] = y2;

            vertexCount = index;

            // play nice and set the shader back before quitting.
            if (spriteBatch.drawing) {
                spriteBatch.flush();
            }

            // This is the shader read on entry, or spriteBatch.shader when that was null.
            spriteBatch.customShader = shader;

            if (spriteBatch.drawing) {
                (shader == null ? spriteBatch.shader : shader).bind();
                spriteBatch.setupMatrices();
            }
        }
    }

    @Override
    public void dispose() {
        // Clearing visible stops draw from queuing or drawing. Errors from releasing the mesh are printed
        // and not rethrown.
        visible = false;

        try {
            mesh.dispose();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setActive(boolean active) {
        setPaused(!active);
    }

    public void setPaused(boolean paused) {
        // time restarts at 0 both when pausing and when resuming.
        time = 0;
        this.paused = paused;
    }

    public void setUniformValue(String name, float value) {
        if (uniformFloats == null) uniformFloats = new HashMap<>();
        uniformFloats.put(name, value);
    }

    /**
     * The map keeps the given object itself, so later changes to it reach the shader.
     */
    public void setUniformVector(String name, Vector2 value) {
        if (uniformVectors == null) uniformVectors = new HashMap<>();
        uniformVectors.put(name, value);
    }
}
