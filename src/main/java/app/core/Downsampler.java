/*
 * Decodes an image in two passes through the same reader. The first pass reads only the bounds to
 * learn the full size, and the second decodes at a power-of-two sample size chosen from them. The
 * callback is told after each pass, and the bitmap is wrapped in a resource tied to the pool.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

/**
 * Decodes bitmaps sampled down by powers of two while they stay at least the requested size.
 */
public final class Downsampler {
    private final BitmapPool bitmapPool;

    public Downsampler(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /** A width or height below 1 keeps the full size. */
    public Resource<Bitmap> decode(ImageReader reader, int width, int height, Options options,
                                   Callback callback) throws IOException {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, BitmapFactory only fills outWidth and outHeight, so the
        // reader must be able to decode a second time.
        reader.decodeBitmap(bitmapOptions);
        // The bounds are known, so the stream no longer needs to keep its start.
        callback.closeStream();
        int sampleSize = 1;
        if (width > 0 && height > 0) {
            // A 4000 by 3000 image asked for at 1000 by 700 doubles to 4, giving 1000 by 750, and
            // stops before 8, which would give 500 by 375.
            while (bitmapOptions.outWidth / (sampleSize * 2) >= width
                    && bitmapOptions.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        bitmapOptions.inJustDecodeBounds = false;
        // Each step is a power of two, and both sides must stay at or above the request before the
        // size doubles again.
        bitmapOptions.inSampleSize = sampleSize;
        Bitmap bitmap = reader.decodeBitmap(bitmapOptions);
        callback.onBitmapReady(bitmapPool, bitmap);
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    /** Told when the bounds are read and when the bitmap is decoded. */
    public interface Callback {
        void closeStream();

        void onBitmapReady(BitmapPool pool, Bitmap bitmap);
    }
}
