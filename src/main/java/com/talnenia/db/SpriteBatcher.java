/*
 * Batches textured quads so a run of sprites costs one GL draw. Each drawSprite call writes four
 * vertices of x, y, u, v into a float array. flush copies the filled part into a direct buffer and
 * draws it as indexed triangles through an index buffer that is built once. A non-null texture
 * marks an open batch, and numSprites and bufferIndex count how much of the arrays is in use. The
 * batch tint is set with glColor4f for the draw and reset to white afterwards.
 */
package com.talnenia.db;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects sprites of one texture between beginBatch and endBatch and draws them in one call.
 * A sprite is centred on (x, y); a negative width or height mirrors it. The tint of a batch
 * applies to all its sprites. A beginBatch while a batch is open draws the open one first, an
 * endBatch with no open batch does nothing, and drawSprite with no open batch is dropped. A
 * batch with more than maxSprites sprites is drawn in parts.
 */
public class SpriteBatcher {
    /**
     * One stride of 4 floats, or 16 bytes, serves both the position and the texture-coordinate
     * pointer.
     */
    private static final int VERTEX_SIZE = 4; // x, y, u, v
    private static final int VERTEX_BYTES = VERTEX_SIZE * 4;

    private final GLGraphics glGraphics;
    private final int maxSprites;
    private final float[] verticesBuffer;
    private final FloatBuffer vertices;
    private final ShortBuffer indices;
    private int bufferIndex;
    private int numSprites;
    private Texture texture;
    private float red = 1, green = 1, blue = 1, alpha = 1;

    public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
        this.glGraphics = glGraphics;
        // The cap of 16383 sprites gives 65532 vertices, so the largest index, 65531, fits an
        // unsigned 16-bit index. The (short) casts wrap above 32767, but GL reads the indices as
        // unsigned. The floor of 1 keeps the arrays non-empty.
        this.maxSprites = Math.max(1, Math.min(maxSprites, 16383));
        this.verticesBuffer = new float[this.maxSprites * 4 * VERTEX_SIZE];

        // A direct buffer in native byte order is used because GL reads it outside the Java heap;
        // each float takes 4 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(verticesBuffer.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        vertices = buffer.asFloatBuffer();

        short[] indexArray = new short[this.maxSprites * 6];
        // Each sprite's quad j to j+3 becomes the triangles (j, j+1, j+2) and (j+2, j+3, j);
        // sprite 1, for example, uses 4, 5, 6, 6, 7, 4.
        for (int i = 0, j = 0; i < indexArray.length; i += 6, j += 4) {
            indexArray[i] = (short) j;
            indexArray[i + 1] = (short) (j + 1);
            indexArray[i + 2] = (short) (j + 2);
            indexArray[i + 3] = (short) (j + 2);
            indexArray[i + 4] = (short) (j + 3);
            indexArray[i + 5] = (short) j;
        }
        buffer = ByteBuffer.allocateDirect(indexArray.length * 2);
        buffer.order(ByteOrder.nativeOrder());
        indices = buffer.asShortBuffer();
        indices.put(indexArray);
        indices.flip();
    }

    public void beginBatch(Texture texture) {
        beginBatch(texture, 1, 1, 1, 1);
    }

    public void beginBatch(Texture texture, float r, float g, float b, float a) {
        // The open batch is drawn with its own texture and tint before they are replaced.
        if (this.texture != null) {
            flush();
        }
        this.texture = texture;
        this.red = clamp(r);
        this.green = clamp(g);
        this.blue = clamp(b);
        this.alpha = clamp(a);
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        if (texture == null) {
            return;
        }
        flush();
        texture = null;
    }

    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        if (!startSprite(region)) {
            return;
        }
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        // A negative width makes x1 greater than x2, which mirrors the texture horizontally.
        float x1 = x - halfWidth;
        float y1 = y - halfHeight;
        float x2 = x + halfWidth;
        float y2 = y + halfHeight;

        // u1, v2 goes to the bottom-left corner and u1, v1 to the top-left, so the region's v1
        // edge appears at the top in this y-up space.
        putVertex(x1, y1, region.u1, region.v2);
        putVertex(x2, y1, region.u2, region.v2);
        putVertex(x2, y2, region.u2, region.v1);
        putVertex(x1, y2, region.u1, region.v1);
        numSprites++;
    }

    /**
     * angle is in degrees, counter-clockwise about the sprite centre.
     */
    public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
        if (!startSprite(region)) {
            return;
        }
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        float rad = angle * Vector2.TO_RADIANS;
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);

        // Each corner (±halfWidth, ±halfHeight) is rotated by the angle and then moved to (x, y).
        // At 90 degrees, cos is 0 and sin is 1, so the first corner lands at (x + halfHeight, y -
        // halfWidth).
        float x1 = -halfWidth * cos + halfHeight * sin + x;
        float y1 = -halfWidth * sin - halfHeight * cos + y;
        float x2 = halfWidth * cos + halfHeight * sin + x;
        float y2 = halfWidth * sin - halfHeight * cos + y;
        float x3 = halfWidth * cos - halfHeight * sin + x;
        float y3 = halfWidth * sin + halfHeight * cos + y;
        float x4 = -halfWidth * cos - halfHeight * sin + x;
        float y4 = -halfWidth * sin + halfHeight * cos + y;

        putVertex(x1, y1, region.u1, region.v2);
        putVertex(x2, y2, region.u2, region.v2);
        putVertex(x3, y3, region.u2, region.v1);
        putVertex(x4, y4, region.u1, region.v1);
        numSprites++;
    }

    /**
     * The form the game calls with its screen and zeros in the other slots; it draws like
     * drawSprite(x, y, width, height, angle, region) and ignores the rest.
     */
    public void drawSprite(Object caller, float unused1, float unused2, float x, float y,
            float width, float height, float angle, float unused3, float unused4, TextureRegion region) {
        drawSprite(x, y, width, height, angle, region);
    }

    private boolean startSprite(TextureRegion region) {
        if (texture == null || region == null) {
            return false;
        }
        // A full array is drawn mid-batch, keeping its texture and tint, so the batch carries on
        // with the new sprite.
        if (numSprites == maxSprites) {
            flush();
        }
        return true;
    }

    private void putVertex(float x, float y, float u, float v) {
        verticesBuffer[bufferIndex++] = x;
        verticesBuffer[bufferIndex++] = y;
        verticesBuffer[bufferIndex++] = u;
        verticesBuffer[bufferIndex++] = v;
    }

    private void flush() {
        if (numSprites > 0 && texture != null) {
            GL10 gl = glGraphics.getGL();
            texture.bind();
            gl.glColor4f(red, green, blue, alpha);

            vertices.clear();
            // Only the bufferIndex floats written in this batch are copied, not the whole array.
            vertices.put(verticesBuffer, 0, bufferIndex);
            vertices.flip();

            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            vertices.position(0);
            gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_BYTES, vertices);
            // Moving to position 2 makes the texture-coordinate pointer start at the first
            // vertex's u.
            vertices.position(2);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_BYTES, vertices);
            indices.position(0);
            // Each sprite takes six indices, so only the front of the shared index buffer is used.
            gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

            // The colour goes back to white so later GL drawing is not tinted.
            gl.glColor4f(1, 1, 1, 1);
        }
        // The counters are reset even when nothing was drawn, so the next sprite starts at the
        // front of the array.
        numSprites = 0;
        bufferIndex = 0;
    }

    private static float clamp(float value) {
        // Keeps each tint channel in 0 to 1; for example, 1.4 becomes 1 and -0.2 becomes 0.
        return value < 0 ? 0 : (value > 1 ? 1 : value);
    }
}
