/*
 * Glide bitmap transformation that centre-crops to the requested size and then rounds all four
 * corners with Glide's own helper. equals, hashCode and updateDiskCacheKey let Glide tell
 * transforms apart for memory and disk caching.
 */
package com.galvivel.www.widgets;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops the image to the target size and rounds its corners by radius pixels.
 */
public class GlideRoundedCornersTransform extends CenterCrop {
    private static final String ID = "com.galvivel.www.widgets.GlideRoundedCornersTransform";
    private final float radius;
    private final CornerType cornerType;

    public GlideRoundedCornersTransform(Context context, float radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        // The radius is truncated to whole pixels: 12.7f becomes 12.
        return TransformationUtils.roundedCorners(pool, cropped, (int) radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransform
                && ((GlideRoundedCornersTransform) o).radius == radius
                && ((GlideRoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Equal transforms share ID and radius, so equal objects get equal hashes, as Glide's
        // caching needs.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds ID, radius and corner type into the key, so a different radius writes a different
        // disk cache entry.
        messageDigest.update((ID + radius + cornerType).getBytes(Charset.forName("UTF-8")));
    }

    public enum CornerType {
        ALL
    }
}
