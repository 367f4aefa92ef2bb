/*
 * Custom view that draws a filled circle centred in its bounds. The color comes from the
 * point_color attribute, falling back to a text color resource, and setPointColor can change it
 * later. onSizeChanged caches the size that onDraw uses.
 */
package com.priletro.baselib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.priletro.app_bly.R;

public class CirclePointView extends View {
    public Context context;
    public Paint paint;
    public int width;
    public int height;

    public int pointColor;


    public CirclePointView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CirclePointView);
        // The TypedArray is recycled immediately after reading the one attribute.
        pointColor = ta.getColor(R.styleable.CirclePointView_point_color,ContextCompat.getColor(context, R.color.color_text_333));
        ta.recycle();


        initPaint(context);

    }

    public final void drawPoint(Canvas canvas) {
        paint.setColor(pointColor);
        // Integer division sets centre and radius: a 20x20 view gives centre (10,10) and radius
        // 10, and a width of 21 gives radius 10. The radius follows the width only, so a view
        // narrower than it is tall fits the circle.
        canvas.drawCircle(width/2,height/2,width/2,paint);
    }

    public final void initPaint(Context context) {
        this.context = context;
        paint = new Paint();
        // 设置抗锯齿
        paint.setAntiAlias(true);

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPoint(canvas);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Cached here because onDraw needs the size, and the first draw follows the first size
        // change.
        width = w;
        height = h;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
        // invalidate schedules a redraw so the new color appears without a layout change.
        invalidate();
    }
}
