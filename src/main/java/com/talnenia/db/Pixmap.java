/*
 * Image handle exposing width, height, pixel format and release.
 */
package com.talnenia.db;

public interface Pixmap {

    public int getWidth();

    public int getHeight();

    public Graphics.PixmapFormat getFormat();

    public void dispose();
}
