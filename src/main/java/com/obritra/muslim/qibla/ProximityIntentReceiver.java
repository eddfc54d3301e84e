/*
 * Receives broadcasts and, when the action equals the reminder action ignoring case, posts a
 * notification built from the intent's "name" extra. Tapping the notification opens MainActivity
 * with its declared parent activities rebuilt on the back stack. On Android O and later a channel
 * is created whose id is the name text itself, so each distinct name gets its own channel. Every
 * notification uses id 2, so a new one replaces the one already shown.
 */
package com.obritra.muslim.qibla;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.obritra.muslim.qibla.ui.MainActivity;

public class ProximityIntentReceiver extends BroadcastReceiver {

    public static String PROX_ALERT_INTENT = "livekirtan.proxy";

    @Override
    public void onReceive(Context ctx, Intent intent) {


        String action = intent.getAction();

        String name = intent.getStringExtra("name");

        Log.e("onReceive", "" + action);

        // Calling equalsIgnoreCase on the literal means a null action compares as false instead of
        // throwing; every other action is ignored.
        if ("com.myjob.ISLAMIC_Reminder".equalsIgnoreCase(action)) {

            Notify(intent, ctx, name);
        }

    }

    private void Notify(Intent intent, Context context, String notificationText) {


        // A missing name becomes an empty string, so the channel id, title and text are never
        // null.
        if (notificationText == null) {
            notificationText = "";
        }
        String CHANNEL_ID = notificationText;// The id of the channel.

        int importance = NotificationManager.IMPORTANCE_DEFAULT;


        try {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setAutoCancel(true)
                    .setSmallIcon(getNotificationIcon())
                    // notification icon
                    .setColor(context.getResources().getColor(R.color.colorPrimary))
                    .setContentTitle("You are near by: " + notificationText)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentText("" + notificationText);
            Intent resultIntent = new Intent(context, MainActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, and
            // an explicit mutability flag is required when targeting Android 12 and later.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // Adds the back stack
            stackBuilder.addParentStack(MainActivity.class);
            // Adds the Intent to the top of the stack
            stackBuilder.addNextIntent(resultIntent);
            // Gets a PendingIntent containing the entire back stack
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            0,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                    );

            mBuilder.setContentIntent(resultPendingIntent);

            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


            // Channels exist only from Android O on, and creating a channel that already exists
            // with the same values does nothing, so repeating this on every broadcast is harmless.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                mNotifyMgr.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), importance));

            }

            // Issue the notification with notification manager.
            mNotifyMgr.notify(2, mBuilder.build());
        } catch (Exception e) {
            // Any failure while building or posting is logged and swallowed, so onReceive returns
            // normally.
            Log.e("Exception", "" + e);
        }

    }


    private int getNotificationIcon() {
        return R.mipmap.icon_notify;
    }

}
