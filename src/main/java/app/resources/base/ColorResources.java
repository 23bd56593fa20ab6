/*
 * Lists color resource identifiers for notification and text styling as int constants; each must
 * be resolved through the resources to get a color, since the identifier itself is not an ARGB
 * value.
 */
package app.resources.base;

public final class ColorResources {

    public static final int notification_action_color_filter = 0x7f0600bc;

    public static final int notification_icon_bg_color = 0x7f0600bd;

    public static final int notification_material_background_media_default_color =
            0x7f0600be;

    public static final int ripple_material_light = 0x7f0600ce;

    public static final int secondary_text_default_material_light = 0x7f0600d0;

    public static final int secondary_text_default_material_dark = 0x7f0600cf;

    public static final int primary_text_default_material_dark = 0x7f0600c8;

}
