/*
 * Binds FmHistory's title, chart and list fields to views in a layout, and routes clicks on the
 * refresh view to onViewClicked. unbind undoes both.
 */
package com.priletro.app_bly.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.priletro.app_bly.R;
import com.priletro.baselib.ui.widget.TitleView;

public class FmHistory_ViewBinding implements Unbinder {
  public FmHistory target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  public View refreshView;

  @UiThread
  public FmHistory_ViewBinding(final FmHistory target, View source) {
    this.target = target;

    View view;
    target.mtTitle = Utils.findRequiredViewAsType(source, R.id.id_ble_connect_title, "field 'mtTitle'", TitleView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.id_history_chart, "field 'mChart'", AAChartView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_history_recy, "field 'mRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_history_refresh, "method 'onViewClicked'");
    refreshView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
    // burst of taps does not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FmHistory target = this.target;
    // Throws when already unbound, so unbind is valid once per binding; the listener is detached
    // before the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtTitle = null;
    target.mChart = null;
    target.mRecy = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
