/*
 * Two integer resource identifiers, equal in value to their namesakes in GalleryIntegerResources.
 */
package app.resources.base;

public final class NotificationIntegerResources {

    public static final int cancel_button_image_alpha = 0x7f0a0004;

    public static final int status_bar_notification_info_maxnum = 0x7f0a000c;

}
