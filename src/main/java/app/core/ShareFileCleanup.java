/*
 * Removes the temporary share file: a present file is deleted and, on old platforms, its URI grant
 * revoked; a file already gone only clears the exporter's reference.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/** Deletes the temporary share file and, before Lollipop, revokes its read permission. */
public final class ShareFileCleanup implements Runnable {

    final RingtoneExporter exporter;

    public ShareFileCleanup(RingtoneExporter exporter) {
        this.exporter = exporter;
    }

    @Override
    public final void run() {
        // A second run after a delete finds the file missing and takes the else branch, clearing
        // shareFile.
        if (exporter.shareFile != null) {

            if (exporter.shareFile.exists()) {
                exporter.shareFile.delete();

                // Before Lollipop, revoke the read permission granted for sharing.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                    // File collapses the doubled separator, so this is shareSong's path and yields
                    // the URI that launchChooser granted, which revoke must match.
                    File destFile = new File(AppStorage.basePath + File.separator + File.separator + exporter.track.title + ".mp3");
                    // The authority and file must match those used when granting, or the URI
                    // differs and nothing is revoked.
                    Uri contentUri = FileProvider.getUriForFile(
                            exporter.host.activity,
                            "com.sweettangerine.oof.fileprovider",
                            destFile
                    );

                    // Removes the read grant for this URI from every app it was granted to.
                    exporter.host.activity.revokeUriPermission(contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

            } else {
                exporter.shareFile = null;
            }

        }
    }
}
