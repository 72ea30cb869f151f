/*
 * Hosts a game page in a WebView and connects it to HNCUnionSDK services and HNAd ad slots: login,
 * payment, missing-order checks, subscription queries, event reporting, and banner, interstitial,
 * reward video, full-screen video, feed and infeed ads. onCreate stores the activity in a static
 * field, registers it with the SDK, builds every ad object, starts login and then loads the local
 * page with a JavaToJs bridge. The static helpers below all reach the ads through that static
 * field, so onCreate must have run first. Visibility wishes live in boolean flags that each ad's
 * onAdReady re-applies and onAdDismissed clears. Interstitial, reward and full video ads reload
 * themselves after dismissal, and lifecycle, intent, configuration, result and permission
 * callbacks are forwarded to the SDK and to several ad objects.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;
import com.yh.gmqs.mi.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameMainActivity extends Activity {
    /**
     * Assigned at the end of webview(), after the settings, page load and bridge registration, so
     * it stays null until onCreate has reached that step.
     */
    public static WebView webview;
    /**
     * Bridge object created in webview() and registered with the page under the name JavaToJs; the
     * reward video listener and onKeyDown call it directly, so they depend on webview() having
     * run.
     */
    public static JavaToJs j2j;
    /**
     * Set first thing in onCreate; every static helper below dereferences it without a null check,
     * so calling one before onCreate throws a NullPointerException.
     */
    public static GameMainActivity mGameMainActivity;

    public final static String TAG = GameMainActivity.class.getSimpleName();

    /**
     * Each ad object is built once in initAd, guarded by a null check, and kept for the activity's
     * life so its listener and readiness state survive between show requests.
     */
    public HNAd bannerAd;
    public HNAd bannerAd1;
    public HNAd interstitialAd;
    public HNAd interstitialAd2;
    public HNAd interstitialAd3;
    public HNAd interstitialAd4;
    public HNAd rewardVideoAd;
    public HNAd fullVideoAd;
    public HNAd feedAd;
    public HNAd feedAd2;
    public HNAd feedAd3;
    public HNAd infeedAd;

    /**
     * Desired visibility for each banner, feed and infeed slot; the setXxxShow methods write it
     * before acting, onAdReady replays it once the ad finishes loading, and onAdDismissed resets
     * it to false.
     */
    public boolean mBannerIsShow = false;
    public boolean mBannerIsShow1 = false;
    public boolean mFeedIsShow = false;
    public boolean mFeedIsShow2 = false;
    public boolean mFeedIsShow3 = false;
    public boolean mInfeedIsShow = false;
    /**
     * Stored as System.currentTimeMillis() of the last accepted show request; zero means no
     * request yet, which lets the first call bypass the 3000 ms throttle in showRewardVideoAd.
     */
    public static long mRewardVideoTime = 0; //激励视频广告的加载间隔
    /**
     * Same scheme as mRewardVideoTime, used by showFullVideoAd; it is static, so the window is
     * shared across activity instances.
     */
    public static long mFullVideoTime = 0; //全屏视频广告的加载间隔

    /**
     * Ordering matters here: the static field is set before any SDK call or helper that reads it,
     * initAd builds the ads before login, and webview() creates the bridge that later ad callbacks
     * send results through.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);

        // Must precede initAd and login, because loadRewardVideoAd and login read
        // mGameMainActivity rather than this.
        mGameMainActivity = this;

        // Registers the activity with the SDK before any other SDK request such as
        // requestCustomData or login is made.
        HNCUnionSDK.onMainActivityCreate(this);

        // The custom data result is only logged; success and failure both end in Log.i with no
        // state change.
        requestCustomData(this, new IHNCustomListener() {
            @Override
            public void onSuccess(String str) {
                Log.i(TAG, "custom data str : " + str);
            }

            @Override
            public void onFail(String str) {
                Log.i(TAG, str);
            }
        });

        // Builds all ad objects and starts preloading interstitial, reward and full video slots;
        // banners, feeds and infeed wait until a show request.
        initAd();

        // Login runs asynchronously; its listener only logs, so nothing later in onCreate waits on
        // it.
        login();

        // Sets up the page and the JavaToJs bridge; after this returns, webview and j2j are
        // non-null.
        webview();

        //游戏开始全屏
        Utils.changeFullScreen(this, true);
    }

    /**
     * Thin static pass-through so callers holding any Activity can request custom data; the
     * listener receives either onSuccess with a string or onFail with a message.
     */
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        HNCUnionSDK.requestCustomData(activity, listener);
    }

    public void onTestClick(View view) {

    }

    /**
     * Creates each HNAd lazily, so calling this again keeps existing objects and their listeners.
     * Interstitial, reward and full video slots are loaded immediately and reload themselves on
     * dismissal, keeping one ad ready for the next show call; banner, feed and infeed slots are
     * created without loading and are fetched on demand by their loadXxx helpers.
     */
    public void initAd() {
        if (bannerAd == null) {
            // Not loaded here; the first setBannerShow(true) finds it not ready and calls
            // loadBanner, which asks the SDK to show it with BANNER_ID.
            bannerAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Replays the last requested visibility: if the game asked to show the banner
                    // before it was ready, the flag is still true and the banner is now revealed;
                    // if the game hid it meanwhile, it stays hidden.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Clears the flag so a later onAdReady does not re-show a banner the user
                    // closed.
                    mBannerIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }
        // Second banner slot, driven by setBannerShow1 and mBannerIsShow1 and shown with
        // BANNER_ID2 through loadBanner1.
        if (bannerAd1 == null) {
            bannerAd1 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Replays mBannerIsShow1 for this second slot, not mBannerIsShow, so the two
                    // banners are shown or hidden independently.
                    setBannerShow1(mBannerIsShow1);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    mBannerIsShow1 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }
        // Interstitial slot one; each of the four interstitial slots has its own placement id and
        // reloads only itself.
        if (interstitialAd == null) {
            interstitialAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reloading right after dismissal keeps an ad ready, so the next
                    // showInterstitialAd can usually show at once instead of only starting a load.
                    if (interstitialAd != null) {
                        interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);

            // Initial preload; without it the first showInterstitialAd call would only start a
            // load and show nothing.
            interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
        }
        // Second interstitial slot, identical in behaviour to the first but using INTERSTITIAL_ID2
        // for both the first load and the reload after dismissal.
        if (interstitialAd2 == null) {
            interstitialAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd2 != null) {
                        interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
        }
        // Third interstitial slot, loading and reloading with INTERSTITIAL_ID3.
        if (interstitialAd3 == null) {
            interstitialAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd3 != null) {
                        interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward3");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
        }
        // Fourth interstitial slot, loading and reloading with INTERSTITIAL_ID4.
        if (interstitialAd4 == null) {
            interstitialAd4 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd4 != null) {
                        interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward4");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
        }
        // Reward video results reach the page through j2j: 10 is sent when the ad is dismissed and
        // 11 when the reward callback fires, so for a fully watched video the page sees 11 and
        // later 10, depending on the SDK's callback order.
        if (rewardVideoAd == null) {
            rewardVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // j2j is created in webview(), which onCreate runs after initAd; this callback
                    // relies on the page bridge existing by the time an ad is dismissed.
                    j2j.send(10);
                    //重新加载激励视频
                    if (rewardVideoAd != null) {
                        // Reload after every dismissal so the next showRewardVideoAd call usually
                        // finds the ad ready.
                        rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    j2j.send(11);
                }
            }, HNAdType.REWARDVIDEO);

            //调用加载广告的方法
            loadRewardVideoAd();
        }
        // Full-screen video slot, preloaded now and reloaded on dismissal; showFullVideoAd and the
        // quit path in dispatchKeyEvent use it.
        if (fullVideoAd == null) {
            fullVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    // Keeps the slot loaded for the next showFullVideoAd call.
                    if (fullVideoAd != null) {
                        fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }
        // Feed slot one, not preloaded; setFeedShow(true) triggers the first fetch and onAdReady
        // replays mFeedIsShow once it arrives.
        if (feedAd == null) {
            feedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Same replay pattern as the banner: the stored wish decides whether the
                    // freshly loaded feed is made visible.
                    setFeedShow(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }
        // Feed slot two, tied to mFeedIsShow2, setFeedShow2 and FEED_ID2.
        if (feedAd2 == null) {
            feedAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    setFeedShow2(mFeedIsShow2);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeedIsShow2 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }
        // Feed slot three, tied to mFeedIsShow3, setFeedShow3 and FEED_ID3.
        if (feedAd3 == null) {
            feedAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    setFeedShow3(mFeedIsShow3);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeedIsShow3 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }
        // Infeed slot, not preloaded; setInfeedShow(true) fetches it via loadInfeedAd and
        // onAdReady replays mInfeedIsShow.
        if (infeedAd == null) {
            infeedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "infeed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    mInfeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.INFEED);
        }
    }

    /**
     * Calls showAd with FEED_ID, not loadAd; setFeedShow uses it when the feed is not ready yet,
     * and the listener's onAdReady then applies the stored visibility.
     */
    public static void loadFeedAd() {
        Log.i(TAG, "加载feed广告---->");
        if (null != mGameMainActivity.feedAd) {
            mGameMainActivity.feedAd.showAd(AdConstant.FEED_ID);
        }
    }

    public static void loadFeedAd2() {
        Log.i(TAG, "加载feed广告---->");
        if (null != mGameMainActivity.feedAd2) {
            mGameMainActivity.feedAd2.showAd(AdConstant.FEED_ID2);
        }
    }

    public static void loadFeedAd3() {
        Log.i(TAG, "加载feed广告---->");
        if (null != mGameMainActivity.feedAd3) {
            mGameMainActivity.feedAd3.showAd(AdConstant.FEED_ID3);
        }
    }

    /**
     * Stores the wish before checking the ad, so even when feedAd is null or still loading the
     * later onAdReady sees the latest value. Example: setFeedShow(true) on an unloaded ad calls
     * loadFeedAd; when onAdReady fires it calls setFeedShow(true) again, now taking the
     * setVisibility(true) branch if isReady reports true.
     */
    public static void setFeedShow(boolean isShow) {
        mGameMainActivity.mFeedIsShow = isShow;
        if (null != mGameMainActivity.feedAd) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd.isReady()) {
                    mGameMainActivity.feedAd.setVisibility(true);
                } else {
                    loadFeedAd();
                }
            } else {
                // Hiding never triggers a load; it only changes visibility of whatever the ad
                // currently holds.
                mGameMainActivity.feedAd.setVisibility(false);
            }
        }
    }

    /**
     * Same flow as setFeedShow for the second feed slot, using mFeedIsShow2 and loadFeedAd2.
     */
    public static void setFeedShow2(boolean isShow) {
        mGameMainActivity.mFeedIsShow2 = isShow;
        if (null != mGameMainActivity.feedAd2) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd2.isReady()) {
                    mGameMainActivity.feedAd2.setVisibility(true);
                } else {
                    loadFeedAd2();
                }
            } else {
                mGameMainActivity.feedAd2.setVisibility(false);
            }
        }
    }

    /**
     * Same flow as setFeedShow for the third feed slot, using mFeedIsShow3 and loadFeedAd3.
     */
    public static void setFeedShow3(boolean isShow) {
        mGameMainActivity.mFeedIsShow3 = isShow;
        if (null != mGameMainActivity.feedAd3) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd3.isReady()) {
                    mGameMainActivity.feedAd3.setVisibility(true);
                } else {
                    loadFeedAd3();
                }
            } else {
                mGameMainActivity.feedAd3.setVisibility(false);
            }
        }
    }

    /**
     * Explicit load of the full video slot with FULLVIDEO_ID; it has no throttle, unlike
     * showFullVideoAd.
     */
    public static void loadFullVideoAd() {
        if (null != mGameMainActivity.fullVideoAd) {
            Log.i(TAG, "加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }
    }

    /**
     * Throttled to one accepted call per 3000 ms. Example: a call at time t is accepted and stamps
     * t; a call at t+2000 gives a difference of 2000 <= 3000 and is ignored; a call at t+3500 is
     * accepted and stamps t+3500.
     */
    public static void showFullVideoAd() {
        boolean isLoad = true;
        long curTime = System.currentTimeMillis();
        // A zero timestamp means no earlier request, so the first call is never throttled.
        if (0 != mFullVideoTime && (curTime - mFullVideoTime) <= 3000) {
            isLoad = false;
        }

        if (isLoad) {
            // The stamp is updated even when the ad turns out not to be ready, so a call that only
            // starts a load also opens a new 3000 ms window.
            mFullVideoTime = curTime;
            if (null != mGameMainActivity.fullVideoAd) {
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    mGameMainActivity.fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    // When not ready the request becomes a load; nothing is shown for this call,
                    // and the caller must ask again once loaded.
                    mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                }
            }
        }
    }

    /**
     * Called from initAd for the first preload; it relies on mGameMainActivity already being set
     * in onCreate.
     */
    public static void loadRewardVideoAd() {
        if (null != mGameMainActivity.rewardVideoAd) {
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
    }

    /**
     * Same 3000 ms throttle as showFullVideoAd, tracked separately in mRewardVideoTime, so a
     * reward request does not block a full video request or the reverse.
     */
    public static void showRewardVideoAd() {
        boolean isLoad = true;
        long curTime = System.currentTimeMillis();
        if (0 != mRewardVideoTime && (curTime - mRewardVideoTime) <= 3000) {
            isLoad = false;
        }

        if (isLoad) {
            mRewardVideoTime = curTime;
            if (null != mGameMainActivity.rewardVideoAd) {
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    // Not-ready case starts a load only; no reward message is sent to the page for
                    // this call.
                    mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                }
            }
        }
    }

    /**
     * No throttle here; each call either shows a ready ad or starts a load, and onAdDismissed
     * reloads so the next call usually shows.
     */
    public static void showInterstitialAd() {
        if (null != mGameMainActivity.interstitialAd) {
            if (mGameMainActivity.interstitialAd.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd.showAd(AdConstant.INTERSTITIAL_ID);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
            }
        }
    }

    /**
     * Same show-or-load choice as showInterstitialAd, for the second slot and INTERSTITIAL_ID2.
     */
    public static void showInterstitialAd2() {
        if (null != mGameMainActivity.interstitialAd2) {
            if (mGameMainActivity.interstitialAd2.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd2.showAd(AdConstant.INTERSTITIAL_ID2);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
            }
        }
    }

    /**
     * Same show-or-load choice, for the third slot and INTERSTITIAL_ID3.
     */
    public static void showInterstitialAd3() {
        if (null != mGameMainActivity.interstitialAd3) {
            if (mGameMainActivity.interstitialAd3.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd3.showAd(AdConstant.INTERSTITIAL_ID3);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
            }
        }
    }

    /**
     * Same show-or-load choice, for the fourth slot and INTERSTITIAL_ID4.
     */
    public static void showInterstitialAd4() {
        if (null != mGameMainActivity.interstitialAd4) {
            if (mGameMainActivity.interstitialAd4.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd4.showAd(AdConstant.INTERSTITIAL_ID4);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
            }
        }
    }

    /**
     * Fetches the banner through showAd with BANNER_ID; setBannerShow calls it when the banner is
     * not ready, and onAdReady then re-applies the stored visibility.
     */
    public static void loadBanner() {
        if (null != mGameMainActivity.bannerAd) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd(AdConstant.BANNER_ID);
        }
    }

    /**
     * Writes mBannerIsShow first so the replay in onAdReady uses the latest wish; with a null
     * bannerAd the flag is still stored but nothing else happens.
     */
    public static void setBannerShow(boolean isShow) {
        mGameMainActivity.mBannerIsShow = isShow;
        if (null != mGameMainActivity.bannerAd) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd.isReady()) {
                    mGameMainActivity.bannerAd.setVisibility(true);
                } else {
                    loadBanner();
                }
            } else {
                mGameMainActivity.bannerAd.setVisibility(false);
            }
        }
    }

    /**
     * Second-banner counterpart of loadBanner, using BANNER_ID2.
     */
    public static void loadBanner1() {
        if (null != mGameMainActivity.bannerAd1) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd1.showAd(AdConstant.BANNER_ID2);
        }
    }

    /**
     * Same flow as setBannerShow, applied to bannerAd1 and mBannerIsShow1.
     */
    public static void setBannerShow1(boolean isShow) {
        mGameMainActivity.mBannerIsShow1 = isShow;
        if (null != mGameMainActivity.bannerAd1) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd1.isReady()) {
                    mGameMainActivity.bannerAd1.setVisibility(true);
                } else {
                    loadBanner1();
                }
            } else {
                mGameMainActivity.bannerAd1.setVisibility(false);
            }
        }
    }

    /**
     * Fetches the infeed ad through showAd with INFEED_ID; called by setInfeedShow when the ad is
     * not ready.
     */
    public static void loadInfeedAd() {
        if (null != mGameMainActivity.infeedAd) {
            Log.i(TAG, "展示贴片广告---->");
            mGameMainActivity.infeedAd.showAd(AdConstant.INFEED_ID);
        }
    }

    /**
     * Same store-then-apply flow as setBannerShow, so onAdReady can reveal the infeed ad once it
     * arrives if mInfeedIsShow is still true.
     */
    public static void setInfeedShow(boolean isShow) {
        mGameMainActivity.mInfeedIsShow = isShow;
        if (null != mGameMainActivity.infeedAd) {
            Log.i(TAG, "设置infeed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.infeedAd.isReady()) {
                    mGameMainActivity.infeedAd.setVisibility(true);
                } else {
                    loadInfeedAd();
                }
            } else {
                mGameMainActivity.infeedAd.setVisibility(false);
            }
        }
    }

    /**
     * Starts a purchase with a fresh client order id and the fixed pay code "test1"; results are
     * only logged and the cancel callback does nothing.
     */
    public static void pay() {
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId(getOrderIdByTime());
        payInfo.setPayCode("test1");
        HNCUnionSDK.pay(mGameMainActivity, payInfo, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Builds an order id from the current local time plus a five-digit random suffix, 17 + 5 = 22
     * characters. The time pattern yields 17 digits, year through milliseconds.
     */
    public static String getOrderIdByTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        SecureRandom r = new SecureRandom();
        // SecureRandom.nextInt() spans the whole int range, so the remainder lies in
        // -99999..99999; taking the remainder before negating means the negation can never
        // overflow, even for Integer.MIN_VALUE.
        int masknum = r.nextInt() % 100000;
        // Folds negatives onto positives. Example: a remainder of -42 becomes 42, giving a suffix
        // in 0..99999.
        if (masknum < 0) {
            masknum = -masknum;
        }
        String requestId = df.format(new Date());
        // %05d left-pads with zeros, so 42 becomes "00042" and the suffix always has exactly five
        // digits.
        return String.format("%s%05d", requestId, masknum);
    }

    /**
     * Asks the SDK for payments that completed but were not delivered; each result is only logged.
     */
    public static void checkMissingOrders() {
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {

            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * Login result handling only logs; the user id and name are read into locals when present and
     * not stored anywhere.
     */
    public static void login() {
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                // A null userInfo on success is tolerated: only the "login onSuccess" line is
                // logged.
                if (null != userInfo) {
                    Log.i(TAG, userInfo.toString());
                    String userId = "";
                    String userName = "";
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userId = userInfo.getUserId();
                    }

                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userName = userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * Direct pass-through to the SDK using the static activity reference.
     */
    public static void jumpSpecialArea() {
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    /**
     * Sends the eight role and progress keys with empty-string values; callers wanting real data
     * must fill the map here before the SDK call.
     */
    public static void reportUserGameInfoData() {
        Map data = new HashMap<>();
        data.put("roleId", "");
        data.put("roleName", "");
        data.put("roleLevel", "");
        data.put("areaId", "");
        data.put("areaName", "");
        data.put("chapter", "");
        data.put("combatValue", "");
        data.put("pointValue", "");
        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity, data);
    }

    /**
     * Reports a named event with no attributes.
     */
    public static void onEvent(String event) {
        HNCUnionSDK.onEvent(mGameMainActivity, event);
    }

    /**
     * Reports the event with one fixed attribute, key "ss" with value "1", whatever the event
     * name.
     */
    public static void onEventObject(String event) {
        Map<String, Object> data = new HashMap<>();
        data.put("ss", "1");
        HNCUnionSDK.onEventObject(mGameMainActivity, event, data);
    }

    /**
     * Reports the event with an empty attribute map plus the integer du passed straight through.
     */
    public static void onEventValue(String event, int du) {
        Map<String, Object> data = new HashMap<String, Object>();
        HNCUnionSDK.onEventValue(mGameMainActivity, event, data, du);
    }

    /**
     * Walks the returned subscriptions and reads pay code, validity, purchase time and expiry for
     * each; a null list is skipped and an empty one loops zero times.
     */
    public static void querySubscriptionStatus() {
        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo subsInfo = list.get(i);
                        String primaryOrderId = subsInfo.getPayCode();
                        boolean isSubsValidFlag = subsInfo.isSubsValid();
                        String purchaseTime = subsInfo.getPurchaseTime();
                        String expirationDate = subsInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    /**
     * Same walk as querySubscriptionStatus but over records, reading pay code, purchase time and
     * expiry without the validity flag.
     */
    public static void querySubscriptionRecords() {
        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo subsInfo = list.get(i);
                        String primaryOrderId = subsInfo.getPayCode();
                        String purchaseTime = subsInfo.getPurchaseTime();
                        String expirationDate = subsInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    //监听游戏de返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back-key events stop here and never reach super, so the framework's default back
        // handling does not run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                // The press-down and repeat events are swallowed without action, so one back press
                // triggers the quit dialog only once, on release.
                return true;
            }
            Log.i(TAG, "调用退出接口---->");
            // Returns immediately; the SDK decides whether to quit and calls onQuit or onCancel
            // later.
            HNCUnionSDK.quit(this, new IHNQuitResultListener() {
                @Override
                public void onQuit() {
                    // The full video show request is issued right before the process is ended by
                    // the following lines.
                    showFullVideoAd();

                    finish();
                    // Ends the process after finish(), so no further lifecycle work of this
                    // activity runs; System.exit follows as a second stop.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onCancel() {

                }
            });
            return true;
        }

        // Every key other than back keeps the normal dispatch path, including onKeyDown.
        return super.dispatchKeyEvent(event);
    }


    /**
     * Each lifecycle override calls super first, then HNCUnionSDK, then bannerAd, interstitialAd,
     * rewardVideoAd, fullVideoAd, feedAd and infeedAd, each guarded by a null check.
     */
    @Override
    protected void onStart() {
        super.onStart();
        HNCUnionSDK.onStart(this);
        if (bannerAd != null) {
            bannerAd.onStart();
        }
        if (interstitialAd != null) {
            interstitialAd.onStart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if (feedAd != null) {
            feedAd.onStart();
        }
        if (infeedAd != null) {
            infeedAd.onStart();
        }
    }

    /**
     * Same forwarding order as onStart, for the restart event.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        HNCUnionSDK.onRestart(this);
        if (bannerAd != null) {
            bannerAd.onRestart();
        }
        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if (feedAd != null) {
            feedAd.onRestart();
        }
        if (infeedAd != null) {
            infeedAd.onRestart();
        }
    }

    /**
     * Same forwarding order as onStart, for the resume event.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HNCUnionSDK.onResume(this);
        if (bannerAd != null) {
            bannerAd.onResume();
        }
        if (interstitialAd != null) {
            interstitialAd.onResume();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if (feedAd != null) {
            feedAd.onResume();
        }
        if (infeedAd != null) {
            infeedAd.onResume();
        }
    }

    /**
     * Same forwarding order as onStart, for the pause event.
     */
    @Override
    protected void onPause() {
        super.onPause();
        HNCUnionSDK.onPause(this);
        if (bannerAd != null) {
            bannerAd.onPause();
        }
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if (feedAd != null) {
            feedAd.onPause();
        }
        if (infeedAd != null) {
            infeedAd.onPause();
        }
    }

    /**
     * Same forwarding order as onStart, for the stop event.
     */
    @Override
    protected void onStop() {
        super.onStop();
        HNCUnionSDK.onStop(this);
        if (bannerAd != null) {
            bannerAd.onStop();
        }
        if (interstitialAd != null) {
            interstitialAd.onStop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if (feedAd != null) {
            feedAd.onStop();
        }
        if (infeedAd != null) {
            infeedAd.onStop();
        }
    }

    /**
     * Unlike the other callbacks, the SDK and ads are told first and super.onDestroy runs last, so
     * they tear down while the activity is still fully alive.
     */
    @Override
    protected void onDestroy() {
        HNCUnionSDK.onDestroy(this);
        if (bannerAd != null) {
            bannerAd.onDestroy();
        }
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if (feedAd != null) {
            feedAd.onDestroy();
        }
        if (infeedAd != null) {
            infeedAd.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Passes the new intent to the SDK and the same six ad objects after the framework has handled
     * it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HNCUnionSDK.onNewIntent(this, intent);
        if (bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }
        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }
        if (infeedAd != null) {
            infeedAd.onNewIntent(intent);
        }
    }

    /**
     * State is written into the same Bundle by each ad after the framework's own entries;
     * HNCUnionSDK is not called here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }
        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
        if (infeedAd != null) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    /**
     * Forwards configuration changes to the SDK and ads; onCreate is not re-run by this method.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
        if (bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if (infeedAd != null) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Lets the SDK handle results of activities it started, such as payment or login screens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Passes permission results to the SDK after the framework has handled them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Reads one application meta-data value as a string. A null context or empty key returns ""
     * instead of defaultValue; a missing key or an empty string value returns defaultValue; any
     * other value is converted with String.valueOf, so an integer 5 comes back as "5".
     */
    public static String getMetaDataFromApplication(Context context, String key, String defaultValue) {
        String result = "";
        if (null == context || TextUtils.isEmpty(key)) {
            return result;
        }

        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != appInfo) {
                Bundle metaData = appInfo.metaData;
                // A null metaData Bundle means the manifest declares no meta-data; it is treated
                // like a missing key and falls to defaultValue.
                Object metaDataObject = null == metaData ? null : metaData.get(key);
                if (null == metaDataObject) {
                    result = defaultValue;
                } else {
                    // Only empty strings fall back; an empty non-string value cannot occur, and a
                    // value such as false is returned as "false".
                    if (metaDataObject instanceof String && ((String) metaDataObject).isEmpty()) {
                        result = defaultValue;
                    } else {
                        result = String.valueOf(metaDataObject);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as the package not being found, is printed and the method returns
            // whatever result held, normally "".
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Configures the page view, loads the bundled index page, installs a client and registers the
     * JavaToJs bridge, then publishes the view in the static field.
     */
    public void webview() {
        WebView wv = findViewById(R.id.wv);

        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许运行js代码
        webSettings.setDomStorageEnabled(true);//允许使用DOM storage
        webSettings.setLoadsImagesAutomatically(true);//把图片加载放在最后来加载渲染
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新的窗口（重要）

//再注入Android中写好设置权限
        try {
            // JELLY_BEAN is API 16; below it only a toast is shown and the rest of the page setup
            // continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = wv.getSettings().getClass();
                // getMethod throws NoSuchMethodException instead of returning null, so a missing
                // method ends in the matching catch below.
                Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);//利用反射机制去修改设置对象
                if (method != null) {
                    method.invoke(wv.getSettings(), true);//修改设置
                }
            } else {
                // Uses mGameMainActivity, which onCreate set before calling webview().
                Toast.makeText(mGameMainActivity, "sdk版本太低", Toast.LENGTH_LONG).show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Loads the page from the app's assets; the bridge is added afterwards, before this method
        // returns to the main thread loop, so the page script can find JavaToJs once it runs.
        wv.loadUrl("file:///android_asset/web/index.html");


        // Override delegates to the default, so link handling is unchanged while the page stays in
        // this WebView rather than opening an external browser.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });


        // New bridge on every call; webview() is called once from onCreate, so there is normally
        // one.
        j2j = new JavaToJs();
        // The page sees this object as window.JavaToJs; this name and the reward video send calls
        // must match what the page scripts expect.
        wv.addJavascriptInterface(j2j, "JavaToJs");
        // Published last, after the page and bridge are set up.
        webview = wv;

    }


    /**
     * Receives keys passed on by dispatchKeyEvent; for back it forwards the message "full&1" to
     * the bridge and consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //过滤掉下面事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Calls the bridge's onMessage with the fixed text "full&1", so back is routed into
            // the bridge's message handling.
            j2j.onMessage("full&1");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
