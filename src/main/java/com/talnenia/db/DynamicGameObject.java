package com.talnenia.db;

/**
 * A moving thing (spray, smoke, sparks, boat pieces). Callers use only the public fields.
 * bounds has its lower left corner at the start position minus half the size.
 */
public class DynamicGameObject {
    public final Vector2 position;
    public final Vector2 velocity;
    public final Rectangle bounds;

    public float w, h;
    public float a, arate;
    public float angle, angleNudge;
    public float speed;
    public float yFinish;

    public boolean draw, done, moving, playedSplash, yFinished, hitWater, smoking;

    public DynamicGameObject(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        this.velocity = new Vector2();
        this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
        this.w = width;
        this.h = height;
    }
}
