/*
 * Runs a home-screen widget that shows today's Fajr, Dhuhr, Asr, Maghrib and Isha times,
 * highlights the next prayer, and shows a sound icon per prayer that sends a broadcast to
 * Muslim_Athan_Horizontal_Receiver when tapped. onUpdate and onReceive first copy the saved
 * settings into instance fields and the static ConstantData coordinates, then build a new
 * RemoteViews that the private helpers fill in before it is pushed to the AppWidgetManager.
 * Settings must be loaded and remoteViews created before any helper runs, because the helpers read
 * those fields and write into that object. onEnabled and onDisabled register and remove this
 * provider as a receiver for date changes, which triggers a full rebuild through onReceive.
 */
package com.obritra.muslim.qibla.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Muslim_Athan_Horizontal_Widget extends AppWidgetProvider {
	/**
	 * Static so that onDisabled, which the platform normally calls on a new provider instance, can
	 * still reach the instance that onEnabled registered; it is null again if the process was
	 * restarted in between.
	 */
	private static BroadcastReceiver registeredReceiver;
	public static final String ACTION_WIDGET_Open_APP = "ACTION_WIDGET_Open_APP";
	/**
	 * Each alarm icon's tap broadcasts one of these actions, so each icon gets its own
	 * PendingIntent.
	 */
	public static final String ACTION_WIDGET_Alarm_Fajr = "ACTION_WIDGET_Alarm_Fajr";
	public static final String ACTION_WIDGET_Alarm_Dhur = "ACTION_WIDGET_Alarm_Dhur";
	public static final String ACTION_WIDGET_Alarm_Asar = "ACTION_WIDGET_Alarm_Asar";
	public static final String ACTION_WIDGET_Alarm_Magrib = "ACTION_WIDGET_Alarm_Magrib";
	public static final String ACTION_WIDGET_Alarm_Isha = "ACTION_WIDGET_Alarm_Isha";
	/**
	 * Recreated on every update pass and shared by the helpers; a helper called before it is
	 * assigned would fail on null.
	 */
	private RemoteViews remoteViews;
	private String strFajr, strSunrise, strDhuhr, strAsr, strSunset, strMaghrib, strIsha;
	private QCP_SharedPreference qcp_sharedPreference;

	/**
	 * Device offset in hours, recomputed by azan_time and set_seleacted_high_light from PrayTime's
	 * base zone plus its daylight value.
	 */
	private double timezone;
	public final static String TAG = "Horizontal_Widget";
	/**
	 * Index into PrayTime's seven-entry list of the prayer to highlight, or -1 when none was
	 * chosen.
	 */
	private int current_prayer_Time = -1;
	private TextView txt_fajr;
	private int mGMTOffset;
	/**
	 * Offset in hours from the saved KEY_time_zone string; the value 1000 means "use the device
	 * offset" and is replaced by timezone on the next calculation.
	 */
	private double current_timezone;
	/**
	 * These four settings hold small integer codes that are passed to PrayTime only when they fall
	 * in the range each if-chain lists.
	 */
	private int calculation_Methods;
	private int juristic_Methods;
	private int adjusting_Methods;
	private int time_Formats;
	/**
	 * 1 moves displayed times back one hour and 2 moves them forward one hour; any other value
	 * leaves them as calculated.
	 */
	private int daylights_time;
	private Calendar cal_prayer_time;
	private int devicesize_flag;
	/**
	 * Set once the scan in set_seleacted_high_light has picked a prayer, so later and later-listed
	 * prayers cannot override the first match.
	 */
	private boolean current_prayer_Time_flag = false;
	/**
	 * Current time plus a small lead and the daylights_time shift, compared against each prayer
	 * time.
	 */
	private long current_time_stamp;

	/**
	 * Full update of a single widget id; it sets tap handlers, the highlight and the icons but no
	 * time text, which is written only by the rebuild in onReceive.
	 */
	private void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.horizontal_widget);
		call_click_event(context);
		set_seleacted_high_light(context);
		display_alram_images_on_off(context);
		appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		qcp_sharedPreference = QCP_SharedPreference.getInstance(context);
		// ConstantData fields are static, so these reads also change the coordinates any other
		// code sees there; Makka values are used when nothing is saved.
		ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
		ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
		ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");

		devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 0);

		calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
		juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
		adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
		time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);// Time Formats
		daylights_time = qcp_sharedPreference.getInt("daylights_time", 0);// daylights_time
		// A stored string that is not a number throws NumberFormatException here, before the loop
		// runs.
		current_timezone = Double.parseDouble(qcp_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));

		// Perform this loop procedure for each App Widget that belongs to this provider
		for (int appWidgetId : appWidgetIds) {
			updateAppWidget(context, appWidgetManager, appWidgetId);
		}

		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onEnabled(Context context) {
		// Called when the first instance of this widget is added.
		Log.d("Horizontal_Widget", "Registering BatteryLine broadcast receiver...");
		registeredReceiver = this;
		// Registered on the application context so the registration is not tied to the short-lived
		// broadcast context; each date change then reaches onReceive and refreshes the widget.
		context.getApplicationContext().registerReceiver(registeredReceiver, new IntentFilter("android.intent.action.DATE_CHANGED"));
	}

	@Override
	public void onDisabled(Context context) {
		Log.d("Horizontal_Widget", "Cleaning up Battery Line...");
		// Skips the unregister when nothing was registered or the static was lost with the
		// process.
		if (registeredReceiver != null) {
			try {
				context.getApplicationContext().unregisterReceiver(registeredReceiver);
			} catch (Exception e) {
				Log.d("Horizontal_Widget", "Unable to deregister broadcast receiver: " + e);
			} finally {
				// Cleared even when unregistering throws, so a later onDisabled does not try again
				// with a stale receiver.
				registeredReceiver = null;
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// AppWidgetProvider.onReceive dispatches update, enable and disable broadcasts to the
		// callbacks above; the rest of this method then runs for every intent, including date
		// changes.
		super.onReceive(context, intent);

		qcp_sharedPreference = QCP_SharedPreference.getInstance(context);
		ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
		ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
		ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");
		devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 0);

		calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
		juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
		adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
		time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);// Time Formats

		daylights_time = qcp_sharedPreference.getInt("daylights_time", 0);// daylights_time
		// Settings are reloaded here as well because a date-change broadcast does not pass through
		// onUpdate.
		current_timezone = Double.parseDouble(qcp_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));

		try {
			remoteViews = new RemoteViews(context.getPackageName(), R.layout.horizontal_widget);
			call_click_event(context);
			// Must run after remoteViews is created and before the highlight, which recomputes the
			// timezone on its own.
			azan_time();
			set_seleacted_high_light(context);
			display_alram_images_on_off(context);
			// Updating by ComponentName refreshes every instance of this widget at once, unlike
			// the per-id loop in onUpdate.
			ComponentName thisWidget = new ComponentName(context, Muslim_Athan_Horizontal_Widget.class);
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			appWidgetManager.updateAppWidget(thisWidget, remoteViews);
		} catch (Exception e) {
			Log.e("Exception", "" + e.toString());
		}
	}

	/**
	 * Builds one broadcast PendingIntent per alarm icon, all with request code 0; they stay
	 * distinct because their actions differ and intent matching compares actions.
	 */
	private void call_click_event(Context context) {
		Intent this_main_fajr = new Intent(context, Muslim_Athan_Horizontal_Receiver.class);
		this_main_fajr.setAction(ACTION_WIDGET_Alarm_Fajr);
		PendingIntent pending_notify_f = PendingIntent.getBroadcast(context, 0, this_main_fajr, 0);
		remoteViews.setOnClickPendingIntent(R.id.img_fajr, pending_notify_f);

		Intent this_main_dhur = new Intent(context, Muslim_Athan_Horizontal_Receiver.class);
		this_main_dhur.setAction(ACTION_WIDGET_Alarm_Dhur);
		PendingIntent pending_notify_d = PendingIntent.getBroadcast(context, 0, this_main_dhur, 0);
		remoteViews.setOnClickPendingIntent(R.id.img_dhur, pending_notify_d);

		Intent this_main_asar = new Intent(context, Muslim_Athan_Horizontal_Receiver.class);
		this_main_asar.setAction(ACTION_WIDGET_Alarm_Asar);
		PendingIntent pending_notify_a = PendingIntent.getBroadcast(context, 0, this_main_asar, 0);
		remoteViews.setOnClickPendingIntent(R.id.img_asar, pending_notify_a);

		Intent this_main_magrib = new Intent(context, Muslim_Athan_Horizontal_Receiver.class);
		this_main_magrib.setAction(ACTION_WIDGET_Alarm_Magrib);
		PendingIntent pending_notify_m = PendingIntent.getBroadcast(context, 0, this_main_magrib, 0);
		remoteViews.setOnClickPendingIntent(R.id.img_magrib, pending_notify_m);

		Intent this_main_isha = new Intent(context, Muslim_Athan_Horizontal_Receiver.class);
		this_main_isha.setAction(ACTION_WIDGET_Alarm_Isha);
		PendingIntent pending_notify_i = PendingIntent.getBroadcast(context, 0, this_main_isha, 0);
		remoteViews.setOnClickPendingIntent(R.id.img_isha, pending_notify_i);
	}

	/**
	 * Calculates today's times with PrayTime, reformats them according to time_Formats and
	 * daylights_time, and writes the five shown times into remoteViews; any failure is only
	 * logged, leaving the texts unset.
	 */
	private void azan_time() {
		try {

			PrayTime prayers = new PrayTime();
			double general_getBaseTimeZone = prayers.getBaseTimeZone();
			Log.e("getBaseTimeZone", "" + general_getBaseTimeZone);

			double general_detectDaylightSaving = prayers.detectDaylightSaving();
			Log.e("detectDaylightSaving", "" + general_detectDaylightSaving);

			// A positive daylight value is treated as milliseconds and converted to hours.
			// Otherwise it is added as is. The user's daylights_time setting is applied later as
			// a one-hour shift of the displayed times.
			if (general_detectDaylightSaving > 0) {
				double general_DaylightTime = Double.parseDouble(ConstantData.getHoursFromMillis((long) general_detectDaylightSaving));
				timezone = general_getBaseTimeZone + general_DaylightTime;
			} else {
				timezone = general_getBaseTimeZone + general_detectDaylightSaving;
			}
			// Replaces the 1000 sentinel with the device offset, so later calculations in this
			// instance use the device zone.
			if (current_timezone == 1000) {
				current_timezone = timezone;
			}

			Log.e("timezone", "" + current_timezone);

			// Format 2 asks PrayTime for the same output as format 0, and both are later parsed as
			// "HH:mm"; a code outside 0–3 leaves PrayTime's own default.
			if (time_Formats == 0) {
				prayers.setTimeFormat(0);
			} else if (time_Formats == 1) {
				prayers.setTimeFormat(1);
			} else if (time_Formats == 2) {
				prayers.setTimeFormat(0);
			} else if (time_Formats == 3) {
				prayers.setTimeFormat(3);
			}

			// adjusting
			if (adjusting_Methods == 0) {
				prayers.setAdjustHighLats(0);
			} else if (adjusting_Methods == 1) {
				prayers.setAdjustHighLats(1);
			} else if (adjusting_Methods == 2) {
				prayers.setAdjustHighLats(2);
			} else if (adjusting_Methods == 3) {
				prayers.setAdjustHighLats(3);
			}

			// juristic
			if (juristic_Methods == 0) {
				prayers.setAsrJuristic(0);
			} else if (juristic_Methods == 1) {
				prayers.setAsrJuristic(1);
			}

			// Only codes 0–7 reach PrayTime; anything else keeps its default method.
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

			int[] offsets = { 0, 0, 0, 0, 0, 0, 0 }; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
			// All zero, so no per-prayer minute adjustment is applied.
			prayers.tune(offsets);

			Date now_date = new Date();
			TimeZone tz = TimeZone.getDefault();
			mGMTOffset = tz.getRawOffset();
			Log.d("Time zone", "" + tz.getDisplayName(true, TimeZone.LONG));
			cal_prayer_time = Calendar.getInstance();
			ArrayList<String> prayerTimes = null;
			ArrayList<String> prayerNames = null;

			// The saved zone is used unless the flag was explicitly stored as false, in which case
			// the device offset is used.
			if (qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
				prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
				prayerNames = prayers.getTimeNames();
			} else {
				prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
				prayerNames = prayers.getTimeNames();
			}

			// Indices follow the order in the offsets comment; Sunrise and Sunset are read but
			// never shown.
			strFajr = prayerTimes.get(0).toUpperCase();
			strSunrise = prayerTimes.get(1).toUpperCase();
			strDhuhr = prayerTimes.get(2).toUpperCase();
			strAsr = prayerTimes.get(3).toUpperCase();
			strSunset = prayerTimes.get(4).toUpperCase();
			strMaghrib = prayerTimes.get(5).toUpperCase();
			strIsha = prayerTimes.get(6).toUpperCase();

			// With format 3 the value is plain numeric text, shown with two decimals, for example
			// "5.5" becomes "5.50"; no daylight shift is applied in this case.
			if (time_Formats == 3) {
				strFajr = String.format("%.2f", Double.parseDouble(strFajr));
				strSunrise = String.format("%.2f", Double.parseDouble(strSunrise));
				strDhuhr = String.format("%.2f", Double.parseDouble(strDhuhr));
				strAsr = String.format("%.2f", Double.parseDouble(strAsr));
				strSunset = String.format("%.2f", Double.parseDouble(strSunset));
				strMaghrib = String.format("%.2f", Double.parseDouble(strMaghrib));
				strIsha = String.format("%.2f", Double.parseDouble(strIsha));
			} else {

				// Whatever the branch, the helpers output "HH:mm", so a 12-hour setting is still
				// shown as 24-hour time, for example "05:12 PM" becomes "17:12".
				if (daylights_time == 1) {
					strFajr = get_minus_one(strFajr);
					strSunrise = get_minus_one(strSunrise);
					strDhuhr = get_minus_one(strDhuhr);
					strAsr = get_minus_one(strAsr);
					strSunset = get_minus_one(strSunset);
					strMaghrib = get_minus_one(strMaghrib);
					strIsha = get_minus_one(strIsha);
				} else if (daylights_time == 2) {
					strFajr = get_plus_one(strFajr);
					strSunrise = get_plus_one(strSunrise);
					strDhuhr = get_plus_one(strDhuhr);
					strAsr = get_plus_one(strAsr);
					strSunset = get_plus_one(strSunset);
					strMaghrib = get_plus_one(strMaghrib);
					strIsha = get_plus_one(strIsha);
				} else {
					strFajr = get_24_format_auto_time(strFajr);
					strSunrise = get_24_format_auto_time(strSunrise);
					strDhuhr = get_24_format_auto_time(strDhuhr);
					strAsr = get_24_format_auto_time(strAsr);
					strSunset = get_24_format_auto_time(strSunset);
					strMaghrib = get_24_format_auto_time(strMaghrib);
					strIsha = get_24_format_auto_time(strIsha);
				}

			}

			// The layout has views for these five prayers only.
			remoteViews.setTextViewText(R.id.txt_fajr, strFajr);
			remoteViews.setTextViewText(R.id.txt_duhur, strDhuhr);
			remoteViews.setTextViewText(R.id.txt_asr, strAsr);
			remoteViews.setTextViewText(R.id.txt_magrib, strMaghrib);
			remoteViews.setTextViewText(R.id.txt_isha, strIsha);
		} catch (Exception e) {
			Log.e("widget azan_time Exception", "" + e.toString());
		}
	}

	/**
	 * Picks the next prayer from 24-hour times calculated with the same settings as azan_time,
	 * then colours its label and time; on any failure the colours from the layout remain.
	 */
	public void set_seleacted_high_light(Context context) {
		try {

			current_prayer_Time = -1;
			current_prayer_Time_flag = false;

			cal_prayer_time = Calendar.getInstance();
			// Adds 62 seconds, so a prayer about to start counts as passed: at 12:29:30 the stamp
			// is 12:30:32, so a 12:30 Dhuhr is skipped and Asr is chosen.
			current_time_stamp = cal_prayer_time.getTimeInMillis() + (1 * 1000 * 60) + (2 * 1000);
			// Shifts the clock in the opposite direction to the displayed times: with code 1,
			// Dhuhr at 12:30 shows as 11:30, and at 11:40 the stamp is 12:41:02, so Asr is next,
			// matching what the widget shows.
			if (daylights_time == 1) {
				current_time_stamp += 3600000;
			} else if (daylights_time == 2) {
				current_time_stamp -= 3600000;
			}

			ArrayList<String> prayerTimes = null;
			ArrayList<String> prayerNames = null;
			PrayTime prayers = new PrayTime();
			double general_getBaseTimeZone = prayers.getBaseTimeZone();
			Log.e("getBaseTimeZone", "" + general_getBaseTimeZone);

			double general_detectDaylightSaving = prayers.detectDaylightSaving();
			Log.e("detectDaylightSaving", "" + general_detectDaylightSaving);

			if (general_detectDaylightSaving > 0) {
				double general_DaylightTime = Double.parseDouble(ConstantData.getHoursFromMillis((long) general_detectDaylightSaving));
				timezone = general_getBaseTimeZone + general_DaylightTime;
			} else {
				timezone = general_getBaseTimeZone + general_detectDaylightSaving;
			}
			if (current_timezone == 1000) {
				current_timezone = timezone;
			}
			Log.e("timezone", "" + current_timezone);

			// Forced to 24-hour output whatever the display setting, so each time splits on ':'
			// into integer hours and minutes.
			prayers.setTimeFormat(PrayTime.Time24);

			// adjusting
			if (adjusting_Methods == 0) {
				prayers.setAdjustHighLats(0);
			} else if (adjusting_Methods == 1) {
				prayers.setAdjustHighLats(1);
			} else if (adjusting_Methods == 2) {
				prayers.setAdjustHighLats(2);
			} else if (adjusting_Methods == 3) {
				prayers.setAdjustHighLats(3);
			}

			// juristic
			if (juristic_Methods == 0) {
				prayers.setAsrJuristic(0);
			} else if (juristic_Methods == 1) {
				prayers.setAsrJuristic(1);
			}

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

			int[] offsets = { 0, 0, 0, 0, 0, 0, 0 }; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
			prayers.tune(offsets);
			if (qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
				prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
				prayerNames = prayers.getTimeNames();
			} else {
				prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
				prayerNames = prayers.getTimeNames();
			}
			// Walks the list in time order and stops at the first prayer not yet passed; for
			// example, with Asr at 15:40 and a stamp of 14:00, index 3 is chosen. Only entries
			// other than Sunrise and Sunset can be chosen.
			if (prayerTimes.size() > 0) {
				Calendar cal_time_prayer = null;
				for (int i = 0; i < prayerTimes.size(); i++) {
					if (prayerNames.get(i).equalsIgnoreCase("Sunrise")) {
						// Sunrise is never highlighted
					} else if (prayerNames.get(i).equalsIgnoreCase("Sunset")) {
						String time = prayerTimes.get(i);
						String[] parts = time.split(":");
						cal_time_prayer = Calendar.getInstance();// creates calendar

						// Parsing happens outside the inner try, so a time that is not "HH:mm"
						// ends the whole scan through the outer catch.
						cal_time_prayer.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
						cal_time_prayer.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
						cal_time_prayer.set(Calendar.SECOND, 0); // set seconds in order to overcome HH:MM compare
						cal_time_prayer.set(Calendar.MILLISECOND, 0);
					} else {
						String time = prayerTimes.get(i);
						String[] parts = time.split(":");
						// A new calendar is taken for each entry, so every prayer is placed on
						// today's date.
						cal_time_prayer = Calendar.getInstance();// creates calendar
						cal_time_prayer.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
						cal_time_prayer.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
						cal_time_prayer.set(Calendar.SECOND, 0); // set seconds in order to overcome HH:MM compare
						cal_time_prayer.set(Calendar.MILLISECOND, 0);
						try {
							if (!current_prayer_Time_flag) {
								// Only the first time at or after the stamp is taken;
								// current_prayer_Time_flag blocks later matches.
								if (current_time_stamp <= cal_time_prayer.getTimeInMillis()) {
									current_prayer_Time = i;
									current_prayer_Time_flag = true;
								} else {
									// past Isha, the next prayer is Fajr
									if (prayerNames.get(i).equalsIgnoreCase("Isha")) {
										current_prayer_Time = 0;
										current_prayer_Time_flag = true;
									}
								}
							}
						} catch (Exception e) {
							Log.e("Exception", "" + e.toString());
						}
					}
				}
				Log.e("Muslim_Athan_Horizontal_Widget current_prayer_Time", "" + current_prayer_Time);

				// Stays -1 only when no time lies ahead and no entry is named Isha; then no
				// colours are changed.
				if (current_prayer_Time != -1) {
					set_current_prayer_time_bg(context, current_prayer_Time);
				}

			}
		} catch (Exception e) {
			Log.e("azan_time_start", "" + e.toString());
		}
	}

	/**
	 * Resets all five labels and times to white first, so only one prayer ends up highlighted even
	 * when the view is reused.
	 */
	private void set_current_prayer_time_bg(Context context, int current_prayer_Time) {
		remoteViews.setTextColor(R.id.txt_fajr, context.getResources().getColor(R.color.textwhitecolor));
		remoteViews.setTextColor(R.id.txt_duhur, context.getResources().getColor(R.color.textwhitecolor));
		remoteViews.setTextColor(R.id.txt_asr, context.getResources().getColor(R.color.textwhitecolor));
		remoteViews.setTextColor(R.id.txt_magrib, context.getResources().getColor(R.color.textwhitecolor));
		remoteViews.setTextColor(R.id.txt_isha, context.getResources().getColor(R.color.textwhitecolor));

		remoteViews.setTextColor(R.id.lbl_fajr, context.getResources().getColor(R.color.textwhitecolor));
		remoteViews.setTextColor(R.id.lbl_duhur, context.getResources().getColor(R.color.textwhitecolor));
		remoteViews.setTextColor(R.id.lbl_asr, context.getResources().getColor(R.color.textwhitecolor));
		remoteViews.setTextColor(R.id.lbl_magrib, context.getResources().getColor(R.color.textwhitecolor));
		remoteViews.setTextColor(R.id.lbl_isha, context.getResources().getColor(R.color.textwhitecolor));

		// The index uses the same seven-entry order as PrayTime's list, so 1 and 4 change nothing.
		if (current_prayer_Time == 0) {
			remoteViews.setTextColor(R.id.txt_fajr, context.getResources().getColor(R.color.color_allah_name_text));
			remoteViews.setTextColor(R.id.lbl_fajr, context.getResources().getColor(R.color.color_allah_name_text));
		} else if (current_prayer_Time == 1) {
			// Sunrise has no view on the widget
		} else if (current_prayer_Time == 2) {
			remoteViews.setTextColor(R.id.txt_duhur, context.getResources().getColor(R.color.color_allah_name_text));
			remoteViews.setTextColor(R.id.lbl_duhur, context.getResources().getColor(R.color.color_allah_name_text));
		} else if (current_prayer_Time == 3) {
			remoteViews.setTextColor(R.id.txt_asr, context.getResources().getColor(R.color.color_allah_name_text));
			remoteViews.setTextColor(R.id.lbl_asr, context.getResources().getColor(R.color.color_allah_name_text));
		} else if (current_prayer_Time == 4) {
			// Sunset has no view on the widget
		} else if (current_prayer_Time == 5) {
			remoteViews.setTextColor(R.id.txt_magrib, context.getResources().getColor(R.color.color_allah_name_text));
			remoteViews.setTextColor(R.id.lbl_magrib, context.getResources().getColor(R.color.color_allah_name_text));
		} else if (current_prayer_Time == 6) {
			remoteViews.setTextColor(R.id.txt_isha, context.getResources().getColor(R.color.color_allah_name_text));
			remoteViews.setTextColor(R.id.lbl_isha, context.getResources().getColor(R.color.color_allah_name_text));

		}

	}

	/**
	 * Sets each prayer's icon to sound on or off from its saved alarm flag; the defaults apply
	 * only when a key has never been saved, with Maghrib off by default. The sunrise and sunset
	 * flags are read but have no icon.
	 */
	private void display_alram_images_on_off(Context context) {
		try {
			boolean alarm_fajr = qcp_sharedPreference.getBoolean("KEY_Alarm_fajr", true);
			boolean alarm_sunrise = qcp_sharedPreference.getBoolean("KEY_Alarm_sunrise", false);
			boolean alarm_dhur = qcp_sharedPreference.getBoolean("KEY_Alarm_dhur", true);
			boolean alarm_asar = qcp_sharedPreference.getBoolean("KEY_Alarm_asar", true);
			boolean alarm_sunset = qcp_sharedPreference.getBoolean("KEY_Alarm_sunset", true);
			boolean alarm_magrib = qcp_sharedPreference.getBoolean("KEY_Alarm_magrib", false);
			boolean alarm_isha = qcp_sharedPreference.getBoolean("KEY_Alarm_isha", true);

			if (alarm_fajr) {
				remoteViews.setImageViewResource(R.id.img_fajr, R.mipmap.sound_on);
			} else {
				remoteViews.setImageViewResource(R.id.img_fajr, R.mipmap.sound_off);
			}

			if (alarm_dhur) {
				remoteViews.setImageViewResource(R.id.img_dhur, R.mipmap.sound_on);
			} else {
				remoteViews.setImageViewResource(R.id.img_dhur, R.mipmap.sound_off);
			}

			if (alarm_asar) {
				remoteViews.setImageViewResource(R.id.img_asar, R.mipmap.sound_on);
			} else {
				remoteViews.setImageViewResource(R.id.img_asar, R.mipmap.sound_off);
			}

			if (alarm_magrib) {
				remoteViews.setImageViewResource(R.id.img_magrib, R.mipmap.sound_on);
			} else {
				remoteViews.setImageViewResource(R.id.img_magrib, R.mipmap.sound_off);
			}

			if (alarm_isha) {
				remoteViews.setImageViewResource(R.id.img_isha, R.mipmap.sound_on);
			} else {
				remoteViews.setImageViewResource(R.id.img_isha, R.mipmap.sound_off);
			}
		} catch (Exception e) {
			Log.e("widget display_alram_images_on_off", e.toString());
		}
	}

	/**
	 * Parses a displayed time, adds one hour on today's calendar and returns "HH:mm"; "23:30"
	 * becomes "00:30" because only hour and minute are printed. If parsing fails, the input is
	 * returned unchanged.
	 */
	private String get_plus_one(String str) {
		String str_new_time = null;
		// Used as-is only for time_Formats codes outside 0–2; format 3 never reaches this method.
		DateFormat inputFormat2 = new SimpleDateFormat("hh:mm a"); // intialized to default format
		if (time_Formats == 0) {
			inputFormat2 = new SimpleDateFormat("HH:mm");
		} else if (time_Formats == 1) {
			inputFormat2 = new SimpleDateFormat("hh:mm a");
		} else if (time_Formats == 2) {
			inputFormat2 = new SimpleDateFormat("HH:mm");
		}

		try {
			Calendar calender_prayer_time = null;
			calender_prayer_time = Calendar.getInstance();
			java.util.Date date = inputFormat2.parse(str);
			// Date.getHours and getMinutes read the parsed value in the default zone that
			// SimpleDateFormat parsed it in, so the hour is not shifted.
			int hours = date.getHours();
			int min = date.getMinutes();
			Log.e("hours", "" + hours);
			Log.e("min", "" + min);
			calender_prayer_time.set(Calendar.HOUR_OF_DAY, hours);
			calender_prayer_time.set(Calendar.MINUTE, min);
			calender_prayer_time.set(Calendar.SECOND, 0);
			calender_prayer_time.set(Calendar.MILLISECOND, 0);
			calender_prayer_time.add(Calendar.HOUR, 1);// This adds one hour

			DateFormat outputFormat = new SimpleDateFormat("HH:mm");
			str_new_time = outputFormat.format(calender_prayer_time.getTime());
			Log.e("str_new_time", "" + str_new_time);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			Log.e("Exception", "" + e.toString());
		}
		if (str_new_time == null) {
			str_new_time = str;
		}
		return str_new_time;
	}

	/**
	 * Same as get_plus_one but subtracts one hour, wrapping across midnight, for example "00:20"
	 * becomes "23:20"; unparseable input is returned unchanged.
	 */
	private String get_minus_one(String str) {
		String str_new_time = null;
		DateFormat inputFormat2 = new SimpleDateFormat("hh:mm a"); // intialized to default format
		if (time_Formats == 0) {
			inputFormat2 = new SimpleDateFormat("HH:mm");
		} else if (time_Formats == 1) {
			inputFormat2 = new SimpleDateFormat("hh:mm a");
		} else if (time_Formats == 2) {
			inputFormat2 = new SimpleDateFormat("HH:mm");
		}

		try {
			Calendar calender_prayer_time = null;
			calender_prayer_time = Calendar.getInstance();
			java.util.Date date = inputFormat2.parse(str);
			int hours = date.getHours();
			int min = date.getMinutes();
			Log.e("hours", "" + hours);
			Log.e("min", "" + min);
			calender_prayer_time.set(Calendar.HOUR_OF_DAY, hours);
			calender_prayer_time.set(Calendar.MINUTE, min);
			calender_prayer_time.set(Calendar.SECOND, 0);
			calender_prayer_time.set(Calendar.MILLISECOND, 0);
			calender_prayer_time.add(Calendar.HOUR, -1);// This subtracts one hour

			DateFormat outputFormat = new SimpleDateFormat("HH:mm");
			str_new_time = outputFormat.format(calender_prayer_time.getTime());
			Log.e("str_new_time", "" + str_new_time);
		} catch (Exception e) {
			Log.e("Exception", "" + e.toString());
		}
		if (str_new_time == null) {
			str_new_time = str;
		}
		return str_new_time;
	}

	/**
	 * Rewrites a time in "HH:mm" without shifting it; a 12-hour value such as "07:05 AM" becomes
	 * "07:05", and a value it cannot parse is returned unchanged.
	 */
	private String get_24_format_auto_time(String str) {
		String str_new_time = null;
		DateFormat inputFormat = new SimpleDateFormat("hh:mm a"); // intialized to default format
		if (time_Formats == 0) {
			inputFormat = new SimpleDateFormat("HH:mm");
		} else if (time_Formats == 1) {
			inputFormat = new SimpleDateFormat("hh:mm a");
		} else if (time_Formats == 2) {
			inputFormat = new SimpleDateFormat("HH:mm");
		}

		try {
			Calendar calender_prayer_time = null;
			calender_prayer_time = Calendar.getInstance();
			java.util.Date date = inputFormat.parse(str);
			int hours = date.getHours();
			int min = date.getMinutes();
			Log.e("hours", "" + hours);
			Log.e("min", "" + min);
			calender_prayer_time.set(Calendar.HOUR_OF_DAY, hours);
			calender_prayer_time.set(Calendar.MINUTE, min);
			calender_prayer_time.set(Calendar.SECOND, 0);
			calender_prayer_time.set(Calendar.MILLISECOND, 0);

			DateFormat outputFormat = new SimpleDateFormat("HH:mm");
			str_new_time = outputFormat.format(calender_prayer_time.getTime());
			Log.e("str_new_time", "" + str_new_time);
		} catch (Exception e) {
			Log.e("Exception", "" + e.toString());
		}
		if (str_new_time == null) {
			str_new_time = str;
		}
		return str_new_time;
	}
	
	
    private static void setRemoteAdapterV11(Context context, final RemoteViews views) {
    	
    }

    private static void setRemoteAdapter(Context context, final RemoteViews views) {
    }
}
