package ir.smartlab.persiandatepicker.util;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Stand-in for the Persian date picker library's PersianCalendar (ir.smartlab.persiandatepicker),
 * which no registry serves here. Only the members the app calls. A GregorianCalendar that also
 * reads and sets its day in the Persian (Jalali, solar hijri) calendar; months run from 1
 * (Farvardin) to 12 (Esfand). A new one holds today.
 *
 * Conversion: months 1-6 have 31 days, 7-11 have 30, Esfand 29 or 30 in a leap year. Leap years
 * follow the 33-year cycle (year mod 33 in 1, 5, 9, 13, 17, 22, 26, 30), which matches the official
 * calendar for the years in use; 1 Farvardin 1403 fell on 20 March 2024. Days are counted from the
 * Unix epoch, so a day beyond the end of a month carries into the next one.
 */
public class PersianCalendar extends GregorianCalendar {

    private static final int[] LEAP_REMAINDERS = {1, 5, 9, 13, 17, 22, 26, 30};
    private static final int ANCHOR_YEAR = 1403;
    private static final long ANCHOR_DAY = epochDayOf(2024, 3, 20);

    public PersianCalendar() {
        super();
    }

    public int getPersianYear() {
        return toPersian()[0];
    }

    public int getPersianMonth() {
        return toPersian()[1];
    }

    public int getPersianDay() {
        return toPersian()[2];
    }

    /** Moves to the given Persian date, keeping the time of day. */
    public void setPersianDate(int year, int month, int day) {
        long epochDay = yearStart(year) + (month <= 6 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1;
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(epochDay * 86400000L);
        set(utc.get(YEAR), utc.get(MONTH), utc.get(DAY_OF_MONTH));
    }

    private static boolean isPersianLeapYear(int year) {
        int remainder = ((year % 33) + 33) % 33;
        for (int r : LEAP_REMAINDERS) if (r == remainder) return true;
        return false;
    }

    /** Days in the month: 31, 30, or 29 or 30 for Esfand. */
    public static int monthLength(int year, int month) {
        return month <= 6 ? 31 : month <= 11 ? 30 : isPersianLeapYear(year) ? 30 : 29;
    }

    private int[] toPersian() {
        long day = epochDayOf(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
        int year = ANCHOR_YEAR + (int) Math.floor((day - ANCHOR_DAY) / 365.2422);
        while (yearStart(year) > day) year--;
        while (yearStart(year + 1) <= day) year++;
        int dayOfYear = (int) (day - yearStart(year));
        if (dayOfYear < 186) return new int[]{year, dayOfYear / 31 + 1, dayOfYear % 31 + 1};
        return new int[]{year, (dayOfYear - 186) / 30 + 7, (dayOfYear - 186) % 30 + 1};
    }

    /** Epoch day of 1 Farvardin of the year. */
    private static long yearStart(int year) {
        long start = ANCHOR_DAY;
        for (int y = ANCHOR_YEAR; y < year; y++) start += isPersianLeapYear(y) ? 366 : 365;
        for (int y = year; y < ANCHOR_YEAR; y++) start -= isPersianLeapYear(y) ? 366 : 365;
        return start;
    }

    private static long epochDayOf(int year, int month, int day) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month - 1, day);
        return Math.floorDiv(utc.getTimeInMillis(), 86400000L);
    }
}
