/*
 * Thin static wrappers around Android API 26 notification, foreground-service and locale calls.
 * WakeUPService reaches the channel, builder and foreground-start wrappers only inside
 * Build.VERSION checks for O and above.
 */
package com.obritra.muslim.qibla;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.LocaleList;

import com.obritra.muslim.qibla.ui.MainActivity;

import java.util.Locale;

public final class NotificationApiHelper {

    public static void prepareForeground() {
    }

    public static void prepareNotifications() {
    }
    public static void prepareLocales() {
    }



    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /**
     * Both overloads forward to Context.startForegroundService, which obliges the started service
     * to call startForeground shortly afterwards.
     */
    public static ComponentName startForegroundService(WakeUPService context, Intent intent) {
        return context.startForegroundService(intent);
    }

    public static ComponentName startForegroundService(MainActivity context, Intent intent) {
        return context.startForegroundService(intent);
    }

    /**
     * Builds a LocaleList from the array in the given order, where the first entry ranks highest.
     */
    public static LocaleList newLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
