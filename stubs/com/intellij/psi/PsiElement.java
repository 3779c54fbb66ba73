/* Stand-in for the host's PsiElement. */
package com.intellij.psi;

import com.intellij.openapi.project.*;
import com.intellij.psi.search.*;
import org.jetbrains.annotations.*;

public interface PsiElement {
  PsiElement[] EMPTY_ARRAY = new PsiElement[0];

  @Nullable PsiElement getParent();

  default @Nullable PsiElement getContext() {
    return getParent();
  }

  PsiElement @NotNull [] getChildren();

  @Nullable PsiFile getContainingFile();

  @NotNull Project getProject();

  default @NotNull PsiManager getManager() {
    return PsiManager.getInstance(getProject());
  }

  @NotNull String getText();

  default @Nullable PsiReference getReference() {
    return null;
  }

  @NotNull GlobalSearchScope getResolveScope();
}
