/*
 * Compound RelativeLayout that inflates item_dongtai_guanzhu into itself and keeps its avatar and
 * name child views. As in the other view of this package, each constructor stores the context and
 * then calls initView. setName fills the name text. setImage loads an avatar URL through Glide
 * into the avatar view, using the stored context and rounded corners.
 */
package com.galvivel.www.modular.nav2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvivel.www.R;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;

public class MyFollowView extends RelativeLayout {

    private ImageView touxiang;

    private TextView name;


    private Context context;

    public MyFollowView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MyFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public MyFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public MyFollowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true attaches the children to this view, which is why the
        // lookups on the next lines can search this view.
        LayoutInflater.from(context).inflate(R.layout.item_dongtai_guanzhu, this, true);
        touxiang = findViewById(R.id.touxiang);
        name = findViewById(R.id.name);
    }


    private void setName(String text) {
        name.setText(text);
    }

    private void setImage(String url) {
        //头像

        //我的关注
        RequestOptions requestOptions = new RequestOptions();
        // optionalTransform applies the rounded-corner transform only to resource types it
        // supports rather than failing on others; 30 is passed as the corner argument for all
        // corners.
        requestOptions.optionalTransform(new GlideRoundedCornersTransform(context,
                30, GlideRoundedCornersTransform.CornerType.ALL));
        // The suffix is appended with a literal '?', so "a.jpg" becomes
        // "a.jpg?imageView2/0/w/250"; a URL that already has a query string would end up with a
        // second '?'. The default avatar shows while loading and on failure, and
        // DiskCacheStrategy.ALL caches both the source and the transformed image.
        Glide.with(context)
                .load(url + "?imageView2/0/w/250")
                .diskCacheStrategy(DiskCacheStrategy.ALL)

                .placeholder(R.mipmap.morentouxiang)
                .error(R.mipmap.morentouxiang)
                .apply(requestOptions)
                .into(touxiang);
    }
}
