/*
 * The package-private constructor means only same-package code can create instances.
 */
package app.core;

import android.content.Context;

public class VideoViewHelper {
    VideoViewHelper(Context context, VideoTextureView view) {
    }
}
