/* Stand-in for the host's module resolution through node_modules folders. */
package com.intellij.lang.javascript.frameworks.modules;

import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import com.intellij.psi.util.*;
import org.jetbrains.annotations.*;

import java.util.*;

public abstract class JSPackageJsonMappingContributorBase {
  /** The paths below node_modules where the module may be, first match wins. */
  protected abstract @NotNull List<String> getModulePaths(@NotNull String moduleName);

  public @NotNull Collection<PsiElement> resolveReferences(@NotNull PsiElement host, @NotNull String unquotedRefText) {
    VirtualFile file = PsiUtilCore.getVirtualFile(host);
    for (VirtualFile dir = file != null ? file.getParent() : null; dir != null; dir = dir.getParent()) {
      VirtualFile modules = dir.findChild("node_modules");
      if (modules == null) continue;
      // No package.json is read here, unlike the host; only these paths.
      for (String path : getModulePaths(unquotedRefText)) {
        VirtualFile module = modules.findFileByRelativePath(path);
        PsiFile psiFile = module != null ? host.getManager().findFile(module) : null;
        if (psiFile != null) return List.of(psiFile);
      }
    }
    return List.of();
  }
}
