// Stand-in for the outside ad SDK, which no registry here serves: only what the app calls.
// The splash screen's base: it hands itself to HNSplashMgr, which finishes it when the splash ad closes.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;

public class HNSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HNSplashMgr.getInstance().splashActivity = this;
    }
}
