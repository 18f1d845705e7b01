/*
 * Holds one Engine reference in a package-visible field, which starts out null.
 */
package app.core;

public class EngineOwner {
    Engine engine;
}
