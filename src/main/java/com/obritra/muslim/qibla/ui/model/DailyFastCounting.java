/*
 * Holds one day's fast record as a mutable bean: a count, a date string, the Hijri day, month
 * number and name, year and full date, a timestamp string, a status and a day-of-Ramzan number.
 * Each field has a plain getter and setter. None of them checks or converts values between the
 * date strings.
 */
package com.obritra.muslim.qibla.ui.model;

public class DailyFastCounting {

    private int fastCount;
    private String fastDate;
    private String hijriMonth_number;
    private String hijriDate;
    private String hijriFullDate;
    private String hijriMonth_name;
    private String hijriyear;


    private String date_time_stamp;
    /**
     * fast_status starts at 2 rather than 0, so a new record reports 2 until setFast_status is
     * called. The other ints start at 0 and the strings at null.
     */
    private int fast_status = 2;

    public int getFast_status() {
        return fast_status;
    }

    public void setFast_status(int fast_status) {
        this.fast_status = fast_status;
    }

    public String getHijriMonth_number() {
        return hijriMonth_number;
    }

    public void setHijriMonth_number(String hijriMonth_number) {
        this.hijriMonth_number = hijriMonth_number;
    }

    public String getHijriMonth_name() {
        return hijriMonth_name;
    }

    public void setHijriMonth_name(String hijriMonth_name) {
        this.hijriMonth_name = hijriMonth_name;
    }

    public String getHijriyear() {
        return hijriyear;
    }

    public void setHijriyear(String hijriyear) {
        this.hijriyear = hijriyear;
    }

    public String getHijriFullDate() {
        return hijriFullDate;
    }

    public void setHijriFullDate(String hijriFullDate) {
        this.hijriFullDate = hijriFullDate;
    }

    public String getDate_time_stamp() {
        return date_time_stamp;
    }

    public void setDate_time_stamp(String date_time_stamp) {
        this.date_time_stamp = date_time_stamp;
    }

    public String getFastDate() {
        return fastDate;
    }

    public void setFastDate(String fastDate) {
        this.fastDate = fastDate;
    }

    public int getFastCount() {
        return fastCount;
    }

    public void setFastCount(int fastCount) {
        this.fastCount = fastCount;
    }

    public String getHijriDate() {
        return hijriDate;
    }

    public void setHijriDate(String hijriDate) {
        this.hijriDate = hijriDate;
    }

    public int getDayOfRamzan() {
        return dayOfRamzan;
    }

    public void setDayOfRamzan(int dayOfRamzan) {
        this.dayOfRamzan = dayOfRamzan;
    }

    /**
     * Declared after its accessors; placement does not change behaviour, and it starts at 0 like
     * fastCount.
     */
    private int dayOfRamzan;
}
