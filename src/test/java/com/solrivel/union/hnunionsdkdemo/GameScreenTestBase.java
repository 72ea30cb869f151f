/*
 * Base for the game-screen tests: before each test it clears the two video timestamps and drives a
 * fresh GameMainActivity through create, start and resume, and it counts INFO log lines by tag and
 * text so tests can check what the app and the stubbed SDKs did.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.util.Log;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game screen as the splash screen would, and reads what the app logged. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameScreenTestBase {
    protected ActivityController<GameMainActivity> controller;
    protected GameMainActivity activity;

    @Before
    public void startGameScreen() {
        // These statics are reset before the activity is built, so a video shown earlier cannot
        // count as recent in this test.
        GameMainActivity.mRewardVideoTime = 0;
        GameMainActivity.mFullVideoTime = 0;
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // the test body runs.
        controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        activity = controller.get();
    }

    /** How many INFO lines under this tag contain the text. */
    protected static int logged(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only INFO lines count, and a line counts once however often the text occurs in it.
            if (item.type == Log.INFO && item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }
}
