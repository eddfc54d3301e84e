package com.obritra.muslim.qibla.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture detector for {@link MultiTouchListener}. It follows two pointers and reports
 * their focus (midpoint), the vector between them and the scale factor, each measured against the
 * last event the listener accepted: when onScale returns false the reference event is kept, so the
 * movement keeps adding up from there. The touched view is passed to the listener.
 */
public class ScaleGestureDetector {

    public interface OnScaleGestureListener {
        boolean onScale(View view, ScaleGestureDetector detector);

        boolean onScaleBegin(View view, ScaleGestureDetector detector);

        void onScaleEnd(View view, ScaleGestureDetector detector);
    }

    public static class SimpleOnScaleGestureListener implements OnScaleGestureListener {
        @Override
        public boolean onScale(View view, ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(View view, ScaleGestureDetector detector) {
        }
    }

    private final OnScaleGestureListener listener;
    private boolean inProgress;
    private MotionEvent prevEvent;
    private int id0;
    private int id1;
    private float focusX;
    private float focusY;
    private float spanX;
    private float spanY;
    private float prevSpan;
    private float currSpan;

    public ScaleGestureDetector(OnScaleGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (!inProgress) {
            if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() >= 2) {
                int index = event.getActionIndex();
                id0 = event.getPointerId(index == 0 ? 1 : 0);
                id1 = event.getPointerId(index);
                prevEvent = MotionEvent.obtain(event);
                setContext(event);
                inProgress = listener.onScaleBegin(view, this);
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP: {
                int upId = event.getPointerId(event.getActionIndex());
                if (upId != id0 && upId != id1) {
                    break;
                }
                int kept = upId == id0 ? id1 : id0;
                int next = -1;
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int id = event.getPointerId(i);
                    if (id != id0 && id != id1) {
                        next = id;
                        break;
                    }
                }
                if (next == -1) {
                    setContext(event);
                    listener.onScaleEnd(view, this);
                    reset();
                } else {
                    // A third finger is still down: carry on with it in place of the lifted one.
                    id0 = kept;
                    id1 = next;
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);
                    setContext(event);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                listener.onScaleEnd(view, this);
                reset();
                break;
            case MotionEvent.ACTION_MOVE:
                setContext(event);
                if (listener.onScale(view, this)) {
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);
                }
                break;
        }
        return true;
    }

    private void setContext(MotionEvent curr) {
        int p0 = prevEvent.findPointerIndex(id0);
        int p1 = prevEvent.findPointerIndex(id1);
        int c0 = curr.findPointerIndex(id0);
        int c1 = curr.findPointerIndex(id1);
        if (p0 < 0 || p1 < 0 || c0 < 0 || c1 < 0) {
            return;
        }
        float prevX = prevEvent.getX(p1) - prevEvent.getX(p0);
        float prevY = prevEvent.getY(p1) - prevEvent.getY(p0);
        spanX = curr.getX(c1) - curr.getX(c0);
        spanY = curr.getY(c1) - curr.getY(c0);
        focusX = curr.getX(c0) + spanX * 0.5f;
        focusY = curr.getY(c0) + spanY * 0.5f;
        prevSpan = (float) Math.hypot(prevX, prevY);
        currSpan = (float) Math.hypot(spanX, spanY);
    }

    private void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        inProgress = false;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    /** Current finger span over the span at the reference event; 1 when that span was 0. */
    public float getScaleFactor() {
        return prevSpan > 0 ? currSpan / prevSpan : 1f;
    }

    /** The vector from the first tracked finger to the second, now. */
    public Vector2D getCurrentSpanVector() {
        return new Vector2D(spanX, spanY);
    }
}
