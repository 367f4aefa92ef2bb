/*
 * Gives fixed int identifiers to names of views and view options, for other code to compare
 * against or look up by. There are no methods, no mutable state and no call order to keep; callers
 * only read fields. Every value is distinct, but the values are not declared in numeric order, so
 * neighbouring lines do not always hold neighbouring numbers.
 */
package app.ui.ids;

/**
 * Every field is a static final int with a literal initializer, which makes it a constant
 * expression. It can label a switch case, and the compiler copies the number into each class that
 * reads it, so a changed value reaches callers only after they are recompiled. Because all members
 * are static, callers read them through the class name, e.g. ViewIds.title gives 2131165511.
 */
public final class ViewIds {
    /**
     * The four BaseQuickAdapter_ entries hold the four lowest values in the table, 2131165185
     * through 2131165188, each one above the previous in declaration order.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131165185;
    public static final int BaseQuickAdapter_dragging_support = 2131165186;
    public static final int BaseQuickAdapter_swiping_support = 2131165187;
    public static final int BaseQuickAdapter_viewholder_support = 2131165188;
    /**
     * Listed out of numeric sequence. 2131165539 belongs between xrefreshview_header_arrow
     * (2131165538) and xrefreshview_header_ok (2131165540) further down, so search by value, not
     * by position, when looking for a neighbouring id.
     */
    public static final int xrefreshview_header_hint_textview = 2131165539;
    /**
     * Values in this run rise in the string order of the suffix, not its numeric order. _0 is
     * 2131165195 and _1 is 2131165196, then _10 through _19 take 2131165197 to 2131165206, and _2
     * only comes at 2131165207. An id therefore cannot be computed as a base plus the suffix
     * number.
     */
    public static final int accessibility_custom_action_0 = 2131165195;
    public static final int accessibility_custom_action_1 = 2131165196;
    public static final int accessibility_custom_action_10 = 2131165197;
    public static final int accessibility_custom_action_11 = 2131165198;
    public static final int accessibility_custom_action_12 = 2131165199;
    public static final int accessibility_custom_action_13 = 2131165200;
    public static final int accessibility_custom_action_14 = 2131165201;
    public static final int accessibility_custom_action_15 = 2131165202;
    public static final int accessibility_custom_action_16 = 2131165203;
    public static final int accessibility_custom_action_17 = 2131165204;
    public static final int accessibility_custom_action_18 = 2131165205;
    public static final int accessibility_custom_action_19 = 2131165206;
    public static final int accessibility_custom_action_2 = 2131165207;
    public static final int accessibility_custom_action_20 = 2131165208;
    public static final int accessibility_custom_action_21 = 2131165209;
    public static final int accessibility_custom_action_22 = 2131165210;
    public static final int accessibility_custom_action_23 = 2131165211;
    public static final int accessibility_custom_action_24 = 2131165212;
    public static final int accessibility_custom_action_25 = 2131165213;
    public static final int accessibility_custom_action_26 = 2131165214;
    public static final int accessibility_custom_action_27 = 2131165215;
    public static final int accessibility_custom_action_28 = 2131165216;
    public static final int accessibility_custom_action_29 = 2131165217;
    /**
     * _3 is 2131165218, eleven above _2, because _20 to _29 were numbered in between; _30 and _31
     * follow at 2131165219 and 2131165220.
     */
    public static final int accessibility_custom_action_3 = 2131165218;
    public static final int accessibility_custom_action_30 = 2131165219;
    public static final int accessibility_custom_action_31 = 2131165220;
    /**
     * Out of sequence like the header hint entry above. 2131165536 sits between
     * xrefreshview_footer_content (2131165535) and xrefreshview_footer_progressbar (2131165537)
     * near the end.
     */
    public static final int xrefreshview_footer_hint_textview = 2131165536;
    /**
     * The run resumes with _4 at 2131165221, one above _31, and ends with _9 at 2131165226, so the
     * 32 custom-action ids fill 2131165195 to 2131165226 with no gaps.
     */
    public static final int accessibility_custom_action_4 = 2131165221;
    public static final int accessibility_custom_action_5 = 2131165222;
    public static final int accessibility_custom_action_6 = 2131165223;
    public static final int accessibility_custom_action_7 = 2131165224;
    public static final int accessibility_custom_action_8 = 2131165225;
    public static final int accessibility_custom_action_9 = 2131165226;
    /**
     * Its value, 2131165194, is one below accessibility_custom_action_0, even though it is
     * declared after the whole custom-action run.
     */
    public static final int accessibility_action_clickable_span = 2131165194;
    /**
     * From here to group_divider the values step by one in declaration order, from 2131165227 up
     * to 2131165288. The only exception is that 2131165262 and 2131165263 are skipped between
     * center_text and checkbox.
     */
    public static final int action_bar = 2131165227;
    public static final int action_bar_activity_content = 2131165228;
    public static final int action_bar_container = 2131165229;
    public static final int action_bar_root = 2131165230;
    public static final int action_bar_spinner = 2131165231;
    public static final int action_bar_subtitle = 2131165232;
    public static final int action_bar_title = 2131165233;
    public static final int action_container = 2131165234;
    public static final int action_context_bar = 2131165235;
    public static final int action_divider = 2131165236;
    public static final int action_image = 2131165237;
    public static final int action_menu_divider = 2131165238;
    public static final int action_menu_presenter = 2131165239;
    public static final int action_mode_bar = 2131165240;
    public static final int action_mode_bar_stub = 2131165241;
    public static final int action_mode_close_button = 2131165242;
    public static final int action_text = 2131165243;
    public static final int actions = 2131165244;
    public static final int activity_chooser_view_content = 2131165245;
    public static final int add = 2131165246;
    public static final int alertTitle = 2131165247;
    public static final int always = 2131165248;
    public static final int async = 2131165249;
    public static final int background_style_default = 2131165250;
    public static final int background_style_ripple = 2131165251;
    public static final int background_style_static = 2131165252;
    public static final int beginning = 2131165253;
    public static final int blocking = 2131165254;
    public static final int bottom = 2131165255;
    public static final int bottom_navigation_bar_container = 2131165256;
    public static final int bottom_navigation_bar_item_container = 2131165257;
    public static final int bottom_navigation_bar_overLay = 2131165258;
    public static final int bottom_text = 2131165259;
    public static final int buttonPanel = 2131165260;
    public static final int center_text = 2131165261;
    public static final int checkbox = 2131165264;
    public static final int checked = 2131165265;
    public static final int chronometer = 2131165266;
    public static final int collapseActionView = 2131165267;
    public static final int content = 2131165268;
    public static final int contentPanel = 2131165269;
    public static final int custom = 2131165270;
    public static final int customPanel = 2131165271;
    public static final int decor_content_parent = 2131165272;
    public static final int default_activity_button = 2131165273;
    public static final int dialog_button = 2131165274;
    public static final int dialog_loading_view = 2131165275;
    public static final int disableHome = 2131165276;
    public static final int edit_query = 2131165277;
    public static final int end = 2131165278;
    public static final int expand_activities_button = 2131165279;
    public static final int expanded_menu = 2131165280;
    public static final int fixed_bottom_navigation_badge = 2131165281;
    public static final int fixed_bottom_navigation_container = 2131165282;
    public static final int fixed_bottom_navigation_icon = 2131165283;
    public static final int fixed_bottom_navigation_icon_container = 2131165284;
    public static final int fixed_bottom_navigation_title = 2131165285;
    public static final int floatingView = 2131165286;
    public static final int forever = 2131165287;
    public static final int group_divider = 2131165288;
    /**
     * Out of sequence. withText's 2131165532 sits between view_navigation_te (2131165531) and
     * wrap_content (2131165533) at the end of the table.
     */
    public static final int withText = 2131165532;
    /**
     * home picks the run back up at 2131165289, one above group_divider, and icon_group ends it at
     * 2131165292.
     */
    public static final int home = 2131165289;
    public static final int homeAsUp = 2131165290;
    public static final int icon = 2131165291;
    public static final int icon_group = 2131165292;
    /**
     * The id_ entries jump from icon_group's 2131165292 to 2131165307 and then advance in uneven
     * steps, e.g. 2131165310 to 2131165366 and 2131165408 to 2131165421, so consecutive names here
     * are not consecutive values.
     */
    public static final int id_adapter_change_language_line = 2131165307;
    public static final int id_adapter_change_language_te = 2131165308;
    public static final int id_adapter_check_dialog_line = 2131165309;
    public static final int id_adapter_check_dialog_te = 2131165310;
    public static final int id_notification_group = 2131165366;
    public static final int id_notification_img = 2131165367;
    public static final int id_notification_sub_title = 2131165368;
    public static final int id_notification_title = 2131165369;
    public static final int id_title = 2131165370;
    public static final int id_view_change_language_cancel = 2131165376;
    public static final int id_view_change_language_recy = 2131165377;
    public static final int id_view_check_dialog_cancel_but = 2131165383;
    public static final int id_view_check_dialog_revy = 2131165384;
    public static final int id_view_check_language_cancel = 2131165385;
    public static final int id_view_check_language_dy = 2131165386;
    public static final int id_view_check_language_fy = 2131165387;
    public static final int id_view_check_language_hly = 2131165388;
    public static final int id_view_check_language_xby = 2131165389;
    public static final int id_view_check_language_ydl = 2131165390;
    public static final int id_view_check_language_yy = 2131165391;
    public static final int id_view_ed_pwd = 2131165393;
    public static final int id_view_line = 2131165394;
    public static final int id_view_line_chart = 2131165395;
    public static final int id_view_te_cancel = 2131165400;
    public static final int id_view_te_confirm = 2131165401;
    public static final int id_view_title = 2131165402;
    public static final int id_view_title_back_img = 2131165403;
    public static final int id_view_title_bottom_line = 2131165404;
    public static final int id_view_title_ground = 2131165405;
    public static final int id_view_title_left_text = 2131165406;
    public static final int id_view_title_right_text = 2131165407;
    public static final int id_view_title_text = 2131165408;
    public static final int id_web = 2131165421;
    /**
     * From ifRoom the values step by one again, 2131165422 upward. The only skip before
     * view_navigation_te is 2131165446, between mode_shifting_no_title and multiply.
     */
    public static final int ifRoom = 2131165422;
    public static final int image = 2131165423;
    public static final int indicator_container = 2131165424;
    public static final int info = 2131165425;
    public static final int italic = 2131165426;
    public static final int item_touch_helper_previous_elevation = 2131165427;
    public static final int left_images = 2131165428;
    public static final int line1 = 2131165429;
    public static final int line3 = 2131165430;
    public static final int listMode = 2131165431;
    public static final int list_item = 2131165432;
    public static final int load_more_load_end_view = 2131165433;
    public static final int load_more_load_fail_view = 2131165434;
    public static final int load_more_loading_view = 2131165435;
    public static final int loading_progress = 2131165436;
    public static final int loading_text = 2131165437;
    public static final int magic_indicator = 2131165438;
    public static final int message = 2131165439;
    public static final int middle = 2131165440;
    public static final int mode_default = 2131165441;
    public static final int mode_fixed = 2131165442;
    public static final int mode_fixed_no_title = 2131165443;
    public static final int mode_shifting = 2131165444;
    public static final int mode_shifting_no_title = 2131165445;
    public static final int multiply = 2131165447;
    public static final int never = 2131165448;
    public static final int none = 2131165449;
    public static final int normal = 2131165450;
    public static final int notification_background = 2131165451;
    public static final int notification_main_column = 2131165452;
    public static final int notification_main_column_container = 2131165453;
    public static final int off = 2131165454;
    public static final int on = 2131165455;
    public static final int parentPanel = 2131165456;
    public static final int progressBar1 = 2131165457;
    public static final int progress_circular = 2131165458;
    public static final int progress_horizontal = 2131165459;
    public static final int radio = 2131165460;
    public static final int right_icon = 2131165461;
    public static final int right_side = 2131165462;
    public static final int right_text = 2131165463;
    public static final int screen = 2131165464;
    public static final int scrollIndicatorDown = 2131165465;
    public static final int scrollIndicatorUp = 2131165466;
    /**
     * scrollView (2131165467) and scroll_view (2131165468) are separate ids despite their similar
     * names, so a lookup with one does not match a view given the other.
     */
    public static final int scrollView = 2131165467;
    public static final int scroll_view = 2131165468;
    public static final int search_badge = 2131165469;
    public static final int search_bar = 2131165470;
    public static final int search_button = 2131165471;
    public static final int search_close_btn = 2131165472;
    public static final int search_edit_frame = 2131165473;
    public static final int search_go_btn = 2131165474;
    public static final int search_mag_icon = 2131165475;
    public static final int search_plate = 2131165476;
    public static final int search_src_text = 2131165477;
    public static final int search_voice_btn = 2131165478;
    public static final int select_dialog_listview = 2131165479;
    /**
     * The shifting_bottom_navigation_ ids (2131165480 to 2131165484) share their suffixes with the
     * fixed_bottom_navigation_ ids (2131165281 to 2131165285) but not their values. Code that
     * looks up a child must use the id from the same set the layout used.
     */
    public static final int shifting_bottom_navigation_badge = 2131165480;
    public static final int shifting_bottom_navigation_container = 2131165481;
    public static final int shifting_bottom_navigation_icon = 2131165482;
    public static final int shifting_bottom_navigation_icon_container = 2131165483;
    public static final int shifting_bottom_navigation_title = 2131165484;
    public static final int shortcut = 2131165485;
    public static final int showCustom = 2131165486;
    public static final int showHome = 2131165487;
    public static final int showTitle = 2131165488;
    public static final int spacer = 2131165489;
    public static final int split_action_bar = 2131165490;
    public static final int src_atop = 2131165491;
    public static final int src_in = 2131165492;
    public static final int src_over = 2131165493;
    public static final int submenuarrow = 2131165494;
    public static final int submit_area = 2131165495;
    public static final int tabMode = 2131165496;
    /**
     * The eight tag_ entries are ordinary values from the same consecutive run, 2131165497 to
     * 2131165504, so nothing in their numbers sets them apart from the other ids.
     */
    public static final int tag_accessibility_actions = 2131165497;
    public static final int tag_accessibility_clickable_spans = 2131165498;
    public static final int tag_accessibility_heading = 2131165499;
    public static final int tag_accessibility_pane_title = 2131165500;
    public static final int tag_screen_reader_focusable = 2131165501;
    public static final int tag_transition_group = 2131165502;
    public static final int tag_unhandled_key_event_manager = 2131165503;
    public static final int tag_unhandled_key_listeners = 2131165504;
    public static final int text = 2131165505;
    public static final int text2 = 2131165506;
    public static final int textSpacerNoButtons = 2131165507;
    public static final int textSpacerNoTitle = 2131165508;
    public static final int time = 2131165509;
    public static final int tipTextView = 2131165510;
    public static final int title = 2131165511;
    public static final int titleDividerNoCustom = 2131165512;
    public static final int title_container = 2131165513;
    public static final int title_template = 2131165514;
    public static final int top = 2131165515;
    public static final int topPanel = 2131165516;
    public static final int top_text = 2131165517;
    public static final int tv_date = 2131165518;
    public static final int tv_prompt = 2131165519;
    /**
     * tv_value0 and tv_value1 are consecutive, 2131165520 and 2131165521, in the same order as
     * their suffixes.
     */
    public static final int tv_value0 = 2131165520;
    public static final int tv_value1 = 2131165521;
    public static final int unchecked = 2131165522;
    public static final int uniform = 2131165523;
    public static final int up = 2131165524;
    public static final int useLogo = 2131165525;
    public static final int view_navigation_bg = 2131165526;
    public static final int view_navigation_bg_group = 2131165527;
    public static final int view_navigation_group = 2131165528;
    public static final int view_navigation_img_off = 2131165529;
    public static final int view_navigation_img_on = 2131165530;
    public static final int view_navigation_te = 2131165531;
    /**
     * Despite its name, this is one more id value, 2131165533, one above withText.
     */
    public static final int wrap_content = 2131165533;
    /**
     * The xrefreshview_footer_ and xrefreshview_header_ entries span 2131165534 to 2131165543. The
     * two values missing from this tail, 2131165536 and 2131165539, are the hint text view ids
     * declared near the top.
     */
    public static final int xrefreshview_footer_click_textview = 2131165534;
    public static final int xrefreshview_footer_content = 2131165535;
    public static final int xrefreshview_footer_progressbar = 2131165537;
    public static final int xrefreshview_header_arrow = 2131165538;
    public static final int xrefreshview_header_ok = 2131165540;
    public static final int xrefreshview_header_progressbar = 2131165541;
    public static final int xrefreshview_header_text = 2131165542;
    /**
     * 2131165543 is the highest value in the table, so a number above it does not clash with any
     * entry listed here.
     */
    public static final int xrefreshview_header_time = 2131165543;
}
