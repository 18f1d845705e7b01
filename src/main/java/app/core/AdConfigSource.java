/*
 * Exposes an ad view's position anchor, closable source and scheduler, plus refresh and named
 * events that carry string parameters. Each capability is a one-method nested interface.
 */
package app.core;

import java.util.Map;

/**
 * An ad view as its listeners and callbacks see it.
 */
public interface AdConfigSource {
    interface Anchor {
        void setPosition(int x, int y);
    }

    interface Source {
        void close();
    }

    interface Scheduler {
        void schedule();
    }

    Anchor getAnchor();

    Source getSource();

    Scheduler getScheduler();

    void refresh();

    void dispatchEvent(String name, Map<String, String> params);
}
