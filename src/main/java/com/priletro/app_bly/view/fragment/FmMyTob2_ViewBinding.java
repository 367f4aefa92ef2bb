/*
 * Binds the twelve views of the FmMyTob2 layout, seven cell icons, four text views and the grid
 * list, onto the fragment's public fields. No click listeners are set. unbind nulls those fields
 * and works only once.
 */
package com.priletro.app_bly.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.app_bly.R;

public class FmMyTob2_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, and null marks the bindings as cleared.
     */
    public FmMyTob2 target;

    @UiThread
    public FmMyTob2_ViewBinding(FmMyTob2 target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is the wrong type. These fields must
        // be set before the fragment's initView builds its cellViews array from them.
        target.mCell1 = Utils.findRequiredViewAsType(source, R.id.id_voltage_cell_1, "field 'mCell1'", ImageView.class);
        target.mCell2 = Utils.findRequiredViewAsType(source, R.id.id_voltage_cell_2, "field 'mCell2'", ImageView.class);
        target.mCell3 = Utils.findRequiredViewAsType(source, R.id.id_voltage_cell_3, "field 'mCell3'", ImageView.class);
        target.mCell4 = Utils.findRequiredViewAsType(source, R.id.id_voltage_cell_4, "field 'mCell4'", ImageView.class);
        target.mCell5 = Utils.findRequiredViewAsType(source, R.id.id_voltage_cell_5, "field 'mCell5'", ImageView.class);
        target.mCell6 = Utils.findRequiredViewAsType(source, R.id.id_voltage_cell_6, "field 'mCell6'", ImageView.class);
        target.mCell7 = Utils.findRequiredViewAsType(source, R.id.id_voltage_cell_7, "field 'mCell7'", ImageView.class);
        target.mTeDy = Utils.findRequiredViewAsType(source, R.id.id_voltage_dy, "field 'mTeDy'", TextView.class);
        target.mTeDyc = Utils.findRequiredViewAsType(source, R.id.id_voltage_dyc, "field 'mTeDyc'", TextView.class);
        target.mTeCellMax = Utils.findRequiredViewAsType(source, R.id.id_voltage_max, "field 'mTeCellMax'", TextView.class);
        target.mTeCellMin = Utils.findRequiredViewAsType(source, R.id.id_voltage_min, "field 'mTeCellMin'", TextView.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_voltage_recy, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FmMyTob2 target = this.target;
        // A repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the fragment's view fields are null, so calling resetView or
        // refreshView would fail with a NullPointerException.
        target.mCell1 = null;
        target.mCell2 = null;
        target.mCell3 = null;
        target.mCell4 = null;
        target.mCell5 = null;
        target.mCell6 = null;
        target.mCell7 = null;
        target.mTeDy = null;
        target.mTeDyc = null;
        target.mTeCellMax = null;
        target.mTeCellMin = null;
        target.mRecy = null;
    }
}
