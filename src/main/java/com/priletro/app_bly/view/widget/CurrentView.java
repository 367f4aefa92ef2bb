/*
 * Draws a half-dial gauge in three layers: a stretched background bitmap, a pointer bitmap placed
 * on a circle around a centre near the right edge, and a translucent wedge from 180° to the
 * current angle. setProgress maps a signed value to an angle clamped to 90..270 and animates the
 * angle field toward it. Each animation frame calls invalidate so onDraw repaints. onSizeChanged
 * sets the centre and radius that both drawing steps read, so it must run before the first draw.
 */
package com.priletro.app_bly.view.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

import app.common.base.util.DensityUtils;

import com.priletro.app_bly.R;

public class CurrentView extends View {
    public Context context;
    public int width;
    public int height;
    public Bitmap background;
    public Bitmap pointerBack;
    public Bitmap pointerFront;
    public Paint paint;
    public Paint arcPaint;//画扇形的画笔
    public float centerX;
    public float centerY;
    public float radius;
    /**
     * Degrees in Canvas terms: 0 points right and angles grow clockwise because y grows downward.
     * So 180 points left (the rest position), 270 points up and 90 points down.
     */
    public float angle = 180;//指针初始的指向
    public float lastAngle = 180;
    /**
     * The end of the latest requested animation, used as the start of the next one.
     */
    public float targetAngle = 180;

    public CurrentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both branches give 180 + 0.9 × target. So 100 maps to 270, -100 maps to 90, 50 maps to 225,
     * and anything beyond ±100 is clamped by the checks below.
     */
    public void setProgress(float target) {
        if (target >= 0) {
            target = (float) (0.9 * target) + 180;
        } else {
            target = (float) (180 + 0.9 * target);
        }
        if (target > 270) {
            target = 270;
        } else if (target < 90) {
            target = 90;
        }

        // The new animation starts from the previous target, not from the angle currently drawn. A
        // call made while an animation is running therefore restarts the pointer from that target.
        lastAngle = targetAngle;
        targetAngle = target;
        ValueAnimator animator = ValueAnimator.ofFloat(lastAngle, target);
        animator.setDuration(1000);
        // The overshoot lets angle pass the target briefly, for example above 270 near the top.
        // drawPointer draws nothing for frames outside 90..270.
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order sets the layering: the background at the bottom, then the pointer, with the wedge
        // painted over both.
        drawBackground(canvas);
        drawPointer(canvas);
        drawProgressArc(canvas);
    }

    /**
     * 画表示当前指针角度的扇形
     */
    public final void drawProgressArc(Canvas canvas) {
        RectF rectF = new RectF();
        //半径
        float radius = this.radius - DensityUtils.dpToPx(context, 48);
        float arcCenterX = centerX + DensityUtils.dpToPx(context, 8);
        rectF.left = arcCenterX - radius;
        rectF.right = arcCenterX + radius;
        rectF.top = centerY - radius;
        rectF.bottom = centerY + radius;
        // Angles above 180 come from positive values and sweep upward, drawn green. Zero or
        // negative values sweep downward, drawn yellow.
        if (angle - 180 > 0) {
            arcPaint.setColor(Color.GREEN);
        } else {
            arcPaint.setColor(Color.YELLOW);
        }
        // Set after setColor because setColor replaces the alpha with the colour's own. 48 of 255
        // keeps the wedge faint.
        arcPaint.setAlpha(48);
        // With useCenter true the arc is a filled pie slice, and a negative sweep is drawn
        // counter-clockwise from the left.
        canvas.drawArc(rectF, 180, angle - 180, true, arcPaint);
    }

    public final void drawBackground(Canvas canvas) {
        Rect dst = new Rect(0, 0, width, height);
        Rect src = new Rect(0, 0, background.getWidth(), background.getHeight());
        canvas.drawBitmap(background, src, dst, paint);
    }

    public final void drawPointer(Canvas canvas) {

        // At rest (angle 180) x = centerX - radius. With onSizeChanged's values that is 40dp from
        // the left edge, at half height.
        double rad = Math.toRadians(angle);
        int x = (int) (centerX + Math.cos(rad) * radius);
        int y = (int) (centerY + Math.sin(rad) * radius);

        int w = pointerBack.getWidth();
        int h = pointerBack.getHeight();
        // Both pointer bitmaps are placed with pointerBack's size, centred on (x, y) using integer
        // halves.
        Rect dst = new Rect(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
        Rect src = new Rect(0, 0, w, h);

        // pointerFront is used for the lower half (90 up to 180) and pointerBack for the upper
        // half (180 to 270).
        if (angle >= 90 && angle < 180) {
            canvas.drawBitmap(pointerFront, src, dst, paint);
        } else if (angle >= 180 && angle <= 270) {
            canvas.drawBitmap(pointerBack, src, dst, paint);
        }
    }

    @SuppressLint("ResourceAsColor")
    public final void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);

        // The bitmaps are decoded once per view, at construction.
        background = BitmapFactory.decodeResource(getResources(), R.mipmap.img_detail_current_bg);
        pointerBack = BitmapFactory.decodeResource(getResources(), R.mipmap.img_detail_current_z);
        pointerFront = BitmapFactory.decodeResource(getResources(), R.mipmap.img_detail_current_f);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // The centre sits 20dp left of the right edge and the radius is width minus 60dp, so the
        // circle reaches 40dp from the left edge.
        centerX = width - DensityUtils.dpToPx(context, 20);
        centerY = height / 2;
        radius = width - DensityUtils.dpToPx(context, 60);
    }
}
