package com.obritra.muslim.qibla.materialhijricalendarview;

/** Told when a {@link MaterialHijriCalendarView} shows another month; date is its first day. */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialHijriCalendarView widget, CalendarDay date);
}
