package com.galvivel.www.modular.nav5.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.activity.ArticleAty;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The user's own lists (nav5 "my ..." screens) through the app's own code against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    private static void release(String uuid, int tag, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("title", title);
        map.put("content", "内容 " + title);
        if (tag == 1) {
            map.put("video", Backend.server().baseUrl() + "media/v.mp4");
            map.put("image", Backend.server().baseUrl() + "media/banner1.png");
            Backend.api().userReleaseVideo(map).blockingFirst();
        } else if (tag == 2) {
            map.put("image", Backend.server().baseUrl() + "media/banner1.png");
            Backend.api().userReleaseFunny(map).blockingFirst();
        } else {
            Backend.api().userReleaseEssay(map).blockingFirst();
        }
    }

    private static RecyclerView list(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    /** Rows shown, without the load-more footer. */
    private static int rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount() - 1;
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        Screens.settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myEssaysPageOpenAndDelete() {
        String uuid = Backend.signIn("13911110001").getUuid();
        for (int i = 1; i <= 12; i++) release(uuid, 3, "短文" + i);

        MyArticleAty screen = Screens.open(MyArticleAty.class, new Intent(RuntimeEnvironment.getApplication(), MyArticleAty.class));
        RecyclerView rv = list(screen, R.id.recyclerView);
        assertEquals(10, rows(rv));
        assertEquals("短文12", text(row(rv, 0), R.id.tvTitle));

        rv.scrollBy(0, 100000);
        Screens.await(() -> rows(rv) == 12);
        assertEquals(12, rows(rv));
        assertEquals("短文1", text(row(rv, 11), R.id.tvTitle));
        assertEquals(View.VISIBLE, row(rv, 12).findViewById(R.id.noMore).getVisibility());

        row(rv, 0).performClick();
        Intent opened = Screens.nextStarted();
        assertEquals(ArticleAty.class.getName(), opened.getComponent().getClassName());

        row(rv, 0).findViewById(R.id.ivDelete).performClick();
        Screens.await(() -> rows(rv) == 11);
        assertEquals("删除成功", Screens.toast());
        assertEquals("短文11", text(row(rv, 0), R.id.tvTitle));
    }
}
