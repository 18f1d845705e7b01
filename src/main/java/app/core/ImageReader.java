/*
 * Lets one stream be decoded repeatedly by marking it once on construction and resetting to that
 * mark before every decode.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image from a stream, rewinding to where the stream stood when given before each
 * decode.
 */
final class ImageReader {
    // Enough to rewind over the header reads of any common image format.
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    private final InputStream stream;

    ImageReader(InputStream stream) {
        this.stream = stream;
        stream.mark(MARK_LIMIT);
    }

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // reset can fail with IOException when the stream lacks mark support or when more than
        // MARK_LIMIT bytes were read since the mark.
        stream.reset();
        return BitmapFactory.decodeStream(stream, null, options);
    }
}
