/*
 * Requests a group of runtime permissions and reports a single yes or no. If every permission is
 * already granted, the consumer is called at once with true. Otherwise a headless
 * PermissionFragment is added to the activity; it launches the system request in onCreate, removes
 * itself when the answer comes and then calls the consumer. The three public methods differ only
 * in the permission array they pass to request.
 */
package com.galvivel.www.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * 运行时权限：已全部授权时直接回调 true；否则由一个无界面的 Fragment 申请，结果（是否全部授权）回调给 consumer。
 */
public class RxUtils {

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] CAMERA_STORAGE = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 启动时申请存储权限
     */
    public static void CheckPermissions(Activity activity, Consumer<Boolean> consumer) {
        request(activity, STORAGE, consumer);
    }

    /**
     * 相机权限
     */
    public static void RequestCameraPermissions(Activity activity, Consumer<Boolean> consumer) {
        request(activity, CAMERA, consumer);
    }

    /**
     * 相机和读写权限
     */
    public static void RequestCameraReadWritePermissions(Activity activity, Consumer<Boolean> consumer) {
        request(activity, CAMERA_STORAGE, consumer);
    }

    /**
     * activity must be a FragmentActivity, because the not-yet-granted path casts it to reach the
     * support fragment manager.
     */
    private static void request(Activity activity, String[] permissions, Consumer<Boolean> consumer) {
        boolean granted = true;
        // Checks every permission. One missing permission is enough to ask for the whole array
        // again, including the ones already granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            // Runs synchronously on the caller's thread, before request returns.
            accept(consumer, true);
            return;
        }
        // The fields are set directly, not through arguments, so they live only in this instance
        // and are gone if the system recreates the fragment.
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.consumer = consumer;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "RxUtils").commitAllowingStateLoss();
    }

    /**
     * Consumer.accept may throw a checked Exception, which is rethrown wrapped in a
     * RuntimeException.
     */
    private static void accept(Consumer<Boolean> consumer, boolean granted) {
        try {
            consumer.accept(granted);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 申请权限并在得到结果后移除自己
     */
    public static class PermissionFragment extends Fragment {
        private String[] permissions;
        private Consumer<Boolean> consumer;
        /**
         * Registered while the fragment is being constructed, because the Activity Result API
         * needs registration before the fragment is created.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // 被系统重建时已没有回调，直接移除
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            // An empty map, as when the request is cancelled, counts as denied. Otherwise every
            // entry must be true: {CAMERA=true, WRITE=false} gives false.
            boolean granted = !result.isEmpty() && !result.containsValue(false);
            // Removal is committed before reporting, so the fragment does not outlive its one
            // request. commitAllowingStateLoss lets this happen even after the activity's state is
            // saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            accept(consumer, granted);
        }
    }
}
