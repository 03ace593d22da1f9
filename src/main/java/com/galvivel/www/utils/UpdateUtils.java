/*
 * Decides from server version data whether to show an app-update dialog, and runs the upgrade that
 * follows. start checks the mode, a saved skip marker, the installed version code and the download
 * address; if any check fails it calls UpdateCallback.afterGetVersion at once. Otherwise
 * showUpdatePop opens one of three dialogs, all kept in the single mDownloadDialog1 field. The
 * update button first tries AppMarketUtils.gotoMarket and falls back to DownloadApkUtils, whose
 * callback reports through downloadSuccess and updateClickable and reopens the dialog after a
 * failed download. start must run before any dialog method, because it fills the fields they read.
 */
package com.galvivel.www.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Progress;
import com.galvivel.www.R;
import com.galvivel.www.modular.start.bean.VersionInfo;

/**
 * 版本更新工具包
 */
public class UpdateUtils {

    /**
     * Shared instance, created on the first getInstance call; each start call overwrites its
     * fields.
     */
    public static UpdateUtils updateUtils;

    private Context context;
    private SharedUtils sharedUtils;
    private UpdateCallback updateCallback;

    private String version_name = "";//线上版本名称
    private String update_mode = "";//更新方式：1可以跳过；2强制更新但是可以取消；3强制更新无法取消更新
    private String update_content = ""; //更新文案
    private String version_url = "";//下载地址
    /**
     * Parsed from the server string in start and compared with the installed code, so the dialog
     * shows only when the server build is newer.
     */
    private int version_code = 0;//线上版本号
    private Dialog mDownloadDialog1;

    /**
     * Shared by isFastClick. It starts at class-load time, so a tap within the threshold after the
     * class first loads counts as fast.
     */
    private static long lastClickTime = System.currentTimeMillis();

    public static UpdateUtils getInstance() {
        if (updateUtils == null) {
            updateUtils = new UpdateUtils();
        }
        return updateUtils;
    }

    /**
     * Every early return calls afterGetVersion, so the caller always continues. On the
     * showUpdatePop path that call waits for the user in modes 1 and 2 and never happens in mode
     * 3. The context, SharedUtils and callback are stored first because the dialogs and the
     * download callback use them later.
     */
    public void start(Context context, VersionInfo versionInfo, UpdateCallback callback) {

        this.context = context;
        this.sharedUtils = new SharedUtils(context);
        this.updateCallback = callback;

        if (versionInfo == null) {
            afterGetVersion();
            return;
        }

        version_name = versionInfo.getVersionname();
        update_mode = versionInfo.getUpdate_mode();
        update_content = versionInfo.getUpdate_content();

        if (StringUtils.isNullOrEmpty(versionInfo.getVersioncode())) {
            afterGetVersion();
            return;
        }

        // Stays false for any mode other than 1, 2 or 3, and that case ends in afterGetVersion
        // below.
        boolean showUpdateDialog = false;

        if (StringUtils.isNullOrEmpty(update_mode)) {
            afterGetVersion();
            return;
        }

        switch (update_mode) {
            case "1":
                // Holds the version name saved when the user last closed or accepted a mode 1
                // dialog.
                String versionNameFromServer = sharedUtils.getStringShare("updateInformation", "versionNameFromServer");

                //判断版本名称是否一致，是否之前已经跳过了
                if (StringUtils.isNullOrEmpty(versionNameFromServer) || !version_name.equals(versionNameFromServer)) {
                    showUpdateDialog = true;
                }
                break;
            case "2":
            case "3":
                showUpdateDialog = true;
                break;
        }

        if (!showUpdateDialog) {
            afterGetVersion();
            return;
        }

        // A non-numeric code becomes 1, so any installed build with version code 1 or higher skips
        // the dialog.
        try {
            version_code = Integer.parseInt(versionInfo.getVersioncode());
        } catch (NumberFormatException e) {
            version_code = 1;
        }

        //判断版本号
        if (getAppVersionCode() >= version_code) {
            afterGetVersion();
            return;
        }

        //如果下载地址为空则不显示
        if (StringUtils.isNullOrEmpty(versionInfo.getVersionurl())) {
            afterGetVersion();
            return;
        }

        version_url = versionInfo.getVersionurl();

        //进行升级弹窗流程
        showUpdatePop();
    }

    /**
     * 获取当前应用的版本号
     */
    public long getAppVersionCode() {

        // Reads the installed package's code, using the long form from API 28 (P) on. It returns 0
        // when the package lookup fails, so start then treats any positive server code as newer.
        long versioncode = 0;

        try {
            PackageInfo info = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                versioncode = info.getLongVersionCode();
            else
                versioncode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e("", ex.getMessage());
        }
        return versioncode;
    }

    /**
     * 升级弹窗流程
     */
    private void showUpdatePop() {

        Log.d("showUpdatePop", "showUpdatePop");

        // An empty mode falls back to the skippable mode 1 dialog; any mode other than 1, 2 or 3
        // shows nothing.
        if (StringUtils.isNullOrEmpty(update_mode)) {
            showUpdate1();
            return;
        }

        switch (update_mode) {
            case "1":
                showUpdate1();
                break;
            case "2":
                showUpdate2();
                break;
            case "3":
                showUpdate3();
                break;
        }
    }

    /**
     * 升级弹窗，模式1
     */
    private void showUpdate1() {

        // Dismisses a dialog still open from an earlier call, so only one update dialog is tracked
        // at a time.
        if (mDownloadDialog1 != null) {
            mDownloadDialog1.dismiss();
        }
        mDownloadDialog1 = new Dialog(context, R.style.dialog);

        View mDownloadView = LayoutInflater.from(context).inflate(R.layout.update_pop, null);
        TextView tv_content = mDownloadView.findViewById(R.id.tv_content); //更新内容
        TextView tv_update = mDownloadView.findViewById(R.id.tv_update); //立即更新
        ImageView iv_close = mDownloadView.findViewById(R.id.iv_close); //关闭

        // The update text is parsed as HTML, so server content can carry markup such as line
        // breaks.
        tv_content.setText(Html.fromHtml(update_content));

        iv_close.setVisibility(View.VISIBLE);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving the version name makes the next start with the same name skip the dialog;
                // closing and updating both save it.
                sharedUtils.setStringShare("updateInformation", "versionNameFromServer", version_name);
                mDownloadDialog1.dismiss();
                afterGetVersion();
            }
        });

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedUtils.setStringShare("updateInformation", "versionNameFromServer", version_name);
                mDownloadDialog1.dismiss();
                // afterGetVersion runs before the download starts, so the caller proceeds while
                // the APK downloads in the background.
                afterGetVersion();

                // When gotoMarket returns false, the APK is downloaded directly from version_url
                // instead.
                if (!AppMarketUtils.gotoMarket(context)) {
                    new DownloadApkUtils(context, version_url, downloadApkCallback);
                    ToastUtils.showShort("开始升级，下拉通知栏查看进度");
                }
            }
        });

        RelativeLayout.LayoutParams mPopParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        mDownloadDialog1.addContentView(mDownloadView, mPopParams);

        // Back presses and outside taps do not close it, so the close icon and the update button
        // are the only exits.
        mDownloadDialog1.setCancelable(false);
        mDownloadDialog1.show();
    }

    /**
     * 升级弹窗，模式2
     */
    private void showUpdate2() {
        if (mDownloadDialog1 != null) {
            mDownloadDialog1.dismiss();
        }

        mDownloadDialog1 = new Dialog(context, R.style.dialog);

        View mDownloadView = LayoutInflater.from(context).inflate(R.layout.update_pop, null);
        TextView tv_content = mDownloadView.findViewById(R.id.tv_content); //更新内容
        TextView tv_update = mDownloadView.findViewById(R.id.tv_update); //立即更新
        ImageView iv_close = mDownloadView.findViewById(R.id.iv_close); //关闭

        tv_content.setText(Html.fromHtml(update_content));

        // Mode 2 also shows the close icon, but neither button saves the version name, so the
        // dialog returns on every start until the app is updated.
        iv_close.setVisibility(View.VISIBLE);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDownloadDialog1.dismiss();
                afterGetVersion();
            }
        });

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDownloadDialog1.dismiss();
                afterGetVersion();

                if (!AppMarketUtils.gotoMarket(context)) {
                    new DownloadApkUtils(context, version_url, downloadApkCallback);
                    ToastUtils.showShort("开始升级，下拉通知栏查看进度");
                }
            }
        });

        RelativeLayout.LayoutParams mPopParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        mDownloadDialog1.addContentView(mDownloadView, mPopParams);

        mDownloadDialog1.setCancelable(false);
        mDownloadDialog1.show();
    }

    /**
     * 升级弹窗，模式3
     */
    private void showUpdate3() {
        if (mDownloadDialog1 != null) {
            mDownloadDialog1.dismiss();
        }

        mDownloadDialog1 = new Dialog(context, R.style.dialog);

        View mDownloadView = LayoutInflater.from(context).inflate(R.layout.update_pop, null);
        TextView tv_content = mDownloadView.findViewById(R.id.tv_content); //更新内容
        TextView tv_update = mDownloadView.findViewById(R.id.tv_update); //立即更新
        ImageView iv_close = mDownloadView.findViewById(R.id.iv_close); //关闭

        tv_content.setText(Html.fromHtml(update_content));

        // Mode 3 hides the close icon and never calls afterGetVersion, so the dialog stays until
        // the app is updated or closed.
        iv_close.setVisibility(View.GONE);

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap within 1000 ms of the previous one is ignored. updateClickable then blocks
                // a second download while one runs, and is reset right away when the store opens,
                // since no download started.
                if(!isFastClick(1000)){
                    if(updateClickable){
                        updateClickable = false;

                        sharedUtils.setStringShare("updateInformation", "versionNameFromServer", version_name);
                        if (!AppMarketUtils.gotoMarket(context)) {
                            ToastUtils.showShort("开始升级，下拉通知栏查看进度");
                            new DownloadApkUtils(context, version_url, downloadApkCallback);
                        }else{
                            updateClickable = true;
                        }
                    }else{
                        // Shown when the button is tapped while a download is running.
                        ToastUtils.showShort("下拉通知栏查看下载进度");
                    }
                }
            }
        });

        RelativeLayout.LayoutParams mPopParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        mDownloadDialog1.addContentView(mDownloadView, mPopParams);

        mDownloadDialog1.setCancelable(false);
        mDownloadDialog1.show();
    }

    /**
     * Every exit from the update flow passes through here; updateCallback must be non-null,
     * because start stores it without a check.
     */
    private void afterGetVersion() {
        updateCallback.afterGetVersion();
    }

    /**
     * Set by the download callbacks and read in onFinish to decide whether to reopen the dialog.
     */
    private boolean downloadSuccess = false;
    /**
     * Used only by mode 3: false while its download runs, and set back to true by onFinish or when
     * the store opens.
     */
    private boolean updateClickable = true;

    private DownloadApkUtils.DownloadApkCallback downloadApkCallback = new DownloadApkUtils.DownloadApkCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onSuccess() {
            downloadSuccess = true;
        }

        @Override
        public void onError() {
            downloadSuccess = false;
        }

        // Runs after either success or error. On failure it shows a toast and reopens the dialog
        // for the current mode, so the user can retry.
        @Override
        public void onFinish() {
            updateClickable = true;
            if(!downloadSuccess){
                ToastUtils.showShort("下载失败，请重新升级");
                showUpdatePop();
            }
        }
    };

    /**
     * 判断两次点击时间差
     * @param time 设定的时间差
     * @return true=点击间隔小于设定的时间,false=点击间隔不小于设定的时间
     */
    public boolean isFastClick(int time) {
        // Always records the current time, so each tap is measured against the one just before it.
        // With time 1000, taps 900 ms apart are all fast, while a tap after a 1200 ms pause is
        // not.
        long currentTime = System.currentTimeMillis();
        boolean isFast = false;
        if (currentTime - lastClickTime < time) {
            isFast = true;
            lastClickTime = currentTime;
        } else {
            lastClickTime = currentTime;
        }
        return isFast;
    }

    /**
     * Called once the update check needs nothing more from the caller: right away when no dialog
     * is needed, or when a mode 1 or 2 dialog is dismissed.
     */
    public interface UpdateCallback {

        void afterGetVersion();
    }
}
