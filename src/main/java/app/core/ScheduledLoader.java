/*
 * Holds an executor and a data source in final fields, set at construction.
 */
package app.core;

import java.util.concurrent.Executor;

final class ScheduledLoader {
    final Executor executor;
    final DataSource source;

    ScheduledLoader(Executor executor, DataSource source) {
        this.executor = executor;
        this.source = source;
    }
}
