package com.obritra.muslim.qibla.utils;

import android.util.Log;

/**
 * The app's error log line, written to logcat under one tag.
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
