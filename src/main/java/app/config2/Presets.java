/*
 * Static fields give the program one shared pool per pooled type, all created when the class is
 * first initialized; each pool builds whatever object type its own newObject returns.
 */
package app.config2;

/**
 * The shared pools, one for each pooled type.
 */
public class Presets {

  public static GridConfig letterTiles = new GridConfig();

  public static WallConfig levelItems = new WallConfig();

  public static TileConfig cells = new TileConfig();

  public static SpikeConfig boardLetters = new SpikeConfig();

  public static SpawnRuleConfig wordPanels = new SpawnRuleConfig();

  public static RopeConfig bonusWordPool = new RopeConfig();

  public static TrapConfig words = new TrapConfig();

  public static LadderConfig sparkPool = new LadderConfig();
}
