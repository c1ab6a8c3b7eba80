package app.behavior;

import android.view.MotionEvent;

public final class TouchEvent {
    public final int rawX;
    public final int rawY;

    public final MotionEvent event;

    public TouchEvent(MotionEvent motionEvent, int x, int y) {
        this.event = motionEvent;
        this.rawY = y;
        this.rawX = x;
    }
}
