/*
 * Holds one prayer entry: an id, a current_time int, a notify_id int, a Calendar date and name,
 * time and full-time strings, each with a plain getter and setter.
 */
package com.obritra.muslim.qibla.ui.model;

import java.util.Calendar;

public class PrayerTimeData {
    private int id;
    private int current_time;
    private int notify_id;

    public int getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(int current_time) {
        this.current_time = current_time;
    }

    public int getNotify_id() {
        return notify_id;
    }

    public void setNotify_id(int notify_id) {
        this.notify_id = notify_id;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored Calendar itself; Calendar is mutable, so a caller that changes it changes
     * this entry too.
     */
    public Calendar getCal_date() {
        return cal_date;
    }

    /**
     * Stores the reference without a copy, so later changes to the caller's Calendar show here.
     */
    public void setCal_date(Calendar cal_date) {
        this.cal_date = cal_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrayer_name() {
        return prayer_name;
    }

    public void setPrayer_name(String prayer_name) {
        this.prayer_name = prayer_name;
    }

    public String getPrayer_time() {
        return prayer_time;
    }

    public void setPrayer_time(String prayer_time) {
        this.prayer_time = prayer_time;
    }

    public String getPrayer_fulltime() {
        return prayer_fulltime;
    }

    public void setPrayer_fulltime(String prayer_fulltime) {
        this.prayer_fulltime = prayer_fulltime;
    }

    private Calendar cal_date;
    private String prayer_name;
    private String prayer_time;
    private String prayer_fulltime;
}
