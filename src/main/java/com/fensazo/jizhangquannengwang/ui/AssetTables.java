/*
 * Holds fixed lookup tables for the ledger screens: icon resource IDs, title and name strings, and
 * pie-chart colors. Each icon array has the same length as its matching title or name array, so an
 * index that is valid in one is valid in the other. The fields are final references only, so any
 * code can still change their elements.
 */
package com.fensazo.jizhangquannengwang.ui;

import com.sm.jz.cy.R;

/**
 * 常量数组表
 */
public class AssetTables {

    /**
     * Holds 36 entries, the same count as currencyNames.
     */
    public static final int[] currencyIcons = {
            R.mipmap.hl_1, R.mipmap.hl_2, R.mipmap.hl_3, R.mipmap.hl_4, R.mipmap.hl_5, R.mipmap.hl_6,
            R.mipmap.hl_7, R.mipmap.hl_8, R.mipmap.hl_9, R.mipmap.hl_10, R.mipmap.hl_11, R.mipmap.hl_12,
            R.mipmap.hl_13, R.mipmap.hl_14, R.mipmap.hl_15, R.mipmap.hl_16, R.mipmap.hl_17, R.mipmap.hl_18,
            R.mipmap.hl_19, R.mipmap.hl_20, R.mipmap.hl_21, R.mipmap.hl_22, R.mipmap.hl_23, R.mipmap.hl_24,
            R.mipmap.hl_25, R.mipmap.hl_26, R.mipmap.hl_27, R.mipmap.hl_28, R.mipmap.hl_29, R.mipmap.hl_30,
            R.mipmap.hl_31, R.mipmap.hl_32, R.mipmap.hl_33, R.mipmap.hl_34, R.mipmap.hl_35, R.mipmap.hl_36
    };

    /**
     * Holds 31 entries, the same count as expenditureIcons.
     */
    public static final String[] expenditureTitles = {
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "", ""
    };

    /**
     * Holds 5 entries, the same count as incomeIcons.
     */
    public static final String[] incomeTitles = {
            "", "", "", "", ""
    };

    /**
     * Holds 7 entries, and no icon array here has that length.
     */
    public static final String[] defaultAssetNames = {
            "", "", "", "", "", "", ""
    };

    public static final String[] currencyNames = {
            "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", ""
    };

    // mipmap 图片资源ID数组 (5个)
    public static final int[] incomeIcons = {
            R.mipmap.s_1, R.mipmap.s_2, R.mipmap.s_3, R.mipmap.s_4, R.mipmap.z_32
    };

    /**
     * Holds 31 icons, z_1 through z_31.
     */
    public static final int[] expenditureIcons = {
            R.mipmap.z_1, R.mipmap.z_2, R.mipmap.z_3, R.mipmap.z_4, R.mipmap.z_5, R.mipmap.z_6,
            R.mipmap.z_7, R.mipmap.z_8, R.mipmap.z_9, R.mipmap.z_10, R.mipmap.z_11, R.mipmap.z_12,
            R.mipmap.z_13, R.mipmap.z_14, R.mipmap.z_15, R.mipmap.z_16, R.mipmap.z_17, R.mipmap.z_18,
            R.mipmap.z_19, R.mipmap.z_20, R.mipmap.z_21, R.mipmap.z_22, R.mipmap.z_23, R.mipmap.z_24,
            R.mipmap.z_25, R.mipmap.z_26, R.mipmap.z_27, R.mipmap.z_28, R.mipmap.z_29, R.mipmap.z_30,
            R.mipmap.z_31
    };

    // 饼图颜色 (ARGB)
    public static final int[] pieColors = {
            0xFFFFB300, 0xFF7CB342, 0xFF00ACC1, 0xFF5E35B1, 0xFF8D6E63
    };
}
