/* Stand-in for the host's PackageJsonFileManager. */
package com.intellij.javascript.nodejs.packageJson;

import com.intellij.openapi.project.*;
import org.jetbrains.annotations.*;

public final class PackageJsonFileManager {
  private static final PackageJsonFileManager INSTANCE = new PackageJsonFileManager();

  public static @NotNull PackageJsonFileManager getInstance(@NotNull Project project) {
    return INSTANCE;
  }

  /**
   * Returns itself, which counts no changes, unlike the host's tracker of package.json changes.
   */
  public @NotNull Object getModificationTracker() {
    return this;
  }
}
