// Stand-in for BounceLayout (com.blcodes.views.refresh.BounceLayout), a pull-to-refresh container:
// a downward drag that starts while the scrolling child is at its top pulls the child and the
// header down; releasing past the header's height keeps the header open and calls startRefresh,
// and setRefreshCompleted closes it again.
package com.blcodes.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blcodes.views.refresh.header.BaseHeaderView;

public class BounceLayout extends FrameLayout {
    /** The content moves by half the finger's travel. */
    private static final float DAMPING = 0.5f;
    private BaseHeaderView headerView;
    private NormalBounceHandler bounceHandler;
    private View child;
    private EventForwardingHelper forwardingHelper;
    /**
     * This stub never calls startLoadingMore, so pulling up at the end loads nothing, unlike the
     * library, which calls it from its footer.
     */
    private BounceCallBack callBack;
    private float xStart, yStart;
    private boolean refreshing;

    public BounceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(BaseHeaderView headerView, ViewGroup parent) {
        this.headerView = headerView;
        headerView.setParent(parent);
    }

    public void setBounceHandler(NormalBounceHandler bounceHandler, View child) {
        this.bounceHandler = bounceHandler;
        this.child = child;
    }

    public void setEventForwardingHelper(EventForwardingHelper forwardingHelper) {
        this.forwardingHelper = forwardingHelper;
    }

    public void setBounceCallBack(BounceCallBack callBack) {
        this.callBack = callBack;
    }

    public void setRefreshCompleted() {
        refreshing = false;
        if (headerView != null) {
            headerView.refreshCompleted();
        }
        moveTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                xStart = ev.getX();
                yStart = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return !refreshing && headerView != null && bounceHandler != null
                        && ev.getY() > yStart && bounceHandler.canChildPull(child)
                        && (forwardingHelper == null || forwardingHelper.notForwarding(xStart, yStart, ev.getX(), ev.getY()));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerView == null || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                xStart = ev.getX();
                yStart = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(Math.max(0, ev.getY() - yStart) * DAMPING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (headerView.checkRefresh()) {
                    moveTo(headerView.getHeaderHeight());
                    if (headerView.doRefresh()) {
                        refreshing = true;
                        if (callBack != null) {
                            callBack.startRefresh();
                        }
                        return true;
                    }
                }
                moveTo(0);
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float offset) {
        if (child != null) {
            child.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.handleDrag(offset);
        }
    }
}
