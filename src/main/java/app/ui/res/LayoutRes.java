package app.ui.res;

import com.priletro.app_bly.R;

/**
 * Layout resource ids the library code inflates, taken from R.
 */
public final class LayoutRes {
  public static final int adapter_change_language = R.layout.adapter_change_language;
  public static final int adapter_check_dialog = R.layout.adapter_check_dialog;
  public static final int magiv_indicator_view = R.layout.magiv_indicator_view;
  public static final int pull_view = R.layout.pull_view;
  public static final int view_bottom_navigation = R.layout.view_bottom_navigation;
  public static final int view_bottom_navigation_bar = R.layout.view_bottom_navigation_bar;
  public static final int view_change_language = R.layout.view_change_language;
  public static final int view_check_dialo = R.layout.view_check_dialo;
  public static final int view_dialog_loading = R.layout.view_dialog_loading;
}
