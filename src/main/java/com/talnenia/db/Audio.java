/*
 * Loads sound effects from asset files into one SoundPool and tracks which load ids have finished
 * loading. newSound starts the pool's asynchronous load and wraps the returned id in an
 * AndroidSound. The pool then reports back through onLoadComplete, which adds the id to loaded.
 * isLoaded and unload read and change that set, and every access to it holds the set's own lock.
 */
package com.talnenia.db;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;

/**
 * Loads sound effects from the assets into one SoundPool, which getSoundPool() returns. Each
 * Sound's getSoundId() is its load id in that pool.
 */
public class Audio implements OnLoadCompleteListener {
    private static final int MAX_STREAMS = 20;

    private final AssetManager assets;
    private final SoundPool soundPool;
    private final Set<Integer> loaded = new HashSet<Integer>();

    public Audio(Activity activity) {
        // Sends the hardware volume keys to the music stream, the same stream the pool plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // At most 20 sounds play at once; the last argument, sample-rate quality, is left at 0.
        this.soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        this.soundPool.setOnLoadCompleteListener(this);
    }

    public Sound newSound(String fileName) {
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            // load returns at once, so the sound only becomes ready once onLoadComplete has seen
            // its id; the try closes the descriptor afterwards.
            return new AndroidSound(this, soundPool.load(descriptor, 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }

    public SoundPool getSoundPool() {
        return soundPool;
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // Status 0 is success; a failed load never enters the set, so isReady on that sound stays
        // false.
        if (status == 0) {
            synchronized (loaded) {
                loaded.add(sampleId);
            }
        }
    }

    boolean isLoaded(int soundId) {
        synchronized (loaded) {
            return loaded.contains(soundId);
        }
    }

    void unload(int soundId) {
        synchronized (loaded) {
            // The id leaves the set before the pool unloads it, so isReady turns false first.
            loaded.remove(soundId);
        }
        soundPool.unload(soundId);
    }
}
