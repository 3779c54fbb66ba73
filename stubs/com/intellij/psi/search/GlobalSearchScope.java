/* Stand-in for the host's GlobalSearchScope: the set of files a search looks at. */
package com.intellij.psi.search;

import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;
import org.jetbrains.annotations.*;

import java.util.*;

public abstract class GlobalSearchScope {
  private final Project myProject;

  protected GlobalSearchScope(Project project) {
    myProject = project;
  }

  public Project getProject() {
    return myProject;
  }

  /**
   * This is the only abstract member here; IntelliJ also requires library and module checks.
   */
  public abstract boolean contains(@NotNull VirtualFile file);

  public static @NotNull GlobalSearchScope filesScope(@NotNull Project project, @NotNull Collection<? extends VirtualFile> files) {
    Set<VirtualFile> set = Set.copyOf(files);
    return new GlobalSearchScope(project) {
      @Override
      public boolean contains(@NotNull VirtualFile file) {
        return set.contains(file);
      }
    };
  }
}
