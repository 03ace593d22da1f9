// Stand-in for BounceLayout's header base (com.blcodes.views.refresh.header.BaseHeaderView).
// BounceLayout reports the pull distance to handleDrag and asks the header whether to refresh.
package com.blcodes.views.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseHeaderView extends FrameLayout {
    /** Whether the header follows the pull by moving itself down. */
    protected boolean canTranslation = true;

    public BaseHeaderView(Context context, AttributeSet attrs, int bgColor) {
        super(context, attrs);
    }

    /** The content has been pulled totalOffset px down (0 when back in place). */
    public abstract void handleDrag(float totalOffset);

    /** Asked once the header rests at getHeaderHeight(): true starts the refresh. */
    public abstract boolean doRefresh();

    /** Adds the header to the view that shows it. */
    public abstract void setParent(ViewGroup parent);

    /** Asked when the finger lifts: true keeps the header open for a refresh. */
    public abstract boolean checkRefresh();

    public abstract void refreshCompleted();

    public abstract int getHeaderHeight();

    public abstract void autoRefresh();
}
