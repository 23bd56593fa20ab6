/*
 * Lists view identifiers as int constants, with names for media lists, crop controls, search bar,
 * action bar and notification parts. Being static final compile-time constants, their values are
 * copied into callers when those are compiled, so a change here reaches another class only after
 * that class is recompiled. Many entries hold the same values as NotificationIdResources, so the
 * two names refer to one identifier.
 */
package app.picker;

public final class ViewIdResources {

    public static final int search_plate = 0x7f0903b6;

    public static final int submit_area = 0x7f090404;

    public static final int search_edit_frame = 0x7f0903b3;

    public static final int iv_media_image = 0x7f0901f6;

    /**
     * none and up are identifiers like their neighbours, not option values; compare them against
     * other IDs, not against mode flags.
     */
    public static final int none = 0x7f09026c;

    public static final int tv_bucket_name = 0x7f090438;

    public static final int up = 0x7f09046f;

    public static final int tv_preview = 0x7f090458;

    /**
     * An identifier, not ViewGroup.LayoutParams.WRAP_CONTENT, which is -2; passing this field as a
     * width would request a very large positive size instead.
     */
    public static final int wrap_content = 0x7f090483;

    public static final int view_overlay = 0x7f090472;

    /**
     * The rotate and scale wheel entries down to state_rotate pair a wrapper or layout ID with a
     * state or label ID; state_aspect_ratio and image_view_state_aspect_ratio, for example, carry
     * different values, so looking up one where the layout uses the other returns null from
     * findViewById.
     */
    public static final int layout_rotate_wheel = 0x7f090216;

    public static final int scale_scroll_wheel = 0x7f090386;

    public static final int wrapper_rotate_by_angle = 0x7f090486;

    public static final int text_view_rotate = 0x7f090418;

    public static final int rotate_scroll_wheel = 0x7f09034b;

    public static final int layout_scale_wheel = 0x7f090217;

    public static final int text_view_scale = 0x7f090419;

    public static final int wrapper_states = 0x7f090487;

    public static final int image_view_state_aspect_ratio = 0x7f0901dc;

    public static final int wrapper_reset_rotate = 0x7f090485;

    public static final int image_view_state_scale = 0x7f0901de;

    public static final int image_view_state_rotate = 0x7f0901dd;

    public static final int layout_aspect_ratio = 0x7f090215;

    public static final int state_aspect_ratio = 0x7f0903f6;

    public static final int state_scale = 0x7f0903f8;

    public static final int state_rotate = 0x7f0903f7;

    public static final int ucrop_photobox = 0x7f09046d;

    public static final int ucrop_frame = 0x7f09046c;

    /**
     * fill, start, center and, further down, left, top, bottom, right, end and the clip_ and fill_
     * entries are identifiers, not Gravity flags; Gravity.LEFT is 3, while left here is
     * 0x7f090218.
     */
    public static final int fill = 0x7f090196;

    public static final int start = 0x7f0903f5;

    public static final int center = 0x7f0900f2;

    public static final int ucrop = 0x7f09046b;

    /**
     * cb_page_check and cb_check hold different values, so a check box found by one is not found
     * by the other.
     */
    public static final int cb_page_check = 0x7f0900ef;

    public static final int fragment_container = 0x7f0901a6;

    public static final int left = 0x7f090218;

    public static final int top = 0x7f090423;

    public static final int bottom = 0x7f0900c2;

    public static final int right = 0x7f090330;

    /**
     * tabMode and listMode are identifiers, not ActionBar navigation modes such as
     * NAVIGATION_MODE_TABS, which is 2.
     */
    public static final int tabMode = 0x7f09040d;

    public static final int cb_check = 0x7f0900ee;

    public static final int rb_selected = 0x7f0902f3;

    public static final int action_mode_close_button = 0x7f090029;

    public static final int default_activity_button = 0x7f09012a;

    public static final int edit_query = 0x7f09015e;

    public static final int expand_activities_button = 0x7f090185;

    public static final int expanded_menu = 0x7f090186;

    public static final int icon = 0x7f0901c3;

    public static final int image = 0x7f0901d8;

    public static final int listMode = 0x7f090220;

    public static final int list_item = 0x7f090222;

    public static final int progress_circular = 0x7f0902e6;

    public static final int title = 0x7f09041d;

    /**
     * Equal to NotificationIdResources.cancel_action; the same holds for every name the two
     * classes share, such as action0, title, text, time and icon, so either class finds the same
     * view.
     */
    public static final int cancel_action = 0x7f0900e2;

    public static final int activity_chooser_view_content = 0x7f09002c;

    public static final int action_bar_container = 0x7f09001c;

    public static final int action_bar_activity_content = 0x7f09001b;

    public static final int checkbox = 0x7f0900f8;

    public static final int home = 0x7f0901b7;

    public static final int pb_loading = 0x7f09029e;

    public static final int contentPanel = 0x7f090113;

    public static final int customPanel = 0x7f090128;

    public static final int tv_loading_msg = 0x7f090450;

    public static final int action_mode_bar_stub = 0x7f090028;

    public static final int decor_content_parent = 0x7f090129;

    public static final int action_mode_bar = 0x7f090027;

    public static final int parentPanel = 0x7f090293;

    public static final int ll_empty_view = 0x7f09022b;

    public static final int ll_camera = 0x7f090228;

    public static final int buttonPanel = 0x7f0900c7;

    public static final int tv_over_action = 0x7f090456;

    public static final int view_pager = 0x7f090473;

    public static final int spacer = 0x7f0903eb;

    /**
     * Declared apart from clip_vertical; declaration order has no effect, since each constant is
     * reached by name.
     */
    public static final int clip_horizontal = 0x7f090107;

    public static final int titleDividerNoCustom = 0x7f09041e;

    public static final int center_vertical = 0x7f0900f5;

    public static final int notification_main_column_container = 0x7f090270;

    public static final int action_bar_root = 0x7f09001d;

    public static final int topPanel = 0x7f090424;

    public static final int end = 0x7f090164;

    public static final int textSpacerNoButtons = 0x7f090414;

    public static final int action_bar_subtitle = 0x7f09001f;

    public static final int shortcut = 0x7f0903cf;

    public static final int scrollIndicatorUp = 0x7f09038e;

    public static final int middle = 0x7f09024b;

    public static final int end_padder = 0x7f090165;

    public static final int title_template = 0x7f09041f;

    public static final int fill_horizontal = 0x7f090197;

    public static final int text = 0x7f090412;

    public static final int right_icon = 0x7f090331;

    public static final int select_dialog_listview = 0x7f0903ba;

    public static final int textSpacerNoTitle = 0x7f090415;

    public static final int submenuarrow = 0x7f090402;

    public static final int media_actions = 0x7f090247;

    public static final int notification_main_column = 0x7f09026f;

    public static final int action_container = 0x7f090021;

    public static final int add = 0x7f09002d;

    public static final int chronometer = 0x7f090104;

    public static final int custom = 0x7f090127;

    public static final int icon_group = 0x7f0901c4;

    /**
     * ifRoom, always, never, withText and collapseActionView are identifiers, not MenuItem
     * show-as-action flags; SHOW_AS_ACTION_ALWAYS is 2, so passing always here to setShowAsAction
     * would not request that behaviour.
     */
    public static final int ifRoom = 0x7f0901d2;

    public static final int action0 = 0x7f090019;

    public static final int action_bar = 0x7f09001a;

    public static final int action_bar_spinner = 0x7f09001e;

    public static final int action_bar_title = 0x7f090020;

    public static final int action_context_bar = 0x7f090022;

    public static final int action_divider = 0x7f090023;

    public static final int action_image = 0x7f090024;

    public static final int action_menu_divider = 0x7f090025;

    public static final int action_menu_presenter = 0x7f090026;

    public static final int action_text = 0x7f09002a;

    public static final int actions = 0x7f09002b;

    public static final int alertTitle = 0x7f090048;

    public static final int always = 0x7f09004b;

    public static final int beginning = 0x7f090090;

    public static final int center_horizontal = 0x7f0900f4;

    public static final int clip_vertical = 0x7f090108;

    public static final int collapseActionView = 0x7f09010e;

    /**
     * disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo are identifiers, not
     * ActionBar display options; DISPLAY_HOME_AS_UP is 4 and cannot be swapped for homeAsUp in
     * setDisplayOptions.
     */
    public static final int disableHome = 0x7f090149;

    public static final int fill_vertical = 0x7f090198;

    public static final int homeAsUp = 0x7f0901b8;

    public static final int image_view_crop = 0x7f0901da;

    public static final int image_view_logo = 0x7f0901db;

    public static final int info = 0x7f0901e7;

    public static final int item_touch_helper_previous_elevation = 0x7f0901ea;

    public static final int iv_bucket_cover = 0x7f0901ee;

    public static final int iv_camera_image = 0x7f0901ef;

    public static final int line1 = 0x7f09021a;

    public static final int line3 = 0x7f09021b;

    public static final int menu_crop = 0x7f090248;

    public static final int menu_loader = 0x7f090249;

    /**
     * multiply and the src_atop, src_in and src_over entries are plain ints, not PorterDuff.Mode
     * values, so they cannot stand in where a blend mode is expected.
     */
    public static final int multiply = 0x7f090264;

    public static final int never = 0x7f09026b;

    public static final int normal = 0x7f09026d;

    public static final int notification_background = 0x7f09026e;

    public static final int progress_horizontal = 0x7f0902e7;

    public static final int radio = 0x7f0902f1;

    public static final int right_side = 0x7f090332;

    public static final int rl_bottom_bar = 0x7f090333;

    public static final int rl_bucket_overview = 0x7f090334;

    public static final int rl_page_root_view = 0x7f090335;

    public static final int rl_root_view = 0x7f090336;

    public static final int rootView = 0x7f09034a;

    public static final int rv_bucket = 0x7f09036b;

    public static final int rv_media = 0x7f09036c;

    public static final int screen = 0x7f09038b;

    /**
     * scrollIndicatorDown and scrollIndicatorUp are identifiers, not the View scroll-indicator
     * flags.
     */
    public static final int scrollIndicatorDown = 0x7f09038d;

    public static final int scrollView = 0x7f09038f;

    public static final int search_badge = 0x7f0903af;

    public static final int search_bar = 0x7f0903b0;

    public static final int search_button = 0x7f0903b1;

    public static final int search_close_btn = 0x7f0903b2;

    public static final int search_go_btn = 0x7f0903b4;

    public static final int search_mag_icon = 0x7f0903b5;

    public static final int search_src_text = 0x7f0903b7;

    public static final int search_voice_btn = 0x7f0903b8;

    public static final int showCustom = 0x7f0903d0;

    public static final int showHome = 0x7f0903d1;

    public static final int showTitle = 0x7f0903d2;

    public static final int split_action_bar = 0x7f0903ee;

    public static final int src_atop = 0x7f0903f1;

    public static final int src_in = 0x7f0903f2;

    public static final int src_over = 0x7f0903f3;

    public static final int status_bar_latest_event_content = 0x7f0903fe;

    public static final int text2 = 0x7f090413;

    public static final int time = 0x7f09041c;

    public static final int toolbar = 0x7f090420;

    public static final int toolbar_divider = 0x7f090421;

    public static final int toolbar_title = 0x7f090422;

    public static final int tv_camera_txt = 0x7f09043a;

    public static final int tv_folder_name = 0x7f090449;

    public static final int tv_preview_vr = 0x7f090459;

    public static final int tv_toolbar_title = 0x7f090460;

    public static final int useLogo = 0x7f090470;

    public static final int view_pager_page = 0x7f090474;

    public static final int withText = 0x7f09047a;

    /**
     * A new entry needs a value no other field here holds, since two names with one value find the
     * same view.
     */
    public static final int wrapper_controls = 0x7f090484;

}
