/*
 * Runs a home screen with three feeds held in list_video, list_qutu and list_duanwen, along with a
 * banner header, a tab row and a search box. Each feed is a RecyclerView inside its own bounce
 * layout for pull-to-refresh. initData starts the banner, tab and video requests. The tab reply
 * builds the tab row and calls switchTab, which shows one feed frame and loads it only when its
 * list is empty. A list is filled either by an unpaged feed loader or, while searchMode is set, by
 * a paged search loader, and refresh, scroll-to-bottom, search and tab switches all go through
 * those same loaders. Rows of type 1 are ad rows whose clicks load a reward video, and a
 * youth-mode dialog is offered at most once per calendar day.
 */
package com.galvivel.www.modular.nav1.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.efs.sdk.base.core.util.Log;
import com.kc.openset.OSETRewardVideo;
import com.kc.openset.OSETVideoListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseFragment;
import com.galvivel.www.databinding.Fragment1Binding;
import com.galvivel.www.modular.nav1.adapter.BannerContentAdapter;
import com.galvivel.www.modular.nav1.adapter.BannerContentHolder;
import com.galvivel.www.modular.nav1.adapter.QuTuAdapter;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav1.bean.AvInfo;
import com.galvivel.www.modular.nav1.bean.BannerInfo;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.modular.nav1.bean.CoreTypeListInfo;
import com.galvivel.www.modular.nav1.callback.QuTuCallBack;
import com.galvivel.www.modular.nav5.bean.UserInfoIdentityInfo;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.Dp2Px;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.CustomRefreshHeaderArrow;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;
import com.galvivel.www.widgets.JsonCallback;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits bindingView, mActivity, uuid(), imei(), phone(), token(), manager(), toastShort,
 * jumpActivity and the ShowPg/DismissPg pair from BaseFragment; every view access here goes
 * through the Fragment1Binding fields.
 */
public class Fragment1 extends BaseFragment<Fragment1Binding> {

    /**
     * headerViewTuijian is inflated once by getHeaderViewTuijian and added as the header of the
     * video adapter; it holds the banner view.
     */
    private View headerViewTuijian, footerViewTuijian;
    private View footerViewDuanwen;
    /**
     * Tab definitions from apiCoreTypeList, replaced as a whole on each successful reply; each
     * entry's typeId picks the frame and list to use: 1 for video, 2 for qutu, 3 for essays.
     */
    private List<CoreTypeListInfo> list_tab = new ArrayList<>();
    /**
     * Backing list for tuijianAdapter; loaders append to it and pass the same list object to
     * setData, while refresh and search clear it first.
     */
    private List<CoreListInfo> list_video = new ArrayList<>();
    private List<CoreListInfo> list_duanwen = new ArrayList<>();
    private List<CoreListInfo> list_qutu = new ArrayList<>();
    /**
     * Found inside headerViewTuijian, so it is null until getHeaderViewTuijian has run; initBanner
     * depends on that.
     */
    private Banner banner;
    /**
     * Index into list_tab of the selected tab; it starts at 0 and changes only in tab click
     * handlers. Callers that run before list_tab covers it fall back to typeId 1.
     */
    private int tabIndex = 0;
    /**
     * Mirrors the search box on every edit and is sent as the "title" parameter by the three
     * search loaders.
     */
    private String title = "";
    /**
     * Set by the search button when title is non-empty and cleared when the box is emptied;
     * refresh, scroll-to-bottom and switchTab read it to choose between search loaders and feed
     * loaders.
     */
    private boolean searchMode = false;
    /**
     * pageVideo, pageQutu and pageEssay are sent only by the search loaders. They start at 1, go
     * back to 1 on a new search or a refresh in search mode, and go up by one on each scroll to
     * the bottom in search mode.
     */
    private int pageVideo = 1;
    private int pageQutu = 1;
    private int pageEssay = 1;

    /**
     * Adapters are created in initView and reused for the fragment's lifetime; list_video and
     * list_duanwen are shown through BGA's header/footer wrapper, while list_qutu is shown through
     * quTuAdapter directly.
     */
    private QuTuAdapter quTuAdapter;
    private DuanwenAdapter duanwenAdapter;
    private TuijianAdapter tuijianAdapter;

    /**
     * Two columns for the video feed; the qutu and essay feeds use plain vertical
     * LinearLayoutManagers.
     */
    private RecyclerView.LayoutManager gridLayoutManager;
    private LinearLayoutManager duanwenLayoutManager;
    private LinearLayoutManager qutuLayoutManager;

    /**
     * Last isAntiAddiction value from the identity reply, also stored as text under
     * "isAntiAddiction"/"value"; 0 leads to the daily dialog check.
     */
    private int isAntiAddiction = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1;
    }

    /**
     * The header must be built before the video RecyclerView gets its wrapping adapter, because
     * getHeaderViewTuijian is also what assigns the banner field used later by initBanner.
     */
    @Override
    protected void initView() {
        // 创建适配器并初始化布局
        tuijianAdapter = new TuijianAdapter(bindingView.recyclerView1);
        // Every clickItem from the qutu adapter loads a reward ad, whatever the position passed
        // in.
        quTuAdapter = new QuTuAdapter(bindingView.recyclerView2, new QuTuCallBack() {
            @Override
            public void clickItem(int position) {
                loadAd();
            }
        });
        duanwenAdapter = new DuanwenAdapter(bindingView.recyclerView3);
        // Adds the banner header as the first row of the video grid, so the banner scrolls with
        // the videos.
        tuijianAdapter.addHeaderView(getHeaderViewTuijian());
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        duanwenLayoutManager = new LinearLayoutManager(mActivity);
        qutuLayoutManager = new LinearLayoutManager(mActivity);
        bindingView.recyclerView1.setLayoutManager(gridLayoutManager);
        bindingView.recyclerView1.setAdapter(tuijianAdapter.getHeaderAndFooterAdapter());
        bindingView.recyclerView2.setLayoutManager(qutuLayoutManager);
        bindingView.recyclerView2.setAdapter(quTuAdapter);
        bindingView.recyclerView3.setLayoutManager(duanwenLayoutManager);
        bindingView.recyclerView3.setAdapter(duanwenAdapter.getHeaderAndFooterAdapter());

        // Each bounce layout gets its own header arrow, bounce handler and refresh callback for
        // one RecyclerView.
        initRefresh1();
        initRefresh2();
        initRefresh3();

        // One OSETRewardVideo is reused for every loadAd call and released in onDestroy.
        rewardVideo = new OSETRewardVideo();
    }

    private OSETRewardVideo rewardVideo;
    /**
     * Starts a reward video load and shows it from onLoad, so the ad appears only after a
     * successful load. Callers are ad-row clicks in all three feeds and the qutu adapter callback;
     * each tap starts a new load.
     */
    public void loadAd(){
        rewardVideo.load(mActivity, "YOUR_REWARD_VIDEO_AD_ID", new OSETVideoListener() {
            /**
             * 广告展示回调
             */
            @Override
            public void onShow() {
                // The callbacks other than onLoad only write a log line; nothing in the fragment
                // reacts to show, click, close, video end or reward.
                Log.e("DML","1");
            }
            // A load or item failure is only logged, with both error strings appended; there is no
            // retry and no fallback.
            @Override
            public void onError(String s, String s1) {
                Log.e("DML","2"+s+s1);
            }

            @Override
            public void onItemError(String s, String s1) {
                Log.e("DML","3"+s+s1);
            }
            @Override
            public void onClick() {
                Log.e("DML","1");
            }

            @Override
            public void onClose(String s) {
                Log.e("DML","1");
            }
            @Override
            public void onVideoEnd(String s) {
                Log.e("DML","1");
            }

            /**
             * 广告加载成功回调
             */
            @Override
            public void onLoad() {
                Log.e("DML","1");
                // Showing is tied to load success here, which is why loadAd never calls
                // showRewardAd directly.
                rewardVideo.showRewardAd(mActivity);
            }
            @Override
            public void onVideoStart() {
                Log.e("DML","1");
            }
            @Override
            public void onReward(String s) {
                Log.e("DML","1");
            }

        });
    }

    /**
     * Item clicks, scroll-to-bottom paging and the search box are wired here, after initView has
     * created the adapters these listeners use.
     */
    @Override
    protected void setListener() {
        // 设置适配器的点击事件
        tuijianAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A negative position would make List.get throw IndexOutOfBoundsException, so it
                // is dropped before the list is indexed.
                if (position < 0) {
                    return;
                }
                // Type 0 opens the player route with the row's coreId; type 1 marks an ad row and
                // loads a reward video; any other type does nothing.
                if(list_video.get(position).getType() == 0){
                    ARouter.getInstance().build("/aty/video_play")
                            .withString("coreId", list_video.get(position).getCoreId())
                            .navigation();
                }else if(list_video.get(position).getType() == 1){
                    // 广告
                    loadAd();
                }

            }
        });
        // Same click rule as the video feed, with type 0 opening the qutu detail route.
        quTuAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (position < 0) {
                    return;
                }
                if(list_qutu.get(position).getType() == 0){
                    ARouter.getInstance().build("/aty/qutu_detail")
                            .withString("coreId", list_qutu.get(position).getCoreId())
                            .navigation();
                }else if(list_qutu.get(position).getType() == 1){
                    loadAd();
                }
            }
        });
        // Same click rule again, with type 0 opening the article route.
        duanwenAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (position < 0) {
                    return;
                }
                if(list_duanwen.get(position).getType() == 0){
                    ARouter.getInstance().build("/aty/article")
                            .withString("coreId", list_duanwen.get(position).getCoreId())
                            .navigation();
                }else if(list_duanwen.get(position).getType() == 1){
                    loadAd();
                }
            }
        });
        // 添加 RecyclerView 滚动监听
        bindingView.recyclerView1.addOnScrollListener(recyclerViewScrollListener1);
        // Each RecyclerView has its own scroll listener field, so every reply handler can call
        // loadMoreFinish on the listener that belongs to the list it filled.
        bindingView.recyclerView2.addOnScrollListener(recyclerViewScrollListener2);
        bindingView.recyclerView3.addOnScrollListener(recyclerViewScrollListener3);
        // Only afterTextChanged acts; a non-empty edit just stores title, and searching waits for
        // the search icon.
        bindingView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // title is updated on every keystroke, so the search button always uses the box's
                // current text.
                title = s.toString();
                // Emptying the box leaves search mode, clears all three lists and reloads only the
                // current tab's feed. The other two lists are refilled later by switchTab when
                // their tab is chosen, because they are now empty. Page counters are left as they
                // are here.
                if (StringUtils.isNullOrEmpty(title)) {
                    searchMode = false;
                    list_video.clear();
                    tuijianAdapter.notifyDataSetChangedWrapper();
                    list_qutu.clear();
                    quTuAdapter.notifyDataSetChangedWrapper();
                    list_duanwen.clear();
                    duanwenAdapter.notifyDataSetChangedWrapper();
                    // Before apiCoreTypeList has filled list_tab, the video frame is the one shown.
                    int typeId = list_tab.size() > tabIndex ? list_tab.get(tabIndex).getTypeId() : 1;
                    // A typeId other than 1, 2 or 3 leaves all lists cleared with no request made.
                    switch (typeId) {
                        case 1:
                            apiCoreVideoList();
                            break;
                        case 2:
                            apiCoreQuTuList();
                            break;
                        case 3:
                            apiCoreEssayList();
                            break;
                    }
                }
            }
        });
        // Searching needs non-empty text. It resets all three pages and clears all three lists so
        // every tab starts on page 1 of the new query, but only the visible tab is fetched now;
        // switchTab fetches the others when they are opened.
        bindingView.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isNullOrEmpty(title)) {
                    searchMode = true;
                    pageVideo = 1;
                    list_video.clear();
                    tuijianAdapter.notifyDataSetChangedWrapper();
                    pageQutu = 1;
                    list_qutu.clear();
                    quTuAdapter.notifyDataSetChangedWrapper();
                    pageEssay = 1;
                    list_duanwen.clear();
                    duanwenAdapter.notifyDataSetChangedWrapper();
                    int typeId = list_tab.size() > tabIndex ? list_tab.get(tabIndex).getTypeId() : 1;
                    switch (typeId) {
                        case 1:
                            apiVideoSearch();
                            break;
                        case 2:
                            apiQutuSearch();
                            break;
                        case 3:
                            apiEssaySearch();
                            break;
                    }
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        rewardVideo.destory();
    }

    @Override
    protected void initData() {
        // 获取用户信息
        if(!StringUtils.isNullOrEmpty(uuid())){
            // With a stored uuid, the identity reply decides whether the daily dialog runs (only
            // when isAntiAddiction is 0); without one, showQSN runs at once.
            apiUserInfoIdentity();
        }else {
            showQSN();
        }
        // The banner, tab and video requests run at the same time and may reply in any order.
        // Whether switchTab finds list_video already filled depends on whether this video reply
        // came before the tab reply.
        apiBanner();
        apiCoreTypeList(); // 初始化标签列表
        apiCoreVideoList(); // 获取视频列表
    }

    /**
     * Inflates with no parent, so the header keeps its own layout. Its side effects assign
     * headerViewTuijian and banner.
     */
    private View getHeaderViewTuijian() {
        headerViewTuijian = View.inflate(mActivity, R.layout.item_home_header, null);
        banner = headerViewTuijian.findViewById(R.id.banner); // 初始化轮播图
        return headerViewTuijian;
    }

    private void initRefresh1() {
        // The arrow header is drawn inside flLayout1, the frame that switchTab shows or hides for
        // the video feed.
        bindingView.bounceLayout1.setHeaderView(new CustomRefreshHeaderArrow(mActivity, Color.WHITE), bindingView.flLayout1);
        bindingView.bounceLayout1.setBounceHandler(new NormalBounceHandler(), bindingView.recyclerView1);
        bindingView.bounceLayout1.setEventForwardingHelper(new EventForwardingHelper() {
            @Override
            public boolean notForwarding(float refreshViewHeight, float height, float totalPullDistance, float pullDistance) {
                // The library asks whether touch events should not be forwarded, so the result of
                // ForwardingHelper.isXMore is negated.
                return !ForwardingHelper.isXMore(refreshViewHeight, height, totalPullDistance, pullDistance);
            }
        });
        bindingView.bounceLayout1.setBounceCallBack(new BounceCallBack() {
            @Override
            public void startRefresh() {
                // The list is cleared before reloading, so the reply's addAll starts from empty.
                // In search mode the page goes back to 1; the feed loader sends no page at all.
                list_video.clear();
                tuijianAdapter.notifyDataSetChangedWrapper();
                if (searchMode) {
                    pageVideo = 1;
                    apiVideoSearch();
                } else {
                    apiCoreVideoList();
                }
            }

            // Load-more from the bounce layout is left empty; appending is driven by
            // recyclerViewScrollListener1 instead.
            @Override
            public void startLoadingMore() {
            }
        });
    }

    /**
     * Same wiring as initRefresh1 for the qutu frame, its RecyclerView and list_qutu.
     */
    private void initRefresh2() {
        bindingView.bounceLayout2.setHeaderView(new CustomRefreshHeaderArrow(mActivity, Color.WHITE), bindingView.flLayout2);
        bindingView.bounceLayout2.setBounceHandler(new NormalBounceHandler(), bindingView.recyclerView2);
        bindingView.bounceLayout2.setEventForwardingHelper(new EventForwardingHelper() {
            @Override
            public boolean notForwarding(float refreshViewHeight, float height, float totalPullDistance, float pullDistance) {
                return !ForwardingHelper.isXMore(refreshViewHeight, height, totalPullDistance, pullDistance);
            }
        });
        bindingView.bounceLayout2.setBounceCallBack(new BounceCallBack() {
            @Override
            public void startRefresh() {
                // Clears list_qutu and reloads it through the search loader at page 1 or through
                // the feed loader, depending on searchMode.
                list_qutu.clear();
                quTuAdapter.notifyDataSetChangedWrapper();
                if (searchMode) {
                    pageQutu = 1;
                    apiQutuSearch();
                } else {
                    apiCoreQuTuList();
                }
            }

            @Override
            public void startLoadingMore() {
            }
        });
    }

    /**
     * Same wiring as initRefresh1 for the essay frame, its RecyclerView and list_duanwen.
     */
    private void initRefresh3() {
        bindingView.bounceLayout3.setHeaderView(new CustomRefreshHeaderArrow(mActivity, Color.WHITE), bindingView.flLayout3);
        bindingView.bounceLayout3.setBounceHandler(new NormalBounceHandler(), bindingView.recyclerView3);
        bindingView.bounceLayout3.setEventForwardingHelper(new EventForwardingHelper() {
            @Override
            public boolean notForwarding(float refreshViewHeight, float height, float totalPullDistance, float pullDistance) {
                return !ForwardingHelper.isXMore(refreshViewHeight, height, totalPullDistance, pullDistance);
            }
        });
        bindingView.bounceLayout3.setBounceCallBack(new BounceCallBack() {
            @Override
            public void startRefresh() {
                // Clears list_duanwen and reloads it through the search loader at page 1 or
                // through the feed loader, depending on searchMode.
                list_duanwen.clear();
                duanwenAdapter.notifyDataSetChangedWrapper();
                if (searchMode) {
                    pageEssay = 1;
                    apiEssaySearch();
                } else {
                    apiCoreEssayList();
                }
            }

            @Override
            public void startLoadingMore() {
            }
        });
    }

    // API 请求：获取 Banner 数据
    private void apiBanner() {
        // ShowPg here is matched by DismissPg in both onNext and onError, so the progress
        // indicator closes whatever the outcome; onComplete and onSubscribe are left empty.
        ShowPg();
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid()); // 用户标识
        // A new ApiService proxy is created on every call from the Retrofit returned by
        // RetrofitRequestManager.
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.banner(params)
                .subscribeOn(Schedulers.io()) // 订阅在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在主线程
                .subscribe(new Observer<BaseResponse<List<BannerInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<BannerInfo>> response) {
                        DismissPg();
                        // 处理 Banner 数据
                        if (response != null && response.getStatus() == 200 && response.getData() != null) {
                            initBanner(response.getData()); // 初始化 Banner
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * On success, stores a UserDataInfo built from the locally held phone, uuid and token plus the
     * reply's effective value, saves nickName under "userdata", and keeps isAntiAddiction both in
     * the field and in shared storage.
     */
    private void apiUserInfoIdentity() {
        ShowPg();
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid()); // 用户标识
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.userInfoIdentity(params)
                .subscribeOn(Schedulers.io()) // 订阅在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在主线程
                .subscribe(new Observer<BaseResponse<UserInfoIdentityInfo>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoIdentityInfo> response) {
                        DismissPg();
                        // 处理用户身份信息
                        if (response != null && response.getStatus() == 200 && response.getData() != null) {
                            UserDataInfo info = new UserDataInfo();
                            info.setPhone(phone());
                            info.setUuid(uuid());
                            info.setToken(token());
                            info.setEffective(response.getData().getEffective());
                            new SharedUtils(mActivity).setObjectShare("UserDataInfo", info);

                            new SharedUtils(mActivity).setStringShare("userdata","nickName",response.getData().getNickName());

                            // Only 0 leads to showQSN, which still shows the dialog at most once a
                            // day; any other value skips it. For example, a reply with 1 never
                            // shows the dialog.
                            isAntiAddiction = response.getData().getIsAntiAddiction();
                            new SharedUtils(mActivity).setStringShare("isAntiAddiction","value", isAntiAddiction+"");
                            if(isAntiAddiction == 0){
                                showQSN();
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

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    // API 请求：获取核心类型列表
    private void apiCoreTypeList() {
        // The tab list request shows the progress indicator like the banner and identity requests;
        // the feed loaders do not, because their progress is shown by the bounce layouts.
        ShowPg();
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid()); // 用户标识
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.coreTypeList(params)
                .subscribeOn(Schedulers.io()) // 订阅在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在主线程
                .subscribe(new Observer<BaseResponse<List<CoreTypeListInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<CoreTypeListInfo>> response) {
                        DismissPg();
                        // 处理核心类型列表
                        if (response != null && response.getStatus() == 200 && response.getData() != null) {
                            // tabIndex is kept across replies, so the tab selected before stays
                            // selected when its index exists in the new list. addTabs must run
                            // before switchTab so the row already reflects that selection.
                            list_tab.clear();
                            list_tab.addAll(response.getData());
                            addTabs(); // 添加标签
                            switchTab(); // 切换标签
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Shared by all three feed loaders; it allows one immediate retry after a reply that is empty
     * or has a non-200 status. Any non-empty reply from any feed loader sets it back to 0, so an
     * empty reply on one feed can use up the retry for another.
     */
    private int nullTime = 0;

    /**
     * Requests the qutu feed by device number with no page parameter; each successful reply is
     * appended to whatever list_qutu already holds.
     */
    private void apiCoreQuTuList() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceNumber", imei()); // 设备编号
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.coreQuTuList(params)
                .subscribeOn(Schedulers.io()) // 订阅在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在主线程
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> response) {
                        // Finishing load-more and refresh happens before the result is checked,
                        // for every reply, including replies to the chained requests below.
                        recyclerViewScrollListener2.loadMoreFinish();
                        bindingView.bounceLayout2.setRefreshCompleted(); // 完成刷新
                        // Non-empty replies are appended, and the loader calls itself until the
                        // list holds at least 10 rows. For example, replies of 4 rows give 4, then
                        // 8, then 12, so three requests run. If two empty replies come in a row,
                        // the first retries with nullTime set to 1 and the second stops.
                        if (response != null && response.getStatus() == 200 && response.getData() != null && response.getData().size() != 0) {
                            nullTime = 0;
                            list_qutu.addAll(response.getData()); // 添加到列表
                            quTuAdapter.setData(list_qutu);
                            quTuAdapter.notifyDataSetChangedWrapper(); // 更新适配器
                            if(list_qutu.size() < 10){
                                apiCoreQuTuList();
                            }
                        } else {
                            if (nullTime == 0) {
                                nullTime = nullTime + 1;
                                apiCoreQuTuList();
                            }
                        }
                    }

                    // A network or parse error only ends the refresh and load-more states; there
                    // is no retry on this path.
                    @Override
                    public void onError(Throwable e) {
                        recyclerViewScrollListener2.loadMoreFinish();
                        bindingView.bounceLayout2.setRefreshCompleted(); // 结束刷新
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Requests the video feed by device number with no page parameter; the fill-to-ten loop and
     * the single empty retry work as in apiCoreQuTuList.
     */
    private void apiCoreVideoList() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceNumber", imei()); // 设备编号
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.coreVideoList(params)
                .subscribeOn(Schedulers.io()) // 订阅在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在主线程
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> response) {
                        recyclerViewScrollListener1.loadMoreFinish();
                        bindingView.bounceLayout1.setRefreshCompleted(); // 完成刷新
                        // 处理视频列表
                        if (response != null && response.getStatus() == 200 && response.getData() != null && response.getData().size() != 0) {
                            // Sets nullTime back to 0 so a later empty reply on any feed gets its
                            // one retry again.
                            nullTime = 0;
                            list_video.addAll(response.getData()); // 添加到列表
                            tuijianAdapter.setData(list_video);
                            tuijianAdapter.notifyDataSetChangedWrapper(); // 更新适配器
                            // With fewer than 10 videos the next batch is requested at once, so a
                            // short first reply still fills the two-column grid.
                            if(list_video.size() < 10){
                                apiCoreVideoList();
                            }
                        } else {
                            if (nullTime == 0) {
                                nullTime = nullTime + 1;
                                apiCoreVideoList();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        recyclerViewScrollListener1.loadMoreFinish();
                        bindingView.bounceLayout1.setRefreshCompleted(); // 结束刷新
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Requests the essay feed by device number; same append, fill-to-ten and one-retry rules as
     * the other two feed loaders.
     */
    private void apiCoreEssayList() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceNumber", imei()); // 设备编号
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.coreEssayList(params)
                .subscribeOn(Schedulers.io()) // 订阅在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在主线程
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> response) {
                        recyclerViewScrollListener3.loadMoreFinish();
                        bindingView.bounceLayout3.setRefreshCompleted(); // 完成刷新
                        // 处理文章列表
                        if (response != null && response.getStatus() == 200 && response.getData() != null && response.getData().size() != 0) {
                            nullTime = 0;
                            list_duanwen.addAll(response.getData()); // 添加到列表
                            duanwenAdapter.setData(list_duanwen);
                            duanwenAdapter.notifyDataSetChangedWrapper(); // 更新适配器
                            // Keeps requesting until list_duanwen holds at least 10 rows or an
                            // empty reply ends the chain.
                            if(list_duanwen.size() < 10){
                                apiCoreEssayList();
                            }
                        } else {
                            if (nullTime == 0) {
                                nullTime = nullTime + 1;
                                apiCoreEssayList();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        recyclerViewScrollListener3.loadMoreFinish();
                        bindingView.bounceLayout3.setRefreshCompleted(); // 结束刷新
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Sends the current title and pageVideo and appends one page per call. Unlike the feed loaders
     * there is no fill loop and no empty retry, so an empty page leaves the list as it is even
     * though the page counter has already moved on.
     */
    private void apiVideoSearch() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceNumber", imei()); // 设备编号
        params.put("title", title); // 搜索关键词
        params.put("page", pageVideo); // 分页参数
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.coreVideoSearch(params)
                .subscribeOn(Schedulers.io()) // 订阅在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在主线程
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> response) {
                        recyclerViewScrollListener1.loadMoreFinish();
                        bindingView.bounceLayout1.setRefreshCompleted(); // 完成刷新
                        // 处理搜索结果
                        if (response != null && response.getStatus() == 200 && response.getData() != null && response.getData().size() != 0) {
                            // Rows from a new page are added after the earlier pages, so the list
                            // grows as the user scrolls.
                            list_video.addAll(response.getData()); // 添加到列表
                            tuijianAdapter.setData(list_video);
                            tuijianAdapter.notifyDataSetChangedWrapper(); // 更新适配器
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        recyclerViewScrollListener1.loadMoreFinish();
                        bindingView.bounceLayout1.setRefreshCompleted(); // 结束刷新
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Searches the qutu feed through coreFunnySearch with the current title and pageQutu, one page
     * per call.
     */
    private void apiQutuSearch() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceNumber", imei()); // 设备编号
        params.put("title", title); // 搜索关键词
        params.put("page", pageQutu); // 分页参数
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.coreFunnySearch(params)
                .subscribeOn(Schedulers.io()) // 订阅在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在主线程
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> response) {
                        recyclerViewScrollListener2.loadMoreFinish();
                        bindingView.bounceLayout2.setRefreshCompleted(); // 完成刷新
                        // 处理搜索结果
                        if (response != null && response.getStatus() == 200 && response.getData() != null && response.getData().size() != 0) {
                            // Only non-empty pages are appended; an empty or failed page leaves
                            // list_qutu unchanged.
                            list_qutu.addAll(response.getData()); // 添加到列表
                            quTuAdapter.setData(list_qutu);
                            quTuAdapter.notifyDataSetChangedWrapper(); // 更新适配器
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        recyclerViewScrollListener2.loadMoreFinish();
                        bindingView.bounceLayout2.setRefreshCompleted(); // 结束刷新
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Searches the essay feed with the current title and pageEssay, one page per call.
     */
    private void apiEssaySearch() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceNumber", imei()); // 设备编号
        params.put("title", title); // 搜索关键词
        params.put("page", pageEssay); // 分页参数
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.coreEssaySearch(params)
                .subscribeOn(Schedulers.io()) // 订阅在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在主线程
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> response) {
                        recyclerViewScrollListener3.loadMoreFinish();
                        bindingView.bounceLayout3.setRefreshCompleted(); // 完成刷新
                        // 处理搜索结果
                        if (response != null && response.getStatus() == 200 && response.getData() != null && response.getData().size() != 0) {
                            // Only non-empty pages are appended; an empty or failed page leaves
                            // list_duanwen unchanged.
                            list_duanwen.addAll(response.getData()); // 添加到列表
                            duanwenAdapter.setData(list_duanwen);
                            duanwenAdapter.notifyDataSetChangedWrapper(); // 更新适配器
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        recyclerViewScrollListener3.loadMoreFinish();
                        bindingView.bounceLayout3.setRefreshCompleted(); // 结束刷新
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Takes down one item by coreId for the current uuid. position is the row index captured when
     * the row was bound, and it is removed from the list only after the server returns 200.
     */
    private void apiUserNpcDown(String coreId, final int position) {
        ShowPg();
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid()); // 用户标识
        params.put("coreId", coreId); // 核心内容ID
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.userNpcDown(params)
                .subscribeOn(Schedulers.io()) // 订阅在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在主线程
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DismissPg();
                        // 处理下架结果
                        if (response != null && response.getStatus() == 200) {
                            toastShort("下架成功");
                            // The list to shrink is chosen from the currently selected tab's
                            // typeId, not from the adapter whose button was tapped; before
                            // list_tab is filled, typeId falls back to 1 and list_video is used.
                            int typeId = list_tab.size() > tabIndex ? list_tab.get(tabIndex).getTypeId() : 1;
                            switch (typeId) {
                                case 1:
                                    // remove(int) removes by index. The full notify rebinds every
                                    // row, so the rows after it pick up their new positions in
                                    // their click listeners.
                                    list_video.remove(position); // 删除指定项
                                    tuijianAdapter.notifyDataSetChangedWrapper(); // 更新适配器
                                    break;
                                case 2:
                                    list_qutu.remove(position); // 删除指定项
                                    quTuAdapter.notifyDataSetChangedWrapper(); // 更新适配器
                                    break;
                                case 3:
                                    list_duanwen.remove(position); // 删除指定项
                                    duanwenAdapter.notifyDataSetChangedWrapper(); // 更新适配器
                                    break;
                            }
                        } else if (response.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty"); // 跳转到登录页面
                        } else if (response.getStatus() == 7000) {
                            toastShort(response.getMessage());
                            ChenMiDialog.getInstance().show(mActivity); // 显示沉迷提示
                        } else {
                            toastShort(response.getMessage()); // 显示错误信息
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Rebuilds the whole tab row each time, from list_tab and tabIndex. The selected tab gets 16sp
     * bold dark text and the others 14sp normal grey text.
     */
    private void addTabs() {
        bindingView.llTab.removeAllViews();
        for (int i = 0; i < list_tab.size(); i++) {
            View tabView = LayoutInflater.from(mActivity).inflate(R.layout.item_tab_homepage, bindingView.llTab, false);
            TextView tvTabName = tabView.findViewById(R.id.tvTabName);
            tvTabName.setText(list_tab.get(i).getTypeName());
            if (tabIndex == i) {
                tvTabName.setTextColor(0xFF010101);
                tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 选中状态
            } else {
                tvTabName.setTextColor(0xFF62666C);
                tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 未选中状态
            }
            // A final copy of the loop index is captured by the click listener, so each tab
            // remembers its own position.
            final int index = i;
            tvTabName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab click updates the selection, redraws the row so the styles move to the
                    // new tab, and then switches the visible feed.
                    tabIndex = index; // 切换标签
                    addTabs(); // 更新标签UI
                    switchTab(); // 切换对应内容
                }
            });
            // Replaces the inflated layout params with wrap-content on both axes, so each tab is
            // only as wide as its text.
            tabView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bindingView.llTab.addView(tabView); // 添加到布局
        }
    }

    /**
     * Needs list_tab to hold an entry at tabIndex. It shows exactly one of the three frames and
     * fetches only when that frame's list is empty. For example, returning to a video tab that
     * already has 12 rows shows them again with no request. Any typeId other than 1 to 3 changes
     * nothing.
     */
    private void switchTab() {
        int typeId = list_tab.get(tabIndex).getTypeId();
        switch (typeId) {
            case 1:
                bindingView.flLayout1.setVisibility(View.VISIBLE); // 显示视频区域
                bindingView.flLayout2.setVisibility(View.GONE);
                bindingView.flLayout3.setVisibility(View.GONE);
                if (list_video.size() == 0) { // 如果视频列表为空
                    // An empty list is refilled with the same source that cleared it: the search
                    // at the current page while searching, otherwise the feed loader.
                    if (searchMode) {
                        apiVideoSearch();
                    } else {
                        apiCoreVideoList();
                    }
                }
                break;
            case 2:
                bindingView.flLayout1.setVisibility(View.GONE);
                bindingView.flLayout2.setVisibility(View.VISIBLE); // 显示区域
                bindingView.flLayout3.setVisibility(View.GONE);
                if (list_qutu.size() == 0) { // 如果列表为空
                    if (searchMode) {
                        apiQutuSearch();
                    } else {
                        apiCoreQuTuList();
                    }
                }
                break;
            case 3:
                bindingView.flLayout1.setVisibility(View.GONE);
                bindingView.flLayout2.setVisibility(View.GONE);
                bindingView.flLayout3.setVisibility(View.VISIBLE); // 显示文章区域
                if (list_duanwen.size() == 0) { // 如果文章列表为空
                    if (searchMode) {
                        apiEssaySearch();
                    } else {
                        apiCoreEssayList();
                    }
                }
                break;
        }
    }

    /**
     * Sets up the banner in the header with the reply's items: each page loads its image with
     * Glide and shows its title, and the banner follows this fragment's lifecycle through
     * addBannerLifecycleObserver.
     */
    private void initBanner(List<BannerInfo> data) {
        banner.setBannerRound(10); // 设置圆角
        banner.setAdapter(new BannerContentAdapter<BannerInfo>(data, mActivity) {
            /**
             * 绑定 Banner 数据
             *
             * @param holder   视图持有者
             * @param data     Banner 信息
             * @param position 当前位置
             * @param size     总数量
             */
            @Override
            public void onBindView(BannerContentHolder holder, BannerInfo data, int position, int size) {
                // Glide is bound to the page's item view, so the load follows that view, and both
                // the source and the decoded image are kept in the disk cache.
                Glide.with(holder.itemView)
                        .load(data.getUrl() + "?imageView2/0/w/750") // 加载 Banner 图片
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(holder.imageView);
                holder.textView.setText(data.getTitle()); // 设置 Banner 标题
            }
        }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(mActivity)) // 设置矩形指示器
                .setIndicatorSelectedColor(0xFFF0F0EE) // 设置选中颜色
                .setIndicatorNormalColor(0xFFAFABA8) // 设置正常颜色
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT) // 设置指示器对齐方式
                .setIndicatorSpace(Dp2Px.dp2px(mActivity, 1)) // 设置指示器间隔
                .setIndicatorHeight(Dp2Px.dp2px(mActivity, 4)) // 设置指示器高度
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, Dp2Px.dp2px(mActivity, 11), Dp2Px.dp2px(mActivity, 11))) // 设置边距
                .setIndicatorWidth(Dp2Px.dp2px(mActivity, 4), Dp2Px.dp2px(mActivity, 9)) // 设置指示器宽度
                .setIndicatorRadius(0); // 设置指示器圆角
        // The click listener is empty, so tapping a banner page does nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

            }
        });
    }

    /**
     * Binds item_homepage3 rows for list_duanwen. An ad row (type 1) shows the ad block and hides
     * the normal block, but the normal block's fields below are still filled in for every row.
     */
    private class DuanwenAdapter extends BGARecyclerViewAdapter<CoreListInfo> {

        public DuanwenAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_homepage3); // 设置适配器布局
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, final CoreListInfo model) {
            LinearLayout normal = helper.getView(R.id.normal);
            LinearLayout ad = helper.getView(R.id.ad);
            if (model.getType() == 1) {
                normal.setVisibility(View.GONE);
                ad.setVisibility(View.VISIBLE);
                ImageView ad_img = helper.getImageView(R.id.ad_img);
                // With no images the URL stays empty, and Glide is still called so the placeholder
                // and error drawables replace any image from a recycled row.
                String url = "";
                if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                    url = model.getImgArr().get(0) + "?imageView2/0/w/500";
                }
                Glide.with(mActivity).load(url).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(ad_img);
                TextView ad_Title1 = helper.getTextView(R.id.ad_Title1);
                // getTitle must not be null because length() is called on it; an empty title shows
                // the fixed 广告位 text.
                ad_Title1.setText(model.getTitle().length() > 0 ? model.getTitle() : "广告位");
            } else {
                normal.setVisibility(View.VISIBLE);
                ad.setVisibility(View.GONE);
            }
            LinearLayout llHavePic = helper.getView(R.id.llHavePic); // 显示图片的布局
            LinearLayout llNoPic = helper.getView(R.id.llNoPic); // 显示纯文本的布局
            LinearLayout llXiajia = helper.getView(R.id.llXiajia); // 下架按钮
            ImageView ivCover = helper.getImageView(R.id.ivCover); // 封面图
            TextView tvTitle1 = helper.getTextView(R.id.tvTitle1); // 标题1
            TextView tvTitle2 = helper.getTextView(R.id.tvTitle2); // 标题2
            TextView tvContent = helper.getTextView(R.id.tvContent); // 内容
            TextView tvUp = helper.getTextView(R.id.tvUp); // 发布者
            TextView tvLike = helper.getTextView(R.id.tvLike); // 点赞数
            TextView tvComment = helper.getTextView(R.id.tvComment); // 评论数
            ImageView ivHeader = helper.getImageView(R.id.ivHeader); // 头像
            View v_top = helper.getView(R.id.v_top); // 顶部分割线
            // Only the first data row shows the top divider; every other row hides it, because
            // views are recycled.
            if (position == 0) { // 如果是第一项，显示头部分割线
                v_top.setVisibility(View.VISIBLE);
            } else {
                v_top.setVisibility(View.GONE);
            }
            // With at least one image, the first image becomes a rounded cover next to tvTitle1;
            // without images, the text layout shows tvTitle2 and the content instead.
            if (model.getImgArr() != null && model.getImgArr().size() != 0) { // 如果有图片
                llHavePic.setVisibility(View.VISIBLE); // 显示有图布局
                llNoPic.setVisibility(View.GONE); // 隐藏无图布局
                RequestOptions options = new RequestOptions().optionalTransform(new GlideRoundedCornersTransform(mActivity, 5, GlideRoundedCornersTransform.CornerType.ALL));
                Glide.with(mActivity).load(model.getImgArr().get(0) + "?imageView2/0/w/750") // 加载封面图
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .apply(options)
                        .into(ivCover);
                tvTitle1.setText(model.getTitle()); // 设置标题
            } else {
                llHavePic.setVisibility(View.GONE); // 隐藏有图布局
                llNoPic.setVisibility(View.VISIBLE); // 显示无图布局
                tvTitle2.setText(model.getTitle()); // 设置标题
                tvContent.setText(model.getContent()); // 设置内容
            }
            // The avatar is loaded with rounded corners and uses the default avatar image as both
            // placeholder and error image.
            RequestOptions options = new RequestOptions().optionalTransform(new GlideRoundedCornersTransform(mActivity, 30, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(mActivity).load(model.getAvatar() + "?imageView2/0/w/250") // 加载头像
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(options)
                    .into(ivHeader);
            tvUp.setText(model.getAuthor()); // 设置发布者
            // Counts above 10000 are shown in units of ten thousand with one decimal, rounded
            // down: 123456 becomes 12.3万 and 20000 becomes 2.0万. Exactly 10000 is shown as 10000.
            if (model.getLikeCount().intValue() > 10000) { // 格式化点赞数
                tvLike.setText(model.getLikeCount().divide(new BigDecimal(10000),1,BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvLike.setText(model.getLikeCount().intValue() + "");
            }
            if (model.getCommentsCount().intValue() > 10000) { // 格式化评论数
                tvComment.setText(model.getCommentsCount().divide(new BigDecimal(10000),1,BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvComment.setText(model.getCommentsCount().intValue() + "");
            }
            // INVISIBLE keeps the button's space for users without manage rights, so rows line up
            // the same for every user.
            if (manager()) { // 检查是否有管理权限
                llXiajia.setVisibility(View.VISIBLE); // 显示下架按钮
            } else {
                llXiajia.setVisibility(View.INVISIBLE); // 隐藏下架按钮
            }
            // The listener is set again on each bind, so it captures this bind's coreId and
            // position rather than those of an earlier row that used the same view.
            llXiajia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiUserNpcDown(model.getCoreId(), position); // 下架
                }
            });
        }
    }

    /**
     * Binds item_homepage1 rows for list_video in the two-column grid. An ad row shows the ad
     * block with title and author, and the normal block is filled in as well.
     */
    private class TuijianAdapter extends BGARecyclerViewAdapter<CoreListInfo> {

        public TuijianAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_homepage1); // 设置适配器布局
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, final int position, final CoreListInfo model) {
            LinearLayout normal = helper.getView(R.id.normal);
            LinearLayout ad = helper.getView(R.id.ad);
            if (model.getType() == 1) {
                normal.setVisibility(View.GONE);
                ad.setVisibility(View.VISIBLE);
                ImageView ad_img = helper.getImageView(R.id.ad_img);
                String url = "";
                if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                    url = model.getImgArr().get(0) + "?imageView2/0/w/500";
                }
                Glide.with(mActivity).load(url).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(ad_img);
                TextView ad_Title1 = helper.getTextView(R.id.ad_Title1);
                TextView ad_Title2 = helper.getTextView(R.id.ad_Title2);
                // getTitle and getAuthor must not be null because length() is called on both; an
                // empty value shows the fixed 广告位 text.
                ad_Title1.setText(model.getTitle().length() > 0 ? model.getTitle() : "广告位");
                ad_Title2.setText(model.getAuthor().length() > 0 ? model.getAuthor() : "广告位");
            } else {
                normal.setVisibility(View.VISIBLE);
                ad.setVisibility(View.GONE);
            }
            View vLeft = helper.getView(R.id.vLeft); // 左侧分割线
            View vRight = helper.getView(R.id.vRight); // 右侧分割线
            ImageView ivCover = helper.getImageView(R.id.ivCover); // 封面图
            TextView tvWatch = helper.getTextView(R.id.tvWatch); // 观看数
            TextView tvComment = helper.getTextView(R.id.tvComment); // 评论数
            TextView tvTime = helper.getTextView(R.id.tvTime); // 播放时间
            TextView tvTitle = helper.getTextView(R.id.tvTitle); // 标题
            TextView tvUp = helper.getTextView(R.id.tvUp); // 发布者
            ImageView ivXiaJia = helper.getImageView(R.id.ivXiaJia); // 下架按钮
            // Cover and ad image both come from the first entry of imgArr.
            // DiskCacheStrategy.RESOURCE keeps only the decoded, centre-cropped result on disk.
            String url = "";
            if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                url = model.getImgArr().get(0) + "?imageView2/0/w/500";
            }
            Glide.with(mActivity).load(url).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(ivCover);
            tvTitle.setText(model.getTitle()); // 设置标题
            // The duration reads 00:00 until the avinfo reply replaces it, and this also clears
            // the time left by a recycled row.
            tvTime.setText("00:00"); // 初始化时间
            tvUp.setText(model.getAuthor()); // 设置发布者
            // The divider depends on whether the position is odd or even: position 0 shows vRight,
            // 1 shows vLeft, 2 shows vRight, and so on.
            if (position % 2 != 0) { // 根据位置设置分割线显示
                vLeft.setVisibility(View.VISIBLE);
                vRight.setVisibility(View.GONE);
            } else {
                vLeft.setVisibility(View.GONE);
                vRight.setVisibility(View.VISIBLE);
            }
            if (manager()) { // 检查是否有管理权限
                ivXiaJia.setVisibility(View.VISIBLE); // 显示下架按钮
            } else {
                ivXiaJia.setVisibility(View.INVISIBLE); // 隐藏下架按钮
            }
            // Play counts use the same ten-thousand format as comments; for example, 56789 plays
            // become 5.6万.
            if (model.getPlayCount().intValue() > 10000) { // 格式化观看数
                tvWatch.setText(model.getPlayCount().divide(new BigDecimal(10000),1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvWatch.setText(model.getPlayCount().intValue() + "");
            }
            if (model.getCommentsCount().intValue() > 10000) { // 格式化评论数
                tvComment.setText(model.getCommentsCount().divide(new BigDecimal(10000),1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvComment.setText(model.getCommentsCount().intValue() + "");
            }
            ivXiaJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiUserNpcDown(model.getCoreId(), position); // 调用下架方法
                }
            });
            // Requests the video URL with "?avinfo" and parses the reply as AvInfo. Only its
            // format duration is used. An empty duration or an error shows "00:00". The row is
            // marked with its model, so a reply that comes after the row was bound to another
            // video is dropped.
            tvTime.setTag(model);
            // Every duration request uses the adapter as its OkGo tag, so they all share one tag;
            // each bind starts a new request, including rebinds of the same row.
            OkGo.<AvInfo>get(model.getVideo() + "?avinfo").tag(this).execute(new JsonCallback<AvInfo>() {
                @Override
                public void onSuccess(Response<AvInfo> response) {
                    if (tvTime.getTag() != model) {
                        return;
                    }
                    if (response != null) {
                        if (response.body() != null) {
                            // The reply's format object is read without a null check; only an
                            // empty or null duration string falls back to 00:00.
                            if (StringUtils.isNullOrEmpty(response.body().getFormat().getDuration())) {
                                tvTime.setText("00:00");
                            } else {
                                // The duration string goes through secToTime; for example,
                                // "3725.4" is shown as 1:02:05.
                                tvTime.setText(secToTime(response.body().getFormat().getDuration()));
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<AvInfo> response) {
                    // JsonCallback's own onError handling runs before the stale-row check, even
                    // for a reply that is then ignored.
                    super.onError(response);
                    if (tvTime.getTag() != model) {
                        return;
                    }
                    tvTime.setText("00:00");
                }
            });
        }
    }

    /**
     * At the bottom in search mode the page is increased before the request, so after page 1 the
     * next call asks for page 2. In feed mode the same unpaged loader is called again and its
     * reply is appended.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener1 = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            if (searchMode) { // 如果是搜索模式
                pageVideo = pageVideo + 1;
                apiVideoSearch(); // 调用搜索视频列表接口
            } else {
                apiCoreVideoList(); // 调用获取视频列表接口
            }
        }
    };

    /**
     * Same paging rule for the qutu feed, using pageQutu.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener2 = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            if (searchMode) {
                pageQutu = pageQutu + 1;
                apiQutuSearch();
            } else {
                apiCoreQuTuList();
            }
        }
    };

    /**
     * Same paging rule for the essay feed, using pageEssay.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener3 = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            if (searchMode) {
                pageEssay = pageEssay + 1;
                apiEssaySearch();
            } else {
                apiCoreEssayList();
            }
        }
    };

    /**
     * Formats a seconds string as [h:]m:ss, padding minutes to two digits only when hours are
     * shown. Traces: "65" gives 1:05, "45" gives 00:45, "120" gives 2:00, "3600" gives 1:00:00,
     * and "0" gives 00:00.
     */
    public static String secToTime(String time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // The value is parsed as a double and cast toward zero, so "65.9" counts as 65 seconds. A
        // non-numeric string throws NumberFormatException from Double.parseDouble.
        int totalSeconds = (int) Double.parseDouble(time);

        hour = (totalSeconds / 3600);
        // Hours are removed first, then whole minutes: for 3725, hour is 1, minute is 125 / 60 =
        // 2, and second is 5.
        minute = (totalSeconds - hour * 3600) / 60;
        second = (totalSeconds - hour * 3600 - minute * 60);

        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            sb.append(hour + ":");
        }
        if (minute > 0) {
            // A leading zero is added only after an hour part, so 1:05:00 keeps two minute digits
            // while 5:00 does not get one.
            if (sb.length() > 0 && minute < 10) {
                sb.append("0");
            }
            sb.append(minute + ":");
        } else if (sb.length() > 0) {
            // 有小时但分钟为 0 时补齐分钟位
            sb.append("00:");
        }
        if (second > 0) {
            // With no hour or minute part, the seconds get a "00:" prefix, so 45 seconds read
            // 00:45 rather than a bare 45.
            if (sb.length() <= 0) {
                sb.append("00:");
            }
            if (second < 10) {
                sb.append("0");
            }
            sb.append(second);
        }
        // Zero seconds add "00" after an existing part (2 minutes gives 2:00) or "00:00" when
        // nothing was written, so a zero duration never returns an empty string.
        if (second == 0) {
            sb.append(sb.length() > 0 ? "00" : "00:00");
        }
        return sb.toString();
    }

    /**
     * Shows the youth-mode dialog at most once per calendar day by storing today's date under
     * "qsnPop"/"time". Any stored value different from today's string, earlier or not, counts as a
     * new day.
     */
    private void showQSN() {
        Date date = new Date();
        // The date is formatted in the device's default time zone, so the day changes at local
        // midnight.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = format.format(date);
        String str = new SharedUtils(mActivity).getStringShare("qsnPop", "time");
        if (!StringUtils.isNullOrEmpty(str)) {
            if (!str.equals(dateStr)) {
                new SharedUtils(mActivity).setStringShare("qsnPop", "time", dateStr);
                popQSN();
            }
        } else {
            new SharedUtils(mActivity).setStringShare("qsnPop", "time", dateStr);
            popQSN();
        }
    }

    /**
     * Kept so that a new popQSN can dismiss the dialog left open by the previous call before
     * building a new one.
     */
    private Dialog qingshaonianDialog;

    /**
     * Builds the dialog from qsn_pop using the dialog style. The whole llQsn block opens youth
     * mode and tvKnow only closes the dialog.
     */
    private void popQSN() {
        if (qingshaonianDialog != null) {
            qingshaonianDialog.dismiss();
        }
        qingshaonianDialog = new Dialog(mActivity, R.style.dialog);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.qsn_pop, null);
        LinearLayout llQsn = view.findViewById(R.id.llQsn);
        TextView tvKnow = view.findViewById(R.id.tvKnow);
        llQsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a uuid the login route opens and the dialog stays open; with one, the
                // dialog closes and the teen_mode route opens with tag 1.
                if(StringUtils.isNullOrEmpty(uuid())){
                    jumpActivity("/aty/login_aty");
                }else {
                    qingshaonianDialog.dismiss();
                    ARouter.getInstance().build("/aty/teen_mode")
                            .withInt("tag", 1).navigation();
                }
            }
        });
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qingshaonianDialog.dismiss();
            }
        });

        // Wrap-content params let the dialog size itself to the inflated layout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qingshaonianDialog.addContentView(view, lp);
        // Cancelable, so the back key or a touch outside can close the dialog without either
        // button.
        qingshaonianDialog.setCancelable(true);
        qingshaonianDialog.show();
    }
}
