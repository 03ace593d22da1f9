/*
 * Shows two paged lists of users on one screen, switched by two tab controls: the first list is
 * loaded from coreMyFocus and the second from coreMyFans. Each list has its own page counter,
 * haveMore flag, backing list, adapter, footer and scroll listener, and the two sets are never
 * mixed. Reaching the bottom of a list advances its page and fetches the next page, which is
 * appended before the footer is updated. initDatas picks the starting tab from the "index" extra,
 * and changeNav resets that tab and loads its first page. Row buttons call the follow or unfollow
 * endpoint, and on success the tab that is showing is reloaded from page 1.
 */
package com.galvivel.www.modular.nav5.activity;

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
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyMyFriendBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav2.bean.GuanZhuInfo;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的好友
 */
public class MyFriendAty extends BaseActivity<AtyMyFriendBinding> {

    /**
     * Footer parts for the first list, set by getFooterView1: the progress bar shows while more
     * pages may exist and the noMore text shows otherwise. refreshFooter1 dereferences pb1 and
     * noMore1, so the footer must be inflated first, which initViews does.
     */
    private ProgressBar pb1;
    private TextView noMore1;
    private View footerView1;
    /**
     * Footer parts for the second list, filled by getFooterView2 and toggled by refreshFooter2 in
     * the same way as the first set.
     */
    private ProgressBar pb2;
    private TextView noMore2;
    private View footerView2;

    /**
     * Active tab: 1 for the first list and 2 for the second. The follow and unfollow callbacks
     * read it to choose which list to reload. Any other value matches no case in changeNav, so no
     * indicators change and nothing loads.
     */
    private int navIndex = 1;

    /**
     * Starts true and is recomputed from each successful page. It is cleared when a page comes
     * back shorter than offset, or when a response is neither a usable page nor status 6100 or
     * 7000. The scroll listener asks for no further page while it is false.
     */
    private boolean haveMore1 = true;
    private boolean haveMore2 = true;
    /**
     * Page numbers are 1-based and sent as "page". They are incremented before a load-more
     * request, reset to 1 when a list is reloaded, and decremented when a request fails.
     */
    private int page1 = 1;
    private int page2 = 1;
    /**
     * Page size, sent as "offset" and compared with the number of rows returned. With 20, a reply
     * of 20 rows keeps haveMore true, while a reply of 13 rows clears it and the footer switches
     * to the noMore text.
     */
    private int offset = 20;

    private ContentAdapter1 contentAdapter1;
    private ContentAdapter2 contentAdapter2;

    private LinearLayoutManager linearLayoutManager1;
    private LinearLayoutManager linearLayoutManager2;

    /**
     * Load-more trigger for the first list. The page is incremented before apiFocus runs, so the
     * request asks for the next page, and onError steps it back if the request fails. Both onNext
     * and onError in apiFocus call loadMoreFinish on this listener.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener1 = new RecyclerViewScrollListener() {

        @Override
        public void onScrollToBottom() {
            if (haveMore1) {
                page1++;
                apiFocus();
            }
        }
    };
    /**
     * Load-more trigger for the second list, pairing page2 and haveMore2 with apiFans exactly as
     * the first listener pairs its own state with apiFocus.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener2 = new RecyclerViewScrollListener() {

        @Override
        public void onScrollToBottom() {
            if (haveMore2) {
                page2++;
                apiFans();
            }
        }
    };

    /**
     * Backing lists for the two adapters. Pages are appended here, and the same list instance is
     * handed to setData after each change. changeNav and the follow callbacks clear the list
     * before reloading from page 1.
     */
    private List<GuanZhuInfo> list_focus = new ArrayList<>();
    private List<GuanZhuInfo> list_fans = new ArrayList<>();

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_my_friend;
    }

    /**
     * Both RecyclerViews get their own adapter, footer and LinearLayoutManager. The
     * header-and-footer wrapper is set as the view's adapter rather than the plain adapter, which
     * is what makes the added footer appear below the rows.
     */
    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("我的好友");

        contentAdapter1 = new ContentAdapter1(bindingView.recyclerView1);
        contentAdapter1.addFooterView(getFooterView1());
        linearLayoutManager1 = new LinearLayoutManager(this);
        bindingView.recyclerView1.setLayoutManager(linearLayoutManager1);
        bindingView.recyclerView1.setAdapter(contentAdapter1.getHeaderAndFooterAdapter());

        contentAdapter2 = new ContentAdapter2(bindingView.recyclerView2);
        contentAdapter2.addFooterView(getFooterView2());
        linearLayoutManager2 = new LinearLayoutManager(this);
        bindingView.recyclerView2.setLayoutManager(linearLayoutManager2);
        bindingView.recyclerView2.setAdapter(contentAdapter2.getHeaderAndFooterAdapter());
    }

    @Override
    public void initListeners() {
        // The binding receives this activity as its handler object. nav1 and nav2 are public and
        // take a View, the shape a click handler from the layout needs.
        bindingView.setHandlers(this);
        bindingView.recyclerView1.addOnScrollListener(recyclerViewScrollListener1);
        bindingView.recyclerView2.addOnScrollListener(recyclerViewScrollListener2);
    }

    @Override
    public void initDatas() {
        // With no intent, navIndex keeps its default of 1. With an intent that lacks the extra,
        // getIntExtra also returns 1, so the first list is shown.
        if (getIntent() != null) {
            navIndex = getIntent().getIntExtra("index", 1);
        }
        changeNav(navIndex);
    }

    /**
     * Shows one tab's indicator pair and hides the other's, then resets the chosen list and
     * requests its first page. The list is cleared and the adapter notified before the request, so
     * old rows vanish at once. page is reset before apiFocus or apiFans reads it, so the request
     * asks for page 1. The hidden list keeps its rows until its own tab is chosen again.
     */
    private void changeNav(int index) {
        navIndex = index;
        switch (index) {
            case 1:
                bindingView.nav1true.setVisibility(View.VISIBLE);
                bindingView.nav1false.setVisibility(View.GONE);
                bindingView.nav2true.setVisibility(View.GONE);
                bindingView.nav2false.setVisibility(View.VISIBLE);

                page1 = 1;
                list_focus.clear();
                contentAdapter1.setData(list_focus);
                contentAdapter1.notifyDataSetChangedWrapper();
                haveMore1 = true;
                refreshFooter1();
                bindingView.recyclerView1.setVisibility(View.VISIBLE);
                bindingView.recyclerView2.setVisibility(View.GONE);

                apiFocus();
                break;
            case 2:
                bindingView.nav1true.setVisibility(View.GONE);
                bindingView.nav1false.setVisibility(View.VISIBLE);
                bindingView.nav2true.setVisibility(View.VISIBLE);
                bindingView.nav2false.setVisibility(View.GONE);

                page2 = 1;
                list_fans.clear();
                contentAdapter2.setData(list_fans);
                contentAdapter2.notifyDataSetChangedWrapper();
                haveMore2 = true;
                refreshFooter2();
                bindingView.recyclerView1.setVisibility(View.GONE);
                bindingView.recyclerView2.setVisibility(View.VISIBLE);

                apiFans();
                break;
        }
    }

    /**
     * Each tab tap triggers a full reset and refetch, even when that tab is already showing.
     */
    public void nav1(View view) {
        changeNav(1);
    }

    public void nav2(View view) {
        changeNav(2);
    }

    /**
     * A separate load_more_footer is inflated for each list so the two lists never share a
     * progress bar or noMore text. The fields are set here and read later by refreshFooter1.
     */
    private View getFooterView1() {
        footerView1 = View.inflate(this, R.layout.load_more_footer, null);
        pb1 = footerView1.findViewById(R.id.pb);
        noMore1 = footerView1.findViewById(R.id.noMore);
        return footerView1;
    }

    private View getFooterView2() {
        footerView2 = View.inflate(this, R.layout.load_more_footer, null);
        pb2 = footerView2.findViewById(R.id.pb);
        noMore2 = footerView2.findViewById(R.id.noMore);
        return footerView2;
    }

    /**
     * Maps haveMore1 onto the footer: the spinner shows while more may come, and the noMore text
     * shows once the end is reached.
     */
    private void refreshFooter1() {
        if (haveMore1) {
            pb1.setVisibility(View.VISIBLE);
            noMore1.setVisibility(View.GONE);
        } else {
            pb1.setVisibility(View.GONE);
            noMore1.setVisibility(View.VISIBLE);
        }
    }

    private void refreshFooter2() {
        if (haveMore2) {
            pb2.setVisibility(View.VISIBLE);
            noMore2.setVisibility(View.GONE);
        } else {
            pb2.setVisibility(View.GONE);
            noMore2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the query from uuid(), page1 and offset. The call runs on the io scheduler and
     * delivers on the main thread, so the callbacks can touch the adapter and footer directly. No
     * ShowPg is called here, though each callback calls DismissPg.
     */
    private void apiFocus() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("page", page1);
        map.put("offset", offset);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .coreMyFocus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GuanZhuInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<GuanZhuInfo>> response) {
                        DismissPg();
                        recyclerViewScrollListener1.loadMoreFinish();
                        // A page is used only when the status is 200 and the data is non-empty.
                        // Status 6100 shows a login prompt and opens the login route. Status 7000
                        // shows the server message and the ChenMiDialog. Any other reply,
                        // including a 200 with empty or null data, clears haveMore1 so the footer
                        // shows noMore.
                        if (response != null && response.getStatus() == 200 && response.getData() != null && response.getData().size() != 0) {
                            if (response.getData().size() < offset)
                                haveMore1 = false;
                            else
                                haveMore1 = true;
                            // New rows are appended to the rows already shown. For example, after
                            // pages 1 and 2 of 20 rows each, the list holds 40 rows.
                            list_focus.addAll(response.getData());
                            contentAdapter1.setData(list_focus);
                            contentAdapter1.notifyDataSetChangedWrapper();
                        } else if (response.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (response.getStatus() == 7000) {
                            toastShort(response.getMessage());
                            ChenMiDialog.getInstance().show(MyFriendAty.this);
                        } else
                            haveMore1 = false;
                        // The footer is refreshed after every branch. In the 6100 and 7000
                        // branches, haveMore1 keeps its previous value.
                        refreshFooter1();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                        // The page advanced for this request is stepped back, so the next scroll
                        // asks for it again.
                        page1--;
                        // The footer is not refreshed on error, so it keeps its last state. A
                        // failure on page 1 leaves page1 at 0, and the next scroll to the bottom
                        // raises it back to 1.
                        recyclerViewScrollListener1.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Mirrors apiFocus for the second list, using coreMyFans with page2, haveMore2, list_fans,
     * contentAdapter2 and recyclerViewScrollListener2.
     */
    private void apiFans() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("page", page2);
        map.put("offset", offset);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .coreMyFans(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GuanZhuInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<GuanZhuInfo>> response) {
                        DismissPg();
                        recyclerViewScrollListener2.loadMoreFinish();
                        // Same rules as the first list: a full page of 20 keeps haveMore2 true, a
                        // shorter non-empty page clears it, and an empty or other reply clears it
                        // as well.
                        if (response != null && response.getStatus() == 200 && response.getData() != null && response.getData().size() != 0) {
                            if (response.getData().size() < offset)
                                haveMore2 = false;
                            else
                                haveMore2 = true;
                            list_fans.addAll(response.getData());
                            contentAdapter2.setData(list_fans);
                            contentAdapter2.notifyDataSetChangedWrapper();
                        } else if (response.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (response.getStatus() == 7000) {
                            toastShort(response.getMessage());
                            ChenMiDialog.getInstance().show(MyFriendAty.this);
                        } else
                            haveMore2 = false;
                        refreshFooter2();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                        // Steps back the page advanced for the failed request. For example, if
                        // page 3 fails, page2 returns to 2 and the next bottom scroll asks for
                        // page 3 again.
                        page2--;
                        recyclerViewScrollListener2.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Follows the user with the given id. The progress dialog opens before the call, and both
     * onNext and onError dismiss it. On status 200, the row's new state is not edited in place;
     * the active tab's whole list is reloaded from page 1 so the follow flags come from the
     * server.
     */
    private void apiUserFocusAttention(String focusUuid) {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("focusUuid", focusUuid);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .userFocusAttention(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DismissPg();
                        if (response != null && response.getStatus() == 200) {
                            toastShort("关注成功");
                            // Only the list named by navIndex is reset and refetched. The other
                            // list keeps its rows until its tab is chosen again.
                            switch (navIndex) {
                                case 1:
                                    page1 = 1;
                                    list_focus.clear();
                                    contentAdapter1.setData(list_focus);
                                    contentAdapter1.notifyDataSetChangedWrapper();
                                    haveMore1 = true;
                                    refreshFooter1();

                                    apiFocus();
                                    break;
                                case 2:
                                    page2 = 1;
                                    list_fans.clear();
                                    contentAdapter2.setData(list_fans);
                                    contentAdapter2.notifyDataSetChangedWrapper();
                                    haveMore2 = true;
                                    refreshFooter2();

                                    apiFans();
                                    break;
                            }
                        } else if (response.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (response.getStatus() == 7000) {
                            toastShort(response.getMessage());
                            ChenMiDialog.getInstance().show(MyFriendAty.this);
                        } else
                            toastShort(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the progress dialog. No list is reloaded
                        // and no message is shown.
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unfollows the user with the given id, with the same progress handling, active-tab reload and
     * status branches as apiUserFocusAttention. Rows in both adapters can call it.
     */
    private void apiUserFocusCancel(String focusUuid) {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("focusUuid", focusUuid);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .userFocusCancel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DismissPg();
                        if (response != null && response.getStatus() == 200) {
                            toastShort("取消关注成功");
                            switch (navIndex) {
                                case 1:
                                    page1 = 1;
                                    list_focus.clear();
                                    contentAdapter1.setData(list_focus);
                                    contentAdapter1.notifyDataSetChangedWrapper();
                                    haveMore1 = true;
                                    refreshFooter1();

                                    apiFocus();
                                    break;
                                case 2:
                                    page2 = 1;
                                    list_fans.clear();
                                    contentAdapter2.setData(list_fans);
                                    contentAdapter2.notifyDataSetChangedWrapper();
                                    haveMore2 = true;
                                    refreshFooter2();

                                    apiFans();
                                    break;
                            }
                        } else if (response.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (response.getStatus() == 7000) {
                            toastShort(response.getMessage());
                            ChenMiDialog.getInstance().show(MyFriendAty.this);
                        } else
                            toastShort(response.getMessage());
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

    // 关注适配器
    private class ContentAdapter1 extends BGARecyclerViewAdapter<GuanZhuInfo> {

        /**
         * Rows for the first list, bound from GuanZhuInfo into item_my_friend.
         */
        public ContentAdapter1(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_my_friend);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, GuanZhuInfo model) {
            ImageView ivHeader = helper.getImageView(R.id.ivHeader);
            TextView tvUser = helper.getTextView(R.id.tvUser);
            TextView tvTime = helper.getTextView(R.id.tvTime);
            TextView tvBtn = helper.getTextView(R.id.tvBtn);

            RequestOptions requestOptions = new RequestOptions();
            // Corner radius 30 is passed to the transform for all four corners. The transform is
            // added through optionalTransform.
            requestOptions = requestOptions.optionalTransform(new GlideRoundedCornersTransform(MyFriendAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));
            // The fixed query suffix is appended to every avatar URL. Placeholder and error use
            // the same default image, so a slow or failed avatar shows it.
            Glide.with(MyFriendAty.this).load(model.getAvatar() + "?imageView2/0/w/250")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(requestOptions)
                    .into(ivHeader);

            tvUser.setText(model.getNickName());

            // The introduction line is hidden when the text is null or empty, so the row collapses
            // instead of showing a blank line.
            if (StringUtils.isNullOrEmpty(model.getIntroduction())) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(model.getIntroduction());
            }
            // Both branches set the same outlined background and differ only in label, marking
            // mutual follows. Unlike the second adapter, no text color is set here.
            if (model.isFocusEachOther()) {
                tvBtn.setBackgroundResource(R.drawable.corner_bg_15dp_stroke_a8a8a8);
                tvBtn.setText("互相关注");
            } else {
                tvBtn.setBackgroundResource(R.drawable.corner_bg_15dp_stroke_a8a8a8);
                tvBtn.setText("已关注");
            }
            // A new listener replaces the old one on each bind, so a recycled row always acts on
            // its current model. In this list, the tap always calls unfollow.
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiUserFocusCancel(model.getUuid());
                }
            });
        }
    }

    // 被关注适配器
    private class ContentAdapter2 extends BGARecyclerViewAdapter<GuanZhuInfo> {

        /**
         * Rows for the second list, in the same item layout as the first list but with a two-state
         * button.
         */
        public ContentAdapter2(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_my_friend);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, GuanZhuInfo model) {
            ImageView ivHeader = helper.getImageView(R.id.ivHeader);
            TextView tvUser = helper.getTextView(R.id.tvUser);
            TextView tvTime = helper.getTextView(R.id.tvTime);
            TextView tvBtn = helper.getTextView(R.id.tvBtn);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.optionalTransform(new GlideRoundedCornersTransform(MyFriendAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(MyFriendAty.this).load(model.getAvatar() + "?imageView2/0/w/250")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(requestOptions)
                    .into(ivHeader);

            tvUser.setText(model.getNickName());

            if (StringUtils.isNullOrEmpty(model.getIntroduction())) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(model.getIntroduction());
            }
            // A mutual row gets a grey outline and grey text. Otherwise a filled background with
            // white text marks the follow-back action. Both branches set the text color, so a
            // recycled row never keeps the other state's color.
            if (model.isFocusEachOther()) {
                tvBtn.setBackgroundResource(R.drawable.corner_bg_15dp_stroke_a8a8a8);
                tvBtn.setTextColor(0xffA8A8A8);
                tvBtn.setText("互相关注");
            } else {
                tvBtn.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                tvBtn.setTextColor(0xffffffff);
                tvBtn.setText("回关");
            }
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is chosen from the model at tap time: a mutual row unfollows, and
                    // any other row follows back.
                    if (model.isFocusEachOther()) {
                        apiUserFocusCancel(model.getUuid());
                    } else {
                        apiUserFocusAttention(model.getUuid());
                    }
                }
            });
        }
    }
}
