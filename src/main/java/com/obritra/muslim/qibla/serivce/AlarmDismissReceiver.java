/*
 * Handles the broadcast sent when an alarm notification is dismissed. It stops the shared
 * notification ringtone if it is still playing, then cancels the notification whose ID came in the
 * intent.
 */
package com.obritra.muslim.qibla.serivce;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;

public class AlarmDismissReceiver  extends BroadcastReceiver
{
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // -1 marks an intent without an ID; in that case the ringtone is still stopped but no
            // notification is cancelled.
            int notificationId = intent.getIntExtra("NOTIFICATION_ID", -1);

            Log.d("NotificationDismiss", "Notification dismissed with ID: " + notificationId);

            if (ConstantData.notification_ringtone != null && ConstantData.notification_ringtone.isPlaying() ) {
                ConstantData.notification_ringtone.stop();
            }


            // Cancel the notification that was dismissed
            if (notificationId != -1) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.cancel(notificationId);
                }
            }
        }
    }
