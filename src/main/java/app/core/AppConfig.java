/*
 * Empty interface that asks nothing of configuration types.
 */
package app.core;

public interface AppConfig {
}
