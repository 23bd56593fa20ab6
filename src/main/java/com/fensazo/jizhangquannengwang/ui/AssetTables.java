package com.fensazo.jizhangquannengwang.ui;

import com.sm.jz.cy.R;

/**
 * 常量数组表
 */
public class AssetTables {

    public static final int[] emptyIdsAlt = {
    };

    public static final String[] blankStrings = {
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "", ""
    };

    public static final String[] blankLabels = {
            "", "", "", "", ""
    };

    public static final String[] blankNames = {
            "", "", "", "", "", "", ""
    };

    public static final String[] blankTexts = {
            "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", ""
    };

    // mipmap 图片资源ID数组 (5个)
    public static final int[] soundResIds = {
            R.mipmap.s_1, R.mipmap.s_2, R.mipmap.s_3, R.mipmap.s_4, R.mipmap.z_32
    };

    public static final int[] emptyIds = {
    };

    public static final int[] emptyIdsExtra = {
    };
}
