package com.obritra.muslim.qibla.materialhijricalendarview.format;

import com.obritra.muslim.qibla.materialhijricalendarview.CalendarUtils;

/**
 * Provide presentation for text in the week day labels
 */
public interface WeekDayFormatter {

  /** The default formatter, based on the calendar from {@link CalendarUtils}. */
  WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(CalendarUtils.getInstance());

  /**
   * Set the text to represent the weekday.
   *
   * @param dayOfWeek the day of the week, 1 - 7
   * @return CharSequence to display
   */
  CharSequence format(int dayOfWeek);
}
