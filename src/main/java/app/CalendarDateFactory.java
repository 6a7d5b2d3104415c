package app;

import game.factory.EntityFactory;

import java.util.Calendar;

public class CalendarDateFactory implements EntityFactory {

    @Override
    public CalendarDate createEntity(int date, int year, int dayOfMonth) {
        CalendarDate model = new CalendarDate();
        // The first argument sets YEAR and the second sets MONTH. Calendar counts months from
        // zero, so 0 is January.
        model.calendar.set(Calendar.YEAR, date);
        model.calendar.set(Calendar.MONTH, year);
        model.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return model;
    }

    @Override
    public CalendarDate createDefaultEntity() {
        return new CalendarDate();
    }
}
