/*
 * Serves as the shared parent for screens that bind their layout with data binding. onCreate wraps
 * the subclass layout in a common frame holding a top bar, a no-network panel and a retry button,
 * then calls initViews, initListeners and initDatas in that order, before ARouter injection. The
 * user and anti-addiction accessors re-read SharedUtils on every call and fall back to an empty
 * string or 0. While the screen is resumed, a one-thread scheduler ticks a stored counter once per
 * second; when it reaches the allowed length, it messages a main-thread handler that shows
 * ChenMiDialog. onPause shuts that scheduler down.
 */
package com.galvivel.www.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.R;
import com.galvivel.www.databinding.BaseActivityBinding;
import com.galvivel.www.modular.nav5.bean.AddictionInfo;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.utils.NetUtils;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.utils.ToastUtils;
import com.galvivel.www.utils.Utils;
import com.galvivel.www.utils.ViewManager;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.LoadingDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * SV is the generated binding class of the subclass layout; bindingView holds it from
 * setContentView onward, so subclasses can already use it inside initViews.
 */
public abstract class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {

    protected QMUITipDialog tipDialog;
    private static Toast toast;
    protected String TAG;
    /**
     * Written by getSecondTimestampTwo as the decimal string of the last computed second count.
     */
    protected String timestamp;
    protected SV bindingView;
    protected BaseActivityBinding mBaseActivityBindings;
    /**
     * Static, so every activity shares one last-click time; it starts at class load, so a first
     * isFastClick within delayTime of loading returns true.
     */
    private static long lastClickTime = System.currentTimeMillis();
    private SharedUtils sharedUtils;
    private UserDataInfo userDataInfo;
    private LoadingDialog loadingDialog;
    private RelativeLayout base_bg;
    private TextView base_refresh;
    /**
     * Stays null until scheduleStart schedules a task; the field keeps only the most recently
     * created scheduler.
     */
    private ScheduledExecutorService executorService = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        // Compared against getSimpleName, so only a class named exactly FindingsAuditAty gets a
        // translucent status bar.
        if (TAG.equals("FindingsAuditAty")) {
            QMUIStatusBarHelper.translucent(this);
        }
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ViewManager.getInstance().addActivity(this);
        sharedUtils = new SharedUtils(BaseActivity.this);
        userDataInfo = sharedUtils.getObjectShare("UserDataInfo", UserDataInfo.class);
        int layoutResID = getActivityLayoutId();
        // A subclass returning 0 from getActivityLayoutId aborts onCreate with a RuntimeException
        // before any view exists.
        if (layoutResID == 0) {
            throw new RuntimeException("layoutResID==-1 have u create your layout?");
        }
        // Dispatches to the overridden setContentView below, so bindingView, the frame and the top
        // bar listener exist before the three init hooks run.
        setContentView(layoutResID); //设置内容布局
        initViews();
        initListeners();
        initDatas();
        // Injection runs after initDatas, so fields filled by ARouter are not yet assigned while
        // the init hooks execute.
        ARouter.getInstance().inject(this);
    }

    /**
     * 获取用户id
     */
    public String uuid() {
        // Reads the stored record afresh on each call and overwrites the cached fields, so a
        // record saved by another screen is picked up.
        sharedUtils = new SharedUtils(BaseActivity.this);
        userDataInfo = sharedUtils.getObjectShare("UserDataInfo", UserDataInfo.class);
        String uuid = "";
        // Returns an empty string when there is no stored record or its uuid is null or empty;
        // scheduleStart treats an empty uuid as a reason not to start the timer.
        if (userDataInfo != null) {
            if (!StringUtils.isNullOrEmpty(userDataInfo.getUuid())) {
                uuid = userDataInfo.getUuid();
            }
        }
        return uuid;
    }

    /**
     * 获取用户token
     */
    public String token() {
        sharedUtils = new SharedUtils(BaseActivity.this);
        userDataInfo = sharedUtils.getObjectShare("UserDataInfo", UserDataInfo.class);
        String token = "";
        if (userDataInfo != null) {
            if (!StringUtils.isNullOrEmpty(userDataInfo.getToken())) {
                token = userDataInfo.getToken();
            }
        }
        return token;
    }

    /**
     * 获取用户手机号码
     */
    public String phone() {
        sharedUtils = new SharedUtils(BaseActivity.this);
        userDataInfo = sharedUtils.getObjectShare("UserDataInfo", UserDataInfo.class);
        String phone = "";
        if (userDataInfo != null) {
            if (!StringUtils.isNullOrEmpty(userDataInfo.getPhone())) {
                phone = userDataInfo.getPhone();
            }
        }
        return phone;
    }

    /**
     * 用户 effective 为 1 时返回 true
     */
    public boolean manager() {
        // True only when effective equals exactly 1; any exception while reading the store leaves
        // the result false.
        boolean manager = false;
        try {
            sharedUtils = new SharedUtils(BaseActivity.this);
            userDataInfo = sharedUtils.getObjectShare("UserDataInfo", UserDataInfo.class);
            if (userDataInfo != null) {
                if (userDataInfo.getEffective() == 1) {
                    manager = true;
                }
            }
        } catch (Exception e) {
        }
        return manager;
    }

    /**
     * 获取设备标识，文件中没有时生成UUID并保存
     */
    public String imei() {
        // Reads a text file at the root of external storage; trim is applied directly, so a null
        // from ReadTxtFile would throw here.
        String deviceId = Utils.ReadTxtFile(Environment.getExternalStorageDirectory() + "/perfunuserdata.txt").trim();
        if (StringUtils.isNullOrEmpty(deviceId)) {
            // Blank file content yields a fresh random UUID, which is passed to Utils.stringTxt
            // and returned.
            UUID uuid = UUID.randomUUID();
            Utils.stringTxt(uuid.toString());
            deviceId = uuid.toString();
        }
        return deviceId;
    }

    /**
     * 获取昵称
     */
    public String nickName() {
        sharedUtils = new SharedUtils(BaseActivity.this);
        // Null or empty stored nickname is normalised to an empty string.
        String nickName = sharedUtils.getStringShare("userdata", "nickName");
        if (StringUtils.isNullOrEmpty(nickName)) {
            nickName = "";
        }
        return nickName;
    }

    /**
     * 获取防沉迷=开始时间
     */
    public String timeStart() {
        String timeStart = "";
        try {
            sharedUtils = new SharedUtils(BaseActivity.this);
            // timeStart, timeEnd and timeLen all read the same fangchenmi record; scheduleStart
            // expects the two times as colon-separated HH:mm:ss text.
            AddictionInfo addictionInfo = sharedUtils.getObjectShare("fangchenmi", AddictionInfo.class);
            if (addictionInfo != null) {
                if (!StringUtils.isNullOrEmpty(addictionInfo.getTimeStart())) {
                    timeStart = addictionInfo.getTimeStart();
                }
            }
        } catch (Exception e) {
        }
        return timeStart;
    }

    /**
     * 获取防沉迷=结束时间
     */
    public String timeEnd() {
        String timeEnd = "";
        try {
            sharedUtils = new SharedUtils(BaseActivity.this);
            AddictionInfo addictionInfo = sharedUtils.getObjectShare("fangchenmi", AddictionInfo.class);
            if (addictionInfo != null) {
                if (!StringUtils.isNullOrEmpty(addictionInfo.getTimeEnd())) {
                    timeEnd = addictionInfo.getTimeEnd();
                }
            }
        } catch (Exception e) {
        }
        return timeEnd;
    }

    /**
     * 获取防沉迷=可玩时长
     */
    public int timeLen() {
        int timeLen = 0;
        try {
            sharedUtils = new SharedUtils(BaseActivity.this);
            AddictionInfo addictionInfo = sharedUtils.getObjectShare("fangchenmi", AddictionInfo.class);
            if (addictionInfo != null) {
                // Zero when no record exists; scheduleStart treats a zero length as timer
                // disabled.
                timeLen = addictionInfo.getTimeLen();
            }
        } catch (Exception e) {
        }
        return timeLen;
    }

    /**
     * 防沉迷功能是否开启：开启1，关闭0
     */
    public int isAntiAddiction() {
        int isAntiAddiction = 0;
        try {
            sharedUtils = new SharedUtils(BaseActivity.this);
            String value = sharedUtils.getStringShare("isAntiAddiction", "value");
            if (!StringUtils.isNullOrEmpty(value)) {
                // Stored as text; non-numeric content throws, is caught and leaves 0, and only the
                // value 1 enables the timer.
                isAntiAddiction = Integer.parseInt(value);
            }
        } catch (Exception e) {
        }
        return isAntiAddiction;
    }

    /**
     * 获取上次启动时间
     */
    public String lastDate() {
        sharedUtils = new SharedUtils(BaseActivity.this);
        // The first call with nothing stored saves today as yyyy-MM-dd; later calls return that
        // stored date until scheduleStart replaces it.
        String lastDate = sharedUtils.getStringShare("lastDate", "date");
        if (StringUtils.isNullOrEmpty(lastDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            lastDate = sdf.format(new Date());
            sharedUtils.setStringShare("lastDate", "date", lastDate);
        }
        return lastDate;
    }

    /**
     * 开启定时任务，用于防沉迷
     */
    public void startSchedule() {
        // Public entry to the private scheduleStart, which onResume also calls.
        scheduleStart();
    }

    /**
     * 代码中获取控件的方法
     */
    protected <T extends View> T $(int id) {
        // The return type is inferred from the assignment target, so a wrong type only fails with
        // a ClassCastException at the call site.
        return super.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The shared frame comes from base_activity; the subclass layout is inflated without a
        // parent and then attached inside rl_layout with match-parent size.
        mBaseActivityBindings = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.base_activity, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(layoutParams);
        RelativeLayout rl_layout = mBaseActivityBindings.getRoot().findViewById(R.id.rl_layout);
        base_bg = mBaseActivityBindings.getRoot().findViewById(R.id.base_bg);
        base_refresh = mBaseActivityBindings.getRoot().findViewById(R.id.base_refresh);
        rl_layout.addView(bindingView.getRoot());
        // Installs the frame through the window rather than this overridden method, avoiding
        // recursion back into it.
        getWindow().setContentView(mBaseActivityBindings.getRoot());
        // Needs mBaseActivityBindings, so it must follow the inflation above.
        initTopBar();
        base_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts the screen with its own intent, rerunning the whole onCreate
                // chain; while offline it only shows a toast.
                if (NetUtils.isNetConnected()) {
                    finish();
                    startActivity(getIntent());
                } else {
                    ToastUtils.showShort("网络连接异常，请查看网络是否连接上！");
                }
            }
        });
    }

    /**
     * base_bg is assigned in setContentView, so this and hiddenNoNetImage need onCreate to have
     * reached that point.
     */
    public void showNoNetImage() {
        base_bg.setVisibility(View.VISIBLE);
    }

    public void hiddenNoNetImage() {
        base_bg.setVisibility(View.GONE);
    }

    /**
     * 获取页面布局id
     */
    protected abstract int getActivityLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 初始化监听
     */
    public abstract void initListeners();

    /**
     * 初始化数据
     */
    public abstract void initDatas();

    /**
     * 初始化 topBar
     */
    private void initTopBar() {
        // The top bar's left image closes the screen and then hides the keyboard.
        mBaseActivityBindings.topBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                hideInputMethod();
            }
        });
    }

    /**
     * 显示需要权限弹窗
     */
    protected void showDialogPermissions(final Activity activity) {
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(R.string.childe_permissions)
                .setMessage(R.string.agree_permissions_unavailable)
                .addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, R.string.continue_apply, 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The continue action dismisses the dialog and opens this package's system
                        // app-details settings page.
                        dialog.dismiss();
                        toastShort("App需要用到相机拍照权限");
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                }).show();
    }

    /**
     * toastShort
     */
    protected void toastShort(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * toastLong
     */
    protected void toastLong(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * toastError
     */
    protected void toastError(Throwable throwable) {
        // Chooses the toast from the exception message. The contains checks are case-sensitive: a
        // message "timeout" gives the timeout toast, "Read timed out" falls to the server-busy
        // toast. A null or empty message also gives server-busy.
        if (!StringUtils.isNullOrEmpty(throwable.getMessage())) {
            if (throwable.getMessage().contains("No address associated with hostname")) {
                ToastUtils.showLong("网络连接异常，请查看网络是否连接上！");
            } else if (throwable.getMessage().contains("timeout")) {
                ToastUtils.showLong("请求超时");
            } else {
                ToastUtils.showLong("服务器繁忙，请稍后再试");
            }
        } else {
            ToastUtils.showLong("服务器繁忙，请稍后再试");
        }
    }

    /**
     * 页面跳转
     */
    protected void jumpActivity(String activity) {
        // The argument is an ARouter route path, not a class name.
        ARouter.getInstance().build(activity).navigation();
    }

    /**
     * 页面跳转 requestCode
     */
    protected void jumpActivity(String activity, Activity from, int requestCode) {
        ARouter.getInstance().build(activity).navigation(from, requestCode);
    }

    /**
     * 打开圆形进度条
     */
    protected void ShowPg() {
        // One LoadingDialog per activity, created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 关闭圆形进度条
     */
    protected void DismissPg() {
        // Does nothing if ShowPg never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        //禁止app字体大小跟随系统字体大小调节
        Configuration config = new Configuration();
        // setToDefaults sets fontScale to 1, and every getResources call reapplies it, so text
        // ignores the system font size setting.
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 隐藏键盘
     */
    protected void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so it works without a focused view.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard(Activity activity) {
        View localView = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no token, and the call is skipped.
        if (localView != null && imm != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the creating thread, the main thread here, so
     * the scheduler thread posts to it and the dialog is shown on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 273：防沉迷可玩时长已用完
            if (msg.what == 273) {
                ChenMiDialog.getInstance().show(BaseActivity.this);
            }
        }
    };

    /**
     * 时间戳
     */
    public int getSecondTimestampTwo(Date date) {
        // A null date gives 0 and leaves the timestamp field unchanged.
        if (null == date) {
            return 0;
        }
        // Milliseconds are truncated to seconds, e.g. 1500000000123 becomes "1500000000"; a count
        // above Integer.MAX_VALUE would make Integer.valueOf throw NumberFormatException.
        timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }

    public boolean isFastClick(int delayTime) {
        long currentClickTime = System.currentTimeMillis();
        boolean isFastClick = false;
        // Example with delayTime 500: last click at 1000, now 1300, difference 300 gives true.
        // Both branches store the current time, so a steady run of taps each under 500 ms apart
        // keeps returning true.
        long currentDiffTime = currentClickTime - lastClickTime;
        if (currentDiffTime < delayTime) {
            isFastClick = true;
            lastClickTime = currentClickTime;
        } else {
            isFastClick = false;
            lastClickTime = currentClickTime;
        }
        return isFastClick;
    }

    /**
     * 弹出栈顶Fragment，只剩一个时关闭页面
     */
    protected void popFragment() {
        // More than one back-stack entry pops the top one; with one or none the activity finishes
        // instead of leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
            hideInputMethod();
        }
    }

    /**
     * 防沉迷 开始计时
     */
    private void scheduleStart() {
        Log.d("dml","isAntiAddiction()="+isAntiAddiction());
        // The timer needs both a non-empty uuid and the anti-addiction switch stored as 1.
        if (!StringUtils.isNullOrEmpty(uuid()) && isAntiAddiction() == 1) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String newDate = sdf.format(new Date());
            String lastDate = lastDate();
            // The stored count is reset once per calendar day. lastDate() returns and stores today
            // when nothing is stored, so the first run does not reset it.
            if (!newDate.equals(lastDate)) {
                new SharedUtils(BaseActivity.this).setStringShare("timer", "minute", "0");
                new SharedUtils(BaseActivity.this).setStringShare("lastDate", "date", newDate);
            }
            SimpleDateFormat sdf_time = new SimpleDateFormat("HHmmss");// 设置日期格式
            // The current time becomes a plain integer, e.g. 14:05:09 gives 140509 and 09:30:00
            // gives 93000; dropped leading zeros keep numeric order.
            int nowInt = Integer.parseInt(sdf_time.format(new Date()));
            int timeStart_int = 0;
            int timeEnd_int = 0;
            final int finalTimeLen = timeLen() * 60;
            if (StringUtils.isNullOrEmpty(timeStart())) {
                timeStart_int = 0;
            } else {
                // "22:00:00" joins to "220000" and parses to 220000; text with fewer than three
                // colon-separated parts would throw here, outside any try.
                String[] timeStarts = timeStart().split(":", 3);
                String timeStart_s = timeStarts[0] + timeStarts[1] + timeStarts[2];
                timeStart_int = Integer.parseInt(timeStart_s);
            }
            if (StringUtils.isNullOrEmpty(timeEnd())) {
                timeEnd_int = 0;
            } else {
                String[] timeEnds = timeEnd().split(":", 3);
                String timeEnd_s = timeEnds[0] + timeEnds[1] + timeEnds[2];
                timeEnd_int = Integer.parseInt(timeEnd_s);
            }
            Log.d("dml","timeStart="+ timeStart_int +
                    "---timeEnd="+ timeEnd_int +
                    "---timeLen="+ finalTimeLen +
                    "---nowInt="+ nowInt);
            // A zero start, end or length means no timer is started.
            if (timeStart_int > 0
                    && timeEnd_int > 0
                    && finalTimeLen > 0) {
                // Starts only when the current time is below start and above end, e.g. start
                // 220000, end 80000, now 140509 passes both tests.
                if (nowInt < timeStart_int
                        && nowInt > timeEnd_int) {
                    executorService = Executors.newScheduledThreadPool(1);
                    // First tick after one second, then one per second. Each tick reads the
                    // counter from shared storage and writes back the increment, so the count
                    // carries across screens and resumes for the rest of the day.
                    executorService.scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            String minute_s = new SharedUtils(BaseActivity.this).getStringShare("timer", "minute");
                            if (StringUtils.isNullOrEmpty(minute_s)) {
                                new SharedUtils(BaseActivity.this).setStringShare("timer", "minute", "0");
                                minute_s = "0";
                            }
                            int minute = Integer.parseInt(minute_s);
                            // Example with timeLen 2: the limit is 120, the tick that stores 120
                            // is followed by one that finds 120, stops and posts 273. On later
                            // resumes that day, the first tick finds the limit reached and posts
                            // at once.
                            if (minute == finalTimeLen
                                    || (minute > finalTimeLen)) {
                                if (executorService != null) {
                                    // Shutting down from inside its own task prevents further
                                    // ticks; the message is still sent afterwards.
                                    executorService.shutdown();
                                }
                                mHandler.sendEmptyMessage(273);
                            } else {
                                minute = minute + 1;
                                Log.d("dml","" + minute);
                                new SharedUtils(BaseActivity.this).setStringShare("timer", "minute", "" + minute);
                            }
                        }
                    }, 1000, 1000, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    /**
     * 关闭Scheduler
     */
    private void scheduleStop() {
        // Stops ticking when the screen pauses; the stored counter is kept, so the next onResume
        // continues from it.
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session start and stop are reported to MobclickAgent in onResume and onPause.
        MobclickAgent.onResume(this);
        // Every resume rechecks the conditions and may create a new scheduler.
        scheduleStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        scheduleStop();
    }
}
