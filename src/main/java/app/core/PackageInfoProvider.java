/*
 * Supplies pending package-detail results: each get() call builds a new PackageInfoTask from this
 * provider and returns whatever the loader gives back for it.
 */
package app.core;

import android.content.pm.PackageInfo;

public final class PackageInfoProvider implements TaskProvider<PackageDetails> {
  final Settings config;
  final PackageInfo packageInfo;
  final Options options;
  private final TaskLoader loader;

  public PackageInfoProvider(
      TaskLoader loader,
      Settings config,
      PackageInfo packageInfo,
      Options options) {
    this.loader = loader;
    this.config = config;
    this.packageInfo = packageInfo;
    this.options = options;
  }

  @Override
  public final PendingResult<PackageDetails> get() {
    return loader.load(new PackageInfoTask(this));
  }
}
