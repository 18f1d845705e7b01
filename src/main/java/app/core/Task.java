/*
 * Implementers write their own data into a builder that the caller supplies.
 */
package app.core;

/**
 * A signal that writes itself into a builder (a Bundle, a JSONObject).
 */
public interface Task<T> {
    void applyTo(T builder);
}
