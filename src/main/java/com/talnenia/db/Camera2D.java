/*
 * Sets the GL viewport to the whole view and loads an orthographic projection over frustumWidth *
 * zoom by frustumHeight * zoom world units around position. It then leaves an identity modelview
 * matrix for sprite drawing.
 */
package com.talnenia.db;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows frustumWidth * zoom by frustumHeight * zoom world units centred on position, y up,
 * stretched over the whole view.
 */
public class Camera2D {
    public final Vector2 position;
    public float zoom;
    public final float frustumWidth;
    public final float frustumHeight;
    private final GLGraphics glGraphics;

    public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
        this.glGraphics = glGraphics;
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
        this.position = new Vector2(0, 0);
        this.zoom = 1.0f;
    }

    public void setViewportAndMatrices() {
        GL10 gl = glGraphics.getGL();
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // For example, a 480 by 320 frustum at zoom 2 centred on (240, 160) shows x from -240 to
        // 720 and y from -160 to 480.
        float halfWidth = frustumWidth * zoom / 2;
        float halfHeight = frustumHeight * zoom / 2;
        gl.glOrthof(position.x - halfWidth, position.x + halfWidth,
                position.y - halfHeight, position.y + halfHeight, 1, -1);
        // Changing position or zoom has no effect until this method runs again.
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }
}
