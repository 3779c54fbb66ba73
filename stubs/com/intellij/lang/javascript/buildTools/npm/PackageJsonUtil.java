/* Stand-in for the host's PackageJsonUtil. */
package com.intellij.lang.javascript.buildTools.npm;

import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;
import org.jetbrains.annotations.*;

import java.util.function.*;

public final class PackageJsonUtil {
  public static <T> @Nullable T processUpPackageJsonFilesAndFindFirst(@NotNull Project project, @NotNull VirtualFile file,
                                                                      @NotNull Function<VirtualFile, T> processor) {
    for (VirtualFile dir = file.getParent(); dir != null; dir = dir.getParent()) {
      VirtualFile packageJson = dir.findChild("package.json");
      T result = packageJson != null ? processor.apply(packageJson) : null;
      if (result != null) return result;
    }
    return null;
  }
}
