/*
 * Exercises the me tab (Fragment5 in MainFragmentAty) and the settings, phone-change,
 * account-cancel, profile, privacy, about, customer-service, feedback and ChenMiAty screens under
 * Robolectric. Helpers find views by their visible text (byText, tap), type into fields, click,
 * and let pending work run through Screens.settle. Picture requests from the pop-up are answered
 * with small files written under the app's files dir. Outcomes are checked on screen, by asking
 * the server again through me(), and through stored(), which the tests expect to be null after any
 * sign-out. Some tests take a server path offline or hold the io scheduler to check failed and
 * late replies.
 */
package com.galvivel.www.modular.nav5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galvivel.www.R;
import com.galvivel.www.modular.MainFragmentAty;
import com.galvivel.www.modular.nav5.activity.AboutAty;
import com.galvivel.www.modular.nav5.activity.ChangePhone1Aty;
import com.galvivel.www.modular.nav5.activity.ChangePhone2Aty;
import com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty;
import com.galvivel.www.modular.nav5.activity.ChenMiAty;
import com.galvivel.www.modular.nav5.activity.CustomerServiceAty;
import com.galvivel.www.modular.nav5.activity.FeedbackAty;
import com.galvivel.www.modular.nav5.activity.LogoutAty;
import com.galvivel.www.modular.nav5.activity.PrivateSettingAty;
import com.galvivel.www.modular.nav5.activity.SettingAty;
import com.galvivel.www.modular.nav5.activity.SettingMessageSettingAty;
import com.galvivel.www.modular.nav5.bean.UserInfoIdentityInfo;
import com.galvivel.www.modular.nav5.fragment.Fragment5;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;
import com.galvivel.www.utils.SharedUtils;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.galvivel.www.testing.Backend.form;
import static com.galvivel.www.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, settings, account, profile and feedback screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /** The view showing exactly this text (a button, or a row's label whose parent is the row that takes the tap). */
    private static TextView byText(View v, String text) {
        // Searches depth-first in child order and returns the first TextView whose whole text
        // equals the label, or null if none matches. Button is a TextView subclass, so buttons are
        // found too.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(Activity screen, String label) {
        View v = byText(screen.getWindow().getDecorView(), label);
        (v.hasOnClickListeners() ? v : (View) v.getParent()).performClick();
        // Settles after the click so anything the tap started has run before the caller asserts.
        Screens.settle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.settle();
    }

    private static String started() {
        return Screens.nextStarted().getComponent().getClassName();
    }

    private static UserInfoIdentityInfo me() {
        return Backend.api().userInfoIdentity(form()).blockingFirst().getData();
    }

    /**
     * Reads the "UserDataInfo" object that SharedUtils keeps. Sign-out, phone change and account
     * cancel are all expected to leave this null.
     */
    private static UserDataInfo stored() {
        return new SharedUtils(RuntimeEnvironment.getApplication()).getObjectShare("UserDataInfo", UserDataInfo.class);
    }

    /**
     * Writes a small fixed byte array to a file under getFilesDir and returns it. The name chosen
     * by the caller gives the extension the saved avatar is checked for.
     */
    private static File photo(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        return f;
    }

    /** Taps the album entry of the picture pop-up and answers the picker with these files. */
    private static void pickFromAlbum(Activity screen, File... files) {
        // Camera and storage permissions are granted and external storage is reported as mounted
        // before the album entry is tapped. The pop-up must already be showing, since the latest
        // popup window is the one used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pic_pop_tv_album).performClick();
        // The album entry must have started an ACTION_GET_CONTENT request for a result. That same
        // intent is then answered below.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The first file goes in as the result's data. With several files, a ClipData holds all of
        // them in order, starting with that same first file, the way a multi-select picker
        // replies.
        Intent result = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            result.setClipData(clip);
        }
        // Delivers RESULT_OK and the built intent to the screen as the answer to its pick request,
        // then settles so any upload it starts has run.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
        Screens.settle();
    }

    @Test
    public void meTabShowsSignInEntryThenProfileAndCounts() {
        Backend.server();
        // Extra "show" set to 5 opens the me tab. While signed out, the name is expected empty and
        // the counts "0", and the video entry leads to LoginAty.
        MainFragmentAty signedOut = Screens.open(MainFragmentAty.class, new Intent().putExtra("show", 5));
        assertEquals("", text(signedOut, R.id.name));
        assertEquals("0", text(signedOut, R.id.fensiCount));
        tap(signedOut, "我的视频");
        assertEquals("com.galvivel.www.modular.start.activity.LoginAty", started());

        Backend.signIn("13900091101");
        // One released essay is expected to make dongtaiCount read "1". The name waits for the
        // default nickname, made from the last four digits of the number.
        Backend.api().userReleaseEssay(form("title", "标题", "content", "正文", "image", "")).blockingFirst();
        MainFragmentAty main = Screens.open(MainFragmentAty.class, new Intent().putExtra("show", 5));
        assertTrue(Screens.await(() -> "用户1101".equals(text(main, R.id.name))));
        assertEquals("1", text(main, R.id.dongtaiCount));
        assertEquals("0", text(main, R.id.guanzhuCount));
        tap(main, "我的视频");
        assertEquals("com.galvivel.www.modular.nav5.activity.MyVideoAty", started());
        click(main, R.id.setting);
        assertEquals(SettingAty.class.getName(), started());
    }

    @Test
    public void settingsClearCacheAndSignOut() throws IOException {
        Backend.signIn("13900091201");
        // A 4096-byte file in the cache dir makes sure the shown cache size changes once clearing
        // deletes it.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin");
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(new byte[4096]);
        }
        SettingAty settings = Screens.open(SettingAty.class, new Intent());
        assertEquals("退出登录", text(settings, R.id.tvLogin));
        String before = text(settings, R.id.tvCache);
        tap(settings, "清除缓存");
        assertFalse(cache.exists());
        assertNotEquals(before, text(settings, R.id.tvCache));

        tap(settings, "退出登录");
        // Sign-out asks for confirmation in a popup window, and tv_logout in that popup confirms.
        // The settings screen then finishes and the stored user is gone.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_logout).performClick();
        assertTrue(Screens.await(settings::isFinishing));
        assertNull(stored());

        // Reopened signed out, the button reads "登录" and the account entry sends the user to
        // LoginAty.
        SettingAty signedOut = Screens.open(SettingAty.class, new Intent());
        assertEquals("登录", text(signedOut, R.id.tvLogin));
        tap(signedOut, "账号管理");
        assertEquals("com.galvivel.www.modular.start.activity.LoginAty", started());
    }

    @Test
    public void phoneChangesInTwoStepsWithCodes() {
        String uuid = Backend.signIn("13900091301").getUuid();
        ChangePhone1Aty step1 = Screens.open(ChangePhone1Aty.class, new Intent());
        // The current number is shown with its middle four digits masked.
        assertEquals("当前绑定手机号为：139****1301", text(step1, R.id.tvPhone));
        click(step1, R.id.tvCount);
        assertEquals("验证码已发送", Screens.toast());
        // After a code is sent, tvCount shows a countdown ending in "s" in place of its label.
        assertTrue(text(step1, R.id.tvCount).endsWith("s"));
        // The server keeps one code per number and purpose: "check" for the current number here,
        // "change" for the new number in step 2.
        type(step1, R.id.etCode, Backend.server().codeFor("13900091301", "check"));
        click(step1, R.id.tvNext);
        Intent next = Screens.nextStarted();
        assertEquals(ChangePhone2Aty.class.getName(), next.getComponent().getClassName());

        ChangePhone2Aty step2 = Screens.open(ChangePhone2Aty.class, next);
        type(step2, R.id.etPhone, "13900091302");
        click(step2, R.id.tvCount);
        type(step2, R.id.etCode, Backend.server().codeFor("13900091302", "change"));
        click(step2, R.id.tvNext);
        assertEquals("手机号更换成功，请重新登录", Screens.toast());
        // Success gives result code 10086, finishes the step and clears the stored user. The new
        // number then signs into the same account, so the uuid matches.
        assertEquals(10086, shadowOf(step2).getResultCode());
        assertTrue(step2.isFinishing());
        assertNull(stored());
        assertEquals(uuid, Backend.signIn("13900091302").getUuid());

        // The first step passes the result on and closes too.
        shadowOf(step1).receiveResult(next, 10086, null);
        assertTrue(step1.isFinishing());
    }

    @Test
    public void newPhoneIsCheckedBeforeACodeIsSent() {
        // With an empty number and then a 10-digit one, each tap only toasts. No "change" code is
        // recorded for the short number, and the button keeps its "获取验证码" label, so no countdown
        // started.
        Backend.signIn("13900091401");
        ChangePhone2Aty step2 = Screens.open(ChangePhone2Aty.class, new Intent());
        click(step2, R.id.tvCount);
        assertEquals("请输入手机号", Screens.toast());
        type(step2, R.id.etPhone, "1390009140");
        click(step2, R.id.tvCount);
        assertEquals("请输入真实手机号", Screens.toast());
        assertNull(Backend.server().codeFor("1390009140", "change"));
        assertEquals("获取验证码", text(step2, R.id.tvCount));
    }

    @Test
    public void accountIsCancelledOnlyWithTheNoticeTicked() {
        String uuid = Backend.signIn("13900091501").getUuid();
        LogoutAty cancel = Screens.open(LogoutAty.class, new Intent());
        // Without ivCheck ticked, tvNext only toasts and the screen stays open.
        click(cancel, R.id.tvNext);
        assertEquals("请勾选协议", Screens.toast());
        assertFalse(cancel.isFinishing());

        click(cancel, R.id.ivCheck);
        click(cancel, R.id.tvNext);
        // Once ticked, the cancel returns 10086 and clears the stored user. Signing in with the
        // same number afterwards creates a new account, so the uuid differs.
        assertEquals(10086, shadowOf(cancel).getResultCode());
        assertTrue(cancel.isFinishing());
        assertNull(stored());
        assertNotEquals(uuid, Backend.signIn("13900091501").getUuid());
    }

    @Test
    public void profileSavesPickedAvatarNameGenderAndBirthday() throws IOException {
        Backend.signIn("13900091601");
        ChangeUserInfoAty edit = Screens.open(ChangeUserInfoAty.class, new Intent());
        assertEquals("用户1601", text(edit, R.id.etName));
        assertEquals("保密", text(edit, R.id.tvSex));

        click(edit, R.id.tvSex);
        // Picks item 1 in the gender dialog, which the server is expected to store as gender "1".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(edit, R.id.tvBirthday);
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months count from zero, so updateDate(1990, 4, 6) means 6 May and is saved as
        // "1990-05-06".
        findDatePicker(date.getWindow().getDecorView()).updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(edit, R.id.etName, "新名字");
        click(edit, R.id.ivHaeader);
        // The avatar is chosen from the album last. After saving, its address must lie under the
        // server's base URL and keep the ".jpg" ending of the picked file.
        pickFromAlbum(edit, photo("avatar.jpg"));

        tap(edit, "保存");
        assertTrue(Screens.await(() -> "保存成功".equals(Screens.toast())));
        UserInfoIdentityInfo me = me();
        assertEquals("新名字", me.getNickName());
        assertEquals("1", me.getGender());
        assertEquals("1990-05-06", me.getBirthday());
        assertTrue(me.getAvatar().endsWith(".jpg"));
        assertTrue(me.getAvatar().startsWith(Backend.server().baseUrl()));
    }

    /**
     * Same depth-first search as byText, returning the first DatePicker inside the dialog's decor
     * view, or null.
     */
    private static DatePicker findDatePicker(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker found = findDatePicker(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void profileChecksAvatarNameAndBirthdayInTurn() {
        // Save checks its fields in a fixed order. With no avatar it stops at the avatar, so the
        // avatar is then set through the API and the screen is reopened to reach the later checks.
        Backend.signIn("13900091701");
        ChangeUserInfoAty edit = Screens.open(ChangeUserInfoAty.class, new Intent());
        tap(edit, "保存");
        assertEquals("请选择头像", Screens.toast());

        Backend.api().userInfoMaintain(form("avatar", Backend.server().baseUrl() + "media/banner1.png")).blockingFirst();
        edit = Screens.open(ChangeUserInfoAty.class, new Intent());
        // An empty name stops at the nickname check. Once a name is typed, the missing birthday
        // stops the save, so the server still has the default nickname.
        type(edit, R.id.etName, "");
        tap(edit, "保存");
        assertEquals("请输入昵称", Screens.toast());
        type(edit, R.id.etName, "名字");
        tap(edit, "保存");
        assertEquals("请选择生日", Screens.toast());
        assertEquals("用户1701", me().getNickName());
    }

    @Test
    public void privacyAndMessageTogglesAnswerOnAndOff() {
        Backend.signIn("13900091801");
        PrivateSettingAty privacy = Screens.open(PrivateSettingAty.class, new Intent());
        // Each tap on a toggle toasts its new state, so two taps on tb3 give "开" then "关".
        click(privacy, R.id.tb3);
        assertEquals("开", Screens.toast());
        click(privacy, R.id.tb3);
        assertEquals("关", Screens.toast());
        SettingMessageSettingAty messages = Screens.open(SettingMessageSettingAty.class, new Intent());
        click(messages, R.id.tb2);
        assertEquals("开", Screens.toast());
    }

    @Test
    public void aboutOpensItsPagesAndServiceShowsContacts() {
        Backend.server();
        AboutAty about = Screens.open(AboutAty.class, new Intent());
        // The about screen shows version "1.0.0". The agreement row opens WebviewAty with a
        // "title" extra, and the disclaimer row opens TextAty.
        assertEquals("版本号：1.0.0", text(about, R.id.tvVersion));
        tap(about, "用户协议");
        Intent page = Screens.nextStarted();
        assertEquals("com.galvivel.www.modular.start.activity.WebviewAty", page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        tap(about, "免责声明");
        assertEquals("com.galvivel.www.modular.start.activity.TextAty", started());

        CustomerServiceAty service = Screens.open(CustomerServiceAty.class, new Intent());
        // The customer-service screen fills its hotline with the fixed prefix followed by some
        // text, and its hours with non-empty text.
        assertTrue(text(service, R.id.tvPhone).matches("客服热线：.+"));
        assertFalse(text(service, R.id.tvTime).isEmpty());
    }

    @Test
    public void feedbackUploadsPhotosThenSends() throws IOException {
        Backend.signIn("13900092001");
        FeedbackAty feedback = Screens.open(FeedbackAty.class, new Intent());
        type(feedback, R.id.etContent, "闪退");
        type(feedback, R.id.etPhone, "13900092001");
        GridView grid = feedback.findViewById(R.id.gridView);
        // The first grid cell starts as the add placeholder. Picking two photos from it gives 3
        // cells: the two photos followed by the placeholder.
        grid.getChildAt(0).findViewById(R.id.niceImageView).performClick();
        pickFromAlbum(feedback, photo("a.jpg"), photo("b.jpg"));
        assertEquals(3, grid.getAdapter().getCount());

        // With text, contact and photos all filled in, submitting is expected to upload and finish
        // the screen.
        click(feedback, R.id.tvNext);
        assertTrue(Screens.await(feedback::isFinishing));
    }

    /** True while the photo grid holds both photos and, after them, the add placeholder. */
    private static boolean bothPhotosAndPlaceholder(GridView grid) {
        // The third item must be the placeholder, compared by its "xiaoyang" value, which shows
        // that no failed submit dropped a photo or the placeholder.
        return grid.getAdapter().getCount() == 3 && "xiaoyang".equals(grid.getAdapter().getItem(2));
    }

    @Test
    public void feedbackKeepsBothPhotosThroughFailedSubmits() throws IOException {
        Backend.server();
        FeedbackAty feedback = Screens.open(FeedbackAty.class, new Intent());
        // A single space passes the screen's own empty-text check, so the blank description is
        // refused by the server only after sign-in.
        type(feedback, R.id.etContent, " ");
        type(feedback, R.id.etPhone, "13900092201");
        GridView grid = feedback.findViewById(R.id.gridView);
        grid.getChildAt(0).findViewById(R.id.niceImageView).performClick();
        pickFromAlbum(feedback, photo("a.jpg"), photo("b.jpg"));

        // signed out: the upload tokens are refused
        click(feedback, R.id.tvNext);
        assertTrue(Screens.await(() -> "请登录".equals(Screens.toast())));
        assertTrue(bothPhotosAndPlaceholder(grid));

        // the server refuses a blank description
        Backend.signIn("13900092201");
        click(feedback, R.id.tvNext);
        assertTrue(Screens.await(() -> "请输入问题描述".equals(Screens.toast())));
        assertTrue(bothPhotosAndPlaceholder(grid));

        // the sending fails on the network
        type(feedback, R.id.etContent, "闪退");
        // Only the feedback path is offline, so the photos can upload but the final send fails.
        // The finally block brings the path back so the last submit can succeed.
        Backend.server().setOffline("common/base/feedback", true);
        try {
            click(feedback, R.id.tvNext);
            assertTrue(Screens.await(() -> "提交失败，请重新提交".equals(Screens.toast())));
            assertTrue(bothPhotosAndPlaceholder(grid));
        } finally {
            Backend.server().setOffline("common/base/feedback", false);
        }
        click(feedback, R.id.tvNext);
        assertTrue(Screens.await(feedback::isFinishing));
    }

    @Test
    public void profileTakesTheCameraPhotoAfterTheScreenIsRecreated() {
        Backend.signIn("13900091901");
        // The screen is built with setup so its controller can recreate it later. Permissions and
        // mounted storage must be in place before the camera entry is tapped.
        ActivityController<ChangeUserInfoAty> screen = Robolectric.buildActivity(ChangeUserInfoAty.class).setup();
        Screens.settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(screen.get(), R.id.ivHaeader);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pic_pop_tv_camera).performClick();
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera result reaches the recreated instance with null data, so the photo must be
        // found without any result data. The save then passes the avatar check and stops at the
        // birthday.
        screen.recreate();
        Screens.settle();
        shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null);
        tap(screen.get(), "保存");
        assertEquals("请选择生日", Screens.toast());
    }

    @Test
    public void closedScreensLeaveLateRepliesAlone() {
        Backend.signIn("13900092301");
        // requests wait on a held io scheduler, so their replies come only after the screen is gone
        TestScheduler io = new TestScheduler();
        // Every io scheduler is replaced by a TestScheduler, so no request runs until
        // triggerActions. Each reply can therefore be released after its screen is gone.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            ActivityController<CustomerServiceAty> service = Robolectric.buildActivity(CustomerServiceAty.class).setup();
            TextView phone = service.get().findViewById(R.id.tvPhone);
            // The customer-service screen is destroyed before its replies are released, so tvPhone
            // must stay empty.
            service.pause().stop().destroy();
            io.triggerActions();
            Screens.settle();
            assertEquals("", phone.getText().toString());

            MainFragmentAty main = Screens.open(MainFragmentAty.class, new Intent().putExtra("show", 5));
            Fragment me = null;
            // Keeps the last Fragment5 found. If none were attached, me would stay null and the
            // next line would throw.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Fragment5) me = f;
            TextView name = me.getView().findViewById(R.id.name);
            // commitNow removes the fragment at once, so the name view is detached before the held
            // reply is released, and the name must stay empty.
            main.getSupportFragmentManager().beginTransaction().remove(me).commitNow();
            io.triggerActions();
            Screens.settle();
            assertEquals("", name.getText().toString());
        } finally {
            // Resets the RxJava plugins in finally so the held scheduler cannot leak into later
            // tests, even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void feedbackChecksTextContactAndPhotosInTurn() {
        Backend.signIn("13900092101");
        FeedbackAty feedback = Screens.open(FeedbackAty.class, new Intent());
        // Submit checks description, then contact, then photos. Each stops with a toast and the
        // screen stays open.
        click(feedback, R.id.tvNext);
        assertEquals("请输入问题描述", Screens.toast());
        type(feedback, R.id.etContent, "闪退");
        click(feedback, R.id.tvNext);
        assertEquals("请输入联系方式", Screens.toast());
        type(feedback, R.id.etPhone, "13900092101");
        click(feedback, R.id.tvNext);
        assertEquals("请添加图片", Screens.toast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void chenMiTakesFourDigits() {
        Backend.signIn("13900094501");
        // Sets the four-digit password "1245" on the server before the lock screen opens.
        Backend.api().userAddictionOpen(form("password", "1245")).blockingFirst();
        ChenMiAty lock = Screens.open(ChenMiAty.class, new Intent());
        View keys = lock.findViewById(R.id.kbView);
        // Keys 1, 2, 3, delete, 4 enter 1, 2, 4, so the third box tv3 shows "4" and the screen
        // waits for a fourth digit.
        for (String k : new String[]{"1", "2", "3", "删除", "4"}) byText(keys, k).performClick();
        assertEquals("4", text(lock, R.id.tv3));
        assertFalse(lock.isFinishing());
        byText(keys, "5").performClick();
        assertEquals("5", text(lock, R.id.tv4));
        // The fifth key fills tv4, making the entry 1, 2, 4, 5, the same as the password set. The
        // screen then finishes with result code 10086.
        assertTrue(Screens.await(lock::isFinishing));
        assertEquals(10086, shadowOf(lock).getResultCode());
    }
}
