/*
 * Builds and shows a month of daily prayer times for the coordinates held in ConstantData.
 * onCreate reads the saved settings and moves a shared Calendar to the first day of the current
 * month. onResume reloads the settings, configures the shared PrayTime instance and builds the
 * list, and the header arrows shift the calendar by one month and build it again.
 * display_monthly_prayer_list walks that calendar one day at a time, azan_time fills a
 * MonthlyPrayerTimeData for each day, and the inner adapter binds the rows, marking today's row.
 * The calendar and the PrayTime settings are shared state, so PrayTime must be configured before
 * any list is built.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpMonthlyPrayerTimeBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.model.MonthlyPrayerTimeData;
import com.obritra.muslim.qibla.utils.AppConstants;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class MonthlyPrayerTimeFragment extends Fragment {
    /**
     * Settings store, read in onCreate and again in onResume so changes made elsewhere apply when
     * the page returns.
     */
    private AppSharedPreference qcp_sharedPreference;
    /**
     * View binding, created in onCreateView; the header listeners and the list adapter both reach
     * the views through it.
     */
    private QcpMonthlyPrayerTimeBinding binding;
    /**
     * Theme index; only 0 gives today's row the primary-color background.
     */
    private int theme_color_selected = 0;

    /**
     * Rows for the month on screen; replaced with a fresh list before each rebuild so months never
     * mix.
     */
    private ArrayList<MonthlyPrayerTimeData> monthly_prayer_time_list = new ArrayList<>();
    ///Date
    private final SimpleDateFormat dateParser_full_date = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * str_today_date is the real current date in yyyy-MM-dd form, matched against each row's
     * date_full to find today's row.
     */
    private String str_today_date, str_month_year;
    /**
     * Cursor shared by onCreate, the arrow listeners and display_monthly_prayer_list; after a
     * rebuild it rests on the last day of the shown month.
     */
    private Calendar calendar_month_start;
    private SimpleDateFormat dateFormat_mont_year = new SimpleDateFormat("MMMM yyyy");

    /**
     * month is zero-based as Calendar.MONTH returns it, so March is 2; start_date_in_month is
     * always 1 once the cursor is set to day one.
     */
    private int start_date_in_month, last_date_in_month, year, month;
    ///Prayer Time
    private final PrayTime prayers = new PrayTime();
    /**
     * current_timezone is the offset handed to PrayTime; timezone is computed from the device but
     * is used only when current_timezone holds 1000.0.
     */
    private double timezone, current_timezone;
    /**
     * Indexes read from preferences and passed to PrayTime; daylightsTimePosition picks the manual
     * one-hour shift in azan_time (1 back, 2 forward, other values none).
     */
    private int calculation_Methods, juristic_Methods, adjusting_Methods, time_Formats, daylightsTimePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        qcp_sharedPreference = AppSharedPreference.getInstance(getActivity());
        calendar_month_start = Calendar.getInstance();
        FBAnalytics.onFirebaseEventLog(getActivity(), "monthly_prayer_timings_page_visit");

        // Both strings are taken before the day is set to 1, so str_today_date keeps today's real
        // date and not the first of the month.
        str_today_date = dateParser_full_date.format(calendar_month_start.getTime());
        str_month_year = dateFormat_mont_year.format(calendar_month_start.getTime());
        calendar_month_start.set(Calendar.DAY_OF_MONTH, 1);
        start_date_in_month = calendar_month_start.get(Calendar.DAY_OF_MONTH);
        // getActualMaximum gives the length of this particular month, e.g. 29 for a leap-year
        // February.
        last_date_in_month = calendar_month_start.getActualMaximum(Calendar.DAY_OF_MONTH);
        year = calendar_month_start.get(Calendar.YEAR);
        month = calendar_month_start.get(Calendar.MONTH);

        Log.e("start_date_in_month", "" + start_date_in_month);
        Log.e("last_date_in_month", "" + last_date_in_month);
        Log.e("year", "" + year);
        Log.e("month", "" + month);

        calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);
        daylightsTimePosition = qcp_sharedPreference.getInt("daylights_time", 0);
        // The stored offset is a string; a value Double.parseDouble cannot read throws here and
        // stops onCreate.
        current_timezone = Double.parseDouble(qcp_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated from the fragment's own inflater with no parent, and the root is returned as
        // the fragment's view.
        binding = QcpMonthlyPrayerTimeBinding.inflate(getLayoutInflater());
        // Header setup failures are only logged, so the view is still returned even when the
        // header is not fully wired.
        try {
            headerMonthlyFPrayerTime();
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public ActionBar getActionBar() {
        // Requires the host activity to be an AppCompatActivity, or the cast throws.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();

        calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);
        daylightsTimePosition = qcp_sharedPreference.getInt("daylights_time", 0);
        current_timezone = Double.parseDouble(qcp_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));

        // Each branch passes the stored index on unchanged; an index outside the listed values
        // leaves the earlier PrayTime setting in place.
        if (this.time_Formats == 0) {
            prayers.setTimeFormat(0);
        } else if (this.time_Formats == 1) {
            prayers.setTimeFormat(1);
        } else if (time_Formats == 2) {
            prayers.setTimeFormat(2);
        } else if (time_Formats == 3) {
            prayers.setTimeFormat(3);
        }

        if (this.adjusting_Methods == 0) {
            prayers.setAdjustHighLats(0);
        } else if (adjusting_Methods == 1) {
            prayers.setAdjustHighLats(1);
        } else if (adjusting_Methods == 2) {
            prayers.setAdjustHighLats(2);
        } else if (adjusting_Methods == 3) {
            prayers.setAdjustHighLats(3);
        }

        if (this.juristic_Methods == 0) {
            prayers.setAsrJuristic(0);
        } else if (this.juristic_Methods == 1) {
            prayers.setAsrJuristic(1);
        }

        if (this.calculation_Methods == 0) {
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

        // All-zero offsets, so no prayer is moved by tuning.
        int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
        prayers.tune(offsets);

        double dbl_TimeZone = prayers.getBaseTimeZone();
        Log.e("getBaseTimeZone", "" + dbl_TimeZone);

        double dbl_Saving = prayers.detectDaylightSaving();
        Log.e("detectDaylightSaving", "" + dbl_Saving);


        int min = AppConstants.Companion.getDayLightsTime(getContext());

        // A positive saving value is cast to long and run through ConstantData.getHoursFromMillis,
        // whose text result is parsed as hours; a zero or negative value is added directly.
        if (dbl_Saving > 0) {
            timezone = dbl_TimeZone + Double.parseDouble(ConstantData.getHoursFromMillis((long) dbl_Saving)) + min;
        } else {
            timezone = dbl_TimeZone + dbl_Saving + min;
        }

        Log.e("timezone", "" + current_timezone);

        monthly_prayer_time_list = new ArrayList<MonthlyPrayerTimeData>();
        // The list is rebuilt on every resume, which picks up settings changed while the page was
        // hidden.
        display_monthly_prayer_list(start_date_in_month, last_date_in_month, year, month);
    }

    /**
     * Formats the current instant with the "Z" pattern in the formatter's default zone and keeps
     * characters 1-2 and 3-4; for "+0530" this gives "05.30". The sign is skipped, so "-0800"
     * gives "08.00", and the part after the dot is minutes, not a decimal fraction.
     */
    public static String timeZone() {
        Calendar mCalendar = Calendar.getInstance(TimeZone
                .getTimeZone("GMT"), Locale.getDefault());
        String strFormate = "Z";
        SimpleDateFormat mdformat = new SimpleDateFormat(strFormate);
        String localTime = mdformat.format(mCalendar.getTime());
        String locValue = localTime + "";
        String first = locValue.substring(1, 3);
        String secnd = locValue.substring(3, 5);
        return first + "." + secnd + "";

    }

    ///////////Header Details/////////////////
    private void headerMonthlyFPrayerTime() {

        // Sets the header title, shows the back arrow and wires the back and month-arrow buttons.
        binding.llHeaderMonthlyPrayerTimings.txtHeaderTitle.setText(getString(R.string.title_drawer_Monthly_Prayer_Timings));

        binding.llHeaderMonthlyPrayerTimings.imgBack.setVisibility(View.VISIBLE);

        /*Button Click Event Work*/
        binding.llHeaderMonthlyPrayerTimings.imgBack.setOnClickListener(v -> {
            // Back closes the whole host activity, not just this fragment.
            requireActivity().finish();
        });

        binding.llHeaderMonthlyPrayerTimings.imgArrowRight.setOnClickListener(v -> {

            // The cursor rests on the last day of the shown month, so adding a month can clamp it,
            // e.g. 31 Jan plus one month gives 29 Feb in 2024; setting day 1 afterwards makes the
            // start the first of the next month in every case.
            calendar_month_start.add(Calendar.MONTH, 1);
            calendar_month_start.set(Calendar.DAY_OF_MONTH, 1);
            start_date_in_month = calendar_month_start.get(Calendar.DAY_OF_MONTH);
            last_date_in_month = calendar_month_start.getActualMaximum(Calendar.DAY_OF_MONTH);
            year = calendar_month_start.get(Calendar.YEAR);
            month = calendar_month_start.get(Calendar.MONTH);

            Log.e("start_date_in_month", "" + start_date_in_month);
            Log.e("last_date_in_month", "" + last_date_in_month);
            Log.e("year", "" + year);
            Log.e("month", "" + month);

            // A new list is needed because display_monthly_prayer_list appends to the current one.
            monthly_prayer_time_list = new ArrayList<MonthlyPrayerTimeData>();
            display_monthly_prayer_list(start_date_in_month, last_date_in_month, year, month);

        });

        binding.llHeaderMonthlyPrayerTimings.imgArrowLeft.setOnClickListener(v -> {
            // Same steps as the right arrow, one month back; from 31 Mar this clamps to the end of
            // February before day 1 is set.
            calendar_month_start.add(Calendar.MONTH, -1);
            calendar_month_start.set(Calendar.DAY_OF_MONTH, 1);
            start_date_in_month = calendar_month_start.get(Calendar.DAY_OF_MONTH);
            last_date_in_month = calendar_month_start.getActualMaximum(Calendar.DAY_OF_MONTH);
            year = calendar_month_start.get(Calendar.YEAR);
            month = calendar_month_start.get(Calendar.MONTH);

            Log.e("start_date_in_month", "" + start_date_in_month);
            Log.e("last_date_in_month", "" + last_date_in_month);
            Log.e("year", "" + year);
            Log.e("month", "" + month);

            monthly_prayer_time_list = new ArrayList<MonthlyPrayerTimeData>();
            display_monthly_prayer_list(start_date_in_month, last_date_in_month, year, month);
        });
    }

    /**
     * The year and month parameters are not read; the days are generated from
     * calendar_month_start, which must already be inside the target month.
     */
    private void display_monthly_prayer_list(int start_date, int last_date, int year, int month) {

        // Resets the cursor to the first day, since the loop below leaves it on the last day of
        // the month.
        calendar_month_start.set(Calendar.DAY_OF_MONTH, 1);
        // Header label in short form, e.g. "Mar 2025", unlike the full month name taken in
        // onCreate.
        str_month_year = new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(calendar_month_start.getTime());
        Log.e("str_month_year =>", "" + str_month_year);
        binding.llHeaderMonthlyPrayerTimings.txtMonthYear.setText(str_month_year);

        // One row per day from 1 up to the month length, so 28 to 31 rows.
        for (int date = start_date; date <= last_date; date++) {

            String str_date_full = dateParser_full_date.format(calendar_month_start.getTime());

            MonthlyPrayerTimeData timeData = new MonthlyPrayerTimeData();
            // Each row keeps the cursor's millisecond timestamp as text.
            timeData.setTime_stamp(String.valueOf(calendar_month_start.getTimeInMillis()));
            timeData.setDate(date);
            timeData.setDate_full(str_date_full);
            // azan_time returns the object it was given, filled with times for the cursor's
            // current day.
            MonthlyPrayerTimeData timeData1 = azan_time(calendar_month_start, timeData);
            monthly_prayer_time_list.add(timeData1);
            // Skipping the step on the final day keeps the cursor in the shown month, so the
            // arrows move it from within that month.
            if (date != last_date) {
                calendar_month_start.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        // A new adapter is set for every build, backed by the list built above.
        Monthly_Prayer_Time_Adapter adapter = new Monthly_Prayer_Time_Adapter(getActivity(), monthly_prayer_time_list);
        binding.monthlyPrayerList.setAdapter(adapter);
    }

    /**
     * Computes the seven times for the given day and writes them into the given object. Any
     * failure is logged, and the object comes back with only the fields set before the failure.
     */
    public MonthlyPrayerTimeData azan_time(Calendar calendar, MonthlyPrayerTimeData monthlyPrayerTimeData) {

        try {
            double dbl_TimeZone = prayers.getBaseTimeZone();
            AppLog.e("getBaseTimeZone " + dbl_TimeZone);

            double dbl_Saving = prayers.detectDaylightSaving();
            AppLog.e("detectDaylightSaving " + dbl_Saving);


            int min = AppConstants.Companion.getDayLightsTime(getContext());

            if (dbl_Saving > 0) {
                timezone = dbl_TimeZone + Double.parseDouble(ConstantData.getHoursFromMillis((long) dbl_Saving)) + min;
            } else {
                timezone = dbl_TimeZone + dbl_Saving + min;
            }
            // 1000.0 is checked for as a marker; only then is the device-derived offset put in its
            // place, and that value stays for later days.
            if (current_timezone == 1000.0)
                current_timezone = timezone;
            AppLog.e("timezone : " + current_timezone);

            ArrayList<String> prayerTimes;
            // Both branches make the same call with the fixed coordinates and current_timezone.
            if (!qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                prayerTimes = prayers.getPrayerTimes(calendar, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, this.current_timezone);
            } else {
                prayerTimes = prayers.getPrayerTimes(calendar, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, this.current_timezone);
            }


            // Option 1 shifts every time back one hour and option 2 shifts it forward one hour.
            // The hour wraps within 0..23 (1..12 in the 12-hour formats, and floating values wrap
            // within 0..24), so "00:15" becomes "23:15" and "23:40" becomes "00:40".
            // Text after the first ':' is kept as it is.
            if (daylightsTimePosition == 1) {
                for (int i = 0; i < prayerTimes.size(); i++) {
                    String time = prayerTimes.get(i);
                    if (time_Formats == 3) {
                        // Adding 23 modulo 24 is a one-hour step back that wraps, e.g. 0.25
                        // becomes 23.25.
                        prayerTimes.set(i, String.valueOf((Double.parseDouble(time) + 23) % 24));
                        continue;
                    }
                    // Outside the floating format, each time must start with "H:" or "HH:". Otherwise parseInt or timeParts[1]
                    // throws, the catch below ends this day early, and its remaining fields stay
                    // unset.
                    String[] timeParts = time.split(":");
                    int hour = Integer.parseInt(timeParts[0]);
                    // Worked case in 24-hour text: "00:15" gives -1, which is set to 23, so
                    // "23:15".
                    hour--;
                    if (hour < 0) {
                        hour = 23;
                    }
                    // In the 12-hour formats "01:10" would give 0, so it is set to 12, giving
                    // "12:10"; the minutes and any suffix in timeParts[1] are kept.
                    if ((time_Formats == 1 || time_Formats == 2) && hour < 1) {
                        hour = 12;
                    }
                    prayerTimes.set(i, String.format("%02d:%s", hour, timeParts[1]));
                }
                Log.e("PrayerTimes ppppp", "daylightsTimePosition -1" + prayerTimes.toString());
            } else if (daylightsTimePosition == 2) {
                for (int i = 0; i < prayerTimes.size(); i++) {
                    String time = prayerTimes.get(i);
                    if (time_Formats == 3) {
                        // Adding 1 modulo 24 wraps the floating form forward, e.g. 23.5 becomes
                        // 0.5.
                        prayerTimes.set(i, String.valueOf((Double.parseDouble(time) + 1) % 24));
                        continue;
                    }
                    String[] timeParts = time.split(":");
                    int hour = Integer.parseInt(timeParts[0]);

                    hour++;
                    if (hour > 23) {
                        hour = 0;
                    }
                    // In the 12-hour formats "12:05" would give 13, so it is set to 1, giving
                    // "01:05".
                    if ((time_Formats == 1 || time_Formats == 2) && hour > 12) {
                        hour = 1;
                    }

                    prayerTimes.set(i, String.format("%02d:%s", hour, timeParts[1]));
                }
                Log.e("PrayerTimes ppppp", "daylightsTimePosition +1" + prayerTimes.toString());
            } else {
                Log.e("PrayerTimes ppppp", "daylightsTimePosition " + prayerTimes.toString());
            }


            // Indexes 0 to 6 follow the order given with the offsets in onResume; a list shorter
            // than seven throws and ends the day here. Upper-casing only changes letters such as a
            // 12-hour suffix.
            String s_Fajr = prayerTimes.get(0).toUpperCase();
            String s_Sunrise = prayerTimes.get(1).toUpperCase();
            String s_Dhuhr = prayerTimes.get(2).toUpperCase();
            String s_Asr = prayerTimes.get(3).toUpperCase();
            String s_Sunset = prayerTimes.get(4).toUpperCase();
            String s_Maghrib = prayerTimes.get(5).toUpperCase();
            String s_Isha = prayerTimes.get(6).toUpperCase();


            if (time_Formats == 3) {
                // Floating times are shown with two decimal places, e.g. 5.4166 as "5.42".
                monthlyPrayerTimeData.setStr_Fajr(String.format("%.2f", Double.parseDouble(s_Fajr)));
                monthlyPrayerTimeData.setStr_Sunrise(String.format("%.2f", Double.parseDouble(s_Sunrise)));
                monthlyPrayerTimeData.setStr_Dhuhr(String.format("%.2f", Double.parseDouble(s_Dhuhr)));
                monthlyPrayerTimeData.setStr_Asr(String.format("%.2f", Double.parseDouble(s_Asr)));
                monthlyPrayerTimeData.setStr_Sunset(String.format("%.2f", Double.parseDouble(s_Sunset)));
                monthlyPrayerTimeData.setStr_Maghrib(String.format("%.2f", Double.parseDouble(s_Maghrib)));
                monthlyPrayerTimeData.setStr_Isha(String.format("%.2f", Double.parseDouble(s_Isha)));
            } else {
                monthlyPrayerTimeData.setStr_Fajr(s_Fajr);
                monthlyPrayerTimeData.setStr_Sunrise(s_Sunrise);
                monthlyPrayerTimeData.setStr_Dhuhr(s_Dhuhr);
                monthlyPrayerTimeData.setStr_Asr(s_Asr);
                monthlyPrayerTimeData.setStr_Sunset(s_Sunset);
                monthlyPrayerTimeData.setStr_Maghrib(s_Maghrib);
                monthlyPrayerTimeData.setStr_Isha(s_Isha);
            }


        } catch (Exception e) {
            // Reached on a parse failure or a short result list; the day still gets a row, with
            // the fields that were not set left as they were.
            AppLog.e("Exception : " + e);
        }


        return monthlyPrayerTimeData;
    }

    /*******************************Adapter*****************************************************************************************************/

    public class Monthly_Prayer_Time_Adapter extends BaseAdapter {
        /**
         * Binds the built rows to the list view, one row per day, reusing row views through
         * ViewHolder.
         */
        private final LayoutInflater layoutInflater;
        private final ArrayList<MonthlyPrayerTimeData> monthly_prayer_time_list_adpt;

        public Monthly_Prayer_Time_Adapter(Context context, ArrayList<MonthlyPrayerTimeData> item_list) {

            // The inflater comes from the fragment's host activity, so the adapter must be built
            // while the fragment is attached.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.monthly_prayer_time_list_adpt = item_list;
        }

        @Override
        public int getCount() {
            // The adapter keeps the caller's list object, so the count is that list's current
            // size.
            return monthly_prayer_time_list_adpt.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new row view is inflated and its views are looked up once; recycled rows get them
            // back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with no parent, so the row's root layout parameters from the XML are
                // not applied.
                convertView = layoutInflater.inflate(R.layout.row_monthly_prayer_time, null);

                holder.ll_monthly_prayer_main = convertView.findViewById(R.id.ll_monthly_prayer_main);
                holder.txt_Date = convertView.findViewById(R.id.txt_Date);
                holder.txt_Fajr = convertView.findViewById(R.id.txt_Fajr);
                holder.txt_Sunrise = convertView.findViewById(R.id.txt_Sunrise);
                holder.txt_Dhuhr = convertView.findViewById(R.id.txt_Dhuhr);
                holder.txt_Asr = convertView.findViewById(R.id.txt_Asr);
                holder.txt_Maghrib = convertView.findViewById(R.id.txt_Maghrib);
                holder.txt_Isha = convertView.findViewById(R.id.txt_Isha);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ////*Data Set*////

            String str_date = monthly_prayer_time_list_adpt.get(position).getDate_full();
            int date = monthly_prayer_time_list_adpt.get(position).getDate();
            String str_date_format = "";
            // Zero-pads single-digit days, so 7 is shown as "07".
            if (date < 10) {
                str_date_format = "0" + date;
            } else {
                str_date_format = "" + date;
            }
            holder.txt_Date.setText(str_date_format);
            // Sunset is computed but has no view in this row, so only six times are shown.
            holder.txt_Fajr.setText(monthly_prayer_time_list_adpt.get(position).getStr_Fajr());
            holder.txt_Sunrise.setText(monthly_prayer_time_list_adpt.get(position).getStr_Sunrise());
            holder.txt_Dhuhr.setText(monthly_prayer_time_list_adpt.get(position).getStr_Dhuhr());
            holder.txt_Asr.setText(monthly_prayer_time_list_adpt.get(position).getStr_Asr());
            holder.txt_Maghrib.setText(monthly_prayer_time_list_adpt.get(position).getStr_Maghrib());
            holder.txt_Isha.setText(monthly_prayer_time_list_adpt.get(position).getStr_Isha());

            // Both sides are yyyy-MM-dd strings, so this matches the row for the real current date
            // in whichever month is shown.
            if (str_today_date.equalsIgnoreCase(str_date)) {
                if (theme_color_selected == 0) {
                    holder.ll_monthly_prayer_main.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            } else {
                // Every other row is reset to transparent, because a recycled view may still carry
                // the highlight from an earlier position.
                holder.ll_monthly_prayer_main.setBackgroundColor(getResources().getColor(R.color.fully_transparent_color));
            }

            return convertView;
        }

        /**
         * Holds the row's view references so findViewById runs only when a row is first inflated.
         */
        public class ViewHolder {
            LinearLayout ll_monthly_prayer_main;
            TextView txt_Date, txt_Fajr, txt_Sunrise, txt_Dhuhr, txt_Asr, txt_Maghrib, txt_Isha;

        }
    }
}
