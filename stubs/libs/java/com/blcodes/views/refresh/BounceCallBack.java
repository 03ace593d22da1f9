// Stand-in for BounceLayout's callback (com.blcodes.views.refresh.BounceCallBack).
package com.blcodes.views.refresh;

public interface BounceCallBack {
    void startRefresh();

    void startLoadingMore();
}
