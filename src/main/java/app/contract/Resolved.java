package app.contract;

/**
 * The result of {@link Resolver#resolve(String)}.
 */
public interface Resolved {

}
