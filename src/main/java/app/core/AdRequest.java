/*
 * The extras bundle is fixed per request, and the opt-out flags start at 0.
 */
package app.core;

import android.os.Bundle;

/**
 * The request an ad loader receives: its extras and the content-url opt-out flags.
 */
public final class AdRequest {
    public final Bundle extras = new Bundle();
    public int contentUrlOptOut;
}
