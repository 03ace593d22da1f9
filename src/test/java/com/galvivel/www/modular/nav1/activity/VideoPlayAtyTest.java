/*
 * Drives VideoPlayAty under Robolectric against the Backend test server. Most tests first sign in
 * one account to publish a video, comments or replies through Backend.api(). They then sign in a
 * second account, or the manager, open the screen with a coreId extra, tap its views and wait with
 * Screens.await for the redraw. The helpers publish and read data and reach rows of the two lists:
 * guesses in recyclerView1 and comments in recyclerView2. Data must exist before open() so the
 * screen loads it, and many assertions compare the screen with what the server holds afterwards.
 */
package com.galvivel.www.modular.nav1.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.configs.ProjectConfig;
import com.galvivel.www.modular.nav1.bean.CoreCommentsCoreInfo;
import com.galvivel.www.modular.nav1.bean.VideoInfo;
import com.galvivel.www.modular.nav3.bean.UploadTokenInfo;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;
import com.galvivel.www.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.player.VideoView;

import static com.galvivel.www.testing.Backend.form;
import static com.galvivel.www.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayAtyTest {

    /** The smallest MP4 that ?avinfo reads: ftyp, then moov holding an mvhd (time scale 1000). */
    /**
     * The signed-in user uploads an MP4 of that length (none when seconds is 0) and publishes it with the
     * fields PublishAty sends; returns its coreId.
     */
    private static String video(String title, int seconds) throws Exception {
        // Asks for one mp4 upload token. Its key is both the object key of the upload and the path
        // appended to ProjectConfig.MEDIA_URL when publishing, so the published URL points at the
        // uploaded object.
        UploadTokenInfo up = Backend.api().commonUploadToken(form("count", 1, "extend", "mp4")).blockingFirst().getData().get(0);
        // With seconds 0 nothing is uploaded, so the published URL names no file. The first test
        // uses this to get a guess whose duration reads 00:00.
        if (seconds > 0) {
            // A multipart form with token, key and file fields, posted directly to the server base
            // URL. Backend.mp4 takes milliseconds, so 65 seconds becomes 65000.
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", up.getToken()).addFormDataPart("key", up.getKey())
                    .addFormDataPart("file", up.getKey(), RequestBody.create(MediaType.parse("video/mp4"), Backend.mp4(seconds * 1000)))
                    .build();
            // A synchronous post whose response is closed at once; only the stored file matters to
            // the tests.
            new OkHttpClient().newCall(new Request.Builder().url(Backend.server().baseUrl()).post(body).build()).execute().close();
        }
        // Publishes with an empty image and, as content, the title followed by 的简介, which the
        // first test reads back from the header's tvContent.
        Backend.api().userReleaseVideo(form("title", title, "video", ProjectConfig.MEDIA_URL + up.getKey(),
                "image", "", "content", title + "的简介")).blockingFirst();
        // Takes the first entry of page 1 with offset 1 of the signed-in user's videos as the
        // video just published and returns its coreId.
        return Backend.api().userCoreVideo(form("page", 1, "offset", 1)).blockingFirst().getData().get(0).getCoreId();
    }

    /**
     * An empty pid posts a top-level comment; a commentsId passed as pid posts a reply under that
     * comment.
     */
    private static void comment(String coreId, String content, String pid) {
        Backend.api().userFocusComments(form("coreId", coreId, "content", content, "pid", pid)).blockingFirst();
    }

    /**
     * Offset 50 fetches every comment these tests create in one page.
     */
    private static List<CoreCommentsCoreInfo> comments(String coreId) {
        return Backend.api().coreCommentsCore(form("coreId", coreId, "page", 1, "offset", 50)).blockingFirst().getData();
    }

    /**
     * Returns the server's view of the video, used to check what the screen's taps actually
     * stored.
     */
    private static VideoInfo detail(String coreId) {
        return Backend.api().coreDetailInfo(form("coreId", coreId)).blockingFirst().getData();
    }

    private static VideoPlayAty open(String coreId) {
        return Screens.open(VideoPlayAty.class, new Intent(RuntimeEnvironment.getApplication(), VideoPlayAty.class)
                .putExtra("coreId", coreId));
    }

    /** The row at a position of list 1 (guesses) or 2 (comments); 0 is the header. */
    private static View row(Activity screen, int list, int position) {
        // List 1 picks recyclerView1; any other value picks recyclerView2.
        RecyclerView rv = screen.findViewById(list == 1 ? R.id.recyclerView1 : R.id.recyclerView2);
        // Scrolling first makes the RecyclerView lay out that position. The await then polls until
        // a holder exists, because a row that is off screen or not yet loaded has none.
        rv.scrollToPosition(position);
        Screens.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int icon(View view, int id) {
        // Reads which resource the ImageView's drawable was created from, so icon state can be
        // compared with R.mipmap ids such as dwxq_like_true.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The count includes header and footer items, not just data rows.
     */
    private static int count(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list == 1 ? R.id.recyclerView1 : R.id.recyclerView2)).getAdapter().getItemCount();
    }

    @Test
    public void playsTheVideoWithItsDetailAndGuessesWithDurations() throws Exception {
        // One account publishes all three videos, the fileless one first, and a different account
        // views them, so follow and fan counts are seen from outside.
        Backend.signIn("13900070101");
        video("没有文件", 0);
        // 3725 s is 3600 + 120 + 5, which reads 1:02:05 below.
        String hour = video("一小时", 3725);
        String shown = video("要看的", 65);
        Backend.signIn("13900070102");

        VideoPlayAty screen = open(shown);
        VideoView player = screen.findViewById(R.id.player);
        // mUrl is a private VideoView field, read by reflection to prove the player was given the
        // detail's video URL.
        assertEquals(detail(shown).getVideo(), ReflectionHelpers.getField(player, "mUrl"));
        assertTrue(Screens.await(player::isPlaying));
        View header = row(screen, 1, 0);
        assertEquals("用户0101", text(header, R.id.tvUp));
        // Zero fans because nobody follows yet; 3视频 counts all three of the author's videos.
        assertEquals("0粉丝        3视频", text(header, R.id.tvTime));
        assertEquals("要看的", text(header, R.id.tvTitle1));
        assertEquals("要看的的简介", text(header, R.id.tvContent));
        assertEquals(View.GONE, header.findViewById(R.id.llXiajia1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recyclerView1).getVisibility());
        // The screen opens on the detail tab: guesses visible, comment panel hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.rlComment).getVisibility());

        // The guesses, newest first, each with its length from ?avinfo; a file with none shows 00:00.
        assertEquals(View.VISIBLE, header.findViewById(R.id.tvCNXH).getVisibility());
        // Row 0 is the header, so guesses start at position 1, here the author's other two videos,
        // newest first.
        View first = row(screen, 1, 1);
        View second = row(screen, 1, 2);
        assertEquals("一小时", text(first, R.id.tvTitle));
        // Durations fill in after the row has bound its title, hence the await.
        assertTrue(Screens.await(() -> text(first, R.id.tvTime).equals("1:02:05")));
        assertEquals("没有文件", text(second, R.id.tvTitle));
        assertTrue(Screens.await(() -> text(second, R.id.tvTime).equals("00:00")));

        // Opening a guess replaces this screen with the guessed video's.
        first.performClick();
        // nextStarted returns the Intent of the activity the screen just started.
        Intent next = Screens.nextStarted();
        assertEquals(VideoPlayAty.class.getName(), next.getComponent().getClassName());
        assertEquals(hour, next.getStringExtra("coreId"));
        // isFinishing shows the screen closed itself instead of stacking a second player on top.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPlayerErrorShowsTheErrorViewAndTheScreenStillWorks() throws Exception {
        Backend.signIn("13900071101");
        String coreId = video("坏的", 5);
        // MediaInfo(65000, 0) describes a 65 s clip with no preparation delay. The error is
        // scheduled 100 ms into playback, and the provider returns this info for every source, so
        // the uploaded file's content does not matter.
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(65000, 0);
        broken.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> broken);
        VideoPlayAty screen = open(coreId);

        VideoView player = screen.findViewById(R.id.player);
        // Waits until the scheduled error moves the player to STATE_ERROR.
        assertTrue(Screens.await(() -> player.getCurrentPlayState() == VideoView.STATE_ERROR));
        assertEquals(View.VISIBLE, errorView(player).getVisibility());
        View header = row(screen, 1, 0);
        assertEquals("坏的", text(header, R.id.tvTitle1));
        // Liking still reaches the server and redraws after the player error.
        header.findViewById(R.id.llLike).performClick();
        assertTrue(Screens.await(() -> text(header, R.id.tvLike).equals("1")));
    }

    /**
     * Depth-first search of the player's view tree for the first ErrorView; returns null when the
     * tree holds none.
     */
    private static View errorView(View view) {
        if (view instanceof ErrorView) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = errorView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void likeCollectAssistAndFollowRedrawFromTheServer() throws Exception {
        Backend.signIn("13900070201");
        String coreId = video("视频", 5);
        Backend.signIn("13900070202");
        VideoPlayAty screen = open(coreId);
        View header = row(screen, 1, 0);
        // Before any like, the label shows the word 喜欢 rather than a count.
        assertEquals("喜欢", text(header, R.id.tvLike));

        header.findViewById(R.id.llLike).performClick();
        // Each tap waits for the count to redraw from the server, then checks the icon switched to
        // its true variant.
        assertTrue(Screens.await(() -> text(header, R.id.tvLike).equals("1")));
        assertEquals(R.mipmap.dwxq_like_true, icon(header, R.id.ivLike));
        header.findViewById(R.id.llCollect).performClick();
        assertTrue(Screens.await(() -> text(header, R.id.tvCollect).equals("1")));
        assertEquals(R.mipmap.dwxq_collect_true, icon(header, R.id.ivCollect));
        header.findViewById(R.id.llZan).performClick();
        assertTrue(Screens.await(() -> text(header, R.id.tvZan).equals("1")));
        assertEquals(R.mipmap.dwxq_zan_true, icon(header, R.id.ivZan));
        // The server detail for the viewer confirms all three flags were stored, not just drawn.
        VideoInfo held = detail(coreId);
        assertTrue(held.isLike() && held.isCollection() && held.isAssist());

        // Following swaps the buttons and the detail reload brings the author's new fan count.
        header.findViewById(R.id.tvGuanzhu).performClick();
        // tvTime joins the fan count and the video count. Following takes this author from 0 to 1
        // fan, and the author has one video.
        assertTrue(Screens.await(() -> text(header, R.id.tvTime).equals("1粉丝        1视频")));
        assertEquals("关注成功", Screens.toast());
        assertEquals(View.VISIBLE, header.findViewById(R.id.tvYiGuanzhu).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.tvGuanzhu).getVisibility());
        header.findViewById(R.id.tvYiGuanzhu).performClick();
        // Unfollowing brings the fans back to 0 and swaps the buttons back.
        assertTrue(Screens.await(() -> text(header, R.id.tvTime).equals("0粉丝        1视频")));
        assertEquals("取消关注成功", Screens.toast());
        assertEquals(View.VISIBLE, header.findViewById(R.id.tvGuanzhu).getVisibility());
        // The server now reports isFocus false for the viewer.
        assertFalse(detail(coreId).isFocus());
    }

    @Test
    public void commentsPageAndShowTwoRepliesWithMoreOpeningTheirDetails() throws Exception {
        Backend.signIn("13900070301");
        String coreId = video("视频", 5);
        // Eleven top-level comments are one more than a first page of ten. The entry
        // comments(coreId).get(0), 评论11, then gets three replies.
        for (int i = 1; i <= 11; i++) comment(coreId, "评论" + i, "");
        String top = comments(coreId).get(0).getCommentsId();
        for (int i = 1; i <= 3; i++) comment(coreId, "回复" + i, top);
        Backend.signIn("13900070302");
        VideoPlayAty screen = open(coreId);

        row(screen, 1, 0).findViewById(R.id.llComment).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlComment).getVisibility());
        // 14 counts the 11 comments and 3 replies together.
        assertEquals("14", ((TextView) screen.findViewById(R.id.tvCommentNum)).getText().toString());
        // Calls the detail-tab handler directly with a null view; tvTab2's click then switches
        // back to comments.
        screen.tab1(null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recyclerView1).getVisibility());
        screen.findViewById(R.id.tvTab2).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlComment).getVisibility());

        // header + 10 comments + footer; the eleventh comes at the bottom.
        assertEquals(12, count(screen, 2));
        View row = row(screen, 2, 1);
        assertEquals("评论11", text(row, R.id.tvContent1));
        // Only two replies are shown inline. llMore is visible because a third reply exists.
        assertEquals("回复1", text(row, R.id.tvContent2));
        assertEquals("回复2", text(row, R.id.tvContent3));
        assertEquals(View.VISIBLE, row.findViewById(R.id.llHuifu2).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.llMore).getVisibility());
        // The second comment has no replies, so its first reply line is hidden.
        assertEquals(View.GONE, row(screen, 2, 2).findViewById(R.id.llHuifu1).getVisibility());
        RecyclerView rv = screen.findViewById(R.id.recyclerView2);
        // Scrolling far past the end makes the list load its next page.
        rv.scrollBy(0, 100000);
        assertTrue(Screens.await(() -> count(screen, 2) == 13));
        assertEquals("评论1", text(row(screen, 2, 11), R.id.tvContent1));
        // Position 12 is now the footer, showing noMore because page two held only one comment.
        assertEquals(View.VISIBLE, row(screen, 2, 12).findViewById(R.id.noMore).getVisibility());

        // llMore opens CommentDetailsAty with the video's coreId and the parent comment's id as
        // pid.
        row(screen, 2, 1).findViewById(R.id.llMore).performClick();
        Intent more = Screens.nextStarted();
        assertEquals(CommentDetailsAty.class.getName(), more.getComponent().getClassName());
        assertEquals(coreId, more.getStringExtra("coreId"));
        assertEquals(top, more.getStringExtra("pid"));
    }

    @Test
    public void postACommentWithAMentionReplyToItAndLikeIt() throws Exception {
        Backend.signIn("13900070401");
        String coreId = video("视频", 5);
        String author = detail(coreId).getAuthorUuid();
        Backend.signIn("13900070402");
        // The viewer follows the author before opening the screen. The first @ row tapped below
        // then inserts the author's name, @用户0401.
        Backend.api().userFocusAttention(form("focusUuid", author)).blockingFirst();
        VideoPlayAty screen = open(coreId);
        screen.tab2(null);
        EditText box = screen.findViewById(R.id.etComment);
        RecyclerView at = screen.findViewById(R.id.atRV);

        // An empty box sends nothing.
        screen.findViewById(R.id.tvFabu).performClick();
        // Settling runs pending work. No toast and no stored comment show the empty box was
        // stopped before any request.
        Screens.settle();
        assertNull(Screens.toast());
        assertTrue(comments(coreId).isEmpty());

        box.setText("@");
        // Typing @ alone makes atRV visible at once, with no wait needed.
        assertEquals(View.VISIBLE, at.getVisibility());
        Screens.await(() -> at.findViewHolderForAdapterPosition(0) != null);
        at.findViewHolderForAdapterPosition(0).itemView.performClick();
        box.append("好看");
        screen.findViewById(R.id.tvFabu).performClick();
        // The list and the count reload by two requests.
        assertTrue(Screens.await(() -> count(screen, 2) == 3
                && "1".equals(((TextView) screen.findViewById(R.id.tvCommentNum)).getText().toString())));
        // The box is cleared after a successful post.
        assertEquals("", box.getText().toString());
        Spanned content = (Spanned) ((TextView) row(screen, 2, 1).findViewById(R.id.tvContent1)).getText();
        // The mention is coloured by a ForegroundColorSpan, and the first span's range must cover
        // exactly the @name.
        ForegroundColorSpan span = content.getSpans(0, content.length(), ForegroundColorSpan.class)[0];
        assertEquals("@用户0401", content.subSequence(content.getSpanStart(span), content.getSpanEnd(span)).toString());

        // A reply tap turns the hint into "回复@..." and the next post goes under that comment.
        row(screen, 2, 1).findViewById(R.id.tvHuifu1).performClick();
        // The reply hint names the comment's author, here the viewer, 用户0402.
        assertEquals("回复@用户0402", box.getHint().toString());
        box.setText("自己回复");
        // fabu is the post handler, called directly instead of clicking tvFabu.
        screen.fabu(null);
        // A reply adds no row: the list is still header, one comment and footer, while the total
        // count becomes 2.
        assertTrue(Screens.await(() -> count(screen, 2) == 3
                && "2".equals(((TextView) screen.findViewById(R.id.tvCommentNum)).getText().toString())));
        View row = row(screen, 2, 1);
        assertEquals("自己回复", text(row, R.id.tvContent2));

        row.findViewById(R.id.llZan1).performClick();
        assertTrue(Screens.await(() -> text(row, R.id.tvZan1).equals("1")));
        // A liked comment switches its icon to dianzan_duanwen_true.
        assertEquals(R.mipmap.dianzan_duanwen_true, icon(row, R.id.ivZan1));
        // The server confirms the comment's assist flag and stores the reply as its first child.
        CoreCommentsCoreInfo held = comments(coreId).get(0);
        assertTrue(held.isAssist());
        assertEquals("自己回复", held.getChildArr().get(0).getContent());
        Backend.signIn("13900070401");
        // Signed in again as the author, the at-notice content is the mention, two spaces, then
        // the text.
        assertEquals("@用户0401  好看", Backend.api().userNewsAt(form("page", 1, "offset", 10)).blockingFirst()
                .getData().get(0).getContent());
    }

    @Test
    public void saveToAlbumComposesTheFrameAndRecordsTheShare() throws Exception {
        Backend.signIn("13900070501");
        String coreId = video("视频", 5);
        Backend.signIn("13900070502");
        // CAMERA is granted and external storage is mounted before the screen opens, so the save
        // runs with both in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoPlayAty screen = open(coreId);
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Counts files already in Pictures, or zero if the folder does not exist yet, so the test
        // can prove exactly one new image.
        int before = album.exists() ? album.list().length : 0;
        View header = row(screen, 1, 0);

        header.findViewById(R.id.llFenxiang).performClick();
        // The share menu is a PopupWindow; its tv_logout view carries the 保存到相册 action.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView save = pop.getContentView().findViewById(R.id.tv_logout);
        assertEquals("保存到相册", save.getText().toString());
        save.performClick();
        assertTrue(Screens.await(() -> "已保存到系统相册".equals(Screens.toast())));
        // After saving, the popup is closed and the share shows on the header and on the server.
        assertFalse(pop.isShowing());
        assertEquals(before + 1, album.list().length);
        assertEquals("1", text(header, R.id.tvShare));
        assertEquals(R.mipmap.fenxiang2_vv_true, icon(header, R.id.ivShare));
        assertTrue(detail(coreId).isShare());
    }

    @Test
    public void managerRemovesACommentThenTakesTheVideoDown() throws Exception {
        Backend.signIn("13900070601");
        String coreId = video("视频", 5);
        comment(coreId, "一楼", "");
        comment(coreId, "二楼", "");
        UserDataInfo manager = Backend.signIn("13800000000");
        // effective set to 1 is written into the stored UserDataInfo before open(); the take-down
        // controls asserted below rely on it.
        manager.setEffective(1);
        new SharedUtils(RuntimeEnvironment.getApplication()).setObjectShare("UserDataInfo", manager);
        VideoPlayAty screen = open(coreId);
        screen.tab2(null);

        View row = row(screen, 2, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivXiaJia1).getVisibility());
        // Row 1 holds the newer comment, 二楼.
        assertEquals("二楼", text(row, R.id.tvContent1));
        row.findViewById(R.id.ivXiaJia1).performClick();
        // Removing a comment reloads both the list and the count: header, one comment, footer, and
        // a count of 1.
        assertTrue(Screens.await(() -> count(screen, 2) == 3
                && "1".equals(((TextView) screen.findViewById(R.id.tvCommentNum)).getText().toString())));
        assertEquals("一楼", text(row(screen, 2, 1), R.id.tvContent1));
        assertEquals(1, comments(coreId).size());

        screen.tab1(null);
        View down = row(screen, 1, 0).findViewById(R.id.llXiajia1);
        assertEquals(View.VISIBLE, down.getVisibility());
        down.performClick();
        // Taking the video down finishes the screen.
        assertTrue(Screens.await(screen::isFinishing));
        assertEquals("下架成功", Screens.toast());
        // A removed video's detail now answers with status 400.
        assertEquals(400, Backend.api().coreDetailInfo(form("coreId", coreId)).blockingFirst().getStatus());
    }

    @Test
    public void secondsReadAsClockTime() {
        // Hours appear only from 3600 s on, and a time under a minute shows 00 minutes. Fractions
        // are dropped: 605.9 becomes 605 s, which is 10:05, and 0.4 becomes 00:00.
        String[][] cases = {{"3725", "1:02:05"}, {"3600", "1:00:00"}, {"605.9", "10:05"}, {"120", "2:00"},
                {"65", "1:05"}, {"45", "00:45"}, {"0.4", "00:00"}};
        // The input doubles as the assertion message, so a failing case names itself.
        for (String[] c : cases) assertEquals(c[0], c[1], VideoPlayAty.secToTime(c[0]));
    }
}
