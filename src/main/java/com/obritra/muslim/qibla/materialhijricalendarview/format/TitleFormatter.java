package com.obritra.muslim.qibla.materialhijricalendarview.format;

import com.obritra.muslim.qibla.materialhijricalendarview.CalendarDay;

/** Format the title of a calendar to show the month to the user */
public interface TitleFormatter {
  /**
   * Format a {@link CalendarDay} to a CharSequence
   *
   * @param day a {@link CalendarDay}
   * @return the CharSequence for the given day
   */
  CharSequence format(CalendarDay day);
}
