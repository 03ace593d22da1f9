/*
 * Shows a paged vertical list of CoreListInfo items fetched from coreMyQuTu, with a footer that
 * shows either a progress bar or a no-more label. initViews builds the adapter and footer,
 * initDatas fetches page 1, and initListeners attaches a scroll listener that fetches the next
 * page while haveMore is true. Each response is appended to data_list, which resets haveMore and
 * updates the footer. page, haveMore and data_list are shared between the scroll listener and the
 * request callbacks.
 */
package com.galvivel.www;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lvfq.library.utils.LvToastUtil;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyMyQutuBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.modular.nav2.view.MultiImageView;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonAty extends BaseActivity<AtyMyQutuBinding> {

    private ContentAdapter contentAdapter;
    /**
     * Starts true so the first scroll to the bottom may load; each successful response sets it
     * again.
     */
    private boolean haveMore = true;
    /**
     * Sent as the request's offset and also treated as the page size: a batch with fewer items
     * than this ends paging.
     */
    private int offset = 10;
    /**
     * Page number, starting at 1; raised before each load-more request and lowered again on error.
     */
    private int page = 1;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds every page received so far; the adapter is always given this whole list, not only the
     * newest batch.
     */
    private List<CoreListInfo> data_list = new ArrayList<>();
    private View footerView;
    private ProgressBar pb;

    private TextView noMore;

    /**
     * Fires when the list reaches its end; while haveMore holds, it raises page first so that
     * getList sends the next page number.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() { //上划加载更多
            if (haveMore) {
                page++;
                loadMore();
            }
        }
    };


    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("我的趣图");

        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        // getFooterView also fills pb and noMore, which refreshFooter uses, so initViews must run
        // before any response arrives.
        contentAdapter.addFooterView(getFooterView());

        linearLayoutManager = new LinearLayoutManager(this);

        //设置RecyclerView 的LayoutManager
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);

        //设置适配器
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());

    }

    @Override
    public void initDatas() {
        // Loads page 1 with the starting state; later pages come only from the scroll listener.
        getList();
    }

    @Override
    public void initListeners() {

        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);

    }

    private View getFooterView() {
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

    private void loadMore() {
        getList();
    }

    private void getList() {
        // uuid, page and offset are read when the call is made, so page must already hold the
        // wanted number.
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid());
        params.put("page", page);
        params.put("offset", offset);


        // Runs the call on an IO thread and delivers results on the main thread, where the
        // callbacks change views and adapter state.
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreMyQuTu(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> baseResponse) {
                        DismissPg();
                        // Reported on both the success and error paths, before any other state
                        // changes.
                        recyclerViewScrollListener.loadMoreFinish();
                        if (baseResponse != null && baseResponse.getStatus() == 200) {
                            if (null != baseResponse.getData() && baseResponse.getData().size() != 0) {
                                // With offset 10, a batch of 7 sets haveMore false and the next
                                // bottom scroll does nothing; a batch of exactly 10 keeps it true,
                                // so one more request is made even if that page turns out empty.
                                if (baseResponse.getData().size() < offset) {
                                    haveMore = false;
                                } else {
                                    haveMore = true;
                                }
                                data_list.addAll(baseResponse.getData());
                                // Setting the full list and then refreshing the wrapper keeps
                                // earlier pages and the footer in place.
                                contentAdapter.setData(data_list);
                                contentAdapter.notifyDataSetChangedWrapper();
                            } else {
                                // An empty or null list on a 200 response also ends paging.
                                haveMore = false;
                            }
                            refreshFooter();
                        } else {
                            // A null response or any status other than 200 stops further loading.
                            haveMore = false;
                            refreshFooter();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                        recyclerViewScrollListener.loadMoreFinish();
                        // Steps back the page raised before the request, so the next scroll asks for it again.
                        page--;
                        toastError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Shows the progress bar while more pages may come and the no-more label once haveMore is
     * false; the two are never visible together.
     */
    private void refreshFooter() {
        if (haveMore) {
            pb.setVisibility(View.VISIBLE);
            noMore.setVisibility(View.GONE);
        } else {
            pb.setVisibility(View.GONE);
            noMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_my_qutu;
    }


    /**
     * Binds each CoreListInfo to an item_my_qutu row: title, creation time, image grid and avatar.
     */
    private class ContentAdapter extends BGARecyclerViewAdapter<CoreListInfo> {

        public ContentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_my_qutu);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, final int position, CoreListInfo model) {
            MultiImageView multiImageView = helper.getView(R.id.multi_image);
            TextView tu_title = helper.getView(R.id.tu_title);
            TextView time = helper.getView(R.id.time);
            ImageView touxiang = helper.getView(R.id.touxiang);
            tu_title.setText(model.getTitle());
            time.setText(model.getCreateTime());
            multiImageView.setList(model.getImgArr());
            // The listener captures the row position and the tapped image index and shows both in
            // a toast.
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int imageIndex) {
                    LvToastUtil.showToast((Activity) mContext, "position1:" + position + " , position2:" + imageIndex);
                }
            });
            RequestOptions options = new RequestOptions();
            // Rounds all four corners with a radius of 30 through an optional transform.
            options.optionalTransform(new GlideRoundedCornersTransform(mContext, 30.0F, GlideRoundedCornersTransform.CornerType.ALL));
            // Appends a fixed query string to the avatar URL; the default avatar shows while
            // loading and on failure, and Glide caches both the source and the transformed image
            // on disk.
            Glide.with(mContext).load(model.getAvatar() + "?imageView2/0/w/250")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(options)
                    .into(touxiang);
        }


    }

}
