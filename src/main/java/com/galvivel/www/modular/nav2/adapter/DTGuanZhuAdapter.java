/*
 * Binds each CoreListInfo into an item_dongtai row and picks one of three layouts from the item's
 * tag. It keeps each item's content-text state (collapsed, expanded or short enough) in a
 * SparseArray keyed by the numeric coreId, so the state comes back when a recycled row shows that
 * item again. Each bind also sends an asynchronous request to the item's video URL with an avinfo
 * query, and writes the returned duration through secToTime. Counts above 10000 are shown in units
 * of 万 with one decimal, rounded down.
 */
package com.galvivel.www.modular.nav2.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.bean.AvInfo;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.modular.nav2.view.MultiImageView;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;
import com.galvivel.www.widgets.JsonCallback;

import java.math.BigDecimal;
import java.util.List;

public class DTGuanZhuAdapter extends BGARecyclerViewAdapter<CoreListInfo> {

    private Context context;

    /**
     * Content taller than this many lines is cut to it and gets the 全文 toggle.
     */
    private final int MAX_LINE_COUNT = 3;//最大显示行数

    //Text的三种状态
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;

    /**
     * Maps coreId (parsed to int) to one of the STATE_ constants, and a missing key reads as
     * STATE_UNKNOW. setData never clears it, so entries outlive a data reload while ids stay the
     * same.
     */
    private SparseArray<Integer> mTextStateList;

    public DTGuanZhuAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_dongtai);
        this.context = context;
        mTextStateList = new SparseArray<>();
    }

    public void setData(List<CoreListInfo> data, String flag) {
        super.setData(data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CoreListInfo model) {
        LinearLayout tuwenLayout = helper.getView(R.id.tuwen);//图+文
        LinearLayout shipinLayout = helper.getView(R.id.shipin);//视频
        LinearLayout chuntuLayout = helper.getView(R.id.chuntu);//纯图
        // Rows are recycled, so all three layouts are hidden first; otherwise a layout shown for
        // an earlier item would stay visible.
        tuwenLayout.setVisibility(View.GONE);
        shipinLayout.setVisibility(View.GONE);
        chuntuLayout.setVisibility(View.GONE);

        // Tag 3 is image plus text, 1 is video and 2 is images only; any other tag leaves all
        // three hidden.
        if (model.getTag() == 3) {//图文
            tuwenLayout.setVisibility(View.VISIBLE);
            ImageView tu_text_image = helper.getView(R.id.tu_text);
            CardView tu_card_view = helper.getView(R.id.tu_text_cardView);
            // Only the first image goes to the card, with a size query appended to its URL.
            if (model.getImgArr().size() > 0) {
                tu_card_view.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(model.getImgArr().get(0) + "?imageView2/0/w/750").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(tu_text_image);
            } else {
                tu_card_view.setVisibility(View.GONE);
            }
            TextView tu_title = helper.getView(R.id.tu_text_title);
            tu_title.setText(model.getTitle());
        } else if (model.getTag() == 1) {//动态视频
            shipinLayout.setVisibility(View.VISIBLE);
            TextView video_title = helper.getView(R.id.video_title);
            video_title.setText(model.getTitle());
        } else if (model.getTag() == 2) {
            chuntuLayout.setVisibility(View.VISIBLE);
        }

        //多图View
        MultiImageView multiImage = helper.getView(R.id.multi_image);
        multiImage.setList(model.getImgArr());
        // Every image in the grid opens the same detail route with this item's coreId, whichever
        // image was tapped.
        multiImage.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ARouter.getInstance().build("/aty/qutu_detail")
                        .withString("coreId", model.getCoreId())
                        .navigation();
            }
        });
        // STATE_UNKNOW means this item's text has not been measured yet.
        int state = mTextStateList.get(Integer.valueOf(model.getCoreId()), STATE_UNKNOW);
        TextView tu_text_content = helper.getView(R.id.tu_text_content);      //内容
        TextView tu_text_qw = helper.getView(R.id.tu_text_qw);                //全文
        switch (state) {
            case STATE_UNKNOW://第一次加载的时候
                // The line count is known only after layout, so it is read in a pre-draw callback.
                // The callback removes itself first so it runs once, then records COLLAPSED or
                // NOT_OVERFLOW for later binds; returning true lets this frame draw.
                tu_text_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        tu_text_content.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (tu_text_content.getLineCount() > MAX_LINE_COUNT) {
                            tu_text_content.setMaxLines(MAX_LINE_COUNT);
                            tu_text_qw.setVisibility(View.VISIBLE);
                            tu_text_qw.setText("全文");
                            mTextStateList.put(Integer.valueOf(model.getCoreId()), STATE_COLLAPSED);
                        } else {
                            tu_text_qw.setVisibility(View.GONE);
                            mTextStateList.put(Integer.valueOf(model.getCoreId()), STATE_NOT_OVERFLOW);
                        }
                        return true;
                    }
                });
                // The limit is lifted before setting the text so getLineCount reports the full
                // text, because a recycled view may still hold the 3-line limit from a collapsed
                // item.
                tu_text_content.setMaxLines(Integer.MAX_VALUE);
                tu_text_content.setText(model.getContent());
                break;
            case STATE_NOT_OVERFLOW:
                tu_text_qw.setVisibility(View.GONE);
                tu_text_content.setText(model.getContent());
                break;
            case STATE_COLLAPSED:
                tu_text_content.setMaxLines(MAX_LINE_COUNT);
                tu_text_qw.setVisibility(View.VISIBLE);
                tu_text_qw.setText("全文");
                tu_text_content.setText(model.getContent());
                break;
            case STATE_EXPANDED:
                tu_text_content.setMaxLines(Integer.MAX_VALUE);
                tu_text_qw.setVisibility(View.VISIBLE);
                tu_text_qw.setText("收起");
                tu_text_content.setText(model.getContent());
                break;
            default:
                tu_text_content.setText(model.getContent());
                break;
        }
        // The state is read at click time rather than bind time, so repeated taps keep toggling.
        // For UNKNOW or NOT_OVERFLOW a tap does nothing.
        tu_text_qw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int state = mTextStateList.get(Integer.valueOf(model.getCoreId()), STATE_UNKNOW);
                if (state == STATE_COLLAPSED) {
                    tu_text_content.setMaxLines(Integer.MAX_VALUE);
                    tu_text_qw.setText("收起");
                    mTextStateList.put(Integer.valueOf(model.getCoreId()), STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    tu_text_content.setMaxLines(MAX_LINE_COUNT);
                    tu_text_qw.setText("全文");
                    mTextStateList.put(Integer.valueOf(model.getCoreId()), STATE_COLLAPSED);
                }
            }
        });
        ImageView touxiang = helper.getView(R.id.touxiang);
        RequestOptions options = new RequestOptions();
        // Rounds all four corners of the avatar with a radius of 30.
        options.optionalTransform(new GlideRoundedCornersTransform(mContext, 30, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mContext).load(model.getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(options).into(touxiang);

        //浏览次数
        TextView tvWatch = helper.getView(R.id.tvWatch);
        // Example: a count of 25300 gives 25300 / 10000 at scale 1, rounded down, so "2.5万".
        // Exactly 10000 is not above the limit and shows "10000".
        if (model.getPlayCount().intValue() > 10000) {
            tvWatch.setText(model.getPlayCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
        } else {
            tvWatch.setText(model.getPlayCount().intValue() + "");
        }
        //加载封面
        ImageView imageCover = helper.getImageView(R.id.ivCover);
        // With a null or empty image list the cover URL is an empty string and no size query is
        // added.
        String cover = (model.getImgArr() == null || model.getImgArr().size() == 0) ? "" : model.getImgArr().get(0) + "?imageView2/0/w/500";
        Glide.with(mContext).load(cover).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(imageCover);
        final TextView tvTime = helper.getView(R.id.tvTime);
        tvTime.setText("00:00");
        // The view remembers the item it shows, so a late reply for an earlier item leaves it alone.
        tvTime.setTag(model);

        // The request is tagged with this adapter, so every request from it shares one OkGo tag.
        // Both callbacks can arrive after the row has been rebound.
        OkGo.<AvInfo>get(model.getVideo() + "?avinfo")
                .tag(this)
                .execute(new JsonCallback<AvInfo>() {
                    @Override
                    public void onSuccess(Response<AvInfo> response) {
                        if (tvTime.getTag() != model) return;
                        // A missing or empty duration falls back to the 00:00 set before the
                        // request.
                        if (StringUtils.isNullOrEmpty(response.body().getFormat().getDuration())) {
                            tvTime.setText("00:00");
                        } else {
                            tvTime.setText(secToTime(response.body().getFormat().getDuration()));
                        }
                    }

                    @Override
                    public void onError(Response<AvInfo> response) {
                        super.onError(response);
                        if (tvTime.getTag() != model) return;
                        tvTime.setText("00:00");
                    }
                });


        //点赞
        TextView tvZan = helper.getView(R.id.tvZan);
        // Uses the same 万 formatting as the view count, applied to likes.
        if (model.getAssistCount().intValue() > 10000) {
            tvZan.setText(model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
        } else {
            tvZan.setText(model.getAssistCount().intValue() + "");
        }
        //评论
        TextView tvComment = helper.getView(R.id.tvComment);
        if (model.getCommentsCount().intValue() > 10000) {
            tvComment.setText(model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
        } else {
            tvComment.setText(model.getCommentsCount().intValue() + "");
        }
        //评论1
        TextView tvComment1 = helper.getView(R.id.tvComment1);
        // tvComment1 shows the same comment count as tvComment.
        if (model.getCommentsCount().intValue() > 10000) {
            tvComment1.setText(model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
        } else {
            tvComment1.setText(model.getCommentsCount().intValue() + "");
        }
        //分享次数
        TextView shareNumber = helper.getView(R.id.tvShare);
        if (model.getShareCount().intValue() > 10000) {
            shareNumber.setText(model.getShareCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
        } else {
            shareNumber.setText(model.getShareCount().intValue() + "");
        }
        //标题
        TextView tu_title = helper.getView(R.id.tu_title);
        tu_title.setText(model.getTitle());
        TextView name = helper.getView(R.id.name);
        name.setText(model.getAuthor());
        TextView time = helper.getView(R.id.time);
        time.setText(model.getCreateTime());
    }

    /**
     * 秒数转时间格式
     */
    public static String secToTime(String totalSecond) {
        // Parses the value as a double and truncates toward zero, so "12.7" becomes 12 seconds.
        int time = (int) Double.parseDouble(totalSecond);
        int hour = 0;
        int minute = time / 60;
        int second;
        // Hours are split off only when there are 60 or more minutes; otherwise the seconds are
        // the remainder after whole minutes.
        if (minute < 60) {
            second = time - minute * 60;
        } else {
            hour = minute / 60;
            minute = minute - hour * 60;
            second = time - hour * 3600 - minute * 60;
        }

        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            sb.append(hour + ":");
        }
        // Minutes are written when non-zero or when an hour was written, and they are zero-padded
        // only after an hour. Example: 3725 gives hour 1, minute 2, second 5, so "1:02:05".
        if (minute > 0 || sb.length() > 0) {
            if (sb.length() > 0 && minute < 10) {
                sb.append("0");
            }
            sb.append(minute + ":");
        }
        if (second > 0) {
            // With no hour or minute written, "00:" is prefixed, so 45 gives "00:45". 75 gives
            // "1:15", because minutes are not padded when there is no hour.
            if (sb.length() <= 0) {
                sb.append("00:");
            }
            if (second < 10) {
                sb.append("0");
            }
            sb.append(second);
        }
        // Zero seconds append "00" after the minutes, so 120 gives "2:00". An input of 0 gives
        // "00:00".
        if (second == 0) {
            sb.append(sb.length() > 0 ? "00" : "00:00");
        }
        return sb.toString();
    }

}
