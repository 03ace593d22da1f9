/*
 * Startup screen that gates entry to the app. initDatas calls checkPhoneVersion, which exits on an
 * SDK level below Constants.SUPPORT_VERSION and otherwise requests permissions through RxUtils. A
 * grant, or Cancel in the follow-up dialog, reaches ifShowPrivacy, which reads the
 * "privacy_dialog"/"is_once" preference. If it holds "shown", the home screen opens; otherwise the
 * privacy route opens. PrivacyAty writes "shown" on agreement and routes back here, so the second
 * pass goes straight home. Every exit path finishes this activity so it does not remain behind the
 * next screen.
 */
package com.galvivel.www.modular.start.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyLauncherBinding;
import com.galvivel.www.modular.MainFragmentAty;
import com.galvivel.www.utils.Constants;
import com.galvivel.www.utils.RxUtils;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.utils.ViewManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

/**
 *  启动页
 */
public class LauncherAty extends BaseActivity<AtyLauncherBinding> {
    /**
     * Created in initViews and read by ifShowPrivacy to look up the stored privacy flag.
     */
    private SharedUtils sharedUtils;
    /**
     * Seconds left on the skip label; the handler shows this value and then decrements it on each
     * tick.
     */
    private int time=3;
    /**
     * Set by startTimer; skip and the handler cancel it and null it so the ticks stop before
     * navigating.
     */
    private Timer timer;
    private boolean isFinish=false;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_launcher;
    }

    /**
     * Dark status-bar text is chosen because the top of this screen is light, which keeps the
     * icons readable.
     */
    @Override
    public void initViews() {
        //底部导航栏设为白色
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        //顶部字体颜色,有两种(亮色，暗色)
        //当顶部是亮色时，字体为暗色
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mBaseActivityBindings.topBar.setVisibility(View.GONE);
        sharedUtils = new SharedUtils(this);
    }

    @Override
    public void initDatas() {
        checkPhoneVersion();
    }

    @Override
    public void initListeners() {
        // Passes this activity to the data binding as its handlers object, so the layout can reach
        // the public click methods such as skip.
        bindingView.setHandlers(this);
    }


    /**
     * Stops any running countdown first so a later tick cannot call jumpToHomePage a second time,
     * then navigates at once.
     */
    public void skip(View view) {
        isFinish=true;
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        jumpToHomePage();
    }

    /**
     * Uses a zero transition animation, then removes this activity from ViewManager's tracking
     * before finishing it.
     */
    private void jumpToHomePage() {
        startActivity(new Intent(LauncherAty.this, MainFragmentAty.class));
        overridePendingTransition(0,0);
        ViewManager.getInstance().finishActivity(this);
        finish();
    }


    /**
     * Runs on the thread that built the activity, so timer ticks can safely touch views. For
     * example, with time starting at 3, the first three ticks show "跳过 3", "跳过 2" and "跳过 1". The
     * fourth tick sees 0, cancels the timer and opens home.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==256){
                if(time==0){
                    if(timer!=null) {
                        timer.cancel();
                        timer = null;
                    }
                    jumpToHomePage();
                }else{
                    bindingView.tvCount.setText("跳过 "+time);
                    time--;
                }
            }
        }
    };


    /**
     * The TimerTask fires immediately and then every 1000 ms on a background thread, so it only
     * posts message 256 and leaves view updates to mHandler.
     */
    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(256);
            }
        }, 0, 1000);
    }




    /**
     * 检查手机版本
     */
    private void checkPhoneVersion() {
        // On an unsupported system the app shows a toast and exits, and no permission or privacy
        // step runs.
        if (Build.VERSION.SDK_INT < Constants.SUPPORT_VERSION) {
            toastShort(getString(R.string.app_support_system));
            ViewManager.getInstance().exitApp(this);
        } else {
            getPermissions();
        }
    }

    /**
     * The RxUtils callback receives one Boolean for the whole permission request. A denial does
     * not stop startup but routes to the explanation dialog.
     */
    private void getPermissions() {
        RxUtils.CheckPermissions(this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    permissionOver();
                } else {
                    showDialogPermissions();
                }
            }
        });
    }

    /**
     * Cancel proceeds without the permissions. Continue calls getPermissions again, so the user
     * can repeat the request and this dialog any number of times.
     */
    private void showDialogPermissions() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.childe_permissions)
                .setMessage(R.string.agree_permissions_unavailable)
                .addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        permissionOver();
                    }
                })
                .addAction(0, R.string.continue_apply, 2,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                getPermissions();
                            }
                        })
                .show();
    }


    /**
     * Reached either after a full grant or after declining in the dialog, so later steps must work
     * without permissions.
     */
    private void permissionOver() {//权限授权结束

        ifShowPrivacy();
    }

    /**
     * Any value other than "shown", including a missing or empty one, sends the user to the
     * privacy screen. This screen finishes so that PrivacyAty's route back to "/aty/launcher"
     * starts a fresh pass.
     */
    private void ifShowPrivacy() {//是否弹出过隐私政策
        String result = sharedUtils.getStringShare("privacy_dialog", "is_once");
        if (StringUtils.isNullOrEmpty(result)) {
            ARouter.getInstance().build("/aty/privacy").navigation();
            finish();
        } else {
            if ("shown".equals(result)) {
                jumpToHomePage();
            } else {
                ARouter.getInstance().build("/aty/privacy").navigation();
                finish();
            }
        }
    }

}
