// Stand-in for the outside ad SDK, which no registry here serves: only what the app calls.
// The splash ad shows on the main thread, closes a second later, then opens the entry class and
// finishes the splash screen.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    private static final String TAG = "HNSplashMgr";
    private static final long SHOW_MILLIS = 1000;
    private static final HNSplashMgr INSTANCE = new HNSplashMgr();

    Activity splashActivity;
    private IHNAdListener listener;
    private volatile String entryClsNm;

    public static HNSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHNAdListener listener) {
        this.listener = listener;
        listener.onAdReady();
    }

    public void showSplash(final String id) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            Log.i(TAG, "showSplash " + id);
            listener.onAdShow();
            main.postDelayed(this::closeSplash, SHOW_MILLIS);
        });
    }

    public void setSplashEntryClsNm(String name) {
        entryClsNm = name;
    }

    private void closeSplash() {
        listener.onAdDismissed();
        Intent intent = new Intent();
        intent.setClassName(splashActivity, entryClsNm);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
