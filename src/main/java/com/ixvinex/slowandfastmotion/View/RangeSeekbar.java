/*
 * Draws a track with nine ticks and a round thumb, and maps touches to the nearest tick. Ticks
 * start one thumb radius in from each edge, so the thumb stays inside the view. The index moves on
 * every touch event, but the listener hears only the final position on finger-up.
 */
package com.ixvinex.slowandfastmotion.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with 9 positions, index 0 to 8; it starts at 4, normal speed.
 */
public class RangeSeekbar extends View {
    public static final int COUNT = 9;
    public int index = 4;
    public OnSlideListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnSlideListener {
        void onSlide(int index);
    }

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    public float radius() {
        // A quarter of the height, so the thumb's diameter is half the view's height.
        return getHeight() / 4f;
    }

    public float step() {
        return (getWidth() - 2 * radius()) / (COUNT - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: width 840 and height 80 give radius 20 and step 100. A touch at x 270 gives
        // 2.5, which rounds to 3. A touch at x -50 gives -0.7, which rounds to -1 and is clamped
        // to 0.
        int picked = Math.round((event.getX() - radius()) / step());
        index = Math.max(0, Math.min(COUNT - 1, picked));
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onSlide(index);
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius() / 3);
        canvas.drawLine(radius(), y, getWidth() - radius(), y, paint);
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i < COUNT; i++) {
            canvas.drawLine(radius() + i * step(), y - radius() / 2, radius() + i * step(), y + radius() / 2, paint);
        }
        paint.setColor(Color.rgb(63, 81, 181));
        canvas.drawCircle(radius() + index * step(), y, radius(), paint);
    }
}
