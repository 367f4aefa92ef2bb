/*
 * Connects FmBleMy to its layout. The indicator and pager fields are found by id and cast. The gw,
 * change-language and website views pass clicks to onViewClicked through
 * DebouncingOnClickListener. The three clickable views are kept only so unbind can remove their
 * listeners.
 */
package com.priletro.app_bly.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletro.app_bly.R;
import com.priletro.baselib.ui.widget.CustomViewPager;
import com.priletro.baselib.ui.widget.MagicIndicatorView;

public class FmBleMy_ViewBinding implements Unbinder {
  public FmBleMy target;

  public View gwView;

  public View languageView;

  public View websiteView;

  @UiThread
  public FmBleMy_ViewBinding(FmBleMy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.id_my_indicator, "field 'mIndicator'", MagicIndicatorView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.id_my_pager, "field 'mPager'", CustomViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_my_gw, "method 'onViewClicked'");
    gwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_my_change_language, "method 'onViewClicked'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_my_website, "method 'onViewClicked'");
    websiteView = view;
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
    FmBleMy target = this.target;
    // A second unbind throws, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners means neither the fragment nor the listeners
    // keep this layout's views.
    target.mIndicator = null;
    target.mPager = null;

    gwView.setOnClickListener(null);
    gwView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    websiteView.setOnClickListener(null);
    websiteView = null;
  }
}
