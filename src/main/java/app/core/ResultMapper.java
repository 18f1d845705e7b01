/*
 * Maps a raw result object to a MappedResult.
 */
package app.core;

public interface ResultMapper {
    MappedResult map(Object result);
}
