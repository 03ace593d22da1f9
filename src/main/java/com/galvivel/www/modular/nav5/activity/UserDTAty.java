/*
 * Shows a paged list of one user's posts: initDatas reads the user id and title mode from the
 * intent and loads page 1, and each scroll to the bottom loads the next page while haveMore is
 * true. getList sends uuid, page and page size, appends each page to data_list, hands the whole
 * list to ContentAdapter and switches the footer between a spinner and a no-more label.
 * ContentAdapter binds each post by its tag to a text-image, video or image layout, with counts,
 * avatar, cover, a collapsible body whose state is kept per post id, and a video duration fetched
 * per row and formatted by secToTime. Tapping a row opens a screen chosen by the same tag.
 */
package com.galvivel.www.modular.nav5.activity;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyUserDTBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav1.bean.AvInfo;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.modular.nav2.view.MultiImageView;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;
import com.galvivel.www.widgets.JsonCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDTAty extends BaseActivity<AtyUserDTBinding> {

    /**
     * Title mode read from the intent: 1 shows the user's nick name, 2 the fixed "my posts" title,
     * anything else an empty title.
     */
    private int index = 1;

    private String nick_name;
    /**
     * User id sent with every list request; null when the intent carries none.
     */
    private String uuid;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Set from each reply; it stops the scroll listener from asking for more pages and chooses
     * what the footer shows.
     */
    private boolean haveMore = true;

    private View footerView;

    private ProgressBar pb;
    private TextView noMore;

    /**
     * Page size sent to the server; a reply with fewer items than this marks the last page.
     */
    private int offset = 10;
    /**
     * One-based page number; advanced before each load-more request and stepped back if that
     * request fails.
     */
    private int page = 1;

    /**
     * Holds every loaded page in order; row click positions index into it, so it must stay in step
     * with the adapter's data.
     */
    private List<CoreListInfo> data_list = new ArrayList<>();

    private ContentAdapter contentAdapter;

    /**
     * Each bottom-of-list scroll advances page before getList reads it, so the request asks for
     * the new page.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            if (haveMore) {
                page++;
                getList();
            }
        }
    };

    /**
     * Binds one post per row and keeps per-post state across row recycling.
     */
    private class ContentAdapter extends BGARecyclerViewAdapter<CoreListInfo> {

        private final int MAX_LINE_COUNT = 3;// 最大显示行数
        // 未知状态，即TextView还没有测量，无法判定是否超过最大显示行
        private final int STATE_UNKNOW = -1;
        // 文本内容全部显示（文本内容行数未超过最大显示行数），隐藏“展开全文 or 收起”TextView
        private final int STATE_NOT_OVERFLOW = 1;
        // 展开（文本内容行数超过最大显示行数，且为默认的收起状态），显示“展开全文”TextView
        private final int STATE_COLLAPSED = 2;
        // 收起（文本内容行数超过最大显示行数，且为点击展开全文后的状态），显示“收起”TextView
        private final int STATE_EXPANDED = 3;

        /**
         * Text state per post, keyed by coreId parsed as an int, so a recycled row restores the
         * collapsed or expanded body of the post it now shows.
         */
        private SparseArray<Integer> mTextStateList = new SparseArray<>();

        public ContentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_my_common);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CoreListInfo model) {

            View topView = helper.getView(R.id.v_top);

            LinearLayout tuwenLayout = helper.getView(R.id.tuwen);
            LinearLayout shipinLayout = helper.getView(R.id.shipin);
            LinearLayout chuntuLayout = helper.getView(R.id.chuntu);

            // Rows are recycled, so all three type layouts are hidden first and only the one
            // matching this post's tag is shown again.
            tuwenLayout.setVisibility(View.GONE);
            shipinLayout.setVisibility(View.GONE);
            chuntuLayout.setVisibility(View.GONE);

            // The top spacer appears only above the first row.
            if (position == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }

            // Tag 3 shows the text-image layout, 1 the video layout, 2 the image layout; the same
            // tags pick the target screen in initListeners.
            if (model.getTag() == 3) {
                tuwenLayout.setVisibility(View.VISIBLE);

                ImageView tuImage = helper.getView(R.id.tu_text);
                CardView tuTextCardView = helper.getView(R.id.tu_text_cardView);

                // The card holding the first image is hidden when the post has no images.
                if (model.getImgArr().size() > 0) {
                    tuTextCardView.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(model.getImgArr().get(0) + "?imageView2/0/w/750").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(tuImage);
                } else {
                    tuTextCardView.setVisibility(View.GONE);
                }

                ((TextView) helper.getView(R.id.tu_text_title)).setText(model.getTitle());

            } else if (model.getTag() == 1) {
                shipinLayout.setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.video_title)).setText(model.getTitle());

            } else if (model.getTag() == 2) {
                chuntuLayout.setVisibility(View.VISIBLE);
            }

            MultiImageView multiImageView = helper.getView(R.id.multi_image);
            multiImageView.setList(model.getImgArr());
            // Any image tap opens the image detail screen for this post, whatever its tag.
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ARouter.getInstance().build("/aty/qutu_detail").withString("coreId", model.getCoreId()).navigation();
                }
            });


            // An unknown state means this post's body has not been measured yet in any row.
            int textState = mTextStateList.get(Integer.valueOf(model.getCoreId()), STATE_UNKNOW);
            TextView tu_text_content = helper.getView(R.id.tu_text_content);
            TextView tu_text_qw = helper.getView(R.id.tu_text_qw);
            if (textState == STATE_UNKNOW) {
                // The line count is only known after layout, so it is read just before drawing;
                // the listener removes itself so it runs once, and returning true lets the draw go
                // on.
                tu_text_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        tu_text_content.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (tu_text_content.getLineCount() > MAX_LINE_COUNT) {
                            tu_text_content.setMaxLines(MAX_LINE_COUNT);
                            tu_text_qw.setVisibility(View.VISIBLE);
                            tu_text_qw.setText("全文");
                            mTextStateList.put(Integer.valueOf(model.getCoreId()), STATE_COLLAPSED);
                        } else {
                            tu_text_qw.setVisibility(View.GONE);
                            mTextStateList.put(Integer.valueOf(model.getCoreId()), STATE_NOT_OVERFLOW);
                        }
                        return true;
                    }
                });
                // Lines are unlimited during measurement so getLineCount gives the full count
                // rather than a capped one.
                tu_text_content.setMaxLines(Integer.MAX_VALUE);
                tu_text_content.setText(model.getContent());
            } else {
                // A known state is applied without measuring again, and the toggle label is set to
                // match it.
                switch (textState) {
                    case STATE_NOT_OVERFLOW:
                        tu_text_qw.setVisibility(View.GONE);
                        break;
                    case STATE_COLLAPSED:
                        tu_text_content.setMaxLines(MAX_LINE_COUNT);
                        tu_text_qw.setVisibility(View.VISIBLE);
                        tu_text_qw.setText("全文");
                        break;
                    case STATE_EXPANDED:
                        tu_text_content.setMaxLines(Integer.MAX_VALUE);
                        tu_text_qw.setVisibility(View.VISIBLE);
                        tu_text_qw.setText("收起");
                        break;
                }
                tu_text_content.setText(model.getContent());

            }

            // The click reads the current state from the map rather than the bound one, so
            // repeated taps alternate between collapsed and expanded; a body that fits leaves the
            // label hidden and the tap does nothing.
            tu_text_qw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int textState = mTextStateList.get(Integer.valueOf(model.getCoreId()), STATE_UNKNOW);
                    if (textState == STATE_COLLAPSED) {
                        tu_text_content.setMaxLines(Integer.MAX_VALUE);
                        tu_text_qw.setText("收起");
                        mTextStateList.put(Integer.valueOf(model.getCoreId()), STATE_EXPANDED);
                    } else if (textState == STATE_EXPANDED) {
                        tu_text_content.setMaxLines(MAX_LINE_COUNT);
                        tu_text_qw.setText("全文");
                        mTextStateList.put(Integer.valueOf(model.getCoreId()), STATE_COLLAPSED);
                    }
                }
            });


            ImageView touxiang = helper.getView(R.id.touxiang);
            // Avatars are cropped with rounded corners of 30 on all sides.
            RequestOptions myoptions = new RequestOptions();
            myoptions.optionalTransform(new GlideRoundedCornersTransform(mContext, 30, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(mContext).load(model.getAvatar() + "?imageView2/0/w/250").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).apply(myoptions).into(touxiang);

            TextView tvWatch = helper.getView(R.id.tvWatch);
            // Counts above 10000 are shown in units of ten thousand, cut to one decimal: 12345
            // gives 1.2 and 19999 gives 1.9; exactly 10000 stays as the plain number.
            if (model.getPlayCount().intValue() > 10000) {
                tvWatch.setText((model.getPlayCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN)).doubleValue() + "万");
            } else {
                tvWatch.setText(model.getPlayCount().intValue() + "");
            }

            ImageView ivCover = helper.getImageView(R.id.ivCover);
            // With no images the empty url makes Glide fall back to the error image.
            String url = "";
            if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                url = model.getImgArr().get(0) + "?imageView2/0/w/500";
            }
            Glide.with(UserDTAty.this)
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(ivCover);

            TextView tvTime = helper.getView(R.id.tvTime);
            // The placeholder duration is shown until the reply arrives, and stays on failure or
            // when the reply has no duration.
            tvTime.setText("00:00");
            // The row may be recycled for another item before the reply comes, so a reply is
            // written only while the view still shows this model.
            tvTime.setTag(model);
            // The media info request is tagged with this adapter; the duration string in its reply
            // is turned into clock form by secToTime.
            OkGo.<AvInfo>get(model.getVideo() + "?avinfo").tag(this).execute(new JsonCallback<AvInfo>() {
                @Override
                public void onSuccess(Response<AvInfo> response) {
                    if (response != null && response.body() != null && tvTime.getTag() == model) {
                        if (StringUtils.isNullOrEmpty(response.body().getFormat().getDuration())) {
                            tvTime.setText("00:00");
                        } else {
                            tvTime.setText(secToTime(response.body().getFormat().getDuration()));
                        }
                    }
                }

                @Override
                public void onError(Response<AvInfo> response) {
                    super.onError(response);
                    if (tvTime.getTag() == model) tvTime.setText("00:00");
                }
            });

            // Likes, comments and shares use the same ten-thousand rule as the view count.
            TextView tvZan = helper.getView(R.id.tvZan);
            if (model.getAssistCount().intValue() > 10000) {
                tvZan.setText((model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN)).doubleValue() + "万");
            } else {
                tvZan.setText(model.getAssistCount().intValue() + "");
            }

            TextView tvComment = helper.getView(R.id.tvComment);
            if (model.getCommentsCount().intValue() > 10000) {
                tvComment.setText((model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN)).doubleValue() + "万");
            } else {
                tvComment.setText(model.getCommentsCount().intValue() + "");
            }

            // A second comment-count view shows the same value as tvComment.
            TextView tvComment1 = helper.getView(R.id.tvComment1);
            if (model.getCommentsCount().intValue() > 10000) {
                tvComment1.setText((model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN)).doubleValue() + "万");
            } else {
                tvComment1.setText(model.getCommentsCount().intValue() + "");
            }

            TextView tvShare = helper.getView(R.id.tvShare);
            if (model.getShareCount().intValue() > 10000) {
                tvShare.setText((model.getShareCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN)).doubleValue() + "万");
            } else {
                tvShare.setText(model.getShareCount().intValue() + "");
            }


            TextView tu_title = helper.getView(R.id.tu_title);
            tu_title.setText(model.getTitle());

            TextView tvName = helper.getView(R.id.name);
            tvName.setText(model.getAuthor());

            TextView tvTime1 = helper.getView(R.id.time);
            tvTime1.setText(model.getCreateTime());

        }
    }


    @Override
    public void initViews() {
        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        // The footer is added before the wrapping adapter is attached, so it appears below the
        // posts from the start.
        contentAdapter.addFooterView(getFooterView());
        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        // The header-and-footer wrapper is what the RecyclerView gets, which is why updates go
        // through notifyDataSetChangedWrapper.
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());
    }

    @Override
    public void initListeners() {
        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);
        contentAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The click position indexes data_list directly; tags other than 1, 2 and 3 open
                // nothing.
                switch (data_list.get(position).getTag()) {
                    case 1:
                        ARouter.getInstance().build("/aty/video_play").withString("coreId", data_list.get(position).getCoreId()).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/aty/qutu_detail").withString("coreId", data_list.get(position).getCoreId()).navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/aty/article").withString("coreId", data_list.get(position).getCoreId()).navigation();
                        break;
                }
            }
        });
    }

    @Override
    public void initDatas() {

        // Title setup runs only with an intent; the first page is requested either way.
        if (getIntent() != null) {
            nick_name = getIntent().getStringExtra("nick_name");
            uuid = getIntent().getStringExtra("uuid");
            index = getIntent().getIntExtra("index", 1);

            switch (index) {
                case 1:
                    mBaseActivityBindings.topBar.setTitle(nick_name);
                    break;
                case 2:
                    mBaseActivityBindings.topBar.setTitle("我的动态");
                    break;
                default:
                    mBaseActivityBindings.topBar.setTitle("");
                    break;
            }


        }
        getList();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_user_d_t;
    }

    /**
     * The spinner and the no-more label are kept in fields so refreshFooter can switch them after
     * each reply.
     */
    private View getFooterView() {
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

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
     * The request runs on the io scheduler and its result is delivered on the main thread, because
     * the callbacks touch views and adapter data.
     */
    private void getList() {
        Map<String, Object> postBodyMaps = new HashMap<>();
        postBodyMaps.put("uuid", uuid);
        postBodyMaps.put("page", page);
        postBodyMaps.put("offset", offset);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .coreDynamicList(postBodyMaps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> listBaseResponse) {
                        // Each reply dismisses the progress indicator and ends the listener's load
                        // before its status is checked.
                        DismissPg();
                        recyclerViewScrollListener.loadMoreFinish();
                        // Any failed status or an empty page goes here; only status 6100 and 7000
                        // get special handling, and the remaining cases end paging.
                        if (listBaseResponse == null || listBaseResponse.getStatus() != 200 || listBaseResponse.getData() == null || listBaseResponse.getData().size() == 0) {
                            // Status 6100 sends the user to the login screen and 7000 shows the
                            // server's message and a dialog; both leave haveMore unchanged.
                            if (listBaseResponse.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (listBaseResponse.getStatus() == 7000) {
                                toastShort(listBaseResponse.getMessage());
                                ChenMiDialog.getInstance().show(UserDTAty.this);
                            } else
                                haveMore = false;
                        } else {
                            // A full page of 10 items keeps paging on; fewer, such as 7, means the
                            // last page was reached.
                            if (listBaseResponse.getData().size() < offset)
                                haveMore = false;
                            else
                                haveMore = true;
                            data_list.addAll(listBaseResponse.getData());
                            // The adapter is given the whole accumulated list, not just the new
                            // page.
                            contentAdapter.setData(data_list);
                            contentAdapter.notifyDataSetChangedWrapper();
                        }
                        // The footer is updated after every reply, including failed ones.
                        refreshFooter();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request leaves the list and the footer as they were.
                        DismissPg();
                        // The page advanced for this request is stepped back, so the next scroll
                        // asks for it again.
                        page--;
                        recyclerViewScrollListener.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Formats a duration given in seconds as a clock-style string.
     */
    public static String secToTime(String time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Fractional seconds are cut toward zero before splitting: "125.7" becomes 125, that is 2
        // minutes and 5 seconds, giving "2:05".
        double t = Double.parseDouble(time);
        second = (int) t;
        minute = second / 60;
        //获取秒
        second = second % 60;
        //获取小时
        hour = minute / 60;
        //获取分钟
        minute = minute % 60;
        StringBuffer sb = new StringBuffer();
        // Hours take no leading zero: 3725 seconds gives "1:" as the start of "1:02:05".
        if (hour > 0) {
            sb.append(hour + ":");
        }
        if (minute > 0 || hour > 0) {
            // Minutes are zero-padded only after an hour prefix, so 3725 seconds shows "1:02:"
            // while 65 seconds shows "1:".
            if (sb.length() > 0 && minute < 10) {
                sb.append("0");
            }
            sb.append(minute + ":");
        }
        if (second > 0) {
            // Under one minute a "00:" prefix is added, so 45 seconds shows "00:45".
            if (sb.length() <= 0) {
                sb.append("00:");
            }
            if (second < 10) {
                sb.append("0");
            }
            sb.append(second);
        }
        // Whole minutes or hours end in "00", so 60 gives "1:00" and 3600 gives "1:00:00"; zero
        // seconds in total gives "00:00".
        if (second == 0) {
            sb.append(hour > 0 || minute > 0 ? "00" : "00:00");
        }

        return sb.toString();
    }
}
