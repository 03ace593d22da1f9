// Stand-in for the device (host side, used under Robolectric): see the class comment below.
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's stand-in: starts the backend stand-in, then launches the app under Robolectric the way Android
 * launches it (the manifest's Application and its MAIN/LAUNCHER activity, with the permissions a user grants),
 * follows every screen it opens, prints each one (activity and visible texts), writes a PNG picture of it into
 * target/screens, and stops. On a first run the launcher opens the privacy page; with -Dagree=true (the default)
 * it taps "agree" there and goes on to the home frame.
 *
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static BackendServer server;
    private final File out = new File(System.getProperty("start.out", "target/screens"));
    private int shot;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("galvivel.api", server.baseUrl());
        System.setProperty("galvivel.media", server.baseUrl() + "media/");
        System.setProperty("galvivel.upload", "127.0.0.1:" + server.port());
        System.out.println("backend stand-in at " + server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        boolean agree = Boolean.parseBoolean(System.getProperty("agree", "true"));
        Dialog shown = null;
        for (int step = 0; intent != null && step < 12; step++) {
            Class<?> screen = Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            settle();
            report(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                report(activity.getClass().getSimpleName() + " dialog", dialog.getWindow().getDecorView());
                View ok = dialog.findViewById(app.getResources().getIdentifier("tv_ok", "id", app.getPackageName()));
                if (agree && ok != null) {
                    System.out.println("tap: " + ((TextView) ok).getText());
                    ok.performClick();
                    settle();
                }
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Lets the app's background requests and ARouter's hand-offs come back to the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private void report(String name, View root) throws IOException {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("screen: " + name);
        System.out.println("  texts: " + String.join(" | ", texts));
        out.mkdirs();
        File png = new File(out, String.format("%02d-%s.png", ++shot, name.replace(' ', '-')));
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  picture: " + png.getPath());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
