/*
 * Binds the single list view of the FmMyTob3 layout onto the fragment's mRecy field and clears it
 * in unbind. A second unbind throws.
 */
package com.priletro.app_bly.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.app_bly.R;

public class FmMyTob3_ViewBinding implements Unbinder {
    public FmMyTob3 target;

    @UiThread
    public FmMyTob3_ViewBinding(FmMyTob3 target, View source) {
        this.target = target;

        // Throws if the layout lacks id_my_tob3_recy or that view is not a RecyclerView.
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_my_tob3_recy, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FmMyTob3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecy = null;
    }
}
