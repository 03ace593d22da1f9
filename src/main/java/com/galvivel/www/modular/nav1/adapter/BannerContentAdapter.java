/*
 * Provides the page view for a banner carousel and leaves data binding to subclasses:
 * onCreateHolder inflates banner_content, makes it fill its parent and wraps it in a
 * BannerContentHolder.
 */
package com.galvivel.www.modular.nav1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvivel.www.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class BannerContentAdapter<T> extends BannerAdapter<T, BannerContentHolder> {
    Context context;

    public BannerContentAdapter(List<T> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerContentHolder onCreateHolder(ViewGroup parent, int viewType) {
        // A null parent drops the root's XML layout parameters, so MATCH_PARENT ones are set
        // explicitly below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.banner_content, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(layoutParams);
        return new BannerContentHolder(inflate);
    }
}
