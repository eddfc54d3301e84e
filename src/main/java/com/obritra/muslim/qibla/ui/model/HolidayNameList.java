/*
 * Holds one holiday entry: a name, a static name, a date string, two gro date strings and an
 * is_holidya flag, each with a plain getter and setter.
 */
package com.obritra.muslim.qibla.ui.model;

public class HolidayNameList {
    private String holiday_name;
    private String holiday_Date;
    private String holiday_gro_date;
    private String holiday_name_static;
    private String holiday_gro_full_date;
    /**
     * Starts false, so an entry counts as not flagged until setIs_holidya(true) is called; its
     * getter is named isIs_holidya.
     */
    private boolean is_holidya=false;

    public boolean isIs_holidya() {
        return is_holidya;
    }

    public void setIs_holidya(boolean is_holidya) {
        this.is_holidya = is_holidya;
    }

    /**
     * The strings are stored exactly as given, with no parsing, and stay null until set.
     */
    public String getHoliday_gro_full_date() {
        return holiday_gro_full_date;
    }

    public void setHoliday_gro_full_date(String holiday_gro_full_date) {
        this.holiday_gro_full_date = holiday_gro_full_date;
    }

    public String getHoliday_name_static() {
        return holiday_name_static;
    }

    public void setHoliday_name_static(String holiday_name_static) {
        this.holiday_name_static = holiday_name_static;
    }

    public String getHoliday_gro_date() {
        return holiday_gro_date;
    }

    public void setHoliday_gro_date(String holiday_gro_date) {
        this.holiday_gro_date = holiday_gro_date;
    }

    public String getHoliday_Date() {
        return holiday_Date;
    }

    public void setHoliday_Date(String holiday_Date) {
        this.holiday_Date = holiday_Date;
    }

    public String getHoliday_name() {
        return holiday_name;
    }

    public void setHoliday_name(String holiday_name) {
        this.holiday_name = holiday_name;
    }
}
