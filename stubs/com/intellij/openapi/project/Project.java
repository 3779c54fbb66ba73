/* Stand-in for the host's Project. */
package com.intellij.openapi.project;

import com.intellij.lang.javascript.library.*;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class Project {
  private final Map<VirtualFile, PsiFile> myFiles = new HashMap<>();
  private final Map<Object, Map<Object, List<PsiElement>>> myIndex = new HashMap<>();

  public Project() {
    JSCorePredefinedLibrariesProvider.addLibraries(this);
  }

  public void addFile(@NotNull PsiFile file) {
    myFiles.put(file.getVirtualFile(), file);
  }

  public @Nullable PsiFile findFile(@NotNull VirtualFile file) {
    return myFiles.get(file);
  }

  /** The entries of one index, by key. */
  public @NotNull Map<Object, List<PsiElement>> getIndex(@NotNull Object indexKey) {
    return myIndex.computeIfAbsent(indexKey, k -> new LinkedHashMap<>());
  }

  public void index(@NotNull Object indexKey, @NotNull Object key, @NotNull PsiElement element) {
    getIndex(indexKey).computeIfAbsent(key, k -> new ArrayList<>()).add(element);
  }
}
