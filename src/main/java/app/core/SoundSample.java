/*
 * Opens a sound's Uri with MediaMetadataRetriever and records its duration in milliseconds,
 * keeping the retriever open until release() is called. load must run first: it sets the Uri that
 * getUri returns and creates the retriever that release frees, and a setup failure comes back as a
 * LoadException naming the path.
 */
package app.core;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

/** A sound file opened off the main thread to read its duration before it is played. */
public class SoundSample implements SoundSupplier {
    /** Duration in ms, -1 until loaded or when the file does not say. */
    public long duration = -1;
    private Uri uri;
    private MediaMetadataRetriever retriever;

    public void load(SoundSource source) throws LoadException {
        uri = source.uri;
        String path = uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            // Unchecked failures from setDataSource become a checked LoadException that names the
            // path tried.
            throw new LoadException(path, e);
        }
        String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (value != null) {
            duration = Long.parseLong(value);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public void release() throws LoadException {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (IOException e) {
                throw new LoadException(String.valueOf(uri), e);
            } finally {
                // Cleared in finally, so a later release() does nothing even after this one threw.
                retriever = null;
            }
        }
    }

    public static class SampleException extends IOException {}

    public static class ParseException extends SampleException {}

    public static class ReadException extends ParseException {}

    public static class LoadException extends IOException {
        public LoadException(String path, Throwable cause) {
            super("Cannot load " + path, cause);
        }
    }
}
