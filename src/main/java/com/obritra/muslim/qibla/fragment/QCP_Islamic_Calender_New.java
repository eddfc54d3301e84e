/*
 * Shows a Hijri month calendar, a Gregorian header with day, month and year, and a list of seven
 * Islamic holidays for the displayed Hijri year, each with its Gregorian date. A stored day
 * adjustment from 0 to 4, where 2 means none, shifts today's selected Hijri cell one way. It
 * shifts the holiday, header and matching conversions the other way, so both sides of a comparison
 * must apply it the same way. onCreate reads preferences and builds locale-bound formatters,
 * onCreateView selects the adjusted today, and onResume fills the header and holiday list. Paging
 * keeps the day number and rebuilds the list only when the Hijri year changes, while tapping a day
 * updates the header and flags a matching holiday that the nested adapter paints once.
 */
package com.obritra.muslim.qibla.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.obritra.muslim.qibla.Activity.QCP_Wikipedia_Activity;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.ui.model.HolidayNameList;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpIslamicCalenderviewNewBinding;
import com.obritra.muslim.qibla.materialhijricalendarview.CalendarDay;
import com.obritra.muslim.qibla.materialhijricalendarview.MaterialHijriCalendarView;
import com.obritra.muslim.qibla.materialhijricalendarview.OnDateSelectedListener;
import com.obritra.muslim.qibla.materialhijricalendarview.OnMonthChangedListener;
import com.obritra.muslim.qibla.materialhijricalendarview.format.MonthArrayTitleFormatter;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Registered in onCreateView as both the date-selection and month-change listener of the Hijri
 * calendar view, so taps arrive in onDateSelected and paging arrives in onMonthChanged.
 */
public class QCP_Islamic_Calender_New extends Fragment implements OnDateSelectedListener, OnMonthChangedListener {

    /**
     * Instance defaults use the device locale. onCreate rebuilds dateParser, dateParser_Gregorian
     * and dateParser_full_date for the app language, while hijri_date_full and the three only_*
     * parsers keep the device locale.
     */
    private SimpleDateFormat dateParser = new SimpleDateFormat("EEE MMMM d, yyyy");
    private SimpleDateFormat hijri_date_full = new SimpleDateFormat("MMMM dd, yyyy");
    private SimpleDateFormat dateParser_Gregorian = new SimpleDateFormat("d MMM yyyy");
    private SimpleDateFormat only_date_Parser = new SimpleDateFormat("dd");
    private SimpleDateFormat only_month_Parser = new SimpleDateFormat("MMM");
    private SimpleDateFormat only_year_Parser = new SimpleDateFormat("yyyy");
    /**
     * Static, so one formatter is shared by every instance of this fragment, and each onCreate
     * replaces it for all of them.
     */
    private static SimpleDateFormat FORMATTER_gorg = new SimpleDateFormat("dd-MM-yyyy");
    private static DateFormat FORMATTER_hijri = new SimpleDateFormat("MMMM yyyy");
    private static DateFormat FORMATTER_hijri_year = new SimpleDateFormat("yyyy");
    private String str_date__gorg;
    /**
     * Hijri year of the current selection. old_hijri_year below holds the year the holiday list
     * was last built for, and onMonthChanged compares the two.
     */
    private int str_hijri_year;
    private String formated_date;
    private String str_date_current_hijri;
    private int old_hijri_year;
    /**
     * Shared with the nested adapter, which reads it at bind time. display_list_dates replaces it
     * with a new list and update_data reassigns it.
     */
    private ArrayList<HolidayNameList> Holiday_list = new ArrayList<>();
    private QCP_SharedPreference qcp_sharedPreference;
    private String holidays_al_hijra = null;
    private String holidays_miraj;
    private String holidays_Barat;
    private String holidays_ramdan;
    private String holidays_eid;
    private String holidays_hajj;
    private String holidays_adha;
    private String[] hijri_year;
    private HolidayNameList Holiday_name;
    private Locale locale_calender;
    /**
     * Day of month of today's adjusted Hijri date, taken in onCreateView and reused when paging so
     * the same day number stays selected in each month.
     */
    private int today_date_hijri = 1;
    private Calendar cal_start;
    private Holiday_name_Adapter names_Adapter;
    private SimpleDateFormat dateParser_full_date = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both hold the device date at onCreate as yyyy-MM-dd. getView compares today_date with each
     * holiday's full Gregorian date to mark today's holiday.
     */
    private String str_today_date = "";
    private String today_date = "";
    private boolean Ad_Remove_Flag;
    /**
     * Day-shift preference, read with default 2. Values 0, 1, 3 and 4 move the selected Hijri cell
     * by -2, -1, +1 and +2 days, and any other value shifts nothing.
     */
    private int Hijri_Adjustment;
    /**
     * Theme preference; several colour changes in onCreateView and getView apply only when it is
     * 0.
     */
    private int theme_color_selected = 0;
    private Calendar today_calender;
    /**
     * Joda UTC chronologies set in onCreate and used only by convert_hijri_to_gorigion_old.
     */
    private Chronology iso, hijri;


    private QcpIslamicCalenderviewNewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iso = ISOChronology.getInstanceUTC();
        hijri = IslamicChronology.getInstanceUTC();
        qcp_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);
        // The default 2 is the neutral value in every shift ladder below.
        Hijri_Adjustment = qcp_sharedPreference.getInt("Hijri_Adjustment", 2);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        try {
            // The stored language is kept only when it is en or ar. Anything else, including null,
            // is replaced by en both here and in ConstantData.language, so later code sees one of
            // the two.
            ConstantData.language = qcp_sharedPreference.getString("Language_code");
            if (ConstantData.language != null) {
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
            // Applies the normalized language to the activity before the formatters below are
            // rebuilt in the same locale.
            ConstantData.set_locale_lang(getActivity(), ConstantData.language);
            Locale locale = new Locale(ConstantData.language);
            // If anything above throws, the catch leaves the formatters built at field
            // initialization with the device locale.
            FORMATTER_gorg = new SimpleDateFormat("dd-MM-yyyy", locale);
            FORMATTER_hijri = new SimpleDateFormat("MMMM yyyy", locale);
            dateParser = new SimpleDateFormat("EEE MMMM d, yyyy", locale);
            dateParser_Gregorian = new SimpleDateFormat("d MMM yyyy", locale);
            dateParser_full_date = new SimpleDateFormat("yyyy-MM-dd", locale);
            FORMATTER_hijri_year = new SimpleDateFormat("yyyy", locale);

        } catch (Exception exception) {
            Log.e("Exception", exception.toString() + "");
        }

        try {
            // Both calendars read the device clock now. On failure str_today_date falls back to
            // empty, and today_date keeps its empty initial value.
            cal_start = Calendar.getInstance();
            today_calender = Calendar.getInstance();
            str_today_date = dateParser_full_date.format(cal_start.getTime());
            today_date = dateParser_full_date.format(today_calender.getTime());

        } catch (Exception e) {

            str_today_date = "";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated without the container; the fragment manager attaches the returned
        // root.
        binding = QcpIslamicCalenderviewNewBinding.inflate(getLayoutInflater());

        try {
            // Month titles come from the custom_months string array. onResume sets this again so
            // the titles follow the locale applied there.
            binding.hijriCalendarView.setTitleFormatter(new MonthArrayTitleFormatter(getResources().getTextArray(R.array.custom_months)));
            binding.hijriCalendarView.setOnDateChangedListener(this);
            binding.hijriCalendarView.setOnMonthChangedListener(this);
            binding.hijriCalendarView.setArrowColor(getResources().getColor(R.color.day_week_color_));
            binding.hijriCalendarView.setLeftArrowMask(getResources().getDrawable(R.mipmap.left_cal));
            binding.hijriCalendarView.setRightArrowMask(getResources().getDrawable(R.mipmap.right_cal));

            // The native ad is requested only when the ad-removed flag is false. A failure there
            // is logged and does not stop the calendar setup.
            if (Ad_Remove_Flag == false) {
                try {
                    ViewUtils.nativeAd_FullView_GREEDY_GAME(getActivity(), getActivity(), binding.mediumRectangleViewHome);
                } catch (Exception e) {
                    Log.e("Home NativeAd Exception", e.toString() + "");
                }
            }
            if (theme_color_selected == 0) {
                binding.hijriCalendarView.setSelectionColor(getResources().getColor(R.color.light_gray));
            }
        } catch (Exception e) {

        }
        try {

            // Starts at the current moment in the Umm al-Qura calendar from the ummalqura library.
            Calendar c = new UmmalquraCalendar();

            // Shift today's Hijri date by the user's day adjustment (2 means no shift)
            if (Hijri_Adjustment == 0) {
                c.add(Calendar.DATE, -2);
            } else if (Hijri_Adjustment == 1) {
                c.add(Calendar.DATE, -1);
            } else if (Hijri_Adjustment == 2) {
            } else if (Hijri_Adjustment == 3) {
                c.add(Calendar.DATE, +1);
            } else if (Hijri_Adjustment == 4) {
                c.add(Calendar.DATE, +2);
            }

            // Selecting the shifted day makes it the selection that getSelectedDate_hijri reads
            // next; with adjustment 4, the cell two days after today's Umm al-Qura date is
            // selected. An exception anywhere in this block also skips the text appearance calls
            // below.
            binding.hijriCalendarView.setDateSelected(c.getTime(), true);


            // Falls back to 1 when nothing is selected, so paging then selects day 1.
            today_date_hijri = getSelectedDate_hijri();

            binding.hijriCalendarView.setHeaderTextAppearance(R.style.MyTheme_haeder_text);
            binding.hijriCalendarView.setWeekDayTextAppearance(R.style.MyTheme_weekday_label);
            binding.hijriCalendarView.setDateTextAppearance(R.style.MyTheme);

        } catch (Exception e) {

        }
        return binding.getRoot();
    }


    /**
     * Reapplies whatever language is stored, without the en/ar filter that onCreate and onResume
     * use. A null value leaves the locale untouched.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            ConstantData.language = qcp_sharedPreference.getString("Language_code");
            if (ConstantData.language != null) {
                ConstantData.set_locale_lang(getActivity(), ConstantData.language);
            }
        } catch (Exception exception) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // For en or ar nothing is applied here. Any other or missing value forces en on the
        // activity, while ConstantData.language keeps the stored value.
        try {
            ConstantData.language = qcp_sharedPreference.getString("Language_code");
            if (ConstantData.language != null) {
                if (ConstantData.language.equalsIgnoreCase("en") || ConstantData.language.equalsIgnoreCase("ar")) {
                } else {
                    ConstantData.set_locale_lang(getActivity(), "en");
                }
            } else {
                ConstantData.set_locale_lang(getActivity(), "en");
            }

        } catch (Exception exception) {

        }


        // Reset after the locale step so month titles use the current language resources.
        binding.hijriCalendarView.setTitleFormatter(new MonthArrayTitleFormatter(getResources().getTextArray(R.array.custom_months)));
        // Expects a selection, as made in onCreateView; the returned day is dereferenced without a
        // null check.
        final CalendarDay calendar_day = binding.hijriCalendarView.getSelectedDate();
        Calendar c = calendar_day.getCalendar();
        // Of the fields set here, display_header_date ignores the formated_date and
        // str_date_current_hijri it receives, and str_date__gorg is only logged.
        str_date__gorg = FORMATTER_gorg.format(c.getTime());
        Log.e("FORMATTER_gorg str_date", "" + str_date__gorg);
        formated_date = dateParser.format(c.getTime());
        str_date_current_hijri = getSelectedDatesString(calendar_day);
        Log.e("str_date_current", "" + str_date_current_hijri);
        str_hijri_year = getSelectedDate_year();
        // Syncing old_hijri_year means the next onMonthChanged rebuilds the list only if paging
        // leaves this Hijri year.
        old_hijri_year = str_hijri_year;
        Log.e("str_hijri_year", "" + str_hijri_year);
        binding.txtHijriDate.setText("" + str_hijri_year);
        // The worker thread only posts back to the main thread, so the list, header, views and
        // shared formatters are all touched on the UI thread. The scroll calls below can run
        // before that posted work.
        Runnable r = new Runnable() {
            @Override
            public void run() {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        display_list_dates(str_hijri_year);
                        display_header_date(calendar_day, formated_date, str_date_current_hijri);
                    }
                });
            }
        };
        new Thread(r).start();
        binding.sclvMainCalanderView.fullScroll(ScrollView.FOCUS_UP);
        binding.sclvMainCalanderView.smoothScrollTo(0, 0);

    }

    /**
     * Updates the header first, then the holiday flag. As in onResume, the hop through a new
     * thread lands back on the main thread.
     */
    @Override
    public void onDateSelected(@NonNull final MaterialHijriCalendarView materialHijriCalendarView, @Nullable final CalendarDay date, boolean b) {

        Runnable r = new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        display_header_date_new(date, formated_date, str_date_current_hijri);
                        focus_selected_date(date);
                    }
                });
            }
        };
        new Thread(r).start();
    }

    /**
     * Flags every holiday whose display date equals the selected day and refreshes the adapter.
     * The size check also keeps names_Adapter from being used before display_list_dates creates
     * it, since both are set together.
     */
    private void focus_selected_date(CalendarDay date) {
        if (Holiday_list.size() > 0) {
            for (int i = 0; i < Holiday_list.size(); i++) {

                // Cloned so the shift below does not move the selected day's calendar. It is
                // recreated on each pass, so shifts never accumulate.
                Calendar c = (Calendar) date.getCalendar().clone();

                // Opposite shift to onCreateView and the same as convert_hijri_to_gorigion, so
                // both strings come from the same offset. With adjustment 3, a cell the calendar
                // maps to Gregorian day D becomes D-1, and adjustment 2 or another value falls
                // through unchanged.
                if (Hijri_Adjustment == 0) {
                    c.add(Calendar.DATE, +2);
                } else if (Hijri_Adjustment == 1) {
                    c.add(Calendar.DATE, +1);
                } else if (Hijri_Adjustment == 3) {
                    c.add(Calendar.DATE, -1);
                } else if (Hijri_Adjustment == 4) {
                    c.add(Calendar.DATE, -2);
                }

                // Same formatter as convert_hijri_to_gorigion, so equal days yield equal "d MMM
                // yyyy" text in the same locale.
                String selected_date = dateParser_Gregorian.format(c.getTime());
                if (Holiday_list.get(i).getHoliday_gro_date().equalsIgnoreCase(selected_date)) {
                    Log.e("selected_date====>", "" + selected_date);
                    Log.e("festival_date====>", "" + Holiday_list.get(i).getHoliday_gro_date());
                    // getView consumes the flag by painting the row once and resetting it.
                    // update_data runs once per match.
                    Holiday_list.get(i).setIs_holidya(true);
                    names_Adapter.update_data(Holiday_list);
                }
            }
        }
    }


    /**
     * Keeps the selected day number while paging and keeps the holiday list in step with the
     * displayed Hijri year.
     */
    @Override
    public void onMonthChanged(@NonNull MaterialHijriCalendarView materialHijriCalendarView,
                               @NonNull CalendarDay date) {
        try {

            // Clears first so only the new day is selected. For example, with today_date_hijri 17,
            // paging to the next month selects day 17 of that month.
            binding.hijriCalendarView.clearSelection();
            CalendarDay today_date_hijri_month = materialHijriCalendarView.getCurrentDate();
            CalendarDay today_date_hijri_month_get = new CalendarDay(today_date_hijri_month.getYear(), today_date_hijri_month.getMonth(), today_date_hijri);
            binding.hijriCalendarView.setDateSelected(today_date_hijri_month_get, true);
            final CalendarDay calendar_day = binding.hijriCalendarView.getSelectedDate();
            str_hijri_year = getSelectedDate_year();
            Log.e("str_hijri_year", "" + str_hijri_year);
            binding.txtHijriDate.setText("" + str_hijri_year);
            // The header still shows the device's Gregorian today, since display_header_date
            // ignores the selected day.
            display_header_date(calendar_day, formated_date, str_date_current_hijri);
            // Rebuilt only when the Hijri year changes, such as paging from the twelfth month into
            // the first; otherwise the existing list and adapter are kept.
            if (str_hijri_year != old_hijri_year) {
                display_list_dates(str_hijri_year);
            }
            old_hijri_year = str_hijri_year;
            // Runs after a possible rebuild so matching uses the current year's dates. Any
            // exception above skips the rest silently.
            focus_selected_date(calendar_day);
        } catch (Exception e) {

        }
    }


    /**
     * Builds the seven holidays for one Hijri year in fixed order and installs a new adapter.
     * Month arguments are zero-based, as the labels show: 0 pairs with Muharram, 6 with Rajab, 7
     * with Shaaban, 8 with Ramadan and 11 with Dhu al-Hijjah. Each entry gets a "d MMM yyyy"
     * string for display and matching, and a "yyyy-MM-dd" string for the today check in getView.
     */
    public void display_list_dates(int hijri_year) {
        // A fresh list drops any highlight flags left on the previous one.
        Holiday_list = new ArrayList<>();
        holidays_al_hijra = convert_hijri_to_gorigion(hijri_year, 0, 1);
        holidays_miraj = convert_hijri_to_gorigion(hijri_year, 6, 27);
        holidays_Barat = convert_hijri_to_gorigion(hijri_year, 7, 15);
        holidays_ramdan = convert_hijri_to_gorigion(hijri_year, 8, 1);
        // Eid-Ul-Fitr is computed as 30 Ramadan, and its Hijri label below also reads 30 Ramadan.
        // A failed conversion leaves an empty string.
        holidays_eid = convert_hijri_to_gorigion(hijri_year, 8, 30);
        holidays_hajj = convert_hijri_to_gorigion(hijri_year, 11, 9);
        holidays_adha = convert_hijri_to_gorigion(hijri_year, 11, 10);
        String holidays_al_hijra_full = convert_hijri_to_gorigion_yyyy_mm_dd(hijri_year, 0, 1);
        String holidays_miraj_full = convert_hijri_to_gorigion_yyyy_mm_dd(hijri_year, 6, 27);
        String holidays_Barat_full = convert_hijri_to_gorigion_yyyy_mm_dd(hijri_year, 7, 15);
        String holidays_ramdan_full = convert_hijri_to_gorigion_yyyy_mm_dd(hijri_year, 8, 1);
        String holidays_eid_full = convert_hijri_to_gorigion_yyyy_mm_dd(hijri_year, 8, 30);
        String holidays_hajj_full = convert_hijri_to_gorigion_yyyy_mm_dd(hijri_year, 11, 9);
        String holidays_adha_full = convert_hijri_to_gorigion_yyyy_mm_dd(hijri_year, 11, 10);

        // The static English name goes into the info intent, while the localized name and Hijri
        // label are shown in the row.
        Holiday_name = new HolidayNameList();
        Holiday_name.setHoliday_name_static("Al-Hijira");
        Holiday_name.setHoliday_name(getActivity().getResources().getString(R.string.Al_Hijira));
        Holiday_name.setHoliday_Date("1 " + getActivity().getResources().getString(R.string.Muharram) + " " + hijri_year);
        Holiday_name.setHoliday_gro_date(holidays_al_hijra);
        Holiday_name.setHoliday_gro_full_date(holidays_al_hijra_full);
        // Explicit indexes 0 to 6 equal appending in order, so each add must follow the previous
        // one or add throws IndexOutOfBoundsException.
        Holiday_list.add(0, Holiday_name);


        Holiday_name = new HolidayNameList();
        Holiday_name.setHoliday_name_static("Lailat al Miraj");
        Holiday_name.setHoliday_name(getActivity().getResources().getString(R.string.Lailat_al_Miraj));
        Holiday_name.setHoliday_Date("27 " + getActivity().getResources().getString(R.string.Rajab) + " " + hijri_year);
        Holiday_name.setHoliday_gro_date(holidays_miraj);
        Holiday_name.setHoliday_gro_full_date(holidays_miraj_full);
        Holiday_list.add(1, Holiday_name);


        Holiday_name = new HolidayNameList();
        Holiday_name.setHoliday_name_static("Laylat al Baraat");
        Holiday_name.setHoliday_name(getActivity().getResources().getString(R.string.Laylat_al_Baraat));
        Holiday_name.setHoliday_Date("15 " + getActivity().getResources().getString(R.string.Shaaban) + " " + hijri_year);
        Holiday_name.setHoliday_gro_date(holidays_Barat);
        Holiday_name.setHoliday_gro_full_date(holidays_Barat_full);
        Holiday_list.add(2, Holiday_name);


        Holiday_name = new HolidayNameList();
        Holiday_name.setHoliday_name_static("Ramadan (start)");
        Holiday_name.setHoliday_name(getActivity().getResources().getString(R.string.Ramadan_start));
        Holiday_name.setHoliday_Date("1 " + getActivity().getResources().getString(R.string.Ramadan) + " " + hijri_year);
        Holiday_name.setHoliday_gro_date(holidays_ramdan);
        Holiday_name.setHoliday_gro_full_date(holidays_ramdan_full);
        Holiday_list.add(3, Holiday_name);


        Holiday_name = new HolidayNameList();
        Holiday_name.setHoliday_name_static("Eid-Ul-Fitr (~)");
        Holiday_name.setHoliday_name(getActivity().getResources().getString(R.string.Eid_Ul_Fitr));
        Holiday_name.setHoliday_Date("30 " + getActivity().getResources().getString(R.string.Ramadan) + " " + hijri_year);
        Holiday_name.setHoliday_gro_date(holidays_eid);
        Holiday_name.setHoliday_gro_full_date(holidays_eid_full);
        Holiday_list.add(4, Holiday_name);


        Holiday_name = new HolidayNameList();
        Holiday_name.setHoliday_name_static("Waqf Al Arafa - Hajj");
        Holiday_name.setHoliday_name(getActivity().getResources().getString(R.string.Waqf_Al_Arafa_Hajj));
        Holiday_name.setHoliday_Date("9 " + getActivity().getResources().getString(R.string.Dhu_al_Hijjah) + " " + hijri_year);
        Holiday_name.setHoliday_gro_date(holidays_hajj);
        Holiday_name.setHoliday_gro_full_date(holidays_hajj_full);
        Holiday_list.add(5, Holiday_name);


        Holiday_name = new HolidayNameList();
        Holiday_name.setHoliday_name_static("Eid-Ul-Adha");
        Holiday_name.setHoliday_name(getActivity().getResources().getString(R.string.Eid_Ul_Adha));
        Holiday_name.setHoliday_Date("10 " + getActivity().getResources().getString(R.string.Dhu_al_Hijjah) + " " + hijri_year);
        Holiday_name.setHoliday_gro_date(holidays_adha);
        Holiday_name.setHoliday_gro_full_date(holidays_adha_full);
        Holiday_list.add(6, Holiday_name);


        // The adapter reads the outer Holiday_list, so the list just built is what it shows.
        names_Adapter = new Holiday_name_Adapter(this, Holiday_list);
        binding.holidayList.setAdapter(names_Adapter);
        // Scrolls the enclosing scroll view back to the top after the list changes.
        binding.sclvMainCalanderView.fullScroll(ScrollView.FOCUS_UP);
        binding.sclvMainCalanderView.smoothScrollTo(0, 0);
    }

    /**
     * Fills the header from the device clock, not from selectedDate; none of the three arguments
     * affects the output.
     */
    public void display_header_date(CalendarDay selectedDate, String formated_date, String str_date_current_hijri) {

        try {
            Calendar c = Calendar.getInstance();

            Log.e("FORMATTER_gorg str_date", "" + FORMATTER_gorg.format(c.getTime()));

            // This assigns the parameter, so the formated_date field keeps its value.
            formated_date = dateParser.format(c.getTime());
            String date_gor = only_date_Parser.format(c.getTime());
            String month_Name_gor = only_month_Parser.format(c.getTime());
            String year_gor = only_year_Parser.format(c.getTime());
            binding.txtDay.setText("" + date_gor);
            binding.txtMonth.setText("" + month_Name_gor);
            binding.txtYear.setText("" + year_gor);
        } catch (Exception e) {

        }
    }


    /**
     * Shows the Gregorian day, month and year for a tapped Hijri day, undoing the adjustment
     * offset as convert_hijri_to_gorigion does. With adjustment 0, a cell the calendar maps to day
     * D shows D+2. Exceptions, including a null day, are logged and leave the header unchanged.
     */
    public void display_header_date_new(CalendarDay calendar_day, String formated_date, String str_date_current_hijri) {

        try {

            // Unlike focus_selected_date, this shifts the day's calendar without cloning it.
            Calendar c = calendar_day.getCalendar();


            if (Hijri_Adjustment == 0) {
                c.add(Calendar.DATE, +2);
            } else if (Hijri_Adjustment == 1) {
                c.add(Calendar.DATE, +1);
            } else if (Hijri_Adjustment == 2) {
            } else if (Hijri_Adjustment == 3) {
                c.add(Calendar.DATE, -1);
            } else if (Hijri_Adjustment == 4) {
                c.add(Calendar.DATE, -2);
            }


            Log.e("FORMATTER_gorg str_date", "" + FORMATTER_gorg.format(c.getTime()));
            formated_date = dateParser.format(c.getTime());
            Log.e("calendar_day", "" + binding.hijriCalendarView.getSelectedDate());
            // Logging only; getSelectedDatesString_selected applies the opposite shift.
            Log.e("date_current_hijri", "" + getSelectedDatesString_selected(calendar_day));
            String date_gor = only_date_Parser.format(c.getTime());
            String month_Name_gor = only_month_Parser.format(c.getTime());
            String year_gor = only_year_Parser.format(c.getTime());
            binding.txtDay.setText("" + date_gor);
            binding.txtMonth.setText("" + month_Name_gor);
            binding.txtYear.setText("" + year_gor);
        } catch (Exception e) {

            Log.e("Exception", e.toString() + "");
        }
    }


    /**
     * Casts the host activity, so it throws ClassCastException unless the host is an
     * AppCompatActivity.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Builds "<month name> <day>, <year>" from the day's calendar and CalendarDay.getYear, with
     * the month name in locale_calender. Null yields "No Selection" and an exception yields an
     * empty string. FORMATTER_hijri only receives the calendar and is not used for the text.
     */
    private String getSelectedDatesString(CalendarDay calendar_day) {
        if (calendar_day == null) {
            return "No Selection";
        }
        String date_str = "";
        try {
            FORMATTER_hijri.setCalendar(calendar_day.getCalendar());
            date_str = calendar_day.getCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, locale_calender) + " " + calendar_day.getCalendar().get(Calendar.DATE) + ", " + String.valueOf(calendar_day.getYear());
        } catch (Exception e) {

        }
        return date_str;
    }

    /**
     * Same text as getSelectedDatesString, but first shifts the day in the direction onCreateView
     * uses, such as -2 days for adjustment 0. The shift goes straight to
     * calendar_day.getCalendar() without cloning.
     */
    private String getSelectedDatesString_selected(CalendarDay calendar_day) {
        if (calendar_day == null) {
            return "No Selection";
        }
        String date_str = "";
        try {

            if (Hijri_Adjustment == 0) {
                calendar_day.getCalendar().add(Calendar.DATE, -2);
            } else if (Hijri_Adjustment == 1) {
                calendar_day.getCalendar().add(Calendar.DATE, -1);
            } else if (Hijri_Adjustment == 2) {
            } else if (Hijri_Adjustment == 3) {
                calendar_day.getCalendar().add(Calendar.DATE, +1);
            } else if (Hijri_Adjustment == 4) {
                calendar_day.getCalendar().add(Calendar.DATE, +2);
            }


            FORMATTER_hijri.setCalendar(calendar_day.getCalendar());
            date_str = calendar_day.getCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, locale_calender) + " " + calendar_day.getCalendar().get(Calendar.DATE) + ", " + String.valueOf(calendar_day.getYear());
        } catch (Exception e) {

        }
        return date_str;
    }

    /**
     * Day of month of the current selection, or 1 when nothing is selected or a call throws. The
     * string round trip returns the same int.
     */
    private int getSelectedDate_hijri() {
        CalendarDay date_ = null;
        int day_of_month = 1;
        try {
            date_ = binding.hijriCalendarView.getSelectedDate();
            if (date_ == null) {
                return 1;
            }
            FORMATTER_hijri_year.setCalendar(date_.getCalendar());
            day_of_month = date_.getCalendar().get(Calendar.DATE);
            day_of_month = Integer.parseInt(String.valueOf(day_of_month).replace(" ", "").trim());

        } catch (Exception e) {
            Log.e("getSelectedDate_hijri", "" + e.toString());
        }
        return day_of_month;
    }


    /**
     * Year field of the selection's calendar, or 1438 when nothing is selected or a call throws.
     * FORMATTER_hijri_year only receives the calendar.
     */
    private int getSelectedDate_year() {
        CalendarDay date_ = null;
        int year = 1438;
        try {
            date_ = binding.hijriCalendarView.getSelectedDate();
            if (date_ == null) {
                return 1438;
            }
            FORMATTER_hijri_year.setCalendar(date_.getCalendar());
            year = date_.getCalendar().get(Calendar.YEAR);
            year = Integer.parseInt(String.valueOf(year).replace(" ", "").trim());

        } catch (Exception e) {
            Log.e("getSelectedDate_year", "" + e.toString());
        }
        return year;
    }


    /**
     * Converts a Hijri day with a zero-based month to Gregorian "yyyy-MM-dd" after the adjustment
     * shift; adjustment 1 moves day D to D+1. Returns an empty string on failure. getView compares
     * the result with today_date, so both must use this pattern.
     */
    private String convert_hijri_to_gorigion_yyyy_mm_dd(int year, int month, int date_h) {
        String date_g = "";

        try {
            Calendar c = new CalendarDay(year, month, date_h).getCalendar();


            if (Hijri_Adjustment == 0) {
                c.add(Calendar.DATE, +2);
            } else if (Hijri_Adjustment == 1) {
                c.add(Calendar.DATE, +1);
            } else if (Hijri_Adjustment == 2) {
            } else if (Hijri_Adjustment == 3) {
                c.add(Calendar.DATE, -1);
            } else if (Hijri_Adjustment == 4) {
                c.add(Calendar.DATE, -2);
            }


            date_g = dateParser_full_date.format(c.getTime());
        } catch (Exception e) {
            Log.e("to_gorigion", "" + e.toString());
        }
        return date_g;
    }

    /**
     * Same conversion as above but formatted "d MMM yyyy". The result is shown in the row and is
     * the key focus_selected_date compares against, so both must shift and format identically.
     */
    private String convert_hijri_to_gorigion(int year, int month, int date_h) {
        String date_g = "";
        try {
            Calendar c = new CalendarDay(year, month, date_h).getCalendar();


            if (Hijri_Adjustment == 0) {
                c.add(Calendar.DATE, +2);
            } else if (Hijri_Adjustment == 1) {
                c.add(Calendar.DATE, +1);
            } else if (Hijri_Adjustment == 2) {
            } else if (Hijri_Adjustment == 3) {
                c.add(Calendar.DATE, -1);
            } else if (Hijri_Adjustment == 4) {
                c.add(Calendar.DATE, -2);
            }


            date_g = dateParser_Gregorian.format(c.getTime());
        } catch (Exception e) {
            Log.e("_gorigion", "" + e.toString());
        }
        return date_g;
    }

    /**
     * Builds 22:22 on the Hijri day in the UTC Islamic chronology, re-expresses it in ISO and
     * prints "dd MMM yyyy". Joda months here are one-based, unlike the CalendarDay calls above,
     * and no adjustment shift is applied.
     */
    private String convert_hijri_to_gorigion_old(int year, int month, int date_h) {
        String date_g = "";
        try {
            DateTime hijri_new_date = new DateTime(year, month, date_h, 22, 22, hijri);
            DateTime hijri_new_date_gorg = new DateTime(hijri_new_date, iso);
            DateTimeFormatter ISO_FORMATTER = DateTimeFormat.forPattern("dd MMM yyyy").withChronology(ISOChronology.getInstance());

            date_g = ISO_FORMATTER.print(hijri_new_date_gorg);
        } catch (Exception e) {
            Log.e("to_gorigion", "" + e.toString());
        }
        return date_g;
    }

    /**
     * Lists the holiday rows, read from the fragment's Holiday_list field at bind time; selection
     * flags on the entries drive a one-time highlight.
     */
    public class Holiday_name_Adapter extends BaseAdapter {

        private LayoutInflater layoutInflater;

        /**
         * Only the inflater is kept; the arguments are not stored.
         */
        public Holiday_name_Adapter(QCP_Islamic_Calender_New qcp_islamic_calender_new, ArrayList<HolidayNameList> holiday_list) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Reassigns the shared list and asks the list view to rebind, which is when pending flags
         * get painted.
         */
        public void update_data(ArrayList<HolidayNameList> Holiday_name_list_update) {
            Holiday_list = Holiday_name_list_update;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return Holiday_list.size();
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
        public View getView(final int position, View v, ViewGroup parent) {
            QCP_Islamic_Calender_New.Holiday_name_Adapter.ViewHolder holder;
            View rowView = v;
            if (rowView == null) {
                holder = new QCP_Islamic_Calender_New.Holiday_name_Adapter.ViewHolder();
                rowView = layoutInflater.inflate(R.layout.row_holidays, null);
                holder.ll_holiday_main = rowView.findViewById(R.id.ll_holiday_main);
                holder.txt_holidays_name = rowView.findViewById(R.id.txt_holidays_name);
                holder.txt_holidays_Date = rowView.findViewById(R.id.txt_holidays_Date);
                holder.txt_holidays_gero_date = rowView.findViewById(R.id.txt_holidays_gero_date);

                holder.img_info = rowView.findViewById(R.id.img_info);
                Drawable row_background = holder.ll_holiday_main.getBackground();
                // Keeps the inflated background's ConstantState so later binds can restore it
                // after setBackgroundColor has replaced it.
                holder.default_background = row_background == null ? null : row_background.getConstantState();
                rowView.setTag(holder);
            } else {
                holder = (QCP_Islamic_Calender_New.Holiday_name_Adapter.ViewHolder) rowView.getTag();
            }
            // The position travels as a string tag so the click handler can find the entry.
            holder.img_info.setTag("" + position);

            try {

                holder.txt_holidays_name.setText(Holiday_list.get(position).getHoliday_name());
                holder.txt_holidays_Date.setText(Holiday_list.get(position).getHoliday_Date());
                holder.txt_holidays_gero_date.setText(Holiday_list.get(position).getHoliday_gro_date());
                String gro_full_date = Holiday_list.get(position).getHoliday_gro_full_date();

                if (gro_full_date == null) {
                    gro_full_date = "";
                }
                if (str_today_date == null) {
                    str_today_date = "";
                }
                // Restores the layout background from its saved state, or clears it if the row had
                // none.
                holder.ll_holiday_main.setBackground(holder.default_background == null ? null : holder.default_background.newDrawable());

                // Today's holiday gets the dark primary background (theme 0 only) and loses any
                // selection flag, so today's styling wins over the selected-day highlight.
                if (today_date.equalsIgnoreCase(gro_full_date)) {

                    if (theme_color_selected == 0) {
                        holder.ll_holiday_main.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    }
                    Holiday_list.get(position).setIs_holidya(false);
                } else {
                    if (theme_color_selected == 0) {
                        holder.txt_holidays_Date.setTextColor(getResources().getColor(R.color.font_color));
                    }
                }
                // A flagged row is painted once in the primary colour with white text, then the
                // flag is reset so the next bind draws it normally.
                if (Holiday_list.get(position).isIs_holidya()) {
                    Log.e("fastival_date_focus=====>", "" + gro_full_date);
                    holder.ll_holiday_main.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    holder.txt_holidays_name.setTextColor(getResources().getColor(R.color.white));
                    holder.txt_holidays_Date.setTextColor(getResources().getColor(R.color.white));
                    holder.txt_holidays_gero_date.setTextColor(getResources().getColor(R.color.white));
                    holder.img_info.setColorFilter(getResources().getColor(R.color.white));
                    Holiday_list.get(position).setIs_holidya(false);
                } else {
                    // Unflagged rows get the default text and icon colours, undoing styling left
                    // on a recycled row.
                    holder.txt_holidays_name.setTextColor(getResources().getColor(R.color.black));
                    holder.txt_holidays_Date.setTextColor(getResources().getColor(R.color.font_color));
                    holder.txt_holidays_gero_date.setTextColor(getResources().getColor(R.color.day_week_color_));
                    holder.img_info.setColorFilter(getResources().getColor(R.color.font_color));
                }


            } catch (Exception e) {
            }

            // Rebound on each bind. It reads the tag at click time and opens
            // QCP_Wikipedia_Activity with the entry's static English name as the "name" extra.
            holder.img_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());

                    Intent intent = new Intent(getActivity(), QCP_Wikipedia_Activity.class);
                    intent.putExtra("name", Holiday_list.get(pos).getHoliday_name_static());
                    startActivity(intent);
                }
            });


            return rowView;
        }

        /**
         * Holds the per-row view references plus the background state saved at inflation.
         */
        public class ViewHolder {
            TextView_Dual_300 txt_holidays_name, txt_holidays_Date, txt_holidays_gero_date;
            LinearLayout ll_holiday_main;
            ImageView img_info;
            Drawable.ConstantState default_background;
        }
    }
}
