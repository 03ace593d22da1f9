package com.galvivel.www.utils;

public class PhoneMaskUtils {

    /**
     * 隐藏手机号中间四位：13800001234 -> 138****1234；不是 11 位时原样返回
     */
    public static String phone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return Utils.mobileMask(phone);
    }
}
