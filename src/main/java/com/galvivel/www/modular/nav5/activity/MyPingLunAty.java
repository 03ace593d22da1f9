/*
 * Shows a paged list of the comments returned for this activity's uuid, loading more rows as the
 * user scrolls to the bottom. initDatas requests page 1. After that, the scroll listener advances
 * page and calls apiCoreList again, but only while haveMore is true. Each successful reply is
 * appended to mylist_pinglun, the whole list is handed to ContentAdapter, and refreshFooter
 * switches the footer between a spinner and a no-more label. The fields page, haveMore and
 * mylist_pinglun are shared by the listener, the request callbacks and the adapter. They are only
 * touched on the main thread, because results are observed there. ContentAdapter binds each
 * comment row: the avatar, the text with any leading mention coloured, the like count, and a cover
 * picked by the row's tag.
 */
package com.galvivel.www.modular.nav5.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyMyPingLunBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav5.bean.MyPLinfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPingLunAty extends BaseActivity<AtyMyPingLunBinding> {
    private ContentAdapter contentAdapter;    //列表适配器
    /**
     * Footer spinner, set in getFooterView. refreshFooter depends on it, so the footer must be
     * built before the first reply arrives.
     */
    private ProgressBar pb;
    private TextView noMore;
    private View footerView;
    /**
     * Stays true until a reply returns fewer than offset rows, an empty or null list, or an
     * unhandled status. It gates the scroll listener and picks the footer state.
     */
    private boolean haveMore = true;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page size sent to the server and the threshold for haveMore. With 20, a reply of 20 rows
     * keeps paging on and a reply of 7 rows ends it.
     */
    private int offset = 20;
    /**
     * Page numbers start at 1. It is advanced before each load-more request and stepped back on a
     * network error.
     */
    private int page = 1;
    /**
     * All rows loaded so far, in server order. Each page is appended here and the whole list is
     * passed to the adapter.
     */
    private List<MyPLinfo> mylist_pinglun = new ArrayList<>();

    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            // Requests only while more pages may exist. page is incremented first, so apiCoreList
            // sends the next page number.
            if (haveMore) {
                page++;
                apiCoreList();
            }
        }
    };

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_my_ping_lun;
    }

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("我的评论");

        // The footer is added before the RecyclerView is attached. The RecyclerView gets the
        // header/footer wrapper rather than ContentAdapter itself, which is what makes the footer
        // row appear.
        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        contentAdapter.addFooterView(getFooterView());

        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());
    }

    @Override
    public void initListeners() {
        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);
    }

    @Override
    public void initDatas() {
        // First load, page 1. Later pages come only from the scroll listener.
        apiCoreList();
    }

    private View getFooterView() {
        // Inflated without a parent, since the adapter wrapper places it. pb and noMore are cached
        // for refreshFooter.
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        //查找子控件
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);


        return footerView;
    }

    /**
     * 刷新更多的footer
     */
    private void refreshFooter() {
        // Called after every reply but not on a network error. Status 6100 and 7000 leave haveMore
        // unchanged, so the footer keeps its previous state.
        if (haveMore) {
            pb.setVisibility(View.VISIBLE);
            noMore.setVisibility(View.GONE);
        } else {
            pb.setVisibility(View.GONE);
            noMore.setVisibility(View.VISIBLE);
        }
    }


    //<editor-fold desc="评论列表接口">
    private void apiCoreList() {

        // Request body: the uuid, the current page and the page size.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("uuid", uuid());
        requestMap.put("page", page);
        requestMap.put("offset", offset);

        // The call runs on the io scheduler and results are delivered on the main thread, so the
        // callbacks can update views and shared fields directly.
        RetrofitRequestManager
                .getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .userInfoComments(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<MyPLinfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<MyPLinfo>> t) {
                        DismissPg();
                        // Tells the scroll listener this load has finished before the reply is
                        // examined, so a later bottom scroll can start another request.
                        recyclerViewScrollListener.loadMoreFinish();

                        if (t != null && t.getStatus() == 200 && t.getData() != null
                                && t.getData().size() != 0) {

                            // A page shorter than offset means the server has no more rows.
                            if (t.getData().size() < offset) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }

                            // Appends rather than replaces, so earlier pages stay on screen.
                            mylist_pinglun.addAll(t.getData());
                            contentAdapter.setData(mylist_pinglun);
                            contentAdapter.notifyDataSetChangedWrapper();

                        } else if (t.getStatus() == 6100) {
                            //没有登录
                            toastShort("请登录");
                            // Status 6100 asks the user to log in and routes to the login screen.
                            // The list and paging state are left as they were.
                            jumpActivity("/aty/login_aty");
                        } else if (t.getStatus() == 7000) {
                            // Status 7000 shows the server's message and then ChenMiDialog.
                            toastShort(t.getMessage());
                            ChenMiDialog.getInstance().show(MyPingLunAty.this);
                        } else {
                            // Any other status, or status 200 with null or empty data, ends paging
                            // so the footer shows the no-more label.
                            haveMore = false;
                        }

                        refreshFooter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error leaves haveMore and the list as they were. The page
                        // advanced for this request is stepped back, so the next scroll asks for
                        // it again, and the scroll lock is released.
                        DismissPg();
                        page--;
                        recyclerViewScrollListener.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //</editor-fold>

    //<editor-fold desc="列表适配器">
    private class ContentAdapter extends BGARecyclerViewAdapter<MyPLinfo> {
        public ContentAdapter(RecyclerView recyclerView) {
            // Every row uses the item_my_pinglun layout.
            super(recyclerView, R.layout.item_my_pinglun);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, MyPLinfo model) {
            ImageView ivHeader = helper.getImageView(R.id.ivHeader);
            TextView tvUser = helper.getTextView(R.id.tvUser);
            TextView tvTime = helper.getTextView(R.id.tvTime);
            TextView tvContent = helper.getTextView(R.id.tvContent);
            TextView tvZan = helper.getTextView(R.id.tvZan);

            TextView tvTitle = helper.getTextView(R.id.tvTitle);

            RelativeLayout rlCover = helper.getView(R.id.rlCover);
            ImageView ivCover = helper.getImageView(R.id.ivCover);
            ImageView ivPlay = helper.getImageView(R.id.ivPlay);
            CardView cardView = helper.getView(R.id.cardView);

            // tag picks the cover layout below. 1 is a video cover with a play icon; 2 and 3 are
            // an image cover. For other values the cover views keep whatever visibility this
            // recycled holder last had.
            int tag = model.getTag();

            RequestOptions myOptions = new RequestOptions();
            // optionalTransform applies the rounded-corner transform only to resource types it
            // supports, and skips the rest instead of failing the load.
            myOptions = myOptions.optionalTransform(new GlideRoundedCornersTransform(MyPingLunAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));

            // Loads the avatar with a size query appended to the URL, showing the default avatar
            // while loading and on error. DiskCacheStrategy.ALL caches both the source and the
            // transformed image.
            Glide.with(MyPingLunAty.this)
                    .load(model.getAvatar() + "?imageView2/0/w/250")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(myOptions)
                    .into(ivHeader);

            tvUser.setText(model.getNickName());

            tvTime.setText(model.getCreateTime());

            tvContent.setText(model.getContent());

            tvTitle.setText(model.getTitle());

            String content = model.getContent();
            // Colours a leading mention. For example, "@abc  nice" splits on the double space into
            // "@abc", so characters 0 to 4 are coloured. The content needs both an @ and a double
            // space; otherwise the plain text is set.
            if (!StringUtils.isNullOrEmpty(content) && content.contains("@") && content.contains("  ")) {
                String mention = content.split("  ")[0];

                // If the first segment has no @, as in "hi  @abc", no span is set and tvContent
                // keeps the plain text set above.
                if (!StringUtils.isNullOrEmpty(mention) && mention.contains("@")) {
                    int length = mention.length();

                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#5B9A68")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setText(style);
                }

            } else {
                tvContent.setText(content);

            }

            // Counts above 10000 are shown in 万, truncated to one decimal. 12345 gives 1.2万 and
            // 20000 gives 2.0万, while exactly 10000 prints as 10000.
            if (model.getAssistCount().intValue() > 10000) {
                tvZan.setText((model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN)).doubleValue() + "万");
            } else {
                tvZan.setText("" + model.getAssistCount().intValue());
            }

            //视频类型
            if (tag == 1) {
                cardView.setVisibility(View.VISIBLE);
                rlCover.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);

                // Uses the first image with a wider size query. With no images the URL stays
                // empty, but the card, cover and play icon are still made visible.
                String url = "";
                if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                    url = model.getImgArr().get(0) + "?imageView2/0/w/500";
                }

                // RESOURCE caches only the decoded, transformed cover, not the source as well.
                Glide.with(MyPingLunAty.this)
                        .load(url)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(ivCover);

            } else if ((tag == 2) || (tag == 3)) {
                //笔记类型
                if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                    // Tags 2 and 3 show the cover without a play icon, and only when an image
                    // exists. Otherwise the whole card is hidden.
                    cardView.setVisibility(View.VISIBLE);
                    rlCover.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    Glide.with(MyPingLunAty.this)
                            .load(model.getImgArr().get(0) + "?imageView2/0/w/250")
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .placeholder(R.mipmap.default_img)
                            .error(R.mipmap.default_img)
                            .into(ivCover);

                } else {
                    cardView.setVisibility(View.GONE);
                    rlCover.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                }
            }
        }
    }
    //</editor-fold>
}
