/*
 * Shows one picture post, chosen by the coreId intent extra, with its author header, image grid,
 * four action counters and a paged comment list. From here the user can comment, reply, mention
 * followed users, like, collect, assist, follow the author, and save the rendered post to the
 * album or share it. Every server call is built through ApiService with Retrofit and RxJava, runs
 * on the io scheduler and is handled on the main thread, where the activity's fields are updated
 * and the views redrawn. Post actions do not edit counters locally; on success they call
 * apiCoreDetailInfo, whose response overwrites the counter and flag fields and runs
 * refreshHeaderData. Comment paging shares page, offset and haveMore between the scroll listener,
 * apiCoreCommentsCore and the paths that reset the list to page one, and where a success chains
 * into another request the progress dialog opened with ShowPg is closed by the chained request's
 * callback.
 */
package com.galvivel.www.modular.nav1.activity;

import android.content.Context;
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
import com.galvivel.www.databinding.AtyQutuDetailBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav1.bean.CoreCommentsCoreInfo;
import com.galvivel.www.modular.nav1.bean.VideoInfo;
import com.galvivel.www.modular.nav2.bean.GuanZhuInfo;
import com.galvivel.www.modular.nav2.view.MultiImageView;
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
 * 趣图详情页
 */
public class QutuDetailAty extends BaseActivity<AtyQutuDetailBinding> {

    /**
     * Header and footer views, each inflated once in initViews by getHeaderView and getFooterView
     * and wrapped around the comment rows by the adapter's header-and-footer wrapper.
     */
    private View footerView, headerView;
    /**
     * Post area that doSavePic and doSharePic render into a bitmap at its current width and
     * height, so it must already be laid out when the user saves or shares.
     */
    private LinearLayout llShare;
    /**
     * Author avatar, loaded by refreshHeaderData from the avater field on the first successful
     * detail response.
     */
    private ImageView ivHeader;
    /**
     * tvGuanzhu and tvYiGuanzhu form a pair: changeGuanZhu shows exactly one of them based on
     * isFocus, and their click listeners send the follow and unfollow requests respectively.
     */
    private TextView tvUp, tvTime, tvGuanzhu, tvYiGuanzhu, tvTitle;
    /**
     * Image grid fed with imgArr; a tap opens PicViewerActivity at the tapped index together with
     * the whole URL list.
     */
    private MultiImageView multi_image;

    /**
     * Footer widgets switched by refreshFooter: the progress bar while haveMore is true, the
     * no-more text once paging has ended.
     */
    private TextView noMore;
    private ProgressBar pb;
    /**
     * Its data is list_comment, which grows by appending each page that arrives.
     */
    private ContentAdapter contentAdapter;//评论列表适配器
    /**
     * Adapter for the horizontal row of followed users offered as mention targets; its data is
     * list_focus.
     */
    private FocusAdapter focusAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager focusLayoutManager;

    /**
     * Comments of every page fetched so far, in arrival order. It is cleared only on the
     * reset-to-page-one paths, after posting a comment and after an admin comment takedown.
     */
    private List<CoreCommentsCoreInfo> list_comment = new ArrayList<>();
    /**
     * Single popup reference shared by showPop and showSharePop; each call replaces it with a new
     * window, and the buttons dismiss whichever popup it currently holds.
     */
    private PopupWindow popupWindow;
    /**
     * Read from the intent in initDatas and sent with every post-level request.
     */
    private String coreId = "";//趣图id

    /**
     * Paging state. page is 1-based and is sent together with offset, the page size of 10;
     * haveMore turns false when a page returns fewer than offset items, an empty list or a non-200
     * status, which stops onScrollToBottom from requesting further pages.
     */
    private boolean haveMore = true;
    private int page = 1;
    private int offset = 10;

    /**
     * Whether the current user follows the author; set from the detail response and flipped
     * locally after a follow or unfollow request succeeds.
     */
    private boolean isFocus = false;
    /**
     * Post and author fields copied from the detail response. authorUuid is the value sent as
     * focusUuid by the follow and unfollow requests.
     */
    private String authorUuid = "",nickName = "",title = "",createTime = "", content = "", avater = "";
    /**
     * Set when a reply link under a comment is tapped; fabu sends it only while the comment box
     * hint is in reply form.
     */
    private String pid = "";//评论主评论id

    /**
     * Counters start at zero and are replaced wholesale by each successful detail response;
     * refreshHeaderData turns them into the labels of the bottom action row.
     */
    private BigDecimal likeCount = new BigDecimal(0), collectionCount = new BigDecimal(0), assistCount = new BigDecimal(0),
            shareCount = new BigDecimal(0);
    /**
     * Per-user flags for the four actions, from the same response; each selects the active or
     * plain icon and the matching text colour in the change methods.
     */
    private boolean isLike = false, isCollection = false, isAssist = false, isShare = false;

    /**
     * Share callback created in initListeners and attached to every ShareAction launched by
     * doSharePic.
     */
    private UMShareListener mShareListener;
    /**
     * True until the first successful detail response has filled the header's avatar, name, time,
     * title and image grid; later responses leave those views alone and only refresh follow state,
     * flags and counters.
     */
    private boolean refresh = true;
    /**
     * Bitmap produced by the last doSharePic, kept in a field so the share result callback and
     * onDestroy can recycle it.
     */
    private Bitmap shareImage;
    /**
     * Image URLs of the post, replaced by each successful detail response and handed to
     * PicViewerActivity on tap.
     */
    private List<String> imgArr = new ArrayList<>();
    /**
     * Filled by apiFocus with up to 500 entries; the text watcher shows the picker only when this
     * list is non-empty.
     */
    private List<GuanZhuInfo> list_focus = new ArrayList<>();//关注列表

    private GuanZhuInfo guanZhuInfo = null;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_qutu_detail;
    }

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("趣图详情");
        // The comment adapter gets its header and footer views here, before its wrapper is handed
        // to the RecyclerView below.
        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        contentAdapter.addHeaderView(getHeaderView());
        contentAdapter.addFooterView(getFooterView());
        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        // The RecyclerView is given the header-and-footer wrapper rather than contentAdapter
        // itself, so data changes are announced with notifyDataSetChangedWrapper, as
        // apiCoreCommentsCore and the reset paths do.
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());

        // The mention picker scrolls horizontally and has no items until apiFocus delivers the
        // followed-user list.
        focusAdapter = new FocusAdapter(bindingView.atRV);
        focusLayoutManager = new LinearLayoutManager(this);
        focusLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        bindingView.atRV.setAdapter(focusAdapter);
        bindingView.atRV.setLayoutManager(focusLayoutManager);
    }

    @Override
    public void initListeners() {
        // Hands the activity to the binding as its handlers object; the public methods that take a
        // View, such as fabu, like, zan and hideKB, have the shape of click handlers for it.
        bindingView.setHandlers(this);
        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);
        // SoftKeyBroadManager watches the root layout and reports keyboard open and close to
        // softKeyboardStateListener, which switches the bottom bar between the action row and the
        // publish button.
        softKeyBroadManager = new SoftKeyBroadManager(bindingView.rlRootView);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        // One listener instance serves every share launched from this screen.
        mShareListener = new CustomShareListener(this);
        // The top-bar more icon opens the same save-to-album popup as the share button of the
        // action row.
        mBaseActivityBindings.topBar.getRightImageView(R.mipmap.more_duanwen_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });

        // The takedown icon is added only for managers; a tap sends apiUserNpcDown, which closes
        // the page when it succeeds.
        if (manager()) {//管理员
            mBaseActivityBindings.topBar.getRightImageView2(R.mipmap.xiajia_duanwen_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apiUserNpcDown();
                }
            });
        }

        bindingView.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            // The picker appears only when the whole text is exactly '@', as when it is typed into
            // an empty box, and only for a logged-in user with at least one followed user; any
            // other text hides it. A picked mention survives while the text still contains '@'
            // plus the nickname; deleting part of it, or shortening the text to one character or
            // none, drops guanZhuInfo so that no atMeUuid is sent.
            @Override
            public void afterTextChanged(Editable editable) {
                if ("@".equals(editable.toString())) {
                    // An empty uuid() is handled as not logged in, as in the other guards of this
                    // class: the user gets a toast and is routed to the login screen instead of
                    // seeing the picker.
                    if (StringUtils.isNullOrEmpty(uuid())){
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    }else {
                        if (list_focus.size() != 0) {
                            bindingView.atRV.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    bindingView.atRV.setVisibility(View.GONE);
                    if (editable.toString().length()>1){
                        if (guanZhuInfo != null) {
                            if (!editable.toString().contains("@" + guanZhuInfo.getNickName())){//不存在@好昵称
                                guanZhuInfo = null;
                            }
                        }
                    }else {
                        guanZhuInfo = null;
                    }
                }
            }
        });

        // Picking a user stores the GuanZhuInfo and replaces the whole box with '@', the nickname
        // and two spaces; for Amy the text becomes '@Amy  ' and the cursor moves to index 6. The
        // two spaces are the separator ContentAdapter later splits on to colour the mention.
        // setText runs afterTextChanged, which hides the picker and keeps guanZhuInfo because the
        // text holds '@Amy'.
        focusAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                guanZhuInfo = list_focus.get(i);
                bindingView.etComment.setText("@" + list_focus.get(i).getNickName() + "  ");
                bindingView.etComment.setSelection(bindingView.etComment.getText().toString().length());
            }
        });
    }


    /**
     * Reads the post id and starts three independent requests: the view count, the post detail
     * with tag 1 so no toast is shown, and page one of the comments. Their responses may arrive in
     * any order; each touches only its own fields and views.
     */
    @Override
    public void initDatas() {
        if (getIntent() != null) {
            // Intent.getStringExtra returns null when the extra is missing, and that null replaces
            // the empty default and is sent as coreId.
            coreId = getIntent().getStringExtra("coreId");
        }
        apiUserFocusBrowse();
        apiCoreDetailInfo(1);
        apiCoreCommentsCore();
    }

    /**
     * Inflates the header once and caches its child views in fields for refreshHeaderData and
     * changeGuanZhu; the follow buttons and the image grid are wired here.
     */
    private View getHeaderView() {
        headerView = View.inflate(this, R.layout.qutu_detail_header, null);
        llShare = headerView.findViewById(R.id.llShare);
        ivHeader = headerView.findViewById(R.id.touxiang);
        tvUp = headerView.findViewById(R.id.author);
        tvTime = headerView.findViewById(R.id.time);
        tvGuanzhu = headerView.findViewById(R.id.tvGuanzhu);
        tvYiGuanzhu = headerView.findViewById(R.id.tvYiGuanzhu);
        tvTitle = headerView.findViewById(R.id.tu_title);
        multi_image = headerView.findViewById(R.id.multi_image);

        tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apiUserFocusAttention();
            }
        });

        tvYiGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apiUserFocusCancel();
            }
        });

        // imgArr is read when a tap happens, not when the listener is created, so the viewer gets
        // whatever list the field holds at that moment.
        multi_image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(QutuDetailAty.this, PicViewerActivity.class);
                intent.putExtra("index", position);
                intent.putExtra("urlList", (Serializable) imgArr);
                startActivity(intent);
            }
        });
        return headerView;
    }

    /**
     * Redraws the header and the bottom action row from the fields. The static parts are set once
     * behind the refresh flag; follow state, the four flag-driven icons and the four counter
     * labels are redone on every call.
     */
    private void refreshHeaderData() {
        if (refresh) {
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundedCornersTransform(QutuDetailAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL));
            // The avatar URL gets a fixed query suffix and a rounded-corner transform of 30, with
            // the default avatar as both placeholder and error image; DiskCacheStrategy.ALL lets
            // Glide cache both the source and the transformed result.
            Glide.with(this).load(avater + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(options).into(ivHeader);
            tvUp.setText(nickName);
            tvTime.setText(createTime);
            tvTitle.setText(title);
            multi_image.setList(imgArr);
            // Cleared so the later detail reloads that follow likes, collects, assists and shares
            // do not reload the avatar or reset the image grid.
            refresh = false;
        }
        changeGuanZhu();
        changeLike();
        changeCollect();
        changeZan();
        changeShare();

        // Counter label rule: above 10000 the value is divided by 10000 to one decimal, rounded
        // down, and given the 万 suffix, so 12345 shows 1.2万 and 10001 shows 1.0万. Exactly 10000 is
        // not above the limit and still shows 10000. Zero shows the action name instead of a
        // number, and intValue drops any fraction before each comparison.
        if (likeCount.intValue() > 10000) {
            BigDecimal data = likeCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.tvLike.setText(data.doubleValue() + "万");
        } else if (likeCount.intValue() == 0) {
            bindingView.tvLike.setText("喜欢");
        } else {
            bindingView.tvLike.setText(likeCount.intValue() + "");
        }

        // Same rule for the collection count, with the collect label at zero.
        if (collectionCount.intValue() > 10000) {
            BigDecimal data = collectionCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.tvCollect.setText(data.doubleValue() + "万");
        } else if (collectionCount.intValue() == 0) {
            bindingView.tvCollect.setText("收藏");
        } else {
            bindingView.tvCollect.setText(collectionCount.intValue() + "");
        }

        // Same rule for the assist count, with the assist label at zero.
        if (assistCount.intValue() > 10000) {
            BigDecimal data = assistCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.tvZan.setText(data.doubleValue() + "万");
        } else if (assistCount.intValue() == 0) {
            bindingView.tvZan.setText("点赞");
        } else {
            bindingView.tvZan.setText(assistCount.intValue() + "");
        }

        // Same rule for the share count, with the share label at zero.
        if (shareCount.intValue() > 10000) {
            BigDecimal data = shareCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.tvShare.setText(data.doubleValue() + "万");
        } else if (shareCount.intValue() == 0) {
            bindingView.tvShare.setText("分享");
        } else {
            bindingView.tvShare.setText(shareCount.intValue() + "");
        }
    }

    /**
     * 趣图浏览量+1
     */
    private void apiUserFocusBrowse() {
        // The response is not inspected; both outcomes only call DismissPg, and nothing on screen
        // depends on this request.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusBrowse(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DismissPg();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 趣图信息
     */
    private void apiCoreDetailInfo(final int tag) {
        // Sink of most request chains: like, collect, assist, share and admin comment takedown
        // call it after success and rely on its onNext or onError to dismiss the progress dialog
        // they opened.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreDetailInfo(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<VideoInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<VideoInfo> videoInfoBaseResponse) {
                        // DismissPg runs before the status check, so any response, matching or
                        // not, closes the dialog left open by the calling chain.
                        DismissPg();
                        // Only a 200 status with data updates anything; other statuses and null
                        // data leave every field and view as they were.
                        if (videoInfoBaseResponse != null && videoInfoBaseResponse.getStatus() == 200 && videoInfoBaseResponse.getData() != null) {
                            // Tag 2 is passed only by apiUserFocusShare after a save to the
                            // album. Other callers pass 1 and get no toast.
                            if (tag == 2) {
                                toastShort("已保存到系统相册");
                            }

                            // Every field below is overwritten from the response, so local state
                            // follows the server's view of the post after each action.
                            authorUuid = videoInfoBaseResponse.getData().getAuthorUuid();
                            avater = videoInfoBaseResponse.getData().getAvatar();
                            nickName = videoInfoBaseResponse.getData().getNickName();
                            createTime = videoInfoBaseResponse.getData().getCreateTime();

                            isFocus = videoInfoBaseResponse.getData().isFocus();

                            title = videoInfoBaseResponse.getData().getTitle();
                            likeCount = videoInfoBaseResponse.getData().getLikeCount();
                            collectionCount = videoInfoBaseResponse.getData().getCollectionCount();
                            assistCount = videoInfoBaseResponse.getData().getAssistCount();

                            isLike = videoInfoBaseResponse.getData().isLike();
                            isCollection = videoInfoBaseResponse.getData().isCollection();
                            isAssist = videoInfoBaseResponse.getData().isAssist();

                            imgArr = videoInfoBaseResponse.getData().getImgArr();

                            shareCount = videoInfoBaseResponse.getData().getShareCount();
                            isShare = videoInfoBaseResponse.getData().isShare();
                            // refreshHeaderData reads the fields directly, so it runs only after
                            // all of them have been assigned.
                            refreshHeaderData();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 趣图评论列表  coreCommentsCore
     */
    private void apiCoreCommentsCore() {
        // Sends the current page and offset. Callers set page beforehand, either by incrementing
        // it in onScrollToBottom or by resetting it to 1 after clearing list_comment.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        map.put("page", page);
        map.put("offset", offset);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreCommentsCore(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CoreCommentsCoreInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CoreCommentsCoreInfo>> listBaseResponse) {
                        // Closing the dialog here also ends the dialogs opened by the posting and
                        // takedown paths that reload from page one.
                        DismissPg();
                        // Tells the scroll listener the load has ended; onError does the same, so
                        // a failed page does not leave it waiting.
                        recyclerViewScrollListener.loadMoreFinish();
                        if (listBaseResponse != null && listBaseResponse.getStatus() == 200 && listBaseResponse.getData() != null && listBaseResponse.getData().size() != 0) {
                            // A short page marks the end: with offset 10, a page of 7 comments
                            // sets haveMore to false and the footer switches to the no-more text,
                            // while a full page of 10 keeps paging on.
                            if (listBaseResponse.getData().size() < offset) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }
                            // Pages are appended, so list_comment must be cleared and page reset
                            // to 1 before reloading from the start, as the posting and takedown
                            // paths do.
                            list_comment.addAll(listBaseResponse.getData());
                            contentAdapter.setData(list_comment);
                            contentAdapter.notifyDataSetChangedWrapper();
                        } else {
                            // An empty page, a non-200 status or null data all end paging without
                            // touching the list.
                            haveMore = false;
                        }
                        refreshFooter();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DismissPg();
                        // Stepping page back means the failed page number is requested again on
                        // the next scroll to the bottom: page 3 fails, page returns to 2, and the
                        // next scroll asks for 3 again. haveMore is left as it was, and the footer
                        // is not refreshed.
                        page--;
                        recyclerViewScrollListener.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 加载更多的footview
     */
    private View getFooterView() {
        // The footer's progress bar and no-more text are cached in fields for refreshFooter.
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

    /**
     * Shows exactly one of the two follow buttons, so the visible tap target matches the state:
     * follow while not following, unfollow while following.
     */
    private void changeGuanZhu() {
        if (isFocus) {
            tvGuanzhu.setVisibility(View.GONE);
            tvYiGuanzhu.setVisibility(View.VISIBLE);
        } else {
            tvGuanzhu.setVisibility(View.VISIBLE);
            tvYiGuanzhu.setVisibility(View.GONE);
        }
    }

    /**
     * Active state uses the highlighted icon and the green text colour, inactive the plain icon
     * and grey; changeCollect, changeZan and changeShare apply the same pattern to their own flag
     * and views.
     */
    private void changeLike() {
        if (isLike) {
            bindingView.ivLike.setImageResource(R.mipmap.dwxq_like_true);
            bindingView.tvLike.setTextColor(0xff5B9A68);
        } else {
            bindingView.ivLike.setImageResource(R.mipmap.dwxq_like);
            bindingView.tvLike.setTextColor(0xffA8A8A8);
        }
    }

    private void changeCollect() {
        if (isCollection) {
            bindingView.ivCollect.setImageResource(R.mipmap.dwxq_collect_true);
            bindingView.tvCollect.setTextColor(0xff5B9A68);
        } else {
            bindingView.ivCollect.setImageResource(R.mipmap.dwxq_collect);
            bindingView.tvCollect.setTextColor(0xffA8A8A8);
        }
    }

    private void changeZan() {
        if (isAssist) {
            bindingView.ivZan.setImageResource(R.mipmap.dwxq_zan_true);
            bindingView.tvZan.setTextColor(0xff5B9A68);
        } else {
            bindingView.ivZan.setImageResource(R.mipmap.dwxq_zan);
            bindingView.tvZan.setTextColor(0xffA8A8A8);
        }
    }

    private void changeShare() {
        if (isShare) {
            bindingView.ivShare.setImageResource(R.mipmap.fenxiang2_vv_true);
            bindingView.tvShare.setTextColor(0xff5B9A68);
        } else {
            bindingView.ivShare.setImageResource(R.mipmap.fenxiang2_vv);
            bindingView.tvShare.setTextColor(0xffA8A8A8);
        }
    }

    /**
     * Called at the end of each onNext of apiCoreCommentsCore, whatever the status, and not from
     * onError, so after a failed page the footer keeps its previous state.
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
     * 管理员下架评论
     *
     * @param commentsId
     */
    private void apiUserNpcComments(String commentsId) {
        // The progress dialog opened here stays open on success; the two reload calls below close
        // it.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("commentsId", commentsId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userNpcComments(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse != null) {
                            if (objectBaseResponse.getStatus() == 200) {//200成功
                                // On success the comments restart from page one and the post
                                // detail is reloaded as well. The adapter is notified right after
                                // clearing, so removed rows are gone from the screen while the
                                // first page loads.
                                page = 1;
                                list_comment.clear();
                                contentAdapter.notifyDataSetChangedWrapper();
                                haveMore = true;
                                apiCoreDetailInfo(1);
                                apiCoreCommentsCore();
                            } else if (objectBaseResponse.getStatus() == 6100) {
                                // Status 6100 routes to the login screen, 7000 shows the server
                                // message and ChenMiDialog, and any other status shows the message
                                // alone. Every action request below uses this same branch order.
                                DismissPg();
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (objectBaseResponse.getStatus() == 7000) {
                                DismissPg();
                                toastShort(objectBaseResponse.getMessage());
                                ChenMiDialog.getInstance().show(QutuDetailAty.this);
                            } else {
                                DismissPg();
                                toastShort(objectBaseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 评论点赞  userFocusCommentsassist
     *
     * @param commentsId 评论id
     */
    private void apiUserFocusCommentsassist(final String commentsId, final ImageView zanIv, final TextView zanTv) {
        // Unlike the post actions, a comment assist updates the tapped row in place instead of
        // reloading: the icon and colour switch to active and the visible number is bumped by one.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("commentsId", commentsId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusCommentsassist(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DismissPg();
                        if (objectBaseResponse != null && objectBaseResponse.getStatus() == 200) {
                            zanIv.setImageResource(R.mipmap.dianzan_duanwen_true);
                            zanTv.setTextColor(0xff5B9A68);

                            // The bump works on the label text: the zero label containing 赞
                            // becomes 1, a plain number n becomes n+1, and a label with 万 is left
                            // as it is; so 41 becomes 42 and 1.2万 stays 1.2万. The row's model is
                            // not changed here, so a rebind shows the values from the last comment
                            // load.
                            String count = zanTv.getText().toString();
                            if (!StringUtils.isNullOrEmpty(count) && !count.contains("万")) {
                                if (count.contains("赞")) {
                                    zanTv.setText(1 + "");
                                } else {
                                    zanTv.setText(Integer.parseInt(count) + 1 + "");
                                }
                            }

                        } else if (objectBaseResponse.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (objectBaseResponse.getStatus() == 7000) {
                            toastShort(objectBaseResponse.getMessage());
                            ChenMiDialog.getInstance().show(QutuDetailAty.this);
                        } else {
                            toastShort(objectBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 关注作者
     */
    private void apiUserFocusAttention() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("focusUuid", authorUuid);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusAttention(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DismissPg();
                        if (objectBaseResponse != null && objectBaseResponse.getStatus() == 200) {
                            toastShort("关注成功");
                            // Follow state is flipped locally on success instead of reloading the
                            // detail, so only the two follow buttons change.
                            isFocus = true;
                            changeGuanZhu();
                        } else if (objectBaseResponse.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (objectBaseResponse.getStatus() == 7000) {
                            toastShort(objectBaseResponse.getMessage());
                            ChenMiDialog.getInstance().show(QutuDetailAty.this);
                        } else {
                            toastShort(objectBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消关注作者
     */
    private void apiUserFocusCancel() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("focusUuid", authorUuid);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusCancel(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DismissPg();
                        if (objectBaseResponse != null && objectBaseResponse.getStatus() == 200) {
                            toastShort("取消关注成功");
                            // Mirror of the follow path: the state flips to false and
                            // changeGuanZhu swaps the buttons back.
                            isFocus = false;
                            changeGuanZhu();
                        } else if (objectBaseResponse.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (objectBaseResponse.getStatus() == 7000) {
                            toastShort(objectBaseResponse.getMessage());
                            ChenMiDialog.getInstance().show(QutuDetailAty.this);
                        } else {
                            toastShort(objectBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Switches the bottom bar between browsing and typing as the keyboard opens and closes.
     * Opening it without a login sends the user to the login screen instead. Closing it restores
     * the action row and resets the hint, which ends reply mode, because fabu decides between
     * reply and top-level comment from the hint text.
     */
    private SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            if (StringUtils.isNullOrEmpty(uuid())) {
                toastShort("请登录");
                jumpActivity("/aty/login_aty");
            }else {
                // While typing, the hideKbView overlay and the publish button are shown and
                // llSanlian is hidden.
                bindingView.hideKbView.setVisibility(View.VISIBLE);
                bindingView.llSanlian.setVisibility(View.GONE);
                bindingView.tvFabu.setVisibility(View.VISIBLE);
                bindingView.etComment.setCursorVisible(true);
                // The cursor goes to the end so that typing continues after a mention inserted by
                // the picker.
                bindingView.etComment.setSelection(bindingView.etComment.getText().toString().length());
            }
        }

        @Override
        public void onSoftKeyboardClosed() {
            bindingView.hideKbView.setVisibility(View.GONE);
            bindingView.tvFabu.setVisibility(View.GONE);
            bindingView.llSanlian.setVisibility(View.VISIBLE);
            bindingView.etComment.setCursorVisible(false);
            // Resetting the hint drops any reply target chosen with a reply link; pid keeps its
            // value but is ignored until the hint reads as a reply again.
            bindingView.etComment.setHint("发布评论...");
        }
    };

    /**
     * Created in initListeners on the root layout and fed the listener above.
     */
    private SoftKeyBroadManager softKeyBroadManager;

    /**
     * Only closes the keyboard; the close callback above then switches the bottom bar back.
     */
    public void hideKB(View view) {
        hideInput();
    }

    /**
     * Posts the box's text as a reply to pid when the hint contains 回复, the marker the reply links
     * put there, and otherwise as a top-level comment with an empty pid. Empty text sends nothing.
     * After tapping reply under a comment by Amy, the hint contains 回复@Amy and the text goes out
     * with that comment's id.
     */
    public void fabu(View view) {
        String hint = bindingView.etComment.getHint().toString();
        String content = bindingView.etComment.getText().toString();
        if (!StringUtils.isNullOrEmpty(content) && !StringUtils.isNullOrEmpty(hint) ) {
            if (hint.contains("回复")) {
                apiUserFocusComments(content, pid);
            } else {
                apiUserFocusComments(content, "");
            }
        }
    }

    /**
     * 发表评论
     *
     * @param content
     * @param pid
     */
    private void apiUserFocusComments(String content, String pid) {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        map.put("content", content);
        map.put("pid", pid);
        // atMeUuid is sent only while a picked mention is still in the text, since the text
        // watcher clears guanZhuInfo otherwise.
        if (guanZhuInfo != null) {
            map.put("atMeUuid", guanZhuInfo.getUuid());
        }
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusComments(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse != null && objectBaseResponse.getStatus() == 200) {
                            // Clearing the box also clears guanZhuInfo through the watcher, since
                            // the empty text is shorter than two characters; hideInput then closes
                            // the keyboard, whose callback resets the hint out of reply mode.
                            bindingView.etComment.setText("");
                            hideInput();
                            // The list restarts from page one so the new comment shows in the
                            // server's order; the progress dialog opened above is closed by that
                            // comments request.
                            page = 1;
                            list_comment.clear();
                            contentAdapter.notifyDataSetChangedWrapper();
                            haveMore = true;
                            apiCoreCommentsCore();
                        } else if (objectBaseResponse.getStatus() == 6100) {
                            DismissPg();
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (objectBaseResponse.getStatus() == 7000) {
                            DismissPg();
                            toastShort(objectBaseResponse.getMessage());
                            ChenMiDialog.getInstance().show(QutuDetailAty.this);
                        } else {
                            DismissPg();
                            toastShort(objectBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Click handlers of the bottom action row; each sends one request and leaves the redraw of
     * counts and icons to the detail reload that follows success.
     */
    public void like(View view) {
        apiUserFocusLike();
    }

    public void collect(View view) {
        apiUserFocusCollection();
    }

    public void zan(View view) {
        apiUserFocusAssist();
    }

    /**
     * Sharing opens the save-to-album popup, the same one the top-bar more icon opens.
     */
    public void fenxiang(View view) {
        showPop();
    }

    /**
     * 喜欢
     */
    private void apiUserFocusLike() {
        // The new like state comes from the server: on success the detail is reloaded with tag 1,
        // which redraws the like icon and count and closes this progress dialog.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusLike(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // No DismissPg on success, because the chained detail request closes the
                        // dialog in both of its outcomes.
                        if (objectBaseResponse != null && objectBaseResponse.getStatus() == 200) {
                            apiCoreDetailInfo(1);
                        } else if (objectBaseResponse.getStatus() == 6100) {
                            DismissPg();
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (objectBaseResponse.getStatus() == 7000) {
                            DismissPg();
                            toastShort(objectBaseResponse.getMessage());
                            ChenMiDialog.getInstance().show(QutuDetailAty.this);
                        } else {
                            DismissPg();
                            toastShort(objectBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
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
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusAssist(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse != null && objectBaseResponse.getStatus() == 200) {
                            // Same flow as apiUserFocusLike: success reloads the detail, which
                            // redraws the assist icon and count and closes the progress dialog.
                            apiCoreDetailInfo(1);
                        } else if (objectBaseResponse.getStatus() == 6100) {
                            DismissPg();
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (objectBaseResponse.getStatus() == 7000) {
                            DismissPg();
                            toastShort(objectBaseResponse.getMessage());
                            ChenMiDialog.getInstance().show(QutuDetailAty.this);
                        } else {
                            DismissPg();
                            toastShort(objectBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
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
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusCollection(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse != null && objectBaseResponse.getStatus() == 200) {
                            // Same flow for collecting: success reloads the detail, which redraws
                            // the collect icon and count and closes the progress dialog.
                            apiCoreDetailInfo(1);
                        } else if (objectBaseResponse.getStatus() == 6100) {
                            DismissPg();
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (objectBaseResponse.getStatus() == 7000) {
                            DismissPg();
                            toastShort(objectBaseResponse.getMessage());
                            ChenMiDialog.getInstance().show(QutuDetailAty.this);
                        } else {
                            DismissPg();
                            toastShort(objectBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 管理员下架
     */
    private void apiUserNpcDown() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userNpcDown(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // DismissPg comes first here because no request is chained after this one.
                        DismissPg();
                        if (objectBaseResponse != null && objectBaseResponse.getStatus() == 200) {
                            // On success the post has been taken down, so the page is finished.
                            toastShort("下架成功");
                            finish();
                        } else if (objectBaseResponse.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (objectBaseResponse.getStatus() == 7000) {
                            toastShort(objectBaseResponse.getMessage());
                            ChenMiDialog.getInstance().show(QutuDetailAty.this);
                        } else {
                            toastShort(objectBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for the next page when the list reaches the bottom, but only while haveMore is true;
     * page is incremented before the request and stepped back by onError if it fails.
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
     * Binds one top-level comment per row with up to two replies under it, and rows with more than
     * two replies also show a link to the full thread. Each row has three fixed slots, the
     * comment, reply one and reply two, which are bound field by field.
     */
    private class ContentAdapter extends BGARecyclerViewAdapter<CoreCommentsCoreInfo> {

        public ContentAdapter(RecyclerView recyclerView) {
            // Rows use item_comment_list, which holds the three slots and the more link.
            super(recyclerView, R.layout.item_comment_list);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, final CoreCommentsCoreInfo model) {

            // Takedown icons for the three slots, one per comment a row can show.
            ImageView ivXiaJia1 = helper.getImageView(R.id.ivXiaJia1), ivXiaJia2 = helper.getImageView(R.id.ivXiaJia2), ivXiaJia3 = helper.getImageView(R.id.ivXiaJia3);

            ImageView ivHeader1 = helper.getImageView(R.id.ivHeader1), ivZan1 = helper.getImageView(R.id.ivZan1);
            TextView tvUser1 = helper.getTextView(R.id.tvUser1), tvContent1 = helper.getTextView(R.id.tvContent1), tvTime1 = helper.getTextView(R.id.tvTime1),
                    tvHuifu1 = helper.getTextView(R.id.tvHuifu1), tvZan1 = helper.getTextView(R.id.tvZan1);
            final LinearLayout llZan1 = helper.getView(R.id.llZan1);

            ImageView ivHeader2 = helper.getImageView(R.id.ivHeader2), ivZan2 = helper.getImageView(R.id.ivZan2);
            TextView tvUser2 = helper.getTextView(R.id.tvUser2), tvContent2 = helper.getTextView(R.id.tvContent2), tvTime2 = helper.getTextView(R.id.tvTime2), tvZan2 = helper.getTextView(R.id.tvZan2);
            final LinearLayout llZan2 = helper.getView(R.id.llZan2);

            ImageView ivHeader3 = helper.getImageView(R.id.ivHeader3), ivZan3 = helper.getImageView(R.id.ivZan3);
            TextView tvUser3 = helper.getTextView(R.id.tvUser3), tvContent3 = helper.getTextView(R.id.tvContent3), tvTime3 = helper.getTextView(R.id.tvTime3), tvZan3 = helper.getTextView(R.id.tvZan3);
            final LinearLayout llZan3 = helper.getView(R.id.llZan3);

            LinearLayout llHuifu1 = helper.getView(R.id.llHuifu1), llHuifu2 = helper.getView(R.id.llHuifu2), llMore = helper.getView(R.id.llMore);

            // Non-managers get INVISIBLE rather than GONE, so the icons keep their space and the
            // row layout stays the same for both kinds of user.
            if (manager()) {//管理员
                ivXiaJia1.setVisibility(View.VISIBLE);
                ivXiaJia2.setVisibility(View.VISIBLE);
                ivXiaJia3.setVisibility(View.VISIBLE);
            } else {
                ivXiaJia1.setVisibility(View.INVISIBLE);
                ivXiaJia2.setVisibility(View.INVISIBLE);
                ivXiaJia3.setVisibility(View.INVISIBLE);
            }

            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundedCornersTransform(QutuDetailAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL));
            // Rows are recycled, so each slot that can show data is written on every bind,
            // including the zero label and the inactive icon.
            Glide.with(QutuDetailAty.this).load(model.getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(options).into(ivHeader1);
            tvUser1.setText(model.getNickName());
            tvTime1.setText(model.getCreateTime());

            // A leading mention is coloured: when the text contains '@' and a double space, the
            // part before the first double space is coloured green if it contains '@'. For '@Amy
            // nice shot' that part is '@Amy', length 4, so characters 0 to 3 are coloured. The
            // double space matches what the picker inserts after a nickname.
            String content = model.getContent();
            if (!StringUtils.isNullOrEmpty(content) && content.contains("@") && content.contains("  ")) {
                String[] temp = content.split("  ");
                String at = temp[0];
                if (!StringUtils.isNullOrEmpty(at) && at.contains("@")) {
                    int atLength = at.length();
                    SpannableStringBuilder builder = new SpannableStringBuilder(content);
                    ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                    builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent1.setText(builder);
                } else {
                    tvContent1.setText(content);
                }
            }else {
                tvContent1.setText(content);
            }

            // Comment counters use the same 万 rule as the header, but any count of zero or less
            // shows the 赞 label.
            if (model.getAssistCount().intValue() > 0) {
                if (model.getAssistCount().intValue() > 10000) {
                    BigDecimal data = model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                    tvZan1.setText(data.doubleValue() + "万");
                } else {
                    tvZan1.setText(model.getAssistCount().intValue() + "");
                }
            } else {
                tvZan1.setText("赞");
            }

            if (model.isAssist()) {
                ivZan1.setImageResource(R.mipmap.dianzan_duanwen_true);
                tvZan1.setTextColor(0xff5B9A68);
            } else {
                ivZan1.setImageResource(R.mipmap.dianzan_duanwen);
                tvZan1.setTextColor(0xffA8A8A8);
            }

            // Reply link: opens the keyboard, stores this comment's id in pid and puts 回复@ and the
            // nickname in the hint, which is what makes fabu send a reply.
            tvHuifu1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInput();
                    pid = model.getCommentsId();
                    bindingView.etComment.setHint("回复@" + model.getNickName());
                }
            });

            // The tapped slot's views are passed along so the request's success can update this
            // row without a rebind.
            llZan1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apiUserFocusCommentsassist(model.getCommentsId(), ivZan1, tvZan1);
                }
            });

            ivXiaJia1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apiUserNpcComments(model.getCommentsId());
                }
            });

            // Replies: one fills slot two; two fill both reply slots; more than two fill both and
            // show the more link. Only the first two replies are ever bound here.
            if (model.getChildArr() != null && model.getChildArr().size() != 0) {
                if (model.getChildArr().size() == 1) {
                    llHuifu1.setVisibility(View.VISIBLE);
                    llHuifu2.setVisibility(View.GONE);
                    llMore.setVisibility(View.GONE);

                    RequestOptions options2 = new RequestOptions();
                    options2.optionalTransform(new GlideRoundedCornersTransform(QutuDetailAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL));
                    Glide.with(QutuDetailAty.this).load(model.getChildArr().get(0).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(options2).into(ivHeader2);
                    tvUser2.setText(model.getChildArr().get(0).getNickName());
                    tvTime2.setText(model.getChildArr().get(0).getCreateTime());

                    String content1 = model.getChildArr().get(0).getContent();
                    if (!StringUtils.isNullOrEmpty(content1) && content1.contains("@") && content1.contains("  ")) {
                        String[] temp1 = content1.split("  ");
                        String at1 = temp1[0];
                        if (!StringUtils.isNullOrEmpty(at1) && at1.contains("@")) {
                            int atLength = at1.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content1);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent2.setText(builder);
                        } else {
                            tvContent2.setText(content1);
                        }
                    }else {
                        tvContent2.setText(content1);
                    }


                    if (model.getChildArr().get(0).getAssistCount().intValue() > 0) {
                        if (model.getChildArr().get(0).getAssistCount().intValue() > 10000) {
                            BigDecimal data = model.getChildArr().get(0).getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                            tvZan2.setText(data.doubleValue() + "万");
                        } else {
                            tvZan2.setText(model.getChildArr().get(0).getAssistCount().intValue() + "");
                        }
                    } else {
                        tvZan2.setText("赞");
                    }

                    if (model.getChildArr().get(0).isAssist()) {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen_true);
                        tvZan2.setTextColor(0xff5B9A68);
                    } else {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen);
                        tvZan2.setTextColor(0xffA8A8A8);
                    }

                    llZan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            apiUserFocusCommentsassist(model.getChildArr().get(0).getCommentsId(), ivZan2, tvZan2);
                        }
                    });

                    ivXiaJia2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            apiUserNpcComments(model.getChildArr().get(0).getCommentsId());
                        }
                    });
                    // Returns early so the shared takedown listeners below, one of which reads
                    // reply index 1, are not attached when only one reply exists.
                    return;

                } else if (model.getChildArr().size() == 2) {
                    // Exactly two replies: both reply slots are filled and the more link stays
                    // hidden.
                    llHuifu1.setVisibility(View.VISIBLE);
                    llHuifu2.setVisibility(View.VISIBLE);
                    llMore.setVisibility(View.GONE);

                    RequestOptions options2 = new RequestOptions();
                    options2.optionalTransform(new GlideRoundedCornersTransform(QutuDetailAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL));
                    Glide.with(QutuDetailAty.this).load(model.getChildArr().get(0).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(options2).into(ivHeader2);
                    tvUser2.setText(model.getChildArr().get(0).getNickName());
                    tvTime2.setText(model.getChildArr().get(0).getCreateTime());

                    String content2 = model.getChildArr().get(0).getContent();
                    if (!StringUtils.isNullOrEmpty(content2) && content2.contains("@") && content2.contains("  ")) {
                        String[] temp2 = content2.split("  ");
                        String at2 = temp2[0];
                        if (!StringUtils.isNullOrEmpty(at2) && at2.contains("@")) {
                            int atLength = at2.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content2);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent2.setText(builder);
                        } else {
                            tvContent2.setText(content2);
                        }
                    }else {
                        tvContent2.setText(content2);
                    }

                    if (model.getChildArr().get(0).getAssistCount().intValue() > 0) {
                        if (model.getChildArr().get(0).getAssistCount().intValue() > 10000) {
                            BigDecimal data = model.getChildArr().get(0).getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                            tvZan2.setText(data.doubleValue() + "万");
                        } else {
                            tvZan2.setText(model.getChildArr().get(0).getAssistCount().intValue() + "");
                        }
                    } else {
                        tvZan2.setText("赞");
                    }

                    if (model.getChildArr().get(0).isAssist()) {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen_true);
                        tvZan2.setTextColor(0xff5B9A68);
                    } else {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen);
                        tvZan2.setTextColor(0xffA8A8A8);
                    }

                    llZan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            apiUserFocusCommentsassist(model.getChildArr().get(0).getCommentsId(), ivZan2, tvZan2);
                        }
                    });

                    RequestOptions options4 = new RequestOptions();
                    options4.optionalTransform(new GlideRoundedCornersTransform(QutuDetailAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL));
                    Glide.with(QutuDetailAty.this).load(model.getChildArr().get(1).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(options4).into(ivHeader3);
                    tvUser3.setText(model.getChildArr().get(1).getNickName());
                    tvTime3.setText(model.getChildArr().get(1).getCreateTime());

                    String content3 = model.getChildArr().get(1).getContent();
                    if (!StringUtils.isNullOrEmpty(content3) && content3.contains("@") && content3.contains("  ")) {
                        String[] temp3 = content3.split("  ");
                        String at3 = temp3[0];
                        if (!StringUtils.isNullOrEmpty(at3) && at3.contains("@")) {
                            int atLength = at3.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content3);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent3.setText(builder);
                        } else {
                            tvContent3.setText(content3);
                        }
                    }else {
                        tvContent3.setText(content3);
                    }

                    if (model.getChildArr().get(1).getAssistCount().intValue() > 0) {
                        if (model.getChildArr().get(1).getAssistCount().intValue() > 10000) {
                            BigDecimal data = model.getChildArr().get(1).getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                            tvZan3.setText(data.doubleValue() + "万");
                        } else {
                            tvZan3.setText(model.getChildArr().get(1).getAssistCount().intValue() + "");
                        }
                    } else {
                        tvZan3.setText("赞");
                    }

                    if (model.getChildArr().get(1).isAssist()) {
                        ivZan3.setImageResource(R.mipmap.dianzan_duanwen_true);
                        tvZan3.setTextColor(0xff5B9A68);
                    } else {
                        ivZan3.setImageResource(R.mipmap.dianzan_duanwen);
                        tvZan3.setTextColor(0xffA8A8A8);
                    }

                    llZan3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            apiUserFocusCommentsassist(model.getChildArr().get(1).getCommentsId(), ivZan3, tvZan3);
                        }
                    });

                    llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the comment thread route with this post's coreId and the
                            // top-level comment's id as pid.
                            ARouter.getInstance().build("/aty/comment_details").withString("coreId", coreId).withString("pid", model.getCommentsId()).navigation();
                        }
                    });
                } else {
                    // More than two replies: the first two are shown, and the more link opens the
                    // full thread as in the branch above.
                    llHuifu1.setVisibility(View.VISIBLE);
                    llHuifu2.setVisibility(View.VISIBLE);
                    llMore.setVisibility(View.VISIBLE);

                    RequestOptions options2 = new RequestOptions();
                    options2.optionalTransform(new GlideRoundedCornersTransform(QutuDetailAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL));
                    Glide.with(QutuDetailAty.this).load(model.getChildArr().get(0).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(options2).into(ivHeader2);
                    tvUser2.setText(model.getChildArr().get(0).getNickName());
                    tvTime2.setText(model.getChildArr().get(0).getCreateTime());

                    String content2 = model.getChildArr().get(0).getContent();
                    if (!StringUtils.isNullOrEmpty(content2) && content2.contains("@") && content2.contains("  ")) {
                        String[] temp2 = content2.split("  ");
                        String at2 = temp2[0];
                        if (!StringUtils.isNullOrEmpty(at2) && at2.contains("@")) {
                            int atLength = at2.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content2);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent2.setText(builder);
                        } else {
                            tvContent2.setText(content2);
                        }
                    }else {
                        tvContent2.setText(content2);
                    }

                    if (model.getChildArr().get(0).getAssistCount().intValue() > 0) {
                        if (model.getChildArr().get(0).getAssistCount().intValue() > 10000) {
                            BigDecimal data = model.getChildArr().get(0).getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                            tvZan2.setText(data.doubleValue() + "万");
                        } else {
                            tvZan2.setText(model.getChildArr().get(0).getAssistCount().intValue() + "");
                        }
                    } else {
                        tvZan2.setText("赞");
                    }

                    if (model.getChildArr().get(0).isAssist()) {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen_true);
                        tvZan2.setTextColor(0xff5B9A68);
                    } else {
                        ivZan2.setImageResource(R.mipmap.dianzan_duanwen);
                        tvZan2.setTextColor(0xffA8A8A8);
                    }

                    llZan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            apiUserFocusCommentsassist(model.getChildArr().get(0).getCommentsId(), ivZan2, tvZan2);
                        }
                    });

                    RequestOptions options4 = new RequestOptions();
                    options4.optionalTransform(new GlideRoundedCornersTransform(QutuDetailAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL));
                    Glide.with(QutuDetailAty.this).load(model.getChildArr().get(1).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(options4).into(ivHeader3);
                    tvUser3.setText(model.getChildArr().get(1).getNickName());
                    tvTime3.setText(model.getChildArr().get(1).getCreateTime());

                    String content3 = model.getChildArr().get(1).getContent();
                    if (!StringUtils.isNullOrEmpty(content3) && content3.contains("@") && content3.contains("  ")) {
                        String[] temp3 = content3.split("  ");
                        String at3 = temp3[0];
                        if (!StringUtils.isNullOrEmpty(at3) && at3.contains("@")) {
                            int atLength = at3.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content3);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent3.setText(builder);
                        } else {
                            tvContent3.setText(content3);
                        }
                    }else {
                        tvContent3.setText(content3);
                    }

                    if (model.getChildArr().get(1).getAssistCount().intValue() > 0) {
                        if (model.getChildArr().get(1).getAssistCount().intValue() > 10000) {
                            BigDecimal data = model.getChildArr().get(1).getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                            tvZan3.setText(data.doubleValue() + "万");
                        } else {
                            tvZan3.setText(model.getChildArr().get(1).getAssistCount().intValue() + "");
                        }
                    } else {
                        tvZan3.setText("赞");
                    }

                    if (model.getChildArr().get(1).isAssist()) {
                        ivZan3.setImageResource(R.mipmap.dianzan_duanwen_true);
                        tvZan3.setTextColor(0xff5B9A68);
                    } else {
                        ivZan3.setImageResource(R.mipmap.dianzan_duanwen);
                        tvZan3.setTextColor(0xffA8A8A8);
                    }

                    llZan3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            apiUserFocusCommentsassist(model.getChildArr().get(1).getCommentsId(), ivZan3, tvZan3);
                        }
                    });

                    llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/aty/comment_details").withString("coreId", coreId).withString("pid", model.getCommentsId()).navigation();
                        }
                    });
                }

                // Shared by the two-reply and more-than-two branches: slot two takes down reply 0
                // and slot three takes down reply 1.
                ivXiaJia2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        apiUserNpcComments(model.getChildArr().get(0).getCommentsId());
                    }
                });

                ivXiaJia3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        apiUserNpcComments(model.getChildArr().get(1).getCommentsId());
                    }
                });

            } else {
                // No replies or a null reply list hides both reply slots and the more link.
                llHuifu1.setVisibility(View.GONE);
                llHuifu2.setVisibility(View.GONE);
                llMore.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 分享
     */
    private void showPop() {
        // Reuses a two-button popup layout, with the first button relabelled to save to the album
        // and the second acting as cancel.
        View view = LayoutInflater.from(this).inflate(R.layout.logout_pop, null);
        TextView saveTv = view.findViewById(R.id.tv_logout);
        TextView cancelTv = view.findViewById(R.id.tv_cancel);
        saveTv.setText("保存到相册");
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, which also restores the window alpha through the
                // dismiss listener, and then the permission and save flow starts.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                jumpToAlbum();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Focusable popup spanning the full width at the bottom of the root layout. The background
        // drawable is set so that outside touches dismiss it, which setOutsideTouchable alone does
        // not do on older Android versions.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.showAtLocation(bindingView.rlRootView, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity while the popup is up; the dismiss listener below sets
        // it back to 1, and without it the screen would stay dimmed.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 申请权限后保存图片到相册
     */
    private void jumpToAlbum() {
        RxUtils.RequestCameraPermissions(this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // Three outcomes: granted with the SD card available saves the picture, granted
                // without it shows a toast, and denied shows the permission dialog.
                if (granted) {//已授权
                    if (AlbumAndComera.checkSDCard()) {
                        doSavePic();
                    } else {
                        toastShort("sd卡不可用");
                    }
                } else {//权限未被授予
                    showDialogPermissions(QutuDetailAty.this);
                }
            }
        });

    }

    private void doSavePic() {
        ShowPg();
        // Renders llShare at its current laid-out size, so the saved image is the post area as it
        // appears on screen.
        Bitmap shareBitmap = SystemUtils.generateImageFromView(llShare, llShare.getWidth(), llShare.getHeight());
        boolean isSaveSuccess = SystemUtils.saveImageToGallery(this, shareBitmap);
        // The bitmap is recycled once saving has returned; nothing reads it afterwards.
        if (shareBitmap != null) {
            shareBitmap.recycle();
        }
        if (isSaveSuccess) {
            // A successful save is reported as a share with tag 2; that request chains into
            // apiCoreDetailInfo(2), which shows the saved-to-album toast, refreshes the share
            // count and closes the progress dialog.
            apiUserFocusShare(2);
        } else {
            DismissPg();
            toastShort("保存到系统相册失败！");
        }
    }

    /**
     * 分享pop
     */
    private void showSharePop() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_ys_pop, null);
        // Two targets, WeChat chat and WeChat Moments, both going through doSharePic; the popup
        // field and the dimming are handled the same way as in showPop.
        LinearLayout layoutWechat = view.findViewById(R.id.ll_wechat), layoutPyq = view.findViewById(R.id.ll_pyq);
        TextView cancelTv = view.findViewById(R.id.iv_cancel);

        layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSharePic(SHARE_MEDIA.WEIXIN);
            }
        });

        layoutPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSharePic(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.showAtLocation(bindingView.rlRootView, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Renders llShare into shareImage, compresses it with BitMapUtil.ImageCompress and shares it
     * as a UMImage whose thumbnail is the image itself. The outcome arrives in
     * CustomShareListener, which recycles shareImage and reports the share to the server.
     */
    private void doSharePic(SHARE_MEDIA shareMedia) {
        shareImage = SystemUtils.generateImageFromView(llShare, llShare.getWidth(), llShare.getHeight());
        UMImage image = new UMImage(this, BitMapUtil.ImageCompress(shareImage));
        image.setThumb(image);
        new ShareAction(QutuDetailAty.this).withMedia(image).setPlatform(shareMedia).setCallback(mShareListener).share();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Receives UMeng share outcomes. A result on WEIXIN_FAVORITE only shows a toast; any other
     * platform is reported with tag 1, so the detail reload refreshes the share count without the
     * album toast. Errors show a toast, and start and cancel do nothing.
     */
    public class CustomShareListener implements UMShareListener {
        private WeakReference<QutuDetailAty> mActivity;

        private CustomShareListener(QutuDetailAty activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The bitmap is freed once the platform has reported a result; onDestroy frees it as
            // well for shares that never reported one.
            if (shareImage != null) {
                shareImage.recycle();
            }
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                toastShort("收藏成功");
            } else {
                apiUserFocusShare(1);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toastShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }

    /**
     * 用户分享
     */
    private void apiUserFocusShare(int tag) {
        // tag passes unchanged to apiCoreDetailInfo: 1 from a platform share, 2 from a save to the
        // album.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusShare(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse != null && objectBaseResponse.getStatus() == 200) {
                            // No DismissPg on success; the chained detail request closes the
                            // dialog and, for tag 2, shows the album toast.
                            apiCoreDetailInfo(tag);
                        } else if (objectBaseResponse.getStatus() == 6100) {
                            DismissPg();
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (objectBaseResponse.getStatus() == 7000) {
                            DismissPg();
                            toastShort(objectBaseResponse.getMessage());
                            ChenMiDialog.getInstance().show(QutuDetailAty.this);
                        } else {
                            DismissPg();
                            toastShort(objectBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Forwards results to UMShareAPI so the share SDK can complete flows that went through a
     * platform's own activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Frees the share bitmap if a share was started on this screen.
     */
    @Override
    protected void onDestroy() {
        if (shareImage != null) {
            shareImage.recycle();
        }
        super.onDestroy();
    }

    /**
     * Hides the keyboard using the decor view's window token; peekDecorView returns null before
     * the window has a decor view, and then nothing is done.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 弹出输入法
     */
    protected void showInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it opens only if it is closed at this
        // moment; focus then moves to the comment box.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        bindingView.etComment.requestFocus();
    }


    /**
     * Binds one followed user per item with a rounded avatar and the nickname; taps are handled by
     * the listener set in initListeners, which uses the position to index list_focus.
     */
    private class FocusAdapter extends BGARecyclerViewAdapter<GuanZhuInfo> {

        public FocusAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_at);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, GuanZhuInfo model) {
            ImageView ivHeader = helper.getImageView(R.id.ivHeader);
            TextView tvUser = helper.getTextView(R.id.tvUser);

            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundedCornersTransform(QutuDetailAty.this, 30f, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(QutuDetailAty.this).load(model.getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(options).into(ivHeader);
            tvUser.setText(model.getNickName());
        }
    }


    /**
     * Fetches the followed-user list only when a user is logged in and the list is still empty, so
     * returning from the login screen fills it and later resumes skip the request.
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
     * 获取关注列表
     */
    private void apiFocus() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("page", 1);
        // A single request for page 1 with up to 500 entries; followed users beyond that are not
        // offered in the picker.
        map.put("offset", 500);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreMyFocus(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GuanZhuInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<GuanZhuInfo>> listBaseResponse) {
                        if (listBaseResponse != null && listBaseResponse.getStatus() == 200 && listBaseResponse.getData() != null && listBaseResponse.getData().size() != 0) {
                            // The list is replaced, not appended. An empty or failed response
                            // leaves the old list and the picker untouched, and errors are
                            // ignored, so the next onResume tries again while the list is empty.
                            list_focus = listBaseResponse.getData();
                            focusAdapter.setData(list_focus);
                            focusAdapter.notifyDataSetChangedWrapper();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }
}
