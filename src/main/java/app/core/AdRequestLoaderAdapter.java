/*
 * Adapts an AdRequestLoader to the AdLoader contract. loadAd wraps the request and key, starts the
 * task, gives the callback a handle, and then returns the task's result.
 */
package app.core;

import android.content.Context;

/**
 * Loads an ad through an {@link AdRequestLoader} and hands the load handle to a callback.
 */
public final class AdRequestLoaderAdapter implements AdLoader {
  private final Context context;

  private final AdRequestLoader loader;

  public AdRequestLoaderAdapter(Context context, AdRequestLoader loader) {
    this.context = context;
    this.loader = loader;
  }

  @Override
  public final Object loadAd(final AdRequest request, final Key key, LoadCallback callback) {
    // Each call gets its own holder on the shared default executor, so the results of separate
    // calls never land in one holder.
    ResultHolder holder = new ResultHolder(Defaults.EXECUTOR);
    LoadRequest loadRequest = new LoadRequest(request, key, null);
    LoadTask task = loader.load(loadRequest, holder);
    LoadHandle handle = new LoadHandle(task);
    // The callback receives the handle before getResult is called on the task.
    callback.onLoad(handle);
    return task.getResult();
  }
}
