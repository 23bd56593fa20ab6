// Stand-in for MPAndroidChart (outside code, not served): easing functions for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {}

    public static final EasingFunction EaseInOutQuad = t -> {
        float s = t * 2f;
        return s < 1f ? 0.5f * s * s : -0.5f * ((s - 1f) * (s - 3f) - 1f);
    };
}
