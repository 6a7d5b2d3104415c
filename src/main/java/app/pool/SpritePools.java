package app.pool;

import app.config2.LadderConfig;
import app.config2.Presets;

/** The sparks' pool under its other name: the same pool as Presets.sparkPool. */
public class SpritePools {
    public static final LadderConfig sparks = Presets.sparkPool;
}
