/*
 * Holds one day's row of prayer times: seven time strings from Fajr to Isha, an int date, a full
 * date string and a timestamp string. Each field has a plain getter and setter, and none of them
 * parses or checks its value.
 */
package com.obritra.muslim.qibla.ui.model;

public class MonthlyPrayerTimeData {

    /**
     * Times are kept as the strings given, so the caller sets their format, and any sorting or
     * comparison must parse them first.
     */
    private String str_Fajr;
    private String str_Sunrise;
    private String str_Dhuhr;
    private String str_Asr;
    private String str_Sunset;
    private String str_Maghrib;
    private String str_Isha;
    /**
     * The int date starts at 0 when unset and is independent of date_full and time_stamp; nothing
     * keeps the three consistent.
     */
    private int date;
    private String date_full;
    private String time_stamp;

    public String getDate_full() {
        return date_full;
    }

    public void setDate_full(String date_full) {
        this.date_full = date_full;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getStr_Fajr() {
        return str_Fajr;
    }

    public void setStr_Fajr(String str_Fajr) {
        this.str_Fajr = str_Fajr;
    }

    public String getStr_Sunrise() {
        return str_Sunrise;
    }

    public void setStr_Sunrise(String str_Sunrise) {
        this.str_Sunrise = str_Sunrise;
    }

    public String getStr_Dhuhr() {
        return str_Dhuhr;
    }

    public void setStr_Dhuhr(String str_Dhuhr) {
        this.str_Dhuhr = str_Dhuhr;
    }

    public String getStr_Asr() {
        return str_Asr;
    }

    public void setStr_Asr(String str_Asr) {
        this.str_Asr = str_Asr;
    }

    public String getStr_Sunset() {
        return str_Sunset;
    }

    public void setStr_Sunset(String str_Sunset) {
        this.str_Sunset = str_Sunset;
    }

    public String getStr_Maghrib() {
        return str_Maghrib;
    }

    public void setStr_Maghrib(String str_Maghrib) {
        this.str_Maghrib = str_Maghrib;
    }

    public String getStr_Isha() {
        return str_Isha;
    }

    public void setStr_Isha(String str_Isha) {
        this.str_Isha = str_Isha;
    }
}
