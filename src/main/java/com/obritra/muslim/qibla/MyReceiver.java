/*
 * Logs the action of each broadcast it receives and does nothing else; a null action is logged as
 * the text null.
 */
package com.obritra.muslim.qibla;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String str_alarm="";
        str_alarm=intent.getAction();
        Log.e("str_alarm", ""+str_alarm);

    }
}
