/*
 * Shows the likes the current user has received as a list paged by scrolling. Each row shows the
 * liker's avatar, name, time and the kind of content liked, with a cover that depends on that
 * kind. Paging follows the same scheme as the notice list: the scroll listener bumps page and
 * requests, and the callback appends rows, sets haveMore from the page size and redraws the
 * footer. The latest subscription is kept in disposable so onDestroy can cancel it.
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
import com.galvivel.www.databinding.AtyZanMeBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav4.bean.ZanList;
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

public class ZanMeAty extends BaseActivity<AtyZanMeBinding> {

    /**
     * Accumulates every page received and is never cleared; the adapter always gets the whole
     * list.
     */
    private List<ZanList> list_zan = new ArrayList<>();
    
    private View footerView;
    private TextView noMore;
    private ProgressBar pb;
    private LinearLayoutManager linearLayoutManager;
    
    /**
     * One-based page number. It is raised before each scroll request and rolled back when the page
     * is not loaded.
     */
    private int page = 1;
    private int offset = 10;
    /**
     * Starts true so the first scroll to the bottom can request page 2.
     */
    private boolean haveMore = true;
    
    private ContentAdapter contentAdapter;
    /** The page request in flight, disposed when the screen is destroyed. */
    private Disposable disposable;

    /**
     * Requests only while haveMore holds, and increments page first so the next page is the one
     * asked for.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            if (haveMore) {
                //上拉加载更多
                page++;
                apiCoreList();
            }
        }
    };
    
    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("收到的赞");

        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        contentAdapter.addFooterView(getFooterView());

        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        // The wrapper adapter is set so the footer row added above is shown after the items.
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

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_zan_me;
    }

    @Override
    protected void onDestroy() {
        // The field is null until the first request subscribes, hence the check.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    //底部加载更多
    private View getFooterView() {
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

    //刷新底部状态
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
     * 赞列表
     */
    private void apiCoreList(){
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid());
        params.put("page", page);
        params.put("offset", offset);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userNewsReceive(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<ZanList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwritten by each page request, so only the most recent subscription
                        // is disposed in onDestroy.
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<List<ZanList>> baseResponse) {
                        // Runs before any branch, so the listener is free to fire again however
                        // the response turns out.
                        recyclerViewScrollListener.loadMoreFinish();
                        if (baseResponse != null && baseResponse.getStatus() == 200
                                && baseResponse.getData() != null && baseResponse.getData().size() != 0) {
                            // With offset 10, a page of 10 keeps paging on; a page of 4 sets
                            // haveMore false, and the footer shows the no-more text.
                            if (baseResponse.getData().size() < offset) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }
                            Log.d("zxc","145");

                            list_zan.addAll(baseResponse.getData());

                            // The full accumulated list is set again, and the wrapper notify keeps
                            // the footer after the last row.
                            contentAdapter.setData(list_zan);
                            contentAdapter.notifyDataSetChangedWrapper();

                        }else if (baseResponse.getStatus() == 6100) {
                            // This page was not loaded, so the next scroll asks for it again.
                            page--;
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        }else if (baseResponse.getStatus() == 7000) {
                            // Rolled back as in the 6100 case, so the same page is requested on
                            // the next scroll.
                            page--;
                            toastShort(baseResponse.getMessage());
                            ChenMiDialog.getInstance().show(ZanMeAty.this);
                        } else {
                            Log.d("zxc","156");
                            // An empty page or any other non-success status ends paging without a
                            // message.
                            haveMore = false;
                        }
                        // Reached by every onNext branch, including the 6100 and 7000 ones, but
                        // not by onError.
                        refreshFooter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("zxc","164");
                        // Also releases the listener, so a later scroll can request again, and the
                        // failed page is the one asked for.
                        page--;
                        DismissPg();
                        recyclerViewScrollListener.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private class ContentAdapter extends BGARecyclerViewAdapter<ZanList> {
        public ContentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_zan_me);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, ZanList item) {
            // Rows are recycled, so each branch below sets every visibility it depends on.
            ImageView ivHeader = helper.getImageView(R.id.ivHeader);
            TextView tvUser = helper.getTextView(R.id.tvUser);
            TextView tvTime = helper.getTextView(R.id.tvTime);
            RelativeLayout rlCover = helper.getView(R.id.rlCover);
            ImageView ivCover = helper.getImageView(R.id.ivCover);
            ImageView ivPlay = helper.getImageView(R.id.ivPlay);
            CardView cardView = helper.getView(R.id.cardView);

            // Rounded corners of 30 on all four corners. The transform is optional, so it is
            // skipped where it cannot be applied.
            RequestOptions options = new RequestOptions()
                    .optionalTransform(new GlideRoundedCornersTransform(ZanMeAty.this,30, GlideRoundedCornersTransform.CornerType.ALL));

            // The avatar URL gets a fixed query suffix, with 250 here and 500 for video covers. On
            // failure the default head image stays in place.
            Glide.with(ZanMeAty.this)
                    .load(item.getAvatar() + "?imageView2/0/w/250")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(options)
                    .into(ivHeader);

            // Tags other than 1, 2 and 3 leave the label empty, so the time line then reads only
            // "赞了你的" followed by spaces and the time.
            String typeLabel = "";
            switch (item.getTag()){
                case 1:
                    typeLabel = "视频";
                    break;
                case 2:
                    typeLabel = "趣图";
                    break;
                case 3:
                    typeLabel = "短文";
                    break;
            }

            //1：视频 2：趣图 3：短文
            switch (item.getTag()){
                // Video rows show the card, the cover and the play icon even when there is no
                // image.
                case 1:
                    cardView.setVisibility(View.VISIBLE);
                    rlCover.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.VISIBLE);

                    // Stays empty when the item has no images; otherwise it is the first image
                    // with a width suffix of 500.
                    String coverUrl = "";
                    if (item.getImgArr() != null && item.getImgArr().size() != 0){
                        coverUrl = item.getImgArr().get(0) + "?imageView2/0/w/500";
                    }

                    Glide.with(ZanMeAty.this)
                            .load(coverUrl)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.default_img)
                            .error(R.mipmap.default_img)
                            .into(ivCover);
                    break;
                case 2:
                case 3:
                    // Tags 2 and 3 share one path: with an image the cover shows without the card
                    // or play icon, and with none all three are hidden.
                    if (item.getImgArr() != null && item.getImgArr().size() != 0) {
                        cardView.setVisibility(View.GONE);
                        rlCover.setVisibility(View.VISIBLE);
                        ivPlay.setVisibility(View.GONE);

                        Glide.with(ZanMeAty.this)
                                .load(item.getImgArr().get(0) + "?imageView2/0/w/250")
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.default_img)
                                .error(R.mipmap.default_img)
                                .into(ivCover);
                    }else {
                        cardView.setVisibility(View.GONE);
                        rlCover.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                    }
                    break;
            }
            
            tvUser.setText(item.getNickName());
            // For example, tag 2 gives "赞了你的趣图", then four spaces, then the creation time.
            tvTime.setText("赞了你的" + typeLabel + "    " + item.getCreateTime());
        }
    }
}
