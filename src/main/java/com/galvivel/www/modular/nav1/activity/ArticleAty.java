/*
 * Shows one article, identified by the coreId intent extra. The screen has a header with the
 * author, cover image, title and body; a paged comment list where each row shows up to two
 * replies; and a bottom bar with like, collection, assist and share counters plus a comment box.
 * initDatas starts three Retrofit requests whose RxJava results arrive on the main thread: a view
 * record, the article detail that refreshHeaderData draws, and the first comment page. Each action
 * request posts uuid with an article, author or comment id. On status 200 several of them reload
 * the detail or the comment list instead of changing the screen locally. Statuses 6100 and 7000
 * lead to the login screen or ChenMiDialog. The fields page, haveMore and list_comment are shared
 * by the scroll listener and the comment callbacks. A comment box holding just '@' offers followed
 * users fetched in onResume, and the chosen user's uuid goes out with the next comment.
 */
package com.galvivel.www.modular.nav1.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyArticleBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav1.bean.CoreCommentsCoreInfo;
import com.galvivel.www.modular.nav1.bean.VideoInfo;
import com.galvivel.www.modular.nav2.bean.GuanZhuInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.AlbumAndComera;
import com.galvivel.www.utils.BitMapUtil;
import com.galvivel.www.utils.RxUtils;
import com.galvivel.www.utils.SoftKeyBroadManager;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.utils.SystemUtils;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;
import com.galvivel.www.widgets.pictureslide.PicViewerActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * bindingView holds the article layout and mBaseActivityBindings the shared top bar. uuid(),
 * manager(), ShowPg, DismissPg, toastShort and jumpActivity are not defined here and come from the
 * BaseActivity hierarchy.
 */
public class ArticleAty extends BaseActivity<AtyArticleBinding> {
    /**
     * Adapter for top-level comment rows. The RecyclerView shows its header-and-footer wrapper, so
     * refreshes go through notifyDataSetChangedWrapper to reach the rows along with the header and
     * footer.
     */
    private DuanwenAdapter contentAdapter;
    /**
     * Every comment page loaded so far, in request order. Each page is appended to it. It is
     * cleared, with page set back to 1, before a full reload after posting or removing a comment.
     */
    private List<CoreCommentsCoreInfo> list_comment = new ArrayList<>();
    /**
     * Article id from the coreId extra, sent with every article-level request. If the extra is
     * absent, getStringExtra leaves it null.
     */
    private String coreId = "";
    /**
     * 1-based comment page index. onScrollToBottom increments it before requesting, and a failed
     * request decrements it so the next scroll asks for the same page again.
     */
    private int page = 1;
    /**
     * Comment page size, sent as offset. A page shorter than this marks the end of the list: 7
     * items against 10 sets haveMore to false.
     */
    private int offset = 10;
    /**
     * Adapter for the horizontal row of followed users, offered when the comment box holds only
     * '@'.
     */
    private FocusAdapter focusAdapter;

    /**
     * Header views are inflated once by getHeaderView and then refilled in place by
     * refreshHeaderData and changeGuanZhu.
     */
    private View headerView;
    /**
     * The header area that doSavePic and doSharePic draw into a bitmap at its current on-screen
     * width and height.
     */
    private LinearLayout llShare;
    private ImageView ivHeader;
    private ImageView ivCover;
    private TextView tvUp;
    private TextView tvTime;
    private TextView tvGuanzhu;
    private TextView tvYiGuanzhu;
    private TextView tvTitle;
    private TextView tvContent;
    private LinearLayoutManager focusLayoutManager;
    /**
     * Whether the reader follows the author. It selects which of tvGuanzhu and tvYiGuanzhu is
     * visible, and is set by each detail load and by the follow and unfollow callbacks.
     */
    private boolean isFocus = false;
    /**
     * Author id from the detail response, posted as focusUuid when following or unfollowing. It
     * stays empty until the first detail load succeeds.
     */
    private String authorUuid = "";
    private String nickName = "";
    private String title = "";
    private String createTime = "";
    private String content = "";
    private String avater = "";
    /**
     * Comment id of the reply target, set by a row's reply button. fabu sends it only while the
     * hint still carries the reply prefix, so a value left from an earlier reply is ignored once
     * the hint has been reset.
     */
    private String pid = "";
    /**
     * Counters from the detail response. refreshHeaderData reads them with intValue, shows a
     * shortened 万 form above 10000, and shows a text label at 0.
     */
    private BigDecimal likeCount = new BigDecimal(0);
    private BigDecimal collectionCount = new BigDecimal(0);
    private BigDecimal assistCount = new BigDecimal(0);
    private BigDecimal shareCount = new BigDecimal(0);
    /**
     * Per-reader action states from the detail response. Each one is turned into an icon and text
     * color by its change method.
     */
    private boolean isLike = false;
    private boolean isCollection = false;
    private boolean isAssist = false;
    private boolean isShare = false;

    /**
     * Footer views: pb shows while more pages may exist and noMore once paging has ended.
     * refreshFooter switches between them.
     */
    private View footerView;
    private ProgressBar pb;
    private TextView noMore;

    /**
     * Whether another comment page may exist. It starts true, is set from the size of each page,
     * and turns false on an empty page or on any non-200 or null response. The scroll listener
     * requests nothing while it is false.
     */
    private boolean haveMore = true;
    /**
     * True until the first successful detail load fills the header text and images. Later reloads,
     * such as after a like, skip that part and update only the follow state and the counters.
     */
    private boolean articleRefresh = true;
    /**
     * Image URLs from the detail response. It becomes null if the response carries none. Only the
     * first entry is shown, as the cover.
     */
    private List<String> imgArr = new ArrayList<>();
    private UMShareListener mShareListener;
    /**
     * Bitmap of the header made by doSharePic. It is recycled when a share result arrives, and
     * again in onDestroy if still held.
     */
    private Bitmap shareImage;
    private LinearLayoutManager linearLayoutManager;
    private SoftKeyBroadManager softKeyBroadManager;
    /**
     * The popup currently or last shown. showPop and showSharePop both assign it, and every
     * dismiss button acts on whatever it holds at that moment.
     */
    private PopupWindow popupWindow;
    /**
     * Followed users offered for '@' mentions. apiFocus replaces it with the server list, and
     * onResume asks for that only while it is empty.
     */
    private List<GuanZhuInfo> list_focus = new ArrayList<>();
    /**
     * The user picked from the '@' list. Their uuid is sent as atMeUuid with the next comment, and
     * the text watcher clears the field once the box no longer contains '@' plus that nickname.
     */
    private GuanZhuInfo guanZhuInfo = null;

    /**
     * Builds both lists. The header and footer are attached to the comment adapter first. The
     * RecyclerView then gets getHeaderAndFooterAdapter rather than the adapter itself, so the
     * article header, comment rows and load-more footer scroll as one list.
     */
    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("短文详情");
        contentAdapter = new DuanwenAdapter(bindingView.recyclerView);
        contentAdapter.addHeaderView(getHeaderView());
        contentAdapter.addFooterView(getFooterView());
        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());
        // The followed-user list scrolls sideways and stays hidden until the text watcher shows
        // it.
        focusAdapter = new FocusAdapter(bindingView.atRV);
        focusLayoutManager = new LinearLayoutManager(this);
        focusLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.atRV.setAdapter(focusAdapter);
        bindingView.atRV.setLayoutManager(focusLayoutManager);
    }

    /**
     * Wires the keyboard, scroll, top-bar, text and '@'-list listeners. mShareListener is created
     * here and must exist before doSharePic passes it to a share.
     */
    @Override
    public void initListeners() {
        // Makes this activity the binding's handler object. The public methods below that take a
        // View are the handlers the layout can call.
        bindingView.setHandlers(this);
        // The keyboard listener swaps the bottom bar between the action buttons and the publish
        // button; see softKeyboardStateListener.
        softKeyBroadManager = new SoftKeyBroadManager(bindingView.rlRootView);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        // Scrolling to the bottom of the list drives comment paging through
        // recyclerViewScrollListener.
        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);
        mShareListener = new CustomShareListener(this);
        // The first right-hand top-bar icon opens the save-to-album popup.
        mBaseActivityBindings.topBar.getRightImageView(R.mipmap.more_duanwen_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
        //管理员条件下
        if (manager()) {
            // The second right-hand icon takes the article down, and it is wired only when
            // manager() is true.
            mBaseActivityBindings.topBar.getRightImageView2(R.mipmap.xiajia_duanwen_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apiUserNpcDown();
                }
            });
        }
        bindingView.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit, including the programmatic setText calls from the '@'-list
            // click and after posting. Only text equal to exactly '@' can open the list, so an '@'
            // typed after other text, as in 'hi @', does not.
            @Override
            public void afterTextChanged(Editable editable) {
                if ("@".equals(editable.toString())) {
                    // Mentions need a logged-in user. Without a uuid the login screen opens
                    // instead of the list.
                    if (StringUtils.isNullOrEmpty(uuid())) {
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else {
                        // If the followed-user list is still empty, the row stays hidden.
                        if (list_focus.size() != 0) {
                            //显示列表
                            bindingView.atRV.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Any other text hides the list. The selection is kept only while the text
                    // still contains '@' plus its nickname. After picking Tom the box reads '@Tom
                    // ' and keeps it, but deleting back to '@To' drops it, and so does clearing
                    // the box.
                    bindingView.atRV.setVisibility(View.GONE);
                    if (editable.toString().length() <= 1 || guanZhuInfo == null
                            || !editable.toString().contains("@" + guanZhuInfo.getNickName())) {
                        guanZhuInfo = null;
                    }
                }
            }
        });
        // Picking a followed user records them and replaces the whole box text with '@', the
        // nickname and two spaces. fillData later uses that double space to find where the mention
        // ends.
        focusAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                guanZhuInfo = list_focus.get(i);
                bindingView.etComment.setText("@" + list_focus.get(i).getNickName() + "  ");
                // Moves the cursor past the two spaces so typing continues the comment.
                bindingView.etComment.setSelection(bindingView.etComment.getText().toString().length());
            }
        });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_article;
    }

    /**
     * Reads the article id and starts three independent requests. Their responses can arrive in
     * any order, and each one fills only its own part of the screen.
     */
    @Override
    public void initDatas() {
        if (getIntent() != null) {
            coreId = getIntent().getStringExtra("coreId");
        }
        // Records the view. The only effect of its response is dismissing the progress dialog.
        apiUserFocusBrowse();
        // First detail load. It also fills the header text and images because articleRefresh is
        // still true.
        apiCoreDetailInfo(1);
        // Loads comment page 1, the initial value of page.
        apiCoreCommentsCore();
    }

    /**
     * Posts uuid and coreId to record a view of the article. The response body is not read.
     */
    private void apiUserFocusBrowse() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusBrowse(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                DismissPg();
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


    /**
     * Fetches the article, copies each field into the activity, then redraws through
     * refreshHeaderData. It is the common end of the like, collect, assist and share-record
     * chains, which leave the progress dialog up for this callback to dismiss.
     */
    private void apiCoreDetailInfo(final int tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreDetailInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<VideoInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<VideoInfo> baseResponse) {
                // Dismisses before checking the response, so a dialog left up by a calling chain
                // ends even when the status is not 200.
                DismissPg();
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        if (baseResponse.getData() != null) {
                            // Tag 2 is used only after the share record of an album save
                            // succeeds and adds the saved-to-album message. Tag 1 is a plain reload. When the status is
                            // not 200, or data is null, no field is changed.
                            if (tag == 2) {
                                toastShort("已保存到系统相册");
                            }
                            // Every field is overwritten, including the counts and the states.
                            // After a reload the header reflects the server rather than any local
                            // change.
                            authorUuid = baseResponse.getData().getAuthorUuid();
                            avater = baseResponse.getData().getAvatar();
                            nickName = baseResponse.getData().getNickName();
                            createTime = baseResponse.getData().getCreateTime();
                            isFocus = baseResponse.getData().isFocus();
                            title = baseResponse.getData().getTitle();
                            content = baseResponse.getData().getContent();
                            likeCount = baseResponse.getData().getLikeCount();
                            collectionCount = baseResponse.getData().getCollectionCount();
                            assistCount = baseResponse.getData().getAssistCount();
                            isLike = baseResponse.getData().isLike();
                            isCollection = baseResponse.getData().isCollection();
                            isAssist = baseResponse.getData().isAssist();
                            // Replacing imgArr here does not redraw the cover after the first
                            // load, because refreshHeaderData skips images once articleRefresh is
                            // false.
                            imgArr = baseResponse.getData().getImgArr();
                            shareCount = baseResponse.getData().getShareCount();
                            isShare = baseResponse.getData().isShare();
                            refreshHeaderData();
                        }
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


    //短文评论列表
    private void apiCoreCommentsCore() {
        // Requests one page of comments for the current page and offset, and appends it to
        // list_comment. Callers reset page and the list first when they want a fresh list.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        map.put("page", page);
        map.put("offset", offset);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreCommentsCore(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<CoreCommentsCoreInfo>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<List<CoreCommentsCoreInfo>> baseResponse) {
                DismissPg();
                // Called on both success and error, so the scroll listener learns that this load
                // has ended.
                recyclerViewScrollListener.loadMoreFinish();
                if (baseResponse != null && baseResponse.getStatus() == 200
                        && baseResponse.getData() != null && baseResponse.getData().size() != 0) {
                    // Exactly offset items keeps haveMore true, so one more request follows at the
                    // next bottom scroll. If that page comes back empty, the else branch ends
                    // paging.
                    if (baseResponse.getData().size() < offset) {
                        haveMore = false;
                    } else {
                        haveMore = true;
                    }
                    // The adapter gets the whole accumulated list each time, so rows from earlier
                    // pages stay in place.
                    list_comment.addAll(baseResponse.getData());
                    contentAdapter.setData(list_comment);
                    contentAdapter.notifyDataSetChangedWrapper();
                } else {
                    haveMore = false;
                }
                // The footer changes only when a response arrives. On error it keeps its previous
                // state.
                refreshFooter();
            }

            @Override
            public void onError(Throwable e) {
                DismissPg();
                // Undoes the increment made by onScrollToBottom. A failed page 3 puts page back to
                // 2, and the next bottom scroll asks for 3 again.
                page--;
                recyclerViewScrollListener.loadMoreFinish();
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Fires when the list is scrolled to the bottom. While haveMore is true it advances page
     * before requesting, so the request carries the new number.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            if (haveMore) {
                page++;
                apiCoreCommentsCore();
            }
        }
    };


    /**
     * Manager request that takes the article down by coreId. On status 200 it shows a toast and
     * finishes the activity.
     */
    private void apiUserNpcDown() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userNpcDown(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                DismissPg();
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        toastShort("下架成功");
                        finish();
                    } else if (baseResponse.getStatus() == 6100) {
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (baseResponse.getStatus() == 7000) {
                        toastShort(baseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ArticleAty.this);
                    } else {
                        toastShort(baseResponse.getMessage());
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


    /**
     * Records a share of the article. The tag is passed on to apiCoreDetailInfo, whose reload
     * redraws the share counter and state.
     */
    private void apiUserFocusShare(int tag) {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusShare(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        // On success, the progress dialog stays up. apiCoreDetailInfo dismisses
                        // it, and tag 2 makes it show the saved-to-album message. Both the album
                        // save (tag 2) and a completed share (tag 1) reach this path.
                        apiCoreDetailInfo(tag);
                    } else if (baseResponse.getStatus() == 6100) {
                        // Non-200 branches dismiss the dialog here because no detail reload
                        // follows to do it.
                        DismissPg();
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (baseResponse.getStatus() == 7000) {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ArticleAty.this);
                    } else {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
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


    /**
     * Bottom popup that reuses the logout_pop layout. Its first button is relabelled as
     * save-to-album and starts jumpToAlbum; the other button only closes the popup.
     */
    private void showPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.logout_pop, null);
        TextView tvSave = view.findViewById(R.id.tv_logout);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvSave.setText("保存到相册");
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    // The popup is closed before the permission request starts.
                    popupWindow.dismiss();
                }
                jumpToAlbum();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Passing true makes the popup focusable, so it takes touches and the back key while
        // shown.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside-touchable so that a tap outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        //显示位置
        popupWindow.showAtLocation(bindingView.rlRootView, Gravity.BOTTOM, 0, 0);
        //设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to half opacity while the popup is open. The dismiss listener
        // below restores 1f however the popup closes, by button or by a tap outside.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Restores full opacity for the window when the popup closes.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }


    //保存到相册
    private void jumpToAlbum() {
        //申请权限
        RxUtils.RequestCameraPermissions(ArticleAty.this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // Receives whether the permission request was granted. Saving runs only with
                // permission and when checkSDCard reports a usable card; a refusal opens the
                // permission dialog instead.
                if (granted) {
                    if (AlbumAndComera.checkSDCard()) {
                        doSavePic();
                    } else {
                        toastShort("sd卡不可用");
                    }
                } else {
                    showDialogPermissions(ArticleAty.this);
                }
            }
        });
    }

    /**
     * Draws the header area into a bitmap and writes it to the gallery. On success it records a
     * share with tag 2, so the detail reload shows the saved-to-album message. The dialog shown
     * here stays up through that chain and is dismissed by its last callback.
     */
    private void doSavePic() {
        ShowPg();
        Bitmap bitmap = SystemUtils.generateImageFromView(llShare, llShare.getWidth(), llShare.getHeight());
        boolean isOK = SystemUtils.saveImageToGallery(this, bitmap);
        // The bitmap is recycled right after the save attempt because nothing else holds it. A
        // null bitmap is skipped.
        if (bitmap != null) bitmap.recycle();
        if (isOK) {
            apiUserFocusShare(2);
        } else {
            // After a failed save no request follows, so the dialog is dismissed here.
            DismissPg();
            toastShort("保存到系统相册失败！");
        }
    }

    /**
     * Bottom popup with two share targets, WEIXIN and WEIXIN_CIRCLE, plus a cancel button. It uses
     * the same dimming and dismiss handling as showPop.
     */
    private void showSharePop() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_ys_pop, null);
        LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
        LinearLayout llPyq = view.findViewById(R.id.ll_pyq);
        TextView ivCancel = view.findViewById(R.id.iv_cancel);
        //分享到微信
        llWechat.setOnClickListener(new View.OnClickListener() {
            // Each target button hands its platform constant to doSharePic.
            @Override
            public void onClick(View v) {
                doSharePic(SHARE_MEDIA.WEIXIN);
            }
        });
        //分享到朋友圈
        llPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSharePic(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消 popWindow
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        //显示位置
        popupWindow.showAtLocation(bindingView.rlRootView, Gravity.BOTTOM, 0, 0);
        //设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Same half-opacity dim as showPop, restored by the dismiss listener.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 分享功能
     */
    private void doSharePic(SHARE_MEDIA shareMedia) {
        // Kept in shareImage rather than a local variable so onResult or onDestroy can recycle it
        // after the share SDK is done with the image.
        shareImage = SystemUtils.generateImageFromView(llShare, llShare.getWidth(), llShare.getHeight());
        // The share image is built from a compressed copy made by BitMapUtil.ImageCompress. The
        // next line makes the same image object serve as its own thumbnail.
        UMImage image = new UMImage(ArticleAty.this, BitMapUtil.ImageCompress(shareImage));//bitmap文件
        image.setThumb(image);
        // Starts the share on the chosen platform. Results come back through mShareListener.
        new ShareAction(ArticleAty.this).withMedia(image).setPlatform(shareMedia).setCallback(mShareListener).share();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Forwards every activity result to the share SDK, which uses it to finish platform shares and
     * reach mShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(ArticleAty.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Recycles the share bitmap if one is still held when the screen is destroyed.
        if (shareImage != null) {
            shareImage.recycle();
        }
        super.onDestroy();
    }

    /**
     * Share callbacks. As an inner class it uses the activity's shareImage, toastShort and
     * apiUserFocusShare directly.
     */
    public class CustomShareListener implements UMShareListener {
        private WeakReference<ArticleAty> mActivity;

        private CustomShareListener(ArticleAty activity) {
            mActivity = new WeakReference<ArticleAty>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (shareImage != null) {
                shareImage.recycle();
            }
            // A WEIXIN_FAVORITE result shows a collected message and records no share.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                toastShort("收藏成功");
            } else {
                apiUserFocusShare(1);
            }
        }

        /**
         * Errors only show a failure toast. The bitmap is left for onDestroy to recycle.
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toastShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * Redraws the header and bottom bar from the detail fields. Text and images are written only
     * on the first call. Every call updates the follow, like, collect, assist and share states and
     * the four counters.
     */
    private void refreshHeaderData() {
        if (articleRefresh) {
            if (imgArr != null) {
                // A non-empty imgArr shows its first URL as the cover with 5f rounded corners. A
                // null or empty list hides the cover, and a hidden cover also takes no clicks.
                if (imgArr.size() != 0) {
                    ivCover.setVisibility(View.VISIBLE);
                    RequestOptions requestOptions = new RequestOptions();
                    GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(ArticleAty.this, 5f, GlideRoundedCornersTransform.CornerType.ALL);
                    requestOptions.optionalTransform(transform);
                    // A fixed query string is appended to the image URL, and default_img serves as
                    // both placeholder and error image.
                    Glide.with(this).load(imgArr.get(0) + "?imageView2/0/w/750").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).apply(requestOptions).into(ivCover);
                } else {
                    ivCover.setVisibility(View.GONE);
                }
            } else {
                ivCover.setVisibility(View.GONE);
            }
            RequestOptions requestOptions = new RequestOptions();
            GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(ArticleAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL);
            requestOptions.optionalTransform(transform);
            // The author avatar uses 30f corners and falls back to morentouxiang while loading or
            // on failure.
            Glide.with(this).load(avater + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(requestOptions).into(ivHeader);
            tvUp.setText(nickName);
            tvTime.setText(createTime);
            tvTitle.setText(title);
            tvContent.setText(content);
            articleRefresh = false;
        }
        changeGuanZhu();
        changeLike();
        changeCollect();
        changeZan();
        changeShare();
        // Counts above 10000 are divided by 10000 to one decimal, rounded down, and given the 万
        // suffix. 12345 gives 1.2万, and 20000 gives 2.0万 because doubleValue keeps the trailing
        // .0. Exactly 10000 is not above the limit and shows as 10000. Zero shows the action's
        // label instead of a number.
        if (likeCount.intValue() > 10000) {
            BigDecimal bigDecimal = likeCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.tvLike.setText(bigDecimal.doubleValue() + "万");
        } else {
            if (likeCount.intValue() == 0) {
                bindingView.tvLike.setText("喜欢");
            } else {
                bindingView.tvLike.setText("" + likeCount.intValue());
            }
        }
        // Same rule as likes, applied to collections with their own zero label.
        if (collectionCount.intValue() > 10000) {
            BigDecimal bigDecimal = collectionCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.tvCollect.setText(bigDecimal.doubleValue() + "万");
        } else {
            if (collectionCount.intValue() == 0) {
                bindingView.tvCollect.setText("收藏");
            } else {
                bindingView.tvCollect.setText("" + collectionCount.intValue());
            }
        }
        // Same rule applied to assists.
        if (assistCount.intValue() > 10000) {
            BigDecimal bigDecimal = assistCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.tvZan.setText(bigDecimal.doubleValue() + "万");
        } else {
            if (assistCount.intValue() == 0) {
                bindingView.tvZan.setText("点赞");
            } else {
                bindingView.tvZan.setText("" + assistCount.intValue());
            }
        }
        // Same rule applied to shares.
        if (shareCount.intValue() > 10000) {
            BigDecimal bigDecimal = shareCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.tvShare.setText(bigDecimal.doubleValue() + "万");
        } else {
            if (shareCount.intValue() == 0) {
                bindingView.tvShare.setText("分享");
            } else {
                bindingView.tvShare.setText("" + shareCount.intValue());
            }
        }
    }

    /**
     * 改变关注状态
     */
    private void changeGuanZhu() {
        // Shows exactly one of the two follow buttons. Tapping the visible one follows or
        // unfollows.
        if (isFocus) {
            tvGuanzhu.setVisibility(View.GONE);
            tvYiGuanzhu.setVisibility(View.VISIBLE);
        } else {
            tvGuanzhu.setVisibility(View.VISIBLE);
            tvYiGuanzhu.setVisibility(View.GONE);
        }
    }

    /**
     * Active states use 0xFF5B9A68 text, the same color as the mention highlight in comments, and
     * inactive states use 0xFFA8A8A8. The three change methods below follow this pattern with
     * their own icons.
     */
    private void changeLike() {
        if (isLike) {
            bindingView.ivLike.setImageResource(R.mipmap.dwxq_like_true);
            bindingView.tvLike.setTextColor(0xFF5B9A68);
        } else {
            bindingView.ivLike.setImageResource(R.mipmap.dwxq_like);
            bindingView.tvLike.setTextColor(0xFFA8A8A8);
        }
    }

    private void changeCollect() {
        if (isCollection) {
            bindingView.ivCollect.setImageResource(R.mipmap.dwxq_collect_true);
            bindingView.tvCollect.setTextColor(0xFF5B9A68);
        } else {
            bindingView.ivCollect.setImageResource(R.mipmap.dwxq_collect);
            bindingView.tvCollect.setTextColor(0xFFA8A8A8);
        }
    }

    private void changeZan() {
        if (isAssist) {
            bindingView.ivZan.setImageResource(R.mipmap.dwxq_zan_true);
            bindingView.tvZan.setTextColor(0xFF5B9A68);
        } else {
            bindingView.ivZan.setImageResource(R.mipmap.dwxq_zan);
            bindingView.tvZan.setTextColor(0xFFA8A8A8);
        }
    }

    private void changeShare() {
        if (isShare) {
            bindingView.ivShare.setImageResource(R.mipmap.fenxiang2_vv_true);
            bindingView.tvShare.setTextColor(0xFF5B9A68);
        } else {
            bindingView.ivShare.setImageResource(R.mipmap.fenxiang2_vv);
            bindingView.tvShare.setTextColor(0xFFA8A8A8);
        }
    }


    /**
     * Shows the spinner while more comments may come and the no-more text once paging has ended.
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

    /**
     * Inflates the header once and keeps its views in fields. It runs from initViews, before any
     * detail response can call refreshHeaderData.
     */
    private View getHeaderView() {
        headerView = View.inflate(this, R.layout.duanwen_detail_header, null);
        llShare = headerView.findViewById(R.id.llShare);
        ivHeader = headerView.findViewById(R.id.ivHeader);
        ivCover = headerView.findViewById(R.id.ivCover);
        tvUp = headerView.findViewById(R.id.tvUp);
        tvTime = headerView.findViewById(R.id.tvTime);
        tvGuanzhu = headerView.findViewById(R.id.tvGuanzhu);
        tvYiGuanzhu = headerView.findViewById(R.id.tvYiGuanzhu);
        tvTitle = headerView.findViewById(R.id.tvTitle);
        tvContent = headerView.findViewById(R.id.tvContent);
        //点击事件
        tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following posts authorUuid, which is still empty if tapped before a detail load
                // has succeeded.
                apiUserFocusAttention();
            }
        });
        tvYiGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiUserFocusCancel();
            }
        });
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picture viewer at index 0 with a one-item list holding the first image
                // URL.
                List<String> urlList = new ArrayList<>();
                urlList.add(imgArr.get(0));
                Intent intent = new Intent(ArticleAty.this, PicViewerActivity.class);
                intent.putExtra("index", 0);
                intent.putExtra("urlList", (Serializable) urlList);
                startActivity(intent);
            }
        });
        return headerView;
    }

    /**
     * Footer with a progress bar and a no-more text; refreshFooter chooses which one shows.
     */
    private View getFooterView() {
        footerView = View.inflate(this, R.layout.load_more_footer, null); //自定义在底部显示内容布局
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

    /**
     * One row per top-level comment, with room for its first two replies and a link to the full
     * thread when there are more.
     */
    private class DuanwenAdapter extends BGARecyclerViewAdapter<CoreCommentsCoreInfo> {

        public DuanwenAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_comment_list);
        }

        /**
         * Binds every view of a recycled row on each call. That is why each reply branch sets the
         * visibility of both reply sections and the more link.
         */
        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, final CoreCommentsCoreInfo model) {
            ImageView ivXiaJia1 = helper.getImageView(R.id.ivXiaJia1);
            ImageView ivXiaJia2 = helper.getImageView(R.id.ivXiaJia2);
            ImageView ivXiaJia3 = helper.getImageView(R.id.ivXiaJia3);
            ImageView ivHeader1 = helper.getImageView(R.id.ivHeader1);
            TextView tvUser1 = helper.getTextView(R.id.tvUser1);
            TextView tvContent1 = helper.getTextView(R.id.tvContent1);
            TextView tvTime1 = helper.getTextView(R.id.tvTime1);
            TextView tvHuifu1 = helper.getTextView(R.id.tvHuifu1);
            TextView tvZan1 = helper.getTextView(R.id.tvZan1);
            ImageView ivZan1 = helper.getImageView(R.id.ivZan1);
            LinearLayout llZan1 = helper.getView(R.id.llZan1);
            ImageView ivHeader2 = helper.getImageView(R.id.ivHeader2);
            TextView tvUser2 = helper.getTextView(R.id.tvUser2);
            TextView tvContent2 = helper.getTextView(R.id.tvContent2);
            TextView tvTime2 = helper.getTextView(R.id.tvTime2);
            TextView tvZan2 = helper.getTextView(R.id.tvZan2);
            ImageView ivZan2 = helper.getImageView(R.id.ivZan2);
            LinearLayout llZan2 = helper.getView(R.id.llZan2);
            ImageView ivHeader3 = helper.getImageView(R.id.ivHeader3);
            TextView tvUser3 = helper.getTextView(R.id.tvUser3);
            TextView tvContent3 = helper.getTextView(R.id.tvContent3);
            TextView tvTime3 = helper.getTextView(R.id.tvTime3);
            TextView tvZan3 = helper.getTextView(R.id.tvZan3);
            ImageView ivZan3 = helper.getImageView(R.id.ivZan3);
            LinearLayout llZan3 = helper.getView(R.id.llZan3);
            LinearLayout llHuifu1 = helper.getView(R.id.llHuifu1);
            LinearLayout llHuifu2 = helper.getView(R.id.llHuifu2);
            LinearLayout llMore = helper.getView(R.id.llMore);
            //管理员条件
            if (manager()) {
                // Takedown icons are shown to managers. For everyone else they are INVISIBLE
                // rather than GONE, so the row keeps the same layout.
                ivXiaJia1.setVisibility(View.VISIBLE);
                ivXiaJia2.setVisibility(View.VISIBLE);
                ivXiaJia3.setVisibility(View.VISIBLE);
            } else {
                ivXiaJia1.setVisibility(View.INVISIBLE);
                ivXiaJia2.setVisibility(View.INVISIBLE);
                ivXiaJia3.setVisibility(View.INVISIBLE);
            }
            RequestOptions requestOptions1 = new RequestOptions();
            GlideRoundedCornersTransform glideRoundedCornersTransform = new GlideRoundedCornersTransform(ArticleAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL);
            requestOptions1.optionalTransform(glideRoundedCornersTransform);
            Glide.with(ArticleAty.this).load(model.getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(requestOptions1).into(ivHeader1);
            tvUser1.setText(model.getNickName());
            tvTime1.setText(model.getCreateTime());
            String content = model.getContent();
            // Highlights a leading mention. When the text has '@' and a double space, the part
            // before the first double space is colored if it contains '@'. '@Tom  nice' colors
            // '@Tom', four characters; 'hi @Tom  x' colors all of 'hi @Tom'; 'a  b @c' stays plain
            // because 'a' has no '@'. Text that starts with two spaces gives an empty first part
            // and stays plain.
            if (!StringUtils.isNullOrEmpty(content) && content.contains("@") && content.contains("  ")) {
                String at = content.split("  ")[0];
                if (!StringUtils.isNullOrEmpty(at) && at.contains("@")) {
                    int length = at.length();
                    SpannableStringBuilder builder = new SpannableStringBuilder(content);
                    ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                    builder.setSpan(greenSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent1.setText(builder);
                } else {
                    tvContent1.setText(content);
                }
            } else {
                tvContent1.setText(content);
            }
            // Assist count: above 10000 it uses the 万 form, from 1 to 10000 the plain number, and
            // at 0 the label. apiUserFocusCommentsassist later reads this text back to increment
            // it.
            if (model.getAssistCount().intValue() > 0) {
                if (model.getAssistCount().intValue() > 10000) {
                    BigDecimal bigDecimal = model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                    tvZan1.setText(bigDecimal.doubleValue() + "万");
                } else {
                    tvZan1.setText("" + model.getAssistCount().intValue());
                }
            } else {
                tvZan1.setText("赞");
            }
            if (model.isAssist()) {
                ivZan1.setImageResource(R.mipmap.dianzan_duanwen_true);
                tvZan1.setTextColor(0xFF5B9A68);
            } else {
                ivZan1.setImageResource(R.mipmap.dianzan_duanwen);
                tvZan1.setTextColor(0xFFA8A8A8);
            }
            //回复
            tvHuifu1.setOnClickListener(new View.OnClickListener() {
                // Reply opens the keyboard, records the comment as pid and sets a reply hint. fabu
                // treats the hint's reply prefix as the signal to send pid, and closing the
                // keyboard resets the hint, which ends reply mode.
                @Override
                public void onClick(View v) {
                    showInput();
                    pid = model.getCommentsId();
                    bindingView.etComment.setHint("回复@" + model.getNickName());
                }
            });
            //点赞
            llZan1.setOnClickListener(new View.OnClickListener() {
                // The row's own icon and text are passed along, so a successful assist updates
                // them in place without reloading the list.
                @Override
                public void onClick(View v) {
                    apiUserFocusCommentsassist(model.getCommentsId(), ivZan1, tvZan1);
                }
            });
            // Replies: one reply fills the first reply section, two fill both sections, and more
            // than two fill both and show the more link.
            if (model.getChildArr() != null && model.getChildArr().size() != 0) {
                // With one reply, the second reply section and the more link are hidden.
                if (model.getChildArr().size() == 1) {
                    llHuifu1.setVisibility(View.VISIBLE);
                    llHuifu2.setVisibility(View.GONE);
                    llMore.setVisibility(View.GONE);
                    RequestOptions requestOptions2 = new RequestOptions();
                    GlideRoundedCornersTransform glideRoundedCornersTransform2 = new GlideRoundedCornersTransform(ArticleAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL);
                    requestOptions2.optionalTransform(glideRoundedCornersTransform2);
                    Glide.with(ArticleAty.this).load(model.getChildArr().get(0).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(requestOptions2).into(ivHeader2);
                    tvUser2.setText(model.getChildArr().get(0).getNickName());
                    tvTime2.setText(model.getChildArr().get(0).getCreateTime());
                    String content2 = model.getChildArr().get(0).getContent();
                    if (!StringUtils.isNullOrEmpty(content2) && content2.contains("@") && content2.contains("  ")) {

                        String at2 = content2.split("  ")[0];
                        if (!StringUtils.isNullOrEmpty(at2) && at2.contains("@")) {
                            int length = at2.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content2);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent2.setText(builder);
                        } else {
                            tvContent2.setText(content2);
                        }
                    } else {
                        tvContent2.setText(content2);
                    }
                    if (model.getChildArr().get(0).getAssistCount().intValue() > 0) {
                        if (model.getChildArr().get(0).getAssistCount().intValue() > 10000) {
                            BigDecimal bigDecimal = model.getChildArr().get(0).getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                            tvZan2.setText(bigDecimal.doubleValue() + "万");
                        } else {
                            tvZan2.setText("" + model.getChildArr().get(0).getAssistCount().intValue());
                        }
                    } else {
                        tvZan2.setText("赞");
                    }
                    if (model.getChildArr().get(0).isAssist()) {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen_true);
                        tvZan2.setTextColor(0xFF5B9A68);
                    } else {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen);
                        tvZan2.setTextColor(0xFFA8A8A8);
                    }
                    // Assist on the first reply targets that reply's own comment id, not the
                    // parent's.
                    llZan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            apiUserFocusCommentsassist(model.getChildArr().get(0).getCommentsId(), ivZan2, tvZan2);
                        }
                    });
                } else if (model.getChildArr().size() == 2) {
                    // With exactly two replies both sections are filled and the more link stays
                    // hidden, though its click handler is still set below.
                    llHuifu1.setVisibility(View.VISIBLE);
                    llHuifu2.setVisibility(View.VISIBLE);
                    llMore.setVisibility(View.GONE);
                    RequestOptions requestOptions2 = new RequestOptions();
                    GlideRoundedCornersTransform glideRoundedCornersTransform2 = new GlideRoundedCornersTransform(ArticleAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL);
                    requestOptions2.optionalTransform(glideRoundedCornersTransform2);
                    Glide.with(ArticleAty.this).load(model.getChildArr().get(0).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(requestOptions2).into(ivHeader2);
                    tvUser2.setText(model.getChildArr().get(0).getNickName());
                    tvTime2.setText(model.getChildArr().get(0).getCreateTime());
                    String content2 = model.getChildArr().get(0).getContent();
                    if (!StringUtils.isNullOrEmpty(content2) && content2.contains("@") && content2.contains("  ")) {

                        String at2 = content2.split("  ")[0];
                        if (!StringUtils.isNullOrEmpty(at2) && at2.contains("@")) {
                            int length = at2.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content2);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent2.setText(builder);
                        } else {
                            tvContent2.setText(content2);
                        }
                    } else {
                        tvContent2.setText(content2);
                    }
                    if (model.getChildArr().get(0).getAssistCount().intValue() > 0) {
                        if (model.getChildArr().get(0).getAssistCount().intValue() > 10000) {
                            BigDecimal bigDecimal = model.getChildArr().get(0).getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                            tvZan2.setText(bigDecimal.doubleValue() + "万");
                        } else {
                            tvZan2.setText("" + model.getChildArr().get(0).getAssistCount().intValue());
                        }
                    } else {
                        tvZan2.setText("赞");
                    }
                    if (model.getChildArr().get(0).isAssist()) {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen_true);
                        tvZan2.setTextColor(0xFF5B9A68);
                    } else {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen);
                        tvZan2.setTextColor(0xFFA8A8A8);
                    }
                    llZan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            apiUserFocusCommentsassist(model.getChildArr().get(0).getCommentsId(), ivZan2, tvZan2);
                        }
                    });
                    RequestOptions requestOptions4 = new RequestOptions();
                    GlideRoundedCornersTransform glideRoundedCornersTransform4 = new GlideRoundedCornersTransform(ArticleAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL);
                    requestOptions4.optionalTransform(glideRoundedCornersTransform4);
                    Glide.with(ArticleAty.this).load(model.getChildArr().get(1).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(requestOptions4).into(ivHeader3);
                    tvUser3.setText(model.getChildArr().get(1).getNickName());
                    tvTime3.setText(model.getChildArr().get(1).getCreateTime());
                    String content3 = model.getChildArr().get(1).getContent();
                    if (!StringUtils.isNullOrEmpty(content3) && content3.contains("@") && content3.contains("  ")) {

                        String at3 = content3.split("  ")[0];
                        if (!StringUtils.isNullOrEmpty(at3) && at3.contains("@")) {
                            int length = at3.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content3);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent3.setText(builder);
                        } else {
                            tvContent3.setText(content3);
                        }
                    } else {
                        tvContent3.setText(content3);
                    }
                    if (model.getChildArr().get(1).getAssistCount().intValue() > 0) {
                        if (model.getChildArr().get(1).getAssistCount().intValue() > 10000) {
                            BigDecimal bigDecimal = model.getChildArr().get(1).getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                            tvZan3.setText(bigDecimal.doubleValue() + "万");
                        } else {
                            tvZan3.setText("" + model.getChildArr().get(1).getAssistCount().intValue());
                        }
                    } else {
                        tvZan3.setText("赞");
                    }
                    if (model.getChildArr().get(1).isAssist()) {
                        ivZan3.setImageResource(R.mipmap.dianzan_duanwen_true);
                        tvZan3.setTextColor(0xFF5B9A68);
                    } else {
                        ivZan3.setImageResource(R.mipmap.dianzan_duanwen);
                        tvZan3.setTextColor(0xFFA8A8A8);
                    }
                    llZan3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            apiUserFocusCommentsassist(model.getChildArr().get(1).getCommentsId(), ivZan3, tvZan3);
                        }
                    });
                    llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the comment_details route, passing the article id and this
                            // comment's id as pid.
                            ARouter.getInstance().build("/aty/comment_details").withString("coreId", coreId).withString("pid", model.getCommentsId()).navigation();
                        }
                    });
                } else {
                    // With more than two replies, the first two are shown as in the two-reply
                    // case, and the more link is made visible to reach the rest.
                    llHuifu1.setVisibility(View.VISIBLE);
                    llHuifu2.setVisibility(View.VISIBLE);
                    llMore.setVisibility(View.VISIBLE);
                    RequestOptions requestOptions2 = new RequestOptions();
                    GlideRoundedCornersTransform glideRoundedCornersTransform2 = new GlideRoundedCornersTransform(ArticleAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL);
                    requestOptions2.optionalTransform(glideRoundedCornersTransform2);
                    Glide.with(ArticleAty.this).load(model.getChildArr().get(0).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(requestOptions2).into(ivHeader2);
                    tvUser2.setText(model.getChildArr().get(0).getNickName());
                    tvTime2.setText(model.getChildArr().get(0).getCreateTime());
                    String content2 = model.getChildArr().get(0).getContent();
                    if (!StringUtils.isNullOrEmpty(content2) && content2.contains("@") && content2.contains("  ")) {

                        String at2 = content2.split("  ")[0];
                        if (!StringUtils.isNullOrEmpty(at2) && at2.contains("@")) {
                            int length = at2.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content2);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent2.setText(builder);
                        } else {
                            tvContent2.setText(content2);
                        }
                    } else {
                        tvContent2.setText(content2);
                    }
                    if (model.getChildArr().get(0).getAssistCount().intValue() > 0) {
                        if (model.getChildArr().get(0).getAssistCount().intValue() > 10000) {
                            BigDecimal bigDecimal = model.getChildArr().get(0).getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                            tvZan2.setText(bigDecimal.doubleValue() + "万");
                        } else {
                            tvZan2.setText("" + model.getChildArr().get(0).getAssistCount().intValue());
                        }
                    } else {
                        tvZan2.setText("赞");
                    }
                    if (model.getChildArr().get(0).isAssist()) {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen_true);
                        tvZan2.setTextColor(0xFF5B9A68);
                    } else {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen);
                        tvZan2.setTextColor(0xFFA8A8A8);
                    }
                    llZan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            apiUserFocusCommentsassist(model.getChildArr().get(0).getCommentsId(), ivZan2, tvZan2);
                        }
                    });
                    RequestOptions requestOptions4 = new RequestOptions();
                    GlideRoundedCornersTransform glideRoundedCornersTransform4 = new GlideRoundedCornersTransform(ArticleAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL);
                    requestOptions4.optionalTransform(glideRoundedCornersTransform4);
                    Glide.with(ArticleAty.this).load(model.getChildArr().get(1).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(requestOptions4).into(ivHeader3);
                    tvUser3.setText(model.getChildArr().get(1).getNickName());
                    tvTime3.setText(model.getChildArr().get(1).getCreateTime());
                    String content3 = model.getChildArr().get(1).getContent();
                    if (!StringUtils.isNullOrEmpty(content3) && content3.contains("@") && content3.contains("  ")) {

                        String at3 = content3.split("  ")[0];
                        if (!StringUtils.isNullOrEmpty(at3) && at3.contains("@")) {
                            int length = at3.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content3);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent3.setText(builder);
                        } else {
                            tvContent3.setText(content3);
                        }
                    } else {
                        tvContent3.setText(content3);
                    }
                    if (model.getChildArr().get(1).getAssistCount().intValue() > 0) {
                        if (model.getChildArr().get(1).getAssistCount().intValue() > 10000) {
                            BigDecimal bigDecimal = model.getChildArr().get(1).getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                            tvZan3.setText(bigDecimal.doubleValue() + "万");
                        } else {
                            tvZan3.setText("" + model.getChildArr().get(1).getAssistCount().intValue());
                        }
                    } else {
                        tvZan3.setText("赞");
                    }
                    if (model.getChildArr().get(1).isAssist()) {
                        ivZan3.setImageResource(R.mipmap.dianzan_duanwen_true);
                        tvZan3.setTextColor(0xFF5B9A68);
                    } else {
                        ivZan3.setImageResource(R.mipmap.dianzan_duanwen);
                        tvZan3.setTextColor(0xFFA8A8A8);
                    }
                    llZan3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            apiUserFocusCommentsassist(model.getChildArr().get(1).getCommentsId(), ivZan3, tvZan3);
                        }
                    });
                    llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/aty/comment_details").withString("coreId", coreId).withString("pid", model.getCommentsId()).navigation();
                        }
                    });
                }
            } else {
                // A null or empty reply list hides both reply sections and the more link.
                llHuifu1.setVisibility(View.GONE);
                llHuifu2.setVisibility(View.GONE);
                llMore.setVisibility(View.GONE);
            }
            //管理员条件
            ivXiaJia1.setOnClickListener(new View.OnClickListener() {
                // Takedown on the top-level comment is always wired. The reply icons get handlers
                // only when that reply exists.
                @Override
                public void onClick(View v) {
                    apiUserNpcComments(model.getCommentsId());
                }
            });
            if (model.getChildArr() != null && model.getChildArr().size() > 0) {
                ivXiaJia2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        apiUserNpcComments(model.getChildArr().get(0).getCommentsId());
                    }
                });
            }
            if (model.getChildArr() != null && model.getChildArr().size() > 1) {
                ivXiaJia3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        apiUserNpcComments(model.getChildArr().get(1).getCommentsId());
                    }
                });
            }
        }
    }

    /**
     * Manager takedown of one comment or reply by its id. On 200 it resets paging and reloads both
     * the article and the first comment page, and those reload callbacks dismiss the progress
     * dialog shown here.
     */
    private void apiUserNpcComments(String commentsId) {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("commentsId", commentsId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userNpcComments(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        page = 1;
                        list_comment.clear();
                        // The cleared list is pushed to the adapter before the reload, so the old
                        // rows disappear while page 1 loads.
                        contentAdapter.notifyDataSetChangedWrapper();
                        // haveMore is reset so paging can resume even if it had already ended.
                        haveMore = true;
                        apiCoreDetailInfo(1);
                        apiCoreCommentsCore();
                    } else if (baseResponse.getStatus() == 6100) {
                        DismissPg();
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (baseResponse.getStatus() == 7000) {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ArticleAty.this);
                    } else {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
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


    //点赞
    private void apiUserFocusCommentsassist(String commentsId, final ImageView zanIv, final TextView zanTv) {
        // Assists a single comment or reply and updates only the passed icon and text, with no
        // list reload. On success the icon and color are set to the active state whatever they
        // showed before.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("commentsId", commentsId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusCommentsassist(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                DismissPg();
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        zanIv.setImageResource(R.mipmap.dianzan_duanwen_true);
                        zanTv.setTextColor(0xFF5B9A68);
                        // The shown count is read back and incremented. The label text becomes
                        // '1', '57' becomes '58', and a 万 value such as '1.2万' is left unchanged
                        // because its exact count is not known here.
                        String count = zanTv.getText().toString();
                        if (!StringUtils.isNullOrEmpty(count) && !count.contains("万")) {
                            if (count.contains("赞")) {
                                zanTv.setText("1");
                            } else {
                                zanTv.setText("" + (Integer.parseInt(count) + 1));
                            }
                        }
                    } else if (baseResponse.getStatus() == 6100) {
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (baseResponse.getStatus() == 7000) {
                        toastShort(baseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ArticleAty.this);
                    } else {
                        toastShort(baseResponse.getMessage());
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

    //点击事件
    public void hideKB(View v) {
        // Hides the keyboard. The bottom-bar changes that follow come from
        // softKeyboardStateListener.
        hideInput();
    }

    /**
     * 发布评论
     */
    public void fabu(View v) {
        // Posts the comment box text, and sends nothing if the text or the hint is empty. A hint
        // with the reply prefix, set by a row's reply button, sends pid so the comment becomes a
        // reply. Otherwise pid is sent as an empty string for a top-level comment.
        String hint = bindingView.etComment.getHint().toString();
        String content = bindingView.etComment.getText().toString();
        if (!StringUtils.isNullOrEmpty(content) && !StringUtils.isNullOrEmpty(hint)) {
            if (hint.contains("回复")) {
                apiUserFocusComments(content, pid);
            } else {
                apiUserFocusComments(content, "");
            }
        }
    }

    /**
     * 提交评论
     */
    private void apiUserFocusComments(String content, String pid) {
        // Posts a comment with its parent id, adding atMeUuid when a followed user was picked from
        // the '@' list.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        map.put("content", content);
        map.put("pid", pid);
        if (guanZhuInfo != null) {
            map.put("atMeUuid", guanZhuInfo.getUuid());
        }
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusComments(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        // Clearing the box fires the text watcher with empty text, which also
                        // clears guanZhuInfo, so the mention is not carried into the next comment.
                        bindingView.etComment.setText("");
                        hideInput();
                        // The list restarts from page 1 so the new comment appears, and the
                        // comment-list callback dismisses the progress dialog.
                        page = 1;
                        list_comment.clear();
                        contentAdapter.notifyDataSetChangedWrapper();
                        apiCoreCommentsCore();
                    } else if (baseResponse.getStatus() == 6100) {
                        DismissPg();
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (baseResponse.getStatus() == 7000) {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ArticleAty.this);
                    } else {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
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

    //点击事件
    public void like(View v) {
        // Handler for the like button. The new state shows only after the detail reload in
        // apiUserFocusLike.
        apiUserFocusLike();
    }

    //点击事件
    public void collect(View v) {
        // Handler for the collect button. The result shows after the detail reload.
        apiUserFocusCollection();
    }

    //点击事件
    public void zan(View v) {
        // Handler for the assist button. The result shows after the detail reload.
        apiUserFocusAssist();
    }

    //点击事件
    public void fenxiang(View v) {
        // Handler for the share button. It opens the same save-to-album popup as the top-bar icon.
        showPop();
    }



    /**
     * 喜欢
     */
    private void apiUserFocusLike() {
        // Posts a like for the article. On 200 the new state and count come from
        // apiCoreDetailInfo, which also dismisses the progress dialog; other statuses dismiss it
        // here.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusLike(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        apiCoreDetailInfo(1);
                    } else if (baseResponse.getStatus() == 6100) {
                        DismissPg();
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (baseResponse.getStatus() == 7000) {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ArticleAty.this);
                    } else {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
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

    /**
     * 点赞
     */
    private void apiUserFocusAssist() {
        // Same flow as apiUserFocusLike for the assist action: the detail reload redraws its icon
        // and count.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusAssist(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        apiCoreDetailInfo(1);
                    } else if (baseResponse.getStatus() == 6100) {
                        DismissPg();
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (baseResponse.getStatus() == 7000) {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ArticleAty.this);
                    } else {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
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


    /**
     * 收藏
     */
    private void apiUserFocusCollection() {
        // Same flow for the collection action: the collect icon and count come back with the
        // detail reload.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusCollection(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        apiCoreDetailInfo(1);
                    } else if (baseResponse.getStatus() == 6100) {
                        DismissPg();
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (baseResponse.getStatus() == 7000) {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ArticleAty.this);
                    } else {
                        DismissPg();
                        toastShort(baseResponse.getMessage());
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


    /**
     * 关注
     */
    private void apiUserFocusAttention() {
        // Follows the author by authorUuid. Unlike like and collect, success sets isFocus locally
        // and redraws only the follow buttons, with no detail reload.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("focusUuid", authorUuid);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusAttention(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                DismissPg();
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        toastShort("关注成功");
                        isFocus = true;
                        changeGuanZhu();
                    } else if (baseResponse.getStatus() == 6100) {
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (baseResponse.getStatus() == 7000) {
                        toastShort(baseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ArticleAty.this);
                    } else {
                        toastShort(baseResponse.getMessage());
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


    /**
     * Unfollows the author. Success sets isFocus to false and swaps the follow buttons back, again
     * without a reload.
     */
    private void apiUserFocusCancel() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("focusUuid", authorUuid);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusCancel(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                DismissPg();
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        toastShort("取消关注成功");
                        isFocus = false;
                        changeGuanZhu();
                    } else if (baseResponse.getStatus() == 6100) {
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (baseResponse.getStatus() == 7000) {
                        toastShort(baseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ArticleAty.this);
                    } else {
                        toastShort(baseResponse.getMessage());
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


    /**
     * Hides the keyboard using the decor view's window token. If the decor view does not exist
     * yet, nothing is done.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Toggles the soft keyboard, then moves focus to the comment box.
     */
    protected void showInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        bindingView.etComment.requestFocus();
    }

    /**
     * On each resume, while logged in and while the followed-user list is empty, fetches followed
     * users. Returning from the login screen therefore loads them, and after a non-empty result no
     * further fetch happens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtils.isNullOrEmpty(uuid())) {
            if (list_focus.size() == 0) {
                apiFocus();
            }
        }
    }

    /**
     * Reacts to the keyboard opening and closing, as reported by SoftKeyBroadManager on the root
     * view.
     */
    private SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int height) {
            // Opening the keyboard without a login redirects to the login screen instead of
            // entering comment mode.
            if (StringUtils.isNullOrEmpty(uuid())) {
                toastShort("请登录");
                jumpActivity("/aty/login_aty");
            } else {
                // Comment mode: show the hideKbView overlay and the publish button, hide the
                // llSanlian action bar, and put the cursor at the end of any existing text.
                bindingView.hideKbView.setVisibility(View.VISIBLE);
                bindingView.llSanlian.setVisibility(View.GONE);
                bindingView.tvFabu.setVisibility(View.VISIBLE);
                bindingView.etComment.setCursorVisible(true);
                bindingView.etComment.setSelection(bindingView.etComment.getText().toString().length());
            }
        }

        @Override
        public void onSoftKeyboardClosed() {
            // Closing restores the action bar and resets the hint to its default. That ends reply
            // mode, because fabu reads the hint to decide whether to send pid.
            bindingView.hideKbView.setVisibility(View.GONE);
            bindingView.tvFabu.setVisibility(View.GONE);
            bindingView.llSanlian.setVisibility(View.VISIBLE);
            bindingView.etComment.setCursorVisible(false);
            bindingView.etComment.setHint("发布评论...");
        }
    };


    /**
     * Loads followed users in one request for page 1 with offset 500, the same paging parameters
     * the comment list uses with 10. Only a non-empty 200 result replaces list_focus, and errors
     * leave it as it was.
     */
    private void apiFocus() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("page", 1);
        map.put("offset", 500);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreMyFocus(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<GuanZhuInfo>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<GuanZhuInfo>> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 200) {
                        if (baseResponse.getData() != null && baseResponse.getData().size() != 0) {
                            list_focus = baseResponse.getData();
                            focusAdapter.setData(list_focus);
                            focusAdapter.notifyDataSetChangedWrapper();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Row with a followed user's avatar and nickname for the '@' list. Clicks are handled by the
     * listener set in initListeners.
     */
    private class FocusAdapter extends BGARecyclerViewAdapter<GuanZhuInfo> {
        public FocusAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_at);
        }

        /**
         * Avatars use 30f corners, with the default avatar as both placeholder and error image.
         */
        @Override
        protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, GuanZhuInfo model) {
            ImageView ivHeader = viewHolderHelper.getImageView(R.id.ivHeader);
            TextView tvUser = viewHolderHelper.getTextView(R.id.tvUser);
            RequestOptions requestOptions1 = new RequestOptions();
            GlideRoundedCornersTransform glideRoundedCornersTransform = new GlideRoundedCornersTransform(ArticleAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL);
            requestOptions1.optionalTransform(glideRoundedCornersTransform);
            Glide.with(ArticleAty.this).load(model.getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(requestOptions1).into(ivHeader);
            tvUser.setText(model.getNickName());
        }
    }
}
