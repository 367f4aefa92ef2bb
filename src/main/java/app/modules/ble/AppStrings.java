package app.modules.ble;

import com.priletro.app_bly.R;

/**
 * String resource ids of the protection counters (full and short names) and of the protection
 * state texts, taken from R.
 */
public final class AppStrings {
    public static final int str_bh_0 = R.string.str_bh_0;
    public static final int str_bh_1 = R.string.str_bh_1;
    public static final int str_bh_2 = R.string.str_bh_2;
    public static final int str_bh_3 = R.string.str_bh_3;
    public static final int str_bh_4 = R.string.str_bh_4;
    public static final int str_bh_5 = R.string.str_bh_5;
    public static final int str_bh_6 = R.string.str_bh_6;
    public static final int str_bh_7 = R.string.str_bh_7;
    public static final int str_bh_8 = R.string.str_bh_8;
    public static final int str_bh_9 = R.string.str_bh_9;
    public static final int str_bh_10 = R.string.str_bh_10;
    public static final int str_bh_short_0 = R.string.str_bh_short_0;
    public static final int str_bh_short_1 = R.string.str_bh_short_1;
    public static final int str_bh_short_2 = R.string.str_bh_short_2;
    public static final int str_bh_short_3 = R.string.str_bh_short_3;
    public static final int str_bh_short_4 = R.string.str_bh_short_4;
    public static final int str_bh_short_5 = R.string.str_bh_short_5;
    public static final int str_bh_short_6 = R.string.str_bh_short_6;
    public static final int str_bh_short_7 = R.string.str_bh_short_7;
    public static final int str_bh_short_8 = R.string.str_bh_short_8;
    public static final int str_bh_short_9 = R.string.str_bh_short_9;
    public static final int str_bh_short_10 = R.string.str_bh_short_10;
    public static final int str_protection_new = R.string.str_protection_new;
    public static final int str_protection_new_1 = R.string.str_protection_new_1;
    public static final int str_protection_new_2 = R.string.str_protection_new_2;
    public static final int str_protection_new_3 = R.string.str_protection_new_3;
    public static final int str_protection_new_4 = R.string.str_protection_new_4;
    public static final int str_protection_new_5 = R.string.str_protection_new_5;
    public static final int str_protection_new_6 = R.string.str_protection_new_6;
    public static final int str_protection_new_7 = R.string.str_protection_new_7;
    public static final int str_protection_new_8 = R.string.str_protection_new_8;
    public static final int str_protection_new_9 = R.string.str_protection_new_9;
    public static final int str_protection_new_10 = R.string.str_protection_new_10;
    public static final int str_protection_new_11 = R.string.str_protection_new_11;
    public static final int str_protection_new_state = R.string.str_protection_new_state;
    public static final int str_protection_new_1_state = R.string.str_protection_new_1_state;
    public static final int str_protection_new_2_state = R.string.str_protection_new_2_state;
    public static final int str_protection_new_3_state = R.string.str_protection_new_3_state;
    public static final int str_protection_new_4_state = R.string.str_protection_new_4_state;
    public static final int str_protection_new_5_state = R.string.str_protection_new_5_state;
    public static final int str_protection_new_6_state = R.string.str_protection_new_6_state;
    public static final int str_protection_new_7_state = R.string.str_protection_new_7_state;
    public static final int str_protection_new_8_state = R.string.str_protection_new_8_state;
    public static final int str_protection_new_9_state = R.string.str_protection_new_9_state;
    public static final int str_protection_new_10_state = R.string.str_protection_new_10_state;
    public static final int str_protection_new_11_state = R.string.str_protection_new_11_state;
}
