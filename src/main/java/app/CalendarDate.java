/*
 * Wraps a Calendar set to the current moment, with Monday as the first day of the week; month and
 * year are read from it, and toString prints its Date.
 */
package app;

import java.util.Calendar;

public class CalendarDate {

    public Calendar calendar;

    public CalendarDate() {
        calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
    }

    public int getMonth() {
        // Zero-based, as Calendar.MONTH is: January gives 0 and December gives 11.
        return calendar.get(Calendar.MONTH);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    @Override
    public String toString() {
        return calendar.getTime().toString();
    }
}
