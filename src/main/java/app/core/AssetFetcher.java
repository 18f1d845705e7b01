package app.core;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public abstract class AssetFetcher<T> implements Fetcher<T> {
  private final AssetManager assetManager;
  private final String assetPath;
  private T data;

  public AssetFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public final void loadData(LoadPriority priority, Fetcher.Callback<? super T> callback) {
    try {
      // Kept in a field so that cleanup can close it later.
      this.data = provideData(this.assetManager, this.assetPath);
    } catch (IOException e) {
      // The message is written only when debug logging is enabled for this tag.
      if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }
      callback.onLoadFailed(e);
      // Exactly one callback fires per load, and onDataReady is skipped after a failure.
      return;
    }
    callback.onDataReady(this.data);
  }

  @Override
  public final void cleanup() {
    // Nothing is closed when no load has stored data.
    if (this.data == null) {
      return;
    }
    try {
      closeAsset(this.data);
    } catch (IOException ignored) {
      // Failures while releasing the data are ignored.
    }
  }

  /**
   * Nothing to cancel, because loading finishes inside loadData before it returns.
   */
  @Override
  public final void cancel() {}

  @Override
  public final DataOrigin getDataSource() {
    return DataOrigin.LOCAL;
  }

  /**
   * Loads the data for the given asset path.
   */
  protected abstract T provideData(AssetManager assetManager, String assetPath) throws IOException;

  /**
   * Releases data returned by {@link #provideData}.
   */
  protected abstract void closeAsset(T data) throws IOException;
}
