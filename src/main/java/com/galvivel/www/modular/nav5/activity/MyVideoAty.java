/*
 * Shows the videos of the current uuid as a paged list, where each video can be opened or taken
 * down. initViews builds the adapter with a footer, and initDatas fetches page 1. While haveMore
 * is true, the scroll listener raises page and fetches again. Each reply is appended to list_core,
 * which backs the adapter, and the footer's spinner or end text follows haveMore. Binding a row
 * loads its cover, formats its counts and fetches its duration separately. The delete icon calls
 * apiUserNpcDown, which removes the row on success, and tapping a row routes to the player with
 * that row's coreId.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyMyVideoBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav1.bean.AvInfo;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;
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

public class MyVideoAty extends BaseActivity<AtyMyVideoBinding> implements BGAOnRVItemClickListener {

    /**
     * Footer views are created once in getFooterView and toggled by refreshFooter after each page
     * reply.
     */
    private View footerView;
    private ProgressBar pb;
    private TextView noMore;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Every page is appended to this one list, and row positions used for clicks and deletes index
     * into it.
     */
    private List<CoreListInfo> list_core = new ArrayList<>();
    private ContentAdapter contentAdapter;

    /**
     * page is the 1-based page number sent with each request, and offset is the page size sent
     * with it. offset is also the count a reply must reach for paging to go on.
     */
    private int page = 1;
    private int offset = 10;
    /**
     * Gates scroll-triggered loads and picks which footer view is visible.
     */
    private boolean haveMore = true;

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("我的视频");

        // The footer is added before the adapter is attached.
        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        contentAdapter.addFooterView(getFooterView());

        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        // The header-and-footer wrapper is set on the RecyclerView instead of contentAdapter
        // itself, so the footer row is part of the list.
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());

    }

    @Override
    public void initListeners() {
        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);
        contentAdapter.setOnRVItemClickListener(this);
    }

    @Override
    public void initDatas() {

        apiCoreList();

    }

    /**
     * Requests page `page` of `offset` rows for the current uuid. The work runs on the io
     * scheduler and the reply comes back on the main thread, so the callbacks can update views
     * directly.
     */
    private void apiCoreList() {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uuid", uuid());
        paramsMap.put("page", page);
        paramsMap.put("offset", offset);
        RetrofitRequestManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .userCoreVideo(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> response) {

                        // Runs on every reply, before the status is checked.
                        recyclerViewScrollListener.loadMoreFinish();
                        if (response != null
                                && response.getStatus() == 200
                                && response.getData() != null
                                && response.getData().size() != 0) {

                            // A short page is taken as the last one. For example, 7 rows with
                            // offset 10 sets haveMore false, so the next scroll to the bottom
                            // requests nothing, while a full 10 rows keeps paging.
                            if (response.getData().size() < offset) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }

                            // Rows are appended rather than replaced, and the same list object is
                            // handed to the adapter each time.
                            list_core.addAll(response.getData());

                            contentAdapter.setData(list_core);
                            contentAdapter.notifyDataSetChangedWrapper();

                        } else if (response.getStatus() == 6100) {
                            // Status 6100 sends the user to the login route. Status 7000 shows the
                            // server message and ChenMiDialog. Neither changes haveMore.
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (response.getStatus() == 7000) {
                            toastShort(response.getMessage());
                            ChenMiDialog.getInstance().show(MyVideoAty.this);
                        } else {
                            // Any other reply ends paging, including a status 200 with an empty or
                            // null data list.
                            haveMore = false;
                        }

                        // The footer is updated after every reply that reaches onNext, whatever
                        // its status.
                        refreshFooter();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The footer is not refreshed here, so haveMore keeps its previous value.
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

    private void loadMore(){
        apiCoreList();
    }

    //自定义footer
    private View getFooterView() {
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

    //自定义footer
    private void refreshFooter() {
        if (haveMore) {
            pb.setVisibility(View.VISIBLE);
            noMore.setVisibility(View.GONE);
        } else {
            pb.setVisibility(View.GONE);
            noMore.setVisibility(View.VISIBLE);
        }
    }

    private RecyclerViewScrollListener recyclerViewScrollListener= new RecyclerViewScrollListener() {

        //上拉加载更多
        @Override
        public void onScrollToBottom() {

            if (haveMore) {
                // page is raised before the request so apiCoreList asks for the next page, and
                // onError lowers it again.
                page++;
                loadMore();
            }

        }
    };

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        // Routes to the player, passing the coreId of the list entry at the tapped position.
        ARouter.getInstance().build("/aty/video_play")
                .withString("coreId", list_core.get(position).getCoreId())
                .navigation();

    }

    /**
     * Takes one video down by coreId and shows the progress indicator while waiting. On status 200
     * it removes the entry at the position the row was bound with and redraws the whole list.
     * DismissPg runs in both onNext and onError, so the indicator is cleared either way.
     */
    private void apiUserNpcDown(String coreId, int position){

        ShowPg();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uuid", uuid());
        paramsMap.put("coreId", coreId);
        RetrofitRequestManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .userNpcDown(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {

                        DismissPg();

                        if (response != null
                                && response.getStatus() == 200) {
                            toastShort(response.getMessage());

                            // Removing by index shifts every later entry down by one, and the full
                            // refresh rebinds the rows so their delete listeners pick up the new
                            // positions.
                            list_core.remove(position);
                            contentAdapter.setData(list_core);
                            contentAdapter.notifyDataSetChangedWrapper();

                        } else if (response.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (response.getStatus() == 7000) {
                            toastShort(response.getMessage());
                            ChenMiDialog.getInstance().show(MyVideoAty.this);
                        } else {
                            toastShort(response.getMessage());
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
     * Binds each CoreListInfo to an item_my_video row. Binding fills the cover, title and counts,
     * and starts a duration lookup for the row.
     */
    private class ContentAdapter extends BGARecyclerViewAdapter<CoreListInfo> {

        public ContentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_my_video);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CoreListInfo model) {

            ImageView ivCover = helper.getImageView(R.id.ivCover);
            TextView tvWatch = helper.getTextView(R.id.tvWatch);
            TextView tvComment1 = helper.getView(R.id.tvComment1);
            TextView tvTime = helper.getTextView(R.id.tvTime);
            TextView tvZan = helper.getTextView(R.id.tvZan);
            TextView tvComment = helper.getTextView(R.id.tvComment);
            TextView tvShare = helper.getTextView(R.id.tvShare);
            TextView tvTitle = helper.getTextView(R.id.tvTitle);
            ImageView ivDelete = helper.getImageView(R.id.ivDelete);

            String url = "";
            // Only the first image is used, with a fixed query suffix appended. With no images the
            // URL stays empty and default_img is shown through the error image.
            if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                url = model.getImgArr().get(0) + "?imageView2/0/w/750";
            }

            Glide.with(MyVideoAty.this).load(url)
                    .centerCrop() //裁剪
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.default_img) //图片加载出来前，显示的图片
                    .error(R.mipmap.default_img) //图片加载失败后，显示的图片
                    .into(ivCover);

            tvTitle.setText(model.getTitle());
            // The placeholder duration is written before the async lookup, so a reused row does
            // not keep the previous video's time.
            tvTime.setText("00:00");

            // Counts above 10000 are shown in units of 10000, cut down (not rounded) to one
            // decimal and followed by 万. For example, 123456 becomes 12.3 and shows as "12.3万",
            // and 19999 shows as "1.9万". Exactly 10000 is not above the limit and prints as 10000.
            if (model.getPlayCount().intValue() > 10000) {
                tvWatch.setText(model.getPlayCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvWatch.setText(model.getPlayCount().intValue() + "");
            }

            if (model.getCommentsCount().intValue() > 10000) {
                tvComment1.setText(model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvComment1.setText(model.getCommentsCount().intValue() + "");
            }

            if (model.getAssistCount().intValue() > 10000) {
                tvZan.setText(model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvZan.setText(model.getAssistCount().intValue() + "");
            }

            // tvComment shows the same comment count as tvComment1 and uses the same rule.
            if (model.getCommentsCount().intValue() > 10000) {
                tvComment.setText(model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvComment.setText(model.getCommentsCount().intValue() + "");
            }

            if (model.getShareCount().intValue() > 10000) {
                tvShare.setText(model.getShareCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvShare.setText(model.getShareCount().intValue() + "");
            }

            // Appends "?avinfo" to the video URL and parses the reply as AvInfo. tag(this) lets
            // OkGo cancel these requests by the adapter as tag.
            // The row may be recycled for another video before the reply comes, so a reply is
            // written only while the view still shows this model.
            tvTime.setTag(model);
            OkGo.<AvInfo>get(model.getVideo() + "?avinfo")
                    .tag(this)
                    .execute(new JsonCallback<AvInfo>() {
                        @Override
                        public void onSuccess(Response<AvInfo> response) {
                            if (response != null && response.body() != null && tvTime.getTag() == model) {
                                // An empty duration keeps "00:00". Otherwise the seconds string is
                                // formatted by secToTime.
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

            // position is the one captured at bind time, and it is passed on to apiUserNpcDown for
            // the removal.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    apiUserNpcDown(model.getCoreId(), position);

                }
            });

        }

    }

    /**
     * Turns a seconds string such as "3725.4" into h:mm:ss, dropping the fraction. 3725 gives hour
     * 1, minute 2 and second 5, so the result is "1:02:05". Hours are never padded, and minutes
     * get padded only when an hour precedes them. Shorter inputs give 65 → "1:05", 45 → "00:45"
     * and 0 → "00:00". Text that Double.parseDouble cannot read makes it throw.
     */
    public static String secToTime(String time) {
        int s = 0;
        int totalSeconds = (int) Double.parseDouble(time);
        int hour = totalSeconds / 3600;
        s = totalSeconds - 3600 * hour;
        int minute = s / 60;
        int second = s - 60 * minute;
        StringBuffer stringBuffer = new StringBuffer();
        if (hour > 0) {
            stringBuffer.append(hour + ":");
        }

        // The minute part is written whenever there is an hour, even a zero minute. For example,
        // 3600 gives "1:" and then "00:".
        if (minute > 0 || hour > 0) {
            if (stringBuffer.length() > 0) {
                if (minute < 10) {
                    stringBuffer.append("0");
                }
            }
            stringBuffer.append(minute + ":");
        }
        if (second > 0) {
            // With no hour or minute part, seconds get a leading "00:", so 45 reads "00:45".
            if (stringBuffer.length() <= 0) {
                stringBuffer.append("00:");
            }
            if (second < 10) {
                stringBuffer.append("0");
            }
            stringBuffer.append(second);
        }
        // Zero seconds adds "00" after an existing hour or minute part, giving 120 → "2:00" and
        // 3600 → "1:00:00". Alone it adds the full "00:00".
        if (second == 0) {
            stringBuffer.append(hour > 0 || minute > 0 ? "00" : "00:00");
        }

        return stringBuffer.toString();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_my_video;
    }

}
