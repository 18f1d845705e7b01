/*
 * Each mode leaves the other mode's three fields null, so readers must know which constructor
 * built the holder. Nothing records the mode.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Either the app's own component (context, cache, executor) or another package's (its info,
 * data source and loader); the byte argument only selects the constructor.
 */
public final class ComponentHolder {
    final Context context;
    final File cache;
    final Executor executor;
    final PackageInfoHolder packageInfo;
    final DataSource source;
    final ScheduledLoader loader;

    /**
     * App mode: packageInfo, source and loader stay null.
     */
    ComponentHolder(Context context, File cache, Executor executor, byte unused) {
        this.context = context;
        this.cache = cache;
        this.executor = executor;
        this.packageInfo = null;
        this.source = null;
        this.loader = null;
    }

    /**
     * Package mode: context, cache and executor stay null.
     */
    ComponentHolder(PackageInfoHolder packageInfo, DataSource source, ScheduledLoader loader, byte unused) {
        this.context = null;
        this.cache = null;
        this.executor = null;
        this.packageInfo = packageInfo;
        this.source = source;
        this.loader = loader;
    }
}
