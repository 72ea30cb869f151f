/*
 * Sets or clears FLAG_FULLSCREEN on the activity's window, so true hides the status bar and false
 * brings it back.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.view.WindowManager;

public class Utils {

    /**
     * 打开或关闭窗口的全屏模式
     */
    public static void changeFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
