/*
 * Drives the teen-mode screens through Robolectric, each opened with an int "tag" extra. The tests
 * use tag 1 to turn the mode on, 2 to turn it off, 3 to change the password, and 0 for the
 * forgotten-password and guardian screens. Digits are entered by clicking keys found by label in
 * kbView and read back from four boxes. Results are checked both in SharedUtils preferences and on
 * the server, through userInfoIdentity and direct open/close calls. A close call with the right
 * password returns 200 and a wrong one 400. closed() counts a screen as done only when it finishes
 * with result code 10086.
 */
package com.galvivel.www.modular.nav5.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.bean.AddictionInfo;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.widgets.ChenMiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static com.galvivel.www.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teen mode (TeenModeAty, TeenPwdAty, TeenForgotAty) through the app's own code against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {

    private static <T extends Activity> T open(Class<T> screen, int tag) {
        return Screens.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("tag", tag));
    }

    /** Presses keypad keys: digits, or "<" for delete. */
    private static void press(Activity a, String keys) {
        press(a.getWindow().getDecorView(), keys);
    }

    /**
     * Each character is looked for in every row of kbView, and '<' is matched against the delete
     * label. A character with no key clicks nothing, a label on several keys clicks them all, and
     * a key that is not a TextView throws ClassCastException.
     */
    private static void press(View root, String keys) {
        ViewGroup kb = root.findViewById(R.id.kbView);
        for (char k : keys.toCharArray()) {
            String label = k == '<' ? "删除" : String.valueOf(k);
            for (int r = 0; r < kb.getChildCount(); r++) {
                ViewGroup line = (ViewGroup) kb.getChildAt(r);
                for (int i = 0; i < line.getChildCount(); i++) {
                    if (label.contentEquals(((TextView) line.getChildAt(i)).getText())) line.getChildAt(i).performClick();
                }
            }
        }
    }

    /**
     * Concatenates the four digit boxes, so empty boxes give "" and a full entry gives, for
     * example, "1234".
     */
    private static String boxes(Activity a) {
        return text(a, R.id.tv1) + text(a, R.id.tv2) + text(a, R.id.tv3) + text(a, R.id.tv4);
    }

    private static String pref(String file, String key) {
        return new SharedUtils(RuntimeEnvironment.getApplication()).getStringShare(file, key);
    }

    /**
     * Reads the server's switch: 0 while teen mode is off and 1 once it is on in these tests.
     */
    private static int serverSwitch() {
        return Backend.api().userInfoIdentity(new HashMap<>()).blockingFirst().getData().getIsAntiAddiction();
    }

    /**
     * kv holds alternating key/value strings. Any value of what other than "open" calls close, and
     * the response status is returned for the 200/400 checks.
     */
    private static int call(String what, String... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return ("open".equals(what) ? Backend.api().userAddictionOpen(map) : Backend.api().userAddictionClose(map))
                .blockingFirst().getStatus();
    }

    /**
     * The && short-circuits, so the result code is only read once the activity is finishing. A
     * screen that never finishes returns false.
     */
    private static boolean closed(Activity a) {
        return Screens.await(a::isFinishing) && shadowOf(a).getResultCode() == 10086;
    }

    @Test
    public void teenModeScreenShowsTheRulesAndLeadsToThePassword() {
        Backend.signIn("13922220001");
        TeenModeAty off = open(TeenModeAty.class, 1);
        assertEquals("青少年模式未开启", text(off, R.id.tvOnOff));
        assertEquals("每日40分钟", text(off, R.id.tvLength));
        assertEquals("22:00至次日06:00", text(off, R.id.tvPeriod));
        assertEquals(View.GONE, off.findViewById(R.id.tvChangePwd).getVisibility());
        // The stored rules match what the screen shows: 40 minutes, starting at 22:00.
        AddictionInfo stored = new SharedUtils(off).getObjectShare("fangchenmi", AddictionInfo.class);
        assertEquals("22:00:00", stored.getTimeStart());
        assertEquals(40, stored.getTimeLen());

        off.findViewById(R.id.tvNext).performClick();
        Intent pwd = Screens.nextStarted();
        assertEquals(TeenPwdAty.class.getName(), pwd.getComponent().getClassName());
        assertEquals(1, pwd.getIntExtra("tag", 0));
        // Feeding result 10086 back from the password screen must finish this screen too.
        shadowOf(off).receiveResult(pwd, 10086, null);
        assertTrue(off.isFinishing());

        TeenModeAty on = open(TeenModeAty.class, 2);
        assertEquals("关闭青少年模式", text(on, R.id.tvNext));
        on.findViewById(R.id.tvChangePwd).performClick();
        assertEquals(3, Screens.nextStarted().getIntExtra("tag", 0));
    }

    @Test
    public void turningOnTakesFourDigitsAndStoresTheSwitch() {
        Backend.signIn("13922220002");
        TeenPwdAty screen = open(TeenPwdAty.class, 1);
        // With only three digits, the next step must neither finish the screen nor turn the server
        // switch on.
        press(screen, "123");
        screen.findViewById(R.id.tvNext).performClick();
        Screens.settle();
        assertFalse("fewer than four digits send nothing", screen.isFinishing());
        assertEquals(0, serverSwitch());

        // Pressing two more digits fills the fourth box with 4, and the 5 has no box left, so the
        // boxes read "1234".
        press(screen, "45");
        assertEquals("1234", boxes(screen));
        screen.findViewById(R.id.tvNext).performClick();
        assertTrue(closed(screen));
        // Turning on stores value "1", resets minute to "0" and records today's date in yyyy-MM-dd
        // form.
        assertEquals("1", pref("isAntiAddiction", "value"));
        assertEquals("0", pref("timer", "minute"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), pref("lastDate", "date"));
        assertEquals(1, serverSwitch());
        assertEquals("the password set is 1234", 200, call("close", "password", "1234"));
    }

    @Test
    public void turningOffChecksThePasswordOnTheFourthDigit() {
        Backend.signIn("13922220003");
        call("open", "password", "1234");
        // Both the server and the local preference start switched on, so the test can watch each
        // turn off.
        new SharedUtils(RuntimeEnvironment.getApplication()).setStringShare("isAntiAddiction", "value", "1");
        TeenPwdAty screen = open(TeenPwdAty.class, 2);
        // tvNext is hidden because the fourth digit itself submits the password.
        assertEquals(View.GONE, screen.findViewById(R.id.tvNext).getVisibility());

        press(screen, "9999");
        Screens.await(() -> "密码错误".equals(Screens.toast()));
        assertEquals("密码错误", Screens.toast());
        assertFalse(screen.isFinishing());
        assertEquals("1", pref("isAntiAddiction", "value"));

        // The four deletes empty the boxes before 1234 is entered.
        press(screen, "<<<<1234");
        assertTrue(closed(screen));
        assertEquals("0", pref("isAntiAddiction", "value"));
        assertEquals("0", pref("timer", "minute"));
        assertEquals(0, serverSwitch());
    }

    @Test
    public void changingVerifiesTheCurrentPasswordFirst() {
        Backend.signIn("13922220004");
        call("open", "password", "1234");
        TeenPwdAty screen = open(TeenPwdAty.class, 3);
        // The check of the current password comes before the new one is entered, and a wrong one
        // keeps this hint.
        assertEquals("请输入当前密码", text(screen, R.id.tvHint2));

        press(screen, "0000");
        Screens.await(() -> "原密码错误".equals(Screens.toast()));
        assertEquals("请输入当前密码", text(screen, R.id.tvHint2));

        press(screen, "<<<<1234");
        Screens.await(() -> "请输入新密码".equals(text(screen, R.id.tvHint2)));
        // After the current password passes, the boxes are cleared, the next button appears and
        // the forgot link is hidden.
        assertEquals("", boxes(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNext).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llForget).getVisibility());

        press(screen, "5678");
        screen.findViewById(R.id.tvNext).performClick();
        assertTrue(closed(screen));
        assertEquals("密码修改成功", Screens.toast());
        // The old password now returns 400 and the new one returns 200.
        assertEquals(400, call("close", "password", "1234"));
        assertEquals(200, call("close", "password", "5678"));
    }

    @Test
    public void forgottenPasswordIsCheckedInOrderThenResetWithTheCode() {
        String phone = "13922220005";
        Backend.signIn(phone);
        call("open", "password", "1234");
        TeenForgotAty screen = open(TeenForgotAty.class, 0);
        EditText etPhone = screen.findViewById(R.id.etPhone);
        EditText etCode = screen.findViewById(R.id.etCode);
        View next = screen.findViewById(R.id.tvNext);
        TextView count = screen.findViewById(R.id.tvCount);

        // Checks run in order. The next button wants a phone, then a code, then a complete
        // password. The code button checks the phone's length, but next does not, so a short phone
        // passes next and fails only on the code prompt.
        next.performClick();
        assertEquals("请输入手机号", Screens.toast());
        count.performClick();
        assertEquals("请输入手机号", Screens.toast());
        etPhone.setText("1392222");
        count.performClick();
        assertEquals("请输入真实手机号", Screens.toast());
        next.performClick();
        assertEquals("请输入验证码", Screens.toast());
        etCode.setText("000000");
        next.performClick();
        assertEquals("请输入新密码", Screens.toast());
        ((View) screen.findViewById(R.id.tv1).getParent()).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.kbView).getVisibility());
        press(screen, "56");
        next.performClick();
        assertEquals("请补全新密码", Screens.toast());

        etPhone.setText(phone);
        count.performClick();
        // A countdown text ending in "s" shows that the code was sent.
        Screens.await(() -> count.getText().toString().endsWith("s"));
        assertEquals("验证码已发送", Screens.toast());
        String code = Backend.server().codeFor(phone, "addiction");
        count.performClick();
        Screens.settle();
        // A second tap during the countdown must not produce a new code on the server.
        assertEquals("no new code while counting down", code, Backend.server().codeFor(phone, "addiction"));
        etCode.setText(code);
        // "78" follows the earlier "56", so the new password is 5678.
        press(screen, "78");
        next.performClick();
        assertTrue(closed(screen));
        assertEquals(400, call("close", "password", "1234"));
        assertEquals(200, call("close", "password", "5678"));
    }

    @Test
    public void resetFromThePasswordScreenClosesIt() {
        Backend.signIn("13922220006");
        TeenPwdAty screen = open(TeenPwdAty.class, 2);
        View forget = screen.findViewById(R.id.llGuanbi);
        ((ViewGroup) forget).getChildAt(1).performClick();
        Intent started = Screens.nextStarted();
        assertEquals(TeenForgotAty.class.getName(), started.getComponent().getClassName());
        shadowOf(screen).receiveResult(started, 10086, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void guardianPasswordScreenAcceptsOnlyTheSetPassword() {
        Backend.signIn("13922220007");
        call("open", "password", "1234");
        ChenMiAty screen = open(ChenMiAty.class, 0);
        press(screen, "9999");
        Screens.await(() -> "原密码错误".equals(Screens.toast()));
        assertFalse("a wrong password is refused", screen.isFinishing());

        press(screen, "<<<<1234");
        assertTrue(closed(screen));
        // The guardian screen only checks the password, so the server switch and the password stay
        // as they were.
        assertEquals("teen mode stays on", 1, serverSwitch());
        assertEquals("the password stays", 200, call("close", "password", "1234"));
    }

    @Test
    public void firstTimedRunStoresTheDayItCounts() {
        Backend.signIn("13922220008");
        // With the preference on, opening the screen in tag 2 records today as the day being
        // counted.
        new SharedUtils(RuntimeEnvironment.getApplication()).setStringShare("isAntiAddiction", "value", "1");
        open(TeenModeAty.class, 2);
        assertEquals("a later day then resets the count", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                pref("lastDate", "date"));
    }

    @Test
    public void lockDialogTellsOfAFailedClose() {
        Backend.signIn("13922220009");
        ChenMiDialog.getInstance().show(open(TeenModeAty.class, 2));
        // Only the close path fails. The finally block restores it even when an assertion fails.
        Backend.server().setOffline("user/addiction/close", true);
        try {
            press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1234");
            assertTrue(Screens.await(() -> "网络连接异常，请查看网络是否连接上！".equals(Screens.toast())));
            // After the failed close, the lock dialog must still be showing.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Backend.server().setOffline("user/addiction/close", false);
        }
    }
}
