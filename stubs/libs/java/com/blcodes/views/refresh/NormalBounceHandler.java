// Stand-in for BounceLayout's NormalBounceHandler (com.blcodes.views.refresh): a pull may start
// only when the scrolling child is at its top.
package com.blcodes.views.refresh;

import android.view.View;

public class NormalBounceHandler {
    public boolean canChildPull(View child) {
        return !child.canScrollVertically(-1);
    }
}
