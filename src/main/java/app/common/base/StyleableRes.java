package app.common.base;

import com.priletro.app_bly.R;

/**
 * Styleable arrays and indexes of the custom views, taken from R. Each array is ordered by
 * attribute id.
 */
public final class StyleableRes {
    public static final int[] CirclePointView = R.styleable.CirclePointView;
    public static final int CirclePointView_point_color = R.styleable.CirclePointView_point_color;
    public static final int[] MyItemView = R.styleable.MyItemView;
}
