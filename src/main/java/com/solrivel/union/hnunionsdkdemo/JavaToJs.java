/*
 * Turns each string the page passes to onMessage into one call on GameMainActivity's static
 * methods, and sends integer codes the other way by evaluating onJavaMessage in GameMainActivity's
 * static webview. onMessage splits the message on "&", callFor maps the first part to an action
 * and reads the rest as its arguments, and a null action means the message is dropped with only a
 * log line. Both directions dereference GameMainActivity.mGameMainActivity, and send also
 * dereferences webview, so these must be set before the page or Java code calls in.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * The bridge between the game page and Java: the page sends "key&value" messages through
 * onMessage, and send(code) calls the page's onJavaMessage(code).
 */
public class JavaToJs {
    /**
     * The simple class name, so every line here is logged under the tag "JavaToJs", which the
     * tests count.
     */
    private final static String TAG = JavaToJs.class.getSimpleName();

    /**
     * The page's way in. JavaScript calls arrive on a bridge thread, so the call runs on the UI thread.
     */
    @JavascriptInterface
    public void onMessage(String message) {
        // A null message and a message that callFor cannot map both give null, so one check covers
        // both.
        Runnable call = message == null ? null : callFor(message.split("&"));
        if (call == null) {
            Log.i(TAG, "ignored message: " + message);
            return;
        }
        Log.i(TAG, "onMessage: " + message);
        // Posting rather than calling means the action runs later, after the bridge thread has
        // returned.
        GameMainActivity.mGameMainActivity.runOnUiThread(call);
    }

    private static Runnable callFor(String[] args) {
        // Every message needs a key and a value: "banner" alone or "" (whose split gives one empty
        // part) stops here.
        if (args.length < 2) {
            return null;
        }
        final String value = args[1];
        // Only the exact text "1" counts as show, so "0", "true" or anything else hides a toggle.
        final boolean isShow = "1".equals(value);
        switch (args[0]) {
            case "banner":
                return () -> GameMainActivity.setBannerShow(isShow);
            case "banner1":
                return () -> GameMainActivity.setBannerShow1(isShow);
            case "feed":
                return () -> GameMainActivity.setFeedShow(isShow);
            case "feed2":
                return () -> GameMainActivity.setFeedShow2(isShow);
            case "feed3":
                return () -> GameMainActivity.setFeedShow3(isShow);
            case "infeed":
                return () -> GameMainActivity.setInfeedShow(isShow);
            case "inter":
                // The interstitial, pay, orders, login, area, report and subscription keys ignore
                // the value, so "inter&0" still shows the ad.
                return GameMainActivity::showInterstitialAd;
            case "inter2":
                return GameMainActivity::showInterstitialAd2;
            case "inter3":
                return GameMainActivity::showInterstitialAd3;
            case "inter4":
                return GameMainActivity::showInterstitialAd4;
            case "reward":
                // The value picks between showing ("1") and only loading (anything else).
                return isShow ? GameMainActivity::showRewardVideoAd : GameMainActivity::loadRewardVideoAd;
            case "full":
                return isShow ? GameMainActivity::showFullVideoAd : GameMainActivity::loadFullVideoAd;
            case "pay":
                return GameMainActivity::pay;
            case "orders":
                return GameMainActivity::checkMissingOrders;
            case "login":
                return GameMainActivity::login;
            case "area":
                return GameMainActivity::jumpSpecialArea;
            case "report":
                return GameMainActivity::reportUserGameInfoData;
            case "event":
                // The value goes through unchanged as the event name.
                return () -> GameMainActivity.onEvent(value);
            case "eventObject":
                return () -> GameMainActivity.onEventObject(value);
            case "eventValue":
                // The third part must be an optional minus sign and 1 to 9 digits, so parseInt
                // below can neither overflow nor throw: "100" passes, while "many" or a 10-digit
                // number gives null and the message is ignored.
                if (args.length < 3 || !args[2].matches("-?\\d{1,9}")) {
                    return null;
                }
                final int number = Integer.parseInt(args[2]);
                return () -> GameMainActivity.onEventValue(value, number);
            case "subsStatus":
                return GameMainActivity::querySubscriptionStatus;
            case "subsRecords":
                return GameMainActivity::querySubscriptionRecords;
            default:
                return null;
        }
    }

    /**
     * Runs the page's onJavaMessage(code), on the UI thread.
     */
    public void send(final int code) {
        Log.i(TAG, "send: " + code);
        // The code is written into the script as a number literal, so send(10) runs
        // onJavaMessage(10); WebView calls belong on the UI thread, hence the post.
        GameMainActivity.mGameMainActivity.runOnUiThread(
                () -> GameMainActivity.webview.evaluateJavascript("onJavaMessage(" + code + ")", null));
    }
}
