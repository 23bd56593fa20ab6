package com.fensazo.jizhangquannengwang;

import com.sm.jz.cy.R;

/** Styleables that the app's custom views read (made by aapt from res/values/attrs.xml). */
public final class StyleAttrs {
    public static final int[] ArcImageView = R.styleable.ArcImageView;
}
