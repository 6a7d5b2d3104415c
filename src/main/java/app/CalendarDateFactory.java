/*
 * Builds CalendarDate entities for EntityFactory, either for the current moment or for that moment
 * with its year, month and day replaced.
 */
package app;

import game.factory.EntityFactory;

import java.util.Calendar;

public class CalendarDateFactory implements EntityFactory {

    @Override
    public CalendarDate createEntity(int year, int month, int dayOfMonth) {
        // The new instance starts at the current time, so hour, minute and second keep those
        // values and only the three date fields are overwritten.
        CalendarDate date = new CalendarDate();
        // Calendar counts months from zero, so 0 is January.
        date.calendar.set(Calendar.YEAR, year);
        date.calendar.set(Calendar.MONTH, month);
        date.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return date;
    }

    @Override
    public CalendarDate createDefaultEntity() {
        return new CalendarDate();
    }
}
