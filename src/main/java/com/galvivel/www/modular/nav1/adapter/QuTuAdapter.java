/*
 * Binds each CoreListInfo row of a RecyclerView built from item_homepage2. fillData uses the row's
 * type to choose between an ad block and a normal block. It then fills the author, time, title,
 * images and the like, comment and share counts, and loads the avatar through Glide with rounded
 * corners. Image taps open the detail route for type 0 rows and otherwise pass the row position to
 * an optional QuTuCallBack.
 */
package com.galvivel.www.modular.nav1.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.modular.nav1.callback.QuTuCallBack;
import com.galvivel.www.modular.nav2.view.MultiImageView;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;

import java.math.BigDecimal;

public class QuTuAdapter extends BGARecyclerViewAdapter<CoreListInfo> {

    /**
     * Null when the one-argument constructor is used; image taps on rows whose type is not 0 then
     * do nothing.
     */
    private QuTuCallBack callBack;

    public QuTuAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_homepage2);
    }

    public QuTuAdapter(RecyclerView recyclerView, QuTuCallBack callBack) {
        super(recyclerView, R.layout.item_homepage2);
        this.callBack = callBack;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int pos, CoreListInfo model) {
        LinearLayout normalLayout = helper.getView(R.id.normal);
        LinearLayout adLayout = helper.getView(R.id.ad);
        // Type 1 rows show the ad block and every other type shows the normal block; both
        // visibilities are set each time because a recycled holder keeps the previous row's state.
        if (model.getType() == 1) {
            normalLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);
            MultiImageView ad_iv = helper.getView(R.id.ad_image);
            ad_iv.setList(model.getImgArr());
            // An empty title falls back to a fixed placeholder string.
            helper.getTextView(R.id.ad_Title1).setText(model.getTitle().length() > 0 ? model.getTitle() : "广告位");
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
        }
        // The views below are filled for every row, whichever block is visible.
        MultiImageView multiImage = helper.getView(R.id.multi_image);
        View vTop = helper.getView(R.id.v_top);
        ImageView touxiang = helper.getImageView(R.id.touxiang);
        TextView author = helper.getTextView(R.id.author);
        TextView time = helper.getTextView(R.id.time);
        TextView tu_title = helper.getTextView(R.id.tu_title);
        TextView tvZan = helper.getTextView(R.id.tvZan);
        TextView tvComment = helper.getTextView(R.id.tvComment);
        TextView tvShare = helper.getTextView(R.id.tvShare);

        // Only the first row shows the top spacer; the else branch hides it again on a recycled
        // holder.
        if (pos == 0) {
            vTop.setVisibility(View.VISIBLE);
        } else {
            vTop.setVisibility(View.GONE);
        }

        RequestOptions requestOptions = new RequestOptions();
        // A 30-unit radius is applied to all four corners of the avatar.
        GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(mContext, 30, GlideRoundedCornersTransform.CornerType.ALL);
        requestOptions.optionalTransform(transform);
        // The placeholder and the error image are the same default avatar, so a failed load looks
        // like one that has not loaded yet.
        Glide.with(mContext).load(model.getAvatar() + "?imageView2/0/w/500").
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.mipmap.morentouxiang).
                error(R.mipmap.morentouxiang).apply(requestOptions).into(touxiang);

        author.setText(model.getAuthor());
        time.setText(model.getCreateTime());
        tu_title.setText(model.getTitle());
        multiImage.setList(model.getImgArr());
        // Counts over 10000 are shown in units of ten thousand, cut to one decimal, followed by a
        // fixed suffix: 12345 becomes 1.2345 and is shown as 1.2 plus the suffix, while exactly
        // 10000 is shown as 10000.
        if (model.getAssistCount().intValue() > 10000) {
            tvZan.setText(model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
        } else {
            tvZan.setText(model.getAssistCount().intValue() + "");
        }

        if (model.getCommentsCount().intValue() > 10000) {
            tvComment.setText(model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
        } else {
            tvComment.setText(model.getCommentsCount().intValue() + "");
        }

        if (model.getShareCount().intValue() > 10000) {
            tvShare.setText(model.getShareCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
        } else {
            tvShare.setText(model.getShareCount().intValue() + "");
        }

        // Each bind replaces the previous listener with a new one that captures this bind's model
        // and position.
        multiImage.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Type 0 opens the detail page by coreId. Any other type goes to the callback, when
                // the adapter was given one, with the row position.
                if (model.getType() == 0) {
                    ARouter.getInstance().build("/aty/qutu_detail").withString("coreId", model.getCoreId()).navigation();
                } else if (callBack != null) {
                    callBack.clickItem(pos);
                }

            }
        });
    }
}
