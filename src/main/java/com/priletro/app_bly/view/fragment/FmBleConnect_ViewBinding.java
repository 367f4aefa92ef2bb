/*
 * Butter Knife binding for FmBleConnect. The constructor finds the title, the connect view and the
 * RecyclerView in source, assigns them to the target's fields, and routes clicks on the connect
 * view and the refresh button to target.onViewClicked. unbind reverses all of this and may be
 * called only once.
 */
package com.priletro.app_bly.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletro.app_bly.R;
import com.priletro.app_bly.view.widget.BleView;
import com.priletro.baselib.ui.widget.TitleView;

public class FmBleConnect_ViewBinding implements Unbinder {
  public FmBleConnect target;

  public View bleConnectView;

  public View refreshView;

  @UiThread
  public FmBleConnect_ViewBinding(final FmBleConnect target, View source) {
    this.target = target;

    // The findRequired helpers throw IllegalStateException, quoting the given description, when
    // the id is missing or the view has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_ble_connect_title, "field 'mTitle'", TitleView.class);
    View view;
    // This view is both a field and a click target, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.id_ble_connect_ble, "field 'mBleConnect' and method 'onViewClicked'");
    target.mBleConnect = Utils.castView(view, R.id.id_ble_connect_ble, "field 'mBleConnect'", BleView.class);
    bleConnectView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_ble_connect_recy, "field 'mRecy'", RecyclerView.class);
    // The refresh button has no field in the fragment; it is kept in refreshView only so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.id_index_but_refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FmBleConnect target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBleConnect = null;
    target.mRecy = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through
    // target.
    bleConnectView.setOnClickListener(null);
    bleConnectView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
