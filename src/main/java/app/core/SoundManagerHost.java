/*
 * Subclasses dispatch sounds; the executor field is package-visible and starts null.
 */
package app.core;

import java.util.concurrent.Executor;

public abstract class SoundManagerHost {
    Executor executor;

    abstract void dispatchSounds();
}
