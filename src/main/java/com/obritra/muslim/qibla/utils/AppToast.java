package com.obritra.muslim.qibla.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts shown at the bottom of the screen: sBottom short, lBottom long.
 */
public class AppToast {

    public static void sBottom(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void lBottom(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String message, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.show();
    }
}
