/*
 * Hosts a bottom tab bar that swaps four fragments in one container for tabs 1, 2, 4 and 5, while
 * the middle tab opens a publish screen instead. The tab to show can come from the launching
 * intent's "show" extra, from later intents through onNewIntent, from tab clicks, or from
 * MessageWrapMain events on the EventBus. Every one of these paths ends in showFragment, which
 * hides each created fragment, shows or creates the chosen one, recolors the tab bar and sets the
 * status bar font. During data setup two network requests run: a version check handed to
 * UpdateUtils, and anti-addiction info saved to shared storage. The event registration and the
 * request subscriptions are released in onDestroy.
 */
package com.galvivel.www.modular;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyMainFragmentBinding;
import com.galvivel.www.eventbus.MessageWrapMain;
import com.galvivel.www.modular.nav1.fragment.Fragment1;
import com.galvivel.www.modular.nav2.fragment.Fragment2;
import com.galvivel.www.modular.nav4.fragment.Fragment4;
import com.galvivel.www.modular.nav5.bean.AddictionInfo;
import com.galvivel.www.modular.nav5.fragment.Fragment5;
import com.galvivel.www.modular.start.bean.VersionInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.utils.UpdateUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragmentAty extends BaseActivity<AtyMainFragmentBinding> {

    /**
     * Rebuilt at the start of every showFragment call and committed at its end, so one transaction
     * is never reused across calls.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private SharedUtils sharedUtils;
    /**
     * Tab shown last: 1, 2, 4 or 5 from the callers here; tab 3 never sets it.
     */
    private int index;
    /**
     * Each fragment stays null until its tab is first shown or until it is restored from the
     * fragment manager by tag; after that it is only hidden and shown, never removed.
     */
    private Fragment1 fragment1 = null;
    private Fragment2 fragment2 = null;
    private Fragment4 fragment4 = null;
    private Fragment5 fragment5 = null;
    /**
     * Read from the launching intent's "tag" extra; it stays -1 when the extra is absent or the
     * intent is null.
     */
    private int tag = -1;
    /**
     * Collects both request subscriptions so that onDestroy can cancel any request still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setVisibility(View.GONE);
        sharedUtils = new SharedUtils(MainFragmentAty.this);
        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has already restored the added fragments; they
        // are taken up again by their tags, so none is added twice or left shown.
        fragment1 = (Fragment1) fragmentManager.findFragmentByTag("1");
        fragment2 = (Fragment2) fragmentManager.findFragmentByTag("2");
        fragment4 = (Fragment4) fragmentManager.findFragmentByTag("4");
        fragment5 = (Fragment5) fragmentManager.findFragmentByTag("5");
        // The "show" extra defaults to 1, so a launch without it opens the first tab; an unknown
        // value such as 3 also falls back to tab 1.
        if (getIntent() != null) {
            if (getIntent().getIntExtra("show", 1) == 1) {
                showFragment(1);
            } else if (getIntent().getIntExtra("show", 1) == 2) {
                showFragment(2);
            } else if (getIntent().getIntExtra("show", 1) == 4) {
                showFragment(4);
            } else if (getIntent().getIntExtra("show", 1) == 5) {
                showFragment(5);
            } else {
                showFragment(1); // 直接调起时为默认
            }
            tag = getIntent().getIntExtra("tag", -1);
        }
        // One second after setup the fullscreen flag is cleared so the status bar appears again;
        // the Runnable is posted through the tab view.
        bindingView.llTab1.postDelayed(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }, 1000);
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
        // This registration is undone in onDestroy, so onGetMessage receives events only between
        // the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initDatas() {
        // Both requests start at once and finish independently; only the version check opens the
        // progress dialog.
        apiVersion();
        apiAddiction();
    }

    public void tabClick1(View view) {
        showFragment(1);
    }

    public void tabClick2(View view) {
        showFragment(2);
    }

    /**
     * Opens the routed publish screen; the current tab, its colors and index stay as they were.
     */
    public void tabClick3(View view) { // 发布动态
        ARouter.getInstance().build("/aty/publish").navigation();
    }

    public void tabClick4(View view) {
        showFragment(4);
    }

    public void tabClick5(View view) {
        showFragment(5);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_main_fragment;
    }

    public void showFragment(int index) {
        // A fresh transaction on each call, so the hides and the show or add are applied together
        // in one commit.
        fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding every created fragment first leaves at most the chosen one visible; for example,
        // going from tab 2 to tab 4 hides fragment2 and then shows or adds fragment4.
        hideFragment(fragmentTransaction);
        this.index = index;// 更新当前页
        changeTabColor(index);// 更新tab颜色
        switch (index) {
            case 1:
                if (fragment1 != null) {
                    fragmentTransaction.show(fragment1);
                } else {
                    fragment1 = new Fragment1();
                    // The tag "1" is the one initViews looks up after a recreation; tags "2", "4"
                    // and "5" are matched the same way.
                    fragmentTransaction.add(R.id.fl_content, fragment1, "1");
                }
                break;
            case 2:
                if (fragment2 != null) {
                    fragmentTransaction.show(fragment2);
                } else {
                    fragment2 = new Fragment2();
                    fragmentTransaction.add(R.id.fl_content, fragment2, "2");
                }
                break;
            case 4:
                if (fragment4 != null) {
                    fragmentTransaction.show(fragment4);
                } else {
                    fragment4 = new Fragment4();
                    fragmentTransaction.add(R.id.fl_content, fragment4, "4");
                }
                break;
            case 5:
                if (fragment5 != null) {
                    fragmentTransaction.show(fragment5);
                } else {
                    fragment5 = new Fragment5();
                    fragmentTransaction.add(R.id.fl_content, fragment5, "5");
                }
                break;
        }
        // Tab 1 first sets a light font and then a dark one, so every tab here ends with
        // statusBarDarkFont(true, 0f); only an index outside 1, 2, 4 and 5 keeps the light font.
        if (this.index == 1) {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
            ImmersionBar.with(this).statusBarDarkFont(true, 0f).init();
        } else if (this.index == 2) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0f).init();
        } else if (this.index == 4) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0f).init();
        } else if (this.index == 5) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0f).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, for example when an event or a new intent arrives while the activity is in the
        // background; the change may then be lost on restoration instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Skips fragments that are still null, so tabs never opened add nothing to the transaction.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
        if (fragment4 != null) {
            transaction.hide(fragment4);
        }
        if (fragment5 != null) {
            transaction.hide(fragment5);
        }
    }

    /**
     * The chosen tab gets its "true" icon and text color #FF5B9A68, while the other three get
     * "false" icons and #FF555555; tab 3 always keeps the same icon and has no text set. An index
     * outside 1, 2, 4 and 5 leaves the bar unchanged.
     */
    private void changeTabColor(int index) {
        switch (index) {
            case 1:
                bindingView.ivTab1.setImageResource(R.mipmap.nav1_true);
                bindingView.ivTab2.setImageResource(R.mipmap.nav2_false);
                bindingView.ivTab3.setImageResource(R.mipmap.nav3);
                bindingView.ivTab4.setImageResource(R.mipmap.nav4_false);
                bindingView.ivTab5.setImageResource(R.mipmap.nav5_false);
                bindingView.tvTab1.setTextColor(Color.parseColor("#FF5B9A68"));
                bindingView.tvTab2.setTextColor(Color.parseColor("#FF555555"));
                bindingView.tvTab4.setTextColor(Color.parseColor("#FF555555"));
                bindingView.tvTab5.setTextColor(Color.parseColor("#FF555555"));
                break;
            case 2:
                bindingView.ivTab1.setImageResource(R.mipmap.nav1_false);
                bindingView.ivTab2.setImageResource(R.mipmap.nav2_true);
                bindingView.ivTab3.setImageResource(R.mipmap.nav3);
                bindingView.ivTab4.setImageResource(R.mipmap.nav4_false);
                bindingView.ivTab5.setImageResource(R.mipmap.nav5_false);
                bindingView.tvTab1.setTextColor(Color.parseColor("#FF555555"));
                bindingView.tvTab2.setTextColor(Color.parseColor("#FF5B9A68"));
                bindingView.tvTab4.setTextColor(Color.parseColor("#FF555555"));
                bindingView.tvTab5.setTextColor(Color.parseColor("#FF555555"));
                break;
            case 4:
                bindingView.ivTab1.setImageResource(R.mipmap.nav1_false);
                bindingView.ivTab2.setImageResource(R.mipmap.nav2_false);
                bindingView.ivTab3.setImageResource(R.mipmap.nav3);
                bindingView.ivTab4.setImageResource(R.mipmap.nav4_true);
                bindingView.ivTab5.setImageResource(R.mipmap.nav5_false);
                bindingView.tvTab1.setTextColor(Color.parseColor("#FF555555"));
                bindingView.tvTab2.setTextColor(Color.parseColor("#FF555555"));
                bindingView.tvTab4.setTextColor(Color.parseColor("#FF5B9A68"));
                bindingView.tvTab5.setTextColor(Color.parseColor("#FF555555"));
                break;
            case 5:
                bindingView.ivTab1.setImageResource(R.mipmap.nav1_false);
                bindingView.ivTab2.setImageResource(R.mipmap.nav2_false);
                bindingView.ivTab3.setImageResource(R.mipmap.nav3);
                bindingView.ivTab4.setImageResource(R.mipmap.nav4_false);
                bindingView.ivTab5.setImageResource(R.mipmap.nav5_true);
                bindingView.tvTab1.setTextColor(Color.parseColor("#FF555555"));
                bindingView.tvTab2.setTextColor(Color.parseColor("#FF555555"));
                bindingView.tvTab4.setTextColor(Color.parseColor("#FF555555"));
                bindingView.tvTab5.setTextColor(Color.parseColor("#FF5B9A68"));
                break;
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread whatever thread posted it, which the
     * fragment transaction and view updates in showFragment need. For example, message "4" shows
     * tab 4, while null, empty or other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrapMain messageWrapMain) {
        if (!StringUtils.isNullOrEmpty(messageWrapMain.message)) {
            switch (messageWrapMain.message) {
                case "1":
                    showFragment(1);
                    break;
                case "2":
                    showFragment(2);
                    break;
                case "4":
                    showFragment(4);
                    break;
                case "5":
                    showFragment(5);
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike initViews, a value outside 1, 2, 4 and 5 leaves the current tab as it is, while a
        // missing extra still means tab 1. getIntent is not replaced here, so it keeps returning
        // the launching intent, and tag is not read again.
        switch (intent.getIntExtra("show", 1)) {
            case 1:
                showFragment(1);
                break;
            case 2:
                showFragment(2);
                break;
            case 4:
                showFragment(4);
                break;
            case 5:
                showFragment(5);
                break;
        }
    }

    /**
     * 检测版本
     */
    private void apiVersion() {
        // The progress dialog opened here is closed in onNext or onError, not in onComplete.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        // type 1 is sent as the only request parameter.
        map.put("type", 1);
        // The call runs on an io thread and its callbacks on the main thread, so the dialog, the
        // toast and the update prompt are all driven from the UI thread.
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).version(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<VersionInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can dispose the request if it is still pending.
                disposables.add(d);
            }

            @Override
            public void onNext(BaseResponse<VersionInfo> versionInfoBaseResponse) {
                DismissPg();
                if (versionInfoBaseResponse != null && versionInfoBaseResponse.getStatus() == 200 && versionInfoBaseResponse.getData() != null) {
                    // Five fields are copied from the response data into a new VersionInfo, which
                    // UpdateUtils receives together with an empty callback.
                    VersionInfo versionInfo = new VersionInfo();
                    versionInfo.setUpdate_mode(versionInfoBaseResponse.getData().getUpdate_mode());
                    versionInfo.setVersionname(versionInfoBaseResponse.getData().getVersionname());
                    versionInfo.setVersioncode(versionInfoBaseResponse.getData().getVersioncode());
                    versionInfo.setVersionurl(versionInfoBaseResponse.getData().getVersionurl());
                    versionInfo.setUpdate_content(versionInfoBaseResponse.getData().getUpdate_content());
                    UpdateUtils.getInstance().start(MainFragmentAty.this, versionInfo, new UpdateUtils.UpdateCallback() {
                        @Override
                        public void afterGetVersion() {

                        }
                    });
                } else {
                    // A status other than 200, or missing data, shows the server's message as a
                    // short toast.
                    toastShort(versionInfoBaseResponse.getMessage());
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
     * 获取防沉迷信息
     */
    private void apiAddiction() {
        Map<String, Object> map = new HashMap<>();
        // The device identifier from uuid() is the only request parameter.
        map.put("uuid", uuid());
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).commonBaseAddiction(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<AddictionInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseResponse<AddictionInfo> addictionInfoBaseResponse) {
                // Only a 200 status with data stores anything; the info is saved as an object
                // under the key "fangchenmi" through a new SharedUtils instance, and any other
                // response leaves storage untouched.
                if (addictionInfoBaseResponse != null && addictionInfoBaseResponse.getStatus() == 200 && addictionInfoBaseResponse.getData() != null) {
                    new SharedUtils(MainFragmentAty.this).setObjectShare("fangchenmi", addictionInfoBaseResponse.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error stores nothing; DismissPg is called here just as in apiVersion.
                DismissPg();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further tab switches from events, and disposing cancels requests
        // whose callbacks would otherwise reach this destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }
}
