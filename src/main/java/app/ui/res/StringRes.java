package app.ui.res;

import com.priletro.app_bly.R;

/**
 * String resource ids the library code reads, taken from R.
 */
public final class StringRes {
  public static final int language = R.string.language;
  public static final int str_connect = R.string.str_connect;
  public static final int str_premission_denied_close_btn_text = R.string.str_premission_denied_close_btn_text;
  public static final int str_premission_denied_message = R.string.str_premission_denied_message;
  public static final int str_premission_denied_settings_btn_text = R.string.str_premission_denied_settings_btn_text;
  public static final int str_premission_rational_btn_text = R.string.str_premission_rational_btn_text;
  public static final int str_premission_rational_message = R.string.str_premission_rational_message;
}
