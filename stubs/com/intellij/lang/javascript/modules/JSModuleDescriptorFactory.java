/* Stand-in for the host's JSModuleDescriptorFactory. */
package com.intellij.lang.javascript.modules;

import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class JSModuleDescriptorFactory {
  public static @NotNull JSModuleDescriptor createModuleDescriptor(@NotNull String moduleName, @NotNull VirtualFile file, @NotNull PsiElement place) {
    return new JSModuleDescriptor(moduleName);
  }
}
