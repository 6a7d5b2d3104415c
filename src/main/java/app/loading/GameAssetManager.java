package app.loading;

import java.util.ArrayList;

/**
 * The game's asset manager: loads queued assets by file name and keeps them.
 */
public class GameAssetManager extends com.badlogic.gdx.assets.AssetManager {
    /** Unloads every loaded asset. */
    public synchronized void b() {
        for (String name : new ArrayList<>(assets.keySet()))
            unload(name);
    }

    /** Done with the manager: nothing stays loaded. */
    public void f() {
        b();
    }
}
