package com.talnenia.db;

/**
 * One sound loaded into the Audio's SoundPool. pan runs from -1 (left only) through 0 (both
 * sides at full) to 1 (right only). stop and setRate act on the stream last started.
 */
public class AndroidSound implements Sound {
    private final Audio audio;
    private final int soundId;
    private int streamId;

    AndroidSound(Audio audio, int soundId) {
        this.audio = audio;
        this.soundId = soundId;
    }

    @Override
    public void play(float pan) {
        play(1, 0, pan);
    }

    @Override
    public void play(float volume, int priority, float pan) {
        float left = pan > 0 ? volume * (1 - pan) : volume;
        float right = pan < 0 ? volume * (1 + pan) : volume;
        streamId = audio.getSoundPool().play(soundId, clamp(left), clamp(right), priority, 0, 1);
    }

    @Override
    public void stop() {
        audio.getSoundPool().stop(streamId);
    }

    @Override
    public void setRate(float rate) {
        audio.getSoundPool().setRate(streamId, rate);
    }

    @Override
    public void dispose() {
        audio.unload(soundId);
    }

    @Override
    public int getSoundId() {
        return soundId;
    }

    @Override
    public boolean isReady() {
        return audio.isLoaded(soundId);
    }

    private static float clamp(float value) {
        return value < 0 ? 0 : (value > 1 ? 1 : value);
    }
}
