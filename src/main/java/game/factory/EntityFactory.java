package game.factory;

import app.Entity;

public interface EntityFactory {

    /**
     * Takes player, level and board identifiers; createDefaultEntity takes none.
     */
    Entity createEntity(int playerId, int levelId, int boardType);

    Entity createDefaultEntity();

}
