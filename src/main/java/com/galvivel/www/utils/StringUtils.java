/*
 * Small static string checks: whether a string is null or empty, and whether a char lies in a CJK
 * or punctuation Unicode block.
 */
package com.galvivel.www.utils;

public class StringUtils {

    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isNullOrEmpty(String str) {
        // Only length zero counts, so a string of spaces is not empty.
        return str == null || str.length() == 0;
    }

    /**
     * 汉字及中文标点
     */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        // Tests the char's Unicode block, so full-width forms and general punctuation such as
        // curly quotes also count.
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
}
