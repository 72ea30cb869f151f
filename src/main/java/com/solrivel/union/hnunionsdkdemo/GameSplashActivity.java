/*
 * Shows a splash ad on the game's launch screen. onCreate registers a listener that only logs each
 * splash event. It then schedules a task that shows the splash ad and names GameMainActivity as
 * the screen to open when the splash ends.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.yh.gmqs.mi.R;

import java.util.Timer;
import java.util.TimerTask;

public class GameSplashActivity extends HNSplashActivity {
    private final static String TAG = GameSplashActivity.class.getSimpleName();
    /**
     * Created in onCreate and kept in a field so that onDestroy can cancel it.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);
        Utils.changeFullScreen(this, true);
        // None of the callbacks navigate or show anything. They only write to the log, so failures
        // are not handled beyond logging.
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
            @Override
            public void  onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void  onAdFailed(HNAdError error) {
                Log.i(TAG, "splash onAdFailed: " + error.toString());
            }

            @Override
            public void  onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void  onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void  onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });
        //延迟3秒后展示闪屏，并设置闪屏结束后进入的Activity
        timer = new Timer();
        // run() executes on the Timer's own background thread, not the UI thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                showSplash();
                HNSplashMgr.getInstance().setSplashEntryClsNm(GameMainActivity.class.getName());
            }
        };
        timer.schedule(timerTask, 3000);
    }

    @Override
    protected void onDestroy() {
        // Discards the splash task if it has not yet run, for example when the activity closes
        // within the three seconds.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 展示闪屏广告
     */
    private void showSplash() {
        HNSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
    }
}
