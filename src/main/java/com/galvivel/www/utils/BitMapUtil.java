/*
 * Two bitmap helpers: a JPEG recompression loop and a vertical stitcher.
 */
package com.galvivel.www.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

public class BitMapUtil {

    /**
     * 压缩到 100KB 以内（分享用的图片）
     */
    public static Bitmap ImageCompress(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops in steps of 10 until the JPEG is at most 100KB or quality reaches 10, so
        // the result can still be larger. Integer division lets up to 103,423 bytes pass, e.g.
        // 103,000 bytes counts as 100.
        while (baos.size() / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        // Returns a new decoded Bitmap carrying JPEG artifacts. Its memory size depends on pixel
        // count, not on the compressed bytes.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 把几张图自上而下拼成一张，宽度取最宽的一张
     */
    public static Bitmap mosaicBitmapVertical(Bitmap... bitmaps) {
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                width = Math.max(width, bitmap.getWidth());
                height += bitmap.getHeight();
            }
        }
        // If every argument is null, none are given, or all are empty, this returns null, since
        // createBitmap rejects a zero width or height.
        if (width == 0 || height == 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // White shows to the right of narrower images and behind any transparent pixels.
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, top, null);
                top += bitmap.getHeight();
            }
        }
        return result;
    }
}
