package game.factory;

import app.CalendarDate;

public interface EntityFactory {

    /**
     * Takes a year, a month counted from 0 and a day of the month; createDefaultEntity takes none.
     */
    CalendarDate createEntity(int year, int month, int dayOfMonth);

    CalendarDate createDefaultEntity();

}
