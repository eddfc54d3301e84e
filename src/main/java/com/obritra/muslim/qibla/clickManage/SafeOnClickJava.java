/*
 * Installs a click listener that drops repeated clicks on a view.
 */
package com.obritra.muslim.qibla.clickManage;

import android.view.View;

public class SafeOnClickJava {
    public static void setSafeOnClickListener(View v, View.OnClickListener onClick) {
        v.setOnClickListener(new SafeOnClickJavaListener(onClick));
    }
}
