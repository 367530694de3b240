/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent, which no registry here serves. A plain
 * stand-in of an analytics service: it records and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
