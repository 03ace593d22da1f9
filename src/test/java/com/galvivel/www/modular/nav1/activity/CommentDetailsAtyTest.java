/*
 * Tests the comment details screen, CommentDetailsAty, which shows one top-level comment followed
 * by its replies. A helper publishes an essay with a comment that opens by mentioning its author,
 * plus a chosen number of replies. The screen opens with "coreId" and "pid" extras; row 0 is the
 * comment, then the replies oldest first in pages of ten, then a footer. The tests cover paging,
 * replying and liking, removal by a manager, the signed-out redirect, retrying a failed page, and
 * a reply that arrives after the screen is destroyed.
 */
package com.galvivel.www.modular.nav1.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.bean.CoreCommentsCoreInfo;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;
import com.galvivel.www.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.galvivel.www.testing.Backend.form;
import static com.galvivel.www.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comment details screen: one comment with all its replies, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailsAtyTest {

    /** The author signs in, posts an essay and comments on it with that many replies; returns {coreId, pid}. */
    private static String[] commentWithReplies(String author, int replies) {
        Backend.signIn(author);
        Backend.api().userReleaseEssay(form("title", "标题", "content", "正文", "image", "")).blockingFirst();
        String coreId = Backend.api().userCoreEssay(form("page", 1, "offset", 1)).blockingFirst().getData().get(0).getCoreId();
        // substring(7) keeps the last four digits, e.g. "13900070701" gives "0701". The comment
        // then starts "@用户0701  一楼", matching the display name the tests expect for that user.
        Backend.api().userFocusComments(form("coreId", coreId, "content", "@用户" + author.substring(7) + "  一楼", "pid", "")).blockingFirst();
        // The new comment's id becomes the pid of every reply and the screen's "pid" extra.
        String pid = held(coreId).getCommentsId();
        for (int i = 1; i <= replies; i++) {
            Backend.api().userFocusComments(form("coreId", coreId, "content", "回复" + i, "pid", pid)).blockingFirst();
        }
        return new String[]{coreId, pid};
    }

    /** The first comment of the post as the server holds it, with all its replies. */
    private static CoreCommentsCoreInfo held(String coreId) {
        // Each post here has one top-level comment, so get(0) is that comment, carrying its
        // replies in getChildArr.
        return Backend.api().coreCommentsCore(form("coreId", coreId, "page", 1, "offset", 10)).blockingFirst().getData().get(0);
    }

    private static Intent intent(String[] comment) {
        return new Intent(RuntimeEnvironment.getApplication(), CommentDetailsAty.class)
                .putExtra("coreId", comment[0]).putExtra("pid", comment[1]);
    }

    private static CommentDetailsAty open(String[] comment) {
        return Screens.open(CommentDetailsAty.class, intent(comment));
    }

    private static RecyclerView list(CommentDetailsAty screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** The row at a position: 0 is the comment itself, then its replies, then the footer. */
    private static View row(CommentDetailsAty screen, int position) {
        RecyclerView rv = list(screen);
        rv.scrollToPosition(position);
        Screens.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheCommentThenItsRepliesPageByPage() {
        String[] comment = commentWithReplies("13900070701", 12);
        Backend.signIn("13900070702");
        CommentDetailsAty screen = open(comment);

        assertEquals("评论详情", text(screen.findViewById(R.id.topBar), R.id.tv_title));
        View header = row(screen, 0);
        assertEquals("用户0701", text(header, R.id.tvUser));
        Spanned content = (Spanned) ((TextView) header.findViewById(R.id.tvContent)).getText();
        ForegroundColorSpan span = content.getSpans(0, content.length(), ForegroundColorSpan.class)[0];
        assertEquals("@用户0701", content.subSequence(content.getSpanStart(span), content.getSpanEnd(span)).toString());
        assertEquals("赞", text(header, R.id.tvZan));
        assertEquals(View.GONE, header.findViewById(R.id.ivXiaJia).getVisibility());
        // With no reply chosen, the box is aimed at the comment's writer.
        assertEquals("回复@用户0701", ((EditText) screen.findViewById(R.id.etComment)).getHint().toString());

        // comment + 10 replies + footer with its spinner; the last two come at the bottom.
        assertEquals(12, list(screen).getAdapter().getItemCount());
        assertEquals("回复1", text(row(screen, 1), R.id.tvContent2));
        assertEquals(View.VISIBLE, row(screen, 11).findViewById(R.id.pb).getVisibility());
        // Scrolling to the top and then down reaches the bottom again, which is what asks for the
        // next page.
        list(screen).scrollBy(0, -100000);
        list(screen).scrollBy(0, 100000);
        assertTrue(Screens.await(() -> list(screen).getAdapter().getItemCount() == 14));
        assertEquals("回复12", text(row(screen, 12), R.id.tvContent2));
        assertEquals(View.VISIBLE, row(screen, 13).findViewById(R.id.noMore).getVisibility());
    }

    @Test
    public void replyToTheCommentThenLikeItAndAReply() {
        String[] comment = commentWithReplies("13900070801", 1);
        Backend.signIn("13900070802");
        CommentDetailsAty screen = open(comment);
        EditText box = screen.findViewById(R.id.etComment);

        // An empty box sends nothing.
        screen.fabu(null);
        Screens.settle();
        assertEquals(1, held(comment[0]).getChildArr().size());

        box.setText("我也来");
        screen.fabu(null);
        // 4 items are the comment, the old and the new reply, and the footer; the box is cleared
        // afterwards.
        assertTrue(Screens.await(() -> list(screen).getAdapter().getItemCount() == 4));
        assertEquals("", box.getText().toString());
        assertEquals("我也来", text(row(screen, 2), R.id.tvContent2));
        assertEquals("我也来", held(comment[0]).getChildArr().get(1).getContent());

        View reply = row(screen, 1);
        reply.findViewById(R.id.llZan2).performClick();
        assertTrue(Screens.await(() -> text(reply, R.id.tvZan2).equals("1")));
        assertEquals(R.mipmap.dianzan_duanwen_true,
                shadowOf(((ImageView) reply.findViewById(R.id.ivZan2)).getDrawable()).getCreatedFromResId());
        View header = row(screen, 0);
        header.findViewById(R.id.llZan).performClick();
        assertTrue(Screens.await(() -> text(header, R.id.tvZan).equals("1")));
        CoreCommentsCoreInfo held = held(comment[0]);
        assertTrue(held.isAssist());
        assertTrue(held.getChildArr().get(0).isAssist());
        // Liking the first reply and the comment leaves the newly sent reply at zero.
        assertEquals(0, held.getChildArr().get(1).getAssistCount().intValue());
    }

    @Test
    public void managerRemovesAReplyThenTheComment() {
        String[] comment = commentWithReplies("13900070901", 2);
        UserDataInfo manager = Backend.signIn("13800000000");
        // Effective 1, written back under "UserDataInfo", makes the screen treat this user as a
        // manager and show the remove controls.
        manager.setEffective(1);
        new SharedUtils(RuntimeEnvironment.getApplication()).setObjectShare("UserDataInfo", manager);
        CommentDetailsAty screen = open(comment);

        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.ivXiaJia).getVisibility());
        row(screen, 1).findViewById(R.id.ivXiaJia2).performClick();
        // Removing the first reply leaves the comment, "回复2" and the footer, 3 items.
        assertTrue(Screens.await(() -> list(screen).getAdapter().getItemCount() == 3));
        assertEquals("回复2", text(row(screen, 1), R.id.tvContent2));
        assertEquals(1, held(comment[0]).getChildArr().size());

        row(screen, 0).findViewById(R.id.ivXiaJia).performClick();
        // Removing the comment itself closes the screen, and the post then has no comments on the
        // server.
        assertTrue(Screens.await(screen::isFinishing));
        assertEquals("删除成功", Screens.toast());
        assertTrue(Backend.api().coreCommentsCore(form("coreId", comment[0], "page", 1, "offset", 10)).blockingFirst()
                .getData().isEmpty());
    }

    @Test
    public void signedOutLikeGoesToSignIn() {
        String[] comment = commentWithReplies("13900071001", 1);
        new SharedUtils(RuntimeEnvironment.getApplication()).clearShare("UserDataInfo");
        CommentDetailsAty screen = open(comment);

        row(screen, 1).findViewById(R.id.llZan2).performClick();
        assertEquals("com.galvivel.www.modular.start.activity.LoginAty", Screens.nextStarted().getComponent().getClassName());
        assertEquals("请登录", Screens.toast());
        // The count stays at its label because the like was never sent.
        assertEquals("赞", text(row(screen, 1), R.id.tvZan2));
    }

    @Test
    public void aPageThatFailsIsAskedForAgainAtTheNextBottom() {
        String[] comment = commentWithReplies("13900071101", 12);
        Backend.signIn("13900071102");
        CommentDetailsAty screen = open(comment);
        assertEquals(12, list(screen).getAdapter().getItemCount());

        // The replies endpoint fails only during this bottom scroll, and the finally block
        // restores it for the next tests.
        Backend.server().setOffline("core/comments/info", true);
        try {
            list(screen).scrollBy(0, -100000);
            list(screen).scrollBy(0, 100000);
            Screens.settle();
        } finally {
            Backend.server().setOffline("core/comments/info", false);
        }
        assertEquals(12, list(screen).getAdapter().getItemCount());
        // The same second page is asked for again, not the third.
        list(screen).scrollBy(0, -100000);
        list(screen).scrollBy(0, 100000);
        // The retry requests page 2 again, so 14 items arrive with "回复11" at row 11 rather than a
        // skipped page.
        assertTrue(Screens.await(() -> list(screen).getAdapter().getItemCount() == 14));
        assertEquals("回复11", text(row(screen, 11), R.id.tvContent2));
    }

    @Test
    public void leavingBeforeTheCommentArrivesDropsItsReply() {
        String[] comment = commentWithReplies("13900071201", 1);
        new SharedUtils(RuntimeEnvironment.getApplication()).clearShare("UserDataInfo");
        // The request is held until the screen is gone.
        TestScheduler io = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // Undeliverable errors go to this list instead of the default handler, so a late result
        // hitting the destroyed screen would show up here.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ActivityController<CommentDetailsAty> screen = Robolectric.buildActivity(CommentDetailsAty.class, intent(comment)).setup();
            screen.pause().stop().destroy();
            io.triggerActions();
            Screens.settle();
            // Without a reply to draw, nothing loads into the destroyed screen.
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            // Resetting in finally restores the default schedulers and error handler, even when an
            // assertion fails.
            RxJavaPlugins.reset();
        }
    }
}
