/*
 * Masks a phone number by passing it straight to Utils.mobileMask.
 */
package com.galvivel.www.utils;

public class PhoneMaskUtils {

    /**
     * 隐藏手机号中间四位：13800001234 -> 138****1234
     */
    public static String phone(String phone) {
        return Utils.mobileMask(phone);
    }
}
