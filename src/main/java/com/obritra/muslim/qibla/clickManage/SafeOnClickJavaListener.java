/*
 * Wraps a click listener so that, once a click has been passed on, further clicks within 2000 ms
 * of it are dropped. The time comes from elapsedRealtime, which is monotonic and unaffected by
 * wall-clock changes.
 */
package com.obritra.muslim.qibla.clickManage;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

public class SafeOnClickJavaListener implements View.OnClickListener {
    private int defaultInterval;
    private long lastTimeClicked;
    private View.OnClickListener onSafeClick;

    public SafeOnClickJavaListener(View.OnClickListener onSafeClick) {
        this.defaultInterval = 2000;
        this.lastTimeClicked = 0;
        this.onSafeClick = onSafeClick;
    }

    @Override
    public void onClick(View v) {
        long timeDifference = SystemClock.elapsedRealtime() - lastTimeClicked;
        Log.e("SafeClickListenerJava timeDifference", timeDifference + "");
       if(timeDifference < defaultInterval){
           Log.e("SafeClickListenerJava", "return");
            return;
       }
        Log.e("SafeClickListenerJava", "onSafeCLick");

        // Stamped only when a click is accepted, so dropped clicks do not extend the waiting
        // window.
        lastTimeClicked = SystemClock.elapsedRealtime();

        onSafeClick.onClick(v);
    }
}
