/*
 * Interface with no methods, used as the type of built models.
 */
package app.core;

public interface Model {
}
