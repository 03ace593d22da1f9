/*
 * Shows one comment (pid) on an article (coreId) as a list header, with its replies paged in
 * below, and lets the user like, delete or answer, optionally tagging a followed user. initViews
 * builds the reply list, with header and footer, and the horizontal mention strip; initListeners
 * wires the keyboard, scroll and text hooks; initDatas reads the ids and asks for page 1. Each
 * detail response caches the comment fields, redraws the header through refreshHeaderData and
 * appends replies to list_huifu, while page and haveMore drive further loads on scroll. Posting or
 * deleting a reply resets page to 1, empties the list and reloads from the start. The
 * followed-user list, fetched in onResume once a uuid exists, feeds the mention strip and sets
 * guanZhuInfo.
 */
package com.galvivel.www.modular.nav1.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyCommentDetailsBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav1.bean.CoreCommentsChildArr;
import com.galvivel.www.modular.nav1.bean.CoreCommentsCoreInfo;
import com.galvivel.www.modular.nav2.bean.GuanZhuInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.SoftKeyBroadManager;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;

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
 * 评论详情
 */
public class CommentDetailsAty extends BaseActivity<AtyCommentDetailsBinding> {
    /**
     * Adapter for the reply rows; the RecyclerView is given its header-and-footer wrapper, not
     * this adapter itself.
     */
    private ContentAdapter contentAdapter;
    private LinearLayoutManager linearLayoutManager;
    private View headerView, footerView;
    private ProgressBar pb;
    private TextView noMore;//没有更多评论了
    /**
     * Header views are found once in getHeaderView and refilled by refreshHeaderData on every
     * detail response; ivZan and tvZan are also handed to the like request so it can update them
     * in place.
     */
    private ImageView ivZan, ivXiaJia, ivHeader;
    private TextView tvUser, tvContent, tvTime, tvHuifu, tvZan;
    private LinearLayout llZan;
    /**
     * Watches the root layout for keyboard open and close; its listener toggles the publish button
     * and the cursor.
     */
    private SoftKeyBroadManager softKeyBroadManager;

    //数据请求
    private List<CoreCommentsChildArr> list_huifu = new ArrayList<>();
    private String coreId = "";//文章id
    private String pid = "";//评论的id
    /**
     * One-based page number. It is moved forward by the scroll listener and set back to 1 before a
     * full reload.
     */
    private int page = 1;//加载页码
    /**
     * Page size sent to the server, also used to judge whether a page was full: fewer rows than
     * this ends paging.
     */
    private int offset = 10;//每页的大小
    /**
     * Gates the scroll listener and picks the footer state; it is set again from every detail
     * response.
     */
    private boolean haveMore = true;//是否有更多的评论内容
    private Disposable disposable;//详情请求，页面销毁时取消

    /**
     * Header values cached from the latest detail response, so refreshHeaderData reads them from
     * fields and not from the response.
     */
    private String avater = "";
    private String nickName = "";
    private String content = "";
    private String createTime = "";
    /**
     * Starts at zero and is replaced by the value in each detail response; it feeds the like count
     * shown in the header.
     */
    private BigDecimal assistCount = new BigDecimal(0);
    private boolean isAssist = false;


    private FocusAdapter focusAdapter;
    private LinearLayoutManager focusLayoutManager;
    /**
     * Empty until apiFocus succeeds, then replaced by the server list; its size decides both
     * whether the mention strip can open and whether onResume fetches it again.
     */
    private List<GuanZhuInfo> list_focus = new ArrayList<>();
    /**
     * Set when a mention item is tapped, cleared by the text watcher once the text no longer holds
     * "@" plus that nickname, and sent as atMeUuid when a reply is posted.
     */
    private GuanZhuInfo guanZhuInfo = null;//选中的关注的人

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_comment_details;
    }

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("评论详情");
        // The header and footer are attached before the wrapper adapter is set on the
        // RecyclerView, so they show from the first layout on.
        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        contentAdapter.addHeaderView(getHeaderView());
        contentAdapter.addFooterView(getFooterView());
        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        // Because the list is driven through this wrapper, data changes are announced with
        // notifyDataSetChangedWrapper so the header and footer positions stay right.
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());
        /**
         * @人对应的adapter
         */
        focusAdapter = new FocusAdapter(bindingView.atRV);
        focusLayoutManager = new LinearLayoutManager(this);
        // The mention strip scrolls sideways; it stays hidden until the text watcher shows it.
        focusLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.atRV.setAdapter(focusAdapter);
        bindingView.atRV.setLayoutManager(focusLayoutManager);
    }

    @Override
    public void initListeners() {
        // Binds this activity as the layout's click handler, which is how hideKB and fabu get
        // called.
        bindingView.setHandlers(this);
        softKeyBroadManager = new SoftKeyBroadManager(bindingView.rlRootView);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        //滚动到底部的监听
        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);
        bindingView.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The strip opens only when the whole field is exactly "@", so typing "@" after
                // other text does not open it.
                if ("@".equals(s.toString())) {
                    // Without a uuid the user is sent to the login route instead of being shown
                    // the strip.
                    if (StringUtils.isNullOrEmpty(uuid())) {
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else {
                        // With no followed users loaded there is nothing to pick, so the strip
                        // stays hidden.
                        if (list_focus.size() == 0) {
                            return;
                        }
                        bindingView.atRV.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other text hides the strip. The chosen user is kept only while the text
                    // is longer than one character and still contains "@" plus that user's
                    // nickname; e.g. deleting part of "@abc" drops the mention.
                    bindingView.atRV.setVisibility(View.GONE);
                    if (s.toString().length() > 1 && guanZhuInfo != null) {
                        if (!s.toString().contains("@" + guanZhuInfo.getNickName())) {
                            guanZhuInfo = null;
                        }
                    } else {
                        guanZhuInfo = null;
                    }
                }
            }
        });
        /**
         * @人对应的item点击事件
         */
        focusAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // guanZhuInfo is set before the text, so when setText fires the watcher the text
                // "@nick  " still contains "@nick" and the selection survives.
                guanZhuInfo = list_focus.get(position);
                // The two spaces after the nickname match the separator refreshHeaderData and
                // fillData split on to colour the mention.
                bindingView.etComment.setText("@" + list_focus.get(position).getNickName() + "  ");
                // Puts the cursor after the inserted mention so the user types the reply after it.
                bindingView.etComment.setSelection(bindingView.etComment.getText().toString().length());
            }
        });
    }

    @Override
    public void initDatas() {
        // getStringExtra gives null when an extra is missing, and that null is then put into the
        // request parameters as is.
        if (getIntent() != null) {
            coreId = getIntent().getStringExtra("coreId");
            pid = getIntent().getStringExtra("pid");
        }
        // First detail request for page 1; its response fills the header and the first replies.
        apiCoreCommentsInfo();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Needs a uuid, and fetches only while list_focus is empty, so returning from the login
        // screen loads the followed users once and later resumes skip it.
        if (StringUtils.isNullOrEmpty(uuid())) {
            return;
        }
        if (list_focus.size() != 0) {
            return;
        }
        apiFocus();
    }

    @Override
    protected void onDestroy() {
        // disposable holds the subscription of the most recent detail request, since each
        // apiCoreCommentsInfo call overwrites it.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            // Opening the keyboard while logged out sends the user to login and leaves the publish
            // controls hidden.
            if (StringUtils.isNullOrEmpty(uuid())) {
                toastShort("请登录");
                jumpActivity("/aty/login_aty");
                return;
            }
            // hideKbView and the publish button appear only while the keyboard is open; the cursor
            // is moved to the end of any text already typed.
            bindingView.hideKbView.setVisibility(View.VISIBLE);
            bindingView.tvFabu.setVisibility(View.VISIBLE);
            bindingView.etComment.setCursorVisible(true);
            bindingView.etComment.setSelection(bindingView.etComment.getText().toString().length());
        }

        @Override
        public void onSoftKeyboardClosed() {
            // Closing the keyboard undoes all three changes made on open.
            bindingView.hideKbView.setVisibility(View.GONE);
            bindingView.tvFabu.setVisibility(View.GONE);
            bindingView.etComment.setCursorVisible(false);
        }
    };

    /**
     * 列表滚到底部的监听
     */
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            // page moves on only while haveMore is true. A request that ends in onError steps it
            // back, so the same page is asked for again.
            if (haveMore) {
                page++;
                apiCoreCommentsInfo();
            }
        }
    };

    private View getHeaderView() {
        // Inflated with no parent, which suits a view added as an adapter header.
        headerView = View.inflate(this, R.layout.item_comment_header, null);
        ivZan = headerView.findViewById(R.id.ivZan);
        ivXiaJia = headerView.findViewById(R.id.ivXiaJia);
        ivHeader = headerView.findViewById(R.id.ivHeader);
        tvUser = headerView.findViewById(R.id.tvUser);
        tvContent = headerView.findViewById(R.id.tvContent);
        tvTime = headerView.findViewById(R.id.tvTime);
        tvHuifu = headerView.findViewById(R.id.tvHuifu);
        llZan = headerView.findViewById(R.id.llZan);
        tvZan = headerView.findViewById(R.id.tvZan);

        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes the comment shown in the header, whose id is pid.
                apiUserFocusCommentsassist(pid, ivZan, tvZan);
            }
        });
        tvHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply button only opens the keyboard; the reply is posted later by fabu.
                showInput();
            }
        });
        ivXiaJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 marks the header comment, so on success the screen closes rather than
                // reloading.
                apiUserNpcComments(pid, 1);
            }
        });
        return headerView;
    }

    private View getFooterView() {
        // Footer with a spinner and a no-more label, switched by refreshFooter.
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

    private void refreshFooter() {
        // Spinner while more pages may follow, the end label once haveMore is false.
        if (haveMore) {
            pb.setVisibility(View.VISIBLE);
            noMore.setVisibility(View.GONE);
        } else {
            pb.setVisibility(View.GONE);
            noMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取详情
     */
    private void apiCoreCommentsInfo() {
        Map<String, Object> params = new HashMap<>();
        // uuid is sent on every request; page and offset pick which slice of replies comes back.
        params.put("uuid", uuid());
        params.put("coreId", coreId);
        params.put("pid", pid);
        params.put("page", page);
        params.put("offset", offset);
        RetrofitRequestManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .coreCommentsInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CoreCommentsCoreInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel this request.
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<CoreCommentsCoreInfo> response) {
                        DismissPg();
                        // Lets the scroll listener fire again; it is called whether the page
                        // brought rows or not.
                        recyclerViewScrollListener.loadMoreFinish();
                        // A failed or empty response stops paging, so the footer switches to the
                        // end label and scrolling asks for no more.
                        if (response == null || response.getStatus() != 200
                                || response.getData() == null) {
                            haveMore = false;
                        } else {
                            // Every page carries the comment itself, so the header is refreshed on
                            // each load, not only the first.
                            avater = response.getData().getAvatar();
                            nickName = response.getData().getNickName();
                            content = response.getData().getContent();
                            createTime = response.getData().getCreateTime();
                            assistCount = response.getData().getAssistCount();
                            isAssist = response.getData().isAssist();
                            refreshHeaderData();
                            if (response.getData().getChildArr() == null
                                    || response.getData().getChildArr().size() == 0) {
                                haveMore = false;
                            } else {
                                // With offset 10, a page of 7 replies sets haveMore false and ends
                                // paging; a page of exactly 10 keeps it true, so the next scroll
                                // asks for page + 1.
                                if (response.getData().getChildArr().size() < offset) {
                                    haveMore = false;
                                } else {
                                    haveMore = true;
                                }
                                // Replies are appended to what earlier pages loaded; the list is
                                // emptied only by the post and delete paths before they reload.
                                list_huifu.addAll(response.getData().getChildArr());
                                contentAdapter.setData(list_huifu);
                                contentAdapter.notifyDataSetChangedWrapper();
                            }
                        }
                        // Runs on every successful response, including the empty and failed-status
                        // cases.
                        refreshFooter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                        page--;
                        recyclerViewScrollListener.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 刷新头部的信息
     */
    private void refreshHeaderData() {
        RequestOptions options = new RequestOptions();
        // Rounded-corner transform applied to the avatar; placeholder and error images cover
        // loading and failure.
        options.optionalTransform(new GlideRoundedCornersTransform(this, 30, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(this)
                .load(avater + "?imageView2/0/w/250")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.morentouxiang) // 在图片加载过程中，显示默认图片
                .error(R.mipmap.morentouxiang) // 加载错误的时候显示默认图片
                .apply(options)
                .into(ivHeader);
        tvUser.setText(nickName);
        // Only content holding both "@" and a double space is tried as a mention. For "@abc  hi"
        // the first piece is "@abc", length 4, so characters 0 to 4 get the colour and the rest
        // stays plain.
        if (!StringUtils.isNullOrEmpty(content) && content.contains("@") && content.contains("  ")) {
            String atMe = content.split("  ")[0];
            if (!StringUtils.isNullOrEmpty(atMe) && atMe.contains("@")) {
                int atSize = atMe.length();
                SpannableStringBuilder spannable = new SpannableStringBuilder(content);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#5B9A68")), 0, atSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(spannable);
            } else {
                tvContent.setText(content);
            }
        } else {
            tvContent.setText(content);
        }

        tvTime.setText(createTime);
        // The delete icon is shown in the header only when manager() is true; GONE removes its
        // space entirely.
        if (manager() == true) {
            ivXiaJia.setVisibility(View.VISIBLE);
        } else {
            ivXiaJia.setVisibility(View.GONE);
        }
        // Counts over 10000 are shown as tens of thousands with one decimal, rounded down: 12345
        // becomes 1.2, shown as "1.2万". Zero shows the label "赞" and anything else its plain
        // number, e.g. 37 as "37".
        if (assistCount.intValue() > 10000) {
            BigDecimal bigDecimal = assistCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            tvZan.setText(bigDecimal.doubleValue() + "万");
        } else if (assistCount.intValue() == 0) {
            tvZan.setText("赞");
        } else {
            tvZan.setText(assistCount.intValue() + "");
        }
        // The icon and text colour follow isAssist from the latest response.
        changeZan();
        // The input hint names the author of the header comment.
        bindingView.etComment.setHint("回复@" + nickName);
    }

    private class ContentAdapter extends BGARecyclerViewAdapter<CoreCommentsChildArr> {

        public ContentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_comment_details_list);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, final CoreCommentsChildArr model) {
            // The row views use ids ending in 2, separate from the header's ids.
            ImageView ivXiaJia = helper.getImageView(R.id.ivXiaJia2);
            ImageView ivHeader = helper.getImageView(R.id.ivHeader2);
            ImageView ivZan = helper.getImageView(R.id.ivZan2);
            TextView tvUser = helper.getTextView(R.id.tvUser2);
            TextView tvContent = helper.getTextView(R.id.tvContent2);
            TextView tvTime = helper.getTextView(R.id.tvTime2);
            TextView tvZan = helper.getTextView(R.id.tvZan2);
            LinearLayout llZan = helper.getView(R.id.llZan2);

            // Rows use INVISIBLE, not GONE, so the row layout keeps the same space whether or not
            // the delete icon shows.
            if (manager() == true) {
                ivXiaJia.setVisibility(View.VISIBLE);
            } else {
                ivXiaJia.setVisibility(View.INVISIBLE);
            }
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundedCornersTransform(CommentDetailsAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(CommentDetailsAty.this)
                    .load(model.getAvatar() + "?imageView2/0/w/250")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang) // 在图片加载过程中，显示默认图片
                    .error(R.mipmap.morentouxiang) // 加载错误的时候显示默认图片
                    .apply(options)
                    .into(ivHeader);
            tvUser.setText(model.getNickName());
            tvTime.setText(model.getCreateTime());
            String content = model.getContent();
            // Same mention colouring as the header: the text before the first double space is
            // coloured when it contains "@".
            if (!StringUtils.isNullOrEmpty(content) && content.contains("@") && content.contains("  ")) {
                String atMe = content.split("  ")[0];
                if (!StringUtils.isNullOrEmpty(atMe) && atMe.contains("@")) {
                    int atSize = atMe.length();
                    SpannableStringBuilder spannable = new SpannableStringBuilder(content);
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#5B9A68")), 0, atSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setText(spannable);
                } else {
                    tvContent.setText(content);
                }
            } else {
                tvContent.setText(content);
            }

            // Same count format as the header: over 10000 in tens of thousands with one decimal
            // rounded down, zero as "赞", otherwise the number.
            if (model.getAssistCount().intValue() > 10000) {
                BigDecimal bigDecimal = model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
                tvZan.setText(bigDecimal.doubleValue() + "万");
            } else if (model.getAssistCount().intValue() == 0) {
                tvZan.setText("赞");
            } else {
                tvZan.setText(model.getAssistCount().intValue() + "");
            }
            // Rows use the dianzan_duanwen icons, while the header uses the dwxq_zan ones.
            if (model.isAssist()) {
                ivZan.setImageResource(R.mipmap.dianzan_duanwen_true);
                tvZan.setTextColor(0xFF5b9a68);
            } else {
                ivZan.setImageResource(R.mipmap.dianzan_duanwen);
                tvZan.setTextColor(0xFFA8A8A8);
            }
            // Listeners are set again on each bind, so they capture this row's model, and the like
            // request updates this row's ivZan and tvZan directly.
            llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiUserFocusCommentsassist(model.getCommentsId(), ivZan, tvZan);
                }
            });
            ivXiaJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag 2 marks a reply, so a successful delete reloads the list instead of
                    // closing the screen.
                    apiUserNpcComments(model.getCommentsId(), 2);
                }
            });
        }
    }

    private class FocusAdapter extends BGARecyclerViewAdapter<GuanZhuInfo> {

        public FocusAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_at);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, final GuanZhuInfo model) {
            // Each mention item shows a followed user's avatar and nickname; the tap handler is
            // set in initListeners.
            ImageView ivHeader = helper.getImageView(R.id.ivHeader);
            TextView tvUser = helper.getTextView(R.id.tvUser);

            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundedCornersTransform(CommentDetailsAty.this, 30, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(CommentDetailsAty.this)
                    .load(model.getAvatar() + "?imageView2/0/w/250")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang) // 在图片加载过程中，显示默认图片
                    .error(R.mipmap.morentouxiang) // 加载错误的时候显示默认图片
                    .apply(options)
                    .into(ivHeader);
            tvUser.setText(model.getNickName());
        }
    }


    /**
     * 评论点赞
     *
     * @param commentsId
     * @param ivZan
     * @param tvZan
     */
    private void apiUserFocusCommentsassist(String commentsId, ImageView ivZan, TextView tvZan) {
        // The progress dialog shown here is closed in onNext or onError.
        ShowPg();
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid());
        params.put("commentsId", commentsId);
        RetrofitRequestManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .userFocusCommentsassist(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DismissPg();
                        // 6100 sends the user to login, 7000 toasts the message and shows the
                        // ChenMiDialog singleton, and any other non-200 status only toasts the
                        // message.
                        if (response == null || response.getStatus() != 200) {
                            if (response.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                                return;
                            }
                            if (response.getStatus() == 7000) {
                                toastShort(response.getMessage());
                                ChenMiDialog.getInstance().show(CommentDetailsAty.this);
                                return;
                            }
                            toastShort(response.getMessage());
                            return;
                        }

                        // On success the icon and count are updated locally without reloading.
                        ivZan.setImageResource(R.mipmap.dianzan_duanwen_true);
                        tvZan.setTextColor(0xFF5b9a68);
                        // The count follows what is on screen: "赞" becomes "1", a plain number
                        // goes up by one, e.g. "37" to "38", and a "万" value is left as is because
                        // its rounded form cannot be stepped by one.
                        String count = tvZan.getText().toString();
                        if (!StringUtils.isNullOrEmpty(count)) {
                            if (count.contains("万")) {
                            } else if (count.contains("赞")) {
                                tvZan.setText("1");
                            } else {
                                int zanNum = Integer.parseInt(count);
                                tvZan.setText("" + (zanNum + 1));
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


    /***
     * 评论删除
     * @param commentsId
     */
    private void apiUserNpcComments(String commentsId, int tag) {
        // The dialog is not closed on success; for a reply, the reload's onNext closes it, and for
        // the header comment the screen finishes.
        ShowPg();
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid());
        params.put("commentsId", commentsId);
        RetrofitRequestManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .userNpcComments(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final BaseResponse<Object> response) {
                        if (response == null) {
                            return;
                        }
                        // 200 means the delete went through; tag picks between closing the screen
                        // and reloading.
                        if (response.getStatus() == 200) {
                            if (tag == 1) {
                                toastShort(response.getMessage());
                                finish();
                            } else {
                                // Page, list and haveMore are reset before the reload so page 1
                                // starts from an empty list and the scroll listener is live again.
                                page = 1;
                                list_huifu.clear();
                                contentAdapter.notifyDataSetChangedWrapper();
                                haveMore = true;
                                apiCoreCommentsInfo();
                            }
                            return;
                        }
                        // 6100 and 7000 get the same handling as in the like request; other
                        // failures toast the server message.
                        if (response.getStatus() == 6100) {
                            DismissPg();
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                            return;
                        }
                        if (response.getStatus() == 7000) {
                            DismissPg();
                            toastShort(response.getMessage());
                            ChenMiDialog.getInstance().show(CommentDetailsAty.this);
                            return;
                        }
                        DismissPg();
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

    private void changeZan() {
        if (isAssist) {
            ivZan.setImageResource(R.mipmap.dwxq_zan_true);
            tvZan.setTextColor(0xFF5b9a68);
        } else {
            ivZan.setImageResource(R.mipmap.dwxq_zan);
            tvZan.setTextColor(0xFFA8A8A8);
        }
    }


    /***************************************************赞评 start******************************************************************/

    public void hideKB(View view) {
        hideInput();
    }

    public void fabu(View view) {
        // Empty text sends nothing.
        String content = bindingView.etComment.getText().toString();
        if (!StringUtils.isNullOrEmpty(content)) {
            apiUserFocusComments(content);
        }
    }

    private void apiUserFocusComments(String content) {
        // As with delete, the dialog is closed by the reload's onNext on success, and directly on
        // any failure.
        ShowPg();
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid());
        params.put("coreId", coreId);
        params.put("content", content);
        params.put("pid", pid);
        // A mention uuid is sent only while guanZhuInfo is set, that is, while the text still
        // holds the chosen "@" nickname.
        if (guanZhuInfo != null) {
            params.put("atMeUuid", guanZhuInfo.getUuid());
        }
        RetrofitRequestManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .userFocusComments(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response == null || response.getStatus() != 200) {
                            if (response.getStatus() == 6100) {
                                DismissPg();
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                                return;
                            }
                            if (response.getStatus() == 7000) {
                                DismissPg();
                                toastShort(response.getMessage());
                                ChenMiDialog.getInstance().show(CommentDetailsAty.this);
                                return;
                            }
                            DismissPg();
                            toastShort(response.getMessage());
                            return;
                        }
                        // Clearing the field runs the text watcher, which drops guanZhuInfo
                        // because the text is now empty.
                        bindingView.etComment.setText("");
                        hideInput();
                        // Reloads from page 1 so the new reply appears, after clearing the list so
                        // replies already shown are not added twice.
                        page = 1;
                        list_huifu.clear();
                        contentAdapter.notifyDataSetChangedWrapper();
                        haveMore = true;
                        apiCoreCommentsInfo();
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
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView gives null when the window has no decor view yet, and then there is no
        // token to close the keyboard with.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    protected void showInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard and then focuses the comment field so typing goes into it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        bindingView.etComment.requestFocus();
    }


    /***************************************************赞评 end******************************************************************/


    /**
     * 关注的人列表
     */
    private void apiFocus() {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid());
        // Asks for one page of up to 500 followed users; there is no paging here.
        params.put("page", 1);
        params.put("offset", 500);
        RetrofitRequestManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .coreMyFocus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GuanZhuInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<GuanZhuInfo>> response) {
                        // A failed or empty response leaves list_focus empty, so the next onResume
                        // tries again.
                        if (response == null || response.getStatus() != 200
                                || response.getData() == null || response.getData().size() == 0) {
                            return;
                        }
                        // The list is replaced, not appended, and the same object is handed to the
                        // mention adapter.
                        list_focus = response.getData();
                        focusAdapter.setData(list_focus);
                        focusAdapter.notifyDataSetChangedWrapper();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
