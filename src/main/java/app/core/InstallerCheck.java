/*
 * Offers two static checks: the installer package name, read from the package manager, and a scan
 * of build properties for emulator markers.
 */
package app.core;

import android.content.Context;
import android.os.Build;

/** Where the app was installed from, and whether it runs on a real device. */
public final class InstallerCheck {
    public static String getInstallerPackage(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    /** False on emulator images. */
    public static boolean isTrustedEnvironment() {
        // Any single matching fingerprint prefix, model substring or hardware name makes the
        // result false.
        return !(Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
            || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu"));
    }
}
