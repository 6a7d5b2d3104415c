package game.app.util;

/** Another name for the regions {@link app.locale.AssetRegistry} holds. */
public class UiAssets extends app.locale.AssetRegistry {
}
