package com.talnenia.db;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Touch events arrive on the UI thread from the view's listener and are read on the GL thread:
 * each getTouchEvents() call hands over the events since the previous call. Touch coordinates are
 * raw view pixels, origin top left. No key events are collected.
 */
public class Input implements OnTouchListener, SensorEventListener {

    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
        public int pointer;
    }

    private final List<TouchEvent> touchBuffer = new ArrayList<TouchEvent>();
    private volatile float accelX;

    public Input(Context context, View view) {
        view.setOnTouchListener(this);
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        synchronized (this) {
            int index = event.getActionIndex();
            switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                addTouch(TouchEvent.TOUCH_DOWN, event, index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                addTouch(TouchEvent.TOUCH_UP, event, index);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    addTouch(TouchEvent.TOUCH_DRAGGED, event, i);
                }
                break;
            }
        }
        return true;
    }

    private void addTouch(int type, MotionEvent event, int index) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = type;
        touchEvent.x = (int) event.getX(index);
        touchEvent.y = (int) event.getY(index);
        touchEvent.pointer = event.getPointerId(index);
        touchBuffer.add(touchEvent);
    }

    public List<TouchEvent> getTouchEvents() {
        synchronized (this) {
            List<TouchEvent> events = new ArrayList<TouchEvent>(touchBuffer);
            touchBuffer.clear();
            return events;
        }
    }

    /** Key events are not collected: the game reads and drops them. */
    public List<Object> getKeyEvents() {
        return new ArrayList<Object>();
    }

    /** The last accelerometer reading along the device x axis in m/s^2, 0 without one. */
    public float getAccelX() {
        return accelX;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        accelX = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
