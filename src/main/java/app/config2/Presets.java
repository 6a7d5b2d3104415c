package app.config2;

/**
 * Shared instances of the config objects.
 */
public class Presets {

  /**
   * These are created once, when the class initializes. The fields are not final, so reassigning
   * one changes it for every user.
   */
  public static GridConfig gridType = new GridConfig();

  public static WallConfig wallType = new WallConfig();

  public static TileConfig tileType = new TileConfig();

  public static SpikeConfig spikeType = new SpikeConfig();

  public static SpawnRuleConfig spawnRuleType = new SpawnRuleConfig();

  public static RopeConfig ropeType = new RopeConfig();

  public static TrapConfig trapType = new TrapConfig();

  public static LadderConfig ladderType = new LadderConfig();
}
