package com.obritra.muslim.qibla.materialhijricalendarview.format;

import com.obritra.muslim.qibla.materialhijricalendarview.CalendarDay;

/**
 * Format the contents of {@link CalendarDay} for presentation to the user
 */
public interface DayFormatter {

  /** The default instance of {@link DayFormatter} to use */
  DayFormatter DEFAULT = new DateFormatDayFormatter();

  /**
   * Format a day for final presentation
   *
   * @param day the {@link CalendarDay} representing the day
   * @return the formatted day
   */
  String format(CalendarDay day);
}
