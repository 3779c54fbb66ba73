/* Stand-in for the host's PsiUtilCore: the file that holds an element. */
package com.intellij.psi.util;

import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class PsiUtilCore {
  public static @Nullable VirtualFile getVirtualFile(@Nullable PsiElement element) {
    PsiFile file = element != null ? element.getContainingFile() : null;
    return file != null ? file.getVirtualFile() : null;
  }
}
