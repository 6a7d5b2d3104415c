package game.factory;

import app.CalendarDate;

public interface EntityFactory {

    /**
     * Takes player, level and board identifiers; createDefaultEntity takes none.
     */
    CalendarDate createEntity(int playerId, int levelId, int boardType);

    CalendarDate createDefaultEntity();

}
