/*
 * Stand-in for the phone, for tests and runs under Robolectric only (not part of the app).
 * Robolectric never calls a GLSurfaceView's Renderer, so this plays the device's part: the GL
 * thread (the Renderer calls, with a GL10 that does nothing), the finger (MotionEvents on the
 * game's view), the device identity that ObscuredSharedPreferences needs, and the main looper
 * between frames.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;
import java.security.Security;

import javax.microedition.khronos.opengles.GL10;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class Phone {
    /** A GL10 whose every call does nothing and returns zero. */
    static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] { GL10.class }, (proxy, method, args) -> zero(method.getReturnType()));

    public final ActivityController<? extends Activity> controller;
    public final Activity game;
    final GLSurfaceView.Renderer renderer;

    /** Launches the given start activity and follows the intent it starts, as the launcher does. */
    public static Phone launch(Class<? extends Activity> start) throws ClassNotFoundException {
        // Android's provider for PBEWithMD5AndDES takes the 16-byte salt that SunJCE refuses.
        Security.removeProvider("BC");
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
        Activity splash = Robolectric.buildActivity(start).setup().get();
        Settings.Secure.putString(splash.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c41d07e5b68");
        Intent next = shadowOf(splash).getNextStartedActivity();
        return new Phone(Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
    }

    Phone(ActivityController<? extends Activity> controller) {
        this.controller = controller.setup();
        this.game = this.controller.get();
        this.renderer = (GLSurfaceView.Renderer) game;
        surface();
    }

    /** The GL surface is created (first start, and again after every resume). */
    void surface() {
        renderer.onSurfaceCreated(GL, null);
        renderer.onSurfaceChanged(GL, view().getWidth(), view().getHeight());
    }

    /** Runs n frames, handling the main looper's messages between them. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            renderer.onDrawFrame(GL);
        }
    }

    /** Runs frames for the given real seconds (the game's clock is real time). */
    public void run(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9f);
        while (System.nanoTime() < end) {
            frames(1);
        }
    }

    /** A tap at (x, y) of the game's 800x480 space, y up as the game scales it. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(2);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    /** Sends one MotionEvent (ACTION_DOWN, ACTION_MOVE or ACTION_UP) at (x, y), y up. */
    public void touch(int action, float x, float y) {
        View v = view();
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action,
                x / 800f * v.getWidth(), (1 - y / 480f) * v.getHeight(), 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    public void pause() {
        controller.pause();
        frames(1);
    }

    public void resume() {
        controller.resume();
        surface();
        frames(2);
    }

    View view() {
        ViewGroup content = game.findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == String.class) return "";
        return null;
    }

    /**
     * Runs frames for the given seconds of game time at a device's pace, each frame 0.02 s long
     * (the game's per-frame steps are made for that pace), however fast the host draws them.
     */
    public void play(float seconds) throws ReflectiveOperationException {
        java.lang.reflect.Field last = com.talnenia.db.GLGame.class.getDeclaredField("lastFrameTime");
        last.setAccessible(true);
        for (int i = 0; i < Math.round(seconds * 50); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            last.setLong(game, System.nanoTime() - 20000000L);
            renderer.onDrawFrame(GL);
        }
    }
}
