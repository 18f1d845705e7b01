/*
 * Immutable holder for an ad request as read from a parcel. It holds the version, targeting data
 * such as birthday, gender, keywords and location, content URLs, extra bundles, the child-directed
 * and under-age tags, and nested option and extra parcels. The constructor takes all 22 fields in
 * id order and stores each reference as given, so the lists and bundles are shared with the
 * caller.
 */
package app.core;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

/** An ad request as RequestParcelCreator reads it, fields in id order 1 to 22. */
public final class RequestParcel {
    final int versionCode;
    final long birthday;
    final Bundle extras;
    final int gender;
    final List<String> keywords;
    final boolean isTestDevice;
    final int tagForChildDirectedTreatment;
    final boolean manualImpressionsEnabled;
    final String publisherProvidedId;
    /**
     * Holds the RequestOptionsParcel, whose creator reads nothing from the parcel.
     */
    final RequestOptionsParcel searchParams;
    final Location location;
    final String contentUrl;
    final Bundle networkExtras;
    final Bundle customTargeting;
    final List<String> categoryExclusions;
    final String requestAgent;
    final String requestPackage;
    final boolean isDesignedForFamilies;
    final RequestExtrasParcel extrasParcel;
    final int tagForUnderAgeOfConsent;
    final String maxAdContentRating;
    final List<String> neighboringContentUrls;

    /**
     * Arguments must follow the reader's id order. Swapping arguments of the same type, such as
     * the three Bundles or the String lists, would still compile but put the data in the wrong
     * fields.
     */
    RequestParcel(int versionCode, long birthday, Bundle extras, int gender, List<String> keywords, boolean isTestDevice,
            int tagForChildDirectedTreatment, boolean manualImpressionsEnabled, String publisherProvidedId,
            RequestOptionsParcel searchParams, Location location, String contentUrl, Bundle networkExtras,
            Bundle customTargeting, List<String> categoryExclusions, String requestAgent, String requestPackage,
            boolean isDesignedForFamilies, RequestExtrasParcel extrasParcel, int tagForUnderAgeOfConsent,
            String maxAdContentRating, List<String> neighboringContentUrls) {
        this.versionCode = versionCode;
        this.birthday = birthday;
        this.extras = extras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.publisherProvidedId = publisherProvidedId;
        this.searchParams = searchParams;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.isDesignedForFamilies = isDesignedForFamilies;
        this.extrasParcel = extrasParcel;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.neighboringContentUrls = neighboringContentUrls;
    }
}
