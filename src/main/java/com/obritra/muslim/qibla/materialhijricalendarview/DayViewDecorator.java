package com.obritra.muslim.qibla.materialhijricalendarview;

/** Decorates the days of a {@link MaterialHijriCalendarView} that it chooses. */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
