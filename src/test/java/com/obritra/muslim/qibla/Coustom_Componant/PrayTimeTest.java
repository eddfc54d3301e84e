package com.obritra.muslim.qibla.Coustom_Componant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * PrayTime against reference times. The references were computed independently (NOAA/Meeus sun
 * position, times found where the true sun altitude crosses each method's angle) and agree with
 * published sunrise/sunset tables (London 15 Jan 2024: 07:59 / 16:20; 21 Jun 2024: 04:43 / 21:21 BST).
 */
public class PrayTimeTest {
    private static final Calendar MARCH_20 = new GregorianCalendar(2024, Calendar.MARCH, 20);
    private static final Calendar JAN_15 = new GregorianCalendar(2024, Calendar.JANUARY, 15);
    private static final Calendar JUNE_21 = new GregorianCalendar(2024, Calendar.JUNE, 21);

    private static ArrayList<String> times(int method, int asr, int highLats, Calendar date, double lat, double lng, double tz) {
        PrayTime p = new PrayTime();
        p.setTimeFormat(PrayTime.Time24);
        p.setCalcMethod(method);
        p.setAsrJuristic(asr);
        p.setAdjustHighLats(highLats);
        return p.getPrayerTimes(date, lat, lng, tz);
    }

    private static ArrayList<String> mecca(int method, int asr) {
        return times(method, asr, PrayTime.AngleBased, MARCH_20, 21.4225, 39.8262, 3);
    }

    private static ArrayList<String> london(int method, int highLats, Calendar date, double tz) {
        return times(method, PrayTime.Shafii, highLats, date, 51.5074, -0.1278, tz);
    }

    /** Asserts "HH:mm" is within 2 minutes of the expected "HH:mm" (across midnight too). */
    private static void near(String what, String expected, String actual) {
        int e = minutes(expected), a = minutes(actual);
        int diff = Math.abs(e - a) % 1440;
        assertTrue(what + ": expected ~" + expected + " but was " + actual, Math.min(diff, 1440 - diff) <= 2);
    }

    private static int minutes(String hhmm) {
        String[] s = hhmm.split(":");
        return Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1].substring(0, 2));
    }

    private static void nearAll(String what, String[] expected, ArrayList<String> actual) {
        assertEquals(7, actual.size());
        for (int i = 0; i < 7; i++) near(what + " #" + i, expected[i], actual.get(i));
    }

    @Test
    public void knownPlacesAndDates() {
        // Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha
        nearAll("Mecca, Umm al-Qura", new String[]{"05:08", "06:24", "12:28", "15:53", "18:32", "18:32", "20:02"},
                mecca(PrayTime.Makkah, PrayTime.Shafii));
        nearAll("London, MWL", new String[]{"05:59", "08:00", "12:10", "14:01", "16:20", "16:20", "18:14"},
                london(PrayTime.MWL, PrayTime.AngleBased, JAN_15, 0));
    }

    @Test
    public void eachMethodUsesItsFajrAndIshaAngles() {
        // London, 15 Jan 2024: {method, Fajr, Maghrib, Isha}
        Object[][] cases = {
                {PrayTime.Jafari, "06:13", "16:44", "17:54"},   // 16 deg, Maghrib 4 deg, 14 deg
                {PrayTime.Karachi, "05:59", "16:20", "18:21"},  // 18 / 18
                {PrayTime.ISNA, "06:19", "16:20", "18:01"},     // 15 / 15
                {PrayTime.MWL, "05:59", "16:20", "18:14"},      // 18 / 17
                {PrayTime.Egypt, "05:50", "16:20", "18:17"},    // 19.5 / 17.5
                {PrayTime.Custom, "05:59", "16:20", "18:14"},   // 18 / 17
                {PrayTime.Tehran, "06:01", "16:48", "17:54"},   // 17.7, Maghrib 4.5 deg, 14 deg
                {PrayTime.Makkah, "05:56", "16:20", "17:50"},   // 18.5, Isha = Maghrib + 90 min
        };
        for (Object[] c : cases) {
            ArrayList<String> t = london((Integer) c[0], PrayTime.AngleBased, JAN_15, 0);
            near("method " + c[0] + " Fajr", (String) c[1], t.get(0));
            near("method " + c[0] + " Maghrib", (String) c[2], t.get(5));
            near("method " + c[0] + " Isha", (String) c[3], t.get(6));
        }
    }

    @Test
    public void hanafiAsrIsLaterThanShafii() {
        near("Shafii Asr", "15:53", mecca(PrayTime.Makkah, PrayTime.Shafii).get(3));
        near("Hanafi Asr", "16:50", mecca(PrayTime.Makkah, PrayTime.Hanafi).get(3));
    }

    @Test
    public void highLatitudeRulesFillFajrAndIshaInLondonInJune() {
        // The sun stays above -15.1 deg all night, so the 18/17 deg angles never occur.
        ArrayList<String> none = london(PrayTime.MWL, PrayTime.None, JUNE_21, 1);
        assertEquals(PrayTime.InvalidTime, none.get(0));
        assertEquals(PrayTime.InvalidTime, none.get(6));
        near("sunrise", "04:43", none.get(1));
        near("sunset", "21:22", none.get(4));
        // Night 21:21:39 -> 04:43:11 = 7.359 h; each rule takes a part of it from sunrise / sunset.
        ArrayList<String> angle = london(PrayTime.MWL, PrayTime.AngleBased, JUNE_21, 1);   // 18/60, 17/60
        near("angle Fajr", "02:31", angle.get(0));
        near("angle Isha", "23:27", angle.get(6));
        ArrayList<String> mid = london(PrayTime.MWL, PrayTime.MidNight, JUNE_21, 1);       // 1/2
        near("midnight Fajr", "01:02", mid.get(0));
        near("midnight Isha", "01:02", mid.get(6));
        ArrayList<String> seventh = london(PrayTime.MWL, PrayTime.OneSeventh, JUNE_21, 1); // 1/7
        near("1/7 Fajr", "03:40", seventh.get(0));
        near("1/7 Isha", "22:25", seventh.get(6));
    }

    @Test
    public void timeFormats() {
        PrayTime p = new PrayTime();
        p.setCalcMethod(PrayTime.Makkah);
        String asr24 = mecca(PrayTime.Makkah, PrayTime.Shafii).get(3);
        String fajr24 = mecca(PrayTime.Makkah, PrayTime.Shafii).get(0);
        assertTrue(asr24, asr24.matches("15:5\\d"));
        p.setTimeFormat(PrayTime.Time12);
        ArrayList<String> t12 = p.getPrayerTimes(MARCH_20, 21.4225, 39.8262, 3);
        assertEquals("03" + asr24.substring(2) + " pm", t12.get(3));
        assertEquals(fajr24 + " am", t12.get(0));
        p.setTimeFormat(PrayTime.Time12NS);
        ArrayList<String> t12ns = p.getPrayerTimes(MARCH_20, 21.4225, 39.8262, 3);
        assertEquals("03" + asr24.substring(2), t12ns.get(3));
        assertEquals(fajr24, t12ns.get(0));
        p.setTimeFormat(PrayTime.Floating);
        double asr = Double.parseDouble(p.getPrayerTimes(MARCH_20, 21.4225, 39.8262, 3).get(3));
        assertEquals(15 + 53 / 60.0, asr, 2 / 60.0);
    }
}
