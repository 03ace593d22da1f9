// Stand-in for the media picker library com.wlf.mediapick (not served here): it hands the pick to
// the system's picker (ACTION_GET_CONTENT) and returns the chosen items as local files.
package com.wlf.mediapick;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.wlf.mediapick.entity.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * MediaPicker.create(activity).setMaxPickNum(n).setMediaType(1 image / 2 video).forResult(code)
 * starts the system picker; the caller's onActivityResult(code, RESULT_OK, data) then gets the
 * files from obtainMediaResults(data). Picked content is copied into the app's cache, which
 * clearCache empties.
 */
public class MediaPicker {
    private static Context appContext;
    private static int lastMaxPickNum = 1;
    private static int lastMediaType = 1;

    private final Activity activity;
    private int maxPickNum = 1;
    private int mediaType = 1;

    private MediaPicker(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static void preload(Activity activity) {
        appContext = activity.getApplicationContext();
    }

    public static MediaPicker create(Activity activity) {
        return new MediaPicker(activity);
    }

    public MediaPicker setMaxPickNum(int maxPickNum) {
        this.maxPickNum = maxPickNum;
        return this;
    }

    public MediaPicker setMediaType(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public void forResult(int requestCode) {
        lastMaxPickNum = maxPickNum;
        lastMediaType = mediaType;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mediaType == 2 ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxPickNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked files, at most the last maxPickNum of them; null when the result holds none. */
    public static ArrayList<MediaEntity> obtainMediaResults(Intent data) {
        if (data == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<MediaEntity> list = new ArrayList<>();
        for (Uri uri : uris) {
            if (list.size() >= lastMaxPickNum) {
                break;
            }
            String path = toPath(uri);
            if (path != null) {
                MediaEntity entity = new MediaEntity();
                entity.setPath(path);
                list.add(entity);
            }
        }
        return list.isEmpty() ? null : list;
    }

    public static void clearCache(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "mediapick");
    }

    /** A file URI gives its own path; other content is copied into the cache. */
    private static String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(appContext.getContentResolver().getType(uri));
        if (ext == null) {
            ext = lastMediaType == 2 ? "mp4" : "jpg";
        }
        File dir = cacheDir(appContext);
        dir.mkdirs();
        File file = new File(dir, "pick_" + System.nanoTime() + "." + ext);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
