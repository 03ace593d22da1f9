/*
 * Shows the signed-in user's own articles as a paged list, with infinite scroll, per-row delete
 * and tap-through to the article page. After the views and listeners are set up, initDatas loads
 * page 1. Each later page is requested by the scroll listener, which increments page and calls
 * apiCoreList while haveMore is true. Every successful page is appended to list_core, which then
 * becomes the adapter's data. haveMore and the footer's spinner or end text follow from the size
 * of each response. The delete and click handlers both index into list_core by adapter position,
 * so that list and the adapter rows must stay aligned.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyMyArticleBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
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

public class MyArticleAty extends BaseActivity<AtyMyArticleBinding> implements BGAOnRVItemClickListener {

    /**
     * Holds every page loaded so far, in order; it is handed whole to the adapter, so its indexes
     * are the row positions used by delete and item click.
     */
    private List<CoreListInfo> list_core = new ArrayList<>();

    private ContentAdapter contentAdapter;

    private LinearLayoutManager linearLayoutManager;
    /**
     * One-based page number sent to the server; it is incremented before each load-more request
     * and decremented again if that request errors.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a page with fewer items than this is taken as the last
     * one.
     */
    private int offset = 10;
    /**
     * Gates further load-more requests and chooses which footer view is visible.
     */
    private boolean haveMore = true;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_my_article;
    }

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("我的短文");

        // getFooterView also assigns pb and noMore, so this must run before any response reaches
        // refreshFooter.
        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        contentAdapter.addFooterView(getFooterView());

        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        // The RecyclerView gets the header/footer wrapper rather than the adapter itself, so the
        // footer appears below the rows; that is why updates go through
        // notifyDataSetChangedWrapper.
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());
    }

    @Override
    public void initListeners() {
        // contentAdapter is created in initViews, so this method relies on initViews having run
        // first.
        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);

        contentAdapter.setOnRVItemClickListener(this);
    }

    @Override
    public void initDatas() {
        // Loads the first page, since page starts at 1.
        apiCoreList();
    }


    /**
     * Binds each CoreListInfo into an item_my_article row.
     */
    private class ContentAdapter extends BGARecyclerViewAdapter<CoreListInfo> {

        public ContentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_my_article);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CoreListInfo model) {
            ImageView ivCover = helper.getImageView(R.id.ivCover);
            TextView tvTitle = helper.getTextView(R.id.tvTitle);
            TextView tvContent = helper.getTextView(R.id.tvContent);
            TextView tvZan = helper.getTextView(R.id.tvZan);
            TextView tvComment = helper.getTextView(R.id.tvComment);
            TextView tvShare = helper.getTextView(R.id.tvShare);

            ImageView ivDelete = helper.getImageView(R.id.ivDelete);

            // Visibility is set in both branches because rows are recycled. Only the first image
            // is used as the cover, and rows with no images collapse the cover.
            if (model.getImgArr() != null && model.getImgArr().size() > 0) {
                ivCover.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.optionalTransform(new GlideRoundedCornersTransform(MyArticleAty.this, 10.0F, GlideRoundedCornersTransform.CornerType.ALL));
                // request a server-scaled image, 750px wide
                Glide.with(MyArticleAty.this)
                        .load(model.getImgArr().get(0) + "?imageView2/0/w/750")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .apply(requestOptions)
                        .into(ivCover);
            } else {
                ivCover.setVisibility(View.GONE);
            }

            tvTitle.setText(model.getTitle());
            tvContent.setText(model.getContent());

            // Counts above 10000 are divided by 10000 and truncated to one decimal, for example
            // 123456 becomes 12.3 and shows "12.3万". Exactly 10000 is not above the limit, so it
            // prints as "10000".
            if (model.getAssistCount().intValue() > 10000) {
                tvZan.setText(model.getAssistCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvZan.setText("" + model.getAssistCount().intValue());
            }

            if (model.getShareCount().intValue() > 10000) {
                tvShare.setText(model.getShareCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvShare.setText("" + model.getShareCount().intValue());
            }

            if (model.getCommentsCount().intValue() > 10000) {
                tvComment.setText(model.getCommentsCount().divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).doubleValue() + "万");
            } else {
                tvComment.setText("" + model.getCommentsCount().intValue());
            }

            // The click captures the position this row was bound at, and that position is later
            // used to remove the entry from list_core.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiUserNpcDown(model.getCoreId(), position);
                }
            });
        }
    }


    /**
     * Sends uuid, page and offset, runs the request on the io scheduler and handles the result on
     * the main thread.
     */
    private void apiCoreList() {
        Map<String, Object> param = new HashMap<>();
        param.put("uuid", uuid());
        param.put("page", page);
        param.put("offset", offset);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .userCoreEssay(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CoreListInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<CoreListInfo>> t) {
                        // Ends the current load on the scroll listener before the response is
                        // handled, whatever the result.
                        recyclerViewScrollListener.loadMoreFinish();
                        if (t != null && t.getStatus() == 200 && t.getData() != null && t.getData().size() != 0) {
                            // With offset 10, a page of 7 items sets haveMore to false and stops
                            // paging, while a full page of 10 keeps it true so the next scroll
                            // asks for page + 1.
                            if (t.getData().size() < offset) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }
                            list_core.addAll(t.getData());
                            // The adapter gets the whole accumulated list, not just the new page.
                            contentAdapter.setData(list_core);
                            contentAdapter.notifyDataSetChangedWrapper();

                        } else if (t.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (t.getStatus() == 7000) {
                            toastShort(t.getMessage());
                            ChenMiDialog.getInstance().show(MyArticleAty.this);
                        } else {
                            // Any other status, or a 200 with null or empty data, ends paging.
                            haveMore = false;
                        }
                        // Runs after every branch above, so the footer always reflects the latest
                        // haveMore.
                        refreshFooter();
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Shows the progress indicator, then sends uuid and coreId; on status 200 the row at position
     * is removed locally without reloading.
     */
    private void apiUserNpcDown(String coreId, int position) {
        ShowPg();

        Map<String, Object> param = new HashMap<>();
        param.put("uuid", uuid());
        param.put("coreId", coreId);

        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .userNpcDown(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> t) {
                        // The progress indicator is dismissed here and in onError, so it closes on
                        // either outcome.
                        DismissPg();
                        if (t != null && t.getStatus() == 200) {
                            toastShort(t.getMessage());
                            // Removal is by index, relying on position still matching this entry
                            // in list_core.
                            list_core.remove(position);
                            contentAdapter.setData(list_core);
                            contentAdapter.notifyDataSetChangedWrapper();
                        } else if (t.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (t.getStatus() == 7000) {
                            toastShort(t.getMessage());
                            ChenMiDialog.getInstance().show(MyArticleAty.this);
                        } else {
                            toastShort(t.getMessage());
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
     * Fires on reaching the bottom. The page is advanced before the request and only while
     * haveMore, so after a short page no further requests are made.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {
        @Override
        public void onScrollToBottom() {
            if (haveMore) {
                page++;
                loadMore();
            }
        }
    };

    /**
     * Reuses apiCoreList, which reads the already-incremented page field.
     */
    private void loadMore() {
        apiCoreList();
    }


    private View footerView;

    /**
     * Inflates the footer and caches its spinner and end text for refreshFooter.
     */
    private View getFooterView() {
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

    private ProgressBar pb;
    private TextView noMore;

    /**
     * Shows the spinner while more pages may come, and the no-more text once haveMore is false.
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


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Looks up coreId by the clicked position in list_core and passes it to the article route.
        ARouter.getInstance().build("/aty/article")
                .withString("coreId", list_core.get(position).getCoreId()).navigation();
    }


}
