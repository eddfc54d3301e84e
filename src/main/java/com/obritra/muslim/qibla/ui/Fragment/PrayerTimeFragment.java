/*
 * Shows today's prayer times, the Gregorian and Hijri dates, a live countdown to the next prayer
 * and a sound toggle per prayer, and schedules exact alarms for the day's prayers. Settings and
 * coordinates come from AppSharedPreference and ConstantData in onCreate and onResume, and a
 * location fix that moves the coordinates is saved and triggers a full recalculation. azan_time
 * fills the visible times in the chosen display format. azan_time_onstart recomputes them as plain
 * hour:minute text, picks the upcoming prayer, starts the one-second countdown and replaces the
 * stored alarms. Order matters: prayers is built in onCreate before onCreateView uses it, onStart
 * runs azan_time_onstart, and onStop cancels both handlers.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpPrayerTimeBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.serivce.AlarmReceiver;
import com.obritra.muslim.qibla.ui.model.PrayerTimeData;
import com.obritra.muslim.qibla.utils.AppConstants;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class PrayerTimeFragment extends Fragment implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * Request code passed to startResolutionForResult when the system location-settings dialog is
     * shown, so the host activity can recognise the result.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Formats the date half of the countdown target; joined with an "HH:mm" time it must match the
     * "yyyy-MM-dd HH:mm" pattern parsed in countDownStart_next_prayer_time.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final PrayerTimeFragment instance = null;
    private Location LocationObj;
    private LocationListener locationListener;
    private PrayTime prayers;
    /**
     * Setting indexes read from preferences. Each is forwarded to PrayTime only when it equals one
     * of the values the if-chains list; otherwise the PrayTime default stays. year, month and day
     * hold a Gregorian date, with month 1-based as Joda expects.
     */
    private int day, year, time_Formats, calculation_Methods, adjusting_Methods, juristic_Methods, month, daylightsTimePosition;
    private Calendar calendar;
    private AppSharedPreference QCP_sharedPreference;
    private Runnable runnable;
    private Handler handler;
    /**
     * Main-thread handler kept apart from handler, so the delayed rebuild survives a restart of
     * the countdown; onStop clears everything queued on it.
     */
    private final Handler rebuild_handler = new Handler(Looper.getMainLooper());
    /**
     * Index 0..6 of the upcoming prayer in PrayTime order, used for highlighting. It stays -1
     * until azan_time_onstart has found one, and while it is -1 no highlight is drawn and no
     * countdown starts.
     */
    private int current_prayer_Time = -1;
    public static ActionBar mActionBar;
    /**
     * Hijri day, month, year and display text. They are first set from Joda in onCreate or
     * joda_time, and joda_time then replaces them with UmmalquraCalendar values when that
     * succeeds.
     */
    private String hijri_date, hijri_month, hiji_year, hijri_full_date;
    /**
     * Only the date part matters: it is the day of the next prayer. azan_time_onstart resets it to
     * now and moves it one day ahead when the next prayer is tomorrow's Fajr.
     */
    private Calendar c;
    private boolean fajr_on, sunrise_on, dhur_on, asar_on, sunset_on, magrib_on, isha_on;
    /**
     * timezone is the offset computed from PrayTime plus the daylight settings. current_timezone
     * is the offset actually passed to getPrayerTimes, read from the "KEY_time_zone" preference.
     */
    private double current_timezone, timezone;
    /**
     * Snapshot of now, taken at the start of azan_time_onstart and compared with each prayer's
     * calendar to find the upcoming prayer.
     */
    private long current_time_stamp;
    private String strFajr, strSunrise, strDhuhr, strAsr, strSunset, strMaghrib, strIsha;
    private ArrayList<PrayerTimeData> prayerTimeDataList;
    private GoogleApiClient mGoogleApiClient;
    public PendingResult<LocationSettingsResult> result;
    /**
     * Date the prayer times are computed for; several methods reset it to the current time before
     * computing.
     */
    private Calendar cal_prayer_time;
    private String[] islam_months;
    private QcpPrayerTimeBinding binding;

    /**
     * Loads settings, prepares the Google API client, builds the PrayTime object, derives the
     * Hijri date for the action bar subtitle and, when location is set to automatic (0), starts
     * location updates. It runs before onCreateView, so prayers and the setting fields already
     * exist when azan_time is first called there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QCP_sharedPreference = AppSharedPreference.getInstance(getActivity());
        FBAnalytics.onFirebaseEventLog(getActivity(), "prayer_page_visit");

        mActionBar = getActionBar();
        c = Calendar.getInstance();

        // Lets the host activity finish on a touch outside its window, which only has an effect
        // when it is shown as a dialog.
        getActivity().setFinishOnTouchOutside(true);

        // The client carries only the LocationServices API. onStart connects it, and askForGPS
        // needs it for the settings check.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // Stored Hijri adjustment index; the default 2 means no shift.
        int Hijri_Adjustment = QCP_sharedPreference.getInt("Hijri_Adjustment", 2);
        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);
        // Coordinates fall back to the Makka constants when nothing is stored. They live in static
        // ConstantData fields that the calculation methods read.
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        daylightsTimePosition = QCP_sharedPreference.getInt("daylights_time", 0);
        String default_timezone = QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
        ConstantData.GOOGLE_API_KEY = QCP_sharedPreference.getString("place_api_key_android");
        // Double.parseDouble throws on a non-numeric stored value, and nothing here catches that.
        current_timezone = Double.parseDouble(default_timezone);
        // Month names indexed 0..11. They are used with the 1-based Joda month minus one and
        // directly with the 0-based UmmalquraCalendar month.
        islam_months = new String[12];
        islam_months[0] = getResources().getString(R.string.Muharram);
        islam_months[1] = getResources().getString(R.string.Safar);
        islam_months[2] = getResources().getString(R.string.Rabial_awwal);
        islam_months[3] = getResources().getString(R.string.Rabial_thani);
        islam_months[4] = getResources().getString(R.string.Jumada_al_awwal);
        islam_months[5] = getResources().getString(R.string.Jumada_al_thani);
        islam_months[6] = getResources().getString(R.string.Rajab);
        islam_months[7] = getResources().getString(R.string.Shaaban);
        islam_months[8] = getResources().getString(R.string.Ramadan);
        islam_months[9] = getResources().getString(R.string.Shawwal);
        islam_months[10] = getResources().getString(R.string.Dhu_al_Qidah);
        islam_months[11] = getResources().getString(R.string.Dhu_al_Hijjah);

        // Needs time_Formats, adjusting_Methods, juristic_Methods and calculation_Methods, which
        // are loaded above.
        create_prayer_object();
        cal_prayer_time = Calendar.getInstance();
        calendar = Calendar.getInstance();
        current_time_stamp = calendar.getTimeInMillis();

        // Shifts only the Gregorian day fed to the Hijri conversion: index 0 moves it two days
        // back, 1 one day back, 3 one day ahead and 4 two days ahead. Any other value leaves it as
        // is. With index 1 the subtitle shows the Hijri date of yesterday.
        if (Hijri_Adjustment == 0) {
            cal_prayer_time.add(Calendar.DATE, -2);
        } else if (Hijri_Adjustment == 1) {
            cal_prayer_time.add(Calendar.DATE, -1);
        } else if (Hijri_Adjustment == 2) {
            // no adjustment
        } else if (Hijri_Adjustment == 3) {
            cal_prayer_time.add(Calendar.DATE, 1);
        } else if (Hijri_Adjustment == 4) {
            cal_prayer_time.add(Calendar.DATE, 2);
        }

        year = cal_prayer_time.get(Calendar.YEAR);
        month = cal_prayer_time.get(Calendar.MONTH) + 1;
        day = cal_prayer_time.get(Calendar.DAY_OF_MONTH);
        Log.e("year)", year + "");
        Log.e("month)", month + "");
        Log.e("day)", day + "");
        // Reset to now, so the adjustment affects only the Hijri conversion and not the date the
        // prayer times use.
        cal_prayer_time = Calendar.getInstance();
        // Converts the adjusted Gregorian midnight into Joda's Islamic chronology; its text form
        // starts with the Islamic year-month-day followed by "T" and the time.
        DateTime _dtIslamic = new DateTime(year, month, day, 0, 0, 0, 0).withChronology(IslamicChronology.getInstance());
        String dateString = _dtIslamic.toString();
        String islamic_date = dateString.substring(0, dateString.indexOf("T"));
        AppLog.e("_dtIslamic)" + _dtIslamic);
        AppLog.e("islamic_date)" + islamic_date);
        // Splits on the dashes: the day follows the last dash, the month lies between the first
        // and last dash, and the year precedes the first dash. A month text of "09" parses to 9
        // and selects islam_months[8].
        hijri_date = islamic_date.substring(islamic_date.lastIndexOf("-") + 1);
        hijri_month = islamic_date.substring(islamic_date.indexOf("-") + 1, islamic_date.lastIndexOf("-"));
        hiji_year = islamic_date.substring(0, islamic_date.indexOf("-"));
        hijri_full_date = hijri_date + " " + islam_months[(Integer.parseInt(hijri_month) - 1)] + " " + hiji_year;
        AppLog.e("hijri_date ==> " + hijri_date);
        AppLog.e("hijri_month ==> " + hijri_month);
        AppLog.e("hijri_year ==> " + hiji_year);

        // Title text uses today's Gregorian date with full weekday and month names in the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE MMMM d, yyyy");
        String format = sdf.format(calendar.getTime());

        // Any failure in this block, including a missing action bar, is logged and also skips the
        // location start below.
        try {
            mActionBar.setTitle(format);
            if (hijri_full_date != null) {
                mActionBar.setSubtitle(hijri_full_date);
                // Recolours the whole subtitle with colorPrimaryDark by spanning it over its full
                // length.
                Spannable blackSpan = new SpannableString(mActionBar.getSubtitle());
                blackSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark)), 0, blackSpan.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mActionBar.setSubtitle(blackSpan);
            }


            // 0 means automatic location; other values keep the stored coordinates and start no
            // updates.
            int location_selection = QCP_sharedPreference.getInt("Location_selection", 0);
            if (location_selection == 0) {
                get_current_location();
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }


    /**
     * Routes taps on the seven sound-toggle frames to onClick. It needs binding, so it runs from
     * onCreateView after inflation.
     */
    private void Prayer_Init() {
        binding.flImgFajr.setOnClickListener(this);
        binding.flImgSunrise.setOnClickListener(this);
        binding.flImgDhur.setOnClickListener(this);
        binding.flImgAsar.setOnClickListener(this);
        binding.flImgSunset.setOnClickListener(this);
        binding.flImgMagrib.setOnClickListener(this);
        binding.flImgIsha.setOnClickListener(this);


    }


    /**
     * Inflates the layout, fills the times with azan_time, computes the Hijri fields with
     * joda_time and wires the toggles. An exception in any step is logged and skips the steps
     * after it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = QcpPrayerTimeBinding.inflate(getLayoutInflater());
        try {
            azan_time();
            joda_time();
            Prayer_Init();
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }

        // Tells the onResume that follows that the view was just filled, so that call skips its
        // own refresh once.
        ConstantData.prayer_time_flag = true;
        return binding.getRoot();
    }


    public static PrayerTimeFragment getInstance() {
        return instance;

    }


    /**
     * Connects the Google API client that askForGPS uses. It also rebuilds the countdown and
     * alarms each time the fragment becomes visible.
     */
    @Override
    public void onStart() {
        mGoogleApiClient.connect();
        azan_time_onstart();
        super.onStart();
    }

    /**
     * Stops the one-second ticker and any pending delayed rebuild, so neither touches the views
     * while stopped, then disconnects the client.
     */
    @Override
    public void onStop() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        rebuild_handler.removeCallbacksAndMessages(null);
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Casts the host to AppCompatActivity; a host of another type throws ClassCastException.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Rereads every setting other screens can change, updates the toggle icons and coordinates,
     * and, unless the view was just created, refreshes the highlight and Hijri fields. Prayer
     * times and alarms are rebuilt in onStart, not here.
     */
    @Override
    public void onResume() {
        super.onResume();
        mActionBar = getActionBar();

        // Taken from cal_prayer_time as earlier calls left it; joda_time overwrites these values
        // when it runs below.
        year = cal_prayer_time.get(Calendar.YEAR);
        month = cal_prayer_time.get(Calendar.MONTH) + 1;
        day = cal_prayer_time.get(Calendar.DAY_OF_MONTH);
        Log.e("year)", year + "");
        Log.e("month)", month + "");
        Log.e("day)", day + "");

        // Defaults: sound is on for Fajr, Dhuhr, Asr, Sunset and Isha and off for Sunrise and
        // Maghrib until the user toggles them.
        fajr_on = QCP_sharedPreference.getBoolean("KEY_Alarm_fajr", true);
        sunrise_on = QCP_sharedPreference.getBoolean("KEY_Alarm_sunrise", false);
        dhur_on = QCP_sharedPreference.getBoolean("KEY_Alarm_dhur", true);
        asar_on = QCP_sharedPreference.getBoolean("KEY_Alarm_asar", true);
        sunset_on = QCP_sharedPreference.getBoolean("KEY_Alarm_sunset", true);
        magrib_on = QCP_sharedPreference.getBoolean("KEY_Alarm_magrib", false);
        isha_on = QCP_sharedPreference.getBoolean("KEY_Alarm_isha", true);
        String default_timezone = QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
        current_timezone = Double.parseDouble(default_timezone);

        if (!fajr_on) {
            binding.imgFajr.setImageResource(R.mipmap.sound_off);
        } else {
            binding.imgFajr.setImageResource(R.mipmap.sound_on);
        }

        if (sunrise_on) {
            binding.imgSunrise.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgSunrise.setImageResource(R.mipmap.sound_off);
        }

        if (dhur_on) {
            binding.imgDhur.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgDhur.setImageResource(R.mipmap.sound_off);
        }

        if (asar_on) {
            binding.imgAsar.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgAsar.setImageResource(R.mipmap.sound_off);
        }

        if (sunset_on) {
            binding.imgSunset.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgSunset.setImageResource(R.mipmap.sound_off);
        }

        if (magrib_on) {
            binding.imgMagrib.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgMagrib.setImageResource(R.mipmap.sound_off);
        }
        if (isha_on) {
            binding.imgIsha.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgIsha.setImageResource(R.mipmap.sound_off);
        }

        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);
        cal_prayer_time = Calendar.getInstance();

        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        // prayer_time_flag is true only between onCreateView and this first resume, so every later
        // resume takes this branch.
        if (!ConstantData.prayer_time_flag) {
            if (current_prayer_Time != -1) {
                set_current_prayer_time_bg(current_prayer_Time);
            }
            joda_time();
        }

        // Cleared so that the next resume without a new view refreshes.
        ConstantData.prayer_time_flag = false;

    }

    /**
     * Returns the device's UTC offset as "hh.mm" text built from a "Z" pattern. SimpleDateFormat
     * formats in the default zone, so the GMT calendar only supplies the instant.
     */
    public static String timeZone() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("Z");
        String localTime = simpleDateFormat.format(calendar.getTime());
        // "+0530" becomes "05.30": characters 1-2 give the hours, 3-4 the minutes, and the sign at
        // index 0 is dropped.
        return localTime.substring(1, 3) + "." + localTime.substring(3, 5);
    }

    /**
     * This method trigger the location service to ask for the GPS automatically
     */
    private void askForGPS() {
        try {
            // The request only states the accuracy needed for the settings check; no updates are
            // requested with it here.
            LocationRequest locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(30 * 1000)
                    .setFastestInterval(5 * 1000);


            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            // Asks the system dialog to show without a "never" choice.
            builder.setAlwaysShow(true);

            result =
                    LocationServices.SettingsApi.checkLocationSettings(
                            mGoogleApiClient,
                            builder.build()
                    );
            // The callback parameter shadows the result field. Only RESOLUTION_REQUIRED is acted
            // on, and any other status is ignored.
            result.setResultCallback(result -> {
                final Status status = result.getStatus();
                if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        // The user's answer reaches the host activity's onActivityResult with
                        // request code MY_PERMISSIONS_REQUEST_LOCATION.
                        status.startResolutionForResult(getActivity(), MY_PERMISSIONS_REQUEST_LOCATION);
                    } catch (IntentSender.SendIntentException e) {
                        AppLog.e("Exception IntentSender " + e);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            AppLog.e("Exception LocationSettings " + e);
        }


    }

    /**
     * Registers MyLocationListener with the network and GPS providers and applies the last known
     * fix at once, so coordinates can update before a new fix arrives. Any exception, including a
     * SecurityException when location permission is missing, is caught and logged at the end.
     */
    private void get_current_location() {
        try {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            locationListener = new MyLocationListener();

            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            try {
                locationManager.getProvider(LocationManager.GPS_PROVIDER).supportsAltitude();
            } catch (Exception e) {
                AppLog.e("Exception " + e);
            }

            // With both providers off, only the settings dialog is shown and no updates are
            // registered on this call.
            if (!gps_enabled && !network_enabled) {
                // notify user
                AppLog.e("askForGPS : askForGPS1");
                askForGPS();

            } else {
                // Network Location Provider
                if (network_enabled) {
                    // Updates arrive at most every 60 s and after 10 m of movement; the listener
                    // stays registered until onDestroy.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, locationListener);
                    Log.d("Network", "Network");
                    // The last known fix may be null; updateGPSCoordinates ignores null.
                    LocationObj = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    updateGPSCoordinates(LocationObj);
                }
                // GPS Location Provider
                if (gps_enabled) {
                    // GPS is only registered when the network provider gave no last fix.
                    if (LocationObj == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, locationListener);
                        Log.d("GPS Enabled", "GPS Enabled");
                        LocationObj = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        updateGPSCoordinates(LocationObj);
                    }

                } else {
                    // Reached whenever GPS is off, even when network updates were just registered.
                    askForGPS();
                    Log.e("askForGPS", "askForGPS2");
                }
            }

        } catch (Exception ex) {
            Log.e("Error : Location", "Impossible to connect to LocationManager", ex);
        }


    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Flips the matching flag, stores it under the same "KEY_Alarm_*" key onResume reads, and
     * swaps the icon. Alarms are not rescheduled here; only the stored flag and icon change.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_img_fajr) {
            if (fajr_on) {
                fajr_on = false;
                AppSharedPreference.putBoolean("KEY_Alarm_fajr", false);
                binding.imgFajr.setImageResource(R.mipmap.sound_off);
            } else {
                fajr_on = true;
                AppSharedPreference.putBoolean("KEY_Alarm_fajr", true);
                binding.imgFajr.setImageResource(R.mipmap.sound_on);
            }
        } else if (v.getId() == R.id.fl_img_sunrise) {
            if (sunrise_on) {
                sunrise_on = false;
                AppSharedPreference.putBoolean("KEY_Alarm_sunrise", false);
                binding.imgSunrise.setImageResource(R.mipmap.sound_off);
            } else {
                AppSharedPreference.putBoolean("KEY_Alarm_sunrise", true);
                binding.imgSunrise.setImageResource(R.mipmap.sound_on);
                sunrise_on = true;
            }
        } else if (v.getId() == R.id.fl_img_dhur) {
            if (dhur_on) {
                dhur_on = false;
                AppSharedPreference.putBoolean("KEY_Alarm_dhur", false);
                binding.imgDhur.setImageResource(R.mipmap.sound_off);
            } else {
                AppSharedPreference.putBoolean("KEY_Alarm_dhur", true);
                binding.imgDhur.setImageResource(R.mipmap.sound_on);
                dhur_on = true;
            }
        } else if (v.getId() == R.id.fl_img_asar) {
            if (asar_on) {
                asar_on = false;
                AppSharedPreference.putBoolean("KEY_Alarm_asar", false);
                binding.imgAsar.setImageResource(R.mipmap.sound_off);
            } else {
                AppSharedPreference.putBoolean("KEY_Alarm_asar", true);
                binding.imgAsar.setImageResource(R.mipmap.sound_on);
                asar_on = true;
            }
        } else if (v.getId() == R.id.fl_img_sunset) {
            if (sunset_on) {
                sunset_on = false;
                AppSharedPreference.putBoolean("KEY_Alarm_sunset", false);
                binding.imgSunset.setImageResource(R.mipmap.sound_off);
            } else {
                AppSharedPreference.putBoolean("KEY_Alarm_sunset", true);
                binding.imgSunset.setImageResource(R.mipmap.sound_on);
                sunset_on = true;
            }
        } else if (v.getId() == R.id.fl_img_magrib) {
            if (magrib_on) {
                magrib_on = false;
                AppSharedPreference.putBoolean("KEY_Alarm_magrib", false);
                binding.imgMagrib.setImageResource(R.mipmap.sound_off);
            } else {
                AppSharedPreference.putBoolean("KEY_Alarm_magrib", true);
                binding.imgMagrib.setImageResource(R.mipmap.sound_on);
                magrib_on = true;
            }
        } else if (v.getId() == R.id.fl_img_isha) {
            if (isha_on) {
                isha_on = false;
                AppSharedPreference.putBoolean("KEY_Alarm_isha", false);
                binding.imgIsha.setImageResource(R.mipmap.sound_off);
            } else {
                AppSharedPreference.putBoolean("KEY_Alarm_isha", true);
                binding.imgIsha.setImageResource(R.mipmap.sound_on);
                isha_on = true;
            }
        }
    }

    /**
     * Reconnects at once after a suspension.
     */
    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();

    }

    /**
     * Cleared so that a resume after a pause refreshes even when the view was not recreated.
     */
    @Override
    public void onPause() {
        ConstantData.prayer_time_flag = false;
        super.onPause();
    }

    /**
     * Removes the listener registered in get_current_location; otherwise the system would keep
     * delivering fixes to this destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (locationListener != null && getActivity() != null) {
            ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    /**
     * Inner class, so each fix goes straight to this fragment's updateGPSCoordinates; null fixes
     * are dropped.
     */
    public class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {

            if (location != null) {
                updateGPSCoordinates(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    /**
     * Rebuilds everything only when the rounded latitude or longitude differs from the current
     * one; a changed altitude alone does nothing. The steps are: save the coordinates and the new
     * base timezone, mark the timezone as not updated, rebuild PrayTime (which rereads the
     * timezone), redraw the times, then recompute the countdown and alarms.
     */
    public void updateGPSCoordinates(Location location) {

        if (location != null) {
            try {
                LocationObj = location;
                double getLatitude = LocationObj.getLatitude();
                double getLongitude = LocationObj.getLongitude();
                double getAltitude = LocationObj.getAltitude();
                // Rounds to six decimals by formatting with Locale.US, whose '.' separator
                // Double.parseDouble accepts; 10.1234567 becomes 10.123457.
                double Latitude = (Double.parseDouble(String.format(Locale.US, "%.6f", getLatitude)));
                double Longitude = (Double.parseDouble(String.format(Locale.US, "%.6f", getLongitude)));
                double Altitude = (Double.parseDouble(String.format(Locale.US, "%.6f", getAltitude)));
                Log.e("getLatitude", Latitude + "");
                Log.e("getLongitude", Longitude + "");
                Log.e("getAltitude", Altitude + "");
                // Because rounded values are compared, jitter below 0.000001 degrees does not
                // trigger a rebuild.
                if ((ConstantData.dbl_value_Latitude != Latitude) || (ConstantData.dbl_value_Longitude != Longitude)) {
                    ConstantData.dbl_value_Latitude = Latitude;
                    ConstantData.dbl_value_Longitude = Longitude;
                    ConstantData.dbl_value_Altitude = Altitude;

                    QCP_sharedPreference.putDouble_to_Long("Latitude", Latitude);
                    QCP_sharedPreference.putDouble_to_Long("Longitude", Longitude);
                    QCP_sharedPreference.putDouble_to_Long("Altitude", Altitude);
                    double time_zone = ConstantData.getBaseTimeZone();
                    Log.e("time_zone", time_zone + "");
                    // Stored before create_prayer_object, which reads "KEY_time_zone" into
                    // current_timezone for the new calculation.
                    QCP_sharedPreference.putString("KEY_time_zone", String.valueOf(time_zone));
                    AppSharedPreference.putBoolean("Is_TIMEZONE_updated", false);
                    // Order matters: prayers must be rebuilt before azan_time reads it, and
                    // azan_time_onstart then cancels and replaces the alarms for the new position.
                    create_prayer_object();
                    azan_time();
                    azan_time_onstart();
                }

            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }

        }


    }


    /**
     * Builds a fresh PrayTime, computes timezone, loads current_timezone from preferences and
     * applies the time format, high-latitude, Asr juristic and calculation settings with zero
     * tuning offsets. An exception is logged and can leave prayers partly configured.
     */
    private void create_prayer_object() {
        try {
            Log.d("dbl_value_Longitude", ConstantData.dbl_value_Longitude + "");
            Log.d("dbl_value_Latitude", ConstantData.dbl_value_Latitude + "");
            prayers = new PrayTime();
            double timeZone = prayers.getBaseTimeZone();
            Log.e("getBase timezone", "" + timeZone);

            double daylightSaving = prayers.detectDaylightSaving();
            Log.e("DaylightSaving", "" + daylightSaving);

            int dayLihgtTime = AppConstants.Companion.getDayLightsTime(getContext());
            // A positive daylight-saving value goes through ConstantData.getHoursFromMillis and is
            // parsed as hours before it is added; any other value is added as is. The manual
            // setting from AppConstants is added in both cases, so a base of 3.0 with no saving
            // and a manual 0 gives 3.0.
            if (daylightSaving > 0) {
                String hoursFromMillis = ConstantData.getHoursFromMillis((long) daylightSaving);
                double value = Double.parseDouble(hoursFromMillis);
                timezone = timeZone + value + dayLihgtTime;

            } else {
                timezone = timeZone + daylightSaving + dayLihgtTime;
            }
            // The times use this stored offset, not the timezone computed above.
            String default_timezone = QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
            current_timezone = Double.parseDouble(default_timezone);
            Log.e("timezone", current_timezone + "");
            if (time_Formats == 0) {
                prayers.setTimeFormat(0);
            } else if (time_Formats == 1) {
                prayers.setTimeFormat(1);
            } else if (time_Formats == 2) {
                prayers.setTimeFormat(2);
            } else if (time_Formats == 3) {
                prayers.setTimeFormat(3);
            }


            if (adjusting_Methods == 0) {
                prayers.setAdjustHighLats(0);
            } else if (adjusting_Methods == 1) {
                prayers.setAdjustHighLats(1);
            } else if (adjusting_Methods == 2) {
                prayers.setAdjustHighLats(2);
            } else if (adjusting_Methods == 3) {
                prayers.setAdjustHighLats(3);
            }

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

            // Zero minutes for each of the seven times, in the order noted.
            int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
            prayers.tune(offsets);
        } catch (Exception e) {
            AppLog.e("Exception azan_time_start" + e);
        }

    }

    /**
     * Computes today's times with the shared prayers object in the chosen display format, applies
     * the manual daylight shift, writes the results into the seven time views and re-highlights
     * current_prayer_Time. It needs prayers from create_prayer_object and an inflated binding.
     * Errors are logged.
     */
    public void azan_time() {
        try {
            // Only timezone is recomputed here; the times below use current_timezone.
            double timeZone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + timeZone);

            double daylightSaving = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + daylightSaving);

            int dayLihgtTime = AppConstants.Companion.getDayLightsTime(getContext());
            if (daylightSaving > 0) {
                String hoursFromMillis = ConstantData.getHoursFromMillis((long) daylightSaving);
                double value = Double.parseDouble(hoursFromMillis);
                timezone = timeZone + value + dayLihgtTime;

            } else {
                timezone = timeZone + daylightSaving + dayLihgtTime;
            }

            Log.e("timezone p", current_timezone + "");
            if (time_Formats == 0) {
                prayers.setTimeFormat(0);
            } else if (time_Formats == 1) {
                prayers.setTimeFormat(1);
            } else if (time_Formats == 2) {
                prayers.setTimeFormat(2);
            } else if (time_Formats == 3) {
                prayers.setTimeFormat(3);
            }

            ArrayList<String> prayerTimes = null;
            if (!QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                // Times are computed for cal_prayer_time at the ConstantData coordinates with
                // current_timezone.
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                Log.e("getDatePrayerTimes p", prayerTimes.toString());
            } else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                Log.e("getDatePrayerTimes p", prayerTimes.toString());
            }


            // This applies the manual daylight setting: 1 moves every time back one hour and 2
            // moves it forward one hour. The wrap stays within the day (1..12 in the 12-hour
            // formats, 0..24 for floating values) and the date is untouched,
            // so "00:15" becomes "23:15" and "23:40" becomes "00:40". The part after the colon is
            // kept as it is.
            if (daylightsTimePosition == 1) {
                for (int index = 0; index < prayerTimes.size(); index++) {
                    String time = prayerTimes.get(index);
                    if (time_Formats == 3) {
                        // Floating values wrap by adding 23 and taking mod 24: 0.5 becomes 23.5
                        // and 13.25 becomes 12.25.
                        prayerTimes.set(index, String.valueOf((Double.parseDouble(time) + 23) % 24));
                        continue;
                    }
                    String[] split = time.split(":");
                    int hour = Integer.parseInt(split[0]);
                    hour = hour - 1;
                    if (hour < 0) {
                        hour = 23;
                    }
                    if ((time_Formats == 1 || time_Formats == 2) && hour < 1) {
                        hour = 12;
                    }
                    String time_24 = String.format("%02d:%s", hour, split[1]);
                    prayerTimes.set(index, time_24);
                }
                Log.e("PrayerTimes ppppp", "daylightsTimePosition -1" + prayerTimes.toString());
            } else if (daylightsTimePosition == 2) {

                for (int index = 0; index < prayerTimes.size(); index++) {
                    String time = prayerTimes.get(index);
                    if (time_Formats == 3) {
                        // Floating values wrap past midnight: 23.5 becomes 0.5.
                        prayerTimes.set(index, String.valueOf((Double.parseDouble(time) + 1) % 24));
                        continue;
                    }
                    String[] split = time.split(":");
                    int hour = Integer.parseInt(split[0]);
                    hour = hour + 1;
                    if (hour > 23) {
                        hour = 0;
                    }
                    if ((time_Formats == 1 || time_Formats == 2) && hour > 12) {
                        hour = 1;
                    }
                    String time_24 = String.format("%02d:%s", hour, split[1]);
                    prayerTimes.set(index, time_24);
                }
                Log.e("PrayerTimes ppppp", "daylightsTimePosition +1" + prayerTimes.toString());
            } else {
                Log.e("PrayerTimes ppppp", "daylightsTimePosition " + prayerTimes.toString());
            }

            // Indexes 0..6 follow the PrayTime order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib,
            // Isha. A list shorter than seven throws here and the views are left unchanged.
            // Uppercasing only affects letters, such as an AM or PM suffix.
            String temp_str = null;
            strFajr = prayerTimes.get(0);
            temp_str = strFajr.toUpperCase();
            strFajr = temp_str;
            strSunrise = prayerTimes.get(1);
            temp_str = strSunrise.toUpperCase();
            strSunrise = temp_str;
            strDhuhr = prayerTimes.get(2);
            temp_str = strDhuhr.toUpperCase();
            strDhuhr = temp_str;
            strAsr = prayerTimes.get(3);
            temp_str = strAsr.toUpperCase();
            strAsr = temp_str;
            strSunset = prayerTimes.get(4);
            temp_str = strSunset.toUpperCase();
            strSunset = temp_str;
            strMaghrib = prayerTimes.get(5);
            temp_str = strMaghrib.toUpperCase();
            strMaghrib = temp_str;
            strIsha = prayerTimes.get(6);
            temp_str = strIsha.toUpperCase();
            strIsha = temp_str;


            if (time_Formats == 1) {
                binding.txtFajr.setText((strFajr));
                binding.txtSunrise.setText(strSunrise);
                // In format 1 only Dhuhr is reformatted, into zero-padded 12-hour text with an AM
                // or PM suffix.
                String strDhuhrPMAndAm = parseAndFormatTime(strDhuhr);
                Log.e("PrayerDhuhr", "strDhuhrPMAndAm => " + strDhuhrPMAndAm);
                binding.txtDhuhr.setText(strDhuhrPMAndAm);


                binding.txtAsr.setText(strAsr);
                binding.txtSunset.setText(strSunset);
                binding.txtMaghrib.setText(strMaghrib);
                binding.txtIsha.setText(strIsha);

            } else {
                binding.txtFajr.setText((strFajr));
                binding.txtSunrise.setText(strSunrise);
                binding.txtDhuhr.setText((strDhuhr));
                Log.e("PrayerDhuhr", "strDhuhr => " + strDhuhr);

                binding.txtAsr.setText(strAsr);
                binding.txtSunset.setText(strSunset);
                binding.txtMaghrib.setText(strMaghrib);
                binding.txtIsha.setText(strIsha);
            }
            // While current_prayer_Time is still -1, this only resets the styles and logs an
            // invalid position.
            set_current_prayer_time_bg(current_prayer_Time);
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }

    }

    /**
     * Turns a time with or without a suffix into "hh:mm AM/PM". "01:15 PM" becomes 13:15 and
     * returns "01:15 PM"; "12:05 AM" becomes 0:05 and returns "12:05 AM"; "13:05" has no suffix
     * and returns "01:05 PM". Text without a colon or with non-numeric parts throws.
     */
    private String parseAndFormatTime(String dhuhrTime) {
        // Only the text before the first space is parsed; any suffix already present is turned
        // back into a 24-hour hour before AM/PM is added again.
        String time = dhuhrTime.split(" ")[0];
        String[] split = time.split(":");

        int hours = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        if (dhuhrTime.contains("PM") && hours < 12) {
            hours += 12;
        } else if (dhuhrTime.contains("AM") && hours == 12) {
            hours = 0;
        }


        // Convert 24-hour time to 12-hour format
        return formatTime(hours, minute);
    }

    /**
     * Maps a 24-hour hour to 12-hour form: 0 gives 12 AM, 12 gives 12 PM, 13 gives 1 PM and 9
     * stays 9 AM. Hours above 23 are not checked.
     */
    public String formatTime(int hour, int minute) {
        String period = "AM";

        if (hour >= 12) {
            period = "PM";
            if (hour > 12) {
                hour -= 12;
            }
        } else if (hour == 0) {
            hour = 12;
        }

        // Both parts are zero-padded, so 9:05 is shown as "09:05 AM".
        return String.format("%s:%s %s", String.format("%02d", hour), String.format("%02d", minute), period);
    }


    /**
     * Shows the hours, minutes and seconds left until str_date, refreshed every second, and
     * schedules a full rebuild once that time passes. str_date must match "yyyy-MM-dd HH:mm"; on a
     * parse failure the error is logged on every tick while the ticker keeps running.
     */
    private void countDownStart_next_prayer_time(final String str_date) {
        // Only one ticker runs at a time: the previous runnable is removed before a new one is
        // created.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Bound to the calling thread's looper, which is the main thread for the lifecycle and
        // location callbacks that lead here, so views can be updated.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {

                // The next tick is queued before the work, so an exception below does not stop the
                // ticker. removeCallbacks in the passed branch cancels this queued tick.
                handler.postDelayed(this, 1000);
                try {
                    // Parsed in the default time zone, the same one Calendar.getInstance uses when
                    // the prayer calendars are built.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date event = dateFormat.parse(str_date);
                    Date current1 = new Date();

                    if (current1.after(event)) {
                        try {
                            binding.txtNextPrayerHour.setText("00");
                            binding.txtNextPrayerMin.setText("00");
                            binding.txtNextPrayerSec.setText("00");
                            handler.removeCallbacks(runnable);
                            // A separate Handler is used, so a later countDownStart call does
                            // not cancel the delayed azan_time_onstart, which rebuilds times,
                            // alarms and the countdown 65 s after the target passed.
                            rebuild_handler.postDelayed(() -> azan_time_onstart(), 65000);
                        } catch (Exception e) {
                            Log.e("azan_time_onstart", e.toString());
                        }
                        return;
                    }

                    // Splits the remaining milliseconds: 3,723,000 ms gives 0 days, 1 hour, 2
                    // minutes and 3 seconds. Whole days are removed but not shown, so a gap over
                    // 24 hours would display only the remainder.
                    long diff = event.getTime() - current1.getTime();
                    long days = diff / (24 * 60 * 60 * 1000);
                    diff -= days * (24 * 60 * 60 * 1000);
                    long hours = diff / (60 * 60 * 1000);
                    diff -= hours * (60 * 60 * 1000);
                    long minutes = diff / (60 * 1000);
                    diff -= minutes * (60 * 1000);
                    long seconds = diff / 1000;

                    String hour = String.format("%02d", hours);
                    String min = String.format("%02d", minutes);
                    String sec = String.format("%02d", seconds);

                    binding.txtNextPrayerHour.setText(hour);
                    binding.txtNextPrayerMin.setText(min);
                    binding.txtNextPrayerSec.setText(sec);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("prayer_time", e.toString());
                }
            }
        };
        handler.postDelayed(runnable, 0);
    }

    /**
     * Clears the highlight from all seven rows, then colours the row for the given index. Any
     * index outside 0..6, including -1, leaves every row plain.
     */
    private void set_current_prayer_time_bg(int Current_Prayer_time) {

        resetAllPrayerStyles(); 

        switch (Current_Prayer_time) {
            case 0: // FAJR
                highlightPrayer(
                        binding.lblFajr,
                        binding.txtFajr,
                        binding.imgPrayerFajr,
                        binding.imgFajr
                );
                break;

            case 1: // SUNRISE
                highlightPrayer(
                        binding.lblSunrise,
                        binding.txtSunrise,
                        binding.imgPrayerSunrise,
                        binding.imgSunrise
                );
                break;

            case 2: // DHUHR
                highlightPrayer(
                        binding.lblDhuhr,
                        binding.txtDhuhr,
                        binding.imgPryaerDuhur,
                        binding.imgDhur
                );
                break;

            case 3: // ASR
                highlightPrayer(
                        binding.lblAsr,
                        binding.txtAsr,
                        binding.imgPrayerAsr,
                        binding.imgAsar
                );
                break;

            case 4: // SUNSET
                highlightPrayer(
                        binding.lblSunset,
                        binding.txtSunset,
                        binding.imgPrayerSunset,
                        binding.imgSunset
                );
                break;

            case 5: // MAGHRIB
                highlightPrayer(
                        binding.lblMaghrib,
                        binding.txtMaghrib,
                        binding.imgPrayerMagrib,
                        binding.imgMagrib
                );
                break;

            case 6: // ISHA
                highlightPrayer(
                        binding.lblIsha,
                        binding.txtIsha,
                        binding.imgPrayerIsha,
                        binding.imgIsha
                );
                break;

            default:
                Log.e("Prayer Highlight", "Invalid prayer position: " + Current_Prayer_time);
                break;
        }
    }

    /**
     * Uses the theme's textColorHint as the neutral colour, so plain rows follow the current
     * theme.
     */
    private void resetAllPrayerStyles() {
        int themeBasedTextColor = ViewUtils.getThemeBasedTextColor(getContext() , android.R.attr.textColorHint);
        resetPrayer(binding.lblFajr, binding.txtFajr, binding.imgPrayerFajr, binding.imgFajr,themeBasedTextColor);
        resetPrayer(binding.lblSunrise, binding.txtSunrise, binding.imgPrayerSunrise, binding.imgSunrise,themeBasedTextColor);
        resetPrayer(binding.lblDhuhr, binding.txtDhuhr, binding.imgPryaerDuhur, binding.imgDhur,themeBasedTextColor);
        resetPrayer(binding.lblAsr, binding.txtAsr, binding.imgPrayerAsr, binding.imgAsar,themeBasedTextColor);
        resetPrayer(binding.lblSunset, binding.txtSunset, binding.imgPrayerSunset, binding.imgSunset,themeBasedTextColor);
        resetPrayer(binding.lblMaghrib, binding.txtMaghrib, binding.imgPrayerMagrib, binding.imgMagrib,themeBasedTextColor);
        resetPrayer(binding.lblIsha, binding.txtIsha, binding.imgPrayerIsha, binding.imgIsha,themeBasedTextColor);
    }

    /**
     * Paints both texts and tints both icons with colorPrimary.
     */
    private void highlightPrayer(TextView nameView, TextView timeView, ImageView prayerImg, ImageView soundImg) {
        int highlightColor = getContext().getResources().getColor(R.color.colorPrimary);
        nameView.setTextColor(highlightColor);
        timeView.setTextColor(highlightColor);
        prayerImg.setColorFilter(highlightColor);
        soundImg.setColorFilter(highlightColor);
    }

    /**
     * Reverses highlightPrayer: the texts get the given colour back and both tints are removed.
     */
    private void resetPrayer(TextView nameView, TextView timeView, ImageView prayerImg, ImageView soundImg , int themeBasedTextColor) {
        nameView.setTextColor(themeBasedTextColor);
        timeView.setTextColor(themeBasedTextColor);
        prayerImg.clearColorFilter();
        soundImg.clearColorFilter();
    }


    /**
     * Recomputes today's times with a local PrayTime as plain hour:minute text, finds the upcoming
     * prayer, and updates the highlight, the prayer name and the countdown. It then cancels the
     * alarms saved last time, sets exact alarms for every time except Sunset, and saves their
     * request codes as JSON under "Pending_Intent". It is called from onStart, after a location
     * change and 65 s after each countdown ends. Any exception is logged and skips the remaining
     * steps, so alarms may not be replaced.
     */
    public void azan_time_onstart() {
        try {
            // Refilled on every call with the same entries as prayer_list.
            prayerTimeDataList = new ArrayList<>();
            String next_prayer_time = "";
            cal_prayer_time = Calendar.getInstance();
            calendar = Calendar.getInstance();
            c = Calendar.getInstance();
            current_time_stamp = calendar.getTimeInMillis();
            // This local object shadows the field, so the display object's format is left alone;
            // it is configured from the same settings as create_prayer_object.
            PrayTime prayers = new PrayTime();

            if (time_Formats == 0) {
                prayers.setTimeFormat(0);
            } else if (time_Formats == 1) {
                prayers.setTimeFormat(1);
            } else if (time_Formats == 2) {
                prayers.setTimeFormat(2);
            } else if (time_Formats == 3) {
                prayers.setTimeFormat(3);
            }

            if (adjusting_Methods == 0) {
                prayers.setAdjustHighLats(0);
            } else if (adjusting_Methods == 1) {
                prayers.setAdjustHighLats(1);
            } else if (adjusting_Methods == 2) {
                prayers.setAdjustHighLats(2);
            } else if (adjusting_Methods == 3) {
                prayers.setAdjustHighLats(3);
            }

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

            int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
            prayers.tune(offsets);

            double timeZone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + timeZone);

            double daylightSaving = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + daylightSaving);

            int dayLihgtTime = AppConstants.Companion.getDayLightsTime(getContext());
            if (daylightSaving > 0) {
                String hoursFromMillis = ConstantData.getHoursFromMillis((long) daylightSaving);
                double value = Double.parseDouble(hoursFromMillis);
                timezone = timeZone + value + dayLihgtTime;

            } else {
                timezone = timeZone + daylightSaving + dayLihgtTime;
            }
            // When current_timezone holds 1000, it is replaced with the computed timezone before
            // the times are computed.
            if (current_timezone == 1000) {
                current_timezone = timezone;
            }
            Log.e("timezone", current_timezone + "");
            ArrayList<String> prayerTimes = null;

            // Forced to format 0 whatever time_Formats says, because the loops below split on ":"
            // and parse both parts as integers, and the countdown parses "HH:mm".
            prayers.setTimeFormat(0);
            if (!QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                Log.e("getDatePrayerTimes p", "current_timezone => " + ConstantData.dbl_value_Latitude + " " + ConstantData.dbl_value_Longitude + " " + current_timezone);
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                Log.e("timeZone123", String.valueOf(timezone));
            } else {
                Log.e("getDatePrayerTimes p", "current_timezone => " + ConstantData.dbl_value_Latitude + " " + ConstantData.dbl_value_Longitude + " " + current_timezone);
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);

            }

            // Same manual daylight shift as in azan_time but without the 12-hour wrap, since the
            // times here are in format 0; the alarms and the countdown follow the shifted times.
            if (daylightsTimePosition == 1) {
                for (int index = 0; index < prayerTimes.size(); index++) {
                    String time = prayerTimes.get(index);
                    String[] split = time.split(":");
                    int hour = Integer.parseInt(split[0]);
                    hour = hour - 1;
                    if (hour < 0) {
                        hour = 23;
                    }
                    String time_24 = String.format("%02d:%s", hour, split[1]);
                    prayerTimes.set(index, time_24);
                }
                Log.e("PrayerTimes ppppp", "daylightsTimePosition -1" + prayerTimes.toString());
            } else if (daylightsTimePosition == 2) {

                for (int index = 0; index < prayerTimes.size(); index++) {
                    String time = prayerTimes.get(index);
                    String[] split = time.split(":");
                    int hour = Integer.parseInt(split[0]);
                    hour = hour + 1;
                    if (hour > 23) {
                        hour = 0;
                    }
                    String time_24 = String.format("%02d:%s", hour, split[1]);
                    prayerTimes.set(index, time_24);
                }
                Log.e("PrayerTimes ppppp", "daylightsTimePosition +1" + prayerTimes.toString());
            } else {
                Log.e("PrayerTimes ppppp", "daylightsTimePosition " + prayerTimes.toString());
            }


            // Names line up with prayerTimes by index, and the name checks below ignore case.
            ArrayList<String> timeNames = prayers.getTimeNames();
            if (prayerTimes.size() > 0) {
                ArrayList<PrayerTimeData> prayer_list = new ArrayList<>();
                boolean is_prayer_find = false;
                int next_prayer_index = -1;
                for (int index = 0; index < prayerTimes.size(); index++) {
                    Calendar cal_date = null;
                    // Sunset gets no list entry and no alarm, and cannot become the next prayer;
                    // the calendar built here is not used.
                    if (timeNames.get(index).equalsIgnoreCase("Sunset")) {
                        String time = prayerTimes.get(index);
                        String[] split = time.split(":");
                        int hour = Integer.parseInt(split[0]);
                        int min = Integer.parseInt(split[1]);
                        final Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, min);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);


                    } else {
                        // Every other time becomes a PrayerTimeData dated today at that hour and
                        // minute, with seconds and milliseconds zeroed.
                        PrayerTimeData prayer_Data = new PrayerTimeData();
                        prayer_Data.setId(index);
                        prayer_Data.setPrayer_name(timeNames.get(index));
                        prayer_Data.setPrayer_time(prayerTimes.get(index));
                        String time = prayerTimes.get(index);
                        String[] split = time.split(":");
                        int hour = Integer.parseInt(split[0]);
                        int min = Integer.parseInt(split[1]);
                        final Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, min);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);

                        cal_date = calendar;

                        prayer_Data.setCal_date(cal_date);
                        // Every entry carries the same notify id 10000, which is passed to
                        // AlarmReceiver as INDEX.
                        prayer_Data.setNotify_id(10000);

                        // Picks the first time not earlier than now. With now at 14:00, Dhuhr at
                        // 12:10 and Asr at 15:30, Asr (index 3) becomes current_prayer_Time. If
                        // every time up to Isha has passed, tomorrow's Fajr is chosen and c moves
                        // one day ahead, so the countdown date is right.
                        if (!is_prayer_find) {
                            try {
                                if (current_time_stamp <= cal_date.getTimeInMillis()) {
                                    is_prayer_find = true;
                                    current_prayer_Time = index;
                                    next_prayer_time = prayerTimes.get(index);
                                    next_prayer_index = index;
                                } else if (timeNames.get(index).equalsIgnoreCase("Isha")) {
                                    // all prayers of today are over, next one is tomorrow's Fajr
                                    is_prayer_find = true;
                                    current_prayer_Time = 0;
                                    next_prayer_time = prayerTimes.get(0);
                                    c.add(Calendar.DATE, 1);
                                    next_prayer_index = 0;
                                }

                            } catch (Exception e) {
                                AppLog.e("Exception" + e);
                            }
                        }
                        prayerTimeDataList.add(prayer_Data);
                        prayer_list.add(prayer_Data);
                    }
                }
                // Countdown target: the date of c plus the chosen time, for example tomorrow's
                // date followed by Fajr's time once Isha has passed.
                String current_date = dateFormat.format(c.getTime());
                AppLog.e("current_date" + current_date + " " + next_prayer_time);
                String str_formated_date = current_date + " " + next_prayer_time;

                String temp_str = null;
                // Same seven-entry assumption as in azan_time; these fields are refreshed but not
                // displayed here.
                strFajr = prayerTimes.get(0);
                temp_str = strFajr.toUpperCase();
                strFajr = temp_str;
                strSunrise = prayerTimes.get(1);
                temp_str = strSunrise.toUpperCase();
                strSunrise = temp_str;
                strDhuhr = prayerTimes.get(2);
                temp_str = strDhuhr.toUpperCase();
                strDhuhr = temp_str;
                strAsr = prayerTimes.get(3);
                temp_str = strAsr.toUpperCase();
                strAsr = temp_str;
                strSunset = prayerTimes.get(4);
                temp_str = strSunset.toUpperCase();
                strSunset = temp_str;
                strMaghrib = prayerTimes.get(5);
                temp_str = strMaghrib.toUpperCase();
                strMaghrib = temp_str;
                strIsha = prayerTimes.get(6);
                temp_str = strIsha.toUpperCase();
                strIsha = temp_str;

                // == set current and next prayer time

                if (current_prayer_Time != -1) {
                    // The highlight, the next-prayer name and the countdown only start once a next
                    // prayer has been found.
                    Log.e("Current player time prayer", String.valueOf(current_prayer_Time));
                    Log.e("Current next player time prayer", String.valueOf(next_prayer_index));
                    set_current_prayer_time_bg(current_prayer_Time);
                    set_next_prayer_time_name(next_prayer_index);
                    countDownStart_next_prayer_time(str_formated_date);
                }

                Gson gson = new Gson();
                // JSON of the alarms set on the last call; it is empty on the first run, so
                // nothing is cancelled then.
                String json = QCP_sharedPreference.getString("Pending_Intent", "");

                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                if (json != null && !TextUtils.isEmpty(json)) {
                    Type type = new TypeToken<ArrayList<PrayerTimeData>>() {
                    }.getType();
                    ArrayList<PrayerTimeData> Pending_Intent_list_old = gson.fromJson(json, type);
                    // A PendingIntent matches an earlier one when the request code and the
                    // intent's component match, since extras are ignored. Rebuilding it with the
                    // stored current_time lets cancel remove the old alarm. This must happen
                    // before new alarms are set, because their request codes change on every call.
                    for (int i = 0; i < Pending_Intent_list_old.size(); i++) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra(ConstantData.INDEX, Pending_Intent_list_old.get(i).getNotify_id());
                        intent.putExtra(ConstantData.NAME, Pending_Intent_list_old.get(i).getPrayer_name());
                        intent.putExtra(ConstantData.TIME, Pending_Intent_list_old.get(i).getPrayer_time());
                        Log.e("QCP_Constant_Data.NAME=", "" + prayer_list.get(i).getPrayer_name());
                        Log.e("QCP_Constant_Data.TIME=", "" + prayer_list.get(i).getPrayer_time());
                        alarmManager.cancel(PendingIntent.getBroadcast(getActivity(), Pending_Intent_list_old.get(i).getCurrent_time(), intent, PendingIntent.FLAG_IMMUTABLE));
                    }
                }
                // New alarms are built from prayer_list and recorded with their request codes for
                // the next cancellation.
                ArrayList<PrayerTimeData> Pending_Intent_list = new ArrayList<>();
                for (int i = 0; i < prayer_list.size(); i++) {
                    PrayerTimeData data = new PrayerTimeData();
                    // distinct request code per alarm so the pending intents do not replace each other
                    int id = (int) System.currentTimeMillis() + i;
                    Log.e("QCP_Constant_Data.NAME=", "" + prayer_list.get(i).getPrayer_name());
                    Log.e("QCP_Constant_Data.TIME=", "" + prayer_list.get(i).getPrayer_time());
                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                    intent.putExtra(ConstantData.INDEX, prayer_list.get(i).getNotify_id());
                    intent.putExtra(ConstantData.NAME, prayer_list.get(i).getPrayer_name());
                    intent.putExtra(ConstantData.TIME, prayer_list.get(i).getPrayer_time());

                    // A copy is stored rather than the prayer_list entry, so current_time can hold
                    // this alarm's request code.
                    data.setId(prayer_list.get(i).getId());
                    data.setNotify_id(prayer_list.get(i).getNotify_id());
                    data.setPrayer_name(prayer_list.get(i).getPrayer_name());
                    data.setPrayer_time(prayer_list.get(i).getPrayer_time());
                    data.setCal_date(prayer_list.get(i).getCal_date());
                    data.setCurrent_time(id);

                    // A time already past today is moved to the same time tomorrow. At 14:00, Fajr
                    // at 04:30 fires tomorrow, while Asr at 15:30 fires today.
                    // setExactAndAllowWhileIdle with RTC_WAKEUP fires at that wall-clock time even
                    // while the device is idle.
                    if (prayer_list.get(i).getCal_date().getTimeInMillis() <= System.currentTimeMillis()) {
                        Calendar cal_next_date = prayer_list.get(i).getCal_date();
                        cal_next_date.add(Calendar.DATE, 1);
                        data.setCal_date(cal_next_date);
                        PendingIntent pending_intent = PendingIntent.getBroadcast(getActivity(), id, intent, PendingIntent.FLAG_IMMUTABLE);
                        Log.e("PrayerTime__", "cal_next_date => " + cal_next_date + " cal_next_date.getTimeInMillis() " + cal_next_date.getTimeInMillis());
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal_next_date.getTimeInMillis(), pending_intent);
                    } else {
                        PendingIntent pending_intent = PendingIntent.getBroadcast(getActivity(), id, intent, PendingIntent.FLAG_IMMUTABLE);
                        Log.e("PrayerTime__", "prayer_list.get(i).getCal_date().getTimeInMillis() => " + prayer_list.get(i).getCal_date().getTimeInMillis());
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, prayer_list.get(i).getCal_date().getTimeInMillis(), pending_intent);
                    }

                    Pending_Intent_list.add(data);
                }
                // Saved only after every alarm is set. An exception earlier leaves the previous
                // JSON in place, although its alarms may already be cancelled.
                String json_add = gson.toJson(Pending_Intent_list);
                QCP_sharedPreference.putString("Pending_Intent", json_add);
            }
        } catch (Exception e) {
            AppLog.e("azan_time_start Exception" + e);
        }
    }


    /**
     * Shows the translated name for index 0..6; any other index leaves the previous text.
     */
    private void set_next_prayer_time_name(int next) {
        Log.e("Current next player time prayer", String.valueOf(next));
        if (next == 0) {// FAJR
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Fajr));
        } else if (next == 1) {// SUNRISE
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Sunrise));
        } else if (next == 2) {// DHUHR
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Dhuhr));
        } else if (next == 3) {// ASR
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Asr));
        } else if (next == 4) {// SUNSET
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Sunset));
        } else if (next == 5) {// MAGHRIB
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Maghrib));
        } else if (next == 6) {// ISHA
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Isha));
        }

    }

    /**
     * Recomputes today's Hijri day, month and year, first with Joda's IslamicChronology and then,
     * overriding that, with UmmalquraCalendar. No Hijri adjustment is applied here, and the action
     * bar is not updated.
     */
    public void joda_time() {
        cal_prayer_time = Calendar.getInstance();
        year = cal_prayer_time.get(Calendar.YEAR);
        month = cal_prayer_time.get(Calendar.MONTH) + 1;
        day = cal_prayer_time.get(Calendar.DAY_OF_MONTH);
        AppLog.e("year)" + year);
        AppLog.e("month)" + month);
        AppLog.e("day)" + day);
        // The month is 1-based here, as Joda expects, and the result is parsed from the ISO text
        // in the same way as in onCreate.
        DateTime _dtIslamic = new DateTime(year, month, day, 0, 0, 0, 0).withChronology(IslamicChronology.getInstance());
        String dateString = _dtIslamic.toString();
        String islamic_date = dateString.substring(0, dateString.indexOf("T"));
        AppLog.e("_dtIslamic)" + _dtIslamic);
        AppLog.e("islamic_date)" + islamic_date);
        hijri_date = islamic_date.substring(islamic_date.lastIndexOf("-") + 1);
        hijri_month = islamic_date.substring(islamic_date.indexOf("-") + 1, islamic_date.lastIndexOf("-"));
        hiji_year = islamic_date.substring(0, islamic_date.indexOf("-"));
        hijri_full_date = hijri_date + " " + islam_months[(Integer.parseInt(hijri_month) - 1)] + " " + hiji_year;
        AppLog.e("hijri_date" + hijri_date);
        AppLog.e("hijri_month" + hijri_month);
        AppLog.e("hiji_year" + hiji_year);
        try {
            // UmmalquraCalendar starts at the current instant. Its MONTH is 0-based, so it indexes
            // islam_months directly. If it throws, the Joda values above stay.
            UmmalquraCalendar calendar1 = new UmmalquraCalendar();
            hiji_year = String.valueOf(calendar1.get(Calendar.YEAR));
            hijri_month = (islam_months[calendar1.get(Calendar.MONTH)]);
            hijri_date = String.valueOf(calendar1.get(Calendar.DATE));
            hijri_full_date = hijri_date + " " + hijri_month + " " + hiji_year;
            AppLog.e("UmmalquraCalendar date" + hijri_date);
            AppLog.e("UmmalquraCalendar month" + hijri_month);
            AppLog.e("UmmalquraCalendar year" + hiji_year);
            AppLog.e("full_date" + hijri_full_date);
        } catch (Exception e) {
            AppLog.e("writeIslamicDate Exception" + e);
        }
    }

}
