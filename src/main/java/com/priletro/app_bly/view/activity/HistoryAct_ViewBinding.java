/*
 * Binds HistoryAct's three view fields to views looked up by id under a root view and nulls them
 * again on unbind.
 */
package com.priletro.app_bly.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.priletro.app_bly.R;
import com.priletro.baselib.ui.widget.TitleView;

public class HistoryAct_ViewBinding implements Unbinder {
  public HistoryAct target;

  @UiThread
  public HistoryAct_ViewBinding(HistoryAct target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryAct_ViewBinding(HistoryAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mtTitle = Utils.findRequiredViewAsType(source, R.id.id_ble_connect_title, "field 'mtTitle'", TitleView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.id_history_chart, "field 'mChart'", AAChartView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_history_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAct target = this.target;
    // target is cleared below, so a second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtTitle = null;
    target.mChart = null;
    target.mRecy = null;
  }
}
