/*
 * Callbacks for a download: a start, then progress values, optionally with byte sizes.
 */
package app.core;

public interface DownloadListener {

  void onStart();

  void onProgress(int progress);

  void onProgressDetail(int progress, long size, long totalSize);
}
