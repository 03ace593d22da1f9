/*
 * Exercises PublishAty's three tabs, video, funny pictures and essay, from picking media to the
 * post as other users and lists see it. Each test signs in through Backend, opens the screen,
 * answers the picker or camera the screen starts by feeding a result back through Robolectric's
 * ShadowActivity, fills the fields and taps publish. Whether publishing is allowed is read from
 * the publish button's background resource. Results are checked by listing posts through
 * Backend.api() and downloading each stored file to compare its bytes. Setup runs before every
 * test so storage, permissions and the FileProvider roots match that test's app directories.
 */
package com.galvivel.www.modular.nav3.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.MainFragmentAty;
import com.galvivel.www.modular.nav1.bean.CoreListInfo;
import com.galvivel.www.modular.nav2.fragment.Fragment2;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static com.galvivel.www.testing.Backend.form;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a video, funny pictures and an essay through the Qiniu SDK to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublishAtyTest {

    @Before
    public void deviceWithStorageAndPermissions() throws Exception {
        // Backend.server() is reached before every test, including the one where nobody signs in.
        Backend.server();
        // FileProvider keeps its roots in a static cache; each test here has new app directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so setAccessible is needed before it can be read and cleared.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Mounted external storage is where the camera test writes the captured picture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Camera and storage permissions are granted before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static File file(String name, byte[] data) throws Exception {
        // Files go in the app's files directory; Files.write replaces any earlier content under
        // the same name.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(f.toPath(), data);
        return f;
    }

    /** An MP4 of just ftyp and moov/mvhd, timescale 1000, lasting the given seconds. */
    private static byte[] fetch(String url) throws Exception {
        // Opens the address and reads the whole body into memory; try-with-resources closes the
        // stream.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static PublishAty open() {
        // Opens with an empty intent; the tests type into the video fields without switching tabs
        // first.
        return Screens.open(PublishAty.class, new Intent());
    }

    /**
     * The tap goes to the label's parent view, not to the label itself.
     */
    private static void tab(PublishAty a, int navTv) {
        ((View) a.findViewById(navTv).getParent()).performClick();
    }

    /**
     * setText runs the field's TextWatchers, and in these tests that is how typing changes the
     * publish button's state.
     */
    private static void type(PublishAty a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Chooses the album in the picture sheet that the last tap opened. */
    private static void album() {
        // Taps the album entry in the popup the application showed last, so the tap that opens the
        // sheet must come first.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pic_pop_tv_album).performClick();
    }

    /** Answers the system picker that the screen started, as Android does, with these files. */
    private static ShadowActivity.IntentForResult pick(PublishAty a, File... files) {
        Uri[] uris = new Uri[files.length];
        for (int i = 0; i < files.length; i++) uris[i] = Uri.fromFile(files[i]);
        return pick(a, uris);
    }

    /** The same with the addresses a picker answers, such as content:// ones. */
    private static ShadowActivity.IntentForResult pick(PublishAty a, Uri... uris) {
        // Takes the next activity started for a result, so each call answers one pending picker in
        // order; that request must be GET_CONTENT.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri(null, uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        // One address goes in the data field and several go in ClipData, the way a multiple
        // selection comes back; the clip is built either way but attached only for two or more.
        if (uris.length == 1) data.setData(uris[0]);
        else data.setClipData(clip);
        // receiveResult returns the result to the activity for the original request.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, data);
        return request;
    }

    private static boolean enabled(PublishAty a) {
        // Counts as enabled only when the background was created from corner_bg_30dp_42d7ff; any
        // other background reads as disabled.
        return shadowOf(a.findViewById(R.id.tvPublish).getBackground()).getCreatedFromResId() == R.drawable.corner_bg_30dp_42d7ff;
    }

    private static void publish(PublishAty a) {
        a.findViewById(R.id.tvPublish).performClick();
    }

    private static String device() {
        // Each list query gets a new random device number.
        return UUID.randomUUID().toString();
    }

    private static GridView grid(PublishAty a) {
        return a.findViewById(R.id.gridView);
    }

    /** The grid's tile at this position, as laid out on screen. */
    private static View tile(PublishAty a, int position) {
        // Grid children exist only after layout, so the screen settles first; the position is the
        // child index among the laid-out tiles.
        Screens.settle();
        return grid(a).getChildAt(position);
    }

    @Test
    public void publishVideoWithCoverUploadsBothAndFollowersSeeItWithItsDuration() throws Exception {
        String author = Backend.signIn("13900080501").getUuid();
        // Backend.mp4(65000) is expected to show in the feed as 1:05; the cover's bytes are plain
        // text, so only byte equality is checked for it.
        byte[] video = Backend.mp4(65000), cover = "cover-png".getBytes(StandardCharsets.UTF_8);
        PublishAty a = open();
        a.findViewById(R.id.rlPickVideo).performClick();
        assertEquals("video/*", pick(a, file("clip.mp4", video)).intent.getType());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlVideoCover).getVisibility());
        assertFalse(enabled(a));
        type(a, R.id.etVideoTitle, "我的视频");
        type(a, R.id.etVideoContent, "视频简介");
        assertTrue(enabled(a));
        // The counter reads 4/80 for the four characters of 我的视频.
        assertEquals("4/80", ((TextView) a.findViewById(R.id.tvVideoTitle)).getText().toString());
        a.findViewById(R.id.ivAddPicCover).performClick();
        album();
        assertEquals("image/*", pick(a, file("cover.png", cover)).intent.getType());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlPicCover).getVisibility());

        publish(a);
        // Uploads and publishing run asynchronously; the screen finishing marks success.
        assertTrue(Screens.await(a::isFinishing));
        assertEquals("发布成功", Screens.toast());
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.progressBar)).getProgress());
        CoreListInfo post = Backend.api().userCoreVideo(form("page", 1, "offset", 10)).blockingFirst().getData().get(0);
        assertEquals("视频简介", post.getContent());
        assertTrue(post.getVideo().endsWith(".mp4"));
        // The stored video and cover are downloaded and must match the picked bytes exactly.
        assertArrayEquals(video, fetch(post.getVideo()));
        assertArrayEquals(cover, fetch(post.getImgArr().get(0)));
        // The new video also heads the public video list.
        assertEquals("我的视频", Backend.api().coreVideoList(form("deviceNumber", device())).blockingFirst().getData().get(0).getTitle());

        Backend.signIn("13900080502");
        Backend.api().userFocusAttention(form("focusUuid", author)).blockingFirst();
        // A follower opens the dynamic tab and must find the video as the newest row, with its
        // duration shown as 1:05.
        MainFragmentAty main = Screens.open(MainFragmentAty.class, new Intent().putExtra("show", 2));
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Fragment2) tab = f.getView();
        RecyclerView feed = tab.findViewById(R.id.recyclerView1);
        assertTrue(Screens.await(() -> feed.findViewHolderForAdapterPosition(0) != null));
        View row = feed.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.shipin).getVisibility());
        assertEquals("我的视频", ((TextView) row.findViewById(R.id.video_title)).getText().toString());
        assertTrue(Screens.await(() -> "1:05".equals(((TextView) row.findViewById(R.id.tvTime)).getText().toString())));
    }

    @Test
    public void videoWithoutCoverUploadsAFrameTakenFromIt() throws Exception {
        Backend.signIn("13900080601");
        File clip = file("frame.mp4", Backend.mp4(3000));
        PublishAty a = open();
        // The title is typed before the video is picked; with no cover chosen, the enabled button
        // shows that a title and a video are enough.
        type(a, R.id.etVideoTitle, "无封面");
        a.findViewById(R.id.rlPickVideo).performClick();
        pick(a, clip);
        assertTrue(enabled(a));
        publish(a);
        assertTrue(Screens.await(a::isFinishing));
        CoreListInfo post = Backend.api().userCoreVideo(form("page", 1, "offset", 10)).blockingFirst().getData().get(0);
        assertEquals("无封面", post.getTitle());
        // The cover is a .jpg taken from the clip, and the downloaded file must not be empty.
        assertTrue(post.getImgArr().get(0).endsWith(".jpg"));
        assertTrue(post.getVideo().endsWith(".mp4"));
        assertTrue(fetch(post.getImgArr().get(0)).length > 0);
    }

    @Test
    public void publishFunnyPicturesUpToThreeWithACaption() throws Exception {
        Backend.signIn("13900080701");
        byte[] p1 = "pic-1".getBytes(StandardCharsets.UTF_8), p2 = "pic-2".getBytes(StandardCharsets.UTF_8);
        PublishAty a = open();
        tab(a, R.id.navTv2);
        // The pictures tab starts with a single grid item, the add tile.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llPic3).getVisibility());
        assertEquals(1, grid(a).getAdapter().getCount());
        tile(a, 0).findViewById(R.id.niceImageView).performClick();
        album();
        // Three files are picked, two with the same bytes, and the request must allow multiple
        // selection.
        ShadowActivity.IntentForResult request = pick(a, file("a.png", p1), file("b.png", p2), file("c.png", p2));
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Three pictures fill the grid: no add tile until one is deleted.
        assertEquals(3, grid(a).getAdapter().getCount());
        assertFalse("xiaoyang".equals(grid(a).getAdapter().getItem(2)));
        // Deleting the third picture leaves two and puts the xiaoyang add entry back at position
        // 2, so the count stays 3.
        tile(a, 2).findViewById(R.id.iv_delete).performClick();
        assertEquals(3, grid(a).getAdapter().getCount());
        assertEquals("xiaoyang", grid(a).getAdapter().getItem(2));

        type(a, R.id.etPic3, "好笑");
        assertTrue(enabled(a));
        publish(a);
        assertTrue(Screens.await(a::isFinishing));
        assertEquals("发布成功", Screens.toast());
        CoreListInfo post = Backend.api().coreMyQuTu(form("page", 1, "offset", 10)).blockingFirst().getData().get(0);
        assertEquals("好笑", post.getTitle());
        // Only the two remaining pictures upload, in grid order: p1, then p2.
        assertEquals(2, post.getImgArr().size());
        assertArrayEquals(p1, fetch(post.getImgArr().get(0)));
        assertArrayEquals(p2, fetch(post.getImgArr().get(1)));
        assertEquals("好笑", Backend.api().coreQuTuList(form("deviceNumber", device())).blockingFirst().getData().get(0).getTitle());
    }

    @Test
    public void cameraPhotoJoinsTheFunnyPictures() throws Exception {
        Backend.signIn("13900081101");
        byte[] shot = "camera-shot".getBytes(StandardCharsets.UTF_8);
        PublishAty a = open();
        tab(a, R.id.navTv2);
        tile(a, 0).findViewById(R.id.niceImageView).performClick();
        // This time the camera entry of the picture sheet is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pic_pop_tv_camera).performClick();
        // The camera app writes the picture to the file behind the output URI (external storage), then reports success.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is created under external storage, named by the output address's last path
        // segment.
        Files.write(new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()).toPath(), shot);
        // The result carries no data, so the screen must read the picture from the output file.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, null);
        // The photo plus the add tile gives 2.
        assertEquals(2, grid(a).getAdapter().getCount());
        type(a, R.id.etPic3, "拍的");
        publish(a);
        assertTrue(Screens.await(a::isFinishing));
        CoreListInfo post = Backend.api().coreMyQuTu(form("page", 1, "offset", 10)).blockingFirst().getData().get(0);
        assertArrayEquals(shot, fetch(post.getImgArr().get(0)));
    }

    @Test
    public void publishEssayWithAPicturePickedAsContent() throws Exception {
        Backend.signIn("13900080801");
        byte[] pic = "essay-pic".getBytes(StandardCharsets.UTF_8);
        PublishAty a = open();
        tab(a, R.id.navTv3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llPic1).getVisibility());
        type(a, R.id.etArticleTitle, "短文标题");
        type(a, R.id.etArticleContent, "短文正文");
        assertTrue(enabled(a));
        a.findViewById(R.id.ivAddPic1).performClick();
        album();
        pick(a, FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.galvivel.www.fileprovider", file("essay.jpg", pic)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlPic1).getVisibility());
        publish(a);
        assertTrue(Screens.await(a::isFinishing));
        assertEquals("发布成功", Screens.toast());
        CoreListInfo post = Backend.api().userCoreEssay(form("page", 1, "offset", 10)).blockingFirst().getData().get(0);
        assertEquals("短文正文", post.getContent());
        assertArrayEquals(pic, fetch(post.getImgArr().get(0)));
        assertEquals("短文标题", Backend.api().coreEssayList(form("deviceNumber", device())).blockingFirst().getData().get(0).getTitle());
    }

    @Test
    public void publishDoesNothingWhileATabsRequiredFieldsAreEmpty() throws Exception {
        Backend.signIn("13900080901");
        PublishAty a = open();
        type(a, R.id.etVideoTitle, "只有标题");
        // A title without a video leaves publish disabled, and tapping it does nothing.
        assertFalse(enabled(a));
        publish(a);

        tab(a, R.id.navTv2);
        tile(a, 0).findViewById(R.id.niceImageView).performClick();
        album();
        pick(a, file("only.png", "p".getBytes(StandardCharsets.UTF_8)));
        // One picture plus the add tile.
        assertEquals(2, grid(a).getAdapter().getCount());
        // Pictures without a caption: the button stays grey, also after switching tabs and back.
        assertFalse(enabled(a));
        tab(a, R.id.navTv1);
        tab(a, R.id.navTv2);
        assertFalse(enabled(a));
        publish(a);

        tab(a, R.id.navTv3);
        type(a, R.id.etArticleTitle, "没有正文");
        // An essay title without content keeps this tab disabled as well.
        assertFalse(enabled(a));
        publish(a);

        // After settling, nothing has happened: the screen is still open, no toast shows and all
        // three of the user's lists are empty.
        Screens.settle();
        assertFalse(a.isFinishing());
        assertEquals(null, Screens.toast());
        assertTrue(Backend.api().userCoreVideo(form("page", 1, "offset", 10)).blockingFirst().getData().isEmpty());
        assertTrue(Backend.api().coreMyQuTu(form("page", 1, "offset", 10)).blockingFirst().getData().isEmpty());
        assertTrue(Backend.api().userCoreEssay(form("page", 1, "offset", 10)).blockingFirst().getData().isEmpty());
    }

    @Test
    public void failedPictureUploadPublishesNothingAndGivesTheAddTileBack() throws Exception {
        Backend.signIn("13900081001");
        PublishAty a = open();
        tab(a, R.id.navTv2);
        tile(a, 0).findViewById(R.id.niceImageView).performClick();
        album();
        // An empty file makes the picture upload fail.
        pick(a, file("empty.png", new byte[0]));
        type(a, R.id.etPic3, "坏图");
        publish(a);
        assertTrue(Screens.await(() -> "上传失败，请重新上传".equals(Screens.toast())));
        assertFalse(a.isFinishing());
        // The picture stays in the grid, with the add entry after it at position 1.
        assertEquals(2, grid(a).getAdapter().getCount());
        assertEquals("xiaoyang", grid(a).getAdapter().getItem(1));
        assertTrue(Backend.api().coreMyQuTu(form("page", 1, "offset", 10)).blockingFirst().getData().isEmpty());
    }

    @Test
    public void signedOutPublishAsksToSignIn() throws Exception {
        // Nobody signs in in this test.
        PublishAty a = open();
        tab(a, R.id.navTv3);
        type(a, R.id.etArticleTitle, "标题");
        type(a, R.id.etArticleContent, "正文");
        a.findViewById(R.id.ivAddPic1).performClick();
        album();
        pick(a, file("signed-out.jpg", "x".getBytes(StandardCharsets.UTF_8)));
        // Drops the picker intent already started, so nextStarted returns what publishing starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        publish(a);
        Intent next = Screens.nextStarted();
        assertEquals("com.galvivel.www.modular.start.activity.LoginAty", next.getComponent().getClassName());
        assertEquals("请登录", Screens.toast());
        // The publish screen stays open after sending the user to sign in.
        assertFalse(a.isFinishing());
    }
}
