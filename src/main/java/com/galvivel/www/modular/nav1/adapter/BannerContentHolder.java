/*
 * Caches the banner page's image and title views, found once by id when the holder is built, so
 * binding code can set them without repeated lookups.
 */
package com.galvivel.www.modular.nav1.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;

public class BannerContentHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textView;

    public BannerContentHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.bannerPic);
        textView = view.findViewById(R.id.bannerTitle);
    }
}
