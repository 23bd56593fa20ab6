/*
 * Lists integer resource identifiers for the gallery and crop screens as constants to resolve
 * through the resources; cancel_button_image_alpha and status_bar_notification_info_maxnum equal
 * their namesakes in NotificationIntegerResources, so both name one resource.
 */
package app.picker;

public final class GalleryIntegerResources {

    public static final int cancel_button_image_alpha = 0x7f0a0004;

    public static final int abc_config_activityDefaultDur = 0x7f0a0000;

    public static final int abc_config_activityShortDur = 0x7f0a0001;

    public static final int gallery_default_toolbar_text_gravity = 0x7f0a0007;

    public static final int status_bar_notification_info_maxnum = 0x7f0a000c;

    public static final int ucrop_progress_loading_anim_time = 0x7f0a0010;

    public static final int gallery_default_ucrop_show_crop_grid_column_count = 0x7f0a0008;

    public static final int gallery_default_ucrop_show_crop_grid_row_count = 0x7f0a0009;
}
