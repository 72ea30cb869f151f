/*
 * Reuses the splash test's helper and then builds GameMainActivity from the very intent the splash
 * screen started. ShadowLog.stream is set first, so every line from both screens reaches standard
 * output in launch order.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as the launcher would and prints its log; asserts nothing, so the test run leaves it out. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        GameSplashActivityTest.launchAndWaitOutSplash();
        Robolectric.buildActivity(GameMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }
}
