/*
 * Orders currency beans by the uppercase pinyin of their names, so Chinese names sort by
 * romanization.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.fensazo.jizhangquannengwang.ui.PinyinUtil;
import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;

import java.util.Comparator;

/**
 * 按名称转换后的大写字符串排序
 */
class SwitchCurrencyNameComparator implements Comparator<SwitchCurrencyPingyingBean> {
    @Override
    public int compare(SwitchCurrencyPingyingBean o1, SwitchCurrencyPingyingBean o2) {
        // If either bean is null, the pair counts as equal and keeps its relative place in a
        // stable sort.
        if (o1 != null && o2 != null) {
            String cn1 = PinyinUtil.toPinyin(o1.getErif_name()).toUpperCase();
            String cn2 = PinyinUtil.toPinyin(o2.getErif_name()).toUpperCase();
            if (cn1 != null && cn2 != null) {
                return cn1.compareTo(cn2);
            }
        }

        return 0;
    }
}
