/*
 * Calls UpdateUtils.getInstance().start with a hand-made VersionInfo and checks whether an update
 * dialog appears, whether its close button shows and how often the completion callback runs. The
 * app's own versionCode of 1 is the number each reply's versioncode is compared against. The
 * singleton is cleared before each test, so no state carries over between them.
 */
package com.galvivel.www.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.galvivel.www.R;
import com.galvivel.www.modular.start.bean.VersionInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** UpdateUtils' decision on a version reply; the app's own versionCode is 1. */
@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {
    private Activity activity;
    /**
     * Counts completion callbacks, and JUnit's new instance for each test starts it at 0.
     */
    private int callbacks;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing the singleton keeps a previous test's instance out of this one.
        UpdateUtils.updateUtils = null;
    }

    private Dialog start(String mode, String versionCode) {
        VersionInfo info = new VersionInfo();
        info.setUpdate_mode(mode);
        info.setVersionname("2.0.0");
        info.setVersioncode(versionCode);
        info.setVersionurl("http://127.0.0.1:1/app.apk");
        info.setUpdate_content("<b>新版本</b>");
        // Resetting lets a null latest dialog mean that this call showed none.
        ShadowDialog.reset();
        UpdateUtils.getInstance().start(activity, info, () -> callbacks++);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void noDialogWhenNotNewer() {
        // A versioncode equal to the app's shows no dialog, even in mode "3", and the callback
        // runs once.
        assertNull(start("3", "1"));
        assertEquals(1, callbacks);
    }

    @Test
    public void optionalUpdateRemembersTheSkippedVersion() {
        Dialog dialog = start("1", "2");
        assertTrue(dialog.isShowing());
        View close = dialog.findViewById(R.id.iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        // Closing an optional update runs the callback and saves "2.0.0" as the skipped version
        // name.
        close.performClick();
        assertEquals(1, callbacks);
        assertEquals("2.0.0", new SharedUtils(activity).getStringShare("updateInformation", "versionNameFromServer"));

        // Offering the same version again shows no dialog and simply runs the callback.
        assertNull(start("1", "2"));
        assertEquals(2, callbacks);
    }

    @Test
    public void forcedUpdateCannotBeClosed() {
        Dialog dialog = start("3", "2");
        assertTrue(dialog.isShowing());
        // In mode "3" the close button is hidden and the callback does not run.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        assertEquals(0, callbacks);
    }
}
