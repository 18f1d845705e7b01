/*
 * Builds a mail draft whose subject joins the app name and a suggestion label.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sweettangerine.oof.R;

public final class FeedbackHelper {
    /** Opens a mail app with a suggestion addressed to the developer, if one is installed. */
    public static void writeSuggestion(Activity activity) {
        // ACTION_SENDTO with a mailto uri limits the choice of apps to mail clients.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_address)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " - " + LabelProvider.get().writeSuggestion);
        // With no app to handle the intent nothing happens, and ActivityNotFoundException is
        // avoided.
        if (intent.resolveActivity(activity.getPackageManager()) != null) activity.startActivity(intent);
    }
}
