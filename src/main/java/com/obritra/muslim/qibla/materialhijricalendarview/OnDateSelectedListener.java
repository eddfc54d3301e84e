package com.obritra.muslim.qibla.materialhijricalendarview;

/** Told when the user taps a day of a {@link MaterialHijriCalendarView}. */
public interface OnDateSelectedListener {
    void onDateSelected(MaterialHijriCalendarView widget, CalendarDay date, boolean selected);
}
