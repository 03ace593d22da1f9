/*
 * Drives the essay screen (ArticleAty) and the funny-picture screen (QutuDetailAty) in Robolectric
 * against a test backend. Helpers publish posts and comments through Backend.api() as whoever is
 * signed in. A test then opens a screen with the post's "coreId" extra, clicks views, and waits
 * with Screens.await until counters, icons or rows change. Most tests then read the server's copy
 * back to confirm the tap reached it. BothScreens runs each shared test once per screen through a
 * parameterised runner, while OneScreen holds checks for a single screen. The publish helpers sign
 * in as the author, so a test must sign in its viewer afterwards; in the comment list, position 0
 * is a header and the last position is the paging footer.
 */
package com.galvivel.www.modular.nav1.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import androidx.viewpager.widget.ViewPager;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.bean.CoreCommentsCoreInfo;
import com.galvivel.www.modular.nav1.bean.VideoInfo;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.widgets.pictureslide.PicViewerActivity;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static com.galvivel.www.testing.Backend.form;
import static com.galvivel.www.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The essay and funny-picture detail screens against the backend stand-in. */
@RunWith(Enclosed.class)
public class ArticleDetailTest {

    /**
     * Builds a file URL on the test server, e.g. media("a.png") is the base URL followed by
     * "media/a.png". It is used both as a post image and as the expected entry in the viewer's
     * urlList.
     */
    private static String media(String name) {
        return Backend.server().baseUrl() + "media/" + name;
    }

    /** The author signs in and publishes an essay as PublishAty does; returns its coreId. */
    private static String essay(String author, String image) {
        Backend.signIn(author);
        Backend.api().userReleaseEssay(form("title", "短文标题", "content", "短文正文", "image", image)).blockingFirst();
        // Page 1 with offset 1 returns only the signed-in author's newest essay, so get(0) is the
        // one just published; this depends on the signIn above still being in effect.
        return Backend.api().userCoreEssay(form("page", 1, "offset", 1)).blockingFirst().getData().get(0).getCoreId();
    }

    /** The author signs in and publishes a funny picture as PublishAty does; returns its coreId. */
    private static String funny(String author, String images) {
        Backend.signIn(author);
        Backend.api().userReleaseFunny(form("title", "趣图标题", "image", images)).blockingFirst();
        // Same newest-first lookup as for essays, over the author's own funny-picture list.
        return Backend.api().coreMyQuTu(form("page", 1, "offset", 1)).blockingFirst().getData().get(0).getCoreId();
    }

    private static void comment(String coreId, String content, String pid) {
        // An empty pid posts a top-level comment, and a commentsId makes it a reply to that
        // comment; either way it is posted as the user signed in at that moment.
        Backend.api().userFocusComments(form("coreId", coreId, "content", content, "pid", pid)).blockingFirst();
    }

    private static List<CoreCommentsCoreInfo> comments(String coreId) {
        // Offset 50 fetches up to fifty top-level comments in one page, with each comment's
        // replies in getChildArr.
        return Backend.api().coreCommentsCore(form("coreId", coreId, "page", 1, "offset", 50)).blockingFirst().getData();
    }

    private static VideoInfo detail(String coreId) {
        return Backend.api().coreDetailInfo(form("coreId", coreId)).blockingFirst().getData();
    }

    private static <T extends Activity> T open(Class<T> screen, String coreId) {
        return Screens.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("coreId", coreId));
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** The comment row at a position (0 is the header). */
    private static View row(Activity screen, int position) {
        // Scrolling makes the RecyclerView bind the row. findViewHolderForAdapterPosition returns
        // null for rows that are not laid out, so the await comes before itemView is read.
        RecyclerView rv = list(screen);
        rv.scrollToPosition(position);
        Screens.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the first comment's first reply shows as given (while a reload runs, position 1 is the footer). */
    private static boolean reply(Activity screen, int visibility) {
        // Used as an await condition, so a missing holder or a missing llHuifu1 just yields false
        // and the wait keeps polling instead of throwing.
        RecyclerView.ViewHolder holder = list(screen).findViewHolderForAdapterPosition(1);
        View reply = holder == null ? null : holder.itemView.findViewById(R.id.llHuifu1);
        return reply != null && reply.getVisibility() == visibility;
    }

    private static int icon(Activity screen, int id) {
        return icon(screen.findViewById(id));
    }

    private static int icon(View image) {
        // Compares the resource id the drawable was created from, read through Robolectric's
        // shadow, so icon states are checked by id rather than by pixels.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static void tap(Activity screen, int idInside) {
        ((View) screen.findViewById(idInside).getParent()).performClick();
    }

    /** Jobs 2-7 and the sign-in gate, on both screens, each on a post of its own kind and with its own users. */
    @RunWith(ParameterizedRobolectricTestRunner.class)
    public static class BothScreens {
        /**
         * The screen class under test; the runner passes ArticleAty or QutuDetailAty.
         */
        private final Class<Activity> type;
        /**
         * Publishes this screen's kind of post for a given author phone and returns its coreId.
         */
        private final Function<String, String> post;
        /**
         * Phone prefix for this run's users. The two runs use different prefixes so their users
         * never collide, e.g. phone("0301") is "13900060301" on the essay run and "13900160301" on
         * the funny-picture run.
         */
        private final String numbers;

        /** The screen, how its kind of post is made (author -> coreId), and the first seven digits of its users. */
        public BothScreens(Class<Activity> type, Function<String, String> post, String numbers) {
            this.type = type;
            this.post = post;
            this.numbers = numbers;
        }

        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        public static List<Object[]> screens() {
            // Essays are published with an empty image, so they have no cover; funny pictures get
            // the single image a.png.
            Function<String, String> essay = author -> essay(author, "");
            Function<String, String> funny = author -> funny(author, media("a.png"));
            return Arrays.asList(new Object[]{ArticleAty.class, essay, "1390006"},
                    new Object[]{QutuDetailAty.class, funny, "1390016"});
        }

        private String phone(String last) {
            return numbers + last;
        }

        private String post(String author) {
            return post.apply(author);
        }

        @Test
        public void likeCollectAndAssistFollowTheServer() {
            // One user posts and another views, so the viewer's like, collect and assist states
            // start cleared at zero.
            String coreId = post(phone("0301"));
            Backend.signIn(phone("0302"));
            Activity screen = open(type, coreId);

            // Each row holds the icon to tap, its counter, the icon once set and the icon once
            // cleared.
            int[][] cases = {{R.id.ivLike, R.id.tvLike, R.mipmap.dwxq_like_true, R.mipmap.dwxq_like},
                    {R.id.ivCollect, R.id.tvCollect, R.mipmap.dwxq_collect_true, R.mipmap.dwxq_collect},
                    {R.id.ivZan, R.id.tvZan, R.mipmap.dwxq_zan_true, R.mipmap.dwxq_zan}};
            String[] labels = {"喜欢", "收藏", "点赞"};
            for (int i = 0; i < cases.length; i++) {
                int[] c = cases[i];
                String label = labels[i];
                tap(screen, c[0]);
                // A set state shows the count "1" in 0xFF5B9A68. A cleared state shows the label
                // in 0xFFA8A8A8 rather than "0".
                assertTrue(Screens.await(() -> text(screen, c[1]).equals("1")));
                assertEquals(0xFF5B9A68, ((TextView) screen.findViewById(c[1])).getCurrentTextColor());
                assertEquals(c[2], icon(screen, c[0]));
                // A second tap takes it back: the server toggles, the counter shows its label at 0.
                tap(screen, c[0]);
                assertTrue(Screens.await(() -> text(screen, c[1]).equals(label)));
                assertEquals(0xFFA8A8A8, ((TextView) screen.findViewById(c[1])).getCurrentTextColor());
                assertEquals(c[3], icon(screen, c[0]));
            }
            // One more like, then the server's detail is read. Like is held with count 1, and
            // collection stays cleared because the loop set it back.
            tap(screen, R.id.ivLike);
            assertTrue(Screens.await(() -> text(screen, R.id.tvLike).equals("1")));
            VideoInfo held = detail(coreId);
            assertTrue(held.isLike());
            assertFalse(held.isCollection());
            assertEquals(1, held.getLikeCount().intValue());
        }

        @Test
        public void followAndUnfollowTheAuthor() {
            String coreId = post(phone("0401"));
            Backend.signIn(phone("0402"));
            Activity screen = open(type, coreId);

            screen.findViewById(R.id.tvGuanzhu).performClick();
            // Following swaps the two buttons: tvYiGuanzhu shows and tvGuanzhu is gone. The second
            // half reverses this.
            assertTrue(Screens.await(() -> screen.findViewById(R.id.tvYiGuanzhu).getVisibility() == View.VISIBLE));
            assertEquals("关注成功", Screens.toast());
            assertEquals(View.GONE, screen.findViewById(R.id.tvGuanzhu).getVisibility());
            // isFocus on the detail reports whether the signed-in viewer follows the post's
            // author.
            assertTrue(detail(coreId).isFocus());

            screen.findViewById(R.id.tvYiGuanzhu).performClick();
            assertTrue(Screens.await(() -> screen.findViewById(R.id.tvGuanzhu).getVisibility() == View.VISIBLE));
            assertEquals("取消关注成功", Screens.toast());
            assertFalse(detail(coreId).isFocus());
        }

        @Test
        public void likeACommentAndAReply() {
            String coreId = post(phone("0501"));
            comment(coreId, "一楼", "");
            // The reply's pid is the first top-level comment's id, so both appear in list row 1.
            comment(coreId, "回复一楼", comments(coreId).get(0).getCommentsId());
            Backend.signIn(phone("0502"));
            Activity screen = open(type, coreId);

            View row = row(screen, 1);
            // ivXiaJia1 is the remove control. It is INVISIBLE for an ordinary viewer, and the
            // manager test expects it VISIBLE.
            assertEquals(View.INVISIBLE, row.findViewById(R.id.ivXiaJia1).getVisibility());
            assertEquals("赞", text(row, R.id.tvZan1));
            row.findViewById(R.id.llZan1).performClick();
            assertTrue(Screens.await(() -> text(row, R.id.tvZan1).equals("1")));
            assertEquals(0xFF5B9A68, ((TextView) row.findViewById(R.id.tvZan1)).getCurrentTextColor());
            assertEquals(R.mipmap.dianzan_duanwen_true, icon(row.findViewById(R.id.ivZan1)));
            // A second like is refused: the server's message shows and the count stays.
            row.findViewById(R.id.llZan1).performClick();
            assertTrue(Screens.await(() -> "已经赞过了".equals(Screens.toast())));
            assertEquals("1", text(row, R.id.tvZan1));
            // llZan2 belongs to the first reply shown inside the same row, so a reply is liked
            // separately from its comment.
            row.findViewById(R.id.llZan2).performClick();
            assertTrue(Screens.await(() -> text(row, R.id.tvZan2).equals("1")));

            CoreCommentsCoreInfo held = comments(coreId).get(0);
            assertTrue(held.isAssist());
            assertEquals(1, held.getAssistCount().intValue());
            assertEquals(1, held.getChildArr().get(0).getAssistCount().intValue());
        }

        @Test
        public void postACommentWithAMentionThenReplyToIt() {
            String author = phone("0601");
            String coreId = post(author);
            // The author's uuid is read before switching users. The viewer then follows the
            // author, and the test expects the author to be the first entry in the mention list.
            String authorUuid = detail(coreId).getAuthorUuid();
            Backend.signIn(phone("0602"));
            Backend.api().userFocusAttention(form("focusUuid", authorUuid)).blockingFirst();
            Activity screen = open(type, coreId);
            EditText box = screen.findViewById(R.id.etComment);
            RecyclerView atList = screen.findViewById(R.id.atRV);

            // Typing "@" opens the mention list. Picking an entry replaces the box text with "@",
            // the name and two spaces, and the colouring tests below depend on that double space.
            box.setText("@");
            assertEquals(View.VISIBLE, atList.getVisibility());
            Screens.await(() -> atList.findViewHolderForAdapterPosition(0) != null);
            View pick = atList.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("用户0601", text(pick, R.id.tvUser));
            pick.performClick();
            assertEquals("@用户0601  ", box.getText().toString());
            assertEquals(View.GONE, atList.getVisibility());
            box.append("写得好");
            screen.findViewById(R.id.tvFabu).performClick();
            // 3 items are the header, the one new comment and the footer; the box is then cleared.
            assertTrue(Screens.await(() -> list(screen).getAdapter().getItemCount() == 3));
            assertEquals("", box.getText().toString());
            View row = row(screen, 1);
            Spanned content = (Spanned) ((TextView) row.findViewById(R.id.tvContent1)).getText();
            assertEquals("@用户0601  写得好", content.toString());
            ForegroundColorSpan[] spans = content.getSpans(0, content.length(), ForegroundColorSpan.class);
            // Only the mention itself is coloured: the span covers "@用户0601" and leaves out the
            // two spaces.
            assertEquals("@用户0601", content.subSequence(content.getSpanStart(spans[0]), content.getSpanEnd(spans[0])).toString());

            row.findViewById(R.id.tvHuifu1).performClick();
            // Tapping reply on a comment aims the box at that comment's writer, here the viewer
            // 0602, and the next send becomes a reply.
            assertEquals("回复@用户0602", box.getHint().toString());
            box.setText("谢谢");
            screen.findViewById(R.id.tvFabu).performClick();
            // Polled through reply() because the list reloads after sending, and meanwhile
            // position 1 can be the footer.
            assertTrue(Screens.await(() -> reply(screen, View.VISIBLE)));
            assertEquals("谢谢", text(row(screen, 1), R.id.tvContent2));

            // As the author, the mention shows up in their @ news with the full comment text, and
            // the reply is stored under the comment.
            Backend.signIn(author);
            assertEquals("@用户0601  写得好", Backend.api().userNewsAt(form("page", 1, "offset", 10)).blockingFirst()
                    .getData().get(0).getContent());
            assertEquals("谢谢", comments(coreId).get(0).getChildArr().get(0).getContent());
        }

        @Test
        public void saveToAlbumWritesThePictureAndRecordsTheShare() {
            String coreId = post(phone("0701"));
            Backend.signIn(phone("0702"));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            Activity screen = open(type, coreId);
            File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // Counts the files already in the pictures folder, 0 if it does not exist, so the
            // check after saving is exactly one more file.
            int before = album.exists() ? album.list().length : 0;

            // Without a mounted card nothing is written.
            screen.findViewById(R.id.iv_right).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_logout).performClick();
            assertEquals("sd卡不可用", Screens.toast());

            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            screen.findViewById(R.id.iv_right).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            TextView save = pop.getContentView().findViewById(R.id.tv_logout);
            assertEquals("保存到相册", save.getText().toString());
            save.performClick();
            assertTrue(Screens.await(() -> "已保存到系统相册".equals(Screens.toast())));
            assertFalse(pop.isShowing());
            // Saving also counts as a share: the counter reads 1, the icon switches, and the
            // server's detail reports isShare.
            assertEquals(before + 1, album.list().length);
            assertEquals("1", text(screen, R.id.tvShare));
            assertEquals(R.mipmap.fenxiang2_vv_true, icon(screen, R.id.ivShare));
            assertTrue(detail(coreId).isShare());
        }

        @Test
        public void managerRemovesAReplyThenTheCommentThenTakesThePostDown() {
            String coreId = post(phone("0801"));
            comment(coreId, "一楼", "");
            comment(coreId, "回复", comments(coreId).get(0).getCommentsId());
            UserDataInfo manager = Backend.signIn("13800000000");
            // Setting effective to 1 and writing the user back under "UserDataInfo" makes the
            // screen treat the signed-in user as a manager, which shows the remove and take-down
            // controls.
            manager.setEffective(1);
            new SharedUtils(RuntimeEnvironment.getApplication()).setObjectShare("UserDataInfo", manager);
            Activity screen = open(type, coreId);

            View row = row(screen, 1);
            assertEquals(View.VISIBLE, row.findViewById(R.id.ivXiaJia1).getVisibility());
            row.findViewById(R.id.ivXiaJia2).performClick();
            // Removing the reply hides the reply line in the row and empties the comment's
            // childArr on the server.
            assertTrue(Screens.await(() -> reply(screen, View.GONE)));
            assertTrue(comments(coreId).get(0).getChildArr().isEmpty());
            // The row is looked up again because the list reloaded. After the comment is removed
            // only the header and footer remain, 2 items.
            row(screen, 1).findViewById(R.id.ivXiaJia1).performClick();
            assertTrue(Screens.await(() -> list(screen).getAdapter().getItemCount() == 2));
            assertTrue(comments(coreId).isEmpty());

            View down = screen.findViewById(R.id.iv_right2);
            assertEquals(View.VISIBLE, down.getVisibility());
            down.performClick();
            // Taking the post down closes the screen, and a later detail request for it returns
            // status 400.
            assertTrue(Screens.await(screen::isFinishing));
            assertEquals("下架成功", Screens.toast());
            assertEquals(400, Backend.api().coreDetailInfo(form("coreId", coreId)).blockingFirst().getStatus());
        }

        @Test
        public void aMentionOnlyAfterTheDoubleSpaceShowsAsPlainText() {
            String coreId = post(phone("1301"));
            comment(coreId, "你好  @某人", "");
            comment(coreId, "回复  @某人", comments(coreId).get(0).getCommentsId());
            Activity screen = open(type, coreId);

            View row = row(screen, 1);
            // A mention that comes after the double space is left as plain text, in the comment
            // and in its reply alike.
            assertEquals("你好  @某人", text(row, R.id.tvContent1));
            assertEquals("回复  @某人", text(row, R.id.tvContent2));
        }

        @Test
        public void signedOutToolsAskToSignInAndAnEmptyCommentSendsNothing() {
            String coreId = post(phone("0901"));
            // Clearing the stored user signs the screen out.
            new SharedUtils(RuntimeEnvironment.getApplication()).clearShare("UserDataInfo");
            Activity screen = open(type, coreId);

            tap(screen, R.id.ivLike);
            // Signed out, a tool tap starts LoginAty with a "请登录" toast. Typing "@" also goes to
            // sign in and keeps the mention list hidden.
            assertEquals("com.galvivel.www.modular.start.activity.LoginAty", Screens.nextStarted().getComponent().getClassName());
            assertEquals("请登录", Screens.toast());
            ((EditText) screen.findViewById(R.id.etComment)).setText("@");
            assertEquals("com.galvivel.www.modular.start.activity.LoginAty", Screens.nextStarted().getComponent().getClassName());
            assertEquals(View.GONE, screen.findViewById(R.id.atRV).getVisibility());

            Backend.signIn(phone("0902"));
            // Toasts are reset so that a null latest toast proves the empty send showed no message
            // at all.
            ShadowToast.reset();
            ((EditText) screen.findViewById(R.id.etComment)).setText("");
            screen.findViewById(R.id.tvFabu).performClick();
            Screens.settle();
            assertNull(Screens.toast());
            assertTrue(comments(coreId).isEmpty());
        }
    }

    /** What only one screen has: the cover and the picture grid, the 万 format, the mention colouring. */
    @RunWith(RobolectricTestRunner.class)
    public static class OneScreen {
        @Test
        public void essayOpensWithDetailCoverCommentsAndPaging() {
            // Eleven comments are listed newest first. The first page of ten shows 评论11 down to
            // 评论2, and 评论1 arrives with the next page.
            String coreId = essay("13900060101", media("banner1.png"));
            for (int i = 1; i <= 11; i++) comment(coreId, "评论" + i, "");
            Backend.signIn("13900060102");

            ArticleAty screen = open(ArticleAty.class, coreId);
            assertEquals("用户0101", text(screen, R.id.tvUp));
            assertEquals("短文标题", text(screen, R.id.tvTitle));
            assertEquals("短文正文", text(screen, R.id.tvContent));
            assertFalse(text(screen, R.id.tvTime).isEmpty());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.tvGuanzhu).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ivCover).getVisibility());
            // Opening the post records a browse entry, and it is the newest one in the viewer's
            // browse list.
            assertEquals(coreId, Backend.api().coreMyBrowse(form("page", 1, "offset", 10)).blockingFirst().getData().get(0).getCoreId());

            // header + 10 comments + footer, the spinner showing; the rest comes at the bottom.
            RecyclerView rv = list(screen);
            // 12 items are the header, 10 comments and the footer with its spinner showing.
            assertEquals(12, rv.getAdapter().getItemCount());
            assertEquals("评论11", text(row(screen, 1), R.id.tvContent1));
            assertEquals(View.VISIBLE, row(screen, 11).findViewById(R.id.pb).getVisibility());
            rv.scrollToPosition(0);
            Screens.settle();
            // Scrolling back to the top and then far down reaches the bottom again, which asks for
            // the next page: 13 items once 评论1 arrives.
            rv.scrollBy(0, 100000);
            assertTrue(Screens.await(() -> rv.getAdapter().getItemCount() == 13));
            assertEquals("评论1", text(row(screen, 11), R.id.tvContent1));
            // The second page brings only one comment, so paging ends: the footer shows noMore and
            // hides the spinner.
            assertEquals(View.VISIBLE, row(screen, 12).findViewById(R.id.noMore).getVisibility());
            assertEquals(View.GONE, row(screen, 12).findViewById(R.id.pb).getVisibility());

            rv.scrollToPosition(0);
            Screens.settle();
            // Tapping the cover opens PicViewerActivity at index 0 with a list holding just the
            // cover URL.
            screen.findViewById(R.id.ivCover).performClick();
            Intent viewer = shadowOf(screen).getNextStartedActivity();
            assertEquals(PicViewerActivity.class.getName(), viewer.getComponent().getClassName());
            assertEquals(0, viewer.getIntExtra("index", -1));
            assertEquals(Arrays.asList(media("banner1.png")), viewer.getSerializableExtra("urlList"));
        }

        @Test
        public void funnyPictureShowsPicturesAndViewerOpensAtTappedOne() {
            // The three URLs go into one comma-joined image field, and the viewer expects them
            // back split in the same order.
            String images = media("a.png") + "," + media("b.png") + "," + media("c.png");
            String coreId = funny("13900060201", images);

            QutuDetailAty screen = open(QutuDetailAty.class, coreId);
            assertEquals("趣图标题", text(screen, R.id.tu_title));
            assertEquals("用户0201", text(screen, R.id.author));
            // No comments: one empty page ends paging.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.noMore).getVisibility());

            ViewGroup grid = screen.findViewById(R.id.multi_image);
            ((ViewGroup) grid.getChildAt(0)).getChildAt(2).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(2, intent.getIntExtra("index", -1));
            assertEquals(Arrays.asList(images.split(",")), intent.getSerializableExtra("urlList"));
            // Building the viewer from the same intent checks that its ViewPager starts on picture
            // 2.
            PicViewerActivity viewer = Robolectric.buildActivity(PicViewerActivity.class, intent).setup().get();
            assertEquals(2, ((ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getCurrentItem());
        }

        @Test
        public void countersAboveTenThousandShowWan() throws Exception {
            String coreId = essay("13900061001", "");
            ArticleAty screen = open(ArticleAty.class, coreId);
            // No post here has ten thousand likes: the counts are set as a detail reply would set them.
            for (String[] c : new String[][]{{"likeCount", "12345"}, {"collectionCount", "19999"}, {"assistCount", "10000"}}) {
                Field count = ArticleAty.class.getDeclaredField(c[0]);
                count.setAccessible(true);
                count.set(screen, new BigDecimal(c[1]));
            }
            Method redraw = ArticleAty.class.getDeclaredMethod("refreshHeaderData");
            redraw.setAccessible(true);
            redraw.invoke(screen);
            // 12345 shows as "1.2万", and 19999 shows as "1.9万", cut rather than rounded to 2.0.
            // 10000 stays "10000", so only counts above ten thousand switch format; the unset
            // share count keeps its label.
            assertEquals("1.2万", text(screen, R.id.tvLike));
            assertEquals("1.9万", text(screen, R.id.tvCollect));
            assertEquals("10000", text(screen, R.id.tvZan));
            assertEquals("分享", text(screen, R.id.tvShare));
        }

        @Test
        public void onlyAMentionBeforeTheDoubleSpaceIsColoured() {
            String coreId = funny("13900061101", media("a.png"));
            comment(coreId, "@某人 只有一个空格", "");
            comment(coreId, "你好  @某人", "");
            comment(coreId, "@某人  你好", "");
            QutuDetailAty screen = open(QutuDetailAty.class, coreId);

            // Rows come newest first, so the last comment posted is row 1.
            String[] shown = {"@某人  你好", "你好  @某人", "@某人 只有一个空格"};
            for (int i = 0; i < shown.length; i++) {
                CharSequence content = ((TextView) row(screen, i + 1).findViewById(R.id.tvContent1)).getText();
                assertEquals(shown[i], content.toString());
                int spans = content instanceof Spanned ? ((Spanned) content).getSpans(0, content.length(), ForegroundColorSpan.class).length : 0;
                // Only "@某人  你好" gets a span: a mention counts only at the very start and followed
                // by two spaces, and one space or a later position gives plain text.
                assertEquals(i == 0 ? 1 : 0, spans);
            }
        }

        @Test
        public void aCommentPageThatFailsIsAskedForAgain() {
            String coreId = funny("13900061401", media("a.png"));
            // Eleven comments again, so a second page with one comment exists behind the first
            // page of ten.
            for (int i = 1; i <= 11; i++) comment(coreId, "评论" + i, "");
            QutuDetailAty screen = open(QutuDetailAty.class, coreId);
            RecyclerView rv = list(screen);
            assertEquals(12, rv.getAdapter().getItemCount());

            // The comment-list endpoint is made to fail only while the bottom is reached, and the
            // finally block brings it back for the next tests.
            Backend.server().setOffline("core/comments/core", true);
            try {
                rv.scrollBy(0, 100000);
                Screens.settle();
            } finally {
                Backend.server().setOffline("core/comments/core", false);
            }
            // The failed page adds nothing and the list stays at 12 items.
            assertEquals(12, rv.getAdapter().getItemCount());
            // The same second page is asked for again, not the third.
            rv.scrollToPosition(0);
            Screens.settle();
            rv.scrollBy(0, 100000);
            // The retry asks for page 2 again, so 评论1 appears at row 11 rather than the list
            // ending with nothing.
            assertTrue(Screens.await(() -> rv.getAdapter().getItemCount() == 13));
            assertEquals("评论1", text(row(screen, 11), R.id.tvContent1));
        }
    }
}
