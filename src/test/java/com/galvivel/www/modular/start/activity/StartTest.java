/*
 * Runs the start flow under Robolectric: LauncherAty, PrivacyAty's consent dialog, WebviewAty and
 * TextAty. Each test opens a screen with Screens.open, then reads which activity it started
 * through Screens.nextStarted. The consent result is read back from SharedUtils under
 * "privacy_dialog"/"is_once". withText finds dialog views that have no id by matching their text.
 */
package com.galvivel.www.modular.start.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvivel.www.R;
import com.galvivel.www.modular.MainFragmentAty;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;
import com.galvivel.www.utils.SharedUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher, privacy consent, the web page and the disclaimer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Granted up front in the first-run test, and passed as the refused set in the denial test in
     * the same order as its two results.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Starting the backend before every test points the app's URLs at it, which WebviewAty needs
     * to fetch its texts.
     */
    @Before
    public void setUp() {
        Backend.server();
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose characters equal the text exactly, or null if there is none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Throws a NullPointerException if no activity was started within nextStarted's wait.
     */
    private static String started() {
        return Screens.nextStarted().getComponent().getClassName();
    }

    private static String privacyPrefs() {
        return new SharedUtils(RuntimeEnvironment.getApplication()).getStringShare("privacy_dialog", "is_once");
    }

    @Test
    public void firstRunShowsPrivacyAndAgreementReachesHome() {
        // With both permissions already granted the launcher asks for nothing, unlike in
        // refusedPermissionsDialogCancelGoesOn.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity launcher = Screens.open(LauncherAty.class, new Intent());
        // On a first run the launcher goes to PrivacyAty and finishes itself.
        assertEquals(PrivacyAty.class.getName(), started());
        assertTrue(launcher.isFinishing());

        Screens.open(PrivacyAty.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Agreeing stores "shown", and the launcher started next uses this flag to go on to
        // MainFragmentAty.
        assertEquals("shown", privacyPrefs());
        Intent again = Screens.nextStarted();
        assertEquals(LauncherAty.class.getName(), again.getComponent().getClassName());

        Screens.open(LauncherAty.class, again);
        assertEquals(MainFragmentAty.class.getName(), started());
    }

    @Test
    public void disagreeClosesWithoutStoring() {
        Activity privacy = Screens.open(PrivacyAty.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling finishes PrivacyAty and stores no consent.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(privacy.isFinishing());
        assertFalse(dialog.isShowing());
        assertNotEquals("shown", privacyPrefs());
    }

    @Test
    public void refusedPermissionsDialogCancelGoesOn() {
        Activity launcher = Screens.open(LauncherAty.class, new Intent());
        // The request code recorded by the shadow is needed to deliver a matching permission
        // result.
        int code = shadowOf(launcher).getLastRequestedPermission().requestCode;
        // The system's permission page, taken off the started list before the next screen comes.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Screens.nextStarted().getAction());
        launcher.onRequestPermissionsResult(code, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The dialog appears only once the result has been handled on the main looper.
        Screens.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        assertTrue(withText(root, launcher.getString(R.string.agree_permissions_unavailable)) != null);
        // Cancelling that dialog still moves on to PrivacyAty.
        withText(root, launcher.getString(R.string.cancel)).performClick();
        assertEquals(PrivacyAty.class.getName(), started());
    }

    @Test
    public void privacyLinksOpenTheirWebPages() {
        Screens.open(PrivacyAty.class, new Intent());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_text);
        // The spans come back in text order, so index 0 is the privacy policy and index 1 is the
        // user agreement.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[][] expected = {{"https://pages.demo-host.example/docs/yinsi.html", "隐私政策"},
                {"https://pages.demo-host.example/docs/yonghu.html", "用户协议"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            Intent page = Screens.nextStarted();
            assertEquals(WebviewAty.class.getName(), page.getComponent().getClassName());
            assertEquals(expected[i][0], page.getStringExtra("url"));
            WebviewAty web = Screens.open(WebviewAty.class, page);
            // The title extra is shown as text in WebviewAty's window, and the URL is loaded into
            // its WebView.
            assertTrue(withText(web.getWindow().getDecorView(), expected[i][1]) != null);
            assertEquals(expected[i][0], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void textKeysShowTheServersNotices() {
        // Each "url" extra here is a notice name rather than an address, and the test expects the
        // server's notice text for it.
        String[][] cases = {{"知识版权声明", "用户发布的内容版权归原作者所有"}, {"毅功账号注销须知", "注销后，账号的资料"}};
        for (String[] c : cases) {
            Intent intent = new Intent().putExtra("url", c[0]).putExtra("title", c[0]).putExtra("haveTopBar", true);
            WebviewAty web = Screens.open(WebviewAty.class, intent);
            // The notice text arrives from the server, so the test waits for it, and WebviewAty
            // hides the WebView.
            Screens.await(() -> ((TextView) web.findViewById(R.id.tvText)).getText().toString().contains(c[1]));
            assertTrue(((TextView) web.findViewById(R.id.tvText)).getText().toString().contains(c[1]));
            assertEquals(View.GONE, web.findViewById(R.id.webView).getVisibility());
        }
    }

    @Test
    public void disclaimerShowsTheAssetText() {
        TextAty screen = Screens.open(TextAty.class, new Intent());
        String text = ((TextView) screen.findViewById(R.id.tv)).getText().toString();
        assertTrue(text.startsWith("免责声明"));
        assertTrue(withText(screen.getWindow().getDecorView(), "免责声明") != null);
        // A missing asset gives the read-error message instead of throwing.
        assertEquals("读取错误，请检查文件名", TextAty.readAssetsTxt(screen, "missing"));
    }
}
