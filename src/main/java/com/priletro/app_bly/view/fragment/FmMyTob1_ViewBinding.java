/*
 * Connects a FmMyTob1 fragment to its inflated layout and sends clicks on three of its views to
 * the fragment's onViewClicked. The constructor looks up each required view by id and casts it to
 * MyItemView where the fragment has a field for it. It also keeps the three clickable views in its
 * own fields. unbind later clears the fragment's fields and those listeners, and it can succeed
 * only once.
 */
package com.priletro.app_bly.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletro.app_bly.R;
import com.priletro.app_bly.view.widget.MyItemView;

public class FmMyTob1_ViewBinding implements Unbinder {
    /**
     * Stays non-null from the constructor until unbind, and null here means the bindings are
     * already cleared.
     */
    public FmMyTob1 target;
    /**
     * The three view fields exist only so unbind can remove the click listeners it set.
     */
    public View viewMyCd;
    public View viewMyFd;
    public View viewMySet;

    @UiThread
    public FmMyTob1_ViewBinding(final FmMyTob1 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_my_cd, "field 'mItemCd' and method 'onViewClicked'");
        target.mItemCd = Utils.castView(view, R.id.id_my_cd, "field 'mItemCd'", MyItemView.class);
        viewMyCd = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_my_fd, "field 'mItemFd' and method 'onViewClicked'");
        target.mItemFd = Utils.castView(view, R.id.id_my_fd, "field 'mItemFd'", MyItemView.class);
        viewMyFd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These eight items are display-only and get no listener. findRequiredViewAsType throws if
        // the id is missing from the layout or the view is not a MyItemView.
        target.mItemTemp = Utils.findRequiredViewAsType(source, R.id.id_my_temp, "field 'mItemTemp'", MyItemView.class);
        target.mItemVoltage = Utils.findRequiredViewAsType(source, R.id.id_my_voltage, "field 'mItemVoltage'", MyItemView.class);
        target.mItemCurrent = Utils.findRequiredViewAsType(source, R.id.id_my_current, "field 'mItemCurrent'", MyItemView.class);
        target.mItemSerial = Utils.findRequiredViewAsType(source, R.id.id_my_serial, "field 'mItemSerial'", MyItemView.class);
        target.mItemAV = Utils.findRequiredViewAsType(source, R.id.id_my_a_v, "field 'mItemAV'", MyItemView.class);
        target.mItemMAC = Utils.findRequiredViewAsType(source, R.id.id_my_mac, "field 'mItemMAC'", MyItemView.class);
        target.mItemDate = Utils.findRequiredViewAsType(source, R.id.id_my_date, "field 'mItemDate'", MyItemView.class);
        target.mItemCycles = Utils.findRequiredViewAsType(source, R.id.id_my_cycles, "field 'mItemCycles'", MyItemView.class);
        // id_my_set has no fragment field, so viewMySet is the only reference kept to it, for
        // clearing its listener.
        view = Utils.findRequiredView(source, R.id.id_my_set, "method 'onViewClicked'");
        viewMySet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FmMyTob1 target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemCd = null;
        target.mItemFd = null;
        target.mItemTemp = null;
        target.mItemVoltage = null;
        target.mItemCurrent = null;
        target.mItemSerial = null;
        target.mItemAV = null;
        target.mItemMAC = null;
        target.mItemDate = null;
        target.mItemCycles = null;

        // Detaching the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer point back to it.
        viewMyCd.setOnClickListener(null);
        viewMyCd = null;
        viewMyFd.setOnClickListener(null);
        viewMyFd = null;
        viewMySet.setOnClickListener(null);
        viewMySet = null;
    }
}
