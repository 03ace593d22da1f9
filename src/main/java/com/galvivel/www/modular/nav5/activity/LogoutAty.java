/*
 * Account-cancellation screen. The next button sends the cancellation request only after the
 * agreement checkbox has been ticked, and a link opens the cancellation notice in the web view
 * route. On a status-200 reply it clears the locally stored "UserDataInfo" preferences, sets
 * result code 10086 and closes. A 6100 reply sends the user to login, and a 7000 reply shows the
 * server message and a dialog.
 */
package com.galvivel.www.modular.nav5.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyLogoutBinding;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.widgets.ChenMiDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LogoutAty extends BaseActivity<AtyLogoutBinding> {
    /**
     * Tracks the checkbox; it is toggled only by checkBtn and read by next.
     */
    private boolean isChecked = false;

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("注销账号");
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
    }

    @Override
    public void initDatas() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_logout;
    }

    public void next(View view){
        if (isChecked){
            apiUserInfoCancellation();
        }else{
            toastShort("请勾选协议");
        }
    }

    /**
     * Swaps both the check icon and the next button's background, so the button looks enabled only
     * while the box is ticked.
     */
    public void checkBtn(View view){
        if (isChecked){
            isChecked=false;
            bindingView.ivCheck.setImageResource(R.mipmap.login_check_false);
            bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_25dp_dddddd);
        }else{
            isChecked=true;
            bindingView.ivCheck.setImageResource(R.mipmap.login_check_true);
            bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
        }
    }

    public void xieyi(View view){
        // Opens the /aty/webview route with a top bar; the string extras are read by that screen.
        ARouter.getInstance().build("/aty/webview")
                .withString("url","毅功账号注销须知")
                .withString("title","毅功账号注销须知")
                .withBoolean("haveTopBar",true)
                .navigation();
    }

    private void apiUserInfoCancellation(){
        ShowPg();
        Map<String,Object> map=new HashMap<>();
        map.put("uuid", uuid());
        ApiService apiService= RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class);
        apiService.userInfoCancellation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> data) {
                        // The progress is dismissed for every response, including null. onError
                        // also dismisses it, and shows the failure.
                        DismissPg();
                        if (data!=null){
                            if (data.getStatus()==200) {
                                // Local login data is cleared only after the server confirms, so a
                                // failed request leaves the stored login in place.
                                new SharedUtils(LogoutAty.this).clearShare("UserDataInfo");// 执行清除本地登录信息
                                // Result code 10086 is set before finish, so it reaches a caller
                                // that started this screen for a result.
                                setResult(10086);
                                finish();
                            } else if (data.getStatus() == 6100) {//未登录
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (data.getStatus() == 7000) {
                                toastShort(data.getMessage());
                                ChenMiDialog.getInstance().show(LogoutAty.this);
                            } else {
                                // Any other status shows only the server message. The checkbox
                                // stays ticked, so the user can tap next again.
                                toastShort(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                        toastError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
