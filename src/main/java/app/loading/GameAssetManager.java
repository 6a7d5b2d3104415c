package app.loading;

import java.util.ArrayList;

/**
 * The game's asset manager: loads queued assets by file name and keeps them. manager and cache
 * are the manager itself, under the names the screens use.
 */
public class GameAssetManager extends b.b.a.m.d_2 {
    public final GameAssetManager manager = this, cache = this;

    /** Unloads every loaded asset. */
    public synchronized void b() {
        for (String name : new ArrayList<>(assets.keySet()))
            B(name);
    }

    /** Done with the manager: nothing stays loaded. */
    public void f() {
        b();
    }
}
