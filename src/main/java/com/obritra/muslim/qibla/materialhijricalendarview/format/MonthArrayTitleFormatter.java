package com.obritra.muslim.qibla.materialhijricalendarview.format;

import com.obritra.muslim.qibla.materialhijricalendarview.CalendarDay;

/** A {@linkplain TitleFormatter} that shows the month's label from an array of 12, then the year. */
public class MonthArrayTitleFormatter implements TitleFormatter {

    private final CharSequence[] monthLabels;

    public MonthArrayTitleFormatter(CharSequence[] monthLabels) {
        this.monthLabels = monthLabels;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return monthLabels[day.getMonth()] + " " + day.getYear();
    }
}
