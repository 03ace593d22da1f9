/*
 * Drives the dynamic tab of MainFragmentAty against Backend. Each test creates its users, posts
 * and follows through Backend.api(), opens the main screen with the extra show=2, and reads
 * Fragment2's root view. Backend.api() calls act for whoever signed in last, so authors sign in
 * and publish first, and the viewer signs in last before following and opening the tab. Lists are
 * read through their adapter count and their laid-out view holders. These reads are polled with
 * Screens.await because loading finishes after the screen opens, and taps are checked through
 * Screens.nextStarted.
 */
package com.galvivel.www.modular.nav2.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.configs.ProjectConfig;
import com.galvivel.www.modular.MainFragmentAty;
import com.galvivel.www.modular.nav3.bean.UploadTokenInfo;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import com.sun.net.httpserver.HttpServer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.galvivel.www.testing.Backend.form;
import static com.galvivel.www.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dynamic tab: sign-in gate, followed users' feed with paging, the two swap grids, the text fold. */
@RunWith(RobolectricTestRunner.class)
public class Fragment2Test {

    /** Signs the author in, publishes the essays (titles prefix+1..n, oldest first), returns the author's uuid. */
    private static String essays(String mobile, String prefix, int n, String content) {
        // Signing in makes the author the current user for the posts below and leaves them signed
        // in after return; the long-text test relies on this to post one more essay.
        String uuid = Backend.signIn(mobile).getUuid();
        for (int i = 1; i <= n; i++) {
            // blockingFirst waits for each publish, so essays are created in loop order and
            // prefix+n is the newest.
            Backend.api().userReleaseEssay(form("title", prefix + i, "content", content, "image", "")).blockingFirst();
        }
        return uuid;
    }

    private static void follow(String... uuids) {
        // Each follow is made by whoever signed in last, so callers sign the viewer in before
        // calling this.
        for (String uuid : uuids) Backend.api().userFocusAttention(form("focusUuid", uuid)).blockingFirst();
    }

    private static View tab2() {
        return tab2(Screens.open(MainFragmentAty.class, new Intent().putExtra("show", 2)));
    }

    private static View tab2(MainFragmentAty main) {
        // Searches the fragments currently added to the manager; the test fails here rather than
        // working with a null view when Fragment2 is absent.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment2) return f.getView();
        }
        throw new AssertionError("no dynamic tab");
    }

    private static RecyclerView list(View tab, int id) {
        return tab.findViewById(id);
    }

    private static int count(View tab, int id) {
        RecyclerView list = list(tab, id);
        // Counts 0 while no adapter is attached, so await conditions can poll before the first
        // load sets one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(View tab, int id, int position) {
        RecyclerView list = list(tab, id);
        // findViewHolderForAdapterPosition only finds holders that are laid out, so the list is
        // scrolled to the position first and the holder is polled for.
        list.scrollToPosition(position);
        Screens.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void signedOutShowsOnlyTheSignInPrompt() {
        // Backend.server() is reached, but nobody signs in, so the tab opens with no user.
        Backend.server();
        View tab = tab2();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llLogin).getVisibility());
        assertEquals(0, count(tab, R.id.recyclerView1));
        ((ViewGroup) tab.findViewById(R.id.llLogin)).getChildAt(1).performClick();
        assertEquals("com.galvivel.www.modular.start.activity.LoginAty", Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void feedOfFollowedUsersPagesRefreshesAndOpensAPost() {
        // Eleven essays are one more than a page of ten, so the feed needs a second page; the
        // unfollowed author's post would put both counts below off by one.
        String author = essays("13900080101", "动态", 11, "正文");
        essays("13900080102", "未关注", 1, "正文");
        Backend.signIn("13900080103");
        follow(author);
        View tab = tab2();
        assertEquals(View.GONE, tab.findViewById(R.id.llLogin).getVisibility());
        assertTrue(Screens.await(() -> count(tab, R.id.recyclerView1) == 10));
        // Newest first: row 0 is 动态11, and the name carries the last four digits of the author's
        // mobile (13900080101 gives 用户0101).
        assertEquals("动态11", text(row(tab, R.id.recyclerView1, 0), R.id.tu_text_title));
        assertEquals("用户0101", text(row(tab, R.id.recyclerView1, 0), R.id.name));
        assertEquals(View.VISIBLE, row(tab, R.id.recyclerView1, 0).findViewById(R.id.tuwen).getVisibility());

        // Scrolling far past the end reaches the last row and loads page 2 with the one remaining
        // essay: 10 + 1 = 11, with the oldest, 动态1, at position 10.
        list(tab, R.id.recyclerView1).scrollBy(0, 100000);
        assertTrue(Screens.await(() -> count(tab, R.id.recyclerView1) == 11));
        assertEquals("动态1", text(row(tab, R.id.recyclerView1, 10), R.id.tu_text_title));

        // The author posts again; pulling the top part down reloads the feed from page 1.
        Backend.signIn("13900080101");
        Backend.api().userReleaseEssay(form("title", "动态12", "content", "正文", "image", "")).blockingFirst();
        // The viewer signs back in before the pull, so the reload fetches the viewer's feed.
        Backend.signIn("13900080103");
        View pull = tab.findViewById(R.id.bounceLayout1);
        long t = SystemClock.uptimeMillis();
        // Drags on bounceLayout1 from y=10 through 60 to 1200 within 150 ms, then releases at
        // 1200: a pull of about 1190 px.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 60, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 1200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 1200, 0));
        // After the refresh only page 1 is held, 10 of the now 12 essays with 动态12 first, so the
        // earlier second page is dropped.
        assertTrue(Screens.await(() -> count(tab, R.id.recyclerView1) == 10
                && "动态12".equals(text(row(tab, R.id.recyclerView1, 0), R.id.tu_text_title))));

        // The viewer's page-1 dynamic list gives the id of the same newest post, which the article
        // screen must receive as coreId.
        String coreId = Backend.api().coreDynamic(form("page", 1, "offset", 10)).blockingFirst().getData().get(0).getCoreId();
        row(tab, R.id.recyclerView1, 0).performClick();
        Intent post = Screens.nextStarted();
        assertEquals("com.galvivel.www.modular.nav1.activity.ArticleAty", post.getComponent().getClassName());
        assertEquals(coreId, post.getStringExtra("coreId"));
    }

    @Test
    public void followedUsersAndNewTitlesSwapWithHuanYiHuan() {
        String[] users = new String[5];
        // Mobiles 13900080200 to 13900080204; only users 0 and 1 publish, one essay each (标题0-1,
        // 标题1-1).
        for (int i = 0; i < 5; i++) users[i] = essays("1390008020" + i, "标题" + i + "-", i < 2 ? 1 : 0, "正文");
        Backend.signIn("13900080209");
        // Followed in order 0 to 4, so user 4 is the latest follow.
        follow(users);
        View tab = tab2();
        // Followed users, latest first, four at a time; the page past the end keeps the last batch.
        assertTrue(Screens.await(() -> count(tab, R.id.recyclerView2) == 4));
        // Five follows at four per batch: the first batch starts with user 4, and the second holds
        // only user 0.
        assertEquals("用户0204", text(row(tab, R.id.recyclerView2, 0), R.id.name));
        tab.findViewById(R.id.dongtaiButton1).performClick();
        assertTrue(Screens.await(() -> count(tab, R.id.recyclerView2) == 1));
        assertEquals("用户0200", text(row(tab, R.id.recyclerView2, 0), R.id.name));
        tab.findViewById(R.id.dongtaiButton1).performClick();
        // settle is used instead of await because nothing should change; the count is then checked
        // once.
        Screens.settle();
        assertEquals(1, count(tab, R.id.recyclerView2));

        row(tab, R.id.recyclerView2, 0).performClick();
        Intent user = Screens.nextStarted();
        assertEquals("com.galvivel.www.modular.nav5.activity.UserDTAty", user.getComponent().getClassName());
        // The user screen receives the tapped user's uuid and nickname.
        assertEquals(users[0], user.getStringExtra("uuid"));
        assertEquals("用户0200", user.getStringExtra("nick_name"));

        // New titles of everyone, six at a time.
        assertTrue(Screens.await(() -> count(tab, R.id.recyclerView3) >= 2));
        assertEquals("标题1-1", text(row(tab, R.id.recyclerView3, 0), R.id.tvText));
        row(tab, R.id.recyclerView3, 0).performClick();
        assertEquals("com.galvivel.www.modular.nav1.activity.ArticleAty", Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void longTextFoldsToThreeLinesAndUnfolds() {
        StringBuilder longText = new StringBuilder();
        // Twelve lines of 第i行, well past the three-line fold.
        for (int i = 0; i < 12; i++) longText.append("第").append(i).append("行\n");
        String author = essays("13900080301", "长文", 1, longText.toString());
        // The author is still signed in from essays, so this short essay is theirs and the newest:
        // row 0 is short, and row 1 is long.
        Backend.api().userReleaseEssay(form("title", "短文", "content", "一行", "image", "")).blockingFirst();
        Backend.signIn("13900080302");
        follow(author);
        View tab = tab2();
        assertTrue(Screens.await(() -> count(tab, R.id.recyclerView1) == 2));
        View shortRow = row(tab, R.id.recyclerView1, 0);
        assertTrue(Screens.await(() -> shortRow.findViewById(R.id.tu_text_qw).getVisibility() == View.GONE));

        View longRow = row(tab, R.id.recyclerView1, 1);
        TextView content = longRow.findViewById(R.id.tu_text_content);
        TextView fold = longRow.findViewById(R.id.tu_text_qw);
        assertTrue(Screens.await(() -> fold.getVisibility() == View.VISIBLE));
        assertEquals("全文", fold.getText().toString());
        // Folded, the content is capped at 3 lines; one tap lifts the cap to Integer.MAX_VALUE,
        // and a second tap restores it.
        assertEquals(3, content.getMaxLines());
        fold.performClick();
        assertEquals("收起", fold.getText().toString());
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        fold.performClick();
        assertEquals("全文", fold.getText().toString());
        assertEquals(3, content.getMaxLines());
    }

    @Test
    public void followingNobodyShowsNoData() {
        Backend.signIn("13900080401");
        View tab = tab2();
        // Signed in but following nobody: the no-data view appears, and the feed and the
        // followed-users grid stay empty.
        assertTrue(Screens.await(() -> tab.findViewById(R.id.llNodata).getVisibility() == View.VISIBLE));
        assertEquals(0, count(tab, R.id.recyclerView1));
        assertEquals(0, count(tab, R.id.recyclerView2));
    }

    /** The signed-in user publishes a video of this address with no cover. */
    private static void video(String title, String url) {
        // An empty image field sends no cover; the title is reused as the content.
        Backend.api().userReleaseVideo(form("title", title, "video", url, "image", "", "content", title)).blockingFirst();
    }

    @Test
    public void lateDurationOfAVideoStaysOffTheRowReboundToTheNextOne() throws Exception {
        // The first video's host answers its duration only when the test lets it.
        CountDownLatch answer = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, read back through getAddress when the video
        // address is built.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", ex -> {
            try {
                // Each request waits here until the latch opens; an interrupt ends the wait, and
                // the reply is still sent.
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A duration of 5 differs from the other video's 00:07, so a late write of this answer
            // onto the row would show.
            byte[] reply = "{\"format\":{\"duration\":\"5\"}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        });
        slow.start();
        try {
            String author = Backend.signIn("13900082101").getUuid();
            video("慢", "http://127.0.0.1:" + slow.getAddress().getPort() + "/slow.mp4");
            // The second video is really uploaded: a token and key from the backend, then a
            // multipart form of token, key and a Backend.mp4(7000) file posted to the server's
            // base URL; it is expected to show as 00:07.
            UploadTokenInfo up = Backend.api().commonUploadToken(form("count", 1, "extend", "mp4")).blockingFirst().getData().get(0);
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", up.getToken()).addFormDataPart("key", up.getKey())
                    .addFormDataPart("file", up.getKey(), RequestBody.create(MediaType.parse("video/mp4"), Backend.mp4(7000))).build();
            // execute() runs the upload synchronously, and close releases the response.
            new OkHttpClient().newCall(new Request.Builder().url(Backend.server().baseUrl()).post(body).build()).execute().close();
            // Published second, so it is the newest: feed position 0 is this video, and position 1
            // is the slow one.
            video("快", ProjectConfig.MEDIA_URL + up.getKey());
            Backend.signIn("13900082102");
            follow(author);
            View tab = tab2();
            assertTrue(Screens.await(() -> count(tab, R.id.recyclerView1) == 2));

            // A row shows the slow video, then is bound to the next one before that duration comes.
            RecyclerView.Adapter<RecyclerView.ViewHolder> feed = list(tab, R.id.recyclerView1).getAdapter();
            // A holder made apart from the list lets the test bind it by hand, first to position 1
            // (the slow video, whose duration request then waits) and then to position 0.
            RecyclerView.ViewHolder holder = feed.createViewHolder(list(tab, R.id.recyclerView1), feed.getItemViewType(1));
            TextView time = holder.itemView.findViewById(R.id.tvTime);
            feed.bindViewHolder(holder, 1);
            feed.bindViewHolder(holder, 0);
            assertEquals("快", text(holder.itemView, R.id.video_title));
            // The fast video's duration arrives while the slow request is still held.
            assertTrue(Screens.await(() -> "00:07".equals(time.getText().toString())));
            // Releasing the slow answer now: after settling, the row must keep 00:07 instead of
            // taking the duration of the video it no longer shows.
            answer.countDown();
            Screens.settle();
            assertEquals("00:07", time.getText().toString());
        } finally {
            // Counting down an open latch again does nothing; this call frees the handler if an
            // assertion failed earlier, before stop(0) closes the server without delay.
            answer.countDown();
            slow.stop(0);
        }
    }

    @Test
    public void returningToTheTabWhileTheFeedReloadsLeavesNoRowOfTheEmptiedList() {
        // Three essays, fewer than a page, so the feed holds exactly 3.
        String author = essays("13900082201", "重载", 3, "正文");
        Backend.signIn("13900082202");
        follow(author);
        // Built through ActivityController so the test can pause and resume the activity itself.
        ActivityController<MainFragmentAty> main = Robolectric.buildActivity(MainFragmentAty.class, new Intent().putExtra("show", 2)).setup();
        View tab = tab2(main.get());
        assertTrue(Screens.await(() -> count(tab, R.id.recyclerView1) == 3));
        // Lays out row 0 so the list has bound rows before the reload.
        row(tab, R.id.recyclerView1, 0);
        // From here on, requests to user/dynamic/list fail; the finally block turns this off
        // again.
        Backend.server().setOffline("user/dynamic/list", true);
        try {
            // Coming back reloads the feed; its list request fails, and the rows left must not reach the emptied list.
            main.pause().resume();
            Screens.settle();
            RecyclerView feed = list(tab, R.id.recyclerView1);
            // Any child still attached is tapped so that its click handler runs against the
            // emptied data; after that, no child may remain.
            for (int i = 0; i < feed.getChildCount(); i++) feed.getChildAt(i).performClick();
            assertEquals(0, feed.getChildCount());
        } finally {
            Backend.server().setOffline("user/dynamic/list", false);
        }
    }
}
