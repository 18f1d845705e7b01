/*
 * Compresses the bitmap in a holder into a byte array, by default as JPEG, and returns the bytes
 * wrapped in a BytesResource.
 */
package app.core;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapToBytesEncoder implements ResourceConverter<Bitmap, byte[]> {
	private final Bitmap.CompressFormat format;
	private final int quality;

	public BitmapToBytesEncoder() {
		this(Bitmap.CompressFormat.JPEG, 100);
	}

	private BitmapToBytesEncoder(Bitmap.CompressFormat format, int quality) {
		this.format = format;
		this.quality = 100;
	}

	@Override
	public final ResourceHolder<byte[]> encode(ResourceHolder<Bitmap> resource, EncodeOptions options) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		Bitmap bitmap = resource.get();
		bitmap.compress(this.format, this.quality, output);
		// The input holder is recycled as soon as the compressed bytes are in the stream, so
		// callers should not use it after encode returns.
		resource.recycle();
		return new BytesResource(output.toByteArray());
	}
}
