/*
 * Checks whether external storage is mounted and names a new photo file in its root. getTempPath
 * only builds the File object and creates nothing on disk.
 */
package com.galvivel.www.utils;

import android.os.Environment;

import java.io.File;

/**
 * 相册与相机
 */
public class AlbumAndComera {

    /**
     * 外部存储是否可用
     */
    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 拍照保存的临时文件
     */
    public static File getTempPath() {
        return new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
