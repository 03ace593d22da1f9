/*
 * Drives the home tab, Fragment1 inside MainFragmentAty, under Robolectric against the Backend
 * server. Tests publish posts through Backend.api(), open the home frame, and find rows by binding
 * each adapter position into a fresh holder and reading its title view. They cover the video,
 * funny-picture and essay feeds, tab switching, paging on scroll, pull-to-refresh, search, opening
 * detail screens, the ad row, manager take-down and the teen-mode prompt. The prompt's once-a-day
 * rule rests on the qsnPop date in SharedUtils, which tests backdate to force a new prompt. The
 * last tests build a QuTuAdapter alone to check row formatting.
 */
package com.galvivel.www.modular.nav1.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.MainFragmentAty;
import com.galvivel.www.modular.nav1.activity.VideoPlayAty;
import com.galvivel.www.modular.nav1.adapter.QuTuAdapter;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.modular.nav3.bean.UploadTokenInfo;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.qiniu.UploadUtils;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;
import com.galvivel.www.utils.SharedUtils;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import cn.bingoogolapple.baseadapter.BGARecyclerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;

import static com.galvivel.www.testing.Backend.form;
import static com.galvivel.www.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: feeds, tabs, search, opening items, take-down, the teen-mode prompt, rows. */
@RunWith(RobolectricTestRunner.class)
public class Fragment1Test {

    private static String media(String name) {
        // URL of a file under the Backend server's media path.
        return Backend.server().baseUrl() + "media/" + name;
    }

    private static void essay(String title) {
        // Each publish helper asserts status 200, so a rejected post fails here instead of in a
        // later row lookup.
        assertEquals(200, Backend.api().userReleaseEssay(form("title", title, "content", "正文" + title, "image", ""))
                .blockingFirst().getStatus());
    }

    private static void video(String title, String url) {
        // Videos carry banner1.png as their cover and empty content.
        assertEquals(200, Backend.api().userReleaseVideo(form("title", title, "video", url,
                "image", media("banner1.png"), "content", "")).blockingFirst().getStatus());
    }

    private static void funny(String title) {
        assertEquals(200, Backend.api().userReleaseFunny(form("title", title, "image", media("banner2.png")))
                .blockingFirst().getStatus());
    }

    /** Opens the home frame as the launcher does and returns the home tab's view. */
    private static View home() {
        // Each call opens a new host activity and picks out its Fragment1. The teen tests call it
        // repeatedly to rerun the start-up prompt logic.
        MainFragmentAty main = Screens.open(MainFragmentAty.class,
                new Intent(RuntimeEnvironment.getApplication(), MainFragmentAty.class));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment1) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    private static RecyclerView list(View home, int id) {
        return home.findViewById(id);
    }

    /** The row of the list whose title view shows the title, bound as the list binds it; null if none. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int titleId, String title) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) != 0) continue; // the banner header
            // A fresh holder of type 0 is created and bound for each position, so rows are read
            // without scrolling or layout. Clicks on the returned view still reach the adapter's
            // listeners.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            // The first match wins; titles are unique within each test.
            if (title.equals(text(holder.itemView, titleId))) return holder.itemView;
        }
        return null;
    }

    private static View awaitRow(RecyclerView list, int titleId, String title) {
        // A one-slot array lets the lambda hand back the view it found.
        View[] found = new View[1];
        Screens.await(() -> (found[0] = row(list, titleId, title)) != null);
        // Screens.await returns false on timeout, so this check turns a missing row into a named
        // failure.
        assertNotNull("no row " + title, found[0]);
        return found[0];
    }

    private static TextView tab(View home, int index) {
        // Tabs are the children of llTab in order, each holding a tvTabName.
        return ((ViewGroup) home.findViewById(R.id.llTab)).getChildAt(index).findViewById(R.id.tvTabName);
    }

    /** A finger pulling the list down from its top and letting go. */
    private static void pull(View bounceLayout) {
        long t = SystemClock.uptimeMillis();
        // Moves from y 10 to 300 to 1000, then releases at 1000: a 990 px pull at x 50.
        float[] ys = {10, 300, 1000, 1000};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // All events share the first down time and are spaced 10 ms apart.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], 50, ys[i], 0);
            bounceLayout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static void forgetStarted() {
        // Clears queued started intents so nextStarted sees only what the next click opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The teen-mode prompts shown so far. */
    private static int prompts() {
        int n = 0;
        // Counts every shown dialog that contains llQsn, including dismissed ones, since
        // ShadowDialog keeps them all.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.llQsn) != null) n++;
        return n;
    }

    private static Dialog prompt() {
        Dialog last = null;
        // The last match is the newest prompt.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.llQsn) != null) last = d;
        return last;
    }

    private static String coreIdOf(int tag) {
        Map<String, Object> page = form("page", 1, "offset", 10);
        // Tag 1 reads videos, 2 funny pictures, and any other value essays. Each returns the first
        // entry of page 1 of the signed-in user's list.
        switch (tag) {
            case 1: return Backend.api().userCoreVideo(page).blockingFirst().getData().get(0).getCoreId();
            case 2: return Backend.api().coreMyQuTu(page).blockingFirst().getData().get(0).getCoreId();
            default: return Backend.api().userCoreEssay(page).blockingFirst().getData().get(0).getCoreId();
        }
    }

    @Test
    public void startStoresIdentityAndShowsBannerTabsAndVideoFeed() {
        Backend.signIn("13900050101");
        video("首页视频0101", media("none.mp4"));
        View home = home();

        SharedUtils prefs = new SharedUtils(RuntimeEnvironment.getApplication());
        // Opening home stores the signed-in user's nickname under userdata and the anti-addiction
        // value 0.
        assertEquals("用户0101", prefs.getStringShare("userdata", "nickName"));
        assertEquals("0", prefs.getStringShare("isAntiAddiction", "value"));
        assertEquals(2, ((Banner) home.findViewById(R.id.banner)).getRealCount());
        assertEquals("视频", tab(home, 0).getText().toString());
        assertEquals("趣图", tab(home, 1).getText().toString());
        assertEquals("短文", tab(home, 2).getText().toString());
        // The selected first tab's text colour differs from the unselected tabs' colour.
        assertEquals(0xFF010101, tab(home, 0).getCurrentTextColor());
        assertEquals(0xFF62666C, tab(home, 1).getCurrentTextColor());
        View row = awaitRow(list(home, R.id.recyclerView1), R.id.tvTitle, "首页视频0101");
        assertEquals("用户0101", text(row, R.id.tvUp));
        // For an ordinary user the take-down control is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.ivXiaJia).getVisibility());
    }

    @Test
    public void tabsSwitchFeedsLoadMoreAtTheBottomAndRefresh() {
        Backend.signIn("13900050201");
        funny("趣图0201");
        // Eleven essays, numbered 0 to 10. Page one holds ten, newest first, so 长文0201-0 is absent
        // until scrolling loads page two.
        for (int i = 0; i <= 10; i++) essay("长文0201-" + i);
        View home = home();

        tab(home, 1).performClick();
        // Each tab shows its own frame layout and hides the others.
        assertEquals(View.VISIBLE, home.findViewById(R.id.flLayout2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.flLayout1).getVisibility());
        assertEquals(0xFF010101, tab(home, 1).getCurrentTextColor());
        // The selected tab also gets a larger text size.
        assertTrue(tab(home, 1).getTextSize() > tab(home, 0).getTextSize());
        assertEquals(0xFF62666C, tab(home, 0).getCurrentTextColor());
        awaitRow(list(home, R.id.recyclerView2), R.id.tu_title, "趣图0201");

        tab(home, 2).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.flLayout3).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.flLayout2).getVisibility());
        RecyclerView essays = list(home, R.id.recyclerView3);
        awaitRow(essays, R.id.tvTitle2, "长文0201-1");
        assertNull(row(essays, R.id.tvTitle2, "长文0201-0"));
        essays.scrollBy(0, 100000);
        awaitRow(essays, R.id.tvTitle2, "长文0201-0");

        // Back at the top, a pull on bounceLayout3 reloads the feed, and the essay published just
        // before appears.
        essays.scrollToPosition(0);
        Screens.settle();
        essay("新短文0201");
        pull(home.findViewById(R.id.bounceLayout3));
        awaitRow(essays, R.id.tvTitle2, "新短文0201");
        assertNull(row(essays, R.id.tvTitle2, "长文0201-10"));
    }

    @Test
    public void searchPagesThroughTitlesAndClearingReturnsToTheFeed() {
        Backend.signIn("13900050301");
        video("视频0301", media("none.mp4"));
        essay("普通短文0301");
        // Twelve matching essays give a full first page of ten and two more on page two.
        for (int i = 0; i < 12; i++) essay("寻找0301-" + i);
        View home = home();
        RecyclerView videos = list(home, R.id.recyclerView1);
        tab(home, 2).performClick();
        RecyclerView essays = list(home, R.id.recyclerView3);
        awaitRow(essays, R.id.tvTitle2, "寻找0301-2");

        // An empty keyword does nothing: the other tabs keep their rows.
        int videoRows = videos.getAdapter().getItemCount();
        // More than one item proves the video feed has rows, so an unchanged count after an empty
        // search means nothing was reloaded.
        assertTrue(videoRows > 1);
        home.findViewById(R.id.ivSearch).performClick();
        Screens.settle();
        assertEquals(videoRows, videos.getAdapter().getItemCount());

        ((EditText) home.findViewById(R.id.etSearch)).setText("寻找0301");
        home.findViewById(R.id.ivSearch).performClick();
        // A count of 1 means no video matched; the later tab-less test with one matching video
        // sees 2.
        assertEquals(1, videos.getAdapter().getItemCount());
        Screens.await(() -> essays.getAdapter().getItemCount() == 10);
        assertEquals(10, essays.getAdapter().getItemCount());
        essays.scrollBy(0, 100000);
        assertTrue(Screens.await(() -> essays.getAdapter().getItemCount() == 12));
        // The non-matching essay is filtered out of the search results.
        assertNull(row(essays, R.id.tvTitle2, "普通短文0301"));

        ((EditText) home.findViewById(R.id.etSearch)).setText("");
        // Clearing the box reloads the unfiltered feed without pressing search.
        awaitRow(essays, R.id.tvTitle2, "普通短文0301");
    }

    @Test
    public void rowsOpenTheirDetailScreens() {
        Backend.signIn("13900050401");
        video("打开视频0401", media("none.mp4"));
        funny("打开趣图0401");
        essay("打开短文0401");
        String videoId = coreIdOf(1), funnyId = coreIdOf(2), essayId = coreIdOf(3);
        View home = home();
        // Drops intents queued while home started.
        forgetStarted();

        awaitRow(list(home, R.id.recyclerView1), R.id.tvTitle, "打开视频0401").performClick();
        Intent next = Screens.nextStarted();
        assertEquals("com.galvivel.www.modular.nav1.activity.VideoPlayAty", next.getComponent().getClassName());
        assertEquals(videoId, next.getStringExtra("coreId"));
        // The opened screen plays on the host as on a device, its header filled from the detail.
        VideoPlayAty player = Screens.open(VideoPlayAty.class, next);
        assertTrue(Screens.await(((VideoView) player.findViewById(R.id.player))::isPlaying));
        RecyclerView detail = player.findViewById(R.id.recyclerView1);
        assertTrue(Screens.await(() -> detail.findViewHolderForAdapterPosition(0) != null));
        assertEquals("打开视频0401", text(detail.findViewHolderForAdapterPosition(0).itemView, R.id.tvTitle1));

        tab(home, 1).performClick();
        View funnyRow = awaitRow(list(home, R.id.recyclerView2), R.id.tu_title, "打开趣图0401");
        funnyRow.performClick();
        next = Screens.nextStarted();
        assertEquals("com.galvivel.www.modular.nav1.activity.QutuDetailAty", next.getComponent().getClassName());
        assertEquals(funnyId, next.getStringExtra("coreId"));
        ViewGroup images = funnyRow.findViewById(R.id.multi_image);
        ((ViewGroup) images.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(funnyId, Screens.nextStarted().getStringExtra("coreId"));

        tab(home, 2).performClick();
        awaitRow(list(home, R.id.recyclerView3), R.id.tvTitle2, "打开短文0401").performClick();
        next = Screens.nextStarted();
        assertEquals("com.galvivel.www.modular.nav1.activity.ArticleAty", next.getComponent().getClassName());
        assertEquals(essayId, next.getStringExtra("coreId"));
    }

    @Test
    public void adRowLoadsAndShowsTheRewardAdWithoutLeaving() {
        Backend.signIn("13900050451");
        for (int i = 0; i < 5; i++) essay("广告前短文0451-" + i);
        View home = home();
        tab(home, 2).performClick();
        awaitRow(list(home, R.id.recyclerView3), R.id.tvTitle2, "广告前短文0451-0");
        View ad = null;
        RecyclerView essays = list(home, R.id.recyclerView3);
        // Binds each position into a fresh holder until one shows its ad view; five essays are
        // enough for the feed to contain one.
        for (int i = 0; ad == null && i < essays.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = essays.getAdapter().createViewHolder(essays, 0);
            essays.getAdapter().bindViewHolder(holder, i);
            if (holder.itemView.findViewById(R.id.ad).getVisibility() == View.VISIBLE) ad = holder.itemView;
        }
        assertNotNull("the feed has an ad row", ad);
        forgetStarted();
        // Clears the log so only events caused by the click are counted.
        ShadowLog.clear();
        ad.performClick();
        Screens.settle();
        // The stand-in ad loads, and from onLoad the tab shows it: load, show, start, reward, end, close; no error.
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DML")) events.add(item.msg);
        // Exactly six entries under tag DML, all with message "1", one for each ad step listed
        // above.
        assertEquals(List.of("1", "1", "1", "1", "1", "1"), events);
        // No activity was started: the ad plays without leaving the tab.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void managerTakesAPostDownAndAnEndedSessionGoesToSignIn() {
        Backend.signIn("13900050501");
        essay("违规短文0501-a");
        // Taken right after the first essay, so it returns that essay's id before the second one
        // exists.
        String first = coreIdOf(3);
        essay("违规短文0501-b");
        Backend.signIn("13800000000");
        View home = home();
        // Waits until the stored UserDataInfo reports effective 1 before checking the take-down
        // controls.
        assertTrue(Screens.await(() -> new SharedUtils(RuntimeEnvironment.getApplication())
                .getObjectShare("UserDataInfo", UserDataInfo.class).getEffective() == 1));
        tab(home, 2).performClick();
        RecyclerView essays = list(home, R.id.recyclerView3);
        View row = awaitRow(essays, R.id.tvTitle2, "违规短文0501-a");
        assertEquals(View.VISIBLE, row.findViewById(R.id.llXiajia).getVisibility());
        row.findViewById(R.id.llXiajia).performClick();
        Screens.settle();
        assertEquals("下架成功", Screens.toast());
        // The taken-down essay leaves the feed, and its detail now answers with status 400.
        assertNull(row(essays, R.id.tvTitle2, "违规短文0501-a"));
        assertEquals(400, Backend.api().coreDetailInfo(form("coreId", first)).blockingFirst().getStatus());

        forgetStarted();
        // Logging out on the server ends the session while the app keeps its local user data, so
        // the next take-down is refused with 请登录 and opens LoginAty.
        Backend.api().userInfoLogout(form()).blockingFirst();
        row(essays, R.id.tvTitle2, "违规短文0501-b").findViewById(R.id.llXiajia).performClick();
        Screens.settle();
        assertEquals("请登录", Screens.toast());
        assertEquals("com.galvivel.www.modular.start.activity.LoginAty", Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void teenPromptShowsOnceADayAndSendsSignedOutUserToSignIn() {
        // Only starts the server; nobody signs in, so the prompt's link leads to sign-in.
        Backend.server();
        home();
        assertEquals(1, prompts());
        SharedUtils prefs = new SharedUtils(RuntimeEnvironment.getApplication());
        // The prompt records today's date as yyyy-MM-dd under qsnPop.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), prefs.getStringShare("qsnPop", "time"));
        forgetStarted();
        prompt().findViewById(R.id.llQsn).performClick();
        assertEquals("com.galvivel.www.modular.start.activity.LoginAty", Screens.nextStarted().getComponent().getClassName());
        // Following the link leaves the prompt open; tvKnow is what closes it.
        assertTrue(prompt().isShowing());
        prompt().findViewById(R.id.tvKnow).performClick();
        assertFalse(prompt().isShowing());

        home();
        // Reopening on the same day adds no prompt.
        assertEquals(1, prompts());
        prefs.setStringShare("qsnPop", "time", "2000-01-01");
        home();
        // After backdating qsnPop to 2000-01-01, the next opening prompts again.
        assertEquals(2, prompts());
    }

    @Test
    public void teenPromptLinkOpensTeenModeAndTeenModeUsersAreNotPrompted() {
        Backend.signIn("13900050601");
        home();
        forgetStarted();
        prompt().findViewById(R.id.llQsn).performClick();
        // For a signed-in user the link closes the prompt and opens TeenModeAty with tag 1.
        assertFalse(prompt().isShowing());
        Intent next = Screens.nextStarted();
        assertEquals("com.galvivel.www.modular.nav5.activity.TeenModeAty", next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("tag", 0));

        Backend.signIn("13900050602");
        // Anti-addiction is turned on and the prompt date backdated, so only the teen-mode state
        // can suppress the prompt; the count stays at the one from the first opening.
        Backend.api().userAddictionOpen(form("password", "1234", "secPassword", "1234")).blockingFirst();
        new SharedUtils(RuntimeEnvironment.getApplication()).setStringShare("qsnPop", "time", "2000-01-01");
        home();
        assertEquals("1", new SharedUtils(RuntimeEnvironment.getApplication()).getStringShare("isAntiAddiction", "value"));
        assertEquals(1, prompts());
    }

    @Test
    public void videoRowShowsCountsAndTheDurationFromAvinfo() {
        Backend.signIn("13900050701");
        UploadTokenInfo token = Backend.api().commonUploadToken(form("count", 1, "extend", "mp4")).blockingFirst().getData().get(0);
        String[] url = new String[1];
        // Uploads a 65.3 s MP4 through the app's own UploadUtils and keeps only the URL from the
        // success callback.
        new UploadUtils().uploadVideoCover(Backend.mp4(65300), token.getKey(), token.getToken(), new UploadUtils.UploadListener() {
            @Override
            public void uploadSuccess(String u, double videoTime, int videoSize) {
                url[0] = u;
            }

            @Override
            public void uploadProgress(double percent) {
            }

            @Override
            public void uploadFail() {
                fail("upload failed");
            }
        });
        assertTrue(Screens.await(() -> url[0] != null));
        video("时长视频0701", url[0]);
        String coreId = coreIdOf(1);
        // One browse and one comment make the watch and comment counters read 1.
        Backend.api().userFocusBrowse(form("coreId", coreId)).blockingFirst();
        Backend.api().userFocusComments(form("coreId", coreId, "content", "好看", "pid", "", "atMeUuid", "")).blockingFirst();

        View row = awaitRow(list(home(), R.id.recyclerView1), R.id.tvTitle, "时长视频0701");
        assertEquals("1", text(row, R.id.tvWatch));
        assertEquals("1", text(row, R.id.tvComment));
        // 65.3 s shows as 1:05, with the fraction dropped.
        assertTrue(Screens.await(() -> "1:05".equals(text(row, R.id.tvTime))));
    }

    @Test
    public void secToTimeShowsHoursOnlyWhenThereAreAny() {
        // Under an hour the minutes are unpadded except for zero, which shows as 00. 3725.6
        // truncates to 3725, which is 1:02:05.
        assertEquals("00:00", Fragment1.secToTime("0"));
        assertEquals("00:05", Fragment1.secToTime("5"));
        assertEquals("1:05", Fragment1.secToTime("65"));
        assertEquals("2:00", Fragment1.secToTime("120"));
        assertEquals("1:00:00", Fragment1.secToTime("3600"));
        assertEquals("1:02:05", Fragment1.secToTime("3725.6"));
    }

    /** One row of a funny-picture adapter made with the one-argument constructor, bound to the model. */
    private static BGARecyclerViewHolder boundRow(CoreListInfo model) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The one-argument constructor is given only the RecyclerView, so the rows get no click
        // callback.
        QuTuAdapter adapter = new QuTuAdapter(list);
        adapter.setData(new ArrayList<>(List.of(model)));
        BGARecyclerViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void countersAbove10000ShowTenThousandsRoundedDown() {
        CoreListInfo model = new Gson().fromJson("{\"coreId\":\"1\",\"type\":0,\"title\":\"t\",\"author\":\"a\",\"imgArr\":[],"
                + "\"assistCount\":12345,\"commentsCount\":10000,\"shareCount\":19999}", CoreListInfo.class);
        BGARecyclerViewHolder holder = boundRow(model);
        // 12345 shows 1.2万 and 19999 shows 1.9万, rounded down; 10000 itself stays 10000.
        assertEquals("1.2万", text(holder.itemView, R.id.tvZan));
        assertEquals("10000", text(holder.itemView, R.id.tvComment));
        assertEquals("1.9万", text(holder.itemView, R.id.tvShare));
    }

    @Test
    public void searchAndClearingBeforeTheTabsArriveUseTheVideoFeed() {
        Backend.signIn("13900050801");
        video("无标签视频0801", media("none.mp4"));
        // core/type/list is offline only while home opens, so no tabs arrive; finally restores it
        // even if opening throws.
        Backend.server().setOffline("core/type/list", true);
        View home;
        try {
            home = home();
        } finally {
            Backend.server().setOffline("core/type/list", false);
        }
        // No tab views were built.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.llTab)).getChildCount());
        RecyclerView videos = list(home, R.id.recyclerView1);
        EditText box = home.findViewById(R.id.etSearch);

        box.setText("无标签视频0801");
        home.findViewById(R.id.ivSearch).performClick();
        // 2 items: the single match plus the list's one extra item.
        Screens.await(() -> videos.getAdapter().getItemCount() == 2);
        assertEquals(2, videos.getAdapter().getItemCount());
        awaitRow(videos, R.id.tvTitle, "无标签视频0801");
        video("清空后视频0801", media("none.mp4"));
        box.setText("");
        // A video published after the search appears once the box is cleared, so clearing reloads
        // the video feed even without tabs.
        awaitRow(videos, R.id.tvTitle, "清空后视频0801");
    }

    @Test
    public void tappingAPictureOfAnotherRowTypeWithoutACallbackOpensNothing() {
        // A type 2 row with one picture. Tapping that picture in a row built without a callback
        // starts nothing.
        CoreListInfo model = new Gson().fromJson("{\"coreId\":\"1\",\"type\":2,\"title\":\"t\",\"author\":\"a\",\"imgArr\":[\""
                + media("a.png") + "\"],\"assistCount\":0,\"commentsCount\":0,\"shareCount\":0}", CoreListInfo.class);
        BGARecyclerViewHolder holder = boundRow(model);
        forgetStarted();
        ViewGroup images = holder.itemView.findViewById(R.id.multi_image);
        ((ViewGroup) images.getChildAt(0)).getChildAt(0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
