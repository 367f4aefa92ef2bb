/*
 * Holds a fixed table of named integer ids, one public static final int per name, so other code
 * can refer to each id by name instead of by raw number. Every value shares the high half 0x7f07,
 * and the values rise strictly from top to bottom, so no two names map to the same int. Names are
 * ordered by plain character comparison, capitals first, and the values follow that order with
 * gaps. Because every field is a compile-time constant, Java copies the value into each class that
 * reads it, so a changed number takes effect only in code compiled again afterwards.
 */
package app.ui.res;

/**
 * Final, so no subclass can add to or shadow these constants. Every member is a static field and
 * none holds changing state, so reading an id needs no instance and no setup step.
 */
public final class ViewIds {
  /**
   * Names that begin with a capital letter sort ahead of every lowercase name because ordering is
   * by character code. 0x7f070001 is the lowest value in the table, and each following field is
   * larger than the one before it.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f070001;
  public static final int BaseQuickAdapter_dragging_support = 0x7f070002;
  public static final int BaseQuickAdapter_swiping_support = 0x7f070003;
  public static final int BaseQuickAdapter_viewholder_support = 0x7f070004;
  /**
   * Values jump from 0x7f070004 to 0x7f07000a here, so ids are not contiguous. Code must not
   * derive one id from another by adding an offset, and must not assume the number of fields
   * equals the span of values.
   */
  public static final int accessibility_action_clickable_span = 0x7f07000a;
  /**
   * The numbered accessibility_custom_action fields are ordered as strings, not as numbers: _0,
   * _1, then _10 through _19, then _2. Their values follow that string order, so the suffix has no
   * arithmetic link to the value. For example, _1 is 0x7f07000c while _2 is 0x7f070017. A loop
   * over them should walk a list of the fields, not compute base plus suffix.
   */
  public static final int accessibility_custom_action_0 = 0x7f07000b;
  public static final int accessibility_custom_action_1 = 0x7f07000c;
  public static final int accessibility_custom_action_10 = 0x7f07000d;
  public static final int accessibility_custom_action_11 = 0x7f07000e;
  public static final int accessibility_custom_action_12 = 0x7f07000f;
  public static final int accessibility_custom_action_13 = 0x7f070010;
  public static final int accessibility_custom_action_14 = 0x7f070011;
  public static final int accessibility_custom_action_15 = 0x7f070012;
  public static final int accessibility_custom_action_16 = 0x7f070013;
  public static final int accessibility_custom_action_17 = 0x7f070014;
  public static final int accessibility_custom_action_18 = 0x7f070015;
  public static final int accessibility_custom_action_19 = 0x7f070016;
  /**
   * Worked case of the string ordering: _19 is 0x7f070016, _2 takes the next value, 0x7f070017,
   * and _20 follows at 0x7f070018.
   */
  public static final int accessibility_custom_action_2 = 0x7f070017;
  public static final int accessibility_custom_action_20 = 0x7f070018;
  public static final int accessibility_custom_action_21 = 0x7f070019;
  public static final int accessibility_custom_action_22 = 0x7f07001a;
  public static final int accessibility_custom_action_23 = 0x7f07001b;
  public static final int accessibility_custom_action_24 = 0x7f07001c;
  public static final int accessibility_custom_action_25 = 0x7f07001d;
  public static final int accessibility_custom_action_26 = 0x7f07001e;
  public static final int accessibility_custom_action_27 = 0x7f07001f;
  public static final int accessibility_custom_action_28 = 0x7f070020;
  public static final int accessibility_custom_action_29 = 0x7f070021;
  public static final int accessibility_custom_action_3 = 0x7f070022;
  public static final int accessibility_custom_action_30 = 0x7f070023;
  public static final int accessibility_custom_action_31 = 0x7f070024;
  public static final int accessibility_custom_action_4 = 0x7f070025;
  public static final int accessibility_custom_action_5 = 0x7f070026;
  public static final int accessibility_custom_action_6 = 0x7f070027;
  public static final int accessibility_custom_action_7 = 0x7f070028;
  public static final int accessibility_custom_action_8 = 0x7f070029;
  public static final int accessibility_custom_action_9 = 0x7f07002a;
  /**
   * Each name must stay unique, since Java rejects two fields with the same name. Two different
   * names given equal values would still compile here. However, a switch using both as case labels
   * would then fail to compile, and a map keyed by the int would keep only one entry.
   */
  public static final int action_bar = 0x7f07002b;
  public static final int action_bar_activity_content = 0x7f07002c;
  public static final int action_bar_container = 0x7f07002d;
  public static final int action_bar_root = 0x7f07002e;
  public static final int action_bar_spinner = 0x7f07002f;
  public static final int action_bar_subtitle = 0x7f070030;
  public static final int action_bar_title = 0x7f070031;
  public static final int action_container = 0x7f070032;
  public static final int action_context_bar = 0x7f070033;
  public static final int action_divider = 0x7f070034;
  public static final int action_image = 0x7f070035;
  public static final int action_menu_divider = 0x7f070036;
  public static final int action_menu_presenter = 0x7f070037;
  public static final int action_mode_bar = 0x7f070038;
  public static final int action_mode_bar_stub = 0x7f070039;
  public static final int action_mode_close_button = 0x7f07003a;
  public static final int action_text = 0x7f07003b;
  public static final int actions = 0x7f07003c;
  public static final int activity_chooser_view_content = 0x7f07003d;
  public static final int add = 0x7f07003e;
  public static final int alertTitle = 0x7f07003f;
  public static final int always = 0x7f070040;
  public static final int async = 0x7f070041;
  public static final int background_style_default = 0x7f070042;
  public static final int background_style_ripple = 0x7f070043;
  public static final int background_style_static = 0x7f070044;
  public static final int beginning = 0x7f070045;
  public static final int blocking = 0x7f070046;
  public static final int bottom = 0x7f070047;
  public static final int bottom_navigation_bar_container = 0x7f070048;
  public static final int bottom_navigation_bar_item_container = 0x7f070049;
  public static final int bottom_navigation_bar_overLay = 0x7f07004a;
  public static final int bottom_text = 0x7f07004b;
  public static final int buttonPanel = 0x7f07004c;
  public static final int center_text = 0x7f07004d;
  /**
   * Values skip from 0x7f07004d at center_text to 0x7f070050 here.
   */
  public static final int checkbox = 0x7f070050;
  public static final int checked = 0x7f070051;
  public static final int chronometer = 0x7f070052;
  public static final int collapseActionView = 0x7f070053;
  public static final int content = 0x7f070054;
  public static final int contentPanel = 0x7f070055;
  public static final int custom = 0x7f070056;
  public static final int customPanel = 0x7f070057;
  public static final int decor_content_parent = 0x7f070058;
  public static final int default_activity_button = 0x7f070059;
  public static final int dialog_button = 0x7f07005a;
  public static final int dialog_loading_view = 0x7f07005b;
  public static final int disableHome = 0x7f07005c;
  public static final int edit_query = 0x7f07005d;
  public static final int end = 0x7f07005e;
  public static final int expand_activities_button = 0x7f07005f;
  public static final int expanded_menu = 0x7f070060;
  public static final int fixed_bottom_navigation_badge = 0x7f070061;
  public static final int fixed_bottom_navigation_container = 0x7f070062;
  public static final int fixed_bottom_navigation_icon = 0x7f070063;
  public static final int fixed_bottom_navigation_icon_container = 0x7f070064;
  public static final int fixed_bottom_navigation_title = 0x7f070065;
  public static final int floatingView = 0x7f070066;
  public static final int forever = 0x7f070067;
  public static final int group_divider = 0x7f070068;
  public static final int home = 0x7f070069;
  public static final int homeAsUp = 0x7f07006a;
  public static final int icon = 0x7f07006b;
  public static final int icon_group = 0x7f07006c;
  /**
   * The id_ names begin after a jump from 0x7f07006c to 0x7f07007b. Within the group the values
   * jump again, for example from 0x7f07007e to 0x7f0700b6 at id_notification_group.
   */
  public static final int id_adapter_change_language_line = 0x7f07007b;
  public static final int id_adapter_change_language_te = 0x7f07007c;
  public static final int id_adapter_check_dialog_line = 0x7f07007d;
  public static final int id_adapter_check_dialog_te = 0x7f07007e;
  public static final int id_notification_group = 0x7f0700b6;
  public static final int id_notification_img = 0x7f0700b7;
  public static final int id_notification_sub_title = 0x7f0700b8;
  public static final int id_notification_title = 0x7f0700b9;
  public static final int id_view_change_language_cancel = 0x7f0700c0;
  public static final int id_view_change_language_recy = 0x7f0700c1;
  public static final int id_view_check_dialog_cancel_but = 0x7f0700c7;
  public static final int id_view_check_dialog_revy = 0x7f0700c8;
  /**
   * The id_view_check_language_ fields take seven consecutive values, 0x7f0700c9 through
   * 0x7f0700cf, one for cancel and one for each of the six other suffixes.
   */
  public static final int id_view_check_language_cancel = 0x7f0700c9;
  public static final int id_view_check_language_dy = 0x7f0700ca;
  public static final int id_view_check_language_fy = 0x7f0700cb;
  public static final int id_view_check_language_hly = 0x7f0700cc;
  public static final int id_view_check_language_xby = 0x7f0700cd;
  public static final int id_view_check_language_ydl = 0x7f0700ce;
  public static final int id_view_check_language_yy = 0x7f0700cf;
  public static final int id_view_ed_pwd = 0x7f0700d1;
  public static final int id_view_line = 0x7f0700d2;
  public static final int id_view_line_chart = 0x7f0700d3;
  public static final int id_view_te_cancel = 0x7f0700d8;
  public static final int id_view_te_confirm = 0x7f0700d9;
  public static final int id_view_title = 0x7f0700da;
  public static final int id_view_title_back_img = 0x7f0700db;
  public static final int id_view_title_bottom_line = 0x7f0700dc;
  public static final int id_view_title_ground = 0x7f0700dd;
  public static final int id_view_title_left_text = 0x7f0700de;
  public static final int id_view_title_right_text = 0x7f0700df;
  public static final int id_view_title_text = 0x7f0700e0;
  /**
   * ifRoom at 0x7f0700ee follows a jump from 0x7f0700e0. Because ordering is by character code,
   * ifRoom sorts between id_view_title_text and image.
   */
  public static final int ifRoom = 0x7f0700ee;
  public static final int image = 0x7f0700ef;
  public static final int indicator_container = 0x7f0700f0;
  public static final int info = 0x7f0700f1;
  public static final int italic = 0x7f0700f2;
  public static final int item_touch_helper_previous_elevation = 0x7f0700f3;
  public static final int left_images = 0x7f0700f4;
  /**
   * line1 and line3 hold adjacent values, 0x7f0700f5 and 0x7f0700f6. The digit in a name does not
   * mark a position in the table.
   */
  public static final int line1 = 0x7f0700f5;
  public static final int line3 = 0x7f0700f6;
  public static final int listMode = 0x7f0700f7;
  public static final int list_item = 0x7f0700f8;
  public static final int load_more_load_end_view = 0x7f0700f9;
  public static final int load_more_load_fail_view = 0x7f0700fa;
  public static final int load_more_loading_view = 0x7f0700fb;
  public static final int loading_progress = 0x7f0700fc;
  public static final int loading_text = 0x7f0700fd;
  public static final int magic_indicator = 0x7f0700fe;
  public static final int message = 0x7f0700ff;
  public static final int middle = 0x7f070100;
  public static final int mode_default = 0x7f070101;
  public static final int mode_fixed = 0x7f070102;
  public static final int mode_fixed_no_title = 0x7f070103;
  public static final int mode_shifting = 0x7f070104;
  public static final int mode_shifting_no_title = 0x7f070105;
  /**
   * multiply at 0x7f070107 follows mode_shifting_no_title at 0x7f070105, another point where a
   * value is skipped.
   */
  public static final int multiply = 0x7f070107;
  public static final int never = 0x7f070108;
  public static final int none = 0x7f070109;
  public static final int normal = 0x7f07010a;
  public static final int notification_background = 0x7f07010b;
  public static final int notification_main_column = 0x7f07010c;
  public static final int notification_main_column_container = 0x7f07010d;
  public static final int off = 0x7f07010e;
  public static final int on = 0x7f07010f;
  public static final int parentPanel = 0x7f070110;
  public static final int progressBar1 = 0x7f070111;
  public static final int progress_circular = 0x7f070112;
  public static final int progress_horizontal = 0x7f070113;
  public static final int radio = 0x7f070114;
  public static final int right_icon = 0x7f070115;
  public static final int right_side = 0x7f070116;
  public static final int right_text = 0x7f070117;
  public static final int screen = 0x7f070118;
  public static final int scrollIndicatorDown = 0x7f070119;
  public static final int scrollIndicatorUp = 0x7f07011a;
  /**
   * scrollView and scroll_view differ only in case and an underscore, yet they are separate ids,
   * 0x7f07011b and 0x7f07011c. Picking the wrong one compiles without error and yields a different
   * int.
   */
  public static final int scrollView = 0x7f07011b;
  public static final int scroll_view = 0x7f07011c;
  public static final int search_badge = 0x7f07011d;
  public static final int search_bar = 0x7f07011e;
  public static final int search_button = 0x7f07011f;
  public static final int search_close_btn = 0x7f070120;
  public static final int search_edit_frame = 0x7f070121;
  public static final int search_go_btn = 0x7f070122;
  public static final int search_mag_icon = 0x7f070123;
  public static final int search_plate = 0x7f070124;
  public static final int search_src_text = 0x7f070125;
  public static final int search_voice_btn = 0x7f070126;
  public static final int select_dialog_listview = 0x7f070127;
  /**
   * The shifting_bottom_navigation_ fields reuse the five suffixes of the fixed_bottom_navigation_
   * fields, at 0x7f070128 to 0x7f07012c against 0x7f070061 to 0x7f070065. The distance between the
   * two groups comes from name order alone, so code must not map one group to the other by adding
   * a fixed difference.
   */
  public static final int shifting_bottom_navigation_badge = 0x7f070128;
  public static final int shifting_bottom_navigation_container = 0x7f070129;
  public static final int shifting_bottom_navigation_icon = 0x7f07012a;
  public static final int shifting_bottom_navigation_icon_container = 0x7f07012b;
  public static final int shifting_bottom_navigation_title = 0x7f07012c;
  public static final int shortcut = 0x7f07012d;
  public static final int showCustom = 0x7f07012e;
  public static final int showHome = 0x7f07012f;
  public static final int showTitle = 0x7f070130;
  public static final int spacer = 0x7f070131;
  public static final int split_action_bar = 0x7f070132;
  public static final int src_atop = 0x7f070133;
  public static final int src_in = 0x7f070134;
  public static final int src_over = 0x7f070135;
  public static final int submenuarrow = 0x7f070136;
  public static final int submit_area = 0x7f070137;
  public static final int tabMode = 0x7f070138;
  /**
   * The eight tag_ fields run without gaps from 0x7f070139 to 0x7f070140.
   */
  public static final int tag_accessibility_actions = 0x7f070139;
  public static final int tag_accessibility_clickable_spans = 0x7f07013a;
  public static final int tag_accessibility_heading = 0x7f07013b;
  public static final int tag_accessibility_pane_title = 0x7f07013c;
  public static final int tag_screen_reader_focusable = 0x7f07013d;
  public static final int tag_transition_group = 0x7f07013e;
  public static final int tag_unhandled_key_event_manager = 0x7f07013f;
  public static final int tag_unhandled_key_listeners = 0x7f070140;
  /**
   * text and text2 are 0x7f070141 and 0x7f070142. Since every id is a plain int, the compiler's
   * type checks cannot tell one id from another or from any other int, so a swapped argument is
   * not caught at compile time.
   */
  public static final int text = 0x7f070141;
  public static final int text2 = 0x7f070142;
  public static final int textSpacerNoButtons = 0x7f070143;
  public static final int textSpacerNoTitle = 0x7f070144;
  public static final int time = 0x7f070145;
  public static final int tipTextView = 0x7f070146;
  public static final int title = 0x7f070147;
  public static final int titleDividerNoCustom = 0x7f070148;
  public static final int title_container = 0x7f070149;
  public static final int title_template = 0x7f07014a;
  public static final int top = 0x7f07014b;
  public static final int topPanel = 0x7f07014c;
  public static final int top_text = 0x7f07014d;
  public static final int tv_date = 0x7f07014e;
  public static final int tv_prompt = 0x7f07014f;
  /**
   * tv_value0 and tv_value1 sit at consecutive values, 0x7f070150 and 0x7f070151. That adjacency
   * is a result of name order, so other code should reach each one by name.
   */
  public static final int tv_value0 = 0x7f070150;
  public static final int tv_value1 = 0x7f070151;
  public static final int unchecked = 0x7f070152;
  public static final int uniform = 0x7f070153;
  public static final int up = 0x7f070154;
  public static final int useLogo = 0x7f070155;
  /**
   * The six view_navigation_ fields take the consecutive values 0x7f070156 through 0x7f07015b.
   */
  public static final int view_navigation_bg = 0x7f070156;
  public static final int view_navigation_bg_group = 0x7f070157;
  public static final int view_navigation_group = 0x7f070158;
  public static final int view_navigation_img_off = 0x7f070159;
  public static final int view_navigation_img_on = 0x7f07015a;
  public static final int view_navigation_te = 0x7f07015b;
  public static final int withText = 0x7f07015c;
  public static final int wrap_content = 0x7f07015d;
  /**
   * The xrefreshview_ fields run without gaps from 0x7f07015e to 0x7f070167, ten names for ten
   * values, footer names first because they sort before header names.
   */
  public static final int xrefreshview_footer_click_textview = 0x7f07015e;
  public static final int xrefreshview_footer_content = 0x7f07015f;
  public static final int xrefreshview_footer_hint_textview = 0x7f070160;
  public static final int xrefreshview_footer_progressbar = 0x7f070161;
  public static final int xrefreshview_header_arrow = 0x7f070162;
  public static final int xrefreshview_header_hint_textview = 0x7f070163;
  public static final int xrefreshview_header_ok = 0x7f070164;
  public static final int xrefreshview_header_progressbar = 0x7f070165;
  public static final int xrefreshview_header_text = 0x7f070166;
  /**
   * 0x7f070167 is the largest value here. A constant added with a name that sorts after this one
   * would need a larger value to keep the ascending order the rest of the table follows.
   */
  public static final int xrefreshview_header_time = 0x7f070167;
}
