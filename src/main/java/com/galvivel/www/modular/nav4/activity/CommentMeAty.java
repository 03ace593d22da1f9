/*
 * Shows a paged list of replies to the current user. Each request asks for ten items, pages are
 * appended to one list, and a footer shows either a spinner or end text. initViews wires the
 * adapter, footer and layout manager, initListeners adds the scroll listener, and initDatas asks
 * for page 1. Further pages are requested only on a scroll to the bottom while haveMore is true.
 * Each response updates haveMore, rolls page back when refused or failed, and refreshes the
 * footer. Each row names the post type from its tag and shows the content as plain text.
 */
package com.galvivel.www.modular.nav4.activity;

import android.util.Log;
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
import com.galvivel.www.databinding.AtyCommentMeBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav4.bean.AtList;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe(回复我的-空白处不可以点击进入动态详情)
 */

public class CommentMeAty extends BaseActivity<AtyCommentMeBinding> {

    private ContentAdapter contentAdapter;
    private LinearLayoutManager linearLayoutManager;
    private View footerView;
    private TextView noMore;
    private ProgressBar pb;
    /**
     * Accumulates all replies loaded so far. Pages are appended in order, and the full list is
     * handed to the adapter after each success.
     */
    private List<AtList> list_comment = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It is raised on each bottom scroll and lowered when
     * that request is refused or fails, so the same page is tried again.
     */
    private int page = 1;
    /**
     * Page size sent as offset. A page with fewer items than this is taken as the last one.
     */
    private int offset = 10;
    /**
     * While false, bottom scrolls no longer trigger requests.
     */
    private boolean haveMore = true;

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("回复我的");

        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        // The footer is registered before the wrapped header/footer adapter is attached, and it is
        // that wrapper, not contentAdapter, that the RecyclerView shows.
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
        apiCoreList();
    }

    /**
     * Keeps the footer's spinner and end text in fields, because refreshFooter switches between
     * these two views.
     */
    private View getFooterView() {
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

    private void refreshFooter() {
        if (haveMore) {
            pb.setVisibility(View.VISIBLE);
            noMore.setVisibility(View.GONE);
        } else {
            pb.setVisibility(View.GONE);
            noMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 分页查询回复我的列表
     */
    private void apiCoreList() {

        // The request body carries uuid, page and offset, so the server returns one page of
        // replies.
        Map<String, Object> request = new HashMap<>();
        request.put("uuid", uuid());
        request.put("page", page);
        request.put("offset", offset);

        // Subscribes on an IO thread and observes on the main thread, so the callbacks below may
        // update views and fields.
        RetrofitRequestManager.getInstance()
                .getRetrofit().create(ApiService.class)
                .userNewsReplay(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<AtList>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<AtList>> response) {

                        // Clears the listener's loading state on every response, success or not,
                        // so a later scroll can request again.
                        recyclerViewScrollListener.loadMoreFinish();

                        // Data is added only for status 200 with a non-empty list. An empty 200
                        // reaches the last branch and stops paging.
                        if (response != null
                                && response.getStatus() == 200
                                && response.getData() != null
                                && response.getData().size() != 0) {

                            // For example, 4 items against an offset of 10 sets haveMore to false.
                            // Exactly 10 keeps it true, and paging ends on the next page only if
                            // that page comes back empty or short.
                            if (response.getData().size() < offset) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }
                            Log.d("zxc", "145");
                            // New items are appended and the complete list is re-set on the
                            // adapter before notifying, so earlier pages stay visible.
                            list_comment.addAll(response.getData());
                            contentAdapter.setData(list_comment);
                            contentAdapter.notifyDataSetChangedWrapper();

                        } else if (response.getStatus() == 6100) {
                            // This page was not loaded, so the next scroll asks for it again.
                            page--;
                            // Status 6100 prompts for login and opens the login route. haveMore
                            // keeps its value, so the same page can be asked for later.
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (response.getStatus() == 7000) {
                            // Status 7000 likewise steps page back, shows the server message and
                            // shows ChenMiDialog.
                            page--;
                            toastShort(response.getMessage());
                            ChenMiDialog.getInstance().show(CommentMeAty.this);
                        } else {
                            Log.d("zxc", "156");
                            // Every other status ends paging.
                            haveMore = false;
                        }
                        // Called after each onNext branch, so the footer reflects haveMore after
                        // any response.
                        refreshFooter();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("zxc", "164");
                        // The failed page is asked again on the next scroll to the bottom.
                        page--;
                        // The footer is left as it was. Because page was decremented, the next
                        // bottom scroll repeats the failed page.
                        DismissPg();
                        recyclerViewScrollListener.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the next page on reaching the bottom, but only while haveMore is true. page is
     * incremented first, so apiCoreList sends the new number.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {

        @Override
        public void onScrollToBottom() {
            if (haveMore) {
                page++;
                apiCoreList();
            }
        }

    };

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_comment_me;
    }

    /**
     * Fills each item_comment_me row with the avatar, a cover area chosen by tag, the sender's
     * name, a line naming the post type with the time, and the content.
     */
    private class ContentAdapter extends BGARecyclerViewAdapter<AtList> {

        public ContentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_comment_me);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, AtList model) {
            //用户头像
            ImageView ivHeader = helper.getImageView(R.id.ivHeader);
            //发布作品的名字
            TextView tvUser = helper.getTextView(R.id.tvUser);
            //发布作品的时间
            TextView tvTime = helper.getTextView(R.id.tvTime);
            //动态内容
            TextView tvContent = helper.getTextView(R.id.tvContent);
            //内容封面视图--根布局
            RelativeLayout rlCover = helper.getView(R.id.rlCover);
            //发布作品的封面
            ImageView ivCover = helper.getImageView(R.id.ivCover);
            //播放按钮
            ImageView ivPlay = helper.getImageView(R.id.ivPlay);
            CardView cardView = helper.getView(R.id.cardView);

            // These are 30 px rounded corners on every corner, used for the avatar only.
            //圆角矩形，第二个参数是圆角像素，第三个参数是指定圆角位置
            RequestOptions options = new RequestOptions().optionalTransform(
                    new GlideRoundedCornersTransform(CommentMeAty.this, 30.0F, GlideRoundedCornersTransform.CornerType.ALL));

            // The avatar URL gets a fixed query suffix, is fully disk-cached, and falls back to
            // the default avatar while loading and on error.
            Glide.with(CommentMeAty.this)
                    .load(model.getAvatar() + "?imageView2/0/w/250")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(options)
                    .into(ivHeader);

            // iconString names the post type for the time line. Tags 1, 2 and 3 map to their
            // labels, and any other tag leaves it empty, so the line is the fixed prefix, four
            // spaces and the time.
            String iconString = "";
            //1视频 2趣图 3短文
            switch (model.getTag()) {
                case 1:
                    iconString = "视频";
                    break;
                case 2:
                    iconString = "趣图";
                    break;
                case 3:
                    iconString = "短文";
                    break;
            }

            //icon图片
            int tag = model.getTag();
            // Tag 1 shows the card, cover and play button. Tags 2 and 3 show only the cover, and
            // only if an image exists. Other tags leave these views unchanged.
            switch (tag) {
                case 1://1视频(视频和封面) 视频的需要显示播放键
                    cardView.setVisibility(View.VISIBLE);
                    rlCover.setVisibility(View.VISIBLE);

                    ivPlay.setVisibility(View.VISIBLE);
                    //视频的封面图
                    String url = "";
                    // The first image is the cover. If there are none, Glide is given an empty
                    // url.
                    if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                        url = model.getImgArr().get(0) + "?imageView2/0/w/500";
                    }
                    // The video cover is centre-cropped and caches only the decoded resource.
                    Glide.with(CommentMeAty.this)
                            .load(url)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.default_img)
                            .error(R.mipmap.default_img)
                            .into(ivCover);
                    break;
                case 2://2趣图 --只显示封面
                case 3://3短文 --只显示封面
                    // Without an image, the whole cover area is hidden for tags 2 and 3.
                    if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                        cardView.setVisibility(View.GONE);
                        rlCover.setVisibility(View.VISIBLE);

                        ivPlay.setVisibility(View.GONE);
                        Glide.with(CommentMeAty.this)
                                .load(model.getImgArr().get(0) + "?imageView2/0/w/250")
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.default_img)
                                .error(R.mipmap.default_img)
                                .into(ivCover);

                    } else {
                        cardView.setVisibility(View.GONE);
                        rlCover.setVisibility(View.GONE);

                        ivPlay.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            //发布作品的名字
            tvUser.setText(model.getNickName());
            //发布作品的时间
            tvTime.setText("评论了你的" + iconString + "    " + model.getCreateTime());
            //动态内容
            tvContent.setText(model.getContent());
        }
    }
}
