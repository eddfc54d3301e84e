package com.obritra.muslim.qibla.materialhijricalendarview;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;

/** Helpers for the Umm al-Qura calendar the Hijri calendar view works in. */
public class CalendarUtils {

    /** A new Umm al-Qura calendar set to today, at midnight. */
    public static Calendar getInstance() {
        UmmalquraCalendar now = new UmmalquraCalendar();
        return new UmmalquraCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }
}
