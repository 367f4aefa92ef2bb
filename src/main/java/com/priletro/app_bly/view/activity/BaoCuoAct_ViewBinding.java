/*
 * ButterKnife binding for BaoCuoAct. The one-argument constructor uses the window's decor view as
 * the lookup root, the two-argument constructor assigns mTitle and mRecy, and unbind sets them to
 * null.
 */
package com.priletro.app_bly.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.app_bly.R;
import com.priletro.baselib.ui.widget.TitleView;

public class BaoCuoAct_ViewBinding implements Unbinder {
  public BaoCuoAct target;

  @UiThread
  public BaoCuoAct_ViewBinding(BaoCuoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoCuoAct_ViewBinding(BaoCuoAct target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_act_err_msg_title, "field 'mTitle'", TitleView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_act_err_msg_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoCuoAct target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecy = null;
  }
}
