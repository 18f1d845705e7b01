/*
 * Subclasses answer shouldDelayRendering for a wrapped object.
 */
package app.core;

/** Receives the question whether banner rendering should wait. */
public abstract class ListenerStub {
    public abstract boolean shouldDelayRendering(ObjectWrapper wrapper);
}
