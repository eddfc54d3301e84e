/*
 * Touch listener that lets one finger drag a view and two fingers pinch-scale, rotate and move it.
 * Each event goes first to the scale detector, whose listener builds a TransformInfo and applies
 * it through move. Then the event goes to a GestureDetector, and single-pointer moves are applied
 * through adjustTranslation while no scale gesture is in progress. The instance flag isMoving is
 * shared by these paths: a move with a valid pointer sets it true, while a double tap, a long
 * press or the delayed runnable from LongClickMethod sets it false. onTouch returns isMoving, so
 * it decides whether the listener consumes events.
 */
package com.obritra.muslim.qibla.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class MultiTouchListener implements View.OnTouchListener {

    private static final int INVALID_POINTER_ID = -1;
    /**
     * Static, so it holds the last view passed to move across every instance of this listener.
     */
    public static View mView;
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;
    public boolean isRotateEnabled = true;
    public boolean isTranslateEnabled = true;
    public boolean isScaleEnabled = true;
    public float minimumScale = 0.5f;
    public float maximumScale = 10.0f;
    private static final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Reset to INVALID_POINTER_ID on up or cancel, so findPointerIndex returns -1 on later moves
     * and no drag is applied until the next down.
     */
    private int mActivePointerId = INVALID_POINTER_ID;
    private float mPrevX;
    private float mPrevY;
    private ScaleGestureDetector mScaleGestureDetector;
    boolean isMoving = true;
    private GestureDetector gestureDetector;
    private boolean isFill = false;

    public MultiTouchListener(Context context) {

        mScaleGestureDetector = new ScaleGestureDetector(new ScaleGestureListener());
        gestureDetector = new GestureDetector(context, new SingleTapConfirm());


    }

    public static void move(View view, TransformInfo info) {
        mView = view;
        computeRenderOffset(view, info.pivotX, info.pivotY);
        adjustTranslation(view, info.deltaX, info.deltaY);

        // Assume that scaling still maintains aspect ratio.
        float scale = view.getScaleX() * info.deltaScale;
        // Clamps the product into [minimumScale, maximumScale]; for example, a current scale of 8
        // times a deltaScale of 1.5 gives 12, which is clamped to 10.
        scale = Math.max(info.minimumScale, Math.min(info.maximumScale, scale));
        view.setScaleX(scale);
        view.setScaleY(scale);

        float rotation = adjustAngle(view.getRotation() + info.deltaAngle);
        view.setRotation(rotation);
    }

    private static void adjustTranslation(View view, float deltaX, float deltaY) {
        float[] deltaVector = {deltaX, deltaY};
        Log.e("deltaX", deltaX + "");
        Log.e("deltaY", deltaY + "");
        Log.e("id", view.getId() + "");
        Log.e("top", view.getTop() + "");
        // The delta is measured in the view's own coordinates; mapVectors applies the view's scale
        // and rotation without translation, turning it into a parent-space offset. For example, at
        // scale 2 a local delta of (10, 0) becomes (20, 0).
        view.getMatrix().mapVectors(deltaVector);
        float newX = (view.getTranslationX() + deltaVector[0]);
        float newY = (view.getTranslationY() + deltaVector[1]);
        view.setTranslationX(newX);
        view.setTranslationY(newY);
    }




    /**
     * Adds up left and top offsets from the view through each ancestor until it reaches
     * stopAtParent. stopAtParent must be an ancestor; otherwise the walk passes the root and
     * tempParent becomes null. When stopAtParent is the direct parent, the loop runs zero times.
     */
    public  static int[] getPositionInParent(ViewGroup stopAtParent, View view) {
        int[] relativePosition = new int[2];
        relativePosition[0] = view.getLeft();
        relativePosition[1] = view.getTop();
        ViewGroup tempParent = (ViewGroup) view.getParent();
        while (tempParent != stopAtParent) {
            relativePosition[0] += tempParent.getLeft();
            relativePosition[1] += tempParent.getTop();
            tempParent = (ViewGroup) tempParent.getParent();
        }
        Log.e("relativePosition", relativePosition + "");
        return relativePosition;
    }

    /**
     * Changing the pivot would shift the rendered content because scale and rotation are applied
     * around it. This maps the local origin before and after the pivot change and subtracts that
     * shift from the translation, so the view stays visually in place.
     */
    private static void computeRenderOffset(View view, float pivotX, float pivotY) {
        if (view.getPivotX() == pivotX && view.getPivotY() == pivotY) {
            return;
        }

        float[] prevPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(prevPoint);

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);

        float[] currPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(currPoint);

        float offsetX = currPoint[0] - prevPoint[0];
        float offsetY = currPoint[1] - prevPoint[1];

        view.setTranslationX(view.getTranslationX() - offsetX);
        view.setTranslationY(view.getTranslationY() - offsetY);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        mScaleGestureDetector.onTouchEvent(view, event);

        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        final int action = event.getAction();

        // The masked action's bits are a subset of action's bits, so the AND yields the masked
        // action without the pointer index; for example, 0x0106 & 0x06 = 0x06, which is
        // ACTION_POINTER_UP.
        switch (action & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {

                mPrevX = event.getX();
                mPrevY = event.getY();
                mActivePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {


                int pointerIndex = event.findPointerIndex(mActivePointerId);
                if (pointerIndex != -1) {

                    float currX = event.getX(pointerIndex);
                    float currY = event.getY(pointerIndex);
                    isMoving = true;

                    if (!mScaleGestureDetector.isInProgress()) {
                        // mPrevX and mPrevY are not updated on move: the coordinates are local to
                        // the view, and the translation carries the view along with the finger, so
                        // the offset from the down point is the remaining drag each time.
                        adjustTranslation(view, currX - mPrevX, currY - mPrevY);


                        getPositionInParent((ViewGroup) view.getParent(), view);
                        Log.e("top==",""+ view.getTop() );
                    }
                }

                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {

                // Pulls the index of the lifted pointer from bits 8 and up; for 0x0106 this gives
                // 1.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mPrevX = event.getX(newPointerIndex);
                    mPrevY = event.getY(newPointerIndex);
                    mActivePointerId = event.getPointerId(newPointerIndex);

                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_UP: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }
        }
        return isMoving;
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            isMoving = false;
            return super.onDoubleTap(event);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            isMoving = false;
        }
    }

    /**
     * After 6000 ms on the main thread, sets isMoving to false. Each call queues its own runnable
     * and nothing here cancels them.
     */
    public void LongClickMethod() {

        final Runnable r = new Runnable() {
            public void run() {
                isMoving = false;
            }
        };

        mainThreadHandler.postDelayed(r, 6000);
    }

    private static boolean hasReachedEdgeY(View view, float deltaY) {
        Boolean flag = true;
        // Half of the size growth caused by scaling, since scaling about the center extends each
        // side equally; for example, a height of 100 at scale 1.5 gives 25.
        int heightChange = (int) ((view.getHeight() * view.getScaleY() - view.getHeight()) / 2.0f);
        int viewPosY = view.getTop() - heightChange;
        int viewSizeY = view.getBottom() + heightChange;

        View rootView = (View) view.getParent();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        int rootPosY = rootView.getTop() - lp.topMargin;
        int rootSizeY = rootView.getBottom() - lp.topMargin - lp.bottomMargin;

        // Returns false only when both the shifted bottom and the shifted top stay inside the
        // parent's margin-adjusted bounds; otherwise returns true.
        if (viewSizeY + deltaY < rootSizeY && viewPosY + deltaY > rootPosY) {
            flag = false;
        }
        return flag;
    }

    private static boolean hasReachedEdgeX(View view, float deltaX) {
        Boolean flag = true;
        int widthChange = (int) ((view.getWidth() * view.getScaleX() - view.getWidth()) / 2.0f);
        int viewPosX = view.getLeft() - widthChange;
        int viewSizeX = view.getRight() + widthChange;

        View rootView = (View) view.getParent();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        int rootPosX = rootView.getLeft() - lp.leftMargin;
        int rootSizeX = rootView.getRight() - lp.leftMargin - lp.rightMargin;

        // Same test on the horizontal axis: false only when the shifted left and right edges both
        // stay inside the parent's bounds.
        if (viewPosX + deltaX > rootPosX && viewSizeX + deltaX < rootSizeX) {
            flag = false;
        }
        return flag;
    }


    /**
     * Folds the angle back by one turn so it ends up within -180 to 180; for example, 190 becomes
     * -170 and -200 becomes 160. Only one correction is made, which is enough for a current
     * rotation plus one step.
     */
    private static float adjustAngle(float degrees) {
        if (degrees > 180.0f) {
            degrees -= 360.0f;
        } else if (degrees < -180.0f) {
            degrees += 360.0f;
        }
        return degrees;
    }

    private class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float mPivotX;
        private float mPivotY;
        private Vector2D mPrevSpanVector = new Vector2D();

        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            mPivotX = detector.getFocusX();
            mPivotY = detector.getFocusY();
            mPrevSpanVector.set(detector.getCurrentSpanVector());
            return true;
        }

        @Override
        public boolean onScale(View view, ScaleGestureDetector detector) {
            TransformInfo info = new TransformInfo();
            // A disabled transform gets its identity value (scale 1, angle 0, delta 0), so move
            // leaves that part of the view unchanged.
            info.deltaScale = isScaleEnabled ? detector.getScaleFactor() : 1.0f;
            info.deltaAngle = isRotateEnabled ? Vector2D.getAngle(mPrevSpanVector, detector.getCurrentSpanVector()) : 0.0f;
            info.deltaX = isTranslateEnabled ? detector.getFocusX() - mPivotX : 0.0f;
            info.deltaY = isTranslateEnabled ? detector.getFocusY() - mPivotY : 0.0f;
            info.pivotX = mPivotX;
            info.pivotY = mPivotY;
            info.minimumScale = minimumScale;
            info.maximumScale = maximumScale;
            move(view, info);
            return false;
        }
    }

    /**
     * Carries one step of a scale gesture from onScale to move: the deltas to apply, the pivot,
     * and the scale limits.
     */
    private class TransformInfo {
        public float deltaX;
        public float deltaY;
        public float deltaScale;
        public float deltaAngle;
        public float pivotX;
        public float pivotY;
        public float minimumScale;
        public float maximumScale;
    }
}
