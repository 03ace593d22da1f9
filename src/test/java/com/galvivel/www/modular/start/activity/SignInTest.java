/*
 * Drives LoginAty and BindOtherPhoneAty under Robolectric by typing into the phone and code
 * fields, clicking, and reading back the toast each click raises, the check box's drawable and the
 * UserDataInfo saved through SharedUtils. The sign-in tests ask the local backend for a code, read
 * the issued code back with codeFor, and then check that the saved session is accepted by a later
 * API call. Both screens use the same ids for phone, code, countdown and check box, so inputChecks
 * serves both and only the submit button id differs. Tests that reach the network call
 * Backend.server() before opening a screen, so the app's URLs point at the local server.
 */
package com.galvivel.www.modular.start.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.R;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;
import com.galvivel.www.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone and code sign-in from LoginAty and BindOtherPhoneAty against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Returns the text of the toast this click raised, or null if none comes within
     * Screens.await's five seconds.
     */
    private static String tap(Activity screen, int id) {
        // Clearing first keeps a toast left by an earlier click from passing as this click's
        // answer.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * setText runs any text watchers the screen attached, as a user typing would.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns null while nothing is saved under "UserDataInfo", which inputChecks relies on to
     * show that no sign-in went through.
     */
    private static UserDataInfo stored() {
        return new SharedUtils(RuntimeEnvironment.getApplication()).getObjectShare("UserDataInfo", UserDataInfo.class);
    }

    /**
     * Gives the resource id the check box's drawable came from, so it can be compared with the
     * R.mipmap constants.
     */
    private static int image(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Each input check stops with its toast before any request, in the order the screens check them. */
    private static void inputChecks(Class<? extends Activity> type, int loginId) {
        Activity screen = Screens.open(type, new Intent());
        // With the phone empty, the countdown button and the submit button both stop at the same
        // phone-number prompt.
        assertEquals("请输入手机号", tap(screen, R.id.tvCount));
        assertEquals("请输入手机号", tap(screen, loginId));
        // Seven digits fail the real-number check, while the eleven digits typed below pass it.
        type(screen, R.id.etPhone, "1390000");
        assertEquals("请输入真实手机号", tap(screen, R.id.tvCount));
        assertEquals("请输入真实手机号", tap(screen, loginId));
        type(screen, R.id.etPhone, "13900000201");
        assertEquals("请输入验证码", tap(screen, loginId));
        type(screen, R.id.etCode, "123456");
        assertEquals("请勾选协议", tap(screen, loginId));
        // Two clicks toggle the box on and back off, so the agreement toast must still appear.
        screen.findViewById(R.id.ivCheck).performClick();
        screen.findViewById(R.id.ivCheck).performClick();
        assertEquals(R.mipmap.login_check_false, image(screen, R.id.ivCheck));
        assertEquals("请勾选协议", tap(screen, loginId));
        // Nothing saved and the screen still open show that each failed check stopped before any
        // request was made.
        assertNull(stored());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void routeOpensLoginWhereACodeSignsIn() {
        Backend.server();
        // Navigation is only recorded by Robolectric, so the test takes the started intent and
        // builds LoginAty from it itself.
        ARouter.getInstance().build("/aty/login_aty").navigation();
        Intent intent = Screens.nextStarted();
        assertEquals(LoginAty.class.getName(), intent.getComponent().getClassName());
        LoginAty screen = Screens.open(LoginAty.class, intent);

        type(screen, R.id.etPhone, "13900000101");
        // Asking for a code turns the count label into a seconds countdown such as "59s".
        assertEquals("验证码已发送", tap(screen, R.id.tvCount));
        TextView count = screen.findViewById(R.id.tvCount);
        assertTrue(count.getText().toString().matches("\\d+s"));
        // The code the server issued for this number under the "login" tag is what makes the
        // sign-in succeed.
        String code = Backend.server().codeFor("13900000101", "login");
        type(screen, R.id.etCode, code);
        screen.findViewById(R.id.ivCheck).performClick();
        assertEquals(R.mipmap.login_check_true, image(screen, R.id.ivCheck));
        assertEquals("登录成功", tap(screen, R.id.tvLogin));
        // The screen finishes only after the sign-in reply returns, so the test waits up to five
        // seconds.
        Screens.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        UserDataInfo user = stored();
        assertEquals("13900000101", user.getPhone());
        assertFalse(user.getUuid().isEmpty());
        assertFalse(user.getToken().isEmpty());
        // the stored session is the server's: a user call made with it is answered
        Map<String, Object> map = new HashMap<>();
        // The uuid travels in the form map, and the token goes in the request header taken from
        // the saved user.
        map.put("uuid", user.getUuid());
        assertEquals(200, Backend.api().userInfoIdentity(map).blockingFirst().getStatus());

        // Advancing the main looper by 61 seconds runs the countdown out, after which the label
        // returns to its starting text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", count.getText().toString());
    }

    @Test
    public void agreementLinksOpenTheWebPage() {
        LoginAty screen = Screens.open(LoginAty.class, new Intent());
        screen.findViewById(R.id.tvXieyi1).performClick();
        Intent page = Screens.nextStarted();
        assertEquals(WebviewAty.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        screen.findViewById(R.id.tvXieyi2).performClick();
        // The second agreement link carries the privacy page's URL in the "url" extra.
        assertEquals("https://pages.demo-host.example/docs/yinsi.html", Screens.nextStarted().getStringExtra("url"));

        // BindOtherPhoneAty's 《用户协议》 line (beside its check box) opens the same page.
        BindOtherPhoneAty bind = Screens.open(BindOtherPhoneAty.class, new Intent());
        ((ViewGroup) bind.findViewById(R.id.ivCheck).getParent()).getChildAt(1).performClick();
        // The bind screen's link opens WebviewAty with the same title extra as LoginAty's first
        // link.
        page = Screens.nextStarted();
        assertEquals(WebviewAty.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
    }

    @Test
    public void loginInputChecks() {
        inputChecks(LoginAty.class, R.id.tvLogin);
    }

    @Test
    public void bindOtherPhoneInputChecks() {
        inputChecks(BindOtherPhoneAty.class, R.id.tvNext);
    }

    @Test
    public void bindOtherPhoneHighlightsAndSignsIn() {
        Backend.server();
        BindOtherPhoneAty screen = Screens.open(BindOtherPhoneAty.class, new Intent());
        View next = screen.findViewById(R.id.tvNext);
        type(screen, R.id.etPhone, "13900000102");
        // With only a phone number typed, the next button still has the corner_bg_25dp_dddddd
        // background.
        assertEquals(R.drawable.corner_bg_25dp_dddddd, shadowOf(next.getBackground()).getCreatedFromResId());
        assertEquals("验证码已发送", tap(screen, R.id.tvCount));
        assertTrue(((TextView) screen.findViewById(R.id.tvCount)).getText().toString().matches("\\d+s"));

        type(screen, R.id.etCode, Backend.server().codeFor("13900000102", "login"));
        // Typing the code as well switches the background to corner_bg_30dp_42d7ff.
        assertEquals(R.drawable.corner_bg_30dp_42d7ff, shadowOf(next.getBackground()).getCreatedFromResId());
        // A single click ticks the box, so the agreement check passes.
        screen.findViewById(R.id.ivCheck).performClick();
        assertEquals("登录成功", tap(screen, R.id.tvNext));
        Screens.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("13900000102", stored().getPhone());
    }
}
