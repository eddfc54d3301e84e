package com.obritra.muslim.qibla.Coustom_Componant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Prayer times from the sun's position: declination and equation of time from the Julian date,
 * Fajr/Isha by the method's twilight angles (or minutes), Asr by shadow ratio, and optional
 * high-latitude limits. Results are in the fixed order Fajr, Sunrise, Dhuhr, Asr, Sunset,
 * Maghrib, Isha. The int ids below are the indexes the settings screens store.
 */
public class PrayTime {

    // Calculation methods
    public static final int Jafari = 0;    // Ithna Ashari
    public static final int Karachi = 1;   // University of Islamic Sciences, Karachi
    public static final int ISNA = 2;      // Islamic Society of North America
    public static final int MWL = 3;       // Muslim World League
    public static final int Makkah = 4;    // Umm al-Qura, Makkah
    public static final int Egypt = 5;     // Egyptian General Authority of Survey
    public static final int Custom = 6;
    public static final int Tehran = 7;    // Institute of Geophysics, University of Tehran

    // Asr juristic methods (shadow ratio 1 or 2)
    public static final int Shafii = 0;
    public static final int Hanafi = 1;

    // Higher-latitude adjustments
    public static final int None = 0;
    public static final int MidNight = 1;
    public static final int OneSeventh = 2;
    public static final int AngleBased = 3;

    // Time formats
    public static final int Time24 = 0;    // "13:05"
    public static final int Time12 = 1;    // "01:05 pm"
    public static final int Time12NS = 2;  // "01:05"
    public static final int Floating = 3;  // decimal hours

    public static final String InvalidTime = "-----";

    /**
     * Per method: {fajr angle, maghrib is minutes (1) or angle (0), maghrib value,
     * isha is minutes (1) or angle (0), isha value}.
     */
    private static final double[][] METHOD_PARAMS = {
            {16, 0, 4, 0, 14},       // Jafari
            {18, 1, 0, 0, 18},       // Karachi
            {15, 1, 0, 0, 15},       // ISNA
            {18, 1, 0, 0, 17},       // MWL
            {18.5, 1, 0, 1, 90},     // Makkah
            {19.5, 1, 0, 0, 17.5},   // Egypt
            {18, 1, 0, 0, 17},       // Custom
            {17.7, 0, 4.5, 0, 14},   // Tehran
    };

    private static final String[] TIME_NAMES = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"};

    private int calcMethod = MWL;
    private int asrJuristic = Shafii;
    private int adjustHighLats = AngleBased;
    private int timeFormat = Time24;
    private final int[] offsets = new int[7];

    private double lat, lng, timeZone, jDate;

    public void setCalcMethod(int method) {
        if (method >= 0 && method < METHOD_PARAMS.length) calcMethod = method;
    }

    public void setAsrJuristic(int method) {
        asrJuristic = method;
    }

    public void setAdjustHighLats(int method) {
        adjustHighLats = method;
    }

    public void setTimeFormat(int format) {
        timeFormat = format;
    }

    /** Minutes added to each time, in the order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha. */
    public void tune(int[] offsetTimes) {
        System.arraycopy(offsetTimes, 0, offsets, 0, Math.min(offsetTimes.length, offsets.length));
    }

    /** Standard (non-daylight) offset of the device zone, in hours. */
    public double getBaseTimeZone() {
        return TimeZone.getDefault().getRawOffset() / 3600000.0;
    }

    /** Daylight saving in effect now in the device zone, in milliseconds (0 when none). */
    public double detectDaylightSaving() {
        TimeZone tz = TimeZone.getDefault();
        return tz.inDaylightTime(new Date()) ? tz.getDSTSavings() : 0;
    }

    public ArrayList<String> getTimeNames() {
        return new ArrayList<>(Arrays.asList(TIME_NAMES));
    }

    /** Times for the calendar's date at latitude/longitude, in the given zone (hours from UTC). */
    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double tZone) {
        lat = latitude;
        lng = longitude;
        timeZone = tZone;
        jDate = julianDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH))
                - longitude / (15 * 24);
        double[] times = computeDayTimes();
        ArrayList<String> result = new ArrayList<>();
        for (double t : times) result.add(format(t));
        return result;
    }

    // ---- astronomy ----

    private static double julianDate(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /** {declination in degrees, equation of time in hours} for a Julian date. */
    private static double[] sunPosition(double jd) {
        double d = jd - 2451545.0;
        double g = fixAngle(357.529 + 0.98560028 * d);
        double q = fixAngle(280.459 + 0.98564736 * d);
        double l = fixAngle(q + 1.915 * dsin(g) + 0.020 * dsin(2 * g));
        double e = 23.439 - 0.00000036 * d;
        double ra = Math.toDegrees(Math.atan2(dcos(e) * dsin(l), dcos(l))) / 15;
        double eqt = q / 15 - fixHour(ra);
        double decl = Math.toDegrees(Math.asin(dsin(e) * dsin(l)));
        return new double[]{decl, eqt};
    }

    /** Solar noon for the day fraction t, in hours of local mean time. */
    private double midDay(double t) {
        double eqt = sunPosition(jDate + t)[1];
        return fixHour(12 - eqt);
    }

    /** Time at which the sun is the given angle below the horizon, before (ccw) or after noon. */
    private double sunAngleTime(double angle, double t, boolean ccw) {
        double decl = sunPosition(jDate + t)[0];
        double noon = midDay(t);
        double v = Math.toDegrees(Math.acos((-dsin(angle) - dsin(decl) * dsin(lat)) / (dcos(decl) * dcos(lat)))) / 15;
        return noon + (ccw ? -v : v);
    }

    /** Asr: the time a shadow equals factor times the object's length plus its noon shadow. */
    private double computeAsr(double factor, double t) {
        double decl = sunPosition(jDate + t)[0];
        double angle = -Math.toDegrees(Math.atan(1 / (factor + dtan(Math.abs(lat - decl)))));
        return sunAngleTime(angle, t, false);
    }

    private double[] computeTimes(double[] guess) {
        double[] p = METHOD_PARAMS[calcMethod];
        double[] t = new double[7];
        for (int i = 0; i < 7; i++) t[i] = guess[i] / 24;
        return new double[]{
                sunAngleTime(p[0], t[0], true),
                sunAngleTime(0.833, t[1], true),
                midDay(t[2]),
                computeAsr(asrJuristic == Hanafi ? 2 : 1, t[3]),
                sunAngleTime(0.833, t[4], false),
                sunAngleTime(p[2], t[5], false),
                sunAngleTime(p[4], t[6], false)
        };
    }

    private double[] computeDayTimes() {
        double[] times = {5, 6, 12, 13, 18, 18, 18};
        // A second pass evaluates the sun at the first pass's times.
        for (int i = 0; i < 2; i++) times = computeTimes(times);
        adjustTimes(times);
        for (int i = 0; i < 7; i++) times[i] += offsets[i] / 60.0;
        return times;
    }

    private void adjustTimes(double[] times) {
        double[] p = METHOD_PARAMS[calcMethod];
        for (int i = 0; i < 7; i++) times[i] += timeZone - lng / 15;
        if (p[1] == 1) times[5] = times[4] + p[2] / 60;
        if (p[3] == 1) times[6] = times[5] + p[4] / 60;
        if (adjustHighLats != None) adjustHighLatTimes(times);
    }

    /** Keeps Fajr, Isha and Maghrib within a portion of the night when the angles fail or drift. */
    private void adjustHighLatTimes(double[] times) {
        double[] p = METHOD_PARAMS[calcMethod];
        double night = timeDiff(times[4], times[1]);

        double fajrDiff = nightPortion(p[0]) * night;
        if (Double.isNaN(times[0]) || timeDiff(times[0], times[1]) > fajrDiff) {
            times[0] = times[1] - fajrDiff;
        }
        double ishaAngle = p[3] == 0 ? p[4] : 18;
        double ishaDiff = nightPortion(ishaAngle) * night;
        if (Double.isNaN(times[6]) || timeDiff(times[4], times[6]) > ishaDiff) {
            times[6] = times[4] + ishaDiff;
        }
        double maghribAngle = p[1] == 0 ? p[2] : 4;
        double maghribDiff = nightPortion(maghribAngle) * night;
        if (Double.isNaN(times[5]) || timeDiff(times[4], times[5]) > maghribDiff) {
            times[5] = times[4] + maghribDiff;
        }
    }

    private double nightPortion(double angle) {
        if (adjustHighLats == AngleBased) return angle / 60;
        if (adjustHighLats == MidNight) return 1.0 / 2;
        if (adjustHighLats == OneSeventh) return 1.0 / 7;
        return 0;
    }

    // ---- formatting ----

    private String format(double time) {
        if (Double.isNaN(time)) return InvalidTime;
        if (timeFormat == Floating) return String.valueOf(fixHour(time));
        time = fixHour(time + 0.5 / 60); // round to the nearest minute
        int hours = (int) Math.floor(time);
        int minutes = (int) Math.floor((time - hours) * 60);
        if (timeFormat == Time12 || timeFormat == Time12NS) {
            String suffix = hours >= 12 ? " pm" : " am";
            hours = (hours + 11) % 12 + 1;
            return twoDigits(hours) + ":" + twoDigits(minutes) + (timeFormat == Time12 ? suffix : "");
        }
        return twoDigits(hours) + ":" + twoDigits(minutes);
    }

    private static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    // ---- degree math ----

    private static double dsin(double d) {
        return Math.sin(Math.toRadians(d));
    }

    private static double dcos(double d) {
        return Math.cos(Math.toRadians(d));
    }

    private static double dtan(double d) {
        return Math.tan(Math.toRadians(d));
    }

    private static double fixAngle(double a) {
        a = a - 360 * Math.floor(a / 360.0);
        return a < 0 ? a + 360 : a;
    }

    private static double fixHour(double h) {
        h = h - 24 * Math.floor(h / 24.0);
        return h < 0 ? h + 24 : h;
    }

    private static double timeDiff(double t1, double t2) {
        return fixHour(t2 - t1);
    }
}
