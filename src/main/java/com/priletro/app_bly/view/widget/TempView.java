/*
 * A horizontal bar gauge: the background bitmap is stretched over the whole view, and the left
 * part of the fill bitmap is drawn in proportion to a value from 0 to 100. setProgress clamps the
 * request and animates value from the previous target, invalidating on each frame. onSizeChanged
 * supplies the width and height that onDraw scales into.
 */
package com.priletro.app_bly.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

import com.priletro.app_bly.R;

public class TempView extends View {
    public Paint paint;
    public Context context;
    public Bitmap bgBitmap;
    public Bitmap fillBitmap;
    public int width;
    public int height;
    /**
     * The current animated percentage that onDraw reads. It can briefly leave 0..100 because of
     * the overshoot.
     */
    public float value = 0;
    public float previousTarget = 0;//起始的进度条长度
    public float targetValue = 0;//算起来的进度条长度

    public TempView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Out-of-range input is clamped: 130 becomes 100 and -5 becomes 0.
     */
    public void setProgress(float target) {
        if (target > 100) {
            target = 100;
        } else if (target < 0) {
            target = 0;
        }
        // The new animation starts from the last target, not from the value on screen at that
        // moment.
        previousTarget = targetValue;
        targetValue = target;

        ValueAnimator animator = ValueAnimator.ofFloat(previousTarget, target);
        animator.setDuration(1000);
        // Overshoot carries value past the target before settling, so a target of 100 can exceed
        // 100 for a few frames.
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public final void init(Context context) {
        this.context = context;
        paint = new Paint();
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_temp_1);
        fillBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_temp_2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect dst = new Rect(0, 0, width, height);
        Rect src = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());

        // The destination and source are cut at the same fraction, so the fill is not stretched.
        // With width 300, value 40 and a 500px bitmap, the view right edge is 120 and the source
        // right edge is 200, both truncated to ints.
        Rect fillDst = new Rect(0, 0, (int) (width * value / 100), height);
        Rect fillSrc = new Rect(0, 0, (int) (fillBitmap.getWidth() * value / 100), fillBitmap.getHeight());
        canvas.drawBitmap(bgBitmap, src, dst, paint);
        canvas.drawBitmap(fillBitmap, fillSrc, fillDst, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }
}
