// Stand-in for the outside ad SDK, which no registry here serves: only what the app calls.
// No ad is fetched: loading makes the ad ready at once, showing calls the listener as a real ad would.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

/**
 * Calls the listener synchronously inside loadAd and showAd. Banner, feed and infeed ads report
 * ready and shown on every show call. Other types show once per load, and only a reward video also
 * rewards. Showing an unloaded ad fails with code -1.
 */
public class HNAd {
    private static final String TAG = "HNAd";

    private final IHNAdListener listener;
    private final HNAdType type;
    private String adId = "";
    private boolean ready;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String id) {
        adId = id;
        Log.i(TAG, type + " " + id + " loadAd");
        ready = true;
        listener.onAdReady();
    }

    public void showAd(String id) {
        adId = id;
        Log.i(TAG, type + " " + id + " showAd");
        if (type == HNAdType.BANNER || type == HNAdType.FEED || type == HNAdType.INFEED) {
            ready = true;
            listener.onAdReady();
            listener.onAdShow();
        } else if (ready) {
            listener.onAdShow();
            if (type == HNAdType.REWARDVIDEO) {
                listener.onAdReward();
            }
            ready = false;
            listener.onAdDismissed();
        } else {
            listener.onAdFailed(new HNAdError(-1, type + " " + id + " is not ready"));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisibility(boolean visible) {
        Log.i(TAG, type + " " + adId + " setVisibility " + visible);
    }

    public void onStart() {
        Log.i(TAG, type + " onStart");
    }

    public void onRestart() {
        Log.i(TAG, type + " onRestart");
    }

    public void onResume() {
        Log.i(TAG, type + " onResume");
    }

    public void onPause() {
        Log.i(TAG, type + " onPause");
    }

    public void onStop() {
        Log.i(TAG, type + " onStop");
    }

    public void onDestroy() {
        Log.i(TAG, type + " onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, type + " onNewIntent " + intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, type + " onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, type + " onConfigurationChanged " + newConfig);
    }
}
