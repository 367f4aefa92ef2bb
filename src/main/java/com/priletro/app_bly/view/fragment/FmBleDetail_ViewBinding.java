/*
 * Connects FmBleDetail to its layout. Each bound field is found by id and cast to its widget type.
 * The name, gw and refresh views pass clicks to the fragment's onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks. The binding keeps the fragment and
 * the three clickable views so unbind can detach them, and unbind may run only once.
 */
package com.priletro.app_bly.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletro.app_bly.R;
import com.priletro.app_bly.view.widget.CurrentView;
import com.priletro.app_bly.view.widget.TempView;

public class FmBleDetail_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the binding counts as cleared.
   */
  public FmBleDetail target;

  public View nameView;

  public View gwView;

  public View refreshView;

  @UiThread
  public FmBleDetail_ViewBinding(FmBleDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message. The name view is both the mTeName field and a click target, so it is looked up
    // once and used for both.
    view = Utils.findRequiredView(source, R.id.id_detail_name, "field 'mTeName' and method 'onViewClicked'");
    target.mTeName = Utils.castView(view, R.id.id_detail_name, "field 'mTeName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTeTemp = Utils.findRequiredViewAsType(source, R.id.id_detail_temp, "field 'mTeTemp'", TextView.class);
    target.mTempView = Utils.findRequiredViewAsType(source, R.id.id_detail_temp_view, "field 'mTempView'", TempView.class);
    target.mTeTempGroup = Utils.findRequiredViewAsType(source, R.id.id_detail_temp_group1, "field 'mTeTempGroup'", LinearLayout.class);
    target.mTeTemp1 = Utils.findRequiredViewAsType(source, R.id.id_detail_temp1, "field 'mTeTemp1'", TextView.class);
    target.mTempView1 = Utils.findRequiredViewAsType(source, R.id.id_detail_temp_view1, "field 'mTempView1'", TempView.class);
    target.mTeVoltage = Utils.findRequiredViewAsType(source, R.id.id_detail_voltage, "field 'mTeVoltage'", TextView.class);
    target.mTePower = Utils.findRequiredViewAsType(source, R.id.id_detail_power, "field 'mTePower'", TextView.class);
    target.mTeCycles = Utils.findRequiredViewAsType(source, R.id.id_detail_cycles, "field 'mTeCycles'", TextView.class);
    target.mTeSyB = Utils.findRequiredViewAsType(source, R.id.id_detail_te_sy_b, "field 'mTeSyB'", TextView.class);
    target.mTeSy = Utils.findRequiredViewAsType(source, R.id.id_detail_te_sy, "field 'mTeSy'", TextView.class);
    target.mCurrentView = Utils.findRequiredViewAsType(source, R.id.id_detail_current_view, "field 'mCurrentView'", CurrentView.class);
    target.mTeCurrent = Utils.findRequiredViewAsType(source, R.id.id_detail_current_te, "field 'mTeCurrent'", TextView.class);
    target.mImgDL = Utils.findRequiredViewAsType(source, R.id.id_detail_img_dl, "field 'mImgDL'", ImageView.class);
    // gw and refresh have no field on the fragment; only this binding keeps them, so unbind can
    // reach them.
    view = Utils.findRequiredView(source, R.id.id_detail_gw, "method 'onViewClicked'");
    gwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_detail_refresh, "method 'onViewClicked'");
    refreshView = view;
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
    FmBleDetail target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to this layout's views.
    target.mTeName = null;
    target.mTeTemp = null;
    target.mTempView = null;
    target.mTeTempGroup = null;
    target.mTeTemp1 = null;
    target.mTempView1 = null;
    target.mTeVoltage = null;
    target.mTePower = null;
    target.mTeCycles = null;
    target.mTeSyB = null;
    target.mTeSy = null;
    target.mCurrentView = null;
    target.mTeCurrent = null;
    target.mImgDL = null;

    // Removing the listeners releases the anonymous listeners, each of which refers to the
    // fragment.
    nameView.setOnClickListener(null);
    nameView = null;
    gwView.setOnClickListener(null);
    gwView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
