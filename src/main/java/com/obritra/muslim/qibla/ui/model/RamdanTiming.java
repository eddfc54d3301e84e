/*
 * Holds one day's Ramadan timing as plain mutable fields with no logic. Every value except
 * ramdan_days is a String and nothing is parsed or checked here, so any date or time format is set
 * by whoever fills the object.
 */
package com.obritra.muslim.qibla.ui.model;

public class RamdanTiming {
    private String date_full;
    private String formated_Date;
    private String formated_day;
    private String Iftar_time;
    private String shuhoor_time;
    private int ramdan_days;
    private String time_stamp;


    public String getDate_full() {
        return date_full;
    }

    public void setDate_full(String date_full) {
        this.date_full = date_full;
    }

    public String getFormated_Date() {
        return formated_Date;
    }

    public void setFormated_Date(String formated_Date) {
        this.formated_Date = formated_Date;
    }

    public String getFormated_day() {
        return formated_day;
    }

    public void setFormated_day(String formated_day) {
        this.formated_day = formated_day;
    }

    public String getIftar_time() {
        return Iftar_time;
    }

    public void setIftar_time(String iftar_time) {
        Iftar_time = iftar_time;
    }

    public int getRamdan_days() {
        return ramdan_days;
    }

    public void setRamdan_days(int ramdan_days) {
        this.ramdan_days = ramdan_days;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getShuhoor_time() {
        return shuhoor_time;
    }

    public void setShuhoor_time(String shuhoor_time) {
        this.shuhoor_time = shuhoor_time;
    }

}
