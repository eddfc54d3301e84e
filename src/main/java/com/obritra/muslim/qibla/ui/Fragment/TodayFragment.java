/*
 * Builds the home screen: today's Gregorian and Islamic dates, a daily dua and name chosen once
 * per date, a fasting prompt during the stored Ramadan range, a rating card, dashboard shortcuts
 * and a countdown to the next prayer. onCreate reads location, daylight offset and Hijri shift
 * from preferences, and onCreateView fills the static parts and wires every click to onClick.
 * onResume calls azan_time_onstart, which computes today's prayer times into prayerTimeDataList
 * and starts a one-second Handler countdown. get_main_diff stores a span in
 * ConstantData.Timer_Diff, which Set_timer_prohress reads on each tick to fill the progress ring.
 * onPause clears the Handler, and the next onResume starts it again.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.TodayFragmentBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.GreetingListActivity;
import com.obritra.muslim.qibla.ui.Activity.HajjJourneyActivity;
import com.obritra.muslim.qibla.ui.Activity.IslamicQuizActivity;
import com.obritra.muslim.qibla.ui.Activity.IslamicWallActivity;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.ui.model.DailyFastCounting;
import com.obritra.muslim.qibla.ui.model.PrayerTimeData;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so one onClick dispatches every card, prompt and dashboard
 * button by view id.
 */
public class TodayFragment extends Fragment implements View.OnClickListener {
    private TodayFragmentBinding binding;
    private AppSharedPreference QCP_sharedPreference;
    /**
     * Read from preferences with default 2; values 0 to 4 shift the Gregorian day by -2, -1, 0, +1
     * or +2 before it is converted to the Islamic calendar, and any other value shifts nothing.
     */
    private int Hijri_Adjustment;
    /**
     * 1000 marks "not computed yet"; the first azan_time_onstart call replaces it, and later calls
     * on this instance keep that first value.
     */
    private double current_timezone = 1000;
    /**
     * Extra hours added to the computed timezone in azan_time_onstart, read with default 0.
     */
    private int daylights_time;

    private Date date_fast_calender;

    /**
     * Today's date as formatted by date_mFormatter_yyyy_mm_dd; dailyFastCounting matches stored
     * records against it and the Ramadan check parses it back.
     */
    private String fast_date = "";
    /**
     * gson and testType are set in Init_Set_Today_Activity and used by dailyFastCounting to write
     * the list back, so that method must run first.
     */
    private Gson gson;
    private Type testType;
    /**
     * Replaced on each view creation by getOldDataFromPreferance, and its contents follow whatever
     * JSON is stored.
     */
    private ArrayList<DailyFastCounting> dailyFastCounting_arraylist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All the preference values below are read once per fragment instance, so a change made
        // while it exists shows only after it is recreated.
        QCP_sharedPreference = AppSharedPreference.getInstance(getActivity());
        FBAnalytics.onFirebaseEventLog(getActivity(), "home_page_visit");
        daylights_time = QCP_sharedPreference.getInt("daylights_time", 0);
        // Falls back to the Makka coordinates when nothing is stored; the static ConstantData
        // fields are what azan_time_onstart passes to PrayTime.
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        Hijri_Adjustment = QCP_sharedPreference.getInt("Hijri_Adjustment", 2);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflated without the container and with the fragment's own inflater; the root is
        // returned to the framework at the end.
        binding = TodayFragmentBinding.inflate(getLayoutInflater());

        // Init_Set_Data runs first so the dates and ad timer are set before the daily content,
        // prompts and listeners are prepared.
        Init_Set_Data();

        Init_Set_Today_Activity();

        setGameZopImageHeightWidthDynamically();

        binding.crdGameZop.setOnClickListener(v -> ViewUtils.call_gameZop_URL(getActivity()));

        return binding.getRoot();
    }

    /**
     * Sizes the 1200x400 banner to the screen width minus a 30 dp margin and keeps its 3:1 ratio.
     * For example, a 1080 px wide screen with a 90 px margin gives 990 px, a reduce_percentage of
     * 82.5, and a 990x330 image.
     */
    private void setGameZopImageHeightWidthDynamically(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int display_height = displayMetrics.heightPixels;
        int display_width = displayMetrics.widthPixels;
        Log.e("Device height==>", display_height + "");
        Log.e("Device width==>", display_width + "");
        float device_margin = ConstantData.dpTOPixcels(30, displayMetrics);
        float screen_width = display_width - device_margin;
        float main_width = 1200;
        double main_height = 400;
        // scale the 1200x400 banner to the available screen width
        double reduce_percentage = screen_width * 100 / main_width;
        // The width works out to screen_width itself; only the height really depends on the
        // percentage.
        double im_width = (main_width * reduce_percentage / 100);
        double im_height = (main_height * reduce_percentage) / 100;
        Log.e("device_margin==>", "" + device_margin);
        Log.e("reduce_percentage==>", "" + reduce_percentage);
        Log.e("im_width==>", "" + im_width);
        Log.e("im_height==>", "" + im_height);
        // The int casts truncate fractions, and requestLayout makes the new size take effect.
        binding.imvGamezopBanner.getLayoutParams().height = (int) im_height;
        binding.imvGamezopBanner.getLayoutParams().width = (int) im_width;
        binding.imvGamezopBanner.requestLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume already runs on the main thread, so the prayer calculation runs immediately;
        // requireNonNull throws if the fragment has no activity.
        Objects.requireNonNull(getActivity()).runOnUiThread(this::azan_time_onstart);
        // After 3 s this re-applies the static Welcome_text, so a change made since Init_Set_Data
        // shows; onPause does not cancel this callback because it uses its own Handler.
        new Handler().postDelayed(() -> {
            binding.welcomeText.setText(ConstantData.Welcome_text);
        }, 3000);
    }

    private void Init_Set_Today_Activity() {

        // These two must be set before a fast answer is saved, because dailyFastCounting
        // serializes with them.
        gson = new Gson();
        testType = new TypeToken<ArrayList<DailyFastCounting>>() {
        }.getType();


        Calendar mcurrentDate = Calendar.getInstance();
        cal_prayer_time = Calendar.getInstance();
        calendar = Calendar.getInstance();
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, 0);
        calendar.add(Calendar.MINUTE, 0);
        calendar.add(Calendar.MILLISECOND, 0);

        // The three arrays are parallel: one position picks the Arabic text, title and meaning of
        // the same name.
        List<String> listTitle = Arrays.asList(getResources().getStringArray(R.array.names_name));
        List<String> listDes = Arrays.asList(getResources().getStringArray(R.array.names_desc));
        List<String> listAr = Arrays.asList(getResources().getStringArray(R.array.names_ar));

        String str_Date = ConstantData.date_mFormatter_yyyy_mm_dd.format(mcurrentDate.getTime());

        Calendar cal_dailyFast = Calendar.getInstance();
        date_fast_calender = new Date(cal_dailyFast.getTimeInMillis());
        fast_date = ConstantData.date_mFormatter_yyyy_mm_dd.format(cal_dailyFast.getTime());
        Log.e("fast_date", "::" + fast_date);

        Log.e("str_Date", "" + str_Date);
        // The picks are cached per date: if the stored date equals today, the saved indices are
        // reused so the same dua and name stay all day; otherwise new ones are drawn and saved.
        String str_Saved_Date = QCP_sharedPreference.getString("str_date", "");

        if (str_Saved_Date.equalsIgnoreCase(str_Date)) {
            Log.e("str_Date", "equals");

            try {
                // A stored index beyond the arrays throws inside the try and is only logged,
                // leaving the text views as inflated.
                int position_name = QCP_sharedPreference.getInt("Allah_name");
                binding.txtAllahImageName.setText(listAr.get(position_name));
                binding.txtAllahNameTitle.setText(listTitle.get(position_name));
                binding.txtMeaning.setText(listDes.get(position_name));
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }
            get_dua_randamly(QCP_sharedPreference.getInt("Random_position_dua"));//dua

        } else {
            // Today's date is saved before drawing, so every later visit on the same day takes the
            // reuse branch.
            QCP_sharedPreference.putString("str_date", str_Date);
            Log.e("str_Date", "not equals");

            Random rand = new Random();
            // nextInt(130) yields 0 to 129, which has to fall inside the data array of dua.json;
            // get_dua_randamly handles a miss.
            int random_position_dua = rand.nextInt(130);
            QCP_sharedPreference.putInt("Random_position_dua", random_position_dua);//dua
            get_dua_randamly(random_position_dua);
            try {
                // 0 to 99, so each of the three name arrays needs at least 100 entries or the
                // catch below logs the failure.
                int position_name = rand.nextInt(100);
                QCP_sharedPreference.putInt("Allah_name", position_name);
                binding.txtAllahImageName.setText(listAr.get(position_name));
                binding.txtAllahNameTitle.setText(listTitle.get(position_name));
                binding.txtMeaning.setText(listDes.get(position_name));
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }
        }

        if (Hijri_Adjustment == 0) {
            cal_prayer_time.add(Calendar.DATE, -2);
        } else if (Hijri_Adjustment == 1) {
            cal_prayer_time.add(Calendar.DATE, -1);
        } else if (Hijri_Adjustment == 2) {
        } else if (Hijri_Adjustment == 3) {
            cal_prayer_time.add(Calendar.DATE, 1);
        } else if (Hijri_Adjustment == 4) {
            cal_prayer_time.add(Calendar.DATE, 2);
        }
        try {
            //Daily Fast Count
            String str_ramadan_start_date = QCP_sharedPreference.getString("RAMADAN_START_DATE");
            String str_ramjan_end_date = QCP_sharedPreference.getString("RAMADAN_END_DATE");
            // Parsing the formatted string back yields today at the formatter's midnight, so it
            // compares with the stored Ramadan dates by day only.
            Date date_current = ConstantData.date_mFormatter_yyyy_mm_dd.parse(fast_date);
            Log.e("str_ramadan_start_date", "" + str_ramadan_start_date);
            Log.e("str_ramjan_end_date", "" + str_ramjan_end_date);
            // With either date missing, the fast prompt is hidden and no date is parsed.
            if (str_ramadan_start_date == null || str_ramjan_end_date == null) {
                binding.llRamadanFastCount.setVisibility(View.GONE);
            } else {
                Date date_ramdan_start = null;
                if (str_ramadan_start_date != null) {
                    date_ramdan_start = ConstantData.date_mFormatter_yyyy_mm_dd.parse(str_ramadan_start_date);
                }
                Date date_ramjan_end = ConstantData.date_mFormatter_yyyy_mm_dd.parse(str_ramjan_end_date);
                if (date_current != null) {
                    // Today equal to the start date takes this branch, a day strictly between
                    // start and end takes the next one, and the end date itself or any day outside
                    // falls to the normal-day branch.
                    if (date_current.equals(date_ramdan_start) && date_current.before(date_ramjan_end)) {
                        //Start Ramadan

                        long value = QCP_sharedPreference.getLong("IS_DIALOG_DISPLAY_TODAY_FAST");
                        // onClick stores getToday() when the user answers, so a stored value at or
                        // above today's hides the prompt for the rest of that day; 0 means never
                        // answered.
                        long todayDay = ConstantData.getToday();
                        if (value != 0 && value >= todayDay) {
                            binding.llRamadanFastCount.setVisibility(View.GONE);
                        } else {
                            binding.llRamadanFastCount.setVisibility(View.VISIBLE);
                            Log.e("Ramadan", "" + date_current);
                        }

                    } else if (date_current.after(date_ramdan_start) && date_current.before(date_ramjan_end)) {
                        //During Ramadan

                        long value = QCP_sharedPreference.getLong("IS_DIALOG_DISPLAY_TODAY_FAST");
                        long todayDay = ConstantData.getToday();
                        if (value != 0 && value >= todayDay) {
                            binding.llRamadanFastCount.setVisibility(View.GONE);
                        } else {
                            binding.llRamadanFastCount.setVisibility(View.VISIBLE);
                            Log.e("Ramadan", "" + date_current);
                        }
                    } else {
                        //Normal Day
                        binding.llRamadanFastCount.setVisibility(View.GONE);
                        Log.e("NormalDay", "" + date_current);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The rating card's visibility depends only on the Is_RATINGSS flag, independent of the
        // fasting prompt above.
        showRattingPopup();

        binding.llDailyDua.setOnClickListener(this);
        binding.llAllahName.setOnClickListener(this);
        binding.llFastMissed.setOnClickListener(this);
        binding.llFastYes.setOnClickListener(this);
        binding.llRateAppYes.setOnClickListener(this);
        binding.llNoRattings.setOnClickListener(this);

        binding.txtFeedbackYes.setOnClickListener(this);
        binding.txtFeedbackNo.setOnClickListener(this);
        binding.txtRattingYes.setOnClickListener(this);
        binding.txtRattingNo.setOnClickListener(this);
        binding.llIslamicWallDashboard.setOnClickListener(this);
        binding.llGreetingscardDashboard.setOnClickListener(this);
        binding.llHujjJournyDashboard.setOnClickListener(this);
        binding.llIslamicQuizDashboard.setOnClickListener(this);
        binding.llSettingsDashboard.setOnClickListener(this);


        // Loads the fasting list that the fast yes and missed clicks update and save back.
        getOldDataFromPreferance();

    }

    private void Init_Set_Data() {

        // The same current instant is shown in Home_dateFormat as the Gregorian date line.
        String currentDateandTime = ConstantData.Home_dateFormat.format(new Date());
        binding.txtTodayCurrentDate.setText(currentDateandTime);

        binding.welcomeText.setText(ConstantData.Welcome_text);


        Set_Current_Islamic_Date();

        /**
         * Admob
         * **/
        AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());

    }

    /**
     * Converts today, after the Hijri shift, to the Islamic calendar and shows it as day, month
     * name and year. For example, Hijri_Adjustment 3 moves the day forward by one before
     * conversion.
     */
    private void Set_Current_Islamic_Date() {

        // A fresh calendar is taken here so the shift starts from the present moment and never
        // stacks on an earlier one.
        cal_prayer_time = Calendar.getInstance();

        if (Hijri_Adjustment == 0) {
            cal_prayer_time.add(Calendar.DATE, -2);
        } else if (Hijri_Adjustment == 1) {
            cal_prayer_time.add(Calendar.DATE, -1);
        } else if (Hijri_Adjustment == 2) {
        } else if (Hijri_Adjustment == 3) {
            cal_prayer_time.add(Calendar.DATE, 1);
        } else if (Hijri_Adjustment == 4) {
            cal_prayer_time.add(Calendar.DATE, 2);
        }

        int iYear = cal_prayer_time.get(Calendar.YEAR);
        int igetMonth = cal_prayer_time.get(Calendar.MONTH);
        int iMonth = igetMonth + 1;
        int iDay = cal_prayer_time.get(Calendar.DAY_OF_MONTH);

        // convert the Gregorian date to the Islamic calendar
        DateTime d2 = new DateTime(iYear, iMonth, iDay, 0, 0, 0, 0).withChronology(IslamicChronology.getInstance());
        // Joda's toString gives an ISO-8601 text of the form year-month-dayThh:mm..., and only the
        // part before 'T' is used.
        String iso8601Date = d2.toString();

        String next_date = iso8601Date.substring(0, iso8601Date.indexOf("T"));
        // The day is taken after the last dash, the month between the first and last dashes, and
        // the year before the first dash.
        String iDay1 = next_date.substring(next_date.lastIndexOf("-") + 1);

        String iMonth1 = next_date.substring(next_date.indexOf("-") + 1, next_date.lastIndexOf("-"));
        String iYear1 = next_date.substring(0, next_date.indexOf("-"));
        // The month number 1 to 12 becomes a 0-based index, so getIslamicMonths must return at
        // least 12 names.
        String islamicDate = iDay1 + " " + ConstantData.getIslamicMonths(getActivity())[Integer.parseInt(iMonth1) - 1] + " " + iYear1;
        binding.txtTodayIslamicDate.setText(islamicDate);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume starts the countdown again through azan_time_onstart.
        if (handler != null) {
            // Passing null clears both the ticking countdown and any pending 65-second
            // recalculation posted to this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Shows "-" instead of a prayer name when location permission has not been granted, since the
     * times come from stored or default coordinates.
     */
    private void Set_Data(String name) {
        if (ConstantData.isLocationPermissionGranted) {
            binding.txtTodayNextPrayerName.setText(name);
        } else {
            binding.txtTodayNextPrayerName.setText("-");
        }

    }

    private Calendar cal_prayer_time;
    private Calendar calendar;
    /**
     * Rebuilt on every azan_time_onstart without the Sunset entry, so after Sunset each list
     * position is one lower than the PrayTime index kept in the item's id.
     */
    private ArrayList<PrayerTimeData> prayerTimeDataList;
    private Handler handler;
    private Runnable runnable;

    /**
     * Computes today's prayer times, finds the first one not yet passed (or tomorrow's first one
     * once Isha has passed), shows its name and starts the countdown to it. Any exception is
     * logged and leaves the previous display in place.
     */
    public void azan_time_onstart() {
        try {
            String currentDateTime = "";
            int next_time_prayer = -1;
            int next_name_prayer = -1;
            boolean is_prayer_name_found = false;
            prayerTimeDataList = new ArrayList<>();
            cal_prayer_time = Calendar.getInstance();
            calendar = Calendar.getInstance();

            Calendar cal_tomarow;
            cal_tomarow = Calendar.getInstance();


            long currentTimeStamp = calendar.getTimeInMillis(); // current time in milliseconds
            //get praytime list based on timezone and latitude or longitude

            PrayTime prayTime = new PrayTime();
            double getBaseTimeZone = prayTime.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + getBaseTimeZone);
            double detectDaylightSaving = prayTime.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + detectDaylightSaving);
            double timezone;
            // A positive daylight value is treated as milliseconds and turned into hours by
            // getHoursFromMillis; a zero or negative value is added as it is. daylights_time is
            // added in both cases.
            if (detectDaylightSaving > 0.0) {
                double converteddetectDaylightSaving = Double.parseDouble(ConstantData.getHoursFromMillis((long) detectDaylightSaving));
                timezone = getBaseTimeZone + converteddetectDaylightSaving + (daylights_time);
            } else {
                timezone = getBaseTimeZone + detectDaylightSaving + (daylights_time);
            }
            if (current_timezone == 1000) {
                current_timezone = timezone;
            }
            Log.e("timezone", "" + current_timezone);

            prayTime.setTimeFormat(PrayTime.Time24);// 24-hour format
            ArrayList<String> prayerTimes;
            // With the flag true or missing, the first timezone computed on this instance is used;
            // with it false, the freshly computed one is used on every call.
            if (QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                prayerTimes = prayTime.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
            } else {
                prayerTimes = prayTime.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
            }
            // Names and times come as parallel lists, so index i in one matches index i in the
            // other.
            ArrayList<String> prayerNames = prayTime.getTimeNames();

            if (prayerTimes.size() > 0) {
                for (int i = 0; i < prayerTimes.size(); i++) {
                    // sunset is not added to the prayer list
                    if (prayerNames.get(i).equalsIgnoreCase("Sunset")) {
                        String[] hours_sunset = prayerTimes.get(i).split(":");
                        Calendar cal_sunset = Calendar.getInstance();
                        cal_sunset.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hours_sunset[0]));
                        cal_sunset.set(Calendar.MINUTE, Integer.parseInt(hours_sunset[1]));
                        cal_sunset.set(Calendar.SECOND, 0);
                        cal_sunset.set(Calendar.MILLISECOND, 0);
                        continue;
                    }
                    PrayerTimeData prayerTimeOfDay = new PrayerTimeData();
                    prayerTimeOfDay.setId(i);
                    prayerTimeOfDay.setPrayer_name(prayerNames.get(i));
                    prayerTimeOfDay.setPrayer_time(prayerTimes.get(i));

                    //convert prayerTimes String to Calender
                    String[] hours_start = prayerTimes.get(i).split(":");
                    Calendar cal_start_time = Calendar.getInstance();
                    // The times are "HH:mm" in 24-hour form because of Time24 above; the date
                    // stays today's from getInstance.
                    cal_start_time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hours_start[0]));
                    cal_start_time.set(Calendar.MINUTE, Integer.parseInt(hours_start[1]));
                    cal_start_time.set(Calendar.SECOND, 0);
                    cal_start_time.set(Calendar.MILLISECOND, 0);
                    prayerTimeOfDay.setCal_date(cal_start_time);
                    prayerTimeOfDay.setNotify_id(1);
                    //when current time is after Isha then goto next day's Fajr
                    if (!is_prayer_name_found) {
                        try {
                            // The first entry at or after now becomes the target. For example, at
                            // 13:00 with entries 05:00, 12:30 and 15:45, the 15:45 entry's index
                            // is picked.
                            if (currentTimeStamp <= cal_start_time.getTimeInMillis()) {
                                next_time_prayer = i;
                                next_name_prayer = i;
                                currentDateTime = prayerTimes.get(i);
                                is_prayer_name_found = true;
                            } else if (prayerNames.get(i).equalsIgnoreCase("Isha")) {
                                next_time_prayer = 0;
                                next_name_prayer = 0;
                                is_prayer_name_found = true;
                                currentDateTime = prayerTimes.get(0);
                                cal_tomarow.add(Calendar.DAY_OF_MONTH, 1);
                            }
                        } catch (Exception e) {
                            AppLog.e("Exception : " + e);
                        }
                    }
                    prayerTimeDataList.add(prayerTimeOfDay);
                }

                // dateFormat has to produce the date part of the "yyyy-MM-dd HH:mm" pattern that
                // the countdown parses.
                String next_date = ConstantData.dateFormat.format(cal_tomarow.getTime());
                String full_next_prayer_time = next_date + " " + currentDateTime;
                // If nothing matched, for instance when no Isha entry exists and every time has
                // passed, no countdown is started and the old one keeps running.
                if (next_time_prayer != -1) {
                    set_next_prayer_time_name(next_name_prayer);
                    countDownStart_next_prayer_time(full_next_prayer_time);
                }
                AppLog.e("prayerTimeDataList===>" + prayerTimeDataList.size());
            }
        } catch (Exception e) {
            AppLog.e("azan_time_start" + e);
        }
    }

    /**
     * Maps a PrayTime index to the label and to the list positions used for the progress span.
     * Index 1 and anything above 6 change nothing, and 4 and 5 both show Maghrib. The
     * get_main_diff arguments are positions in prayerTimeDataList, which has no Sunset entry.
     */
    private void set_next_prayer_time_name(int next_name_prayer) {
        if (next_name_prayer == 0) {
            Set_Data(getResources().getString(R.string.Fajr));
            get_main_diff(4, 0);
        } else if (next_name_prayer == 2) {
            Set_Data(getResources().getString(R.string.Dhuhr));
            get_main_diff(1, 0);
        } else if (next_name_prayer == 3) {
            Set_Data(getResources().getString(R.string.Asr));
            get_main_diff(3, 1);
        } else if (next_name_prayer == 4) {
            Set_Data(getResources().getString(R.string.Maghrib));
            get_main_diff(3, 2);
        } else if (next_name_prayer == 5) {
            Set_Data(getResources().getString(R.string.Maghrib));
            get_main_diff(3, 2);
        } else if (next_name_prayer == 6) {
            Set_Data(getResources().getString(R.string.Isha));
            get_main_diff(4, 3);
        }
    }

    /**
     * Stores the minutes between two list entries, later time minus earlier, in the static
     * Timer_Diff. For example, 15:45 and 12:30 give 11,700 seconds, which is 195 minutes.
     */
    private void get_main_diff(int start_index, int end_index) {

        long start_time = prayerTimeDataList.get(start_index).getCal_date().getTimeInMillis();
        long end_time = prayerTimeDataList.get(end_index).getCal_date().getTimeInMillis();
        long diff_min = start_time - end_time;
        diff_min = diff_min / 1000;
        long minutes_gap = diff_min / 60;
        ConstantData.Timer_Diff = minutes_gap;
        Log.e("minutes_gap===>", "" + minutes_gap);

    }


    /**
     * Only one countdown ticks at a time: the previous runnable is removed before the new Handler
     * and runnable replace the fields.
     */
    private void countDownStart_next_prayer_time(String next_prayer_date_time) {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposting first keeps the tick going each second even if the body below throws.
                handler.postDelayed(this, 1000);
                try {
                    SimpleDateFormat prayerDateFormat;
                    prayerDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    //HH converts hour in 24 hours format (0-23)
                    Date prayer_dateTime_Start = prayerDateFormat.parse(next_prayer_date_time);
                    Date currentDate = new Date();
                    if (!currentDate.after(prayer_dateTime_Start)) {
                        long diff = 0;
                        if (prayer_dateTime_Start != null) {
                            diff = prayer_dateTime_Start.getTime() - currentDate.getTime();
                        }
                        // Hours wrap at 24 and the days are not shown. For example, a diff of
                        // 3,723,000 ms displays as 01:02:03.
                        long diffDays = diff / (24 * 60 * 60 * 1000);
                        long diffHours = diff / (60 * 60 * 1000) % 24;
                        long diffMinutes = (diff / (60 * 1000)) % 60;
                        long diffSeconds = (diff / 1000) % 60;


                        String strHours = String.format("%02d", diffHours);
                        String strMinutes = String.format("%02d", diffMinutes);
                        String strSeconds = String.format("%02d", diffSeconds);
                        Set_timer_prohress(prayer_dateTime_Start, currentDate);
                        if (ConstantData.isLocationPermissionGranted) {
                            binding.txtNextRemainingPrayerTime.setText(strHours + ":" + strMinutes + ":" + strSeconds + "");
                        } else {
                            binding.txtNextRemainingPrayerTime.setText("00:00:00");
                        }
                    } else {
                        try {
                            binding.txtNextRemainingPrayerTime.setText("00:00:00");
                            // This cancels the repost queued at the top of this same run, so the
                            // ticking stops and only the 65-second recalculation stays pending.
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(() -> {
                                azan_time_onstart();
                            }, 65000);
                        } catch (Exception e) {
                            try {
                                Log.e("azan_time_onstart", e.toString());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                Log.e("prayer_time", e1.toString());
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("prayer_time", e.toString());
                }
            }
        };
        // A delay of 0 makes the first tick run on the next pass of the main loop instead of a
        // second later.
        handler.postDelayed(runnable, 0);

    }

    /**
     * Fills the ring with the share of the span already elapsed. For example, with Timer_Diff 195
     * and 39 minutes left, 3900 / 195 = 20, so the progress is 80.
     */
    private void Set_timer_prohress(Date prayer_dateTime_Start, Date currentDate) {
        try {
            long diff_actual1 = prayer_dateTime_Start.getTime() - currentDate.getTime();
            diff_actual1 = diff_actual1 / 1000;
            // Whole minutes only, so the ring moves at most once a minute even though it is called
            // every second.
            long minutes_actual = diff_actual1 / 60;
            long diff_actual = minutes_actual * 100;

            float timerpercenatage = diff_actual / ConstantData.Timer_Diff;

            float main_per = 100 - timerpercenatage;
            binding.circularProgressBarTimer.setProgressWithAnimation(main_per);
        } catch (Exception e) {
            Log.e("timer_percantage_exception===>", e.toString());
        }
    }

    @Override
    public void onClick(View view) {

        // The value stored for a fast answer; the prompt check compares it with getToday() on
        // later days.
        long currentDate = ConstantData.getToday();
        int id = view.getId();
        if (id == R.id.ll_daily_dua) {
            Intent intent1 = new Intent(getActivity(), OpenActivityFragment.class);
            intent1.putExtra("title", getResources().getString(R.string.title_drawer_Islamic_dua));
            startActivity(intent1);
        } else if (id == R.id.ll_allah_name) {
            Intent intent2 = new Intent(getActivity(), OpenActivityFragment.class);
            intent2.putExtra("title", getResources().getString(R.string.Allah_name));
            startActivity(intent2);
        } else if (id == R.id.ll_fast_yes) {
            // The day is recorded before saving the status, which hides the prompt for today even
            // if saving the list fails; 1 marks a kept fast.
            QCP_sharedPreference.putLong("IS_DIALOG_DISPLAY_TODAY_FAST", currentDate);
            dailyFastCounting(1);//1 means yes
            binding.llRamadanFastCount.setVisibility(View.GONE);
        } else if (id == R.id.ll_fast_missed) {
            // Same hiding as for a kept fast, but status 0 marks the fast as missed.
            QCP_sharedPreference.putLong("IS_DIALOG_DISPLAY_TODAY_FAST", currentDate);
            binding.llRamadanFastCount.setVisibility(View.GONE);
            dailyFastCounting(0);//0 means missed
        } else if (id == R.id.txt_ratting_no) {
            // Declining the rating hides the card, resets its texts to the first question and sets
            // the flag false, so showRattingPopup shows it again next time.
            binding.llRattingDailog.setVisibility(View.GONE);
            binding.txtRattingsText.setText(getString(R.string.str_aap_enjoying_text));
            binding.txtEnjoyingNo.setText(getString(R.string.str_no));
            binding.txtEnjoyingYes.setText(getString(R.string.str_fast_yes));
            AppSharedPreference.putBoolean("Is_RATINGSS", false);
        } else if (id == R.id.txt_ratting_yes) {
            try {
                FBAnalytics.onFirebaseEventLog(getActivity(), "app_rating_page_visit");
                // The market: URI opens the store page for this package; the flag becomes true
                // only if the activity starts, because an exception skips the lines after it.
                final Uri uri2 = Uri.parse(String.format("market://details?id=%s", getActivity().getPackageName()));
                startActivity(new Intent(Intent.ACTION_VIEW).setData(uri2));
                AppSharedPreference.putBoolean("Is_RATINGSS", true);
                binding.llRattingDailog.setVisibility(View.GONE);
            } catch (Exception e) {

            }
        } else if (id == R.id.txt_feedback_no) {
            // Declining feedback sets the flag true, so the card stays hidden from then on.
            binding.llRattingDailog.setVisibility(View.GONE);
            AppSharedPreference.putBoolean("Is_RATINGSS", true);
        } else if (id == R.id.txt_feedback_yes) {
            try {
                // The chooser lets the user pick a mail app; the card is hidden below whether or
                // not one is started.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "info@company.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact from - " + getString(R.string.app_name_english_only));
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            } catch (Exception e) {
            }

            binding.llRattingDailog.setVisibility(View.GONE);
        } else if (id == R.id.ll_rate_app_yes) {
            // Saying yes to the first question switches the card to the rating step.
            binding.llDlgEnjoy.setVisibility(View.GONE);
            binding.llDlgFeedback.setVisibility(View.GONE);
            binding.llDlgRatting.setVisibility(View.VISIBLE);
            binding.txtRattingsText.setText(getString(R.string.str_rattings_popup_text));
        } else if (id == R.id.ll_no_rattings) {
            // Saying no switches it to the feedback step and keeps the flag false.
            binding.llDlgEnjoy.setVisibility(View.GONE);
            binding.llDlgFeedback.setVisibility(View.VISIBLE);
            binding.llDlgRatting.setVisibility(View.GONE);
            binding.txtRattingsText.setText(getString(R.string.str_feedback_text));
            AppSharedPreference.putBoolean("Is_RATINGSS", false);
        } else if (id == R.id.ll_settings_dashboard) {
            // Each dashboard card maps to an index in Open_Activity_Fragment.
            Open_Activity_Fragment(0);
        } else if (id == R.id.ll_islamic_wall_dashboard) {
            Open_Activity_Fragment(1);
        } else if (id == R.id.ll_greetingscard_dashboard) {
            Open_Activity_Fragment(2);
        } else if (id == R.id.ll_hujj_journy_dashboard) {
            Open_Activity_Fragment(3);
        } else if (id == R.id.ll_islamic_quiz_dashboard) {
            Open_Activity_Fragment(4);
        }
    }

    private void showRattingPopup() {
        // true means the user already finished with the card, so it stays hidden.
        boolean isRattingShow = QCP_sharedPreference.getBoolean("Is_RATINGSS");
        if (isRattingShow) {
            binding.llRattingDailog.setVisibility(View.GONE);
        } else {
            binding.llRattingDailog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the screen for index 0 to 4; every index except 2 also runs the interstitial ad timer
     * check, and other values do nothing.
     */
    public void Open_Activity_Fragment(int i) {
        if (i == 0) {
            // Settings has no activity of its own and opens in OpenActivityFragment, chosen by the
            // title extra.
            Intent ii = new Intent(getActivity(), OpenActivityFragment.class);
            ii.putExtra("title", getString(R.string.title_drawer_Settings));
            startActivity(ii);
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else if (i == 1) {
            startActivity(new Intent(getActivity(), IslamicWallActivity.class));
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else if (i == 2) {
            startActivity(new Intent(getActivity(), GreetingListActivity.class));
        } else if (i == 3) {
            startActivity(new Intent(getActivity(), HajjJourneyActivity.class));
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else if (i == 4) {
            startActivity(new Intent(getActivity(), IslamicQuizActivity.class));
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        }
    }


    private void getOldDataFromPreferance() {
        // Replaces the in-memory list with the stored JSON, using the same list type that
        // dailyFastCounting writes.
        String arrListString = QCP_sharedPreference.getString("Fasting_Counting_List");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<DailyFastCounting>>() {
        }.getType();
        dailyFastCounting_arraylist = gson.fromJson(arrListString, type);
    }

    /**
     * Sets the status of every stored record whose fastDate equals today's fast_date, ignoring
     * case, then saves the whole list back. With no match, the list is re-saved unchanged.
     */
    private void dailyFastCounting(int _status) {

        try {
            for (int i = 0; i < dailyFastCounting_arraylist.size(); i++) {
                DailyFastCounting dailyFastCounting = dailyFastCounting_arraylist.get(i);
                Calendar cal_dailyFast = Calendar.getInstance();
                // A record whose timestamp is not a number throws here, and the outer catch then
                // skips saving the whole list.
                cal_dailyFast.setTimeInMillis(Long.parseLong(dailyFastCounting.getDate_time_stamp()));
                Date date_dailyFast = new Date(cal_dailyFast.getTimeInMillis());
                String fastDate = dailyFastCounting.getFastDate();
                if (fastDate.equalsIgnoreCase(fast_date)) {
                    Log.e("displayRamdanDate compareTo cal_dailyFast " + i, " equals");
                    Log.e("ast_calender ", "" + ConstantData.date_mFormatter_yyyy_mm_dd.format(date_fast_calender.getTime()));
                    Log.e("date_dailyFast ", "" + ConstantData.date_mFormatter_yyyy_mm_dd.format(date_dailyFast.getTime()));
                    dailyFastCounting.setFast_status(_status);
                    dailyFastCounting_arraylist.set(i, dailyFastCounting);
                }
            }
            // gson and testType are the fields set in Init_Set_Today_Activity, not the locals in
            // getOldDataFromPreferance.
            String str_daily_fast_counting = gson.toJson(dailyFastCounting_arraylist, testType);
            QCP_sharedPreference.putString("Fasting_Counting_List", str_daily_fast_counting);
            Log.e("str_daily_fast_counting", "::" + str_daily_fast_counting);
        } catch (Exception e) {
            AppLog.e("dailyFastCounting " + e);
        }

    }


    /**
     * Reads the whole dua.json asset into a UTF-8 string, returning null on an IOException. The
     * buffer is sized by available() and filled with a single read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("dua.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Expects a "response" object holding a "data" array; each item has a "title" and a "duas"
     * string that itself contains a JSON array, and only its first element is used. When both
     * "meaning" and "transliteration" exist, the transliteration replaces the meaning in
     * txtDuaMeaning.
     */
    private void get_dua_randamly(int index) {
        String str_dua = null;
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            obj = obj.getJSONObject("response");
            JSONArray m_jArry = obj.getJSONArray("data");
            // An index past the array throws a JSONException here, so the title is kept and
            // str_dua stays null.
            JSONObject jo_inside = (JSONObject) m_jArry.get(index);
            if (jo_inside.has("title")) {
                String str_title = jo_inside.getString("title");
                binding.txtDailyDua.setText(str_title);
            }
            if (jo_inside.has("duas")) {
                str_dua = jo_inside.getString("duas");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // A null or malformed str_dua fails here and is caught by the second catch, which
            // accepts any Exception.
            JSONArray jsonarr = new JSONArray(str_dua);
            JSONObject jsonobject = (JSONObject) jsonarr.get(0);
            if (jsonobject.has("id")) {
                int id = jsonobject.getInt("id");
                Log.e("" + index, " " + id);
            }
            if (jsonobject.has("meaning")) {
                String meaning = jsonobject.getString("meaning");
                binding.txtDuaMeaning.setText(Html.fromHtml(meaning));
            }
            if (jsonobject.has("transliteration")) {
                String shows_dua = "";
                shows_dua = jsonobject.getString("transliteration");
                // A lone "." or an empty string is shown as blank text.
                if (shows_dua.equalsIgnoreCase(".") || (shows_dua.equalsIgnoreCase(""))) {
                    shows_dua = "";
                }
                binding.txtDuaMeaning.setText(Html.fromHtml(shows_dua));
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }

    }


}
