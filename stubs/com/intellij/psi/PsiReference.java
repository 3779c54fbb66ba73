/* Stand-in for the host's PsiReference. */
package com.intellij.psi;

import org.jetbrains.annotations.*;

public interface PsiReference {
  @NotNull PsiElement getElement();

  @Nullable PsiElement resolve();

  /**
   * The platform's version renames the reference; this one doesn't.
   */
  default PsiElement handleElementRename(@NotNull String newElementName) {
    return getElement();
  }
}
