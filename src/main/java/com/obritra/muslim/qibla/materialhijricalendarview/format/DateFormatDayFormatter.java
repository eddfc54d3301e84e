package com.obritra.muslim.qibla.materialhijricalendarview.format;

import com.obritra.muslim.qibla.materialhijricalendarview.CalendarDay;

import java.util.Locale;

/** A {@linkplain DayFormatter} that shows the Hijri day of month as a number. */
public class DateFormatDayFormatter implements DayFormatter {

    @Override
    public String format(CalendarDay day) {
        return String.format(Locale.getDefault(), "%d", day.getDay());
    }
}
