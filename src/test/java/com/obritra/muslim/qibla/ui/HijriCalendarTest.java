package com.obritra.muslim.qibla.ui;

import static com.obritra.muslim.qibla.ui.AppScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.materialhijricalendarview.CalendarDay;
import com.obritra.muslim.qibla.materialhijricalendarview.MaterialHijriCalendarView;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.Activity.WikipediaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

/** The Hijri calendar: the hub's "Islamic Calendar" month grid, its months, selection and holidays. */
@RunWith(RobolectricTestRunner.class)
public class HijriCalendarTest {

    private OpenActivityFragment hub;
    private MaterialHijriCalendarView calendar;

    @Before
    public void fresh() throws Exception {
        AppScreens.freshProcess();
    }

    private void open() throws Exception {
        hub = AppScreens.openHub(R.string.title_drawer_Islamic_cal);
        calendar = hub.findViewById(R.id.hijriCalendarView);
        AppScreens.idleUntil(() -> ((ListView) hub.findViewById(R.id.holiday_list)).getAdapter() != null);
    }

    /** The widget's month title: the middle view of its top row, between the two arrows. */
    private String title() {
        return ((TextView) ((ViewGroup) calendar.getChildAt(0)).getChildAt(1)).getText().toString();
    }

    private void arrow(int index) {
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(index).performClick();
        AppScreens.idle();
    }

    private String month(int index, int year) {
        return hub.getResources().getTextArray(R.array.custom_months)[index] + " " + year;
    }

    private static int hijriMonth(HijrahDate date) {
        return date.get(ChronoField.MONTH_OF_YEAR) - 1;
    }

    @Test
    public void showsThisHijriMonthWithTodaySelectedAndMovesMonths() throws Exception {
        open();
        HijrahDate today = HijrahDate.now();
        int year = today.get(ChronoField.YEAR);
        int day = today.get(ChronoField.DAY_OF_MONTH);
        assertEquals(month(hijriMonth(today), year), title());
        CalendarDay selected = calendar.getSelectedDate();
        assertEquals(year + "-" + hijriMonth(today) + "-" + day, selected.getYear() + "-" + selected.getMonth() + "-" + selected.getDay());
        assertEquals(String.valueOf(year), text(hub.getWindow().getDecorView(), R.id.txt_hijri_date));
        assertEquals(7, ((ListView) hub.findViewById(R.id.holiday_list)).getAdapter().getCount());

        // Next month: the same day number is selected there.
        HijrahDate next = today.with(ChronoField.DAY_OF_MONTH, 1).plus(1, ChronoUnit.MONTHS);
        arrow(2);
        assertEquals(month(hijriMonth(next), next.get(ChronoField.YEAR)), title());
        assertEquals(hijriMonth(next), calendar.getSelectedDate().getMonth());
        arrow(0);
        arrow(0);
        HijrahDate previous = today.with(ChronoField.DAY_OF_MONTH, 1).minus(1, ChronoUnit.MONTHS);
        assertEquals(month(hijriMonth(previous), previous.get(ChronoField.YEAR)), title());

        // A holiday's info icon opens its Wikipedia page.
        ListView holidays = hub.findViewById(R.id.holiday_list);
        ImageView info = holidays.getAdapter().getView(3, null, holidays).findViewById(R.id.img_info);
        assertNotNull(info.getDrawable());
        info.performClick();
        Intent wiki = shadowOf(hub).getNextStartedActivity();
        assertEquals(WikipediaActivity.class.getName(), wiki.getComponent().getClassName());
        assertEquals("Ramadan (start)", wiki.getStringExtra("name"));
    }

    @Test
    public void yearsTurnOverAtMuharramATappedDayShowsItsGregorianDateAndTheAdjustmentShiftsToday() throws Exception {
        open();
        HijrahDate today = HijrahDate.now();
        int year = today.get(ChronoField.YEAR);
        for (int m = hijriMonth(today); m < 12; m++) {
            arrow(2);
        }
        assertEquals(month(0, year + 1), title());
        assertEquals(String.valueOf(year + 1), text(hub.getWindow().getDecorView(), R.id.txt_hijri_date));
        ListView holidays = hub.findViewById(R.id.holiday_list);
        assertEquals("1 " + hub.getString(R.string.Muharram) + " " + (year + 1), text(holidays.getAdapter().getView(0, null, holidays), R.id.txt_holidays_Date));
        arrow(0);
        assertEquals(month(11, year), title());

        // Tapping the 1st of Dhu al-Hijjah selects it and heads the screen with its Gregorian date.
        TextView first = null;
        for (int r = 2; r < calendar.getChildCount() && first == null; r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                Object tag = row.getChildAt(c).getTag();
                if (tag instanceof CalendarDay && ((CalendarDay) tag).getDay() == 1) {
                    first = (TextView) row.getChildAt(c);
                    // The 1st sits in the column of its weekday (the grid starts on the locale's first day).
                    LocalDate gregorian = LocalDate.from(HijrahDate.of(year, 12, 1));
                    int column = (gregorian.getDayOfWeek().getValue() % 7 + 1 - java.util.Calendar.getInstance().getFirstDayOfWeek() + 7) % 7;
                    assertEquals(column, c);
                    assertEquals(2, r);
                }
            }
        }
        assertNotNull(first);
        first.performClick();
        View root = hub.getWindow().getDecorView();
        LocalDate gregorian = LocalDate.from(HijrahDate.of(year, 12, 1));
        AppScreens.idleUntil(() -> text(root, R.id.txt_year).equals(String.valueOf(gregorian.getYear()))
                && text(root, R.id.txt_day).equals(gregorian.format(DateTimeFormatter.ofPattern("dd"))));
        assertEquals(11, calendar.getSelectedDate().getMonth());
        assertEquals(1, calendar.getSelectedDate().getDay());
        assertEquals(gregorian.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())),
                text(root, R.id.txt_day) + " " + text(root, R.id.txt_month) + " " + text(root, R.id.txt_year));

        // Hijri adjustment 3 in the settings puts today one day later.
        AppScreens.prefs().putInt("Hijri_Adjustment", 3);
        open();
        HijrahDate shifted = today.plus(1, ChronoUnit.DAYS);
        assertEquals(shifted.get(ChronoField.DAY_OF_MONTH), calendar.getSelectedDate().getDay());
        assertEquals(hijriMonth(shifted), calendar.getSelectedDate().getMonth());
    }
}
