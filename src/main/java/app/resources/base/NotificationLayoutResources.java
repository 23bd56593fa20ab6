/*
 * Lists layout resource identifiers for notification templates, action buttons and template parts
 * as int constants, to pass where a layout resource is expected, such as when building
 * RemoteViews, not to findViewById.
 */
package app.resources.base;

public final class NotificationLayoutResources {

    public static final int notification_action = 0x7f0b009f;

    public static final int notification_media_action = 0x7f0b00a1;

    public static final int notification_media_cancel_action = 0x7f0b00a2;

    public static final int notification_template_big_media = 0x7f0b00a3;

    public static final int notification_template_big_media_custom = 0x7f0b00a4;

    public static final int notification_template_big_media_narrow = 0x7f0b00a5;

    public static final int notification_template_big_media_narrow_custom = 0x7f0b00a6;

    public static final int notification_template_custom_big = 0x7f0b00a7;

    public static final int notification_template_icon_group = 0x7f0b00a8;

    public static final int notification_template_media = 0x7f0b00aa;

    public static final int notification_template_media_custom = 0x7f0b00ab;

    /**
     * Declaration order does not follow value order; callers use names, so entries can be
     * reordered freely.
     */
    public static final int notification_action_tombstone = 0x7f0b00a0;

    public static final int notification_template_lines_media = 0x7f0b00a9;

    public static final int notification_template_part_time = 0x7f0b00ad;

    public static final int notification_template_part_chronometer = 0x7f0b00ac;

}
