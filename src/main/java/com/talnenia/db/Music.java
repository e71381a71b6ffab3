package com.talnenia.db;

/**
 * A Music interface for playing a piece of music.
 */
public interface Music
 {

    /** Plays the Music. */

    public void play();


    /** Stops playing the Music. */

    public void stop();


    /** Pauses playing the Music. */

    public void pause();


    /** Whether the Music is looping. */

    public boolean isLooping();


    /** Sets whether the Music is looping. */

    public void setLooping(boolean isLooping);


    /** Sets the volume of the Music. */

    public void setVolume(float volume);


    /** Returns true if the Music is playing. */

    public boolean isPlaying();


    /** Returns true if the Music is stopped. */

    public boolean isStopped();


    /** Frees all resources associated with this Music. */

    public void dispose();

}
