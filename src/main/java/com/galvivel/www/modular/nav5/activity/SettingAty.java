/*
 * Settings hub whose rows open the account, profile, privacy, message and about screens, clear the
 * cache, and log out. Most rows check uuid() first, and an empty uuid sends the user to the login
 * route instead. onResume relabels the login row each time the screen shows, and initDatas shows
 * the cache size. Logging out goes through a bottom PopupWindow that dims the window until
 * dismissed, then a request that clears the stored user data and closes this screen on success.
 * Account management returning result code 10086 also closes it.
 */
package com.galvivel.www.modular.nav5.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtySettingBinding;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.CleanMessageUtil;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingAty extends BaseActivity<AtySettingBinding> {

    /**
     * Kept as a field so both button listeners can dismiss the window, and it is replaced each
     * time showPop runs.
     */
    private PopupWindow popupWindow;

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("设置");
    }

    @Override
    public void initListeners() {
        // This activity is passed to the binding as its handler object, which is how the layout's
        // click bindings reach the public ll methods.
        bindingView.setHandlers(this);
    }

    @Override
    public void initDatas() {
        refreshCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs in onResume rather than initViews, so the label is updated when the user
        // returns from the login or account screens.
        if (StringUtils.isNullOrEmpty(uuid())) {
            bindingView.tvLogin.setText("登录");
        } else {
            bindingView.tvLogin.setText("退出登录");

        }
    }

    private void refreshCache() {

        try {
            // If reading the size throws, the stack trace is printed and the field is left blank
            // instead of the screen failing.
            bindingView.tvCache.setText(CleanMessageUtil.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
            bindingView.tvCache.setText("");
        }

    }

    public void ll1(View view) {

        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        } else {
            // The request code 10086 is matched in onActivityResult.
            jumpActivity("/aty/account_manage", this, 10086);
        }

    }

    public void ll2(View view) {

        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        } else {
            jumpActivity("/aty/change_user_info");
        }

    }

    public void ll3(View view) {

        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        } else {
            jumpActivity("/aty/private_setting");
        }

    }

    public void ll4(View view) {

        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        } else {
            jumpActivity("/aty/setting_message_setting");
        }

    }

    public void ll5(View view) {
        // The about screen is the only row without a login check.
        jumpActivity("/aty/about");
    }

    public void ll6(View view) {
        // The cache is cleared, then the size is read again so the label shows the new total.
        CleanMessageUtil.clearAllCache(getApplicationContext());
        refreshCache();
    }

    public void ll7(View view) {
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        } else {
            showPop();
        }
    }

    /**
     * Builds a new bottom popup each time with logout and cancel buttons. Being focusable and
     * outside-touchable with a background drawable, it can also be dismissed by touching outside.
     * Every dismiss path runs the listener that restores the window alpha.
     */
    public void showPop() {

        View view = LayoutInflater.from(this).inflate(R.layout.logout_pop, null);
        TextView tvLogout = view.findViewById(R.id.tv_logout);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        //退出登录
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the logout request starts, so the dim is lifted
                // before the progress indicator appears.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                logout();
            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        //创建PopupWindow
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.showAtLocation(bindingView.rlLayout, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to half opacity while the popup is shown, and the dismiss
        // listener resets it to 1.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    //设置窗口透明度
    private void backgroundAlpha(float f) {
        // This changes the alpha of the activity window itself, so every view in the activity
        // fades together.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
    }

    private void logout() {
        apiUserInfoLogout();
    }

    private void apiUserInfoLogout() {

        ShowPg();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uuid", uuid());
        RetrofitRequestManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .userInfoLogout(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {

                        DismissPg();

                        // A null reply only hides the progress indicator.
                        if (response != null) {
                            if (response.getStatus() == 200) {

                                // On status 200 the saved "UserDataInfo" entries are cleared, then
                                // the screen closes. Status 6100 and 7000 are handled as on the
                                // other screens.
                                new SharedUtils(SettingAty.this).clearShare("UserDataInfo");
                                finish();

                            } else if (response.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (response.getStatus() == 7000) {
                                toastShort(response.getMessage());
                                ChenMiDialog.getInstance().show(SettingAty.this);
                            } else {
                                toastShort(response.getMessage());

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The screen closes only when both the request code and the result code are 10086. Any
        // other result leaves it open.
        if (requestCode == 10086 && resultCode == 10086) {
            finish();
        }

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_setting;
    }

}
