/*
 * Turns Chinese text into pinyin initials with pinyin4j, taking the first letter of the first
 * listed reading and keeping characters that have no reading unchanged; for example, "中国" gives
 * "zg".
 */
package com.fensazo.jizhangquannengwang.ui;

import net.sourceforge.pinyin4j.PinyinHelper;

public class PinyinUtil {

    /**
     * Empty input gives an empty string, and null input throws.
     */
    public static String getFirstLetter(String str) {
        String pingYin = "";
        int len = str.length();
        //取str第一个字的拼音首字母，没有拼音时取该字符本身
        if (len >= 1) {
            char chr = str.charAt(0);
            String[] word = PinyinHelper.toHanyuPinyinStringArray(chr);
            // word[0] is the first reading pinyin4j lists, so any other readings of a character
            // are ignored.
            pingYin = word != null ? "" + word[0].charAt(0) : "" + chr;
        }
        return pingYin;
    }

    public static String toPinyin(String str) {
        String pingYin = "";
        //遍历str得到每个字的拼音首字母，没有拼音时取该字符本身
        for (int i = 0; i < str.length(); i++) {
            char chr = str.charAt(i);
            String[] word = PinyinHelper.toHanyuPinyinStringArray(chr);
            if (word != null) {
                pingYin = pingYin + word[0].charAt(0);
            } else {
                pingYin = pingYin + chr;
            }
        }
        return pingYin;
    }
}
