package com.galvivel.www.modular.nav4.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseFragment;
import com.galvivel.www.databinding.Fragment4Binding;
import com.galvivel.www.modular.nav4.bean.NewsList;
import com.galvivel.www.modular.nav4.bean.Unread;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息
 */
public class Fragment4 extends BaseFragment<Fragment4Binding> {

    private LinearLayoutManager linearLayoutManager;

    private TextView noMore;
    private ProgressBar progressBar;

    private View headerView;
    private View footerView;

    private boolean isHidden = false;
    private RelativeLayout firstRowLayout;
    private RelativeLayout secondRowLayout;
    private RelativeLayout thirdRowLayout;

    private List<NewsList> list_message = new ArrayList<>();

    private int page = 1;
    private int offset = 1;

    private boolean haveMore = true;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_4;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        bindingView.setHandlers(this);
    }


    //跳转消息设置页面
    public void more(View view){
        ARouter.getInstance().build("/aty/message_setting").navigation();
    }

    //获取消息列表
    private void apiList(){

        Map<String, Object> hash = new HashMap<>();
        hash.put("uuid", uuid());
        hash.put("page", page);
        hash.put("offset", offset);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userNewsNews(hash).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<NewsList>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<NewsList>> listBeanResponse) {
                if (listBeanResponse != null && listBeanResponse.getStatus() == 200){
                    if (listBeanResponse.getData() != null){
                        list_message = listBeanResponse.getData();

                    }
                }
                refreshData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void refreshData() {
        if (list_message == null || list_message.size() == 0){
            bindingView.tvContent.setText("");
            bindingView.tvTime.setText("");
            bindingView.tvNum.setVisibility(View.GONE);
        } else {
            bindingView.tvContent.setText(list_message.get(0).getContent());
            bindingView.tvTime.setText(list_message.get(0).getCreateTime());
            userNewsUnread();
        }

    }

    private void userNewsUnread() {
        Map<String, Object> hash = new HashMap<>();
        hash.put("uuid", uuid());
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userNewsUnread(hash).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Unread>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<Unread> unreadBaseResponse) {
                if (unreadBaseResponse != null && unreadBaseResponse.getStatus() == 200){
                    if (unreadBaseResponse.getData() != null){
                        if (unreadBaseResponse.getData().getServiceUnreadCount() > 0){
                            bindingView.tvNum.setVisibility(View.VISIBLE);
                            bindingView.tvNum.setText(unreadBaseResponse.getData().getServiceUnreadCount() + "");
                        } else {
                            bindingView.tvNum.setVisibility(View.GONE);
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



    public void login(View view) {
        jumpActivity("/aty/login_aty");
    }

    //跳转评论我的页面
    public void huifu(View view) {
        jumpActivity("/aty/comment_me");
    }

    //跳转@我的页面
    public void atme(View view) {
        jumpActivity("/aty/at_me");
    }

    //跳转收到的赞页面
    public void zan(View view) {
        jumpActivity("/aty/zan_me");
    }

    //跳转消息列表页面
    public void details(View view) {
        jumpActivity("/aty/message");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (StringUtils.isNullOrEmpty(uuid())){
            bindingView.llLogin.setVisibility(View.VISIBLE);
        } else {
            bindingView.llLogin.setVisibility(View.GONE);
            apiList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (!isHidden){
            if (StringUtils.isNullOrEmpty(uuid())){
                bindingView.llLogin.setVisibility(View.VISIBLE);
            } else {
                bindingView.llLogin.setVisibility(View.GONE);
                apiList();
            }
        }
    }
}
