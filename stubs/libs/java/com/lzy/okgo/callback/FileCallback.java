// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback.FileCallback): writes the reply body to
// destFileDir/destFileName and reports the progress on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // A null or empty destFileDir or destFileName is used as it stands here, whereas OkGo's
        // FileCallback falls back to a download folder and to a name taken from the reply headers
        // or the URL.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long current = 0;
        int percent = -1;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                // One report per whole percent (or per chunk when the size is unknown).
                int now = total > 0 ? (int) (current * 100 / total) : percent + 1;
                if (now == percent) continue;
                percent = now;
                final Progress progress = new Progress();
                progress.totalSize = total;
                progress.fraction = total > 0 ? (float) current / total : 0;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(progress);
                    }
                });
            }
        }
        return file;
    }
}
