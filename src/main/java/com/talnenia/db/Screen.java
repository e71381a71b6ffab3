/*
 * Base class for game screens: keeps the constructor's Game for subclasses and declares frame
 * update and drawing, pause, resume, dispose, vehicle and store texture loading.
 */
package com.talnenia.db;

public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
    public abstract void vehicleLoad(int slot);
    public abstract void LoadStoreTextures(int storeNum, int pointValue);
}
