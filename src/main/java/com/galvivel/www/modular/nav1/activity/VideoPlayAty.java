/*
 * Runs the screen for a single video: it plays the video at the top and fills a header with the
 * author, the title and the counters. Below the header it switches between a two-column grid of
 * related videos and a paged comment list with an input box. initDatas reads coreId and starts
 * four requests: browse, detail, related list and the first comment page. Each detail reply
 * overwrites the shared fields, and refreshVideoInfo copies them into the header views. Follow,
 * like, collect, assist, share and comment actions post to the server and then reload the detail,
 * so counters and highlight states come from the server. Saving and sharing stack two layout
 * snapshots and a video frame into one bitmap.
 */
package com.galvivel.www.modular.nav1.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galvivel.www.APP;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyVideoPlayBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav1.bean.AvInfo;
import com.galvivel.www.modular.nav1.bean.CoreCommentsCoreInfo;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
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
import com.galvivel.www.widgets.JsonCallback;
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

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Opened through this ARouter path with a "coreId" string extra, as the related-item click in
 * initListeners does. onClick handles both the binding handlers and the inflated header views, so
 * every clickable header view must be registered in getHeaderViewTuijian to reach it.
 */
@Route(path = "/aty/video_play")
public class VideoPlayAty extends BaseActivity<AtyVideoPlayBinding> implements View.OnClickListener {
    /**
     * Filled by getHeaderViewTuijian from the inflated header layout. refreshVideoInfo and the
     * change* methods dereference these fields without null checks, so they work only after
     * initViews has run that method.
     */
    private TextView tvUp, tvTime, tvTitle1, tvWatch1, tvComment1, tvUploadTime1, tvTitle2, tvWatch2, tvComment2, tvUploadTime2, tvContent, tvZuixin, tvZuire, tvGuanzhu, tvYiGuanzhu, tvLike, tvComment, tvCollect, tvZan, tvShare, tvCNXH;
    private ImageView ivHeader, ivMore1, ivMore2, ivLike, ivCollect, ivZan, ivShare;
    /**
     * llXiajia1 and llXiajia2 are made visible only when manager() returns true on the first
     * detail refresh. A click on either one calls apiUserNpcDown with the current coreId.
     */
    private LinearLayout llXiajia1, llXiajia2, llTitle1, llTitle2, llLike, llComment, llCollect, llZan, llFenxiang;
    /**
     * Two-column grid used by the related-video list. The header row is added through the adapter
     * wrapper, not through this manager.
     */
    private RecyclerView.LayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Header layout that becomes the third bitmap when saving or sharing. bindingView.llShare1 is
     * the second bitmap and a video frame is the first.
     */
    private LinearLayout llShare2;

    private TuijianAdapter tuijianAdapter;
    private DuanwenAdapter duanwenAdapter;
    private List<String> list_tab = new ArrayList<>();
    /**
     * Related videos; apiCoreDetailGuess appends to this list. The item click reads list_video by
     * the clicked index to get the coreId it opens.
     */
    private List<CoreListInfo> list_video = new ArrayList<>();
    /**
     * Grows by one page per successful comment request. apiUserFocusComments and
     * apiUserNpcComments are the only places that clear it, each just before reloading page 1.
     */
    private List<CoreCommentsCoreInfo> list_comment = new ArrayList<>();
    /**
     * coreId holds the intent extra and is null if the extra is missing, because getStringExtra
     * returns null. authorUuid stays "" until the first detail reply, and that value is what
     * follow and unfollow send as focusUuid if tapped earlier.
     */
    private String coreId = "", authorUuid = "";//uuid:当前用户的,authorUuid:作者的
    /**
     * Set from every detail reply. isFocus is the only flag that is also flipped locally, right
     * after a successful follow or unfollow, before the reload confirms it.
     */
    private boolean isFocus = false, isLike = false, isCollection = false, isAssist = false, isShare = false;
    /**
     * page is the 1-based index of the next comment page. offset is both the page size sent and
     * the full-page threshold: a reply of 7 items with offset 10 sets haveMore to false.
     */
    private int page = 1, offset = 10;
    /**
     * Gates scroll-triggered loading and decides whether the footer shows the progress bar or the
     * no-more text.
     */
    private boolean haveMore = true;

    private View headerViewTuijian, headerViewDuanwen, footerViewDuanwen;
    private TextView noMore;
    private ProgressBar pb;
    /**
     * Shared by showPop and showSharePop. Each call replaces the reference, so the click handlers
     * that dismiss act on the most recently created popup.
     */
    private PopupWindow popupWindow;

    /**
     * commentsId captured by the last reply tap. fabu sends it only while the input hint still
     * holds the reply literal; otherwise an empty pid is sent and the comment is top-level.
     */
    private String pid = "";//评论id，发布文本框改变
    /**
     * Source for playback and for the Glide frame grab used when saving or sharing. It is empty
     * until the detail arrives.
     */
    private String videoUrl = "";
    private VideoView mVideoView;
    /**
     * Makes the block in refreshVideoInfo that sets the URL, starts playback and fills title,
     * avatar and text run only on the first detail reply. Later reloads after a like or follow
     * then update counters without restarting the video.
     */
    private boolean videoRefresh = true;
    private String nickName = "", title = "", createTime = "", content = "", avater = "";
    /**
     * Counters start at zero and are replaced by each detail reply. refreshVideoInfo calls
     * intValue() on every one of them, so a null coming from the detail would throw there.
     */
    private BigDecimal fansCount = new BigDecimal(0),
            videoCount = new BigDecimal(0),
            playCount = new BigDecimal(0),
            commentsCount = new BigDecimal(0),
            likeCount = new BigDecimal(0),
            collectionCount = new BigDecimal(0),
            assistCount = new BigDecimal(0),
            shareCount = new BigDecimal(0);

    /**
     * Users offered in the mention picker. An empty list means not loaded yet: onResume fetches
     * only while it is empty, and afterTextChanged shows the picker only when it is not empty.
     */
    private List<GuanZhuInfo> list_focus = new ArrayList<>();
    private FocusAdapter focusAdapter;
    private LinearLayoutManager focusLayoutManager;
    /**
     * Mention picked from atRV. It survives edits while the text still contains "@" plus its
     * nickname, and while it is non-null apiUserFocusComments adds its uuid as atMeUuid.
     */
    private GuanZhuInfo guanZhuInfo = null;

    private SoftKeyBroadManager softKeyBroadManager;
    /**
     * Paging trigger for the comment list. It advances page before requesting, and
     * apiCoreCommentsCore moves page back on error so the same page is asked for again on the next
     * scroll to the bottom.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            // After a short or empty page clears haveMore, further scrolling does nothing until
            // posting or removing a comment resets haveMore to true and page to 1.
            if (haveMore) {
                page++;
                apiCoreCommentsCore();
            }
        }
    };
    /**
     * Ties the comment box to keyboard visibility: opening the keyboard enters edit mode and
     * closing it discards the draft.
     */
    private SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            // A logged-out user who focuses the box is sent to the login route instead, and the
            // overlays stay hidden.
            if (StringUtils.isNullOrEmpty(uuid())) {
                toastShort("请登录");
                jumpActivity("/aty/login_aty");
            } else {
                // The two overlay views are visible only while the keyboard is open. Moving the
                // selection to the end keeps new input after any "@name" text already inserted by
                // the mention picker.
                bindingView.hideKbView1.setVisibility(View.VISIBLE);
                bindingView.hideKbView2.setVisibility(View.VISIBLE);
                bindingView.etComment.setCursorVisible(true);
                bindingView.etComment.setSelection(bindingView.etComment.getText().toString().length());
            }
        }

        @Override
        public void onSoftKeyboardClosed() {
            // Closing clears the text and restores the default hint. Because fabu decides reply
            // mode from the hint, this ends reply mode even though pid keeps its last value. The
            // empty text also runs afterTextChanged, which hides atRV and clears guanZhuInfo
            // because the length is 0.
            bindingView.hideKbView1.setVisibility(View.GONE);
            bindingView.hideKbView2.setVisibility(View.GONE);
            bindingView.etComment.setCursorVisible(false);
            bindingView.etComment.setText("");
            bindingView.etComment.setHint("发布评论...");
        }
    };

    /**
     * Builds the adapters, attaches headers and footer, creates the share listener and the mention
     * list, and configures the player. getHeaderViewTuijian runs here, before any request in
     * initDatas can call refreshVideoInfo on the header fields.
     */
    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setVisibility(View.GONE);
        // Each adapter is bound to its RecyclerView. Header and footer are added before
        // getHeaderAndFooterAdapter() is set on the view, and that wrapper is what makes the extra
        // rows appear.
        tuijianAdapter = new TuijianAdapter(bindingView.recyclerView1);
        duanwenAdapter = new DuanwenAdapter(bindingView.recyclerView2);
        tuijianAdapter.addHeaderView(getHeaderViewTuijian());
        duanwenAdapter.addHeaderView(getHeaderViewDuanwen());
        duanwenAdapter.addFooterView(getFooterViewDuanwen());
        gridLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager = new LinearLayoutManager(this);

        bindingView.recyclerView1.setLayoutManager(gridLayoutManager);
        bindingView.recyclerView1.setAdapter(tuijianAdapter.getHeaderAndFooterAdapter());
        bindingView.recyclerView2.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView2.setAdapter(duanwenAdapter.getHeaderAndFooterAdapter());

        // doSharePic passes mShareListener to ShareAction, so it must exist before any share. It
        // is assigned only here.
        mShareListener = new CustomShareListener(this);
        // Horizontal strip of followed users for @-mentions. Its item clicks are handled in
        // initListeners.
        focusAdapter = new FocusAdapter(bindingView.atRV);
        focusLayoutManager = new LinearLayoutManager(this);
        focusLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.atRV.setAdapter(focusAdapter);
        bindingView.atRV.setLayoutManager(focusLayoutManager);
        // Starts on tab 1, so the related grid is visible and the comment area is hidden.
        switchTab(1);

        /**
         * 视频组件
         */
        //1、创建VideoView
        mVideoView = bindingView.player;

        //2、创建StandardVideoController
        StandardVideoController controller = new StandardVideoController(this);
        //关闭根据重力感应切换横竖屏
        controller.setEnableOrientation(false);

        //3、给控制器添加各种播放界面
        PrepareView prepareView = new PrepareView(this);//准备界面
        // Playback here also starts through mVideoView.start() in refreshVideoInfo once the URL is
        // known.
        prepareView.setClickStart();//点击开始播放
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));//自动完成播放界面
        controller.addControlComponent(new ErrorView(this));//错误界面
        TitleView titleView = new TitleView(this);
        controller.addControlComponent(titleView);//标题栏
        controller.addControlComponent(new VodControlView(this));//底部播放控制栏和模式切换按钮
        controller.addControlComponent(new GestureView(this));//滑动控制视图
        controller.setCanChangePosition(false);//设置视频播放时是否可以滑动调整进度，默认可以
        // The title shown by the control bar is this fixed literal, not the video's title from the
        // detail.
        titleView.setTitle("一个标题");//设置视频标题

        //4、设置控制器
        mVideoView.setVideoController(controller);

        //5、注册状态改变监听
        mVideoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {//视频播放监听
            // Both state callbacks are empty, so player state changes trigger nothing in this
            // screen.
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {

            }
        });
    }

    @Override
    public void initListeners() {
        // Hands this activity to the data-binding layout as its handler object; the public methods
        // taking a View (fabu, hideKB, tab1, tab2) have the shape such handlers use.
        bindingView.setHandlers(this);
        // Only the comment list pages on scroll. The related grid is loaded once by
        // apiCoreDetailGuess.
        bindingView.recyclerView2.addOnScrollListener(recyclerViewScrollListener);
        // Keyboard detection is attached to the root view, and its listener is the one defined in
        // the field above.
        softKeyBroadManager = new SoftKeyBroadManager(bindingView.rlRootView);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);

        tuijianAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // Opens the same route with the clicked video's coreId and then finishes this
                // screen, so moving through related videos replaces the current screen rather than
                // stacking copies.
                ARouter.getInstance().build("/aty/video_play").withString("coreId", list_video.get(i).getCoreId()).navigation();
                finish();
            }
        });

        bindingView.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text that is exactly "@" opens the picker. For example, "hi @" goes to the
                // else branch and hides it.
                if ("@".equals(s.toString())) {
                    if (StringUtils.isNullOrEmpty(uuid())) {
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else {
                        // Logged in but with an empty list_focus, typing "@" shows nothing,
                        // because apiFocus either has not returned yet or found no users.
                        if (list_focus.size() != 0) {
                            bindingView.atRV.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Any other text hides the picker, including the text inserted by a pick.
                    bindingView.atRV.setVisibility(View.GONE);

                    // Drops the chosen mention once its tag is gone. With nickname "abc", the text
                    // "@abc  hi" keeps it; deleting one letter to "@ab  hi" clears it, so no
                    // atMeUuid is sent.
                    if (s.toString().length() <= 1 || guanZhuInfo == null || !s.toString().contains("@" + guanZhuInfo.getNickName())) {
                        guanZhuInfo = null;
                    }
                }
            }
        });

        focusAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // Stores the pick and then inserts "@" plus the nickname plus two spaces. Two
                // spaces is the separator DuanwenAdapter splits on to color the mention. The
                // setText runs afterTextChanged, which hides atRV and keeps guanZhuInfo because
                // the new text contains the tag.
                guanZhuInfo=list_focus.get(i);
                bindingView.etComment.setText("@" + list_focus.get(i).getNickName() + "  ");
                bindingView.etComment.setSelection(bindingView.etComment.getText().toString().length());
            }
        });
    }

    @Override
    public void initDatas() {
        // Every request below sends coreId, so it is read from the intent first.
        if (getIntent() != null) {
            coreId = getIntent().getStringExtra("coreId");
        }
        // The four requests run at the same time and their replies can arrive in any order. Each
        // one writes separate state: browse writes none, detail writes the header fields, guess
        // writes list_video, and comments write list_comment.
        apiUserFocusBrowse();
        apiCoreDetailInfo(1);
        apiCoreDetailGuess();
        apiCoreCommentsCore();
    }

    /**
     * Pushes the detail fields into the header. The first call also starts playback, loads the
     * avatar and sets the title and text. Every call reformats the counters and reapplies the five
     * highlight states.
     */
    private void refreshVideoInfo() {
        // videoRefresh is cleared at the end of this block, so reloads after user actions do not
        // call setUrl and start again.
        if (videoRefresh) {
            mVideoView.setUrl(videoUrl); //设置视频地址
            mVideoView.start(); //开始播放，不调用则不自动播放

            RequestOptions options1 = new RequestOptions();
            options1.optionalTransform(new GlideRoundedCornersTransform(this, 30, GlideRoundedCornersTransform.CornerType.ALL));
            // The avatar URL gets the same query suffix used for all avatars in this file. When
            // the load fails, the default avatar from placeholder and error is shown.
            Glide.with(this).load(avater + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(options1)
                    .into(ivHeader);
            tvUp.setText(nickName);

            tvTitle1.setText(title);
            tvTitle2.setText(title);
            tvUploadTime1.setText(createTime);
            tvUploadTime2.setText(createTime);
            tvContent.setText(content);
            // Decided once on the first refresh. Later changes to manager() are not reflected in
            // llXiajia1 and llXiajia2 until the screen is reopened.
            if (manager()) {
                llXiajia1.setVisibility(View.VISIBLE);
                llXiajia2.setVisibility(View.VISIBLE);
            } else {
                llXiajia1.setVisibility(View.GONE);
                llXiajia2.setVisibility(View.GONE);
            }
            videoRefresh = false;
        }
        String fansString;
        // Counts above 10000 are shown in units of ten thousand with one decimal, truncated. 12345
        // gives 1.2345, rounded down to 1.2, shown as "1.2万". Exactly 10000 fails the strict check
        // and shows "10000", and 20000 shows "2.0万" because doubleValue prints one decimal.
        if (fansCount.intValue() > 10000) {
            BigDecimal bigDecimal = fansCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            fansString = bigDecimal.doubleValue() + "万";
        } else {
            fansString = fansCount.intValue() + "";
        }
        // Fans and video count share one TextView, separated by the literal spacing inside the
        // string.
        tvTime.setText(fansString + "粉丝        " + videoCount.intValue() + "视频");

        // Same formatting rule as fans, written to both title rows so whichever of llTitle1 and
        // llTitle2 is visible shows the count.
        if (playCount.intValue() > 10000) {
            BigDecimal bigDecimal = playCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            tvWatch1.setText(bigDecimal.doubleValue() + "万");
            tvWatch2.setText(bigDecimal.doubleValue() + "万");
        } else {
            tvWatch1.setText(playCount.intValue() + "");
            tvWatch2.setText(playCount.intValue() + "");
        }

        // The comment count goes to four views: the input bar count and three header places.
        // tvComment is then overwritten below.
        if (commentsCount.intValue() > 10000) {
            BigDecimal bigDecimal = commentsCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.tvCommentNum.setText(bigDecimal.doubleValue() + "万");
            tvComment.setText(bigDecimal.doubleValue() + "万");
            tvComment1.setText(bigDecimal.doubleValue() + "万");
            tvComment2.setText(bigDecimal.doubleValue() + "万");
        } else {
            bindingView.tvCommentNum.setText(commentsCount.intValue() + "");
            tvComment.setText(commentsCount.intValue() + "");
            tvComment1.setText(commentsCount.intValue() + "");
            tvComment2.setText(commentsCount.intValue() + "");
            // Below the threshold, tvComment shows the label literal instead of "0" when the count
            // is zero, and otherwise shows the number again. Above 10000 it keeps the "万" form set
            // just before.
            if (commentsCount.intValue() == 0) {
                tvComment.setText("评论");
            } else {
                tvComment.setText(commentsCount.intValue() + "");
            }
        }

        // Like, collection, assist and share follow one pattern: above 10000 the "万" form, zero
        // the button's label literal, otherwise the plain number.
        if (likeCount.intValue() > 10000) {
            BigDecimal bigDecimal = likeCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            tvLike.setText(bigDecimal.doubleValue() + "万");
        } else {
            if (likeCount.intValue() == 0) {
                tvLike.setText("喜欢");
            } else {
                tvLike.setText(likeCount.intValue() + "");
            }
        }

        if (collectionCount.intValue() > 10000) {
            BigDecimal bigDecimal = collectionCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            tvCollect.setText(bigDecimal.doubleValue() + "万");
        } else {
            if (collectionCount.intValue() == 0) {
                tvCollect.setText("收藏");
            } else {
                tvCollect.setText(collectionCount.intValue() + "");
            }
        }

        if (assistCount.intValue() > 10000) {
            BigDecimal bigDecimal = assistCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            tvZan.setText(bigDecimal.doubleValue() + "万");
        } else {
            if (assistCount.intValue() == 0) {
                tvZan.setText("点赞");
            } else {
                tvZan.setText(assistCount.intValue() + "");
            }
        }

        if (shareCount.intValue() > 10000) {
            BigDecimal bigDecimal = shareCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            tvShare.setText(bigDecimal.doubleValue() + "万");
        } else {
            if (shareCount.intValue() == 0) {
                tvShare.setText("分享");
            } else {
                tvShare.setText(shareCount.intValue() + "");
            }
        }

        // These run on every refresh, including reloads that skip the one-shot block, so icons and
        // text colors follow the server's flags after each action.
        changeGuanZhu();
        changeLike();
        changeCollect();
        changeZan();
        changeShare();
    }

    /**
     * Inflates the video header once and caches every view that refreshVideoInfo, onClick and the
     * change* methods use. All its click listeners route to onClick.
     */
    private View getHeaderViewTuijian() {
        headerViewTuijian = View.inflate(this, R.layout.video_video_header, null);
        // llShare2 comes from this header, while llShare1 comes from the activity binding; both
        // are snapshotted in doSavePic and doSharePic.
        llShare2 = headerViewTuijian.findViewById(R.id.llShare2);
        ivHeader = headerViewTuijian.findViewById(R.id.ivHeader);
        tvUp = headerViewTuijian.findViewById(R.id.tvUp);
        tvTime = headerViewTuijian.findViewById(R.id.tvTime);
        ivMore1 = headerViewTuijian.findViewById(R.id.ivMore1);
        ivMore2 = headerViewTuijian.findViewById(R.id.ivMore2);
        llTitle1 = headerViewTuijian.findViewById(R.id.llTitle1);
        tvTitle1 = headerViewTuijian.findViewById(R.id.tvTitle1);
        tvWatch1 = headerViewTuijian.findViewById(R.id.tvWatch1);
        tvComment1 = headerViewTuijian.findViewById(R.id.tvComment1);
        tvUploadTime1 = headerViewTuijian.findViewById(R.id.tvUploadTime1);
        llTitle2 = headerViewTuijian.findViewById(R.id.llTitle2);
        tvTitle2 = headerViewTuijian.findViewById(R.id.tvTitle2);
        tvWatch2 = headerViewTuijian.findViewById(R.id.tvWatch2);
        tvComment2 = headerViewTuijian.findViewById(R.id.tvComment2);
        tvUploadTime2 = headerViewTuijian.findViewById(R.id.tvUploadTime2);
        tvContent = headerViewTuijian.findViewById(R.id.tvContent);
        tvGuanzhu = headerViewTuijian.findViewById(R.id.tvGuanzhu);
        tvYiGuanzhu = headerViewTuijian.findViewById(R.id.tvYiGuanzhu);
        llXiajia1 = headerViewTuijian.findViewById(R.id.llXiajia1);
        llXiajia2 = headerViewTuijian.findViewById(R.id.llXiajia2);
        llLike = headerViewTuijian.findViewById(R.id.llLike);
        ivLike = headerViewTuijian.findViewById(R.id.ivLike);
        tvLike = headerViewTuijian.findViewById(R.id.tvLike);
        llComment = headerViewTuijian.findViewById(R.id.llComment);
        tvComment = headerViewTuijian.findViewById(R.id.tvComment);
        llCollect = headerViewTuijian.findViewById(R.id.llCollect);
        ivCollect = headerViewTuijian.findViewById(R.id.ivCollect);
        tvCollect = headerViewTuijian.findViewById(R.id.tvCollect);
        llZan = headerViewTuijian.findViewById(R.id.llZan);
        ivZan = headerViewTuijian.findViewById(R.id.ivZan);
        tvZan = headerViewTuijian.findViewById(R.id.tvZan);
        llFenxiang = headerViewTuijian.findViewById(R.id.llFenxiang);
        ivShare = headerViewTuijian.findViewById(R.id.ivShare);
        tvShare = headerViewTuijian.findViewById(R.id.tvShare);
        tvCNXH = headerViewTuijian.findViewById(R.id.tvCNXH);

        // Method references to onClick, so the switch on view id there handles these header views
        // too.
        tvGuanzhu.setOnClickListener(this::onClick);
        tvYiGuanzhu.setOnClickListener(this::onClick);
        ivMore1.setOnClickListener(this::onClick);
        ivMore2.setOnClickListener(this::onClick);
        llXiajia1.setOnClickListener(this::onClick);
        llXiajia2.setOnClickListener(this::onClick);
        llLike.setOnClickListener(this::onClick);
        llComment.setOnClickListener(this::onClick);
        llCollect.setOnClickListener(this::onClick);
        llZan.setOnClickListener(this::onClick);
        llFenxiang.setOnClickListener(this::onClick);
        return headerViewTuijian;
    }

    /**
     * Sort chips above the comment list. Their clicks only swap styles in onClick; the comment
     * request sends no field that depends on them.
     */
    private View getHeaderViewDuanwen() {
        headerViewDuanwen = View.inflate(this, R.layout.video_comment_header, null);
        tvZuixin = headerViewDuanwen.findViewById(R.id.tvZuixin);
        tvZuire = headerViewDuanwen.findViewById(R.id.tvZuire);

        // Initial styling matches the tvZuixin branch of onClick, so tvZuixin appears selected on
        // open.
        tvZuixin.setTextColor(0xFF5B9A68);
        tvZuixin.setBackgroundResource(R.drawable.corner_bg_20dp_42d7ff);
        tvZuire.setTextColor(0xFF010101);
        tvZuire.setBackgroundResource(R.drawable.corner_bg_25dp_f6f6f6);

        tvZuixin.setOnClickListener(this::onClick);
        tvZuire.setOnClickListener(this::onClick);

        return headerViewDuanwen;
    }

    /**
     * Footer row of the comment list. refreshFooter toggles pb and noMore after each page reply.
     */
    private View getFooterViewDuanwen() {
        footerViewDuanwen = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerViewDuanwen.findViewById(R.id.pb);
        noMore = footerViewDuanwen.findViewById(R.id.noMore);
        return footerViewDuanwen;
    }

    /**
     * Progress bar while more pages may follow, the no-more text once a short or empty page
     * arrives.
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

    public void fabu(View view) {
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
     * 视频详情
     */
    private void apiCoreDetailInfo(int tag) {
        // uuid() is sent even when empty, which is the logged-out case, so the detail still loads
        // without the user's flags.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreDetailInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<VideoInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<VideoInfo> value) {
                        // Dismisses first, which also ends the progress left up by like, collect,
                        // assist, comment posting, comment removal and album saving, since those
                        // leave it shown on success and rely on this reply.
                        DismissPg();
                        // A null reply, a non-200 status or null data leaves every field at its
                        // previous value and skips refreshVideoInfo.
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                if (value.getData() != null) {
                                    // Tag 2 comes only from apiUserFocusShare after a save to
                                    // the album. Tag 1 reloads silently.
                                    if (tag == 2) {
                                        toastShort("已保存到系统相册");
                                    }
                                    // All shared fields are overwritten before refreshVideoInfo
                                    // reads them. Follow and unfollow also set isFocus just
                                    // before, and this copy replaces it with the server's value.
                                    authorUuid = value.getData().getAuthorUuid();
                                    videoUrl = value.getData().getVideo();
                                    avater = value.getData().getAvatar();
                                    nickName = value.getData().getNickName();
                                    fansCount = value.getData().getFansCount();
                                    videoCount = value.getData().getVideoCount();
                                    isFocus = value.getData().isFocus();
                                    title = value.getData().getTitle();
                                    playCount = value.getData().getPlayCount();
                                    commentsCount = value.getData().getCommentsCount();
                                    createTime = value.getData().getCreateTime();
                                    content = value.getData().getContent();
                                    likeCount = value.getData().getLikeCount();
                                    collectionCount = value.getData().getCollectionCount();
                                    assistCount = value.getData().getAssistCount();
                                    shareCount = value.getData().getShareCount();

                                    isLike = value.getData().isLike();
                                    isCollection = value.getData().isCollection();
                                    isAssist = value.getData().isAssist();
                                    isShare = value.getData().isShare();
                                    refreshVideoInfo();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only end the progress indicator. The header keeps whatever the
                        // last successful reply showed.
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Related videos for the current coreId. It is sent without uuid, and initDatas is its only
     * caller.
     */
    private void apiCoreDetailGuess() {
        Map<String, Object> map = new HashMap<>();
        map.put("coreId", coreId);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreDetailGuess(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> value) {
                        // Any failed, null or empty reply hides tvCNXH. A non-empty reply appends
                        // to list_video and shows the heading.
                        if (value != null && value.getStatus() == 200
                                && value.getData() != null && value.getData().size() != 0) {
                            tvCNXH.setVisibility(View.VISIBLE);
                            list_video.addAll(value.getData());
                            tuijianAdapter.setData(list_video);
                            tuijianAdapter.notifyDataSetChangedWrapper();
                        } else {
                            tvCNXH.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error tvCNXH keeps its layout default and list_video stays empty.
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the comment page given by page, with offset rows per page. initDatas, the scroll
     * listener and both reset paths call it.
     */
    private void apiCoreCommentsCore() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        map.put("page", page);
        map.put("offset", offset);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreCommentsCore(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CoreCommentsCoreInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CoreCommentsCoreInfo>> value) {
                        DismissPg();
                        // Called first on every reply, successful or not, the same as in onError,
                        // so the scroll listener ends its loading state whatever the outcome.
                        recyclerViewScrollListener.loadMoreFinish();
                        if (value != null && value.getStatus() == 200
                                && value.getData() != null && value.getData().size() != 0) {
                            // A page shorter than offset ends paging. With offset 10, a reply of
                            // 10 keeps haveMore true and a reply of 9 sets it false.
                            if (value.getData().size() < offset) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }

                            // Pages are appended, so earlier pages stay on screen; the reset paths
                            // clear list_comment before asking for page 1 again.
                            list_comment.addAll(value.getData());
                            duanwenAdapter.setData(list_comment);
                            duanwenAdapter.notifyDataSetChangedWrapper();
                        } else {
                            // An empty or failed page also ends paging. With exactly 20 comments
                            // and offset 10, page 2 is full and keeps haveMore, then page 3 comes
                            // back empty and clears it.
                            haveMore = false;
                        }

                        // Updates the footer after every successful reply. The error path leaves
                        // it unchanged.
                        refreshFooter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                        // Undoes the increment made by the scroll listener, so the next scroll to
                        // the bottom asks for the same page again.
                        page--;
                        recyclerViewScrollListener.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the video's author, identified by authorUuid from the detail. ShowPg is dismissed by
     * this reply, and again by the detail reload that follows.
     */
    private void apiUserFocusAttention() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("focusUuid", authorUuid);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusAttention(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        DismissPg();
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                //关注成功
                                toastShort("关注成功");
                                // Flips the button pair at once, then reloads the detail so the
                                // fan count and the server's isFocus replace the local value.
                                isFocus = true;
                                changeGuanZhu();

                                apiCoreDetailInfo(1);
                            } else if (value.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (value.getStatus() == 7000) {
                                toastShort(value.getMessage());
                                ChenMiDialog.getInstance().show(VideoPlayAty.this);
                            } else {
                                toastShort(value.getMessage());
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
     * Mirror of apiUserFocusAttention that unfollows authorUuid and sets isFocus to false before
     * the same reload.
     */
    private void apiUserFocusCancel() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("focusUuid", authorUuid);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusCancel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        DismissPg();
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                //取消关注成功
                                toastShort("取消关注成功");
                                isFocus = false;
                                changeGuanZhu();

                                apiCoreDetailInfo(1);
                            } else if (value.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (value.getStatus() == 7000) {
                                toastShort(value.getMessage());
                                ChenMiDialog.getInstance().show(VideoPlayAty.this);
                            } else {
                                toastShort(value.getMessage());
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
     * Sends a like action for coreId. On 200 there is no toast and no local change: isLike and
     * likeCount come from the apiCoreDetailInfo reply, which also dismisses the progress shown
     * here.
     */
    private void apiUserFocusLike() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusLike(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        // Every non-200 branch dismisses the progress itself, because those
                        // branches do not reload the detail.
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                apiCoreDetailInfo(1);
                            } else if (value.getStatus() == 6100) {
                                DismissPg();
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (value.getStatus() == 7000) {
                                DismissPg();
                                toastShort(value.getMessage());
                                ChenMiDialog.getInstance().show(VideoPlayAty.this);
                            } else {
                                DismissPg();
                                toastShort(value.getMessage());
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
     * Same flow as apiUserFocusLike, for isAssist and assistCount.
     */
    private void apiUserFocusAssist() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusAssist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                apiCoreDetailInfo(1);
                            } else if (value.getStatus() == 6100) {
                                DismissPg();
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (value.getStatus() == 7000) {
                                DismissPg();
                                toastShort(value.getMessage());
                                ChenMiDialog.getInstance().show(VideoPlayAty.this);
                            } else {
                                DismissPg();
                                toastShort(value.getMessage());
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
     * Same flow as apiUserFocusLike, for isCollection and collectionCount.
     */
    private void apiUserFocusCollection() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusCollection(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                apiCoreDetailInfo(1);
                            } else if (value.getStatus() == 6100) {
                                DismissPg();
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (value.getStatus() == 7000) {
                                DismissPg();
                                toastShort(value.getMessage());
                                ChenMiDialog.getInstance().show(VideoPlayAty.this);
                            } else {
                                DismissPg();
                                toastShort(value.getMessage());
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
     * Records a share or save. tag is passed through to apiCoreDetailInfo: CustomShareListener
     * passes 1 and doSavePic passes 2, which produces the saved-to-album toast. No ShowPg here;
     * the progress comes from doSavePic or ends in doSharePic.
     */
    private void apiUserFocusShare(int tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusShare(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                apiCoreDetailInfo(tag);
                            } else if (value.getStatus() == 6100) {
                                DismissPg();
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (value.getStatus() == 7000) {
                                DismissPg();
                                toastShort(value.getMessage());
                                ChenMiDialog.getInstance().show(VideoPlayAty.this);
                            } else {
                                DismissPg();
                                toastShort(value.getMessage());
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
     * Sent once from initDatas. The reply's content is ignored and only the progress indicator is
     * dismissed.
     */
    private void apiUserFocusBrowse() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusBrowse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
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
     * The parameter hides the field, so grid items can pass another video's coreId. On 200 this
     * screen finishes, including after removing a related video from the grid.
     */
    private void apiUserNpcDown(String coreId) {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userNpcDown(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        DismissPg();
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                //下架成功
                                toastShort("下架成功");
                                finish();
                            } else if (value.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (value.getStatus() == 7000) {
                                toastShort(value.getMessage());
                                ChenMiDialog.getInstance().show(VideoPlayAty.this);
                            } else {
                                toastShort(value.getMessage());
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
     * Assist on a single comment. On success it updates the given views in place instead of
     * reloading the list, so the row changes without losing the scroll position.
     */
    private void apiUserFocusCommentsassist(String commentsId, ImageView iv, TextView tv) {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("commentsId", commentsId);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusCommentsassist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        DismissPg();
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                //评论点赞成功
                                iv.setImageResource(R.mipmap.dianzan_duanwen_true);
                                tv.setTextColor(0xFF5B9A68);
                                String assistString = tv.getText().toString();
                                // Text in the "万" form is left alone, since it cannot be parsed
                                // back to an integer. Text containing the zero-count literal that
                                // fillData sets becomes "1", and any other text is parsed and
                                // incremented, so "12" becomes "13".
                                if (!StringUtils.isNullOrEmpty(assistString) && !assistString.contains("万")) {
                                    if (assistString.contains("赞")) {
                                        tv.setText("1");
                                    } else {
                                        int assist = Integer.parseInt(assistString) + 1;
                                        tv.setText(assist + "");
                                    }
                                }
                            } else if (value.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (value.getStatus() == 7000) {
                                toastShort(value.getMessage());
                                ChenMiDialog.getInstance().show(VideoPlayAty.this);
                            } else {
                                toastShort(value.getMessage());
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
     * Posts a comment on coreId. pid is empty for a top-level comment, and atMeUuid is added only
     * while a mention is selected.
     */
    private void apiUserFocusComments(String content, String pid) {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("coreId", coreId);
        map.put("content", content);
        map.put("pid", pid);
        if (guanZhuInfo!=null){
            map.put("atMeUuid", guanZhuInfo.getUuid());
        }

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userFocusComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                // On success the text is cleared and the keyboard hidden, which
                                // runs the close listener's reset. Then page, haveMore and the
                                // list are reset, and the adapter is notified so old rows
                                // disappear before the detail reload updates the count and page 1
                                // is fetched.
                                bindingView.etComment.setText("");
                                hideInput();
                                //评论成功
                                page = 1;
                                haveMore = true;
                                list_comment.clear();
                                duanwenAdapter.notifyDataSetChangedWrapper();

                                apiCoreDetailInfo(1);
                                apiCoreCommentsCore();
                            } else if (value.getStatus() == 6100) {
                                // Failures keep the draft text, so the user can retry after
                                // logging in or reading the message.
                                DismissPg();
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (value.getStatus() == 7000) {
                                DismissPg();
                                toastShort(value.getMessage());
                                ChenMiDialog.getInstance().show(VideoPlayAty.this);
                            } else {
                                DismissPg();
                                toastShort(value.getMessage());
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
     * Bottom sheet built from a shared popup layout. Its first button is relabeled with the save
     * literal and starts jumpToAlbum; the other only dismisses.
     */
    private void showPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.logout_pop, null);
        TextView tvSave = inflate.findViewById(R.id.tv_logout);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvSave.setText("保存到相册");
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before the permission check starts, and closing it runs
                // onDismiss, which restores the window alpha.
                if (popupWindow != null) {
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
        //popwindow内容设置区域
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                , true);
        //popwindow外的空白处点击可以点击
        popupWindow.setOutsideTouchable(true);
        // Used together with setOutsideTouchable so that taps outside the sheet close it;
        // PopupWindow needs a background for that on older platform versions. The focusable
        // constructor flag also lets back dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.showAtLocation(bindingView.rlRootView, Gravity.BOTTOM, 0, 0);

        //获取当前Activity的window的属性实例
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        //设置弹出后窗口背景的透明度（取值范围：0.0f ~ 1.0f）
        lp1.alpha = 0.5f;
        //重新设置window属性
        getWindow().setAttributes(lp1);

        //popwindow消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置弹出后窗口背景的透明度（取值范围：0.0f ~ 1.0f）
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                //消失后窗口背景恢复不透明
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Asks for permissions through RxUtils. If granted and AlbumAndComera.checkSDCard() passes,
     * doSavePic runs; if not granted, the permissions dialog is shown instead.
     */
    private void jumpToAlbum() {
        RxUtils.RequestCameraPermissions(this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    if (AlbumAndComera.checkSDCard()) {
                        doSavePic();
                    } else {
                        toastShort("sd卡不可用");
                    }
                } else {
                    showDialogPermissions(VideoPlayAty.this);
                }
            }
        });

    }

    /**
     * image1 is the Glide video frame, image2 the llShare1 snapshot and image3 the llShare2
     * snapshot. Each is recycled before being regenerated, and the two snapshots are also recycled
     * after use.
     */
    private Bitmap image1, image2, image3;

    /**
     * Builds the combined image and saves it to the gallery. ShowPg stays up until the failure
     * paths here, or the detail reply reached through apiUserFocusShare(2), dismiss it.
     */
    private void doSavePic() {
        ShowPg();
        if (image1 != null) {
            image1.recycle();
        }
        if (image2 != null) {
            image2.recycle();
        }
        if (image3 != null) {
            image3.recycle();
        }
        // Snapshots use the views' current measured width and height, so they match what is on
        // screen at the moment of the tap.
        image2 = SystemUtils.generateImageFromView(bindingView.llShare1, bindingView.llShare1.getWidth(), bindingView.llShare1.getHeight());
        image3 = SystemUtils.generateImageFromView(llShare2, llShare2.getWidth(), llShare2.getHeight());
        // The frame is 375:212 relative to the screen width. With screenWidth 1080: 1080 * 212 =
        // 228960, and 228960 / 375 = 610 after integer division.
        int width = APP.screenWidth;
        int height = width * 212 / 375;
        // Glide's frame() takes microseconds, so 1000000 grabs the frame one second into the
        // video. centerCrop fits it to the width and height computed above.
        RequestOptions options3 = new RequestOptions()
                .frame(1000000)
                .centerCrop()
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img);
        Glide.with(this)
                .asBitmap()
                .load(videoUrl)
                .apply(options3)
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The bitmaps are passed in the order image1, image2, image3. The combined
                        // bitmap and both snapshots are recycled right after saving; image1 stays
                        // referenced until the next save or share recycles it.
                        image1 = resource;
                        Bitmap bitmap = BitMapUtil.mosaicBitmapVertical(image1, image2, image3);
                        boolean isSaveSuc = SystemUtils.saveImageToGallery(VideoPlayAty.this, bitmap);
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        if (image2 != null) {
                            image2.recycle();
                        }
                        if (image3 != null) {
                            image3.recycle();
                        }
                        // A saved image counts as a share: apiUserFocusShare(2) leads to the
                        // detail reload with tag 2 and its saved-to-album toast. Failure dismisses
                        // the progress here.
                        if (isSaveSuc) {
                            apiUserFocusShare(2);
                        } else {
                            DismissPg();
                            toastShort("保存到系统相册失败！");
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        DismissPg();
                        toastShort("保存到系统相册失败");
                    }
                });

    }

    /**
     * Sheet with WeChat, Moments and cancel actions. It uses the same popupWindow field, dimming
     * and dismiss setup as showPop.
     */
    private void showSharePop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.share_ys_pop, null);
        LinearLayout llWeixin = inflate.findViewById(R.id.ll_wechat);
        LinearLayout llWeixinCircle = inflate.findViewById(R.id.ll_pyq);
        TextView tvCancel = inflate.findViewById(R.id.iv_cancel);

        llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat option does not dismiss the sheet here; doSharePic dismisses it once
                // the frame is ready or has failed.
                doSharePic(SHARE_MEDIA.WEIXIN);
            }
        });
        llWeixinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                doSharePic(SHARE_MEDIA.WEIXIN_CIRCLE);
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
        //popwindow内容设置区域
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                , true);
        //popwindow外的空白处点击可以点击
        popupWindow.setOutsideTouchable(true);
        // Same outside-touch and background pairing as in showPop.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.showAtLocation(bindingView.rlRootView, Gravity.BOTTOM, 0, 0);

        //获取当前Activity的window的属性实例
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        //设置弹出后窗口背景的透明度（取值范围：0.0f ~ 1.0f）
        lp1.alpha = 0.5f;
        //重新设置window属性
        getWindow().setAttributes(lp1);

        //popwindow消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置弹出后窗口背景的透明度（取值范围：0.0f ~ 1.0f）
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                //消失后窗口背景恢复不透明
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * Builds the same three-part image as doSavePic and hands it to ShareAction for the given
     * platform. Progress is dismissed right after share() is called, without waiting; the outcome
     * arrives later in mShareListener.
     */
    private void doSharePic(SHARE_MEDIA type) {
        ShowPg();
        if (image1 != null) {
            image1.recycle();
        }
        if (image2 != null) {
            image2.recycle();
        }
        if (image3 != null) {
            image3.recycle();
        }
        image2 = SystemUtils.generateImageFromView(bindingView.llShare1, bindingView.llShare1.getWidth(), bindingView.llShare1.getHeight());
        image3 = SystemUtils.generateImageFromView(llShare2, llShare2.getWidth(), llShare2.getHeight());
        int width = APP.screenWidth;
        int height = width * 212 / 375;
        RequestOptions options3 = new RequestOptions()
                .frame(1000000)
                .centerCrop()
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img);
        Glide.with(this)
                .asBitmap()
                .load(videoUrl)
                .apply(options3)
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        image1 = resource;
                        Bitmap bitmap = BitMapUtil.mosaicBitmapVertical(image1, image2, image3);
                        // The shared image is also set as its own thumbnail.
                        UMImage image = new UMImage(VideoPlayAty.this, bitmap);
                        image.setThumb(image);
                        new ShareAction(VideoPlayAty.this)
                                .withMedia(image)
                                .setPlatform(type)
                                .setCallback(mShareListener)
                                .share();
                        DismissPg();
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        toastShort("分享失败");
                        DismissPg();
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
    }

    /**
     * Receives share outcomes and reads and recycles the outer activity's bitmaps directly.
     * onError only toasts; onStart and onCancel do nothing.
     */
    public class CustomShareListener implements UMShareListener {

        private WeakReference<VideoPlayAty> mActivity;

        private CustomShareListener(VideoPlayAty activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (image1 != null) {
                image1.recycle();
            }
            if (image2 != null) {
                image2.recycle();
            }
            if (image3 != null) {
                image3.recycle();
            }
            // Compares by enum constant name. The WEIXIN_FAVORITE result only toasts, while every
            // other platform records a share through apiUserFocusShare(1), which then reloads
            // silently.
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
     * Assigned once in initViews and reused by every ShareAction.
     */
    private UMShareListener mShareListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, through which the share library delivers
        // platform results to its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches header and comment-header clicks by view id. Ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ivMore1 and ivMore2 swap the two title rows, so only one of llTitle1 and llTitle2 is
            // visible at a time.
            case R.id.ivMore1:
                llTitle1.setVisibility(View.GONE);
                llTitle2.setVisibility(View.VISIBLE);
                break;
            case R.id.ivMore2:
                llTitle2.setVisibility(View.GONE);
                llTitle1.setVisibility(View.VISIBLE);
                break;
            case R.id.llLike:
                apiUserFocusLike();
                break;
            // The comment button only switches to tab 2; it does not open the keyboard.
            case R.id.llComment:
                switchTab(2);
                break;
            case R.id.llCollect:
                apiUserFocusCollection();
                break;
            case R.id.llZan:
                apiUserFocusAssist();
                break;
            // The share button opens the save-to-album sheet (showPop), not showSharePop.
            case R.id.llFenxiang:
                showPop();
                break;
            case R.id.tvGuanzhu:
                apiUserFocusAttention();
                break;
            case R.id.tvYiGuanzhu:
                apiUserFocusCancel();
                break;
            // tvZuixin and tvZuire only swap text color and background; the comment list is not
            // reloaded.
            case R.id.tvZuixin:
                tvZuixin.setTextColor(0xFF5B9A68);
                tvZuixin.setBackgroundResource(R.drawable.corner_bg_20dp_42d7ff);
                tvZuire.setTextColor(0xFF010101);
                tvZuire.setBackgroundResource(R.drawable.corner_bg_25dp_f6f6f6);
                break;
            case R.id.tvZuire:
                tvZuire.setTextColor(0xFF5B9A68);
                tvZuire.setBackgroundResource(R.drawable.corner_bg_20dp_42d7ff);
                tvZuixin.setTextColor(0xFF010101);
                tvZuixin.setBackgroundResource(R.drawable.corner_bg_25dp_f6f6f6);
                break;
            // Both buttons remove the current video; success finishes the screen.
            case R.id.llXiajia1:
            case R.id.llXiajia2:
                apiUserNpcDown(coreId);
                break;
        }
    }

    /**
     * Exactly one of tvGuanzhu and tvYiGuanzhu is visible, chosen by isFocus.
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
     * Active state uses 0xFF5B9A68 and the filled icon, inactive uses 0xFFA8A8A8. The three
     * methods below use the same color pair.
     */
    private void changeLike() {
        if (isLike) {
            ivLike.setImageResource(R.mipmap.dwxq_like_true);
            tvLike.setTextColor(0xFF5B9A68);
        } else {
            ivLike.setImageResource(R.mipmap.dwxq_like);
            tvLike.setTextColor(0xFFA8A8A8);
        }
    }

    private void changeCollect() {
        if (isCollection) {
            ivCollect.setImageResource(R.mipmap.dwxq_collect_true);
            tvCollect.setTextColor(0xFF5B9A68);
        } else {
            ivCollect.setImageResource(R.mipmap.dwxq_collect);
            tvCollect.setTextColor(0xFFA8A8A8);
        }
    }

    private void changeZan() {
        if (isAssist) {
            ivZan.setImageResource(R.mipmap.dwxq_zan_true);
            tvZan.setTextColor(0xFF5B9A68);
        } else {
            ivZan.setImageResource(R.mipmap.dwxq_zan);
            tvZan.setTextColor(0xFFA8A8A8);
        }
    }

    private void changeShare() {
        if (isShare) {
            ivShare.setImageResource(R.mipmap.fenxiang2_vv_true);
            tvShare.setTextColor(0xFF5B9A68);
        } else {
            ivShare.setImageResource(R.mipmap.fenxiang2_vv);
            tvShare.setTextColor(0xFFA8A8A8);
        }
    }

    /**
     * Removes one comment by id. On 200 it does the same reset and reload as posting a comment, so
     * the removed row disappears and the count updates.
     */
    private void apiUserNpcComments(String commentsId) {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("commentsId", commentsId);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userNpcComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                //评论列表刷新
                                page = 1;
                                haveMore = true;
                                list_comment.clear();
                                duanwenAdapter.notifyDataSetChangedWrapper();

                                apiCoreDetailInfo(1);
                                apiCoreCommentsCore();
                            } else if (value.getStatus() == 6100) {
                                DismissPg();
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (value.getStatus() == 7000) {
                                DismissPg();
                                toastShort(value.getMessage());
                                ChenMiDialog.getInstance().show(VideoPlayAty.this);
                            } else {
                                DismissPg();
                                toastShort(value.getMessage());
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
     * 弹出软键盘
     */
    protected void showInput() {
        // toggleSoftInput switches the keyboard's current state, so it opens the keyboard when it
        // is closed. The focus request then places input in etComment, and the keyboard-open
        // listener moves the cursor to the end.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        bindingView.etComment.requestFocus();
    }

    /**
     * Handler signature for the layout; it only delegates to hideInput.
     */
    public void hideKB(View v) {
        hideInput();
    }

    /**
     * 关闭软键盘
     */
    protected void hideInput() {
        // Hides the keyboard through the decor view's window token. Nothing happens when the decor
        // view does not exist yet.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Resumes playback, then loads the mention list when a user is logged in and the list is still
     * empty, for example after returning from the login route.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //继续播放
        if (mVideoView != null) {
            mVideoView.resume();
        }
        if (!StringUtils.isNullOrEmpty(uuid())){
            if (list_focus.size() == 0) {
                apiFocus();
            }
        }
    }

    /**
     * Pauses playback, and also releases the player when getCurrentPlayerState() reports 1.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //暂停播放
        if (mVideoView != null) {
            mVideoView.pause();
        }
        if (mVideoView.getCurrentPlayerState() == 1) {
            mVideoView.release();
        }
    }

    /**
     * Recycles the two layout snapshots before super.onDestroy(), then releases the player. image1
     * is not recycled here.
     */
    @Override
    protected void onDestroy() {
        if (image2 != null) {
            image2.recycle();
        }
        if (image3 != null) {
            image3.recycle();
        }
        super.onDestroy();
        //销毁视频资源
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    /**
     * The player gets the first chance at back; only when mVideoView.onBackPressed() returns false
     * does the activity handle it.
     */
    @Override
    public void onBackPressed() {
        if (mVideoView == null || !mVideoView.onBackPressed()) {//VideoView拦截返回键
            super.onBackPressed();
        }
    }

    /**
     * Two-column related-video cells: cover, title, author, counters, a removal button and a
     * duration fetched per bind.
     */
    private class TuijianAdapter extends BGARecyclerViewAdapter<CoreListInfo> {
        public TuijianAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_cainixihuan);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CoreListInfo model) {
            View vLeft = helper.getView(R.id.vLeft);
            View vRight = helper.getView(R.id.vRight);
            View leftPad = helper.getView(R.id.leftPad);
            View rightPad = helper.getView(R.id.rightPad);
            ImageView ivCover = helper.getImageView(R.id.ivCover);
            TextView tvWatch = helper.getTextView(R.id.tvWatch);
            TextView tvComment = helper.getTextView(R.id.tvComment);
            TextView tvTime = helper.getTextView(R.id.tvTime);
            TextView tvTitle = helper.getTextView(R.id.tvTitle);
            TextView tvUp = helper.getTextView(R.id.tvUp);
            ImageView ivXiaJia = helper.getImageView(R.id.ivXiaJia);

            // url1 stays empty when imgArr is null or empty; otherwise it is the first image plus
            // a width query suffix.
            String url1 = "";
            if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                url1 = model.getImgArr().get(0) + "?imageView2/0/w/500";
            }
            Glide.with(VideoPlayAty.this)
                    .load(url1)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(ivCover);
            tvTitle.setText(model.getTitle());
            // Cleared before the duration request so a recycled cell never shows the previous
            // video's duration while waiting.
            tvTime.setText("");
            tvUp.setText(model.getAuthor());
            // Parity picks the spacer views per column: position 0 shows vRight and leftPad,
            // position 1 shows vLeft and rightPad, and so on alternately.
            if (position % 2 != 0) {
                vLeft.setVisibility(View.VISIBLE);
                vRight.setVisibility(View.GONE);
                leftPad.setVisibility(View.GONE);
                rightPad.setVisibility(View.VISIBLE);
            } else {
                vLeft.setVisibility(View.GONE);
                vRight.setVisibility(View.VISIBLE);
                leftPad.setVisibility(View.VISIBLE);
                rightPad.setVisibility(View.GONE);
            }
            // INVISIBLE, not GONE, so the cell layout keeps its space for the button when it is
            // hidden.
            if (manager()) {
                ivXiaJia.setVisibility(View.VISIBLE);
            } else {
                ivXiaJia.setVisibility(View.INVISIBLE);
            }

            // Same ten-thousand formatting as the header, without the zero label; getPlayCount()
            // and getCommentsCount() must be non-null here.
            if (model.getPlayCount().intValue() > 10000) {
                BigDecimal bigDecimal = model.getPlayCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                tvWatch.setText(bigDecimal.doubleValue() + "万");
            } else {
                tvWatch.setText(model.getPlayCount().intValue() + "");
            }

            if (model.getCommentsCount().intValue() > 10000) {
                BigDecimal bigDecimal = model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                tvComment.setText(bigDecimal.doubleValue() + "万");
            } else {
                tvComment.setText(model.getCommentsCount().intValue() + "");
            }

            // Rebound on every bind so the click removes this cell's model. Success finishes the
            // whole screen, as in apiUserNpcDown.
            ivXiaJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiUserNpcDown(model.getCoreId());
                }
            });
            // A duration request is made on every bind, tagged with this adapter. An empty
            // duration or a failed request shows "00:00". The cell is marked with its model, so a
            // reply that comes after the cell was bound to another video is dropped.
            tvTime.setTag(model);
            OkGo.<AvInfo>get(model.getVideo()+"?avinfo").tag(this).execute(new JsonCallback<AvInfo>() {
                @Override
                public void onSuccess(Response<AvInfo> response) {
                    if (tvTime.getTag() != model) {
                        return;
                    }
                    if (response != null) {
                        if (response.body() != null) {
                            if (StringUtils.isNullOrEmpty(response.body().getFormat().getDuration())) {
                                tvTime.setText("00:00");
                            } else {
                                tvTime.setText(VideoPlayAty.secToTime(response.body().getFormat().getDuration()));
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<AvInfo> response) {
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
     * Comment rows: the top comment, up to two replies inline and a more link when there are more
     * than two replies. Every listener is rebound per bind because recycled rows carry the
     * closures of their previous model.
     */
    private class DuanwenAdapter extends BGARecyclerViewAdapter<CoreCommentsCoreInfo> {

        public DuanwenAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_comment_list);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CoreCommentsCoreInfo model) {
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

            // Removal buttons for the comment and both reply rows follow manager(). INVISIBLE
            // keeps the row layout stable when they are hidden.
            if (manager()) {
                ivXiaJia1.setVisibility(View.VISIBLE);
                ivXiaJia2.setVisibility(View.VISIBLE);
                ivXiaJia3.setVisibility(View.VISIBLE);
            } else {
                ivXiaJia1.setVisibility(View.INVISIBLE);
                ivXiaJia2.setVisibility(View.INVISIBLE);
                ivXiaJia3.setVisibility(View.INVISIBLE);
            }

            RequestOptions options1 = new RequestOptions();
            options1.optionalTransform(new GlideRoundedCornersTransform(VideoPlayAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(VideoPlayAty.this).load(model.getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(options1)
                    .into(ivHeader1);
            tvUser1.setText(model.getNickName());
            tvTime1.setText(model.getCreateTime());
            String content1 = model.getContent();
            // Colors a leading mention. For "@abc  nice", splitting on two spaces gives "@abc", so
            // indices 0 to 4 turn green. "hello @abc" has no double space and stays plain, and "ok
            // @x" stays plain because its first part has no "@".
            if (!StringUtils.isNullOrEmpty(content1) && content1.contains("@") && content1.contains("  ")) {
                String content1Arr[] = content1.split("  ");
                String content1Atuser = content1Arr[0];
                if (!StringUtils.isNullOrEmpty(content1Atuser) && content1Atuser.contains("@")) {
                    int atLength = content1Atuser.length();
                    SpannableStringBuilder builder = new SpannableStringBuilder(content1);
                    ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                    builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvContent1.setText(builder);
                } else {
                    tvContent1.setText(content1);
                }
            } else {
                tvContent1.setText(content1);
            }
            // A count of zero or less shows the zero-count literal, which
            // apiUserFocusCommentsassist later turns into "1" on success.
            if (model.getAssistCount().intValue() > 0) {
                if (model.getAssistCount().intValue() > 10000) {
                    BigDecimal bigDecimal = model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                    tvZan1.setText(bigDecimal.doubleValue() + "万");
                } else {
                    tvZan1.setText(model.getAssistCount().intValue() + "");
                }
            } else {
                tvZan1.setText("赞");
            }
            // Highlight follows the model's isAssist flag on every bind, so a local increment made
            // by apiUserFocusCommentsassist is replaced when the row is bound again from the
            // model.
            if (model.isAssist()) {
                ivZan1.setImageResource(R.mipmap.dianzan_duanwen_true);
                tvZan1.setTextColor(0xFF5B9A68);
            } else {
                ivZan1.setImageResource(R.mipmap.dianzan_duanwen);
                tvZan1.setTextColor(0xFFA8A8A8);
            }

            // Reply tap: opens the keyboard, stores this comment's id in pid and sets the hint to
            // the reply literal plus "@nickname", which is what fabu checks to send a reply.
            tvHuifu1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInput();
                    pid = model.getCommentsId();
                    bindingView.etComment.setHint("回复@" + model.getNickName());
                }
            });
            // Passes this row's icon and text so a successful assist updates them in place.
            llZan1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiUserFocusCommentsassist(model.getCommentsId(), ivZan1, tvZan1);
                }
            });

            // Reply layout by count: one reply shows llHuifu1; two show llHuifu1 and llHuifu2;
            // three or more also show llMore. A null or empty childArr hides all three.
            if (model.getChildArr() != null && model.getChildArr().size() != 0) {
                if (model.getChildArr().size() == 1) {
                    //只显示一层
                    llHuifu1.setVisibility(View.VISIBLE);
                    llHuifu2.setVisibility(View.GONE);
                    llMore.setVisibility(View.GONE);
                    RequestOptions options2 = new RequestOptions();
                    options2.optionalTransform(new GlideRoundedCornersTransform(VideoPlayAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));
                    Glide.with(VideoPlayAty.this).load(model.getChildArr().get(0).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.morentouxiang)
                            .error(R.mipmap.morentouxiang)
                            .apply(options2)
                            .into(ivHeader2);
                    tvUser2.setText(model.getChildArr().get(0).getNickName());
                    tvTime2.setText(model.getChildArr().get(0).getCreateTime());
                    String content2 = model.getChildArr().get(0).getContent();
                    if (!StringUtils.isNullOrEmpty(content2) && content2.contains("@") && content2.contains("  ")) {
                        String content2Arr[] = content2.split("  ");
                        String content2Atuser = content2Arr[0];
                        if (!StringUtils.isNullOrEmpty(content2Atuser) && content2Atuser.contains("@")) {
                            int atLength = content2Atuser.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content2);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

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
                            tvZan2.setText(model.getChildArr().get(0).getAssistCount().intValue() + "");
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

                    // Each inline reply's assist uses that reply's own commentsId and its row's
                    // views.
                    llZan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            apiUserFocusCommentsassist(model.getChildArr().get(0).getCommentsId(), ivZan2, tvZan2);
                        }
                    });

                } else if (model.getChildArr().size() == 2) {
                    //显示两层
                    llHuifu1.setVisibility(View.VISIBLE);
                    llHuifu2.setVisibility(View.VISIBLE);
                    llMore.setVisibility(View.GONE);
                    RequestOptions options2 = new RequestOptions();
                    options2.optionalTransform(new GlideRoundedCornersTransform(VideoPlayAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));
                    Glide.with(VideoPlayAty.this).load(model.getChildArr().get(0).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.morentouxiang)
                            .error(R.mipmap.morentouxiang)
                            .apply(options2)
                            .into(ivHeader2);
                    tvUser2.setText(model.getChildArr().get(0).getNickName());
                    tvTime2.setText(model.getChildArr().get(0).getCreateTime());
                    String content2 = model.getChildArr().get(0).getContent();
                    if (!StringUtils.isNullOrEmpty(content2) && content2.contains("@") && content2.contains("  ")) {
                        String content2Arr[] = content2.split("  ");
                        String content2Atuser = content2Arr[0];
                        if (!StringUtils.isNullOrEmpty(content2Atuser) && content2Atuser.contains("@")) {
                            int atLength = content2Atuser.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content2);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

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
                            tvZan2.setText(model.getChildArr().get(0).getAssistCount().intValue() + "");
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

                    RequestOptions options4 = new RequestOptions();
                    options4.optionalTransform(new GlideRoundedCornersTransform(VideoPlayAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));
                    Glide.with(VideoPlayAty.this).load(model.getChildArr().get(1).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.morentouxiang)
                            .error(R.mipmap.morentouxiang)
                            .apply(options4)
                            .into(ivHeader3);
                    tvUser3.setText(model.getChildArr().get(1).getNickName());
                    tvTime3.setText(model.getChildArr().get(1).getCreateTime());
                    String content3 = model.getChildArr().get(1).getContent();
                    if (!StringUtils.isNullOrEmpty(content3) && content3.contains("@") && content3.contains("  ")) {
                        String content3Arr[] = content3.split("  ");
                        String content3Atuser = content3Arr[0];
                        if (!StringUtils.isNullOrEmpty(content3Atuser) && content3Atuser.contains("@")) {
                            int atLength = content3Atuser.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content3);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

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
                            tvZan3.setText(model.getChildArr().get(1).getAssistCount().intValue() + "");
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

                    // Attached even though llMore is hidden when there are exactly two replies.
                    llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the comment_details route with the video's coreId and this top
                            // comment's id as pid.
                            ARouter.getInstance().build("/aty/comment_details").withString("coreId", coreId).withString("pid", model.getCommentsId()).navigation();
                        }
                    });
                } else {
                    //显示两层和查看更多消息
                    llHuifu1.setVisibility(View.VISIBLE);
                    llHuifu2.setVisibility(View.VISIBLE);
                    llMore.setVisibility(View.VISIBLE);
                    RequestOptions options2 = new RequestOptions();
                    options2.optionalTransform(new GlideRoundedCornersTransform(VideoPlayAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));
                    Glide.with(VideoPlayAty.this).load(model.getChildArr().get(0).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.morentouxiang)
                            .error(R.mipmap.morentouxiang)
                            .apply(options2)
                            .into(ivHeader2);
                    tvUser2.setText(model.getChildArr().get(0).getNickName());
                    tvTime2.setText(model.getChildArr().get(0).getCreateTime());
                    String content2 = model.getChildArr().get(0).getContent();
                    if (!StringUtils.isNullOrEmpty(content2) && content2.contains("@") && content2.contains("  ")) {
                        String content2Arr[] = content2.split("  ");
                        String content2Atuser = content2Arr[0];
                        if (!StringUtils.isNullOrEmpty(content2Atuser) && content2Atuser.contains("@")) {
                            int atLength = content2Atuser.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content2);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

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
                            tvZan2.setText(model.getChildArr().get(0).getAssistCount().intValue() + "");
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

                    RequestOptions options4 = new RequestOptions();
                    options4.optionalTransform(new GlideRoundedCornersTransform(VideoPlayAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));
                    Glide.with(VideoPlayAty.this).load(model.getChildArr().get(1).getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.morentouxiang)
                            .error(R.mipmap.morentouxiang)
                            .apply(options4)
                            .into(ivHeader3);
                    tvUser3.setText(model.getChildArr().get(1).getNickName());
                    tvTime3.setText(model.getChildArr().get(1).getCreateTime());
                    String content3 = model.getChildArr().get(1).getContent();
                    if (!StringUtils.isNullOrEmpty(content3) && content3.contains("@") && content3.contains("  ")) {
                        String content3Arr[] = content3.split("  ");
                        String content3Atuser = content3Arr[0];
                        if (!StringUtils.isNullOrEmpty(content3Atuser) && content3Atuser.contains("@")) {
                            int atLength = content3Atuser.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(content3);
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                            builder.setSpan(greenSpan, 0, atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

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
                            tvZan3.setText(model.getChildArr().get(1).getAssistCount().intValue() + "");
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

                    // Only in the three-or-more case is llMore visible, so this is the listener
                    // users can actually reach.
                    llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/aty/comment_details").withString("coreId", coreId).withString("pid", model.getCommentsId()).navigation();
                        }
                    });
                }
            } else {
                // With no replies the rows are hidden, but listeners bound for an earlier model
                // stay on these hidden views.
                llHuifu1.setVisibility(View.GONE);
                llHuifu2.setVisibility(View.GONE);
                llMore.setVisibility(View.GONE);
            }

            /**
             *  下架本条评论
             */
            ivXiaJia1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiUserNpcComments(model.getCommentsId());
                }
            });
            // The size check stops the second-row button from indexing a missing reply when it is
            // tapped on a row bound without replies.
            ivXiaJia2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getChildArr() != null && model.getChildArr().size() > 0) {
                        apiUserNpcComments(model.getChildArr().get(0).getCommentsId());
                    }
                }
            });
            // Needs at least two replies before it removes the second one.
            ivXiaJia3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getChildArr() != null && model.getChildArr().size() > 1) {
                        apiUserNpcComments(model.getChildArr().get(1).getCommentsId());
                    }
                }
            });
        }
    }

    /**
     * Handlers for the two tab labels in the layout.
     */
    public void tab1(View view) {
        switchTab(1);
    }

    public void tab2(View view) {
        switchTab(2);
    }

    /**
     * Tab 1 shows recyclerView1 with the header and related grid, and tab 2 shows rlComment. The
     * active label is bold 0xFF010101 and the other is normal 0xFF62666C; any other index changes
     * nothing.
     */
    private void switchTab(int index) {
        switch (index) {
            case 1:
                bindingView.tvTab1.setTextColor(0xFF010101);
                bindingView.tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                bindingView.tvTab2.setTextColor(0xFF62666C);
                bindingView.tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                bindingView.recyclerView1.setVisibility(View.VISIBLE);
                bindingView.rlComment.setVisibility(View.GONE);
                break;
            case 2:
                bindingView.tvTab1.setTextColor(0xFF62666C);
                bindingView.tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                bindingView.tvTab2.setTextColor(0xFF010101);
                bindingView.tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                bindingView.recyclerView1.setVisibility(View.GONE);
                bindingView.rlComment.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Cells for the mention picker: avatar with rounded corners and nickname. Item clicks are
     * handled in initListeners.
     */
    private class FocusAdapter extends BGARecyclerViewAdapter<GuanZhuInfo> {
        public FocusAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_at);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, GuanZhuInfo model) {

            ImageView ivHeader = helper.getImageView(R.id.ivHeader);
            TextView tvUser = helper.getTextView(R.id.tvUser);

            RequestOptions options1 = new RequestOptions();
            options1.optionalTransform(new GlideRoundedCornersTransform(VideoPlayAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(VideoPlayAty.this).load(model.getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(options1)
                    .into(ivHeader);
            tvUser.setText(model.getNickName());
        }
    }

    /**
     * Loads up to 500 followed users in one request as page 1. Errors are ignored and a failed or
     * empty reply leaves list_focus empty, so the next onResume tries again.
     */
    private void apiFocus() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("page", 1);
        map.put("offset", 500);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreMyFocus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GuanZhuInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<GuanZhuInfo>> value) {
                        if (value != null) {
                            if (value.getStatus() == 200) {
                                if (value.getData() != null && value.getData().size() != 0) {
                                    // Replaces the list reference rather than copying into it, and
                                    // hands that same list to focusAdapter; the picker click reads
                                    // list_focus by index.
                                    list_focus = value.getData();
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
     * 设置 视频时长形式 sec 转成 时分秒形式 HH:mm:ss
     *
     * @param timeStr :String
     * @return String 视频时长形式
     */

    public static String secToTime(String timeStr) {

        int hours = 0;
        int minutes = 0;
        int seconds = 0;

        // Parses as a double and truncates toward zero, so "125.9" becomes 125. Double.parseDouble
        // throws for null or non-numeric text, and the JsonCallback that calls this does not catch
        // it.
        int durationSec = (int) Double.parseDouble(timeStr);

        // For 3725 seconds: hours = 1, minutes = (3725 - 3600) / 60 = 2, seconds = 3725 - 3600 -
        // 120 = 5.
        hours = durationSec / 3600;
        minutes = (durationSec - hours * 3600) / 60;
        seconds = durationSec - hours * 3600 - minutes * 60;


        StringBuffer sb = new StringBuffer();

        // The hours part is written only when non-zero and is never zero-padded, so 3725 starts
        // with "1:".
        if (hours > 0) {

            sb.append(hours + ":");

        }
        // Minutes are padded to two digits only after an hours part. 3725 gives "1:02:", while 65
        // gives "1:". With hours and zero minutes, as in 3600, "00:" is written.
        if (minutes > 0) {

            if (sb.length() > 0 && minutes < 10) {

                sb.append("0");

            }

            sb.append(minutes + ":");

        } else if (sb.length() > 0) {

            sb.append("00:");

        }
        // A lone seconds value gets a "00:" prefix, so 45 gives "00:45". Seconds under 10 are
        // padded, so 65 ends as "1:05" and 3725 as "1:02:05".
        if (seconds > 0) {

            if (sb.length() <= 0) {

                sb.append("00:");

            }
            if (seconds < 10) {

                sb.append("0");

            }

            sb.append(seconds);

        }

        // Zero seconds append "00" after existing text, so 60 gives "1:00" and 3600 gives
        // "1:00:00"; with nothing before, 0 gives "00:00".
        if (seconds == 0) {

            sb.append(sb.length() > 0 ? "00" : "00:00");

        }

        return sb.toString();

    }


    @Override
    protected int getActivityLayoutId() {
        // Layout used for this screen; AtyVideoPlayBinding is the data-binding class generated
        // from it.
        return R.layout.aty_video_play;
    }
}
