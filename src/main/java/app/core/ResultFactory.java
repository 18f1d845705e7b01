package app.core;

/**
 * Creates a result holder from a source and an index.
 */
public interface ResultFactory {
   ResultHolder create(ResultSource source, int index);
}
