package app.asset;

/** Another name for the nine-patches {@link app.locale.GameUtils} holds. */
public class AssetPatches extends app.locale.GameUtils {
}
