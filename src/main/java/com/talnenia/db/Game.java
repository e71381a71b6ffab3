package com.talnenia.db;

/**
 * What a Screen can reach of the running game. GLGame is the only implementation.
 */
public interface Game {
    public Input getInput();

    public Audio getAudio();

    public void setScreen(Screen screen);

    public Screen getStartScreen();
}
