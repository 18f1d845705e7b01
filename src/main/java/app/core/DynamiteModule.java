/*
 * Holds only nested contracts. A version policy takes the remote and local versions that IVersions
 * reports and returns a SelectionResult naming which copy of a module to load.
 */
package app.core;

import android.content.Context;

/**
 * The module version policy ModuleLoader implements, in the form it calls. The served
 * com.google.android.gms.dynamite.DynamiteModule holds the same policy under obfuscated names.
 */
public final class DynamiteModule {
    /**
     * Private constructor; the class is only a namespace for its nested types.
     */
    private DynamiteModule() {
    }

    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions);

        /** Reports the versions of a module installed remotely and bundled locally (0: none). */
        interface IVersions {
            int getRemoteVersion(Context context, String moduleId, boolean remote);

            int getLocalVersion(Context context, String moduleId);
        }

        /** selection: 1 remote, -1 local, 0 neither. */
        final class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }
}
