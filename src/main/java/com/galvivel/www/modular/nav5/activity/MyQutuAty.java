/*
 * Shows the image posts returned for this activity's uuid as a paged list that loads more on
 * scroll. Tapping a row opens the post's detail, and a delete icon removes the post on the server
 * and then from the list. getList runs once from initDatas and again through loadMore each time
 * the scroll listener fires while haveMore is true. Successful pages are appended to list_core and
 * the footer is refreshed. Row taps, image taps and deletion all take coreId and position from
 * list_core or the bound model, so list_core must stay in the same order as the adapter's data.
 */
package com.galvivel.www.modular.nav5.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyMyQutuBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.modular.nav2.view.MultiImageView;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.widgets.ChenMiDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：我的趣图
 */
public class MyQutuAty extends BaseActivity<AtyMyQutuBinding> implements BGAOnRVItemClickListener {
    private ContentAdapter contentAdapter;
    private ProgressBar pb;
    private TextView noMore;
    private View footerView;
    /**
     * Cleared by a short, empty or unhandled reply. It is checked before each load-more and read
     * by refreshFooter.
     */
    private boolean haveMore = true;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page size, 10 here. A reply of 10 rows keeps paging; fewer ends it.
     */
    private int offset = 10;
    /**
     * Page numbers start at 1. It is bumped before each load-more and stepped back on a network
     * error.
     */
    private int page = 1;
    /**
     * Every loaded row, in order. Row positions index into it for taps and deletion.
     */
    private List<CoreListInfo> list_core = new ArrayList<>();

    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            if (haveMore) {
                // page is advanced first, so getList asks for the next page.
                page++;
                loadMore();
            }
        }
    };

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_my_qutu;
    }

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("我的趣图");

        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        // The footer is added before the wrapper adapter is attached to the RecyclerView.
        contentAdapter.addFooterView(getFooterView());

        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());
    }

    private View getFooterView() {
        // Inflated without a parent. pb and noMore are kept for refreshFooter.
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
        // Runs after every reply but not on a network error.
        if (haveMore) {
            pb.setVisibility(View.VISIBLE);
            noMore.setVisibility(View.GONE);
        } else {
            pb.setVisibility(View.GONE);
            noMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);
        // Uses contentAdapter, so initViews must already have run.
        contentAdapter.setOnRVItemClickListener(MyQutuAty.this);
    }

    @Override
    public void initDatas() {
        // First load, page 1.
        getList();
    }

    //<editor-fold desc="趣图">
    private void loadMore() {
        // Sends the same request as the first load; the caller has already advanced page.
        getList();
    }

    private void getList() {

        Map<String, Object> requestMap = new HashMap<>();
        // The request carries the uuid, the page and the page size.
        requestMap.put("uuid", uuid());
        requestMap.put("page", page);
        requestMap.put("offset", offset);

        // Work runs on the io scheduler and results arrive on the main thread, where shared fields
        // and views are updated.
        RetrofitRequestManager
                .getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .coreMyQuTu(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> t) {
                        // Releases the scroll listener first, so a further bottom scroll can load
                        // again whatever the reply holds.
                        recyclerViewScrollListener.loadMoreFinish();

                        if (t != null && t.getStatus() == 200 && t.getData() != null
                                && t.getData().size() != 0) {

                            // A page shorter than offset is the last one.
                            if (t.getData().size() < offset) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }

                            // Pages accumulate. setData receives the full list and the adapter
                            // refreshes every row.
                            list_core.addAll(t.getData());
                            contentAdapter.setData(list_core);
                            contentAdapter.notifyDataSetChangedWrapper();

                        } else if (t.getStatus() == 6100) {
                            //没有登录
                            toastShort("请登录");
                            // Status 6100 asks the user to log in and routes to the login screen.
                            // Paging state is unchanged.
                            jumpActivity("/aty/login_aty");
                        } else if (t.getStatus() == 7000) {
                            // Status 7000 shows the server's message and then ChenMiDialog.
                            toastShort(t.getMessage());
                            ChenMiDialog.getInstance().show(MyQutuAty.this);
                        } else {
                            // Other statuses, and status 200 with null or empty data, stop further
                            // loading.
                            haveMore = false;
                        }

                        refreshFooter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors leave haveMore and the list untouched. The page advanced for
                        // this request is stepped back, so the next scroll asks for it again.
                        page--;
                        recyclerViewScrollListener.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //</editor-fold>

    //<editor-fold desc="点击趣图">
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Opens the detail screen for the tapped row, passing its coreId. position indexes
        // list_core, which holds the same rows given to the adapter.
        ARouter.getInstance().build("/aty/qutu_detail")
                .withString("coreId", list_core.get(position).getCoreId())
                .navigation();
    }
    //</editor-fold>

    //<editor-fold desc="解绑">
    private void apiUserNpcDown(String coreId, int position) {

        // ShowPg is paired with DismissPg in both onNext and onError.
        ShowPg();

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("uuid", uuid());
        // Only the uuid and the post's coreId are sent.
        requestMap.put("coreId", coreId);
        RetrofitRequestManager
                .getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .userNpcDown(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> t) {
                        DismissPg();
                        if (t != null && t.getStatus() == 200) {
                            // On status 200 the server's message is shown and the row is removed
                            // locally, without reloading any page.
                            toastShort(t.getMessage());

                            // position is the one captured when the row was bound, so list_core
                            // must not have shifted since then. The full refresh that follows
                            // re-indexes the remaining rows.
                            list_core.remove(position);
                            contentAdapter.setData(list_core);
                            contentAdapter.notifyDataSetChangedWrapper();

                        } else if (t.getStatus() == 6100) {
                            //没有登录
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (t.getStatus() == 7000) {
                            toastShort(t.getMessage());
                            ChenMiDialog.getInstance().show(MyQutuAty.this);
                        } else {
                            // Other failures only show the server's message; the list is
                            // unchanged.
                            toastShort(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only dismisses the indicator; the row stays in the list.
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    //</editor-fold>


    //<editor-fold desc="列表适配器">
    private class ContentAdapter extends BGARecyclerViewAdapter<CoreListInfo> {
        public ContentAdapter(RecyclerView recyclerView) {
            // Every row uses the item_my_qutu layout.
            super(recyclerView, R.layout.item_my_qutu);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CoreListInfo model) {
            MultiImageView multi_image = helper.getView(R.id.multi_image);

            View v_top = helper.getView(R.id.v_top);

            TextView tv_title = helper.getTextView(R.id.tu_title);
            TextView tv_zan = helper.getTextView(R.id.tvZan);
            TextView tvComment = helper.getTextView(R.id.tvComment);
            TextView tvShare = helper.getTextView(R.id.tvShare);

            ImageView shanchu = helper.getImageView(R.id.shanchu);

            // v_top is shown only above the first row and hidden on recycled rows below it.
            if (position == 0) {
                v_top.setVisibility(View.VISIBLE);
            } else {
                v_top.setVisibility(View.GONE);
            }

            tv_title.setText(model.getTitle());

            // The grid is filled straight from the model's image list.
            multi_image.setList(model.getImgArr());

            // Like, comment and share counts share one format. Above 10000 they are shown in 万,
            // truncated to one decimal, so 15678 gives 1.5万; 10000 or less prints the whole
            // number.
            if (model.getAssistCount().intValue() > 10000) {
                tv_zan.setText((model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN)).doubleValue() + "万");
            } else {
                tv_zan.setText("" + model.getAssistCount().intValue());
            }

            if (model.getCommentsCount().intValue() > 10000) {
                tvComment.setText((model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN)).doubleValue() + "万");
            } else {
                tvComment.setText("" + model.getCommentsCount().intValue());
            }

            if (model.getShareCount().intValue() > 10000) {
                tvShare.setText((model.getShareCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN)).doubleValue() + "万");
            } else {
                tvShare.setText("" + model.getShareCount().intValue());
            }

            // Any image in the grid opens the same post's detail. The inner position, which is the
            // image index, is not used.
            multi_image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ARouter.getInstance().build("/aty/qutu_detail")
                            .withString("coreId", model.getCoreId())
                            .navigation();
                }
            });

            // The delete icon passes this row's coreId and its bound position to apiUserNpcDown.
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiUserNpcDown(model.getCoreId(), position);
                }
            });

        }
    }
    //</editor-fold>
}
