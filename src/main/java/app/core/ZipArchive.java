/*
 * Extracts a zip with zip4j one header at a time and publishes percent done and a busy/ready state
 * on its progress object, so a caller can poll it. The header list is read on the calling thread;
 * a failure there marks ERROR and throws. Extraction then runs inline or on a new thread,
 * depending on runInThread, which must be set before extractAll is called.
 */
package app.core;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.util.List;

/** A zip file extracted entry by entry, in a thread of its own when runInThread is set, reporting to progress (result ERROR on a failure). */
public class ZipArchive {
    public final ExtractionProgress progress = new ExtractionProgress();
    public boolean runInThread;
    private final ZipFile zipFile;

    public ZipArchive(String path) {
        zipFile = new ZipFile(path);
    }

    public void extractAll(String destination) throws ZipArchiveException {
        final List<FileHeader> headers;
        try {
            headers = zipFile.getFileHeaders();
        } catch (ZipException e) {
            progress.setResult(ExtractionProgress.Result.ERROR);
            // When the header list fails, state is not yet BUSY and no extraction starts.
            throw new ZipArchiveException(e);
        }
        progress.percentDone = 0;
        progress.state = ExtractionProgress.State.BUSY;
        Runnable work = () -> {
            try {
                for (int i = 0; i < headers.size(); i++) {
                    zipFile.extractFile(headers.get(i), destination);
                    // Integer percent after each entry: three entries give 33, 66, then 100. An
                    // empty archive skips the loop, so nothing is divided by zero and percentDone
                    // stays 0.
                    progress.percentDone = (i + 1) * 100 / headers.size();
                }
            } catch (ZipException e) {
                e.printStackTrace();
                progress.setResult(ExtractionProgress.Result.ERROR);
            } finally {
                // READY is set on success and failure alike, so a poller waiting for it always
                // stops. Only the ERROR result tells the two apart.
                progress.state = ExtractionProgress.State.READY;
            }
        };
        // With a thread, extractAll returns at once while progress is still BUSY, and an
        // extraction failure is seen only through progress.
        if (runInThread) new Thread(work).start();
        else work.run();
    }
}
