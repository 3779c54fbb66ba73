/* Stand-in for the host's TypeScriptConfigUtil. */
package com.intellij.lang.typescript.tsconfig;

import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import com.intellij.psi.util.*;
import org.jetbrains.annotations.*;

public final class TypeScriptConfigUtil {
  public static @Nullable TypeScriptConfig getConfigForPsiFile(@Nullable PsiFile file) {
    VirtualFile virtualFile = PsiUtilCore.getVirtualFile(file);
    for (VirtualFile dir = virtualFile != null ? virtualFile.getParent() : null; dir != null; dir = dir.getParent()) {
      VirtualFile config = dir.findChild("tsconfig.json");
      if (config != null) return new TypeScriptConfig(config);
    }
    return null;
  }

  /**
   * Ignores includeImplicit; IntelliJ may then return an implicit config, not null.
   */
  public static @Nullable TypeScriptConfig getConfigForPsiFile(@Nullable PsiFile file, boolean includeImplicit) {
    return getConfigForPsiFile(file);
  }

  public static boolean strictNullChecks(@NotNull PsiElement element) {
    TypeScriptConfig config = getConfigForPsiFile(element.getContainingFile());
    if (config == null) return false;
    String value = config.getRawCompilerOption("strictNullChecks");
    return Boolean.parseBoolean(value != null ? value : config.getRawCompilerOption("strict"));
  }
}
