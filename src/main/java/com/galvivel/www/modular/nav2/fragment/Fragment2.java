/*
 * A logged-in user's screen that fills three lists, each from its own network request. The
 * requests run on an IO thread and deliver to the main thread. The lists are a paged vertical feed
 * in recyclerView1, a four-column grid of user entries in recyclerView2 and a two-column grid of
 * item titles in recyclerView3. Three page counters (page, pageD, pageG) are shared between the
 * callbacks. Pull-to-refresh, onResume and becoming visible reset all three counters, clear the
 * feed and fire all three requests; scrolling the feed to its bottom appends the next page, and
 * the two buttons step their grid to the next batch. Taps open a video, picture-detail or article
 * screen, chosen by the item's tag, or a user screen for grid entries.
 */
package com.galvivel.www.modular.nav2.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blcodes.views.refresh.BounceCallBack;
import com.blcodes.views.refresh.EventForwardingHelper;
import com.blcodes.views.refresh.ForwardingHelper;
import com.blcodes.views.refresh.NormalBounceHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseFragment;
import com.galvivel.www.databinding.Fragment2Binding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.modular.nav2.adapter.DTGuanZhuAdapter;
import com.galvivel.www.modular.nav2.bean.GuanZhuInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.CustomRefreshHeaderArrow;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment2 extends BaseFragment<Fragment2Binding> {
    /**
     * Set by getList from the size of each returned batch and read by the scroll listener to
     * decide whether another feed page is requested.
     */
    private boolean haveMore = true;
    private View footerView;
    private TextView noMore;
    private ProgressBar pb;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManager2;
    /**
     * Feed adapter; its data is the shared data_list, so click positions index straight into that
     * list.
     */
    private DTGuanZhuAdapter dtGuanZhuAdapter;
    private ContentAdapter1 contentAdapter1;
    private ContentAdapter2 contentAdapter2;
    private RecyclerView.LayoutManager gridLayoutManager;
    private RecyclerView.LayoutManager gridLayoutManager1;

    @Override
    protected void initView() {

        // Vertical list for the paged feed; getList appends to it.
        dtGuanZhuAdapter = new DTGuanZhuAdapter(bindingView.recyclerView1, mActivity);
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.recyclerView1.setLayoutManager(layoutManager);
        bindingView.recyclerView1.setAdapter(dtGuanZhuAdapter);

        // Four columns, matching offsetG = 4, so one batch fills exactly one row.
        contentAdapter1 = new ContentAdapter1(bindingView.recyclerView2);
        gridLayoutManager1 = new GridLayoutManager(mActivity, 4);
        bindingView.recyclerView2.setLayoutManager(gridLayoutManager1);
        bindingView.recyclerView2.setAdapter(contentAdapter1);

        // Two columns, matching offsetD = 6, so one batch fills three rows.
        contentAdapter2 = new ContentAdapter2(bindingView.recyclerView3);
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        bindingView.recyclerView3.setLayoutManager(gridLayoutManager);

        bindingView.recyclerView3.setAdapter(contentAdapter2);

        // Shows the next batch of the two-column grid. If the server returns an empty list for the
        // new pageD, onNext keeps the items already shown, while the counter stays advanced.
        bindingView.dongtaiButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_anim);
                animation.setInterpolator(new LinearInterpolator());  //设置匀速旋转
                // A repeat count of 1 plays the rotation twice in total.
                animation.setRepeatCount(1);
                bindingView.shuaxin2.startAnimation(animation);
                pageD++;
                getHuanYiHuanDongtai();
            }
        });
        // Same as above for the four-column grid, advancing pageG.
        bindingView.dongtaiButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_anim);
                animation.setInterpolator(new LinearInterpolator());  //设置匀速旋转
                animation.setRepeatCount(1);
                bindingView.shuaxin1.startAnimation(animation);
                pageG++;
                getHuanYiHuanGuanzhu();
            }
        });

        // Runs after all three adapters exist, because the refresh callback uses them.
        initRefresh1();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_2;
    }

    @Override
    protected void initData() {

    }

    /**
     * Records the last value passed to onHiddenChanged.
     */
    private boolean isHidden = false;

    @Override
    protected void setListener() {
        // Lets the layout's bindings call public methods of this fragment, such as login(View).
        bindingView.setHandlers(this);
        // Only the feed list pages on scroll; the two grids change only through their buttons or a
        // full reload.
        bindingView.recyclerView1.addOnScrollListener(recyclerViewScrollListener);

        dtGuanZhuAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Tag 1 opens the video player, 2 the picture detail and 3 the article screen; any
                // other tag does nothing.
                int tag = data_list.get(position).getTag();
                switch (tag) {
                    case 1:
                        ARouter.getInstance()
                                .build("/aty/video_play")
                                .withString("coreId", data_list.get(position).getCoreId())
                                .navigation();
                        break;
                    case 2:
                        ARouter.getInstance()
                                .build("/aty/qutu_detail")
                                .withString("coreId", data_list.get(position).getCoreId())
                                .navigation();
                        break;
                    case 3:
                        ARouter.getInstance()
                                .build("/aty/article")
                                .withString("coreId", data_list.get(position).getCoreId())
                                .navigation();
                        break;
                }
            }
        });
        contentAdapter1.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // data_list1 is replaced together with the adapter data on each non-empty
                // response, so the position indexes the same entry the user tapped.
                ARouter.getInstance()
                        .build("/aty/user_d_t")
                        .withString("uuid", data_list1.get(position).getUuid())
                        .withString("nick_name", data_list1.get(position).getNickName())
                        .navigation();
            }
        });

        contentAdapter2.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Same routing as the feed, reading from data_list2, which mirrors
                // contentAdapter2's data.
                int tag = data_list2.get(position).getTag();
                switch (tag) {
                    case 1:
                        ARouter.getInstance()
                                .build("/aty/video_play")
                                .withString("coreId", data_list2.get(position).getCoreId())
                                .navigation();
                        break;
                    case 2:
                        ARouter.getInstance()
                                .build("/aty/qutu_detail")
                                .withString("coreId", data_list2.get(position).getCoreId())
                                .navigation();
                        break;
                    case 3:
                        ARouter.getInstance()
                                .build("/aty/article")
                                .withString("coreId", data_list2.get(position).getCoreId())
                                .navigation();
                        break;
                }
            }
        });
    }

    private void initRefresh1() {

        // The arrow header is drawn in white inside flLayout1 while the user pulls down.
        bindingView.bounceLayout1.setHeaderView(new CustomRefreshHeaderArrow(mActivity, Color.WHITE), bindingView.flLayout1);
        // The bounce handler works on refreshScrollView, the scrolling container around the three
        // lists.
        bindingView.bounceLayout1.setBounceHandler(new NormalBounceHandler(), bindingView.refreshScrollView);

        // 设置事件转发器
        bindingView.bounceLayout1.setEventForwardingHelper(new EventForwardingHelper() {
            @Override
            public boolean notForwarding(float xStart, float yStart, float currentX, float currentY) {
                // 判断滑动的方向以决定是否拦截或传递下去
                return !ForwardingHelper.isXMore(xStart, yStart, currentX, currentY);
            }
        });
        // 需要传入一个回调，用以响应下拉刷新和上拉加载更多事件
        bindingView.bounceLayout1.setBounceCallBack(new BounceCallBack() {
            @Override
            public void startRefresh() {
                // Every list restarts from its first page.
                pageD = 1;
                pageG = 1;
                page = 1;
                // The feed is cleared first because getList only ever appends to data_list.
                data_list.clear();
                dtGuanZhuAdapter.notifyDataSetChangedWrapper();
                getHuanYiHuanDongtai();
                getHuanYiHuanGuanzhu();
                getList();
            }

            @Override
            public void startLoadingMore() {
                // 上拉加载更多事件
            }
        });
    }

    /**
     * Feed page size. getList treats a batch smaller than this as the last page.
     */
    private int offset = 10;//固定分页
    private int page = 1;

    /**
     * Requests the next feed page only while haveMore is true. For example, page 1 returns 10
     * items, so haveMore is true and the next bottom scroll asks for page 2. If that returns 7
     * items, haveMore turns false and later scrolls do nothing.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            if (haveMore) {
                page++;
                loadMore();
            }
        }
    };

    /**
     * page was already incremented by the caller, so this fetches the next page.
     */
    private void loadMore() {
        getList();
    }

    private List<CoreListInfo> data_list = new ArrayList<>();
    /**
     * Replaced wholesale on each non-empty grid response rather than appended to.
     */
    private List<GuanZhuInfo> data_list1 = new ArrayList<>();
    private List<CoreListInfo> data_list2 = new ArrayList<>();
    private int offsetG = 4;//固定分页
    private int pageG = 1;

    private int offsetD = 6;//固定分页
    private int pageD = 1;

    /**
     * Loads one batch of pageG with offsetG entries for the current uuid into the four-column
     * grid.
     */
    private void getHuanYiHuanGuanzhu() {
        Map<String, Object> queries = new HashMap<String, Object>();
        queries.put("uuid", uuid());
        queries.put("page", pageG);
        queries.put("offset", offsetG);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .coreMyFocus(queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GuanZhuInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<GuanZhuInfo>> baseInfo) {
                        // Both grid requests end the pull-to-refresh animation as soon as they
                        // answer, whether or not they carry data; getList does not end it.
                        recyclerViewScrollListener.loadMoreFinish();
                        bindingView.bounceLayout1.setRefreshCompleted();
                        if (baseInfo != null) {
                            // A non-200 status, a null list or an empty list leaves the grid and
                            // data_list1 as they were.
                            if (baseInfo.getStatus() == 200 && baseInfo.getData() != null && baseInfo.getData().size() != 0) {
                                contentAdapter1.setData(baseInfo.getData());
                                // Kept in step with the adapter so the click listener reads the
                                // right entry.
                                data_list1 = baseInfo.getData();
                                contentAdapter1.notifyDataSetChangedWrapper();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path also ends the refresh, so a failed request does not leave
                        // the header spinning.
                        DismissPg();
                        recyclerViewScrollListener.loadMoreFinish();
                        bindingView.bounceLayout1.setRefreshCompleted();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads one batch of pageD with offsetD items for the current uuid into the two-column grid.
     * It handles responses the same way as getHuanYiHuanGuanzhu, but with data_list2.
     */
    private void getHuanYiHuanDongtai() {
        Map<String, Object> queries = new HashMap<String, Object>();
        queries.put("uuid", uuid());
        queries.put("page", pageD);
        queries.put("offset", offsetD);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .coreDynamicNewlist(queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> baseInfo) {
                        recyclerViewScrollListener.loadMoreFinish();
                        bindingView.bounceLayout1.setRefreshCompleted();
                        if (baseInfo != null) {
                            // Without data the current grid and data_list2 stay unchanged.
                            if (baseInfo.getStatus() == 200 && baseInfo.getData() != null && baseInfo.getData().size() != 0) {
                                contentAdapter2.setData(baseInfo.getData());
                                data_list2 = baseInfo.getData();
                                contentAdapter2.notifyDataSetChangedWrapper();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                        recyclerViewScrollListener.loadMoreFinish();
                        bindingView.bounceLayout1.setRefreshCompleted();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches feed page page, of size offset, and appends it to data_list. The callers reset page
     * and clear data_list for a fresh load, or increment page for the next page.
     */
    private void getList() {
        Map<String, Object> queries = new HashMap<String, Object>();
        queries.put("uuid", uuid());
        queries.put("page", page);
        queries.put("offset", offset);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .coreDynamic(queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> baseInfo) {
                        recyclerViewScrollListener.loadMoreFinish();
                        // A successful non-empty batch hides the no-data view and is appended.
                        if (baseInfo != null && baseInfo.getStatus() == 200 && baseInfo.getData() != null && baseInfo.getData().size() != 0) {
                            bindingView.llNodata.setVisibility(View.GONE);

                            // For example, with offset 10 a batch of 10 keeps paging on and a
                            // batch of 3 marks the last page.
                            if (baseInfo.getData().size() < offset) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }
                            data_list.addAll(baseInfo.getData());
                            // The adapter is handed the whole accumulated list each time, not just
                            // the new batch.
                            dtGuanZhuAdapter.setData(data_list);
                            dtGuanZhuAdapter.notifyDataSetChangedWrapper();
                        } else {
                            // An empty first page means there is nothing to show at all. An empty
                            // later page only ends paging, and the earlier items stay visible.
                            if (page == 1) {
                                bindingView.llNodata.setVisibility(View.VISIBLE);
                            } else {
                                bindingView.llNodata.setVisibility(View.GONE);
                            }
                            haveMore = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failed page is asked again on the next scroll to the bottom.
                        page--;
                        // Called on both the success and the error path, so the scroll listener is
                        // always told the load has ended. After a failure on page 1, page drops to
                        // 0 and the next bottom scroll asks for page 1 again.
                        recyclerViewScrollListener.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reached from the layout through setHandlers(this).
     */
    public void login(View view) {
        jumpActivity("/aty/login_aty");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("dml", "onResume");
        // Without a uuid only the login prompt is shown and no request is made.
        if (StringUtils.isNullOrEmpty(uuid())) {
            bindingView.llLogin.setVisibility(View.VISIBLE);
        } else {
            bindingView.llLogin.setVisibility(View.GONE);
            // Each resume reloads all three lists from page 1, so the feed never keeps pages from
            // an earlier visit.
            pageD = 1;
            pageG = 1;
            page = 1;
            data_list.clear();
            dtGuanZhuAdapter.notifyDataSetChangedWrapper();
            getList();
            getHuanYiHuanDongtai();
            getHuanYiHuanGuanzhu();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("dml", "onHiddenChanged");
        this.isHidden = hidden;
        // Reloads only when the fragment becomes visible; hiding it does nothing beyond recording
        // the state.
        if (!hidden) {
            if (StringUtils.isNullOrEmpty(uuid())) {
                bindingView.llLogin.setVisibility(View.VISIBLE);
            } else {
                bindingView.llLogin.setVisibility(View.GONE);
                pageD = 1;
                pageG = 1;
                page = 1;
                data_list.clear();
                dtGuanZhuAdapter.notifyDataSetChangedWrapper();
                getList();
                getHuanYiHuanDongtai();
                getHuanYiHuanGuanzhu();
            }
        }
    }

    /**
     * Binds each user entry to a nickname and a rounded avatar in the four-column grid.
     */
    private class ContentAdapter1 extends BGARecyclerViewAdapter<GuanZhuInfo> {
        public ContentAdapter1(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_dongtai_guanzhu);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, GuanZhuInfo model) {
            TextView tvText = helper.getView(R.id.name);
            ImageView touxiang = helper.getView(R.id.touxiang);
            tvText.setText(model.getNickName());
            RequestOptions requestOptions = new RequestOptions();
            // A corner radius of 30 on every corner, applied as an optional transform.
            requestOptions.optionalTransform(new GlideRoundedCornersTransform(mContext, 30, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(mContext)
                    .load(model.getAvatar() + "?imageView2/0/w/250")
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //设置为所有都缓存
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(requestOptions)
                    .into(touxiang);
        }
    }

    /**
     * Binds each item in the two-column grid to its title only.
     */
    private class ContentAdapter2 extends BGARecyclerViewAdapter<CoreListInfo> {
        public ContentAdapter2(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_dongtai_text);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CoreListInfo model) {
            TextView tvText = helper.getView(R.id.tvText);
            tvText.setText(model.getTitle());
        }
    }
}
