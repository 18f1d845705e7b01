/*
 * Chooses which copy of a dynamic module to load, preferring the remote copy whenever it reports a
 * nonzero version and checking the local copy only otherwise.
 */
package app.core;

import android.content.Context;

public final class ModuleLoader implements DynamiteModule.VersionPolicy {
  @Override
  public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions) {
    DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
    result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
    if (result.remoteVersion != 0) {
      result.selection = 1;
    } else {
      // Only reached when the remote version is 0, so in the remote case localVersion is never
      // queried; for example remote 0 and local 3 gives selection -1, while both 0 leaves
      // selection untouched.
      result.localVersion = versions.getLocalVersion(context, moduleId);
      if (result.localVersion != 0) {
        result.selection = -1;
      }
    }
    return result;
  }
}
