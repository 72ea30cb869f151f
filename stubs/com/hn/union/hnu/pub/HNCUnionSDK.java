// Stand-in for the outside billing and sign-in SDK, which no registry here serves: only what the app calls.
// Sign-in gives a guest, billing answers unpaid, no order is missing and no subscription exists;
// reports and lifecycle calls are logged.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * Calls each listener before returning, on the caller's thread, so a result handler runs inside
 * the request call itself. Only quit waits for the player: it shows a dialog whose Quit and Cancel
 * buttons call onQuit and onCancel. Each logged line ends with the activity's simple class name.
 */
public class HNCUnionSDK {
    private static final String TAG = "HNCUnionSDK";

    private static void log(Activity activity, String what) {
        Log.i(TAG, what + " " + activity.getClass().getSimpleName());
    }

    public static void onMainActivityCreate(Activity activity) {
        log(activity, "onMainActivityCreate");
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        listener.onFail("requestCustomData: no custom data");
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        listener.onSuccess(new UserInfo("guest", "Guest"));
    }

    public static void pay(Activity activity, PayInfo payInfo, IHNEPayResultListener listener) {
        listener.onFailure("unpaid: payCode=" + payInfo.getPayCode() + " cpOrderId=" + payInfo.getCpOrderId());
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        listener.onFailure("no missing orders");
    }

    public static void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener listener) {
        log(activity, "querySubscriptionStatus");
        listener.onSuccess(new ArrayList<>());
    }

    public static void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener listener) {
        log(activity, "querySubscriptionRecords");
        listener.onSuccess(new ArrayList<>());
    }

    public static void jumpSpecialArea(Activity activity) {
        log(activity, "jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map data) {
        log(activity, "reportUserGameInfoData " + data);
    }

    public static void onEvent(Activity activity, String event) {
        log(activity, "onEvent " + event);
    }

    public static void onEventObject(Activity activity, String event, Map<String, Object> data) {
        log(activity, "onEventObject " + event + " " + data);
    }

    public static void onEventValue(Activity activity, String event, Map<String, Object> data, int value) {
        log(activity, "onEventValue " + event + " " + data + " " + value);
    }

    public static void quit(Activity activity, IHNQuitResultListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show();
    }

    public static void onStart(Activity activity) {
        log(activity, "onStart");
    }

    public static void onRestart(Activity activity) {
        log(activity, "onRestart");
    }

    public static void onResume(Activity activity) {
        log(activity, "onResume");
    }

    public static void onPause(Activity activity) {
        log(activity, "onPause");
    }

    public static void onStop(Activity activity) {
        log(activity, "onStop");
    }

    public static void onDestroy(Activity activity) {
        log(activity, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log(activity, "onNewIntent " + intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        log(activity, "onConfigurationChanged " + newConfig);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log(activity, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        log(activity, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
