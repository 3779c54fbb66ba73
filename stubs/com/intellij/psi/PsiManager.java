/* Stand-in for the host's PsiManager. */
package com.intellij.psi;

import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;
import org.jetbrains.annotations.*;

public final class PsiManager {
  private final Project myProject;

  private PsiManager(@NotNull Project project) {
    myProject = project;
  }

  /**
   * This returns a new manager on each call; the platform returns one per project.
   */
  public static @NotNull PsiManager getInstance(@NotNull Project project) {
    return new PsiManager(project);
  }

  public @Nullable PsiFile findFile(@NotNull VirtualFile file) {
    return myProject.findFile(file);
  }
}
