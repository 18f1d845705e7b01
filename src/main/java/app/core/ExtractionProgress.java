/*
 * Adds volatile state and percent fields, so values written by the extracting thread are seen by
 * the reading thread.
 */
package app.core;

import net.lingala.zip4j.progress.ProgressMonitor;

/** Progress of a ZipArchive extraction, read from another thread. */
public class ExtractionProgress extends ProgressMonitor {
    public volatile State state = State.READY;
    public volatile int percentDone;
}
