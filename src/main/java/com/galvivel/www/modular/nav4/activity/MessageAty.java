/*
 * Shows the current user's notices as a list that loads one page at a time as the user scrolls,
 * and marks every notice as read when the screen opens. initDatas starts the first page request
 * and the mark-read request together, with no order between them. The scroll listener and the list
 * callback share page, haveMore and list_message: the listener bumps page and asks again, and the
 * callback appends the rows, recomputes haveMore from the page size and redraws the footer. The
 * callbacks use contentAdapter, pb and noMore, which initViews creates, so initViews must run
 * before any response arrives.
 */
package com.galvivel.www.modular.nav4.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyMessageBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav4.bean.NewsList;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.widgets.ChenMiDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAty extends BaseActivity<AtyMessageBinding> {

    /**
     * Holds every page received so far and is never cleared. Each successful page is appended, and
     * the whole list is handed to the adapter again.
     */
    private List<NewsList> list_message = new ArrayList<>();

    private View footerView;
    private TextView noMore;
    private ProgressBar pb;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Goes false once a page comes back shorter than offset, empty, or with a status other than
     * 200. It gates onScrollToBottom and picks which footer child shows.
     */
    private boolean haveMore = true;
    /**
     * Page size sent to the server, and also the threshold that decides haveMore.
     */
    private int offset = 10;
    /**
     * One-based page number. It is raised before a scroll request and lowered again in onError.
     */
    private int page = 1;
    private ContentAdapter contentAdapter;

    /**
     * Fires when the list reaches its bottom. While haveMore holds, page is bumped first so
     * apiList sends the next number; after the first page, for example, it asks for page 2.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            if (haveMore) {
                //上拉加载更多
                page++;
                apiList();
            }
        }
    };

    @Override
    public void initViews() {
        // The title comes from the "title" extra. The fixed title is used when the opener gives
        // none.
        if (getIntent() != null && getIntent().getStringExtra("title") != null) {
            mBaseActivityBindings.topBar.setTitle(getIntent().getStringExtra("title"));
        } else {
            mBaseActivityBindings.topBar.setTitle("通知");
        }

        // Icon for the button that opens the settings route; its click handler is set in
        // initListeners.
        mBaseActivityBindings.topBar.getRightImageView().setImageResource(R.mipmap.message_more);

        // The footer is added before the wrapper adapter is attached, so the loading row sits
        // after the last item from the start.
        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        contentAdapter.addFooterView(getFooterView());

        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        // The RecyclerView gets the header-and-footer wrapper rather than contentAdapter itself;
        // without it the footer row would not appear.
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());

    }

    @Override
    public void initListeners() {

        mBaseActivityBindings.topBar.getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/aty/message_setting").navigation();
            }
        });

        // Paging starts from this listener; without it only page 1 would ever load.
        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);
    }

    @Override
    public void initDatas() {
        // Both requests run at once; marking read does not wait for the list to arrive.
        apiList();
        userNewsRead();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_message;
    }

    //底部加载更多
    private View getFooterView() {
        // Inflated with no parent; pb and noMore are kept so refreshFooter can switch them later.
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

    //刷新底部状态
    private void refreshFooter() {
        // Called after every parsed response. While more pages may exist the spinner shows;
        // otherwise the "no more" text replaces it.
        if (haveMore) {
            pb.setVisibility(View.VISIBLE);
            noMore.setVisibility(View.GONE);
        } else {
            pb.setVisibility(View.GONE);
            noMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 消息列表
     */
    private void apiList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid());
        params.put("page", page);
        params.put("offset", offset);
        // The request runs on the IO scheduler and results come back on the main thread, so the
        // callbacks can touch views directly.
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userNewsNews(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<NewsList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<NewsList>> baseResponse) {
                        // Runs before any check, so the listener can fire again whatever the
                        // response holds.
                        recyclerViewScrollListener.loadMoreFinish();
                        if (baseResponse != null && baseResponse.getStatus() == 200
                                && baseResponse.getData() != null && baseResponse.getData().size() != 0) {
                            // With offset 10, a page of 10 rows keeps haveMore true; a page of 7
                            // sets it false, and the footer switches to the no-more text.
                            if (baseResponse.getData().size() < offset) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }

                            list_message.addAll(baseResponse.getData());

                            // The full accumulated list is set, not just the new page. The wrapper
                            // notify keeps the footer positions in step with the data.
                            contentAdapter.setData(list_message);
                            contentAdapter.notifyDataSetChangedWrapper();

                        } else {
                            // An empty page, a null body or any non-200 status ends paging without
                            // a message.
                            haveMore = false;
                        }

                        refreshFooter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the page steps back and the listener is released,
                        // so the next scroll asks for the failed page again. haveMore and the
                        // footer stay as they were.
                        page--;
                        recyclerViewScrollListener.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 标记全部为已读
     */
    private void userNewsRead(){
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid());
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userNewsRead(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // Only statuses 6100 and 7000 are acted on. Status 6100 shows a toast and
                        // opens the login route, and 7000 shows the server message and the
                        // ChenMiDialog singleton. Any other status, including success, gives no
                        // feedback.
                        if (baseResponse != null) {
                            if (baseResponse.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (baseResponse.getStatus() == 7000) {
                                toastShort(baseResponse.getMessage());
                                ChenMiDialog.getInstance().show(MessageAty.this);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private class ContentAdapter extends BGARecyclerViewAdapter<NewsList> {
        public ContentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_message_details);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, NewsList item) {
            // The v_top view is shown only above the first row and hidden for every recycled row
            // after it.
            View top = helper.getView(R.id.v_top);
            TextView time = helper.getTextView(R.id.time);
            TextView content = helper.getTextView(R.id.tvContent);

            time.setText(item.getCreateTime());
            content.setText(item.getContent());

            if (position == 0) {
                top.setVisibility(View.VISIBLE);
            } else {
                top.setVisibility(View.GONE);
            }
        }
    }

}
