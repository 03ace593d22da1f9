/*
 * Drives the nav5 list screens through Robolectric: the user's own essays, videos and funny
 * pictures, the liked, collected, assisted and browsed lists, the user's comments, follows and
 * fans, and a user's page of posts. Each test first seeds data through Backend.api() as whichever
 * phone number Backend last signed in, then opens the activity and checks what the rows show and
 * which screen a tap starts. row scrolls and settles before taking a view holder, and tapOpens
 * reads the intent that Screens.nextStarted reports. Two shared checks cover asking again for a
 * page that hit a network error, and video durations that arrive late on recycled rows.
 */
package com.galvivel.www.modular.nav5.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.configs.ProjectConfig;
import com.galvivel.www.modular.nav1.activity.ArticleAty;
import com.galvivel.www.modular.nav1.activity.QutuDetailAty;
import com.galvivel.www.modular.nav1.activity.VideoPlayAty;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.modular.nav3.bean.UploadTokenInfo;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.galvivel.www.testing.Backend.form;
import static com.galvivel.www.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's lists, a user's page and friends (nav5) through the app's own code against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    /** Publishes as the stored user; returns the post's coreId. */
    private static String release(int tag, String title) {
        // Media links are built on Backend.server()'s base URL, so the image and video fields
        // point at paths under that server's "media/".
        String media = Backend.server().baseUrl() + "media/";
        Map<String, Object> map = form("title", title, "content", "内容" + title, "image", media + "banner1.png");
        // The tag picks the kind of post: 1 is a video with an extra video URL, 2 is a funny
        // picture, and any other value is an essay with the image key removed. That is why an
        // essay row's ivCover is expected to be GONE.
        if (tag == 1) {
            map.put("video", media + "v.mp4");
            Backend.api().userReleaseVideo(map).blockingFirst();
        } else if (tag == 2) {
            Backend.api().userReleaseFunny(map).blockingFirst();
        } else {
            map.remove("image");
            Backend.api().userReleaseEssay(map).blockingFirst();
        }
        // Reads back page 1 of the matching own list with one item per page. The tests rely on the
        // newest post coming first, so index 0 is the post just published;
        // myEssaysPageOpenAndDelete sees "短文12" at row 0.
        List<CoreListInfo> mine = (tag == 1 ? Backend.api().userCoreVideo(form("page", 1, "offset", 1))
                : tag == 2 ? Backend.api().coreMyQuTu(form("page", 1, "offset", 1))
                : Backend.api().userCoreEssay(form("page", 1, "offset", 1))).blockingFirst().getData();
        // If the list comes back empty, get(0) throws, so a publish that left no post fails the
        // test here.
        return mine.get(0).getCoreId();
    }

    /**
     * Extras are alternating key/value pairs. An Integer value goes in as an int extra and
     * anything else is cast to String, so a value of another type throws ClassCastException, and
     * an odd count throws ArrayIndexOutOfBoundsException. For example, open(UserDTAty.class,
     * "index", 2, "uuid", me) puts int index=2 and string uuid.
     */
    private static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return Screens.open(screen, intent);
    }

    /** Rows shown, the load-more footer left out. */
    private static int rows(RecyclerView rv) {
        // With only the footer, the count is 1 and this returns 0, which is what the delete tests
        // wait for. Position rows(rv) is the footer itself, used to check noMore.
        return rv.getAdapter().getItemCount() - 1;
    }

    private static View row(RecyclerView rv, int position) {
        // The position is scrolled to and settled first because findViewHolderForAdapterPosition
        // returns null for a position with no attached holder, and .itemView would then throw.
        rv.scrollToPosition(position);
        Screens.settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * An invisible view returns false before its children are searched, so text under a hidden
     * ancestor never counts. contentEquals also matches styled CharSequence text.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the row and returns the screen it opened, checking the coreId it was handed. */
    private static String tapOpens(View row, String coreId) {
        // The click must start exactly one activity that Screens.nextStarted can report. The
        // returned class name is compared with activity class names by the callers.
        row.performClick();
        Intent opened = Screens.nextStarted();
        assertEquals(coreId, opened.getStringExtra("coreId"));
        return opened.getComponent().getClassName();
    }

    /** The signed-in user uploads an MP4 of that many seconds and publishes it as the video "视频<seconds>"; returns its coreId. */
    private static String video(int seconds) throws IOException {
        // Asks for one upload token for extension mp4 and posts token, key and a generated MP4 of
        // seconds*1000 to the server's base URL. It then publishes with ProjectConfig.MEDIA_URL
        // plus that key.
        UploadTokenInfo up = Backend.api().commonUploadToken(form("count", 1, "extend", "mp4")).blockingFirst().getData().get(0);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", up.getToken()).addFormDataPart("key", up.getKey())
                .addFormDataPart("file", up.getKey(), RequestBody.create(MediaType.parse("video/mp4"), Backend.mp4(seconds * 1000)))
                .build();
        // The response is only closed; its status is not checked.
        new OkHttpClient().newCall(new Request.Builder().url(Backend.server().baseUrl()).post(body).build()).execute().close();
        // The title is "视频" followed by the seconds, for example "视频65".
        // durationsStayWithTheirRows drops the first two characters to recover "65".
        Backend.api().userReleaseVideo(form("title", "视频" + seconds, "video", ProjectConfig.MEDIA_URL + up.getKey(),
                "image", "", "content", "简介")).blockingFirst();
        return Backend.api().userCoreVideo(form("page", 1, "offset", 1)).blockingFirst().getData().get(0).getCoreId();
    }

    /**
     * The next page's request meets a network error (the stand-in closes the connection); scrolling to the
     * bottom again then asks for that same page, so all rows come.
     */
    private static void failedNextPageComesOnRetry(RecyclerView rv, String path, int firstPage, int all) {
        // Precondition: the first page has already loaded, for example 10 of 12 essays.
        assertEquals(firstPage, rows(rv));
        // The try/finally turns the path back online, so later steps and tests are not left
        // failing.
        Backend.server().setOffline(path, true);
        try {
            // A scroll far past the end reaches the bottom and triggers the next page. After it
            // fails, the count must still equal the first page.
            rv.scrollBy(0, 100000);
            Screens.settle();
            Screens.settle();
            assertEquals(firstPage, rows(rv));
        } finally {
            Backend.server().setOffline(path, false);
        }
        // A small scroll up and then down again gives the list a fresh scroll to the end. This
        // must ask for the same page again, taking essays from 10 to 12.
        rv.scrollBy(0, -10);
        rv.scrollBy(0, 100000);
        Screens.await(() -> rows(rv) == all);
        assertEquals(all, rows(rv));
    }

    /**
     * Scrolls down row by row before any duration comes back, so recycled rows are bound again, then lets the
     * answers in one at a time: every row shows its own video's duration or the placeholder, never that of
     * the video it showed before.
     */
    private static void durationsStayWithTheirRows(RecyclerView rv) throws InterruptedException {
        // The main looper is stepped by hand below, so each task's effect on the rows can be
        // checked on its own.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Eight screen-heights down means rows get recycled and bound to other videos before their
        // duration answers are handled.
        for (int i = 0; i < 8; i++) rv.scrollBy(0, rv.getHeight());
        // Real time passes so work off the main thread can post its answers. The loop then runs
        // main-looper tasks one at a time.
        Thread.sleep(1500);
        // The cap of 1000 tasks ends the loop even if tasks keep posting more.
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
            // After every task, each visible row with a video_title must show either the
            // placeholder "00:00" or its own duration. For example, "视频65" may show only "00:00"
            // or secToTime("65") = "1:05".
            for (int c = 0; c < rv.getChildCount(); c++) {
                TextView title = rv.getChildAt(c).findViewById(R.id.video_title);
                // Rows without video_title, such as the footer, are skipped.
                if (title == null) continue;
                String time = text(rv.getChildAt(c), R.id.tvTime);
                String own = MyCommonAty.secToTime(title.getText().toString().substring(2));
                assertTrue(title.getText() + " shows " + time, time.equals("00:00") || time.equals(own));
            }
        }
        // Once everything has settled, no placeholder is allowed; every row must show its own
        // duration.
        Screens.settle();
        for (int c = 0; c < rv.getChildCount(); c++) {
            TextView title = rv.getChildAt(c).findViewById(R.id.video_title);
            if (title != null) assertEquals(MyCommonAty.secToTime(title.getText().toString().substring(2)), text(rv.getChildAt(c), R.id.tvTime));
        }
    }

    @Test
    public void myEssaysPageOpenAndDelete() {
        Backend.signIn("13911110001");
        // Eleven essays come from the loop. The twelfth is kept because release returns the newest
        // coreId, which the tap check needs later.
        for (int i = 1; i <= 11; i++) release(3, "短文" + i);
        String last = release(3, "短文12");

        MyArticleAty screen = open(MyArticleAty.class);
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        assertTrue(shows(screen.getWindow().getDecorView(), "我的短文"));
        // Twelve posts exist but only 10 rows show, so the first page holds 10.
        assertEquals(10, rows(rv));
        assertEquals("短文12", text(row(rv, 0), R.id.tvTitle));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.ivCover).getVisibility());

        failedNextPageComesOnRetry(rv, "user/core/essay", 10, 12);
        assertEquals("短文1", text(row(rv, 11), R.id.tvTitle));
        // Position 12 is the footer after 12 rows, and it shows noMore once everything has loaded.
        assertEquals(View.VISIBLE, row(rv, 12).findViewById(R.id.noMore).getVisibility());

        assertEquals(ArticleAty.class.getName(), tapOpens(row(rv, 0), last));

        // This deletes "短文12", the top row. The list drops to 11 and "短文11" moves up.
        row(rv, 0).findViewById(R.id.ivDelete).performClick();
        Screens.await(() -> rows(rv) == 11);
        assertEquals("删除成功", Screens.toast());
        assertEquals("短文11", text(row(rv, 0), R.id.tvTitle));
        // A page size of 20 reads every essay back from the server, confirming the delete there
        // and not only on screen.
        assertEquals(11, Backend.api().userCoreEssay(form("page", 1, "offset", 20)).blockingFirst().getData().size());
    }

    @Test
    public void myVideosOpenAndDelete() {
        Backend.signIn("13911110002");
        String id = release(1, "我的视频一");

        MyVideoAty screen = open(MyVideoAty.class);
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        assertEquals(1, rows(rv));
        View first = row(rv, 0);
        assertEquals("我的视频一", text(first, R.id.tvTitle));
        // This video's row is expected to show the "00:00" placeholder as its duration.
        assertEquals("00:00", text(first, R.id.tvTime));
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.noMore).getVisibility());
        assertEquals(VideoPlayAty.class.getName(), tapOpens(first, id));

        first.findViewById(R.id.ivDelete).performClick();
        Screens.await(() -> rows(rv) == 0);
        assertEquals("删除成功", Screens.toast());
    }

    @Test
    public void myFunnyPicturesOpenAndDelete() {
        Backend.signIn("13911110003");
        String id = release(2, "我的趣图一");

        MyQutuAty screen = open(MyQutuAty.class);
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        assertEquals(1, rows(rv));
        assertEquals("我的趣图一", text(row(rv, 0), R.id.tu_title));
        assertEquals(QutuDetailAty.class.getName(), tapOpens(row(rv, 0), id));

        row(rv, 0).findViewById(R.id.shanchu).performClick();
        Screens.await(() -> rows(rv) == 0);
        assertEquals("删除成功", Screens.toast());
    }

    @Test
    public void likesCollectionsAssistsAndHistory() {
        // User 0004 publishes four posts, and user 0005 assists, likes, collects and browses one
        // each. Each list of 0005's therefore holds exactly one row.
        Backend.signIn("13911110004");
        String video = release(1, "被点赞的视频");
        String essay = release(3, "被喜欢的短文");
        String funny = release(2, "被收藏的趣图");
        String seen = release(3, "浏览过的短文");
        Backend.signIn("13911110005");
        Backend.api().userFocusAssist(form("coreId", video)).blockingFirst();
        Backend.api().userFocusLike(form("coreId", essay)).blockingFirst();
        Backend.api().userFocusCollection(form("coreId", funny)).blockingFirst();
        Backend.api().userFocusBrowse(form("coreId", seen)).blockingFirst();

        // Each case lists the index extra, the header text, the row title, the expected coreId and
        // the activity a tap opens. Videos open VideoPlayAty, essays open ArticleAty, and funny
        // pictures open QutuDetailAty.
        Object[][] cases = {
                {1, "我的点赞", "被点赞的视频", video, VideoPlayAty.class},
                {2, "我的喜欢", "被喜欢的短文", essay, ArticleAty.class},
                {3, "我的收藏", "被收藏的趣图", funny, QutuDetailAty.class},
                {4, "我的浏览", "浏览过的短文", seen, ArticleAty.class}};
        for (Object[] c : cases) {
            MyCommonAty screen = open(MyCommonAty.class, "index", c[0]);
            RecyclerView rv = screen.findViewById(R.id.recyclerView);
            assertTrue(shows(screen.getWindow().getDecorView(), (String) c[1]));
            assertEquals(1, rows(rv));
            assertTrue(shows(row(rv, 0), (String) c[2]));
            assertEquals(((Class<?>) c[4]).getName(), tapOpens(row(rv, 0), (String) c[3]));
        }
    }

    @Test
    public void myCommentsShowPostAndColouredMention() {
        Backend.signIn("13911110006");
        String video = release(1, "评论过的视频");
        String essay = release(3, "评论过的短文");
        Backend.signIn("13911110007");
        Backend.api().userFocusComments(form("coreId", video, "content", "拍得好")).blockingFirst();
        // The mention is followed by two spaces, and the span must cover only "@用户0006". This
        // comment is newer, so it sits at row 0.
        Backend.api().userFocusComments(form("coreId", essay, "content", "@用户0006  写得好")).blockingFirst();

        MyPingLunAty screen = open(MyPingLunAty.class);
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        assertEquals(2, rows(rv));
        View mention = row(rv, 0);
        assertEquals("评论过的短文", text(mention, R.id.tvTitle));
        Spanned content = (Spanned) ((TextView) mention.findViewById(R.id.tvContent)).getText();
        ForegroundColorSpan[] spans = content.getSpans(0, content.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("@用户0006", content.subSequence(content.getSpanStart(spans[0]), content.getSpanEnd(spans[0])).toString());
        // The essay comment hides cardView, while the video comment shows ivPlay.
        assertEquals(View.GONE, mention.findViewById(R.id.cardView).getVisibility());

        View onVideo = row(rv, 1);
        assertEquals("拍得好", text(onVideo, R.id.tvContent));
        assertEquals(View.VISIBLE, onVideo.findViewById(R.id.ivPlay).getVisibility());
    }

    @Test
    public void followsAndFansFollowBackAndUnfollow() {
        // me is 0008. b (0010) and c (0011) follow me, and me follows a (0009), c and d (0012).
        // Follows, newest first, are d, c, a, and only c is mutual. Fans are c, then b.
        String me = Backend.signIn("13911110008").getUuid();
        String a = Backend.signIn("13911110009").getUuid();
        String b = Backend.signIn("13911110010").getUuid();
        Backend.api().userFocusAttention(form("focusUuid", me)).blockingFirst();
        String c = Backend.signIn("13911110011").getUuid();
        Backend.api().userFocusAttention(form("focusUuid", me)).blockingFirst();
        String d = Backend.signIn("13911110012").getUuid();
        Backend.signIn("13911110008");
        for (String who : new String[]{a, c, d}) Backend.api().userFocusAttention(form("focusUuid", who)).blockingFirst();

        MyFriendAty screen = open(MyFriendAty.class, "index", 1);
        RecyclerView follows = screen.findViewById(R.id.recyclerView1);
        RecyclerView fans = screen.findViewById(R.id.recyclerView2);
        assertEquals(3, rows(follows));
        assertEquals("用户0012", text(row(follows, 0), R.id.tvUser));
        assertEquals("已关注", text(row(follows, 0), R.id.tvBtn));
        assertEquals("互相关注", text(row(follows, 1), R.id.tvBtn));

        ((View) screen.findViewById(R.id.nav2true).getParent()).performClick();
        Screens.await(() -> rows(fans) == 2);
        assertEquals(View.GONE, follows.getVisibility());
        assertEquals("the fans tab leaves the follows list alone", 3, rows(follows));
        assertEquals("用户0011", text(row(fans, 0), R.id.tvUser));
        assertEquals("互相关注", text(row(fans, 0), R.id.tvBtn));
        assertEquals("回关", text(row(fans, 1), R.id.tvBtn));

        // Following b back makes b mutual, and b then appears first in follows, giving b, d, c, a.
        row(fans, 1).findViewById(R.id.tvBtn).performClick();
        Screens.await(() -> rows(fans) == 2 && "互相关注".equals(text(row(fans, 1), R.id.tvBtn)));
        assertEquals("关注成功", Screens.toast());
        assertEquals("互相关注", text(row(fans, 1), R.id.tvBtn));

        ((View) screen.findViewById(R.id.nav1true).getParent()).performClick();
        Screens.await(() -> rows(follows) == 4);
        assertEquals("用户0010", text(row(follows, 0), R.id.tvUser));
        // Row 1 is d. Unfollowing d leaves b, c, a, so 用户0011 moves to row 1.
        row(follows, 1).findViewById(R.id.tvBtn).performClick();
        Screens.await(() -> rows(follows) == 3);
        assertEquals("取消关注成功", Screens.toast());
        assertEquals("用户0011", text(row(follows, 1), R.id.tvUser));
    }

    @Test
    public void aUsersPageListsTheirPosts() {
        // User 0013 posts a video and then an essay, so the essay is row 0 on their page. User
        // 0014's own page holds only their funny picture.
        String other = Backend.signIn("13911110013").getUuid();
        String video = release(1, "他的视频");
        release(3, "他的短文");
        String me = Backend.signIn("13911110014").getUuid();
        release(2, "我的动态趣图");

        UserDTAty theirs = open(UserDTAty.class, "uuid", other, "nick_name", "用户0013");
        RecyclerView rv = theirs.findViewById(R.id.recyclerView);
        assertTrue(shows(theirs.getWindow().getDecorView(), "用户0013"));
        assertEquals(2, rows(rv));
        assertEquals("他的短文", text(row(rv, 0), R.id.tu_text_title));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tuwen).getVisibility());
        assertEquals(VideoPlayAty.class.getName(), tapOpens(row(rv, 1), video));

        // With index 2 and the viewer's own uuid, the page shows its own header and the
        // funny-picture layout chuntu.
        UserDTAty mine = open(UserDTAty.class, "index", 2, "uuid", me);
        RecyclerView myRv = mine.findViewById(R.id.recyclerView);
        assertTrue(shows(mine.getWindow().getDecorView(), "我的动态"));
        assertEquals(1, rows(myRv));
        assertEquals(View.VISIBLE, row(myRv, 0).findViewById(R.id.chuntu).getVisibility());
    }

    @Test
    public void failedNextPagesAreAskedAgain() {
        Backend.signIn("13911110015");
        // Videos and funny pictures are interleaved, 11 of each. One more than a page of 10 leaves
        // exactly one item for the retried page.
        for (int i = 1; i <= 11; i++) {
            release(1, "视频页" + i);
            release(2, "趣图页" + i);
        }
        // A page size of 20 reads all 11 videos, so user 0016 assists every one.
        List<CoreListInfo> videos = Backend.api().userCoreVideo(form("page", 1, "offset", 20)).blockingFirst().getData();
        Backend.signIn("13911110016");
        for (CoreListInfo v : videos) Backend.api().userFocusAssist(form("coreId", v.getCoreId())).blockingFirst();
        // 21 comments go on one video, one more than the comment list's first page of 20.
        for (int i = 1; i <= 21; i++) {
            Backend.api().userFocusComments(form("coreId", videos.get(0).getCoreId(), "content", "第" + i + "条")).blockingFirst();
        }
        // The own-list checks run as the author, and the assist and comment lists run as 0016.
        Backend.signIn("13911110015");

        failedNextPageComesOnRetry(open(MyVideoAty.class).findViewById(R.id.recyclerView), "user/core/video", 10, 11);
        failedNextPageComesOnRetry(open(MyQutuAty.class).findViewById(R.id.recyclerView), "user/core/funny", 10, 11);
        Backend.signIn("13911110016");
        failedNextPageComesOnRetry(open(MyCommonAty.class, "index", 1).findViewById(R.id.recyclerView), "user/info/assist", 10, 11);
        failedNextPageComesOnRetry(open(MyPingLunAty.class).findViewById(R.id.recyclerView), "user/info/comments", 20, 21);
    }

    @Test
    public void aLateDurationStaysWithItsOwnVideo() throws Exception {
        String author = Backend.signIn("13911110017").getUuid();
        List<String> ids = new ArrayList<>();
        // Nine videos of 61 to 69 seconds all have different durations in the 1:01 to 1:09 range,
        // so a duration shown on the wrong row is caught.
        for (int s = 61; s <= 69; s++) ids.add(video(s));
        Backend.signIn("13911110018");
        for (String id : ids) Backend.api().userFocusAssist(form("coreId", id)).blockingFirst();

        durationsStayWithTheirRows(open(MyCommonAty.class, "index", 1).findViewById(R.id.recyclerView));
        // The same check runs on the liked list and on the author's page.
        durationsStayWithTheirRows(open(UserDTAty.class, "uuid", author, "nick_name", "用户0017").findViewById(R.id.recyclerView));
    }

    @Test
    public void durationsAsClockText() {
        // The cases show the format: under a minute gives "00:ss"; from one minute the minutes are
        // unpadded, as in "1:05"; from an hour it is h:mm:ss. "600.4" gives "10:00" with no
        // fraction.
        String[][] cases = {{"0", "00:00"}, {"5", "00:05"}, {"60", "1:00"}, {"65", "1:05"}, {"600.4", "10:00"},
                {"3600", "1:00:00"}, {"3605", "1:00:05"}, {"3660", "1:01:00"}, {"3725", "1:02:05"}, {"7259", "2:00:59"}};
        for (String[] c : cases) {
            // The input is the assertion message, so a failure names the case. All three
            // activities must agree.
            assertEquals(c[0], c[1], MyVideoAty.secToTime(c[0]));
            assertEquals(c[0], c[1], MyCommonAty.secToTime(c[0]));
            assertEquals(c[0], c[1], UserDTAty.secToTime(c[0]));
        }
    }
}
