// Stand-in for the OpenSet ad SDK (com.kc.openset), which is not served: no ad network is contacted.
package com.kc.openset;

/** Callbacks of a reward-video ad, in the order an ad network calls them. */
public interface OSETVideoListener {
    void onLoad();

    void onShow();

    void onVideoStart();

    void onReward(String key);

    void onVideoEnd(String key);

    void onClose(String key);

    void onClick();

    void onError(String code, String message);

    void onItemError(String code, String message);
}
