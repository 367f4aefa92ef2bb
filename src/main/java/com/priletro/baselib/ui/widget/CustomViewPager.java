/*
 * A ViewPager whose touch handling a flag switches off, so that only programmatic page changes
 * remain.
 */
package com.priletro.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes until setCanMove(true), so pages change only through
 * setCurrentItem (IndexAct's main pager keeps locked tabs out of reach this way).
 */
public class CustomViewPager extends ViewPager {
    public boolean canMove = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With canMove false, super is never reached, so the pager starts no drag and touches pass
        // on to the page's children.
        return canMove && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canMove && super.onTouchEvent(ev);
    }
}
