/*
 * Builds a title bar in code. The constructor reads android:text from the layout attributes into a
 * centred 18 sp white title, and adds a hidden 14 sp text on the right that setTitleRight later
 * fills and shows. setTitle replaces the centre text, as WebAct does when a page finishes loading.
 */
package com.priletro.baselib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: the title (the layout's android:text) in the middle and an optional text on the
 * right. Its two views are built here, so it needs no layout of its own.
 */
public class TitleView extends RelativeLayout {
    public TextView titleText;
    public TextView rightText;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With null attrs, as WebAct passes, the title starts empty.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleText = createText(context, 18, ta.getText(0));
        // Recycled right after the one read, because a TypedArray is a shared framework resource.
        ta.recycle();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        // Hidden until setTitleRight gives it a text.
        rightText = createText(context, 14, null);
        rightText.setVisibility(GONE);
        // 15 dp converted to pixels, e.g. 45 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        rightText.setPadding(padding, 0, padding, 0);
        // Full height, so the right text can be tapped anywhere along the bar's height.
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightText, rightParams);
    }

    /**
     * White, centred text of the given size in sp; a null text shows nothing.
     */
    public final TextView createText(Context context, int sizeSp, CharSequence text) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    /**
     * Shows text at the right end; listener may be null for a plain label.
     */
    public void setTitleRight(String text, View.OnClickListener listener) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightText.setOnClickListener(listener);
    }
}
