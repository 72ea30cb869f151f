/*
 * Robolectric tests of the game screen that GameScreenTestBase starts: what is in place once it is
 * running, how the back key leads to the SDK's quit dialog, that lifecycle steps reach the SDK and
 * the ads, and how getMetaDataFromApplication reads manifest meta-data. The checks go by the
 * activity's fields and statics and by the INFO lines the stubbed SDKs log, counted with logged.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class GameMainActivityTest extends GameScreenTestBase {

    @Test
    public void gameScreenIsFullScreenLoadsThePageWithTheBridgeAndPreloadsAds() throws Exception {
        // A nonzero AND with FLAG_FULLSCREEN means the flag is set on the window after setup.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ShadowWebView webView = shadowOf(GameMainActivity.webview);
        assertSame(activity.findViewById(com.yh.gmqs.mi.R.id.wv), GameMainActivity.webview);
        assertEquals("file:///android_asset/web/index.html", webView.getLastLoadedUrl());
        // The very same JavaToJs object must be registered under the name "JavaToJs", since the
        // asset page, checked next, calls JavaToJs.onMessage by that name.
        assertSame(GameMainActivity.j2j, webView.getJavascriptInterface("JavaToJs"));
        try (InputStream page = activity.getAssets().open("web/index.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("JavaToJs.onMessage("));
        }
        // In the stub, loading makes an ad ready at once, so ready here means every interstitial
        // and both videos were loaded during setup.
        assertTrue(activity.interstitialAd.isReady() && activity.interstitialAd2.isReady()
                && activity.interstitialAd3.isReady() && activity.interstitialAd4.isReady());
        assertTrue(activity.rewardVideoAd.isReady() && activity.fullVideoAd.isReady());
        // One line of each shows that startup asked once for custom data, which the stub refuses,
        // and signed in once as the guest user.
        assertEquals(1, logged(GameMainActivity.TAG, "no custom data"));
        assertEquals(1, logged(GameMainActivity.TAG, "UserInfo{userId=guest"));
    }

    @Test
    public void backKeyOpensTheQuitDialogOnceAndCancelKeepsTheGame() {
        // Both the down and the up event must be consumed; the single shown dialog proves that the
        // pair opens one dialog, not two.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Dismissing after a button click goes through the main looper, so the looper is idled
        // before the dialog is checked as closed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleStepsReachTheSdkAndTheAds() {
        // Each step must reach HNCUnionSDK and the ads' own hooks exactly once, which the counts
        // of one below check.
        controller.pause().saveInstanceState(new Bundle());
        assertEquals(1, logged("HNCUnionSDK", "onPause GameMainActivity"));
        assertEquals(1, logged("HNAd", "FULLVIDEO onPause"));
        assertEquals(1, logged("HNAd", "REWARDVIDEO onSaveInstanceState"));
    }

    @Test
    public void metaDataGivesTheValueOrTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("channel", "mi");
        metaData.putInt("appId", 42);
        metaData.putString("blank", "");
        // The meta-data is put straight into the package info that Robolectric keeps, so the
        // method reads it as it would read manifest entries.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("mi", GameMainActivity.getMetaDataFromApplication(app, "channel", "none"));
        // An int value comes back as its text, "42".
        assertEquals("42", GameMainActivity.getMetaDataFromApplication(app, "appId", "none"));
        // An empty string and a missing key both give the default.
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(app, "blank", "none"));
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(app, "unset", "none"));
        // An empty key gives "" here, not the default.
        assertEquals("", GameMainActivity.getMetaDataFromApplication(app, "", "none"));
    }
}
