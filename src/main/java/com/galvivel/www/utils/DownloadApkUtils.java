/*
 * The constructor does everything. It sets up the notification channel and builder, then starts
 * downloading into the app's external Downloads directory as update.apk. OkGo callbacks update the
 * notification and forward each event to the DownloadApkCallback. On success the notification is
 * removed and the install screen opens through a FileProvider URI. The request is tagged with this
 * object, so OkGo can cancel it by that tag.
 */
package com.galvivel.www.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

/**
 * 下载新版本安装包：进度显示在通知栏，下载完成后打开安装界面
 */
public class DownloadApkUtils {

    private static final String CHANNEL_ID = "download_apk";
    private static final int NOTIFY_ID = 1001;

    private final Context context;
    private final DownloadApkCallback callback;
    private final NotificationManager notificationManager;
    private final NotificationCompat.Builder builder;

    public DownloadApkUtils(Context context, String url, DownloadApkCallback downloadApkCallback) {
        // Keeps the application context so the long download holds no Activity.
        this.context = context.getApplicationContext();
        this.callback = downloadApkCallback;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on Android 8.0 and later. Creating one with an id that already
        // exists does not make a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true);
        // Needs shared storage; getExternalFilesDir returns null when it isn't available.
        File dir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        OkGo.<File>get(url).tag(this).execute(new FileCallback(dir.getPath(), "update.apk") {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                callback.onStart();
            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1, so 0.375 shows 37 of 100. When totalSize is unknown
                // (0 or less), the bar is shown as indeterminate.
                builder.setProgress(100, (int) (progress.fraction * 100), progress.totalSize <= 0);
                notificationManager.notify(NOTIFY_ID, builder.build());
                callback.onProgress(progress);
            }

            @Override
            public void onSuccess(Response<File> response) {
                notificationManager.cancel(NOTIFY_ID);
                callback.onSuccess();
                install(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                notificationManager.cancel(NOTIFY_ID);
                callback.onError();
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared as "<package>.fileprovider"; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is needed because
        // context is the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public interface DownloadApkCallback {
        void onStart();

        void onProgress(Progress progress);

        void onSuccess();

        void onError();

        void onFinish();
    }
}
