/*
 * Handles each prayer-time alarm broadcast. onReceive loads the user's settings from
 * QCP_SharedPreference and sets sound_play_flag when the alarm's prayer name matches a prayer
 * whose alarm switch is on. Depending on manage_Notification, it then opens QCP_Popus_window_Alarm
 * or posts a notification. Unless ConstantData.checkManufacturer() returns true, it also calls
 * azan_time_onstart, which computes today's prayer times, cancels the alarms saved as JSON under
 * "Pending_Intent" and schedules fresh daily alarms aimed at this same receiver. The notification
 * methods read the fields loaded in onReceive, so they only give correct results after those
 * reads, and the horizontal widget is refreshed 62 seconds after each broadcast.
 */
package com.obritra.muslim.qibla.Activity;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.ui.model.PrayerTimeData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.widget.Muslim_Athan_Horizontal_Widget;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/*
 * In This class we are create notification manager and notification for alarm manager
 * 
 * */
public class QCP_AlarmReceiver extends BroadcastReceiver {

	/**
	 * Shared by both notification methods; each call replaces it with a new builder before using
	 * it.
	 */
	private NotificationCompat.Builder notificationBuilder;
	private Notification myNotication;
	/**
	 * prayer_list holds today's prayers to schedule, with sunrise and sunset left out.
	 * prayer_list_cancel first holds the alarms saved by the last run so they can be cancelled,
	 * then holds the new set to be saved.
	 */
	private ArrayList<PrayerTimeData> prayer_list, prayer_list_cancel;
	/**
	 * Preference key under which the scheduled alarms are stored as JSON, so the next run can
	 * rebuild and cancel them.
	 */
	private final String PENDING_INTENT = "Pending_Intent";
	private NotificationManager notificationManager;
	private QCP_SharedPreference QCP_sharedPreference;
	private Calendar cal_prayer_time;
	/**
	 * timezone is derived from the device's base zone, daylight saving and the user's
	 * daylights_time setting; current_timezone is the zone saved under "KEY_time_zone".
	 */
	private double timezone, current_timezone;
	/**
	 * Notification id given to every scheduled prayer, so each prayer alarm carries 10001 in its
	 * INDEX extra.
	 */
	private int APP_ID = 10001;
	private int daylights_time, devicesize_flag,
			manage_Notification, calculation_Methods, juristic_Methods,
			adjusting_Methods, time_Formats;
	private String name, time;
	private boolean dhur, fajar, sunset, asar, magrib, isha, sunrise;
	/**
	 * Set to true only in onReceive, when the alarm's prayer is switched on; true selects the
	 * chosen adhan sound instead of the default notification sound.
	 */
	private boolean sound_play_flag = false;

	/**
	 * Values 0 to 3 pick one of four sound resources; any other value keeps the first one.
	 */
	private int adhan_sound = 0;
	/**
	 * 0 gives a single zero-length vibration pattern (no vibration), 1 uses the default vibration,
	 * and other values leave the builder's default.
	 */
	private int Manage_Vibration = 0;
	/**
	 * Channel id used only on Android O and later.
	 */
	String NOTIFICATION_CHANNEL_ID = "Nilesh_channel";
	/**
	 * Read from the INDEX extra only when manage_Notification is 1; the popup path passes whatever
	 * the field already holds, 0 on a new instance.
	 */
	private int NOTIFICATION_ID_RECEIVED;
	public QCP_AlarmReceiver() {
		super();
		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("onReceive@@", "onReceive");
		// Settings are read again on every broadcast, so a change in settings takes effect at the
		// next alarm. Unset keys fall back to the defaults given here, such as 3 for the
		// calculation and high-latitude methods.
		this.QCP_sharedPreference = QCP_SharedPreference.getInstance(context);
		notificationManager = (NotificationManager) context
				.getApplicationContext().getSystemService(
						Context.NOTIFICATION_SERVICE);
		Manage_Vibration = QCP_sharedPreference
				.getInt("Manage_Vibration", 0);
		adhan_sound = QCP_sharedPreference.getInt("Adhan_sound",
				0);
		manage_Notification = QCP_sharedPreference.getInt(
				"manage_Notification", 0);
		devicesize_flag = QCP_sharedPreference.getInt(
				"devicesize_flag", 0);
		calculation_Methods = QCP_sharedPreference.getInt(
				"calculation_Methods", 3);
		juristic_Methods = QCP_sharedPreference.getInt(
				"juristic_Methods", 0);
		adjusting_Methods = QCP_sharedPreference.getInt(
				"adjusting_Methods_new", 3);
		time_Formats = QCP_sharedPreference.getInt(
				"time_Formats", 0);
		daylights_time = QCP_sharedPreference.getInt(
				"daylights_time", 0);
		// The zone is stored as text and parsed here; Makka_Timezone is used when nothing is
		// saved.
		current_timezone = Double.parseDouble(QCP_sharedPreference.getString(
				"KEY_time_zone",
				ConstantData.Makka_Timezone));
		// NAME and TIME are the extras that azan_time_onstart puts on each alarm intent. Without
		// an intent they keep their current values, which are null on a new instance.
		if (intent != null) {
			name = intent.getStringExtra(ConstantData.NAME);
			time = intent.getStringExtra(ConstantData.TIME);

		}else{
			Log.e("intentData","intentData=null");
		}
		// Coordinates go into static ConstantData fields because azan_time_onstart reads them from
		// there rather than taking them as arguments.
		ConstantData.dbl_value_Latitude = QCP_sharedPreference
				.getDouble_to_Long("Latitude",
						ConstantData.Makka_Latitude);
		ConstantData.dbl_value_Longitude = QCP_sharedPreference
				.getDouble_to_Long("Longitude",
						ConstantData.Makka_Longitude);
		// Each prayer has its own alarm switch. All default to on except sunrise.
		try {
			fajar = (QCP_sharedPreference.getBoolean(
					"KEY_Alarm_fajr", true));
			sunrise = (QCP_sharedPreference.getBoolean(
					"KEY_Alarm_sunrise", false));
			dhur = (QCP_sharedPreference.getBoolean(
					"KEY_Alarm_dhur", true));
			asar = (QCP_sharedPreference.getBoolean(
					"KEY_Alarm_asar", true));
			sunset = (QCP_sharedPreference.getBoolean(
					"KEY_Alarm_sunset", true));
			magrib = (QCP_sharedPreference.getBoolean(
					"KEY_Alarm_magrib", true));
			isha = (QCP_sharedPreference.getBoolean(
					"KEY_Alarm_isha", true));
			// Names are compared ignoring case. For example, "Asr" with KEY_Alarm_asar true sets
			// the flag, while an unknown name or a switched-off prayer leaves the flag as it was.
			if (name != null) {
				if (name.equalsIgnoreCase("Fajr")) {
					if (fajar == true) {
						sound_play_flag = true;
					} else {

					}
				} else if (name.equalsIgnoreCase("Sunrise")) {
					if (sunrise == true) {
						sound_play_flag = true;
					} else {

					}
				} else if (name.equalsIgnoreCase("Dhuhr")) {
					if (dhur == true) {
						sound_play_flag = true;
					} else {

					}
				} else if (name.equalsIgnoreCase("Asr")) {
					if (asar == true) {
						sound_play_flag = true;
					} else {

					}
				} else if (name.equalsIgnoreCase("Sunset")) {
					if (sunset == true) {
						sound_play_flag = true;
					} else {

					}
				} else if (name.equalsIgnoreCase("Maghrib")) {
					if (magrib == true) {
						sound_play_flag = true;
					} else {

					}
				} else if (name.equalsIgnoreCase("Isha")) {
					if (isha == true) {
						sound_play_flag = true;
					} else {

					}
				}
			}
		} catch (Exception e) {
		}
		// Rescheduling on every alarm re-arms the whole set of prayer alarms with the current
		// settings and location.
		if (!ConstantData.checkManufacturer()) {
			azan_time_onstart(context);
		}
		// 0 selects the popup, 1 selects a notification, and any other value shows neither,
		// although the widget refresh below still runs.
		if (manage_Notification == 0) {
			Log.e("sending_notification@@","manage_Notification==0");
			// The popup opens only for a prayer whose switch is on. When the flag is false, mode 0
			// shows nothing.
			if (sound_play_flag) {
				try {
					Log.e("sending_notification@@","sound_play_flag=true");
					Intent i = new Intent(context.getApplicationContext(),
							QCP_Popus_window_Alarm.class);
					// This is important as i'm calling from broadcast receiver
					// and not from activity
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					i.putExtra(ConstantData.NAME, name);
					i.putExtra(ConstantData.TIME, time);
					// The flag passed here is always true, because this branch only runs when it
					// is set.
					i.putExtra(ConstantData.Sound_Play, sound_play_flag);
					context.startActivity(i);

					// On the manufacturers listed in checkManufacturer, a notification is posted
					// as well as the popup.
					checkManufacturer(context);

				} catch (Exception e) {
					Log.e("Exception", "" + e.toString());
				}
			}else{
				Log.e("sending_notification@@","sound_play_flag=false");
				
			}
		} else if (manage_Notification == 1) {
			// Scheduled alarms carry APP_ID in INDEX, so the id used here is normally 10001; 0 is
			// used when the extra is missing.
			NOTIFICATION_ID_RECEIVED = intent.getIntExtra(
					ConstantData.INDEX, 0);
			Log.e("sending_notification@@","sending_notification");
			// Nothing is posted without a TIME extra. The flag decides between the adhan sound and
			// the default notification sound.
			if (time != null) {
				sendNotification(context, name, time,
						NOTIFICATION_ID_RECEIVED, sound_play_flag);
			}
		}
		 try {
			// The delay is 1000 × 62 = 62,000 ms, after which the widget is refreshed from this
			// receiver's thread.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					update_Muslim_Athan_Horizontal_Widget(context);
				}

			}, 1000 * 62);
	
		} catch (Exception e) {
			 Log.e("Exception", e.toString());
		 }

	}
	
	/*
	 * ask the horizontal widget to refresh its content
	 */
	private void update_Muslim_Athan_Horizontal_Widget(Context context) {
		// Sends ACTION_APPWIDGET_UPDATE carrying every placed instance of the horizontal widget.
		// With none placed, the id array is empty.
		try {
			Intent updateintent = new Intent(context,
					Muslim_Athan_Horizontal_Widget.class);
			updateintent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] ids = widgetManager.getAppWidgetIds(new ComponentName(context,
					Muslim_Athan_Horizontal_Widget.class));
			updateintent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			context.sendBroadcast(updateintent);
	
		} catch (Exception e) {
			Log.e("Exception", e.toString());
		}

	}
	
	/*
	 * create and send notification to notification bar
	 */
	@SuppressWarnings("deprecation")
	private void sendNotification(Context context, String name, String time,
			int n_id, boolean sound_play_flag) {
		// Sets the static Splash_Activity flag before anything is posted, so it is set even when
		// the build fails.
		Splash_Activity.isFromNotification=true;
		
		Log.e("sendNotification@@ ","sendNotification");
		Uri noti = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Intent toLaunch = new Intent(context, MainActivity.class);
		toLaunch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		toLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		long when = System.currentTimeMillis();
		// Using n_id as the request code keeps launch intents for different ids apart.
		// FLAG_ONE_SHOT lets the pending intent be used only once.
		PendingIntent intentBack = PendingIntent.getActivity(context,
				n_id, toLaunch, PendingIntent.FLAG_ONE_SHOT);
		// Below Android O the notification is built without a channel. On O and later the work is
		// handed to sendNotification_when_no_popup with NOTIFICATION_ID_RECEIVED, which equals
		// n_id when called from onReceive.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			notificationBuilder = new NotificationCompat.Builder(context);
			notificationBuilder
					.setSmallIcon(R.mipmap.icon_notify)
					.setContentTitle(context.getString(R.string.app_name))
					.setContentText(name + " " + time)
					.setAutoCancel(true)
					.setPriority(Notification.PRIORITY_MAX)
					.setOnlyAlertOnce(true)
					.setLargeIcon(
							BitmapFactory.decodeResource(
									context.getResources(),
									R.mipmap.icon_launcher))
					.setContentIntent(intentBack);
			
			// Starts from the first sound resource so that adhan_sound values outside 0 to 3 still
			// get a sound.
			Uri sound = Uri.parse("android.resource://"
					+ context.getPackageName() + "/2131820645");
			if (adhan_sound == 0) {
				sound = Uri.parse("android.resource://"
						+ context.getPackageName() + "/2131820645");

			} else if (adhan_sound == 1) {
				sound = Uri.parse("android.resource://"
						+ context.getPackageName() + "/2131820643");

			} else if (adhan_sound == 2) {
				sound = Uri.parse("android.resource://"
						+ context.getPackageName() + "/2131820644");
			} else if (adhan_sound == 3) {
				sound = Uri.parse("android.resource://"
						+ context.getPackageName() + "/2131820646");
			}
			// Both branches set vibration the same way and differ only in sound: the chosen adhan
			// when the flag is true, the system default notification sound otherwise.
			if (sound_play_flag) {
				if (Manage_Vibration == 0) {
					long[] arr = new long[1];
					arr[0] = 0;
					notificationBuilder.setVibrate(arr);
				} else if (Manage_Vibration == 1) {
					notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
				}
				notificationBuilder.setSound(sound);
			} else {
				if (Manage_Vibration == 0) {
					long[] arr = new long[1];
					arr[0] = 0;
					notificationBuilder.setVibrate(arr);
				} else if (Manage_Vibration == 1) {
					notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
				}
				notificationBuilder.setSound(noti);
			}
			long timeMillis = System.currentTimeMillis();
			// This placeholder is replaced right away by the builder's result; build() is used
			// from Jelly Bean on.
			myNotication = new Notification(R.mipmap.icon_launcher, "",
					timeMillis);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				myNotication = notificationBuilder.build();
			} else {
				myNotication = notificationBuilder.getNotification();
			}

			if (myNotication != null) {
				notificationManager.notify(n_id, myNotication);
			}
		} else {
			sendNotification_when_no_popup(context, name, time,
					NOTIFICATION_ID_RECEIVED, sound_play_flag);

		}

	}
	
	/*
	 * calculate azan time for today and schedule alarm for that date time
	 */

	@SuppressWarnings("null")
	public void azan_time_onstart(Context context) {
		try {
			Log.d("dbl_value_Longitude",""+ConstantData.dbl_value_Longitude);
			Log.d("dbl_value_Latitude",""+ConstantData.dbl_value_Latitude);
			PrayTime prayers = new PrayTime();
			// The zone and daylight values here come from PrayTime and are only used when
			// Is_TIMEZONE_updated is false.
			double base_timezone = prayers.getBaseTimeZone();
			Log.e("getBaseTimeZone", "" + base_timezone);
			double daylight_millis = prayers.detectDaylightSaving();
			Log.e("detectDaylightSaving", "" + daylight_millis);
			// A positive saving is converted from milliseconds to hours before it is added; for
			// example, one hour of saving is 3,600,000 ms. A zero or negative value is added as
			// is. The user's daylights_time setting is added in both cases, as -1 or +1 hour.
			if (daylight_millis > 0) {
				double daylighttime_hour = Double.parseDouble(ConstantData
						.getHoursFromMillis((long) daylight_millis));
				timezone = base_timezone + daylighttime_hour + ConstantData.getDaylightHours(daylights_time);
			} else {
				timezone = base_timezone + daylight_millis + ConstantData.getDaylightHours(daylights_time);
			}
			Log.e("timezone", "" + current_timezone);
			prayers.setTimeFormat(PrayTime.Time24);
			// Values 0 to 3 are passed straight through. An out-of-range stored value makes no
			// call, so PrayTime keeps its own setting.
			if (adjusting_Methods == 0) {
				prayers.setAdjustHighLats(0);
			} else if (adjusting_Methods == 1) {
				prayers.setAdjustHighLats(1);
			} else if (adjusting_Methods == 2) {
				prayers.setAdjustHighLats(2);
			} else if (adjusting_Methods == 3) {
				prayers.setAdjustHighLats(3);
			}
			// Only 0 and 1 are passed on for the Asr rule; other values leave PrayTime's setting
			// unchanged.
			if (juristic_Methods == 0) {
				prayers.setAsrJuristic(0);
			} else if (juristic_Methods == 1) {
				prayers.setAsrJuristic(1);
			}
			// Values 0 to 7 are passed straight through; anything else leaves PrayTime's method as
			// it is.
			if (calculation_Methods == 0) {
				prayers.setCalcMethod(0);
			} else if (calculation_Methods == 1) {
				prayers.setCalcMethod(1);
			} else if (calculation_Methods == 2) {
				prayers.setCalcMethod(2);
			} else if (calculation_Methods == 3) {
				prayers.setCalcMethod(3);
			} else if (calculation_Methods == 4) {
				prayers.setCalcMethod(4);
			} else if (calculation_Methods == 5) {
				prayers.setCalcMethod(5);
			} else if (calculation_Methods == 6) {
				prayers.setCalcMethod(6);
			} else if (calculation_Methods == 7) {
				prayers.setCalcMethod(7);
			}
			// Seven zero offsets, so no prayer time is shifted.
			prayers.tune(new int[] { 0, 0, 0, 0, 0, 0, 0 });
			
			Date now = new Date();
			cal_prayer_time = Calendar.getInstance();
			ArrayList<String> prayerTimes = null;
			ArrayList<String> prayerNames;

			// The flag defaults to true, which uses the saved current_timezone. Only an explicit
			// false switches to the computed timezone.
			if (QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
				prayerTimes = prayers.getPrayerTimes(cal_prayer_time,
						ConstantData.dbl_value_Latitude,
						ConstantData.dbl_value_Longitude, current_timezone);
				prayerNames = prayers.getTimeNames();
			} else {
				prayerTimes = prayers
						.getPrayerTimes(cal_prayer_time,
								ConstantData.dbl_value_Latitude,
								ConstantData.dbl_value_Longitude,
								timezone);
				prayerNames = prayers.getTimeNames();
			}
			// An empty result schedules nothing and leaves the stored alarm list and the existing
			// alarms alone.
			if (prayerTimes.size() > 0) {
				int notify_id = APP_ID;
				prayer_list = new ArrayList<>();
				for (int i = 0; i < prayerTimes.size(); i++) {
					// Sunrise and sunset get no alarms. Each kept entry stores its original index
					// i as its id.
					if(prayerNames.get(i).equalsIgnoreCase("Sunrise") || prayerNames.get(i).equalsIgnoreCase("Sunset")){
						
					}else{
					PrayerTimeData prayertime_data = new PrayerTimeData();
					prayertime_data.setId(i);
					prayertime_data.setPrayer_name(prayerNames.get(i));
					prayertime_data.setPrayer_time(prayerTimes.get(i));
					// Times are 24-hour "HH:mm" text. For example, "13:05" sets today at
					// 13:05:00.000. A malformed time throws, and the catch below stops all
					// scheduling.
					String[] strdata = prayerTimes.get(i).split(":");
					Calendar cal = Calendar.getInstance();
					Log.e("strdata[0]", "" + strdata[0]);
					Log.e("strdata[1]", "" + strdata[1]);
					cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strdata[0]));
					cal.set(Calendar.MINUTE, Integer.parseInt(strdata[1]));
					cal.set(Calendar.SECOND, 0);
					cal.set(Calendar.MILLISECOND, 0);
					prayertime_data.setCal_date(cal);
					prayertime_data.setNotify_id(notify_id);
					prayer_list.add(prayertime_data);
					}
				}
				prayer_list_cancel = new ArrayList<>();
				Gson gson = new Gson();
				String json = QCP_sharedPreference
						.getString(PENDING_INTENT, "");
				AlarmManager alarmManager = (AlarmManager) context
						.getSystemService(Context.ALARM_SERVICE);
				// Each old alarm is cancelled by rebuilding its intent to this receiver with its
				// saved request code (getCurrent_time). PendingIntent matching ignores extras, so
				// the component and request code are what find the alarm.
				if (json != null && !TextUtils.isEmpty(json)) {
					Type type = new TypeToken<ArrayList<PrayerTimeData>>() {
					}.getType();
					prayer_list_cancel = gson.fromJson(json, type);
					for (int i = 0; i < prayer_list_cancel.size(); i++) {
						Intent alarmIntent = new Intent(context,
								QCP_AlarmReceiver.class);
						alarmIntent
								.putExtra(ConstantData.INDEX,
										prayer_list_cancel.get(i)
												.getNotify_id());
						alarmIntent.putExtra(ConstantData.NAME,
								prayer_list_cancel.get(i).getPrayer_name());
						alarmIntent.putExtra(ConstantData.TIME,
								prayer_list_cancel.get(i).getPrayer_time());
						PendingIntent pending_Intent = PendingIntent
								.getBroadcast(context, prayer_list_cancel
										.get(i).getCurrent_time(), alarmIntent,
										0);
						// Runs before the new alarms are set, so the same prayer is not scheduled
						// twice.
						alarmManager.cancel(pending_Intent);
					}
				}
				// A new list collects the alarms set below, and it is saved for the next run to
				// cancel.
				prayer_list_cancel = new ArrayList<>();
				for (int i = 0; i < prayer_list.size(); i++) {
					PrayerTimeData prayertime_data = new PrayerTimeData();
					// offset by index so alarms set in the same millisecond keep distinct request codes
					int current_time = (int) System.currentTimeMillis() + i;
					Log.e("currentTime", "" + current_time);
					Intent alarmIntent = new Intent(context, QCP_AlarmReceiver.class);
					alarmIntent.putExtra(ConstantData.INDEX, prayer_list
							.get(i).getNotify_id());
					alarmIntent.putExtra(ConstantData.NAME, prayer_list
							.get(i).getPrayer_name());
					alarmIntent.putExtra(ConstantData.TIME, prayer_list
							.get(i).getPrayer_time());

					prayertime_data.setId(prayer_list.get(i).getId());
					prayertime_data
							.setNotify_id(prayer_list.get(i).getNotify_id());
					prayertime_data.setPrayer_name(prayer_list.get(i)
							.getPrayer_name());
					prayertime_data.setPrayer_time(prayer_list.get(i)
							.getPrayer_time());
					prayertime_data
							.setCal_date(prayer_list.get(i).getCal_date());
					// The request code is saved with each entry, because cancelling needs the
					// exact same code.
					prayertime_data.setCurrent_time(current_time);
					final PendingIntent pendingIntent = PendingIntent
							.getBroadcast(context, current_time, alarmIntent, 0);
					// A time that has already passed today moves to tomorrow. For example, Fajr at
					// 05:10 checked at 14:00 is first set for 05:10 tomorrow. The Calendar in
					// prayer_list is changed in place.
					if (prayer_list.get(i).getCal_date().getTimeInMillis() <= System
							.currentTimeMillis()) {
						Calendar cal_next_date = prayer_list.get(i)
								.getCal_date();
						cal_next_date.add(Calendar.DATE, 1);
						Log.e("cal_next_date.getTime()", ""
								+ cal_next_date.getTime());
						prayertime_data.setCal_date(cal_next_date);
						// Both branches repeat every INTERVAL_DAY from the first trigger, so each
						// prayer rings daily at the same clock time until the next run replaces
						// it.
						alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
								cal_next_date.getTimeInMillis(),
								AlarmManager.INTERVAL_DAY, pendingIntent);
					} else {
						Log.e("getTime()", ""
								+ prayer_list.get(i).getCal_date().getTime());
						alarmManager.setRepeating(
								AlarmManager.RTC_WAKEUP,
								prayer_list.get(i).getCal_date()
										.getTimeInMillis(),
								AlarmManager.INTERVAL_DAY, pendingIntent);
					}
				
					prayer_list_cancel.add(prayertime_data);

				}
				// Saving the new set lets the next call to this method cancel exactly these
				// alarms.
				String json_new = gson.toJson(prayer_list_cancel);
				QCP_sharedPreference.putString(PENDING_INTENT, json_new);

			}
			
		} catch (Exception e) {
			// An exception stops the method where it happens. Alarms already set stay in place,
			// but the stored list is not updated.
			Log.e("azan_time_onstart", "" + e.toString());
		}
	}

	/*
	 * check phone manufacture and send notification
	 */
	private void checkManufacturer(Context context) {

		try {

			// Case-insensitive match against five fixed manufacturer names. A match posts a
			// notification next to the popup, and any other device gets nothing extra.
			String manufacturer = Build.MANUFACTURER;
			// -------if xiaomi phone
			if ("xiaomi".equalsIgnoreCase(manufacturer)) {
				sendNotification_when_no_popup(context, name, time,
						NOTIFICATION_ID_RECEIVED, sound_play_flag);
			}
			// -------if oppo phone
			else if ("oppo".equalsIgnoreCase(manufacturer)) {
				sendNotification_when_no_popup(context, name, time,
						NOTIFICATION_ID_RECEIVED, sound_play_flag);
			}
			// -------if vivo phone
			else if ("vivo".equalsIgnoreCase(manufacturer)) {
				sendNotification_when_no_popup(context, name, time,
						NOTIFICATION_ID_RECEIVED, sound_play_flag);
			}
			// -------if Letv phone
			else if ("Letv".equalsIgnoreCase(manufacturer)) {
				sendNotification_when_no_popup(context, name, time,
						NOTIFICATION_ID_RECEIVED, sound_play_flag);
			}
			// -------if Honor phone
			else if ("Honor".equalsIgnoreCase(manufacturer)) {
				sendNotification_when_no_popup(context, name, time,
						NOTIFICATION_ID_RECEIVED, sound_play_flag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * send notification when popup window is not show
	 */
	private void sendNotification_when_no_popup(Context context, String name,
			String time, int n_id, boolean sound_play_flag) {
		// Posts one notification under n_id through a builder without a channel. On Android O and
		// later it then creates the channel and posts a second notification with id 1000 on it.
		Splash_Activity.isFromNotification=true;
		Log.e("sendNotification@@ ","sendNotification");
		Uri noti = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Intent toLaunch = new Intent(context, MainActivity.class);
		toLaunch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		toLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		long when = System.currentTimeMillis();
		// The request code is n_id, so this matches the launch intent built in sendNotification
		// for the same id.
		PendingIntent intentBack = PendingIntent.getActivity(context,
				n_id, toLaunch, PendingIntent.FLAG_ONE_SHOT);

		notificationBuilder = new NotificationCompat.Builder(context);
		notificationBuilder
				.setSmallIcon(R.mipmap.icon_notify)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(name + " " + time).setAutoCancel(true)
				.setPriority(Notification.PRIORITY_MAX).setOnlyAlertOnce(true)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_launcher))
				.setContentIntent(intentBack);

		// Chooses the sound the same way as sendNotification, with the first resource as the
		// fallback for unknown values.
		Uri sound = Uri.parse("android.resource://" + context.getPackageName()+ "/2131820645");
		if (adhan_sound == 0) {
			sound = Uri.parse("android.resource://" + context.getPackageName()+ "/2131820645");
		} else if (adhan_sound == 1) {
			sound = Uri.parse("android.resource://" + context.getPackageName()+ "/2131820643");
		} else if (adhan_sound == 2) {
			sound = Uri.parse("android.resource://" + context.getPackageName()+ "/2131820644");
		} else if (adhan_sound == 3) {
			sound = Uri.parse("android.resource://" + context.getPackageName()+ "/2131820646");
		}
		if (sound_play_flag) {
			if (Manage_Vibration == 0) { // Vibration off
				long[] arr = new long[1];
				arr[0] = 0;
				notificationBuilder.setVibrate(arr);
			} else if (Manage_Vibration == 1) { // Vibration
				notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
			}
			notificationBuilder.setSound(sound);
		} else {
			if (Manage_Vibration == 0) {
				long[] arr = new long[1];
				arr[0] = 0;
				notificationBuilder.setVibrate(arr);
			} else if (Manage_Vibration == 1) {
				notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
			}
			notificationBuilder.setSound(noti);
		}
		long timeMillis = System.currentTimeMillis();
		myNotication = new Notification(R.mipmap.icon_launcher, "", timeMillis);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			myNotication = notificationBuilder.build();
		} else {
			myNotication = notificationBuilder.getNotification();
		}

		if (myNotication != null) {
			// Posted before the channel setup below, so on Android O and later this first
			// notification carries no channel id.
			notificationManager.notify(n_id, myNotication);
		}
		// Channel===============================

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel mNotificationChannel = new NotificationChannel(
					NOTIFICATION_CHANNEL_ID, "Your Notifications", importance);
			mNotificationChannel.setDescription("");
			mNotificationChannel.enableLights(true);
			mNotificationChannel.setLightColor(Color.RED);
			// Turns channel vibration on for any Manage_Vibration value other than 0.
			mNotificationChannel.enableVibration(Manage_Vibration != 0);

			AudioAttributes attributes = new AudioAttributes.Builder()
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.setUsage(AudioAttributes.USAGE_ALARM)
					.build();

			// When the flag is true, the channel is silent and the adhan is played directly
			// through a Ringtone kept in ConstantData.notification_ringtone, where other code can
			// reach it. When the flag is false, the channel plays the default notification sound
			// with alarm usage.
			if (sound_play_flag) {
				Log.e("sound_play_flag@@","true");
				if (Manage_Vibration == 0) {
					long[] arr = new long[1];
					arr[0] = 0;
					notificationBuilder.setVibrate(arr);
				} else if (Manage_Vibration == 1) {
					notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
				}
				mNotificationChannel.setSound(null, null);

				try {
					ConstantData.notification_ringtone = RingtoneManager
							.getRingtone(context.getApplicationContext(), sound);
					// A failure to load or play the ringtone is caught here, so the notification
					// below is still posted.
					ConstantData.notification_ringtone.play();

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				Log.e("sound_play_flag@@","false");
				if (Manage_Vibration == 0) {
					long[] arr = new long[1];
					arr[0] = 0;
					notificationBuilder.setVibrate(arr);
				} else if (Manage_Vibration == 1) {
					notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
				}
				mNotificationChannel.setSound(noti, attributes);
			}
			Objects.requireNonNull(notificationManager).createNotificationChannel(
					mNotificationChannel);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				boolean isHurried = notificationManager
						.getNotificationChannel(NOTIFICATION_CHANNEL_ID)
						.canBypassDnd();
			}

			// This local builder hides the field and is tied to the channel, so the notification
			// posted below is the one that follows the channel's sound and vibration.
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
					context, NOTIFICATION_CHANNEL_ID);
			notificationBuilder
					.setSmallIcon(R.mipmap.icon_notify)
					.setContentTitle(context.getString(R.string.app_name))
					.setContentText(name + " " + time).setAutoCancel(true)
					.setPriority(Notification.PRIORITY_MAX)
					.setOnlyAlertOnce(true)
					.setLargeIcon(
							BitmapFactory.decodeResource(
									context.getResources(),
									R.mipmap.icon_launcher))
					.setContentIntent(intentBack);

			// The fixed id 1000 means each new channel notification replaces the last one,
			// whatever n_id is.
			notificationManager.notify(1000, notificationBuilder.build());
		}
	}
}
