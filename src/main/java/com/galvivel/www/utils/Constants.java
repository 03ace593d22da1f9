package com.galvivel.www.utils;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class Constants {

    /** 支持的最低系统版本 */
    public static final int SUPPORT_VERSION = Build.VERSION_CODES.LOLLIPOP;

    /** 性别，下标即 gender 的值：0 保密，1 男，2 女 */
    public static final List<String> LIST_SEX = Arrays.asList("保密", "男", "女");
}
