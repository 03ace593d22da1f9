/*
 * Renders a view into a bitmap, and saves a bitmap as a JPEG in the public Pictures directory
 * before asking the media scanner to index it. A null bitmap from generateImageFromView for a zero
 * size is accepted by saveImageToGallery, which then returns false.
 */
package com.galvivel.www.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SystemUtils {

    /**
     * 把控件按给定宽高画成图片；宽或高为 0 时返回 null
     */
    public static Bitmap generateImageFromView(View view, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills with white first because JPEG keeps no transparency, so clear areas of the view
        // would otherwise save as black.
        canvas.drawColor(Color.WHITE);
        // Draws the view at its current layout. width and height only size the bitmap; they do not
        // measure or lay out the view.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到系统相册（外部存储 Pictures 目录）并通知媒体库
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // Broadcast only after writing succeeded and the stream is closed, so the scanner finds a
        // complete file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
