/*
 * Single getter that returns the Bitmap it holds.
 */
package app.core;

import android.graphics.Bitmap;

/**
 * A drawable backed by a bitmap.
 */
public interface BitmapHolder {
    Bitmap getBitmap();
}
