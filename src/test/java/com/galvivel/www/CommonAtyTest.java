/*
 * Robolectric test of CommonAty paging. It signs in and publishes eleven funny pictures through
 * the backend API. It then checks that the list first shows the newest ten plus a footer, and that
 * scrolling to the end loads the last picture and marks the end of the list.
 */
package com.galvivel.www;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** CommonAty: the signed-in user's funny pictures, one page of 10 at a time. */
@RunWith(RobolectricTestRunner.class)
public class CommonAtyTest {

    /**
     * Scrolls and settles first, because RecyclerView only creates holders for positions on
     * screen; an unbound position would give a null holder.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        Screens.settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheFirstPageThenPagesOn() {
        Backend.signIn("13900000401");
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", "趣图" + i);
            map.put("image", Backend.server().baseUrl() + "media/banner1.png");
            Backend.api().userReleaseFunny(map).blockingFirst();
        }
        CommonAty screen = Screens.open(CommonAty.class, new Intent());
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        Screens.await(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals(11, rv.getAdapter().getItemCount()); // 10 rows and the footer
        // Newest first, so the last one published, 趣图11, is row 0.
        assertEquals("趣图11", ((TextView) row(rv, 0).findViewById(R.id.tu_title)).getText().toString());

        // Scrolling far past the end reaches the bottom of the list, which makes the screen load
        // the second page.
        rv.scrollBy(0, 100000);
        Screens.await(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("趣图1", ((TextView) row(rv, 10).findViewById(R.id.tu_title)).getText().toString());
        // Row 11 is the footer, and its noMore view is visible once no further pages remain.
        assertEquals(View.VISIBLE, row(rv, 11).findViewById(R.id.noMore).getVisibility());
    }
}
