/*
 * Uploads a local video file or an in-memory cover image to Qiniu storage and reports the result
 * to an optional UploadListener. Both uploads go through one UploadManager, which the constructor
 * builds once. Both upload methods wire up the same completion, progress and cancellation
 * handlers. The SDK polls one volatile flag for every upload this instance starts, and cancell()
 * sets that flag.
 */
package com.galvivel.www.qiniu;

import android.util.Log;

import com.galvivel.www.configs.ProjectConfig;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

public class UploadUtils {
    /**
     * The SDK reads this through each upload's cancellation signal, possibly from another thread,
     * hence volatile. Nothing here sets it back to false, so after cancell() every later upload on
     * this instance also sees true.
     */
    private volatile boolean isCancelled = false;
    private UploadManager uploadManager;
    public static UploadUtils instance;
    //初始化方法
    public UploadUtils() {
        init();
    }

    private void init() {
        // An empty host setting leaves zone selection to the SDK's defaults. Any other value pins
        // uploads to that single host over plain HTTP.
        if (ProjectConfig.UPLOAD_HOST.isEmpty()) {
            uploadManager = new UploadManager();
        } else {
            // A fixed zone on the upload host setting; the SDK's own zone query goes to that host too.
            Config.preQueryHost = ProjectConfig.UPLOAD_HOST;
            uploadManager = new UploadManager(new Configuration.Builder().useHttps(false)
                    .zone(new FixedZone(new String[]{ProjectConfig.UPLOAD_HOST})).build());
        }
    }

    public void uploadVideo(String videoPath, String videoKey, String token, final UploadListener listener) {
        // Uploads the file at videoPath under videoKey. The listener may be null, and then the
        // result only reaches the log.
        uploadManager.put(videoPath, videoKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // The success URL is the media URL prefix setting plus the returned key. videoTime and
                // videoSize are always passed as 0.
                if (info.isOK()) {
                    if (listener != null)
                        listener.uploadSuccess(ProjectConfig.MEDIA_URL+key, 0, 0);
                } else {
                    if (listener != null)
                        listener.uploadFail();
                }
                // This logs on both branches, so a failed upload still records the key, the
                // response info and the body.
                Log.i("zxc", key + ",\r\n " + info + ",\r\n " + response);
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (listener != null)
                    listener.uploadProgress(percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }
        }));
    }

    public void uploadVideoCover(byte[] videoCover, String videoKey, String token, final UploadListener listener) {
        // Follows the same flow as uploadVideo, except that the payload is the given bytes rather
        // than a file path.
        uploadManager.put(videoCover, videoKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    if (listener != null)
                        listener.uploadSuccess(ProjectConfig.MEDIA_URL+key, 0, 0);
                } else {
                    if (listener != null)
                        listener.uploadFail();
                }
                Log.i("zxc", key + ",\r\n " + info + ",\r\n " + response);
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (listener != null)
                    listener.uploadProgress(percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }
        }));
    }

    //取消上传
    public void cancell() {
        // Every cancellation signal created above reads this same field, so in-flight uploads are
        // affected as well as later ones.
        isCancelled = true;
    }

    public interface UploadListener {
        void uploadSuccess(String url, double videoTime, int videoSize);

        void uploadProgress(double percent);

        void uploadFail();
    }
}
