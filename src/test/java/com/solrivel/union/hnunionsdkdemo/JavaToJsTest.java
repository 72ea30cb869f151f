/*
 * Drives each bridge key through the JavaToJs object the shadow WebView holds, and checks the
 * effect on the activity's ad fields, on the page through the last evaluated script, or on the log
 * lines of the app and the stubbed SDKs. The test thread is Robolectric's main thread, so
 * runOnUiThread runs each action at once and most checks need no looper idling; the bridge-thread
 * test shows the other case.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Jobs 3-14: each message goes through the bridge object that the game screen's WebView holds. */
public class JavaToJsTest extends GameScreenTestBase {
    private static final String SDK = "HNCUnionSDK";
    private static final String AD = "HNAd";

    /**
     * Fetching the interface from the WebView rather than making a new JavaToJs tests the object
     * the page would really call.
     */
    private void send(String message) {
        ((JavaToJs) shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs")).onMessage(message);
    }

    @Test
    public void bannersShowAndHideEachOnItsOwn() {
        send("banner1&1");
        assertTrue(activity.mBannerIsShow1 && activity.bannerAd1.isReady());
        assertFalse(activity.mBannerIsShow || activity.bannerAd.isReady());
        // Both banners log the same type and id, so this count rises from 1 to 2 across the two
        // shows.
        assertEquals(1, logged(AD, "BANNER 1000002854 setVisibility true"));
        send("banner&1");
        assertTrue(activity.mBannerIsShow && activity.bannerAd.isReady());
        assertEquals(2, logged(AD, "BANNER 1000002854 setVisibility true"));
        // Hiding banner1 leaves banner shown, so the two keys keep separate state.
        send("banner1&0");
        assertFalse(activity.mBannerIsShow1);
        assertTrue(activity.mBannerIsShow);
        send("banner&0");
        assertFalse(activity.mBannerIsShow);
        assertEquals(2, logged(AD, "BANNER 1000002854 setVisibility false"));
    }

    @Test
    public void feedsShowAndHide() {
        send("feed&1");
        send("feed2&1");
        send("feed3&1");
        assertTrue(activity.mFeedIsShow && activity.mFeedIsShow2 && activity.mFeedIsShow3);
        // Each feed logs its own id, so each count is one.
        assertEquals(1, logged(AD, "FEED 1000002853 setVisibility true"));
        assertEquals(1, logged(AD, "FEED 1000002862 setVisibility true"));
        assertEquals(1, logged(AD, "FEED 1000002600 setVisibility true"));
        assertTrue(activity.feedAd.isReady() && activity.feedAd2.isReady() && activity.feedAd3.isReady());
        send("feed&0");
        send("feed2&0");
        send("feed3&0");
        assertFalse(activity.mFeedIsShow || activity.mFeedIsShow2 || activity.mFeedIsShow3);
        assertEquals(1, logged(AD, "FEED 1000002853 setVisibility false"));
        assertEquals(1, logged(AD, "FEED 1000002862 setVisibility false"));
        assertEquals(1, logged(AD, "FEED 1000002600 setVisibility false"));
    }

    @Test
    public void infeedShowsAndHides() {
        send("infeed&1");
        assertTrue(activity.mInfeedIsShow && activity.infeedAd.isReady());
        assertEquals(1, logged(GameMainActivity.TAG, "infeed onAdShow"));
        send("infeed&0");
        assertFalse(activity.mInfeedIsShow);
        assertEquals(1, logged(AD, "INFEED  setVisibility false"));
    }

    @Test
    public void interstitialsShowAndReloadOnClose() {
        send("inter&1");
        send("inter2&1");
        send("inter3&1");
        send("inter4&1");
        // The stub shows and then dismisses an interstitial within one call, so four messages give
        // four of each line, and ready again at the end means each dismiss loaded the ad anew.
        assertEquals(4, logged(GameMainActivity.TAG, "interstitial onAdShow"));
        assertEquals(4, logged(GameMainActivity.TAG, "interstitial onAdDismissed"));
        assertTrue(activity.interstitialAd.isReady() && activity.interstitialAd2.isReady()
                && activity.interstitialAd3.isReady() && activity.interstitialAd4.isReady());
    }

    @Test
    public void rewardVideoRewardsOnceIn3SecondsAndTellsThePage() {
        send("reward&1");
        // The last script is onJavaMessage(10), while a logged send of 11 shows that code 11 went
        // out before it.
        assertEquals("onJavaMessage(10)", shadowOf(GameMainActivity.webview).getLastEvaluatedJavascript());
        assertEquals(1, logged("JavaToJs", "send: 11"));
        assertTrue(activity.rewardVideoAd.isReady());
        // A second show straight after the first gives no second onAdShow.
        send("reward&1");
        assertEquals(1, logged(GameMainActivity.TAG, "rewardVideo onAdShow"));
        send("reward&0");
        // Three loads: one at setup, one after the dismiss, and one for reward&0.
        assertEquals(3, logged(AD, "REWARDVIDEO 1000002857 loadAd"));
    }

    @Test
    public void fullVideoShowsOnceIn3SecondsOrLoads() {
        send("full&1");
        send("full&1");
        // Two shows in a row give one onAdShow, and the ad is ready again after the dismiss.
        assertEquals(1, logged(GameMainActivity.TAG, "fullVideo onAdShow"));
        assertTrue(activity.fullVideoAd.isReady());
        send("full&0");
        // Exactly one such line exists after setup, the two shows and full&0.
        assertEquals(1, logged(GameMainActivity.TAG, "加载全屏视频广告"));
    }

    @Test
    public void payIsAnsweredUnpaidWithATimeOrderId() {
        send("pay&1");
        // The cpOrderId must be exactly 22 digits, and the payCode is test1 whatever value the
        // message carried.
        assertEquals(1, ShadowLog.getLogsForTag(GameMainActivity.TAG).stream()
                .filter(item -> item.msg.matches("pay onFailure errMsg=unpaid: payCode=test1 cpOrderId=\\d{22}"))
                .count());
    }

    @Test
    public void missingOrdersAreChecked() {
        send("orders&1");
        assertEquals(1, logged(GameMainActivity.TAG, "checkMissingOrders onFailure errMsg=no missing orders"));
    }

    @Test
    public void loginSignsInAgain() {
        send("login&1");
        // Two successes: one from startup and one from this message.
        assertEquals(2, logged(GameMainActivity.TAG, "login onSuccess"));
    }

    @Test
    public void specialAreaIsOpened() {
        send("area&1");
        assertEquals(1, logged(SDK, "jumpSpecialArea GameMainActivity"));
    }

    @Test
    public void reportsReachTheSdk() {
        send("report&1");
        send("event&level_start");
        send("eventObject&level_end");
        send("eventValue&level_score&100");
        assertEquals(1, logged(SDK, "reportUserGameInfoData"));
        assertEquals(1, logged(SDK, "onEvent level_start"));
        assertEquals(1, logged(SDK, "onEventObject level_end {ss=1}"));
        assertEquals(1, logged(SDK, "onEventValue level_score {} 100"));
    }

    @Test
    public void subscriptionsAreQueried() {
        send("subsStatus&1");
        send("subsRecords&1");
        assertEquals(1, logged(SDK, "querySubscriptionStatus"));
        assertEquals(1, logged(SDK, "querySubscriptionRecords"));
    }

    @Test
    public void aMessageFromTheBridgeThreadRunsOnTheUiThread() throws InterruptedException {
        // A thread other than the main one stands in for the WebView's bridge thread;
        // runOnUiThread posts from there, so nothing runs until the main looper is idled.
        Thread bridge = new Thread(() -> send("area&1"));
        bridge.start();
        bridge.join();
        assertEquals(0, logged(SDK, "jumpSpecialArea"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged(SDK, "jumpSpecialArea"));
    }

    @Test
    public void emptyMalformedOrUnknownMessagesChangeNothing() {
        int before = ShadowLog.getLogs().size();
        send("");
        send("banner");
        send("nope&1");
        send("eventValue&level_score&many");
        // Each of the four bad messages adds exactly one log line, its ignored-message line, so
        // none reached an action.
        assertEquals(before + 4, ShadowLog.getLogs().size());
        assertEquals(4, logged("JavaToJs", "ignored message"));
    }
}
