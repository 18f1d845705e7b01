/*
 * Carries the eight values read for one parcelled object: two strings, four flags and two string
 * lists. The fields are final and package-private, so only code in app.core reads them.
 */
package app.core;

import java.util.List;

/** The values SafeParcelCreator reads, in its constructor's order. */
public final class ParcelPayload {
    final String language;
    final String selectedFace;
    final boolean hasContacts;
    final boolean grantForFullDevice;
    final List<String> excludeExpressions;
    final boolean grantForSharedUsers;
    final boolean grantForUnmanagedUsers;
    final List<String> optVisible;

    /**
     * The lists are stored as the references given, so a caller that changes them afterwards
     * changes this payload too.
     */
    ParcelPayload(String language, String selectedFace, boolean hasContacts, boolean grantForFullDevice,
            List<String> excludeExpressions, boolean grantForSharedUsers, boolean grantForUnmanagedUsers,
            List<String> optVisible) {
        this.language = language;
        this.selectedFace = selectedFace;
        this.hasContacts = hasContacts;
        this.grantForFullDevice = grantForFullDevice;
        this.excludeExpressions = excludeExpressions;
        this.grantForSharedUsers = grantForSharedUsers;
        this.grantForUnmanagedUsers = grantForUnmanagedUsers;
        this.optVisible = optVisible;
    }
}
