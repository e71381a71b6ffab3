package com.talnenia.db;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;

/**
 * The Activity that owns the GL view and runs the current Screen on the GL thread: resume()
 * each time the surface is created, then update(deltaTime) and present(deltaTime) every frame,
 * deltaTime in seconds. Subclasses supply the first screen.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
    /**
     * League names shown as two lines beside the league logo, whatever the language: line 0 in
     * English, line 1 in Spanish. Only lowercase letters, digits and '_' (a space) are drawn.
     */
    public static String[] leaguename0 = { "national_league", "arabian_league" };
    public static String[] leaguename1 = { "liga_nacional", "liga_arabe" };

    public AssetManager am;
    public volatile Screen screen;
    public Audio audio;

    private GLSurfaceView glView;
    private GLGraphics glGraphics;
    private Input input;
    private final Object frameLock = new Object();
    private long lastFrameTime = System.nanoTime();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glView = new GLSurfaceView(this);
        glView.setRenderer(this);
        setContentView(glView);

        glGraphics = new GLGraphics(glView);
        input = new Input(this, glView);
        audio = new Audio(this);
        am = getAssets();
        screen = getStartScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        glView.onResume();
    }

    @Override
    protected void onPause() {
        synchronized (frameLock) {
            if (screen != null) {
                screen.pause();
            }
        }
        glView.onPause();
        if (isFinishing()) {
            synchronized (frameLock) {
                if (screen != null) {
                    screen.dispose();
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        glGraphics.setGL(gl);
        synchronized (frameLock) {
            if (screen != null) {
                screen.resume();
            }
        }
        lastFrameTime = System.nanoTime();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        glGraphics.setGL(gl);
        lastFrameTime = System.nanoTime();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long now = System.nanoTime();
        float deltaTime = (now - lastFrameTime) / 1000000000.0f;
        lastFrameTime = now;
        synchronized (frameLock) {
            if (screen != null) {
                screen.update(deltaTime);
            }
            if (screen != null) {
                screen.present(deltaTime);
            }
        }
    }

    /**
     * Pauses and disposes the current screen, then resumes and updates the new one. Call it on
     * the GL thread (from a screen's update), since resume() loads textures.
     */
    @Override
    public void setScreen(Screen newScreen) {
        synchronized (frameLock) {
            if (screen != null) {
                screen.pause();
                screen.dispose();
            }
            newScreen.resume();
            newScreen.update(0);
            screen = newScreen;
        }
    }

    @Override
    public abstract Screen getStartScreen();

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    /**
     * Whether a file of that name exists in the app's private files.
     */
    public Boolean CheckForFile(String file) {
        try {
            openFileInput(file).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Called when a broadcast for the game arrives; nothing by default.
     */
    public void receivedBroadcast() {
    }
}
