/*
 * Lists identifiers for notification template views as int constants; apart from blocking,
 * forever, italic, async and tag_transition_group, every entry repeats the same-named value in
 * ViewIdResources, so code may use either class for those views.
 */
package app.resources.base;

public final class NotificationIdResources {

    public static final int action0 = 0x7f090019;

    public static final int info = 0x7f0901e7;

    public static final int line1 = 0x7f09021a;

    public static final int line3 = 0x7f09021b;

    public static final int normal = 0x7f09026d;

    public static final int status_bar_latest_event_content = 0x7f0903fe;

    /**
     * blocking, forever, italic and async are identifiers like the rest, not style or mode values;
     * Typeface.ITALIC, for instance, is 2, unrelated to italic here.
     */
    public static final int blocking = 0x7f0900b1;

    public static final int forever = 0x7f0901a5;

    public static final int italic = 0x7f0901e9;

    public static final int cancel_action = 0x7f0900e2;

    public static final int tag_transition_group = 0x7f09040f;

    public static final int end_padder = 0x7f090165;

    public static final int icon_group = 0x7f0901c4;

    public static final int notification_background = 0x7f09026e;

    public static final int notification_main_column = 0x7f09026f;

    public static final int notification_main_column_container = 0x7f090270;

    public static final int right_icon = 0x7f090331;

    public static final int text2 = 0x7f090413;

    public static final int async = 0x7f090077;

    public static final int chronometer = 0x7f090104;

    public static final int action_divider = 0x7f090023;

    public static final int time = 0x7f09041c;

    public static final int title = 0x7f09041d;

    public static final int right_side = 0x7f090332;

    public static final int actions = 0x7f09002b;

    public static final int text = 0x7f090412;

    public static final int action_text = 0x7f09002a;

    public static final int action_image = 0x7f090024;

    public static final int icon = 0x7f0901c3;

    public static final int action_container = 0x7f090021;

    public static final int media_actions = 0x7f090247;

}
