package app.common;

/** Another name for the regions {@link app.locale.AssetRegistry} holds. */
public class Assets extends app.locale.AssetRegistry {
}
