/*
 * Shows one of four personal content lists, chosen by the "index" intent extra, as a paged
 * RecyclerView with a load-more footer. initViews reads the index, sets the title and builds the
 * adapter. initListeners wires the scroll paging and click routing, and initDatas asks for page 1.
 * getList picks the API call that matches the index and appends each reply to data_list, which
 * updates haveMore and the footer. Scrolling to the bottom advances page and calls getList again,
 * while ContentAdapter binds each CoreListInfo row.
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
import com.galvivel.www.databinding.AtyMyCommonBinding;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommonAty extends BaseActivity<AtyMyCommonBinding> {
    /**
     * Starts true and is set false when a reply has fewer than offset items, is empty or null, or
     * has a status other than 200, 6100 or 7000. While false, onScrollToBottom requests nothing
     * more.
     */
    private boolean haveMore = true;
    /**
     * Page size sent to the server and also the last-page test: a reply of 7 items with offset 10
     * means no further page.
     */
    private int offset = 10;
    /**
     * Page number starting at 1; onScrollToBottom raises it before each request and onError lowers
     * it back.
     */
    private int page = 1;
    /**
     * These footer views are assigned in getFooterView, which runs in initViews, so refreshFooter
     * relies on that having happened first.
     */
    private View footerView;
    private ProgressBar pb;
    private TextView noMore;
    private ContentAdapter contentAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds every page received so far in order; adapter positions and click positions index
     * straight into it.
     */
    private List<CoreListInfo> data_list = new ArrayList<>();
    private int index = 1;//1.点赞列表 2.喜欢列表 3.收藏列表 4.浏览列表

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_my_common;
    }

    @Override
    public void initViews() {
        // getIntExtra falls back to 1, the first list, when the extra is absent.
        if (getIntent() != null) {
            index = getIntent().getIntExtra("index", 1);
        }

        switch (index) {
            case 1:
                mBaseActivityBindings.topBar.setTitle("我的点赞");
                break;
            case 2:
                mBaseActivityBindings.topBar.setTitle("我的喜欢");
                break;
            case 3:
                mBaseActivityBindings.topBar.setTitle("我的收藏");
                break;
            case 4:
                mBaseActivityBindings.topBar.setTitle("我的浏览");
                break;
        }

        // initListeners dereferences contentAdapter, so it depends on this assignment having run
        // first.
        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        contentAdapter.addFooterView(getFooterView());
        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        // The header-and-footer wrapper is what the RecyclerView gets, not contentAdapter itself;
        // that is what makes the footer appear after the items.
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());

    }

    @Override
    public void initListeners() {
        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);
        contentAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Tag 1 opens the video player, 2 the picture detail and 3 the article, each keyed
                // by coreId; any other tag does nothing.
                switch (data_list.get(position).getTag()) {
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
    }

    @Override
    public void initDatas() {
        getList();
    }

    /**
     * Inflated without a parent, and the spinner and "no more" views are kept for refreshFooter to
     * toggle.
     */
    private View getFooterView() {
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

    //下拉加载更多
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        // Once haveMore is false, reaching the bottom sends no request and leaves page unchanged.
        @Override
        public void onScrollToBottom() {
            if (haveMore) {
                page++;
                loadMore();
            }
        }
    };

    /**
     * Uses the page value onScrollToBottom has already advanced.
     */
    private void loadMore() {
        getList();
    }

    /**
     * Each call sends uuid, page and offset, e.g. page 2 with offset 10 on the second load.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("page", page);
        map.put("offset", offset);

        Observable observable = null;

        // The four endpoints take the same map and return the same response shape, so one observer
        // handles all of them.
        switch (index) {
            case 1:
                observable = RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreMyAssist(map);
                break;
            case 2:
                observable = RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreMyLike(map);
                break;
            case 3:
                observable = RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreMyCollection(map);
                break;
            case 4:
                observable = RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).coreMyBrowse(map);
                break;
        }
        // The request runs on the io scheduler and replies arrive on the main thread, so the
        // callbacks may touch views directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<CoreListInfo>> response) {
                // Called first so it runs for every reply, whatever the status.
                DismissPg();
                // Called before the reply is inspected, so the listener can report the bottom
                // again even when the status is not 200.
                recyclerViewScrollListener.loadMoreFinish();
                //判断返回数据是否为空
                if (response != null) {
                    if (response.getStatus() == 200) {
                        if (response.getData() != null && response.getData().size() != 0) {
                            //有数据则添加到list
                            if (response.getData().size() < offset) {
                                // A short page is taken as the last one: 10 items with offset 10
                                // keeps loading, 7 items stops it.
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }
                            // Pages are appended, never replaced. The wrapper notify is used so
                            // the footer row is refreshed along with the items.
                            data_list.addAll(response.getData());
                            contentAdapter.setData(data_list);
                            contentAdapter.notifyDataSetChangedWrapper();
                        } else {
                            haveMore = false;
                        }
                    } else if (response.getStatus() == 6100) {
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (response.getStatus() == 7000) {
                        toastShort(response.getMessage());
                        ChenMiDialog.getInstance().show(MyCommonAty.this);
                    } else {
                        haveMore = false;
                    }
                } else {
                    haveMore = false;
                }

                // Runs after every reply, but onError does not call it, so the footer keeps its
                // last state after a failure.
                refreshFooter();
            }

            @Override
            public void onError(Throwable e) {
                DismissPg();
                // The page advanced for this request is stepped back, so the next scroll asks for
                // it again.
                page--;
                recyclerViewScrollListener.loadMoreFinish();
            }

            @Override
            public void onComplete() {
            }
        });


    }

    /**
     * 更新脚布局状态
     */
    private void refreshFooter() {
        // While more pages may come, the spinner is shown; otherwise the "no more" text replaces
        // it.
        if (haveMore) {
            pb.setVisibility(View.VISIBLE);
            noMore.setVisibility(View.GONE);
        } else {
            pb.setVisibility(View.GONE);
            noMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats a seconds string into h:mm:ss or m:ss, dropping the fraction. "3725.6" gives 1h 2m
     * 5s, i.e. "1:02:05"; "65" gives "1:05"; "45" gives "00:45"; "120" gives "2:00"; "0" gives
     * "00:00". A non-numeric string makes Double.parseDouble throw.
     */
    public static String secToTime(String time) {
        int timeNum = (int) Double.parseDouble(time);

        int hour = timeNum / 3600;
        int minute = (timeNum - hour * 3600) / 60;
        int second = timeNum - hour * 3600 - minute * 60;
        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            sb.append(hour + ":");
        }
        if (minute > 0 || hour > 0) {
            // Minutes get a leading zero only after an hour part, so 3600 becomes "1:00:00" while
            // 120 stays "2:00".
            if (sb.length() > 0 && minute < 10) {
                sb.append("0");
            }

            sb.append(minute + ":");
        }
        if (second > 0) {
            // With no hour or minute part, seconds get a "00:" prefix, so 45 reads "00:45".
            if (sb.length() <= 0) {
                sb.append("00:");
            }
            if (second < 10) {
                sb.append("0");
            }
            sb.append(second);
        }
        if (second == 0) {
            // Zero seconds are never appended above, so "00" closes a longer time and "00:00"
            // stands for a zero duration.
            sb.append(hour > 0 || minute > 0 ? "00" : "00:00");
        }
        return sb.toString();
    }

    /**
     * Rows are recycled, so every bind sets each view's visibility and text again. Expand state
     * lives in mTextStateList, keyed by coreId, so it survives recycling.
     */
    private class ContentAdapter extends BGARecyclerViewAdapter<CoreListInfo> {
        private final int MAX_LINE_COUNT = 3;//最大显示行数

        //全文状态
        private final int STATE_UNKNOW = -1;
        private final int STATE_NOT_OVERFLOW = 1;
        private final int STATE_COLLAPSED = 2;
        private final int STATE_EXPANDED = 3;

        /**
         * The key is Integer.parseInt(coreId), so the same item keeps its state across rebinds; a
         * non-numeric coreId makes parseInt throw.
         */
        private SparseArray<Integer> mTextStateList;

        public ContentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_my_common);
            mTextStateList = new SparseArray<>();
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CoreListInfo model) {


            View viewTop = helper.getView(R.id.v_top);
            LinearLayout layoutTw = helper.getView(R.id.tuwen);
            LinearLayout layoutSp = helper.getView(R.id.shipin);
            LinearLayout layoutCt = helper.getView(R.id.chuntu);
            // All three layouts are hidden first so a recycled row never keeps the layout of its
            // previous item.
            layoutTw.setVisibility(View.GONE);
            layoutSp.setVisibility(View.GONE);
            layoutCt.setVisibility(View.GONE);
            // The top spacer is shown only above the first row.
            if (position == 0) {
                viewTop.setVisibility(View.VISIBLE);
            } else {
                viewTop.setVisibility(View.GONE);
            }


            if (model.getTag() == 3) {//图文
                layoutTw.setVisibility(View.VISIBLE);
                ImageView tuImage = helper.getView(R.id.tu_text);
                CardView tuTextCardView = helper.getView(R.id.tu_text_cardView);
                // The cover card shows only when there is at least one image, and only the first
                // image is loaded.
                if (model.getImgArr().size() > 0) {
                    tuTextCardView.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(model.getImgArr().get(0) + "?imageView2/0/w/750")
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.default_img)
                            .error(R.mipmap.default_img)
                            .into(tuImage);
                } else {
                    tuTextCardView.setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tu_text_title)).setText(model.getTitle());

            } else {

                if (model.getTag() == 1) {//视频
                    layoutSp.setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.video_title)).setText(model.getTitle());
                } else if (model.getTag() == 2) {//纯图
                    layoutCt.setVisibility(View.VISIBLE);

                }

            }

            // The multi-image view is filled for every tag, and each click on it opens the picture
            // detail for this row's coreId.
            MultiImageView multiImageView = helper.getView(R.id.multi_image);
            multiImageView.setList(model.getImgArr());
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ARouter.getInstance()
                            .build("/aty/qutu_detail")
                            .withString("coreId", model.getCoreId())
                            .navigation();
                }
            });


            //unknow 文本还没添加到控件中
            int state = mTextStateList.get(Integer.parseInt(model.getCoreId()), STATE_UNKNOW);
            final TextView tvContent = helper.getView(R.id.tu_text_content);
            final TextView tvExtend = helper.getView(R.id.tu_text_qw);

            switch (state) {
                case STATE_UNKNOW:
                    // For unknown state the text is measured once, just before the next draw. More
                    // than 3 lines collapses it to 3 with the "全文" link and records COLLAPSED;
                    // otherwise it records NOT_OVERFLOW. The listener removes itself first so it
                    // fires only once, and returning true lets that draw go ahead.
                    ViewTreeObserver vto = tvContent.getViewTreeObserver();
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                            if (tvContent.getLineCount() > MAX_LINE_COUNT) {
                                tvContent.setMaxLines(MAX_LINE_COUNT);
                                tvExtend.setVisibility(View.VISIBLE);
                                tvExtend.setText("全文");
                                mTextStateList.put(Integer.parseInt(model.getCoreId()), STATE_COLLAPSED);
                            } else {
                                tvExtend.setVisibility(View.GONE);
                                mTextStateList.put(Integer.parseInt(model.getCoreId()), STATE_NOT_OVERFLOW);
                            }
                            return true;
                        }
                    });

                    // The limit is lifted before setText so the measured line count is the full
                    // one, not one capped by a recycled row's earlier 3-line setting.
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tvContent.setText(model.getContent());
                    break;

                case STATE_NOT_OVERFLOW:
                    // The max-lines limit is not reset here; the content fits in at most 3 lines,
                    // so any leftover limit does not cut it.
                    tvExtend.setVisibility(View.GONE);
                    tvContent.setText(model.getContent());
                    break;

                case STATE_COLLAPSED:
                    tvContent.setMaxLines(MAX_LINE_COUNT);
                    tvExtend.setVisibility(View.VISIBLE);
                    tvExtend.setText("全文");
                    tvContent.setText(model.getContent());
                    break;

                case STATE_EXPANDED:
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tvExtend.setVisibility(View.VISIBLE);
                    tvExtend.setText("收起");
                    tvContent.setText(model.getContent());
                    break;
            }

            // The state is read again at click time, so a toggle always matches the latest value.
            // Only COLLAPSED and EXPANDED flip into each other; other states ignore the click.
            tvExtend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int state = mTextStateList.get(Integer.parseInt(model.getCoreId()), STATE_UNKNOW);

                    if (state == STATE_COLLAPSED) {
                        tvContent.setMaxLines(Integer.MAX_VALUE);
                        tvExtend.setText("收起");
                        mTextStateList.put(Integer.parseInt(model.getCoreId()), STATE_EXPANDED);
                    } else if (state == STATE_EXPANDED) {
                        tvContent.setMaxLines(MAX_LINE_COUNT);
                        tvExtend.setText("全文");
                        mTextStateList.put(Integer.parseInt(model.getCoreId()), STATE_COLLAPSED);
                    }
                }
            });

            ImageView headimg = helper.getView(R.id.touxiang);
            RequestOptions options = new RequestOptions();
            // Avatar corners are rounded by 30 through the project's transform, applied as an
            // optional transform.
            options.optionalTransform(new GlideRoundedCornersTransform(mContext, 30, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(mContext)
                    .load(model.getAvatar() + "?imageView2/0/w/250")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(options)
                    .into(headimg);

            //---------------------------视频

            TextView tvWatch = helper.getView(R.id.tvWatch);
            if (model.getPlayCount().intValue() > 10000) {
                // With BigDecimal.ROUND_DOWN the value is cut to one decimal and
                // never rounded up. 12345 / 10000 gives 1.2, shown as "1.2万". The test is strictly
                // greater than 10000, so exactly 10000 is shown as "10000".
                tvWatch.setText(model.getPlayCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvWatch.setText(model.getPlayCount().intValue() + "");
            }

            ImageView imageView = helper.getImageView(R.id.ivCover);
            String url;
            // The null check here also covers an empty image list; with neither, the cover load
            // gets an empty URL.
            if (model.getImgArr() == null || model.getImgArr().size() == 0) {
                url = "";
            } else {
                url = model.getImgArr().get(0) + "?imageView2/0/w/500";
            }
            Glide.with(MyCommonAty.this)
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(imageView);

            TextView tvTime = helper.getView(R.id.tvTime);
            // Reset before the duration request so a recycled row does not show the previous
            // item's time while it waits.
            tvTime.setText("00:00");
            // The row may be recycled for another item before the reply comes, so a reply is
            // written only while the view still shows this model.
            tvTime.setTag(model);
            // Each bind sends one duration request for the row's video, tagged with the adapter
            // instance, and the reply is handled in the callbacks below.
            OkGo.<AvInfo>get(model.getVideo() + "?avinfo")
                    .tag(this)
                    .execute(new JsonCallback<AvInfo>() {
                        @Override
                        public void onSuccess(Response<AvInfo> response) {
                            // The tag is compared by identity with the bound model, so a reply for
                            // an item this row no longer shows is dropped.
                            if (response != null && response.body() != null && tvTime.getTag() == model) {
                                // A missing duration falls back to "00:00"; otherwise the seconds
                                // string is formatted by secToTime.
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

            TextView tvZan = helper.getView(R.id.tvZan);
            // Like counts use the same rule as play counts: above 10000 they are cut to one
            // decimal with "万".
            if (model.getAssistCount().intValue() > 10000) {
                tvZan.setText(model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvZan.setText(model.getAssistCount().intValue() + "");
            }

            TextView tvComment = helper.getView(R.id.tvComment);
            if (model.getCommentsCount().intValue() > 10000) {
                tvComment.setText(model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvComment.setText(model.getCommentsCount().intValue() + "");
            }

            TextView tvComment1 = helper.getView(R.id.tvComment1);
            // Both comment views get the same comment count with the same formatting.
            if (model.getCommentsCount().intValue() > 10000) {
                tvComment1.setText(model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvComment1.setText(model.getCommentsCount().intValue() + "");
            }

            TextView tvShare = helper.getView(R.id.tvShare);
            if (model.getShareCount().intValue() > 10000) {
                tvShare.setText(model.getShareCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvShare.setText(model.getShareCount().intValue() + "");
            }

            //图文
            ((TextView) helper.getView(R.id.tu_title)).setText(model.getTitle());
            ((TextView) helper.getView(R.id.name)).setText(model.getAuthor());
            ((TextView) helper.getView(R.id.time)).setText(model.getCreateTime());

        }
    }
}
