/*
 * Sound handle with pan, volume, priority and rate control, plus release and readiness checks.
 */
package com.talnenia.db;

public interface Sound {

    public void play(float pan);

    public void play(float volume, int priority, float pan);

    public void stop();

    public void setRate(float rate);

    public void dispose();
    public int getSoundId();
    public boolean isReady();
}
