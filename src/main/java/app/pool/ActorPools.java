package app.pool;

import app.config2.Presets;
import app.config2.SpawnRuleConfig;

/** The flying letters' pool under its other name: the same pool as Presets.wordPanels. */
public class ActorPools {
    public static final SpawnRuleConfig flyingLetters = Presets.wordPanels;
}
