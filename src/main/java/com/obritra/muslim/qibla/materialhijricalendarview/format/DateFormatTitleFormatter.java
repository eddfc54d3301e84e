package com.obritra.muslim.qibla.materialhijricalendarview.format;

import com.obritra.muslim.qibla.materialhijricalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A {@linkplain TitleFormatter} that shows the month name and the year of the day. */
public class DateFormatTitleFormatter implements TitleFormatter {

  private final DateFormat dateFormat;

  /** Create a formatter that uses MMMM yyyy as the format string. */
  public DateFormatTitleFormatter() {
    this.dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
  }

  /** @param simpleDateFormat the {@link SimpleDateFormat} to use */
  public DateFormatTitleFormatter(SimpleDateFormat simpleDateFormat) {
    this.dateFormat = simpleDateFormat;
  }

  @Override
  public CharSequence format(CalendarDay day) {
    dateFormat.setCalendar(day.getCalendar());
    String s = "";
    try {
      // The title is built from the day's own calendar, not from dateFormat: the long month name
      // in the default locale, a space, then the day's year, so a day in year 1445 gives "<month>
      // 1445".
      s = day.getCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())+" "+String.valueOf(day.getYear());
    } catch (Exception e) {
      // If the long-name lookup throws, the short month name is used instead, still followed by
      // the year.
      s = day.getCalendar().getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())+" "+String.valueOf(day.getYear());
    }
    return s == null ? "" : s;
  }
}
