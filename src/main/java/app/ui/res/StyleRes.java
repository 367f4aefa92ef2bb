package app.ui.res;

import com.priletro.app_bly.R;

/**
 * Style resource ids of the library's dialogs and their window animation, taken from R.
 */
public final class StyleRes {
  public static final int AnimBottom = R.style.AnimBottom;
  public static final int MyDialogStyle = R.style.MyDialogStyle;
  public static final int dialogStyle = R.style.dialogStyle;
}
