// Stand-in for ExoPlayer 2.11's RawResourceDataSource (2.11 is not served): only the exception
// types the app's media readers declare.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public final class RawResourceDataSource {

    /** Base of the data source's read failures. */
    public static class G extends IOException {}

    /** Thrown when reading the raw resource fails. */
    public static class RawResourceDataSourceException extends G {}
}
