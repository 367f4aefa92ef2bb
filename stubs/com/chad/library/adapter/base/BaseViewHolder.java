/*
 * Stand-in for the list adapter library's BaseViewHolder (com.chad.library, old API), which no
 * registry serves: a row holder that finds the row's views by id (kept once found) and sets
 * their text, colour, visibility, background and image.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        this.<TextView>getView(viewId).setText(text);
        return this;
    }

    /** Sets the text from a string resource. */
    public BaseViewHolder setText(int viewId, int strId) {
        this.<TextView>getView(viewId).setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        this.<TextView>getView(viewId).setTextColor(color);
        return this;
    }

    /** The callers pass whether the view shows: true makes it visible, false makes it GONE. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        this.<ImageView>getView(viewId).setImageResource(imageResId);
        return this;
    }
}
