// Stand-in for the OpenSet ad SDK (com.kc.openset), which is not served: no ad network is contacted.
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A reward-video ad that shows nothing: load reports onLoad at once (on the main thread), and
 * showRewardAd plays through show, start, reward, end and close straight away.
 */
public class OSETRewardVideo {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OSETVideoListener mListener;
    private String mPosId;
    private boolean mLoaded;

    public void load(Activity activity, String posId, final OSETVideoListener listener) {
        mListener = listener;
        mPosId = posId;
        mLoaded = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == listener) {
                    mLoaded = true;
                    listener.onLoad();
                }
            }
        });
    }

    public void showRewardAd(Activity activity) {
        OSETVideoListener listener = mListener;
        if (listener == null) {
            return;
        }
        if (!mLoaded) {
            listener.onError("-1", "ad not loaded");
            return;
        }
        mLoaded = false;
        listener.onShow();
        listener.onVideoStart();
        listener.onReward(mPosId);
        listener.onVideoEnd(mPosId);
        listener.onClose(mPosId);
    }

    public void destory() {
        mListener = null;
        mLoaded = false;
        mHandler.removeCallbacksAndMessages(null);
    }
}
