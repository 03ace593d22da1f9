/*
 * Robolectric tests of the home frame MainFragmentAty, run with a signed-in user. Helpers read tab
 * state from the views: assertSelected checks the icon resource and text colour of the four
 * icon-bearing tabs, and visible reports whether a fragment type is on screen. The tests cover the
 * start state, switching tabs, the "show" extra and recreation after a tab change.
 */
package com.galvivel.www.modular;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.fragment.Fragment1;
import com.galvivel.www.modular.nav2.fragment.Fragment2;
import com.galvivel.www.modular.nav3.activity.PublishAty;
import com.galvivel.www.modular.nav4.fragment.Fragment4;
import com.galvivel.www.modular.nav5.bean.AddictionInfo;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.testing.Screens;
import com.galvivel.www.utils.SharedUtils;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home frame: its tabs, the "show" extra, the version check and the teen-mode settings. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentAtyTest {
    /**
     * Position i means the same tab in all four arrays: 0..3 stand for tabs 1, 2, 4 and 5. Tab 3
     * has no entry because it opens PublishAty instead of becoming selected.
     */
    private static final int[] ICONS = {R.id.ivTab1, R.id.ivTab2, R.id.ivTab4, R.id.ivTab5};
    private static final int[] TEXTS = {R.id.tvTab1, R.id.tvTab2, R.id.tvTab4, R.id.tvTab5};
    private static final int[] ON = {R.mipmap.nav1_true, R.mipmap.nav2_true, R.mipmap.nav4_true, R.mipmap.nav5_true};
    private static final int[] OFF = {R.mipmap.nav1_false, R.mipmap.nav2_false, R.mipmap.nav4_false, R.mipmap.nav5_false};

    @Before
    public void setUp() {
        Backend.signIn("13900000301");
    }

    private static MainFragmentAty open(Intent intent) {
        return Screens.open(MainFragmentAty.class, intent);
    }

    /** Only the tab at position selected (0..3 for tabs 1, 2, 4, 5) shows its "true" icon and the green text. */
    private static void assertSelected(MainFragmentAty screen, int selected) {
        for (int i = 0; i < 4; i++) {
            ImageView icon = screen.findViewById(ICONS[i]);
            // Compares the resource the drawable was created from, so no pixel comparison is
            // needed.
            assertEquals(i == selected ? ON[i] : OFF[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            int colour = ((TextView) screen.findViewById(TEXTS[i])).getCurrentTextColor();
            // Selected text must be 0xFF5B9A68 and every other tab 0xFF555555, both fully opaque
            // ARGB values.
            assertEquals(i == selected ? 0xFF5B9A68 : 0xFF555555, colour);
        }
    }

    private static boolean visible(MainFragmentAty screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Answers for the first fragment of that type found, and gives false when none has
            // been added, as with a tab never opened.
            if (type.isInstance(f)) return !f.isHidden();
        }
        return false;
    }

    @Test
    public void startsOnHomeWithoutUpdateDialogAndStoresTeenSettings() {
        MainFragmentAty screen = open(new Intent());
        assertSelected(screen, 0);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a showing dialog that contains tv_update fails the test, so other dialogs shown
            // at start are allowed.
            assertFalse(dialog.isShowing() && dialog.findViewById(R.id.tv_update) != null);
        }
        // Reads the object the frame stored in the "fangchenmi" preferences file; a null here
        // would mean nothing was stored.
        AddictionInfo teen = new SharedUtils(screen).getObjectShare("fangchenmi", AddictionInfo.class);
        assertEquals("22:00:00", teen.getTimeStart());
        assertEquals(40, teen.getTimeLen());
    }

    @Test
    public void tabsSwitchAndTabThreeOpensPublish() {
        MainFragmentAty screen = open(new Intent());
        screen.findViewById(R.id.llTab2).performClick();
        Screens.settle();
        assertSelected(screen, 1);
        assertTrue(visible(screen, Fragment2.class));
        screen.findViewById(R.id.llTab5).performClick();
        Screens.settle();
        assertSelected(screen, 3);
        assertFalse(visible(screen, Fragment2.class));

        // Cleared so that nextStarted returns the activity started by the tab 3 click, not one
        // from startup.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.findViewById(R.id.llTab3).performClick();
        Intent publish = Screens.nextStarted();
        assertEquals(PublishAty.class.getName(), publish.getComponent().getClassName());
        // Tab 3 leaves the previous selection, position 3, in place.
        assertSelected(screen, 3);
    }

    @Test
    public void showExtraSelectsTheTab() {
        MainFragmentAty screen = open(new Intent().putExtra("show", 4));
        // show=4 maps to position 2 because tab 3 has no position; show=3 leaves home, position 0,
        // selected.
        assertSelected(screen, 2);
        assertTrue(visible(screen, Fragment4.class));
        assertSelected(open(new Intent().putExtra("show", 3)), 0);
    }

    @Test
    public void recreatedFrameTakesUpItsRestoredTabs() {
        ActivityController<MainFragmentAty> controller = Robolectric.buildActivity(MainFragmentAty.class, new Intent()).setup();
        Screens.settle();
        controller.get().findViewById(R.id.llTab2).performClick();
        Screens.settle();
        // recreate destroys and rebuilds the activity, so its FragmentManager restores Fragment1
        // and the Fragment2 added by the tab click.
        MainFragmentAty screen = controller.recreate().get();
        Screens.settle();
        int tabs = 0, shown = 0;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment1 || f instanceof Fragment2) {
                tabs++;
                if (!f.isHidden()) shown++;
            }
        }
        assertEquals("no tab is added twice", 2, tabs);
        assertEquals("one tab on screen", 1, shown);
        // After recreation the frame is back on home, not on the tab chosen before.
        assertTrue(visible(screen, Fragment1.class));
    }
}
