/*
 * A mutable 2D float vector; set and add change it in place and return it for chaining.
 */
package com.talnenia.db;

public class Vector2 {
    /**
     * Multiplying degrees by this gives radians; TO_DEGREES undoes it.
     */
    public static final float TO_RADIANS = (1 / 180.0f) * (float) Math.PI;
    public static final float TO_DEGREES = (1 / (float) Math.PI) * 180;

    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 add(float x, float y) {
        this.x += x;
        this.y += y;
        return this;
    }
}
