/*
 * Shows a Hijri month calendar with a header for the matching Gregorian day and a list of seven
 * yearly Islamic holidays for the shown Hijri year. onCreate reads preferences (theme, day
 * adjustment, country, language) and fixes the date formatters' locale. onCreateView sets up the
 * calendar widget and selects today shifted by the adjustment. onResume builds the holiday list
 * and header. The month and date listeners keep the selection, the header and the list in step.
 * Every Hijri-to-Gregorian conversion undoes the same adjustment shift, so the strings built in
 * display_list_dates, focus_selected_date and the adapter compare equal for the same day.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpIslamicCalenderviewNewBinding;
import com.obritra.muslim.qibla.materialhijricalendarview.CalendarDay;
import com.obritra.muslim.qibla.materialhijricalendarview.MaterialHijriCalendarView;
import com.obritra.muslim.qibla.materialhijricalendarview.OnDateSelectedListener;
import com.obritra.muslim.qibla.materialhijricalendarview.OnMonthChangedListener;
import com.obritra.muslim.qibla.materialhijricalendarview.TextColorDecorator;
import com.obritra.muslim.qibla.materialhijricalendarview.format.MonthArrayTitleFormatter;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.WikipediaActivity;
import com.obritra.muslim.qibla.ui.model.HolidayNameList;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IslamicCalenderFragment extends Fragment implements OnDateSelectedListener, OnMonthChangedListener {
    /**
     * These formatters are static, so they are shared by all instances; onCreate replaces them
     * with copies bound to the chosen language's locale, and any instance created later sees the
     * replaced ones.
     */
    private static SimpleDateFormat FORMATTER_gorg = new SimpleDateFormat("dd-MM-yyyy");
    private static DateFormat FORMATTER_hijri = new SimpleDateFormat("MMMM yyyy");
    private static DateFormat FORMATTER_hijri_year = new SimpleDateFormat("yyyy");
    private AppSharedPreference qcp_sharedPreference;

    private boolean Ad_Remove_Flag;
    /**
     * Day offset setting, read in onCreate with a default of 2. Values 0 to 4 pick a shift in the
     * switches below; 2 means no shift in the conversion helpers, and any other value falls
     * through every switch unchanged.
     */
    private int Hijri_Adjustment;
    private QcpIslamicCalenderviewNewBinding binding;
    private SimpleDateFormat dateParser = new SimpleDateFormat("EEE MMMM d, yyyy");
    private SimpleDateFormat dateParser_Gregorian = new SimpleDateFormat("d MMM yyyy");
    private Holiday_name_Adapter names_Adapter;
    private final SimpleDateFormat only_date_Parser = new SimpleDateFormat("dd");
    private final SimpleDateFormat only_month_Parser = new SimpleDateFormat("MMM");
    private final SimpleDateFormat only_year_Parser = new SimpleDateFormat("yyyy");
    /**
     * The fragment's holiday rows. The adapter reads this field directly instead of keeping its
     * own copy, so replacing it here or in update_data changes what the list shows.
     */
    private ArrayList<HolidayNameList> Holiday_list = new ArrayList<>();

    /**
     * Year last used to build the holiday list; onMonthChanged compares against it so the list is
     * rebuilt only when paging crosses into another Hijri year.
     */
    private int old_hijri_year;
    private String formated_date, currentCountryName;
    private int str_hijri_year;

    private String str_date_current_hijri;
    /**
     * Day-of-month of the adjusted today in the Hijri calendar, captured in onCreateView and
     * reused by onMonthChanged to select the same day number in each newly shown month.
     */
    private int today_date_hijri = 1;
    private Locale locale_calender;
    private SimpleDateFormat dateParser_full_date = new SimpleDateFormat("yyyy-MM-dd");
    private String str_today_date = "", today_date = "";
    private int theme_color_selected = 0;

    /**
     * Hijri year of the device date from java.time, or 0 when currentHijriYear could not compute
     * it (below API 26 or on a parse failure); getView compares it with str_hijri_year to decide
     * row colouring.
     */
    private int currentHijri = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FBAnalytics.onFirebaseEventLog(getActivity(), "islamic_calender_page_visit");
        qcp_sharedPreference = AppSharedPreference.getInstance(getActivity());
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);
        // Default 2 is the neutral setting: the conversion switches apply no shift for it.
        Hijri_Adjustment = qcp_sharedPreference.getInt("Hijri_Adjustment", 2);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        currentCountryName = qcp_sharedPreference.getString("FASTING_COUNTRY_NAME", "");
        try {
            ConstantData.language = qcp_sharedPreference.getString("Language_code");
            if (ConstantData.language != null) {

                // Only English and Arabic are kept; any other stored code, or a missing one, is
                // replaced by "en" both in the locale and in ConstantData.language, so the locale
                // applied next is always one of the two.
                if (ConstantData.language.equalsIgnoreCase("en") || ConstantData.language.equalsIgnoreCase("ar")) {
                    locale_calender = new Locale(ConstantData.language);
                } else {
                    locale_calender = new Locale("en");
                    ConstantData.language = "en";
                }
            } else {
                locale_calender = new Locale("en");
                ConstantData.language = "en";
            }
            ConstantData.set_locale_lang(getActivity(), ConstantData.language);
            // The formatters are rebuilt with the chosen locale so month and weekday names match
            // the app language; this must run before the today strings below are formatted.
            final Locale locale = new Locale(ConstantData.language);
            FORMATTER_gorg = new SimpleDateFormat("dd-MM-yyyy", locale);
            FORMATTER_hijri = new SimpleDateFormat("MMMM yyyy", locale);
            dateParser = new SimpleDateFormat("EEE MMMM d, yyyy", locale);
            dateParser_Gregorian = new SimpleDateFormat("d MMM yyyy", locale);
            dateParser_full_date = new SimpleDateFormat("yyyy-MM-dd", locale);
            FORMATTER_hijri_year = new SimpleDateFormat("yyyy", locale);
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }

        try {
            final Calendar current_cal = Calendar.getInstance();
            final Calendar today_date_cal = Calendar.getInstance();
            // Both strings hold today's date as yyyy-MM-dd, the same pattern
            // convert_hijri_to_gorigion_yyyy_mm_dd produces, so the adapter can find today's
            // holiday by plain string equality.
            str_today_date = dateParser_full_date.format(current_cal.getTime());
            today_date = dateParser_full_date.format(today_date_cal.getTime());

        } catch (Exception e) {
            str_today_date = "";
        }
    }

    public IslamicCalenderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates through getLayoutInflater() rather than the passed inflater, and the view is
        // not attached to viewGroup.
        binding = QcpIslamicCalenderviewNewBinding.inflate(getLayoutInflater());

        try {
            // Month titles come from the custom_months array, indexed by the widget's month
            // number.
            binding.hijriCalendarView.setTitleFormatter(new MonthArrayTitleFormatter(getResources().getTextArray(R.array.custom_months)));
            binding.hijriCalendarView.setOnDateChangedListener(this);
            binding.hijriCalendarView.setOnMonthChangedListener(this);
            binding.hijriCalendarView.setArrowColor(getResources().getColor(R.color.day_week_color_));
            binding.hijriCalendarView.setLeftArrowMask(getResources().getDrawable(R.mipmap.left_cal));
            binding.hijriCalendarView.setRightArrowMask(getResources().getDrawable(R.mipmap.right_cal));
            if (theme_color_selected == 0) {
                binding.hijriCalendarView.setSelectionColor(getResources().getColor(R.color.light_gray));
            }

        } catch (Exception e) {
            AppLog.e("Home NativeAd Exception" + e);
        }

        try {
            // The Umm al-Qura calendar starts at the current instant; the switch below shifts it
            // by whole days according to the adjustment and country before it is selected as
            // today.
            final Calendar today_date_cal = new UmmalquraCalendar();
            boolean is_india_or_like_country = false;
            // India, Sri Lanka and Pakistan get one day less than other countries at each setting.
            // Example: setting 0 moves today back 3 days for them and 2 days elsewhere; setting 2
            // moves them back 1 day and leaves others unchanged.
            if (currentCountryName.equalsIgnoreCase("India") || currentCountryName.equalsIgnoreCase("Sri Lanka") || currentCountryName.equalsIgnoreCase("Pakistan")) {
                is_india_or_like_country = true;
            }

            switch (Hijri_Adjustment) {
                case 0:
                    today_date_cal.add(Calendar.DATE, is_india_or_like_country ? -3 : -2);
                    break;
                case 1:
                    today_date_cal.add(Calendar.DATE, is_india_or_like_country ? -2 : -1);
                    break;
                case 2:
                    if (is_india_or_like_country) {
                        today_date_cal.add(Calendar.DATE, -1);
                    }
                    break;
                case 3:
                    if (!is_india_or_like_country) {
                        today_date_cal.add(Calendar.DATE, 1);
                    }
                    break;
                case 4:
                    today_date_cal.add(Calendar.DATE, is_india_or_like_country ? 1 : 2);
                    break;
            }

            // Selecting the date fires onDateSelected, because this fragment was registered as the
            // date listener above.
            binding.hijriCalendarView.setDateSelected(today_date_cal.getTime(), true);

            // Resolve the current theme color based on light/dark mode
            TypedValue typedValue = new TypedValue();
            // Uses getContext() here but requireContext() on the next line; both are expected to
            // be non-null while the view is being created.
            Resources.Theme theme = getContext().getTheme();
            theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
            int themeColor = ContextCompat.getColor(requireContext(), typedValue.resourceId);

            binding.hijriCalendarView.addDecorator(new TextColorDecorator(themeColor));
            // Must run after setDateSelected so it reads the day number of the adjusted today; if
            // no day is selected it falls back to 1.
            today_date_hijri = getSelectedDate_hijri();

            binding.hijriCalendarView.setHeaderTextAppearance(R.style.MyTheme_haeder_text);
            binding.hijriCalendarView.setWeekDayTextAppearance(R.style.MyTheme_weekday_label);
            binding.hijriCalendarView.setDateTextAppearance(R.style.MyTheme);

        } catch (Exception e) {
            AppLog.e("Home NativeAd Exception" + e);
        }
        // Fills currentHijri independently of the widget, from the device date without the
        // adjustment shift.
        currentHijriYear();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Re-applies the stored language code when leaving, so the app-wide locale goes back
            // to the saved choice even if onResume forced English.
            ConstantData.language = qcp_sharedPreference.getString("Language_code");
            if (ConstantData.language != null) {
                ConstantData.set_locale_lang(getActivity(), ConstantData.language);
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // While this screen is visible, any stored language other than en or ar is overridden
            // with English; en and ar are left as already applied in onCreate.
            ConstantData.language = qcp_sharedPreference.getString("Language_code");
            if (ConstantData.language != null) {
                if (ConstantData.language.equalsIgnoreCase("en") || ConstantData.language.equalsIgnoreCase("ar")) {
                } else {
                    ConstantData.set_locale_lang(getActivity(), "en");
                }
            } else {
                ConstantData.set_locale_lang(getActivity(), "en");
            }
        } catch (Exception e) {
            AppLog.e("Home NativeAd Exception" + e);
        }
        // The title formatter is set again so month names are read from resources under the locale
        // just applied.
        binding.hijriCalendarView.setTitleFormatter(new MonthArrayTitleFormatter(getResources().getTextArray(R.array.custom_months)));
        // Assumes a day is already selected (set in onCreateView); getCalendar on the next line is
        // called on the result without a null check.
        final CalendarDay _selected_day = binding.hijriCalendarView.getSelectedDate();

        Calendar calendar_day = _selected_day.getCalendar();
        Log.e("FORMATTER_gorg str_date", "" + FORMATTER_gorg.format(calendar_day.getTime()));

        formated_date = dateParser.format(calendar_day.getTime());

        currentCountryName = qcp_sharedPreference.getString("FASTING_COUNTRY_NAME", "");

        str_date_current_hijri = getSelectedDatesString(_selected_day);
        Log.e("str_date_current", "" + str_date_current_hijri);

        // Reads the Hijri year of the selected day and records it as the year the holiday list is
        // built for.
        str_hijri_year = getSelectedDate_year();
        Log.e("current year", "" + str_hijri_year);
        old_hijri_year = str_hijri_year;
        Log.e("str_hijri_year", "" + str_hijri_year);
        binding.txtHijriDate.setText("" + str_hijri_year);

        // The background thread does no work of its own: it only posts both display calls to the
        // UI thread, so the list and header are built on the main thread after this method
        // returns.
        Runnable runnable = () -> getActivity().runOnUiThread(() -> {
            display_list_dates(str_hijri_year);

            display_header_date(_selected_day, formated_date, str_date_current_hijri);
        });
        Thread thread = new Thread(runnable);
        thread.start();

        // Posting defers the scroll until after the current layout pass, so the scroll view
        // returns to the top once its content has been measured.
        binding.sclvMainCalanderView.post(new Runnable() {
            @Override
            public void run() {
                binding.sclvMainCalanderView.fullScroll(View.FOCUS_UP);
                binding.sclvMainCalanderView.smoothScrollTo(0, 0);
            }
        });
    }

    @Override
    public void onMonthChanged(MaterialHijriCalendarView widget, CalendarDay date) {
        try {
            // The old selection is cleared first so the widget holds one selected day, the one
            // chosen in the new month.
            binding.hijriCalendarView.clearSelection();
            final CalendarDay _current_date = widget.getCurrentDate();
            final CalendarDay day_selected = new CalendarDay(_current_date.getYear(), _current_date.getMonth(), today_date_hijri);
            binding.hijriCalendarView.setDateSelected(day_selected, true);
            final CalendarDay _selected_day = binding.hijriCalendarView.getSelectedDate();
            str_hijri_year = getSelectedDate_year();
            Log.e("str_hijri_year", "" + str_hijri_year);
            binding.txtHijriDate.setText("" + str_hijri_year);

            display_header_date(_selected_day, formated_date, str_date_current_hijri);

            if (str_hijri_year != old_hijri_year) {
                display_list_dates(str_hijri_year);
            }
            old_hijri_year = str_hijri_year;
            // Marks a holiday row if the newly selected day is one of the listed holidays.
            focus_selected_date(_selected_day);

        } catch (Exception e) {
            AppLog.e("Home NativeAd Exception" + e);
        }
    }

    @Override
    public void onDateSelected(MaterialHijriCalendarView widget, CalendarDay date, boolean selected) {

        final CalendarDay _selected_day = date;
        Runnable runnable = () -> getActivity().runOnUiThread(() -> {
            display_header_date_new(_selected_day, formated_date, str_date_current_hijri);
            focus_selected_date(date);
        });
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Converts today's Gregorian date to a HijrahDate by formatting it as dd-MM-yyyy with
     * Locale.US and parsing it back as a LocalDate. Only runs on API 26 and above, where java.time
     * exists; otherwise currentHijri keeps its value.
     */
    private void currentHijriYear() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-uuuu");
                HijrahDate islamicDate = HijrahDate.from(LocalDate.parse(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), formatter));
                AppLog.e("Islamic date: " + islamicDate);
                // getYear takes the first digit run of the HijrahDate's text, whose date part
                // starts with the year. If it returns null, parseInt throws, the catch logs it,
                // and currentHijri is left unchanged.
                String hijriYear = getYear(String.valueOf(islamicDate));
                AppLog.e("hijriYear " + hijriYear);
                currentHijri = Integer.parseInt(hijriYear);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first run of digits in text, or null when there is none. Example: "AH
     * 1445-06-10" gives "1445".
     */
    public static String getYear(String text) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(text);

        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    /**
     * Finds the holiday whose Gregorian date equals the selected day and flags it, then refreshes
     * the adapter. The selected day is shifted by 2 minus the adjustment, the same shift the
     * conversion helpers apply. Example: adjustment 1 gives +1 day, and adjustment 4 gives -2. A
     * value outside 0 to 4 gives no shift.
     */
    private void focus_selected_date(CalendarDay date) {
        if (Holiday_list.size() > 0) {
            for (int i = 0; i < Holiday_list.size(); i++) {
                // A new Calendar per iteration keeps earlier iterations' shifts from piling up;
                // the result is the same for every row.
                final Calendar calendar_day = Calendar.getInstance();
                calendar_day.setTimeInMillis(date.getCalendar().getTimeInMillis());
                calendar_day.add(Calendar.DATE, Hijri_Adjustment >= 0 && Hijri_Adjustment <= 4 ? 2 - Hijri_Adjustment : 0);
                String selected_date = dateParser_Gregorian.format(calendar_day.getTime());
                final String festival_date = Holiday_list.get(i).getHoliday_gro_date();
                // Compares formatted d MMM yyyy strings, so both sides must come from
                // dateParser_Gregorian with the same locale for a match.
                if (festival_date.equalsIgnoreCase(selected_date)) {
                    Log.e("selected_date====>", selected_date);
                    Log.e("festival_date====>", festival_date);
                    Holiday_list.get(i).setIs_holidya(true);
                    // Flags are set but never cleared here; getView clears a flag once it renders
                    // that row in the current year.
                    names_Adapter.update_data(Holiday_list);
                }
            }
        }
    }

    /**
     * Rebuilds the seven holiday rows for one Hijri year and installs a new adapter. Month numbers
     * start at 0, paired with the Muharram label, so 6 is Rajab, 7 Shaaban, 8 Ramadan, 9 the month
     * after Ramadan, and 11 Dhu al-Hijjah.
     */
    public void display_list_dates(final int str_hijri_year) {
        // The field is replaced before any conversion, so if an exception stops the build partway,
        // the new adapter shows only the rows added so far.
        Holiday_list = new ArrayList<>();
        try {


            // Each holiday is converted twice: once as d MMM yyyy for display and for
            // focus_selected_date, and once as yyyy-MM-dd for comparison with today_date in
            // getView.
            final String hijri_1_1 = convert_hijri_to_gorigion(str_hijri_year, 0, 1);
            final String hijri_27_6 = convert_hijri_to_gorigion(str_hijri_year, 6, 27);
            final String hijri_15_7 = convert_hijri_to_gorigion(str_hijri_year, 7, 15);
            final String hijri_1_8 = convert_hijri_to_gorigion(str_hijri_year, 8, 1);
            final String hijri_1_9 = convert_hijri_to_gorigion(str_hijri_year, 9, 1);
            final String hijri_9_11 = convert_hijri_to_gorigion(str_hijri_year, 11, 9);
            final String hijri_10_11 = convert_hijri_to_gorigion(str_hijri_year, 11, 10);

            final String hijri_1_1_full = convert_hijri_to_gorigion_yyyy_mm_dd(str_hijri_year, 0, 1);
            final String hijri_27_6_full = convert_hijri_to_gorigion_yyyy_mm_dd(str_hijri_year, 6, 27);
            final String hijri_15_7_full = convert_hijri_to_gorigion_yyyy_mm_dd(str_hijri_year, 7, 15);
            final String hijri_1_8_full = convert_hijri_to_gorigion_yyyy_mm_dd(str_hijri_year, 8, 1);
            final String hijri_1_9_full = convert_hijri_to_gorigion_yyyy_mm_dd(str_hijri_year, 9, 1);
            final String hijri_9_11_full = convert_hijri_to_gorigion_yyyy_mm_dd(str_hijri_year, 11, 9);
            final String hijri_10_11_full = convert_hijri_to_gorigion_yyyy_mm_dd(str_hijri_year, 11, 10);


            HolidayNameList holidayNameList1 = new HolidayNameList();
            // The static name is fixed English text and is sent to WikipediaActivity from the info
            // icon, while the localized name is only shown in the row.
            holidayNameList1.setHoliday_name_static("Al-Hijira");
            holidayNameList1.setHoliday_name(getActivity().getResources().getString(R.string.Al_Hijira));
            holidayNameList1.setHoliday_Date("1 " + getActivity().getResources().getString(R.string.Muharram) + " " + str_hijri_year);
            holidayNameList1.setHoliday_gro_date(hijri_1_1);
            holidayNameList1.setHoliday_gro_full_date(hijri_1_1_full);
            // Explicit indices 0 to 6 keep the rows in calendar order; each add appends because
            // the list already holds exactly that many rows.
            Holiday_list.add(0, holidayNameList1);

            HolidayNameList holidayNameList2 = new HolidayNameList();
            holidayNameList2.setHoliday_name_static("Lailat al Miraj");
            holidayNameList2.setHoliday_name(getActivity().getResources().getString(R.string.Lailat_al_Miraj));
            holidayNameList2.setHoliday_Date("27 " + getActivity().getResources().getString(R.string.Rajab) + " " + str_hijri_year);
            holidayNameList2.setHoliday_gro_date(hijri_27_6);
            holidayNameList2.setHoliday_gro_full_date(hijri_27_6_full);
            Holiday_list.add(1, holidayNameList2);

            HolidayNameList holidayNameList3 = new HolidayNameList();
            holidayNameList3.setHoliday_name_static("Laylat al Baraat");
            holidayNameList3.setHoliday_name(getActivity().getResources().getString(R.string.Laylat_al_Baraat));
            holidayNameList3.setHoliday_Date("15 " + getActivity().getResources().getString(R.string.Shaaban) + " " + str_hijri_year);
            holidayNameList3.setHoliday_gro_date(hijri_15_7);
            holidayNameList3.setHoliday_gro_full_date(hijri_15_7_full);
            Holiday_list.add(2, holidayNameList3);

            HolidayNameList holidayNameList4 = new HolidayNameList();
            holidayNameList4.setHoliday_name_static("Ramadan (start)");
            holidayNameList4.setHoliday_name(getActivity().getResources().getString(R.string.Ramadan_start));
            holidayNameList4.setHoliday_Date("1 " + getActivity().getResources().getString(R.string.Ramadan) + " " + str_hijri_year);
            holidayNameList4.setHoliday_gro_date(hijri_1_8);
            holidayNameList4.setHoliday_gro_full_date(hijri_1_8_full);
            Holiday_list.add(3, holidayNameList4);

            HolidayNameList holidayNameList5 = new HolidayNameList();
            holidayNameList5.setHoliday_name_static("Eid-Ul-Fitr (~)");
            holidayNameList5.setHoliday_name(getActivity().getResources().getString(R.string.Eid_Ul_Fitr));
            holidayNameList5.setHoliday_Date("30 " + getActivity().getResources().getString(R.string.Ramadan) + " " + str_hijri_year);
            // This row's Gregorian date is day 1 of month 9, while its Hijri label reads 30
            // Ramadan.
            holidayNameList5.setHoliday_gro_date(hijri_1_9);
            holidayNameList5.setHoliday_gro_full_date(hijri_1_9_full);
            Holiday_list.add(4, holidayNameList5);

            HolidayNameList holidayNameList6 = new HolidayNameList();
            holidayNameList6.setHoliday_name_static("Waqf Al Arafa - Hajj");
            holidayNameList6.setHoliday_name(getActivity().getResources().getString(R.string.Waqf_Al_Arafa_Hajj));
            holidayNameList6.setHoliday_Date("9 " + getActivity().getResources().getString(R.string.Dhu_al_Hijjah) + " " + str_hijri_year);
            holidayNameList6.setHoliday_gro_date(hijri_9_11);
            holidayNameList6.setHoliday_gro_full_date(hijri_9_11_full);
            Holiday_list.add(5, holidayNameList6);

            HolidayNameList holidayNameList7 = new HolidayNameList();
            holidayNameList7.setHoliday_name_static("Eid-Ul-Adha");
            holidayNameList7.setHoliday_name(getActivity().getResources().getString(R.string.Eid_Ul_Adha));
            holidayNameList7.setHoliday_Date("10 " + getActivity().getResources().getString(R.string.Dhu_al_Hijjah) + " " + str_hijri_year);
            holidayNameList7.setHoliday_gro_date(hijri_10_11);
            holidayNameList7.setHoliday_gro_full_date(hijri_10_11_full);
            Holiday_list.add(6, holidayNameList7);
            Log.e("Holiday_list", String.valueOf(Holiday_list));

        } catch (Exception exception) {
            AppLog.e("Holiday_list " + exception);
        }
        try {
            // A new adapter is made on every rebuild, so names_Adapter stays null until this
            // method has run once; focus_selected_date relies on it being set whenever the list is
            // non-empty.
            names_Adapter = new Holiday_name_Adapter(this, Holiday_list);
            binding.holidayList.setAdapter(names_Adapter);

            binding.sclvMainCalanderView.post(new Runnable() {
                @Override
                public void run() {
                    binding.sclvMainCalanderView.fullScroll(View.FOCUS_UP);
                    binding.sclvMainCalanderView.smoothScrollTo(0, 0);
                }
            });
        } catch (Exception e) {
            AppLog.e("Holiday_name_Adapter " + e);
        }

    }

    /**
     * Sets the three header fields from the device's current date in the default locale; the
     * selected day and both string arguments are not used.
     */
    public void display_header_date(CalendarDay _selected_day, String formated_date, String str_date_current_hijri) {
        try {
            final Calendar calendar_day = Calendar.getInstance();

            Log.e("FORMATTER_gorg str_date", "" + FORMATTER_gorg.format(calendar_day.getTime()));

            final String day_ = only_date_Parser.format(calendar_day.getTime());
            final String month = only_month_Parser.format(calendar_day.getTime());
            final String year = only_year_Parser.format(calendar_day.getTime());
            binding.txtDay.setText(day_);
            binding.txtMonth.setText(month);
            binding.txtYear.setText(year);

        } catch (Exception e) {
            AppLog.e("Home NativeAd Exception" + e);
        }


    }

    /**
     * Shows the Gregorian day for a selected Hijri day by undoing the adjustment shift: setting 0
     * adds 2 days, 1 adds 1, 2 adds none, 3 subtracts 1, and 4 subtracts 2. The formatted strings
     * and argument strings are used only for logging.
     */
    public void display_header_date_new(final CalendarDay date, String formated_date, String str_date_current_hijri) {
        try {
            Calendar calendarNew = Calendar.getInstance();
            // Copies the instant into a new default-locale Calendar so the shift does not change
            // the CalendarDay's own calendar.
            calendarNew.setTimeInMillis(date.getCalendar().getTimeInMillis());
            switch (Hijri_Adjustment) {
                case 0:
                    calendarNew.add(Calendar.DATE, 2);
                    break;
                case 1:
                    calendarNew.add(Calendar.DATE, 1);
                    break;
                case 2:
                    break;
                case 3:
                    calendarNew.add(Calendar.DATE, -1);
                    break;
                case 4:
                    calendarNew.add(Calendar.DATE, -2);
                    break;
            }
            Log.e("FORMATTER_gorg str_date", "" + FORMATTER_gorg.format(calendarNew.getTime()));
            Log.e("calendar_day", "" + binding.hijriCalendarView.getSelectedDate());
            Log.e("date_current_hijri", "" + getSelectedDatesString_selected(date));

            final String day_header_ = only_date_Parser.format(calendarNew.getTime());
            final String month_header = only_month_Parser.format(calendarNew.getTime());
            final String year_header = only_year_Parser.format(calendarNew.getTime());
            binding.txtDay.setText(day_header_);
            binding.txtMonth.setText(month_header);
            binding.txtYear.setText(year_header);
        } catch (Exception e) {
            AppLog.e("Exception : " + e);
        }
    }

    /**
     * Throws ClassCastException if the host activity is not an AppCompatActivity.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Builds "Month day, year" from the day's calendar, with the month name in locale_calender.
     * Returns "No Selection" for null and an empty string if formatting fails.
     */
    private String getSelectedDatesString(CalendarDay date) {
        if (date == null) {
            return "No Selection";
        }
        String tempdate = "";
        try {
            // The formatter's calendar is replaced, but the formatter is not used to build the
            // returned string.
            FORMATTER_hijri.setCalendar(date.getCalendar());
            tempdate = date.getCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, locale_calender) + " " + date.getCalendar().get(Calendar.DAY_OF_MONTH) + ", " + date.getYear();
        } catch (Exception e) {
            AppLog.e("Home NativeAd Exception" + e);
        }
        return tempdate;
    }

    /**
     * Shifts in the opposite direction to display_header_date_new (setting 0 subtracts 2 days, 4
     * adds 2) before formatting month name, day and year from a default Calendar. It is only
     * called for logging.
     */
    private String getSelectedDatesString_selected(CalendarDay date) {
        if (date == null) {
            return "No Selection";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getCalendar().getTimeInMillis());
        String tempdate = "";
        try {
            switch (Hijri_Adjustment) {
                case 0:
                    calendar.add(Calendar.DATE, -2);
                    break;
                case 1:
                    calendar.add(Calendar.DATE, -1);
                    break;
                case 2:
                    break;
                case 3:
                    calendar.add(Calendar.DATE, 1);
                    break;
                case 4:
                    calendar.add(Calendar.DATE, 2);
                    break;
            }
            FORMATTER_hijri.setCalendar(calendar);
            tempdate = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale_calender) + " " + calendar.get(Calendar.DAY_OF_MONTH) + ", " + calendar.get(Calendar.YEAR);
        } catch (Exception e) {
            AppLog.e("Home NativeAd Exception" + e);
        }
        return tempdate;
    }

    /**
     * Returns the selected day's day-of-month, or 1 when nothing is selected or reading fails; the
     * parse round trip returns the same number.
     */
    private int getSelectedDate_hijri() {
        int tempdate = 1;
        try {
            final CalendarDay date = binding.hijriCalendarView.getSelectedDate();
            if (date == null) {
                return 1;
            }
            FORMATTER_hijri_year.setCalendar(date.getCalendar());
            tempdate = date.getCalendar().get(Calendar.DATE);
            tempdate = Integer.parseInt(String.valueOf(tempdate).replace(" ", "").trim());
        } catch (Exception e) {
            AppLog.e("getSelectedDate_hijri : " + e);
        }
        return tempdate;
    }

    /**
     * Returns the selected day's year field, or 1438 when nothing is selected or reading fails, so
     * callers always get a usable year.
     */
    private int getSelectedDate_year() {
        int tempdate = 1438;
        try {
            final CalendarDay date = binding.hijriCalendarView.getSelectedDate();
            if (date == null) {
                return 1438;
            }
            FORMATTER_hijri_year.setCalendar(date.getCalendar());
            tempdate = date.getCalendar().get(Calendar.YEAR);
            tempdate = Integer.parseInt(String.valueOf(tempdate).replace(" ", "").trim());
        } catch (Exception e) {
            AppLog.e("getSelectedDate_year : " + e);
        }
        return tempdate;
    }

    /**
     * Converts a Hijri year, zero-based month and day into a yyyy-MM-dd Gregorian string, shifted
     * by the same adjustment table as the header. Example: setting 1 gives the Gregorian day after
     * the widget's date. Returns an empty string if construction or formatting throws.
     */
    private String convert_hijri_to_gorigion_yyyy_mm_dd(int year, int month, int dayOfMonth) {
        String tempdate = "";
        try {
            CalendarDay date = new CalendarDay(year, month, dayOfMonth);
            // Shifts the calendar returned by the new CalendarDay in place; the CalendarDay is
            // only used here, so the change does not affect the widget's selection.
            final Calendar calendar_day = date.getCalendar();
            switch (Hijri_Adjustment) {
                case 0:
                    calendar_day.add(Calendar.DATE, 2);
                    break;
                case 1:
                    calendar_day.add(Calendar.DATE, 1);
                    break;
                case 2:
                    break;
                case 3:
                    calendar_day.add(Calendar.DATE, -1);
                    break;
                case 4:
                    calendar_day.add(Calendar.DATE, -2);
                    break;
            }
            tempdate = dateParser_full_date.format(calendar_day.getTime());
        } catch (Exception e) {
            AppLog.e("to_gorigion : " + e);
        }
        return tempdate;
    }

    /**
     * Same conversion and shift as the yyyy_mm_dd variant, but formatted as d MMM yyyy in the app
     * locale. focus_selected_date builds its strings the same way, so both sides compare equal.
     */
    private String convert_hijri_to_gorigion(int year, int month, int dayOfMonth) {
        String tempdate = "";
        try {
            CalendarDay date = new CalendarDay(year, month, dayOfMonth);
            final Calendar calendar_day = date.getCalendar();
            switch (Hijri_Adjustment) {
                case 0:
                    calendar_day.add(Calendar.DATE, 2);
                    break;
                case 1:
                    calendar_day.add(Calendar.DATE, 1);
                    break;
                case 2:
                    break;
                case 3:
                    calendar_day.add(Calendar.DATE, -1);
                    break;
                case 4:
                    calendar_day.add(Calendar.DATE, -2);
                    break;
            }
            tempdate = dateParser_Gregorian.format(calendar_day.getTime());
        } catch (Exception e) {
            AppLog.e("_gorigion : " + e);
        }
        return tempdate;
    }

    /**
     * Inner list adapter that renders rows from the enclosing fragment's Holiday_list and reads
     * fragment state (today_date, theme, currentHijri, str_hijri_year) when drawing each row.
     */
    public class Holiday_name_Adapter extends BaseAdapter {

        private final LayoutInflater layoutInflater;


        /**
         * Assigning the outer field and calling notifyDataSetChanged makes the list redraw, which
         * lets getView show and clear the is_holidya flags.
         */
        public void update_data(ArrayList<HolidayNameList> holiday_list) {
            Holiday_list = holiday_list;
            notifyDataSetChanged();
        }

        /**
         * Neither argument is stored; rows are always read from the enclosing fragment's
         * Holiday_list.
         */
        public Holiday_name_Adapter(IslamicCalenderFragment calenderFragment, ArrayList<HolidayNameList> holiday_list) {

            layoutInflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");

        }

        @Override
        public int getCount() {
            return Holiday_list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null and id 0 for every row; row data is looked up by position in getView,
            // and click handling uses the position stored in the icon tag.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Standard view recycling: a new row is inflated once and its child views are cached
            // in a ViewHolder tag; reused rows get their holder back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.row_holidays, null);
                viewHolder.ll_holiday_main = convertView.findViewById(R.id.ll_holiday_main);
                viewHolder.txt_holidays_name = convertView.findViewById(R.id.txt_holidays_name);
                viewHolder.txt_holidays_Date = convertView.findViewById(R.id.txt_holidays_Date);
                viewHolder.txt_holidays_gero_date = convertView.findViewById(R.id.txt_holidays_gero_date);
                viewHolder.img_info = convertView.findViewById(R.id.img_info);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The position is stored as text on the icon so the shared click listener can find the
            // row when it fires, even after the view has been recycled for another position.
            viewHolder.img_info.setTag("" + position);
            try {
                viewHolder.txt_holidays_name.setText(Holiday_list.get(position).getHoliday_name());
                viewHolder.txt_holidays_Date.setText(Holiday_list.get(position).getHoliday_Date());
                viewHolder.txt_holidays_gero_date.setText(Holiday_list.get(position).getHoliday_gro_date());
                String fastival_date_focus = Holiday_list.get(position).getHoliday_gro_full_date();
                fastival_date_focus = fastival_date_focus == null ? "" : fastival_date_focus;
                str_today_date = str_today_date == null ? "" : str_today_date;
                // Today's holiday row gets the dark background on the default theme, and its flag
                // is cleared so the current-year branch below applies the primary text colour to
                // it. Other rows only get the font colour for their Hijri date.
                if (today_date.equalsIgnoreCase(fastival_date_focus)) {
                    if (theme_color_selected == 0) {
                        viewHolder.ll_holiday_main.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    }
                    Holiday_list.get(position).setIs_holidya(false);
                } else {
                    if (theme_color_selected == 0) {
                        viewHolder.txt_holidays_Date.setTextColor(getResources().getColor(R.color.font_color));
                    }
                }

                int hijricolor = ViewUtils.getThemeBasedTextColor(getContext(), android.R.attr.textColorPrimary);

                // Colours are applied only while the list shows the year from currentHijriYear. A
                // flagged row (set by focus_selected_date) skips the colour once and has its flag
                // cleared, so it stays highlighted until it is drawn again.
                if (currentHijri == str_hijri_year) {
                    if (Holiday_list.get(position).isIs_holidya()) {
                        Log.e("fastival_date_focus=====>", fastival_date_focus);
                        Holiday_list.get(position).setIs_holidya(false);
                    } else {
                        viewHolder.txt_holidays_name.setTextColor(hijricolor);
                        viewHolder.txt_holidays_Date.setTextColor(hijricolor);
                        viewHolder.txt_holidays_gero_date.setTextColor(hijricolor);
                        viewHolder.img_info.setColorFilter(hijricolor);
                    }
                }


            } catch (Exception e) {
                AppLog.e("Home NativeAd Exception" + e);
            }
            // A new listener is set on each bind; it reads the position back from the tag and
            // opens WikipediaActivity with the row's fixed English name as the "name" extra.
            viewHolder.img_info.setOnClickListener(v -> {
                int _pos = Integer.parseInt(v.getTag().toString());
                Intent intent = new Intent(getActivity(), WikipediaActivity.class);
                intent.putExtra("name", Holiday_list.get(_pos).getHoliday_name_static());
                startActivity(intent);

            });
            return convertView;
        }

        /**
         * Caches the row's child views so recycled rows skip repeated findViewById calls.
         */
        public class ViewHolder {
            LinearLayout ll_holiday_main;
            TextView txt_holidays_name, txt_holidays_Date, txt_holidays_gero_date;
            ImageView img_info;
        }
    }
}
