/*
 * Shows a paged list of posts in which the current user was mentioned. Each request asks for ten
 * items, and each page is appended to one list. initViews builds the adapter with a loading footer
 * and binds it to the RecyclerView, initListeners attaches the scroll listener, and initDatas asks
 * for page 1. Later pages are requested only on a scroll to the bottom while haveMore is true. The
 * response handler updates haveMore and page, appends the data, and switches the footer between
 * spinner and end text. page, haveMore and list_comment are the state shared by the request, the
 * scroll listener and the footer.
 */
package com.galvivel.www.modular.nav4.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyAtMeBinding;
import com.galvivel.www.modular.nav1.adapter.RecyclerViewScrollListener;
import com.galvivel.www.modular.nav4.bean.AtList;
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
 * describe(我@的-空白处不可以点击进入动态详情)
 */

public class AtMeAty extends BaseActivity<AtyAtMeBinding> {

    private ContentAdapter contentAdapter;
    private LinearLayoutManager linearLayoutManager;
    private View footerView;
    private TextView noMore;
    private ProgressBar pb;
    /**
     * Holds every item received so far. Each loaded page is appended, never replacing earlier
     * ones, and the whole list is passed back to the adapter.
     */
    private List<AtList> list_comment = new ArrayList<>();
    /**
     * Page number sent with the next request, starting at 1. The scroll listener raises it before
     * a request, and the handlers lower it again when that request fails or is refused, so no page
     * is skipped.
     */
    private int page = 1;
    /**
     * Sent to the server as offset and also used as the page size for haveMore: a page shorter
     * than this ends paging.
     */
    private int offset = 10;
    /**
     * Gates the scroll listener. It stays true until a short page, an empty page or an unhandled
     * status arrives.
     */
    private boolean haveMore = true;

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("@我的");

        // The footer is added before the adapter is attached. The RecyclerView is given the
        // wrapper from getHeaderAndFooterAdapter, not contentAdapter itself, and that wrapper
        // shows the footer as the last row.
        contentAdapter = new ContentAdapter(bindingView.recyclerView);
        contentAdapter.addFooterView(getFooterView());

        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView.setAdapter(contentAdapter.getHeaderAndFooterAdapter());
    }

    @Override
    public void initListeners() {
        bindingView.recyclerView.addOnScrollListener(recyclerViewScrollListener);
    }

    @Override
    public void initDatas() {
        apiCoreList();
    }

    /**
     * Inflates the load-more footer and keeps its spinner and end text in fields, because
     * refreshFooter toggles exactly these two views later.
     */
    private View getFooterView() {
        footerView = View.inflate(this, R.layout.load_more_footer, null);
        pb = footerView.findViewById(R.id.pb);
        noMore = footerView.findViewById(R.id.noMore);
        return footerView;
    }

    /**
     * Shows the spinner while more pages may follow and the end text otherwise, so only one of the
     * two is visible at a time.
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
     * 分页查询@我的列表
     */
    private void apiCoreList() {

        // The request body holds the uuid from the base activity, the current page number and the
        // page size.
        Map<String, Object> request = new HashMap<>();
        request.put("uuid", uuid());
        request.put("page", page);
        request.put("offset", offset);

        // The call runs on an IO thread and delivers its callbacks on the main thread, so the
        // handlers below can change views and the shared fields directly.
        RetrofitRequestManager.getInstance()
                .getRetrofit().create(ApiService.class)
                .userNewsAt(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<AtList>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<AtList>> response) {

                        // Releases the scroll listener's loading state first, on every response,
                        // so a later bottom scroll can start another request.
                        recyclerViewScrollListener.loadMoreFinish();

                        // A page counts as loaded only with status 200 and a non-empty data list.
                        // A 200 with an empty list falls through to the last branch and ends
                        // paging.
                        if (response != null
                                && response.getStatus() == 200
                                && response.getData() != null
                                && response.getData().size() != 0) {

                            // With offset 10, a page of 7 items sets haveMore to false and the
                            // footer shows the end text. A full page of 10 keeps it true, so the
                            // next request may return nothing and end paging there.
                            if (response.getData().size() < offset) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }
                            Log.d("zxc", "145");
                            // The whole accumulated list goes to setData, so the adapter holds
                            // pages 1 through page in order.
                            list_comment.addAll(response.getData());
                            contentAdapter.setData(list_comment);
                            contentAdapter.notifyDataSetChangedWrapper();

                        } else if (response.getStatus() == 6100) {
                            // This page was not loaded, so the next scroll asks for it again.
                            page--;
                            // For status 6100 a login prompt is shown and the login route is
                            // opened. haveMore is left unchanged, so a later bottom scroll asks
                            // for the same page again.
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (response.getStatus() == 7000) {
                            // Status 7000 also rolls page back, then shows the server's message
                            // and opens ChenMiDialog, leaving haveMore unchanged.
                            page--;
                            toastShort(response.getMessage());
                            ChenMiDialog.getInstance().show(AtMeAty.this);
                        } else {
                            Log.d("zxc", "156");
                            // Any other status, or a 200 with no items, stops further paging.
                            haveMore = false;
                        }
                        // Runs after every branch of onNext, so once a response arrives the footer
                        // matches haveMore.
                        refreshFooter();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("zxc", "164");
                        // The failed page is asked again on the next scroll to the bottom.
                        page--;
                        // The footer is not refreshed on error. Since page was rolled back, the
                        // next bottom scroll asks for the same page.
                        DismissPg();
                        recyclerViewScrollListener.loadMoreFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called when the list reaches the bottom. page is raised before apiCoreList builds its map,
     * so the request carries the new number. When haveMore is false nothing is requested.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener() {

        @Override
        public void onScrollToBottom() {
            if (haveMore) {
                page++;
                apiCoreList();
            }
        }

    };

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_at_me;
    }

    /**
     * Fills each item_at_me row with the avatar, a cover area chosen by tag, the sender's name, a
     * fixed mention line with the time, and the content with its leading mention coloured.
     */
    private class ContentAdapter extends BGARecyclerViewAdapter<AtList> {

        public ContentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_at_me);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, AtList model) {
            //用户头像
            ImageView ivHeader = helper.getImageView(R.id.ivHeader);
            //发布作品的名字
            TextView tvUser = helper.getTextView(R.id.tvUser);
            //发布作品的时间
            TextView tvTime = helper.getTextView(R.id.tvTime);
            //动态内容
            TextView tvContent = helper.getTextView(R.id.tvContent);
            //内容封面视图--根布局
            RelativeLayout rlCover = helper.getView(R.id.rlCover);
            //播放按钮
            ImageView ivPlay = helper.getImageView(R.id.ivPlay);
            //发布作品的封面
            ImageView ivCover = helper.getImageView(R.id.ivCover);
            CardView cardView = helper.getView(R.id.cardView);

            // These are 30 px rounded corners on all four corners, applied to the avatar only.
            //圆角矩形，第二个参数是圆角像素，第三个参数是指定圆角位置
            RequestOptions options = new RequestOptions().optionalTransform(
                    new GlideRoundedCornersTransform(AtMeAty.this, 30.0F, GlideRoundedCornersTransform.CornerType.ALL));

            // The avatar URL gets a fixed query suffix and is disk-cached in all forms. The
            // default avatar is shown while loading and on failure.
            Glide.with(AtMeAty.this)
                    .load(model.getAvatar() + "?imageView2/0/w/250")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .apply(options)
                    .into(ivHeader);
            //icon图片
            int tag = model.getTag();
            // Tag picks the cover layout. 1 shows the card, cover and play button. 2 and 3 show
            // the cover without card or play button, but only when an image exists; otherwise the
            // cover area is hidden. Any other value leaves these views as they were.
            switch (tag) {
                case 1://1视频(视频和封面) 视频的需要显示播放键
                    cardView.setVisibility(View.VISIBLE);
                    rlCover.setVisibility(View.VISIBLE);

                    ivPlay.setVisibility(View.VISIBLE);
                    //视频的封面图
                    String url = "";
                    // Only the first image is used. With no images, url stays empty and that empty
                    // string is what Glide receives.
                    if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                        url = model.getImgArr().get(0) + "?imageView2/0/w/500";
                    }
                    // Video covers are centre-cropped and cache only the decoded resource, while
                    // the other images here cache all forms.
                    Glide.with(AtMeAty.this)
                            .load(url)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.default_img)
                            .error(R.mipmap.default_img)
                            .into(ivCover);
                    break;
                case 2://2趣图 --只显示封面
                case 3://3短文 --只显示封面
                    // The image check decides between showing a cover and hiding the whole cover
                    // area, so rows without images take no cover space.
                    if (model.getImgArr() != null && model.getImgArr().size() != 0) {
                        cardView.setVisibility(View.GONE);
                        rlCover.setVisibility(View.VISIBLE);

                        ivPlay.setVisibility(View.GONE);
                        Glide.with(AtMeAty.this)
                                .load(model.getImgArr().get(0) + "?imageView2/0/w/250")
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.default_img)
                                .error(R.mipmap.default_img)
                                .into(ivCover);
                    } else {
                        cardView.setVisibility(View.GONE);
                        rlCover.setVisibility(View.GONE);

                        ivPlay.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            //发布作品的名字
            tvUser.setText(model.getNickName());
            //发布作品的时间
            tvTime.setText("在评论中@了你    " + model.getCreateTime());
            //动态内容
            String content = model.getContent();
            // Colouring needs non-empty content that contains both an @ and a double space. The
            // text before the first double space is treated as the mention. Example: "@Ann  nice"
            // splits into "@Ann" and "nice", endNum is 4, and characters 0 to 3 turn green.
            if (!StringUtils.isNullOrEmpty(content) && content.contains("@") && content.contains("  ")) {
                //有(@--昵称  淀粉肠)字段的
                //先分割--获取到@--昵称  (--淀粉肠--)
                String[] split = content.split("  ");
                // If the content starts with a double space, split[0] is empty and the plain text
                // is shown. The same happens when the @ appears only after the first double space.
                if (!StringUtils.isNullOrEmpty(split[0]) && split[0].contains("@")) {
                    //@--昵称 的长度
                    int endNum = split[0].length();

                    SpannableStringBuilder styleString = new SpannableStringBuilder(content);
                    //绿色字体
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5B9A68"));
                    // 绿色字体--前闭后开原则
                    styleString.setSpan(foregroundColorSpan, 0, endNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //重新设置
                    tvContent.setText(styleString);
                } else {
                    tvContent.setText(content);
                }
            } else {
                tvContent.setText(content);
            }

        }
    }
}
