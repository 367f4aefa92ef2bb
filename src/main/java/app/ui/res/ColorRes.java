package app.ui.res;

import com.priletro.app_bly.R;

/**
 * Colour resource ids the library code uses, taken from R.
 */
public final class ColorRes {
  public static final int color_text_333 = R.color.color_text_333;
  public static final int color_text_999 = R.color.color_text_999;
  public static final int color_text_blue = R.color.color_text_blue;
  public static final int color_text_fff = R.color.color_text_fff;
}
