/*
 * A type-only API handle whose parameter fixes the options type.
 */
package app.core;

/** A service API; ApiOptions types the options its clients are keyed by. */
public final class ServiceApi<O extends ServiceApi.ApiOptions> {
    public interface ApiOptions {
    }
}
