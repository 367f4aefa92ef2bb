/*
 * Binds IndexAct's pager and navigation bar fields to views looked up by id under a root view and
 * nulls them again on unbind.
 */
package com.priletro.app_bly.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.app_bly.R;
import com.priletro.baselib.ui.widget.BottomNavigationBar;
import com.priletro.baselib.ui.widget.CustomViewPager;

public class IndexAct_ViewBinding implements Unbinder {
  public IndexAct target;

  @UiThread
  public IndexAct_ViewBinding(IndexAct target) {
    // Without a root argument, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexAct_ViewBinding(IndexAct target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup fail, with the quoted text naming
    // the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_index_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.id_index_navigation, "field 'mNavigation'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAct target = this.target;
    // target is nulled below, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mNavigation = null;
  }
}
