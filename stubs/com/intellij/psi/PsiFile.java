/* Stand-in for the host's PsiFile: the root of a file's syntax tree. */
package com.intellij.psi;

import com.intellij.openapi.vfs.*;
import org.jetbrains.annotations.*;

public interface PsiFile extends PsiElement {
  @NotNull VirtualFile getVirtualFile();

  default @NotNull PsiFile getOriginalFile() {
    return this;
  }
}
