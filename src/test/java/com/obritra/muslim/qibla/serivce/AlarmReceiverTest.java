package com.obritra.muslim.qibla.serivce;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.AppScreens;
import com.obritra.muslim.qibla.ui.Fragment.PrayerTimeFragmentTest;
import com.obritra.muslim.qibla.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;


/** The prayer alarm as the prayer tab schedules it, and the tab's adhan toggles. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() throws Exception {
        AppScreens.freshProcess();
        ConstantData.notification_ringtone = null;
        // The adhan files play as one-minute sounds at an audible volume.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        for (int stream : new int[]{AudioManager.STREAM_RING, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_ALARM}) {
            audio.setStreamVolume(stream, 5, 0);
        }
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private ShadowAlarmManager.ScheduledAlarm alarmFor(String name) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : PrayerTimeFragmentTest.alarms().getScheduledAlarms()) {
            if (name.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra(ConstantData.NAME))) return alarm;
        }
        throw new AssertionError("no alarm for " + name);
    }

    private void fire(String name) {
        PrayerTimeFragmentTest.alarms().fireAlarm(alarmFor(name));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void firedAlarmPostsPrayerNotificationRearmsAndDismissStopsAdhan() throws Exception {
        MainActivity activity = PrayerTimeFragmentTest.openPrayerTab(51.5074, -0.1278, 0);
        String isha = PrayerTimeFragmentTest.text(activity, R.id.txt_isha);
        fire("Isha");

        assertEquals(1, notifications().getAllNotifications().size());
        Notification notification = notifications().getAllNotifications().get(0);
        assertEquals("Isha " + isha, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Vibration is off by default and the adhan plays as a ringtone: its channel neither vibrates nor sounds.
        assertEquals("Jordan_channel_adhan_novibrate", notification.getChannelId());
        NotificationChannel channel = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId());
        assertFalse(channel.shouldVibrate());
        assertNull(channel.getSound());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue("adhan plays", ConstantData.notification_ringtone.isPlaying());

        // Re-armed: the tab's alarms are replaced by one daily repeating alarm per prayer (not Sunset).
        assertEquals(6, PrayerTimeFragmentTest.alarms().getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : PrayerTimeFragmentTest.alarms().getScheduledAlarms()) {
            assertEquals(24 * 3600_000L, alarm.interval);
        }
        alarmFor("Isha"); // tomorrow's Isha again

        // Swiping the notification away runs AlarmDismissReceiver: sound stopped, notification gone.
        notification.deleteIntent.send();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, notifications().getAllNotifications().size());
        assertFalse(ConstantData.notification_ringtone.isPlaying());
    }

    @Test
    public void adhanToggleDecidesWhetherTheAlarmPlaysTheAdhan() throws Exception {
        // The toggle switches the adhan, not the alarm: the code keeps every prayer's alarm set.
        MainActivity activity = PrayerTimeFragmentTest.openPrayerTab(51.5074, -0.1278, 0);
        AppSharedPreference prefs = AppSharedPreference.getInstance(app);
        activity.findViewById(R.id.fl_img_fajr).performClick();
        assertFalse(prefs.getBoolean("KEY_Alarm_fajr", true));
        fire("Fajr");
        assertTrue(notifications().getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Fajr "));
        assertNull("toggle off: default sound, no adhan", ConstantData.notification_ringtone);

        activity.findViewById(R.id.fl_img_fajr).performClick();
        assertTrue(prefs.getBoolean("KEY_Alarm_fajr", false));
        Thread.sleep(1100); // past the receiver's 1 s duplicate guard
        fire("Fajr");
        assertNotNull("toggle on: adhan plays", ConstantData.notification_ringtone);
    }
}
