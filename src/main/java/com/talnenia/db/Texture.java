/*
 * Decodes a PNG from the assets and uploads it as one GL texture with linear filtering. It keeps
 * the GL id for bind and dispose. The constructor loads at once on the GL10 currently held by
 * GLGraphics, so that GL must already be set. The bitmap is recycled after upload, so reload
 * decodes the file again instead of reusing pixels.
 */
package com.talnenia.db;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

/**
 * A PNG from the assets, uploaded at once on the GL10 of the game's GLGraphics, so it must be
 * made on the GL thread. width and height are the image's pixel size.
 */
public class Texture {
    private final GLGraphics glGraphics;
    private final AssetManager assets;
    private final String fileName;
    private int textureId;
    private int width;
    private int height;

    public Texture(GLGame game, String fileName, AssetManager am) {
        this.glGraphics = game.getGLGraphics();
        // A null AssetManager falls back to the activity's own assets.
        this.assets = am != null ? am : game.getAssets();
        this.fileName = fileName;
        load();
    }

    private void load() {
        GL10 gl = glGraphics.getGL();
        Bitmap bitmap;
        InputStream in = null;
        try {
            in = assets.open(fileName);
            // decodeStream returns null instead of throwing when the data is not a decodable
            // image, which is why bitmap is checked below.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
        } finally {
            if (in != null) {
                try {
                    // A failed close is ignored, since the image was already read or the load has
                    // already failed.
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        if (bitmap == null) {
            throw new RuntimeException("Couldn't decode texture '" + fileName + "'");
        }

        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        // glGenTextures fills ids with a fresh name; reload stores a new one here each time.
        textureId = ids[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // No texture is left bound after upload, so bind() must run before drawing with this
        // texture.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        // The size is read before recycle, because a recycled bitmap's pixels are gone.
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        bitmap.recycle();
    }

    /**
     * Uploads the file again under a new id, for after the GL context was lost.
     */
    public void reload() {
        load();
    }

    public void bind() {
        glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void dispose() {
        GL10 gl = glGraphics.getGL();
        // The binding is cleared before the id is deleted.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        int[] ids = { textureId };
        gl.glDeleteTextures(1, ids, 0);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
