/*
 * One-method interface: prepareForDraw runs before the implementer is drawn.
 */
package app.core;

/**
 * Prepares itself before it is drawn.
 */
public interface Preparable {
    void prepareForDraw();
}
