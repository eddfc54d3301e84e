// Stand-in for DiscreteSlider (hearsilent), written for this project: a slider over whole values that reports each change.
package hearsilent.discreteslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DiscreteSlider extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int minProgress = 0;
    private int maxProgress = 10;
    private int progress = 0;
    private OnValueChangedListener listener;

    public interface OnValueChangedListener {
        void onValueChanged(int progress, boolean fromUserInteraction);
    }

    public DiscreteSlider(Context context) {
        this(context, null);
    }

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(3 * density);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
        if (maxProgress < minProgress) maxProgress = minProgress;
        setValue(progress, false);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        if (minProgress > maxProgress) minProgress = maxProgress;
        setValue(progress, false);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setValue(progress, false);
    }

    private void setValue(int value, boolean fromUser) {
        value = Math.max(minProgress, Math.min(maxProgress, value));
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) listener.onValueChanged(progress, fromUser);
        }
    }

    private float pad() {
        return 12 * density;
    }

    private float xOf(int value) {
        int span = Math.max(1, maxProgress - minProgress);
        return pad() + (getWidth() - 2 * pad()) * (value - minProgress) / span;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float fraction = (event.getX() - pad()) / Math.max(1f, getWidth() - 2 * pad());
        setValue(minProgress + Math.round(fraction * (maxProgress - minProgress)), true);
        if (event.getAction() == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(0xffbdbdbd);
        canvas.drawLine(xOf(minProgress), y, xOf(maxProgress), y, paint);
        for (int v = minProgress; v <= maxProgress; v++) canvas.drawCircle(xOf(v), y, 2 * density, paint);
        paint.setColor(0xff009688);
        canvas.drawLine(xOf(minProgress), y, xOf(progress), y, paint);
        canvas.drawCircle(xOf(progress), y, 8 * density, paint);
    }
}
