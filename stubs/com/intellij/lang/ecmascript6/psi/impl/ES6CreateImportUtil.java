/* Stand-in for the host's ES6CreateImportUtil. */
package com.intellij.lang.ecmascript6.psi.impl;

import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import com.intellij.psi.search.*;
import org.jetbrains.annotations.*;

public final class ES6CreateImportUtil {
  /** The files that the place sees, without installed packages. */
  public static @NotNull GlobalSearchScope createSymbolToImportSearchScope(@NotNull Project project, @NotNull PsiElement place) {
    return new DelegatingGlobalSearchScope(place.getResolveScope()) {
      @Override
      public boolean contains(@NotNull VirtualFile file) {
        return super.contains(file) && !file.getPath().contains("/node_modules/");
      }
    };
  }
}
