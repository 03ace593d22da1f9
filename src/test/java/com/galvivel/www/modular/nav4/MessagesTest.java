/*
 * Drives the messages tab (Fragment4 inside MainFragmentAty) and the MessageAty, CommentMeAty,
 * AtMeAty, ZanMeAty and MessageSettingAty screens under Robolectric. Accounts, essays, comments
 * and likes are created through Backend.api() calls made with blockingFirst(). Most tests first
 * call noticesFor, which leaves the receiving user signed in. They then open a screen, reach rows
 * through row() and compare what is shown with what the server reports. Views filled
 * asynchronously are checked through Screens.await or after Screens.settle, and
 * Backend.server().setOffline makes one path fail, so paging and saving can be checked when a
 * request is lost.
 */
package com.galvivel.www.modular.nav4;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.MainFragmentAty;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.modular.nav4.activity.AtMeAty;
import com.galvivel.www.modular.nav4.activity.CommentMeAty;
import com.galvivel.www.modular.nav4.activity.MessageAty;
import com.galvivel.www.modular.nav4.activity.MessageSettingAty;
import com.galvivel.www.modular.nav4.activity.ZanMeAty;
import com.galvivel.www.modular.nav4.fragment.Fragment4;
import com.galvivel.www.modular.nav5.bean.UserInfoIdentityInfo;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;
import com.galvivel.www.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.galvivel.www.testing.Backend.form;
import static com.galvivel.www.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The messages tab and its notice screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Another user (b) comments on a's essay `comments` times, each mentioning a, then likes it. a gets that many
     * reply and @ notices and one like notice, the like the latest. a is left signed in.
     */
    private static String noticesFor(String a, String b, int comments) {
        // The uuid is kept so that every comment b writes can name a in atMeUuid, which is what
        // produces the @ notices.
        String uuidA = Backend.signIn(a).getUuid();
        Backend.api().userReleaseEssay(form("title", "标题", "content", "正文", "image", "")).blockingFirst();
        // Reads back the essay just released as element 0 of page 1. This works because each test
        // signs in a number of its own, so a has only this one essay.
        String coreId = Backend.api().userCoreEssay(form("page", 1, "offset", 10)).blockingFirst().getData().get(0).getCoreId();
        Backend.signIn(b);
        for (int i = 0; i < comments; i++) {
            // For an 11-digit number, substring(7) keeps the last four digits, so "13900090301"
            // becomes "0301". That matches the default nickname "用户0301" asserted elsewhere. The
            // counter i makes each comment's text distinct.
            Backend.api().userFocusComments(form("coreId", coreId, "content", "@用户" + a.substring(7) + "  你好" + i,
                    "pid", "", "atMeUuid", uuidA)).blockingFirst();
        }
        // The like is sent after every comment so that it is the newest notice, which the tab and
        // the first list row are expected to show.
        Backend.api().userFocusAssist(form("coreId", coreId)).blockingFirst();
        // Signs a back in so the caller acts as the receiver. The returned string is b's default
        // nickname, built the same way as the mention in the comments.
        Backend.signIn(a);
        return "用户" + b.substring(7);
    }

    /**
     * Opens the main screen with extra "show" set to 4 and returns the root view of the first
     * Fragment4 among the attached fragments. It fails the test with an AssertionError if none is
     * attached.
     */
    private static View tab4() {
        MainFragmentAty main = Screens.open(MainFragmentAty.class, new Intent().putExtra("show", 4));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment4) return f.getView();
        }
        throw new AssertionError("no messages tab");
    }

    /**
     * Checks that the most recently started intent targets the expected class, then opens that
     * class with the same intent, so any extras it carries reach the new screen.
     */
    private static <T extends Activity> T openNext(Class<T> screen) {
        Intent next = Screens.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Screens.open(screen, next);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /**
     * RecyclerView binds holders only for positions on screen, so findViewHolderForAdapterPosition
     * returns null until the scroll is laid out. The method waits for a holder before reading its
     * itemView.
     */
    private static View row(Activity screen, int position) {
        RecyclerView list = list(screen);
        list.scrollToPosition(position);
        Screens.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabShowsSignInPromptThenLatestNoticeAndUnreadCount() {
        // Starts the server without signing anyone in, so the tab is expected to show the llLogin
        // prompt, and tvNext is expected to lead to LoginAty.
        Backend.server();
        View signedOut = tab4();
        assertEquals(View.VISIBLE, signedOut.findViewById(R.id.llLogin).getVisibility());
        signedOut.findViewById(R.id.tvNext).performClick();
        assertEquals("com.galvivel.www.modular.start.activity.LoginAty", Screens.nextStarted().getComponent().getClassName());

        String b = noticesFor("13900090101", "13900090102", 1);
        View tab = tab4();
        assertEquals(View.GONE, tab.findViewById(R.id.llLogin).getVisibility());
        assertTrue(Screens.await(() -> text(tab, R.id.tvContent).equals(b + " 赞了你的短文")));
        // One comment produces one reply notice, one @ notice and one like notice, so the unread
        // badge reads 1 + 1 + 1 = "3".
        assertTrue(Screens.await(() -> text(tab, R.id.tvNum).equals("3")));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvNum).getVisibility());
    }

    @Test
    public void noticeListOpensFromTabPagesAndMarksAllRead() {
        String b = noticesFor("13900090201", "13900090202", 5);
        View tab = tab4();
        ((View) tab.findViewById(R.id.ivHeader).getParent()).performClick();
        MessageAty notices = openNext(MessageAty.class);

        assertTrue(Screens.await(() -> "通知".equals(((TextView) notices.findViewById(R.id.tv_title)).getText().toString())));
        assertEquals(b + " 赞了你的短文", text(row(notices, 0), R.id.tvContent));
        // Only the first row shows v_top; the second row checks that the view is hidden on rows
        // after it.
        assertEquals(View.VISIBLE, row(notices, 0).findViewById(R.id.v_top).getVisibility());
        assertEquals(View.GONE, row(notices, 1).findViewById(R.id.v_top).getVisibility());
        // 11 notices: a full first page of 10 plus the footer, then the last one after scrolling down.
        assertEquals(11, list(notices).getAdapter().getItemCount());
        list(notices).scrollBy(0, 100000);
        assertTrue(Screens.await(() -> list(notices).getAdapter().getItemCount() == 12));
        // Opening the list is expected to mark every notice read, so the server then reports a
        // service unread count of 0.
        assertEquals(0, Backend.api().userNewsUnread(form()).blockingFirst().getData().getServiceUnreadCount());
    }

    @Test
    public void repliesMentionsAndLikesListWhatOthersDid() {
        String b = noticesFor("13900090301", "13900090302", 1);
        View tab = tab4();

        // rl1, rl2 and rl3 open the reply, @ and like lists in that order. Each openNext call
        // checks the target class before the first row is read.
        tab.findViewById(R.id.rl1).performClick();
        View reply = row(openNext(CommentMeAty.class), 0);
        assertEquals(b, text(reply, R.id.tvUser));
        assertTrue(text(reply, R.id.tvTime).startsWith("评论了你的短文    "));
        assertEquals("@用户0301  你好0", text(reply, R.id.tvContent));
        // The essay was released with an empty image, and the reply row is expected to hide its
        // rlCover area in that case.
        assertEquals(View.GONE, reply.findViewById(R.id.rlCover).getVisibility());

        tab.findViewById(R.id.rl2).performClick();
        View at = row(openNext(AtMeAty.class), 0);
        assertTrue(text(at, R.id.tvTime).startsWith("在评论中@了你    "));
        // The "@nickname" before the double space is coloured.
        Spanned content = (Spanned) ((TextView) at.findViewById(R.id.tvContent)).getText();
        ForegroundColorSpan[] spans = content.getSpans(0, content.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("@用户0301", content.subSequence(content.getSpanStart(spans[0]), content.getSpanEnd(spans[0])).toString());

        tab.findViewById(R.id.rl3).performClick();
        View zan = row(openNext(ZanMeAty.class), 0);
        assertEquals(b, text(zan, R.id.tvUser));
        assertTrue(text(zan, R.id.tvTime).startsWith("赞了你的短文    "));
    }

    @Test
    public void listPagingStopsOnShortPage() {
        // Twelve comments give twelve reply notices: a full first page of 10 plus 2 on the next
        // page.
        noticesFor("13900090401", "13900090402", 12);
        CommentMeAty replies = Screens.open(CommentMeAty.class, new Intent());
        // Position 10 is the footer after the first 10 rows. Its progress bar shows while more
        // pages may follow.
        View footer = row(replies, 10);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.pb).getVisibility());
        // Scrolls to the top and settles before scrolling down, so the screen's scroll listener
        // sees a downward move and asks for page 2. toBottom does the same thing.
        list(replies).scrollToPosition(0);
        Screens.settle();
        list(replies).scrollBy(0, 100000);
        // 12 rows plus the footer give 13 items. Because page 2 held only 2 items, fewer than 10,
        // the footer switches from pb to noMore.
        assertTrue(Screens.await(() -> list(replies).getAdapter().getItemCount() == 13));
        View last = row(replies, 12);
        assertEquals(View.GONE, last.findViewById(R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.noMore).getVisibility());
    }

    @Test
    public void doNotDisturbIsSavedWithTheLoadedProfile() {
        Backend.signIn("13900090501");
        // The profile is filled in first so the test can check that switching do-not-disturb sends
        // back the loaded profile unchanged, not just the isDisturb flag.
        Backend.api().userInfoMaintain(form("avatar", Backend.server().baseUrl() + "media/banner1.png", "nickName", "小明", "gender", "1",
                "birthday", "2000-01-02", "introduction", "你好")).blockingFirst();
        View toggle = Screens.open(MessageSettingAty.class, new Intent()).findViewById(R.id.tbSwitch);
        toggle.performClick();
        Screens.settle();
        UserInfoIdentityInfo me = Backend.api().userInfoIdentity(form()).blockingFirst().getData();
        assertEquals(1, me.getIsDisturb());
        assertEquals("小明", me.getNickName());
        assertEquals("1", me.getGender());
        assertEquals(Backend.server().baseUrl() + "media/banner1.png", me.getAvatar());

        toggle.performClick();
        Screens.settle();
        assertEquals(0, Backend.api().userInfoIdentity(form()).blockingFirst().getData().getIsDisturb());
    }

    @Test
    public void signedOutNoticeCallsSendToSignIn() {
        Backend.server();
        // Clearing the "UserDataInfo" shared entry removes the local sign-in, so opening the likes
        // list is expected to toast and start LoginAty.
        new SharedUtils(RuntimeEnvironment.getApplication()).clearShare("UserDataInfo");
        Screens.open(ZanMeAty.class, new Intent());
        assertEquals("请登录", Screens.toast());
        assertEquals("com.galvivel.www.modular.start.activity.LoginAty", Screens.nextStarted().getComponent().getClassName());
    }

    /** Scrolls the list to its bottom from the top, so the screen's scroll listener sees a scroll down. */
    private static void toBottom(Activity screen) {
        list(screen).scrollToPosition(0);
        Screens.settle();
        list(screen).scrollBy(0, 100000);
        Screens.settle();
    }

    /** The next page of the screen fails once on the network; scrolling on still lists all `total` items. */
    private static void failedPageIsAskedAgain(Class<? extends Activity> screen, String path, int total) {
        Activity a = Screens.open(screen, new Intent());
        // Each list is checked while its first page of 10 rows plus the footer is shown, so the
        // failed request is the one for page 2.
        assertEquals(11, list(a).getAdapter().getItemCount());
        // Only the given path goes offline, so the scroll's page request fails while other calls
        // still succeed. The path is put back online before scrolling again.
        Backend.server().setOffline(path, true);
        toBottom(a);
        Backend.server().setOffline(path, false);
        // Keeps scrolling to the bottom until a scroll adds no items. The loop ends either when
        // every page has loaded or when paging is stuck, and the assertion below tells these
        // apart.
        for (int shown = 0; shown != list(a).getAdapter().getItemCount(); ) {
            shown = list(a).getAdapter().getItemCount();
            toBottom(a);
        }
        // The screen's simple name is the failure message, so a mismatch shows which of the four
        // lists stopped short. The +1 counts the footer.
        assertEquals(screen.getSimpleName(), total + 1, list(a).getAdapter().getItemCount());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedAgainOnTheNextScroll() {
        String a = "13900093101", uuidA = Backend.signIn(a).getUuid();
        // Eleven essays give each list 11 items, one more than a first page of 10, so a second
        // page is always requested.
        for (int i = 0; i < 11; i++) Backend.api().userReleaseEssay(form("title", "标题" + i, "content", "正文", "image", "")).blockingFirst();
        // An offset of 20 fetches all 11 essays in one page, so every essay gets a comment and a
        // like.
        List<CoreListInfo> posts = Backend.api().userCoreEssay(form("page", 1, "offset", 20)).blockingFirst().getData();
        assertEquals(11, posts.size());
        Backend.signIn("13900093102");
        // One mentioning comment and one like per essay give 11 reply, 11 @ and 11 like notices.
        // The combined MessageAty list therefore holds 11 × 3 = 33.
        for (CoreListInfo post : posts) {
            Backend.api().userFocusComments(form("coreId", post.getCoreId(), "content", "@用户3101  看" + post.getTitle(),
                    "pid", "", "atMeUuid", uuidA)).blockingFirst();
            Backend.api().userFocusAssist(form("coreId", post.getCoreId())).blockingFirst();
        }
        Backend.signIn(a);
        failedPageIsAskedAgain(CommentMeAty.class, "user/news/replay", 11);
        failedPageIsAskedAgain(AtMeAty.class, "user/news/at", 11);
        failedPageIsAskedAgain(ZanMeAty.class, "user/news/receive", 11);
        failedPageIsAskedAgain(MessageAty.class, "user/news/news", 33);
    }

    @Test
    public void doNotDisturbSetBeforeTheProfileLoadsKeepsTheProfile() {
        Backend.signIn("13900093201");
        Backend.api().userInfoMaintain(form("nickName", "小红", "introduction", "你好")).blockingFirst();
        // user/info/identity is offline while the settings screen opens, so its profile load
        // fails. The finally block restores the path even if opening throws, and toggle is then
        // saved against a profile that never loaded.
        Backend.server().setOffline("user/info/identity", true);
        View toggle;
        try {
            toggle = Screens.open(MessageSettingAty.class, new Intent()).findViewById(R.id.tbSwitch);
        } finally {
            Backend.server().setOffline("user/info/identity", false);
        }
        toggle.performClick();
        Screens.settle();
        UserInfoIdentityInfo me = Backend.api().userInfoIdentity(form()).blockingFirst().getData();
        // Besides the new isDisturb of 1, the nickname and introduction set earlier must still be
        // on the server, so the save must not have blanked them.
        assertEquals(1, me.getIsDisturb());
        assertEquals("小红", me.getNickName());
        assertEquals("你好", me.getIntroduction());
    }
}
