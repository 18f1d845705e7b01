/*
 * Fills every public String field by reflection at construction: it looks up a string resource
 * named after the field in the context's package and stores its text in that context's locale.
 */
package app.core;

import android.content.Context;

import java.lang.reflect.Field;

/** The app's labels, each read from the string resource of the same name in the current locale. */
public final class LabelSet {
    public String adUnavailable, adsRemovedMessage, alarm, alarmSaveError, appTheme, applyLabel, bell, buttonColor,
        cancelLabel, changeLanguage, closeLabel, colorSelected, colorTitle, defaultLabel, description, dialogConfirm,
        eighthLine, errorMessage, errorPrefix, firstLine, fourthLine, help, invalidInputMessage, legal, lowVolumeMessage,
        marketErrorText, negativeText, ninthLine, noShareApp, notConfiguredToast, notification, notificationSaveError,
        offLabel, okButtonText, permissionDenied, pickFolderTitle, piracyConfirmedHeader, piracyConfirmedMessage,
        piracyHeader, piracyMessage, piracyNotAvailable, piracyPromptSecond, pitchLabel, positiveText,
        premiumDescription, premiumHeadline, premiumTitle, primaryButtonLabel, primaryTabTitle, purchaseErrorMessage,
        purchaseFailedMessage, rate, rateThanks, removeAdsMessage, removeAdsTitle, rewardNotEarned, ringtone,
        ringtoneSaveError, saveSound, secondLine, secondaryButtonLabel, secondaryTabTitle, secondsSuffix, settings,
        seventhLine, share, shareSound, shareSubject, soundPlayStyle, speedLabel, storeUnavailable, subtitle,
        supportUs, tenthLine, text, thirdLine, timer, title, titleLabel, toast, unknownError, unknownErrorPrefix,
        writeSuggestion;

    public LabelSet(Context context) {
        // getFields returns the public fields, so a new label only needs a public field and a
        // string resource of the same name.
        for (Field field : LabelSet.class.getFields()) {
            int id = context.getResources().getIdentifier(field.getName(), "string", context.getPackageName());
            try {
                // getIdentifier returns 0 for an unknown name, so a field with no matching
                // resource, for example after a rename, is left null rather than failing.
                field.set(this, id == 0 ? null : context.getString(id));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
