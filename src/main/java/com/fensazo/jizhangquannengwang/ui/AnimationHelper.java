package com.fensazo.jizhangquannengwang.ui;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** The keypad's slide: up from below its own height to show it, back down to hide it. */
public class AnimationHelper {
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    public static Animation showAnimation() {
        return slide(1, 0);
    }

    public static Animation hideAnimation() {
        return slide(0, 1);
    }
}
