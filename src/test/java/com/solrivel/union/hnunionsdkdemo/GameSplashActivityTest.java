/*
 * Starts the splash screen from the launcher's intent and checks that, once the splash ad closes,
 * the splash screen finishes and starts GameMainActivity. StartApp reuses the helper and then
 * builds the game screen from the intent the splash screen left behind.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameSplashActivityTest {

    /** Starts the launcher's activity and waits, at most 15 s, until it starts another. */
    static GameSplashActivity launchAndWaitOutSplash() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest, so the test also proves GameSplashActivity is the
        // launcher's activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class, launch).setup().get();
        long deadline = System.currentTimeMillis() + 15000;
        // Each pass sleeps 200 ms of real time and moves the paused main looper on by 500 ms, so
        // posted and delayed splash steps run; peek leaves the started intent in place for the
        // caller, and the loop gives up after 15 s.
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return splash;
    }

    @Test
    public void launcherOpensGameMainActivityOnceTheSplashAdCloses() throws InterruptedException {
        long start = System.currentTimeMillis();
        GameSplashActivity splash = launchAndWaitOutSplash();
        // At least 3 s of real time must pass before the next screen starts.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(GameSplashActivity.class.getName(), splash.getIntent().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
