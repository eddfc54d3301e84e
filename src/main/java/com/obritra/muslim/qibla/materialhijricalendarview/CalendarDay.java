package com.obritra.muslim.qibla.materialhijricalendarview;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Date;

/**
 * One Umm al-Qura day: Hijri year, month (0 = Muharram .. 11 = Dhu al-Hijjah) and day of month.
 * Like a lenient Calendar, a day past the end of the month rolls into the next month, so day 30 of
 * a 29-day month is day 1 of the following one.
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        UmmalquraCalendar calendar = new UmmalquraCalendar(year, month, 1);
        calendar.add(Calendar.DATE, day - 1);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** The Hijri day that the given calendar's instant falls on. */
    public static CalendarDay from(Calendar calendar) {
        return from(calendar.getTime());
    }

    /** The Hijri day that the given instant falls on, in the default time zone. */
    public static CalendarDay from(Date date) {
        UmmalquraCalendar calendar = new UmmalquraCalendar();
        calendar.setTime(date);
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay today() {
        return from(new Date());
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** A new Umm al-Qura calendar at midnight of this day; callers may change it freely. */
    public Calendar getCalendar() {
        return new UmmalquraCalendar(year, month, day);
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }
}
