/*
 * Immutable record of a call's version code, status code, PendingIntent and message; the fields
 * are set once and read only inside the package.
 */
package app.core;

import android.app.PendingIntent;

/** A call's status, as StatusParcelCreator reads it. */
public final class Status {
    final int versionCode;
    final int statusCode;
    final PendingIntent pendingIntent;
    final String message;

    Status(int versionCode, int statusCode, PendingIntent pendingIntent, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }
}
