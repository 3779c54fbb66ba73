/* Stand-in for the host's PsiTreeUtil: walks up a syntax tree. */
package com.intellij.psi.util;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class PsiTreeUtil {
  @SafeVarargs
  public static <T extends PsiElement> @Nullable T getParentOfType(@Nullable PsiElement element,
                                                                   @NotNull Class<T> aClass,
                                                                   boolean strict,
                                                                   Class<? extends PsiElement> @NotNull ... stopAt) {
    if (element == null) return null;
    if (strict) element = element.getParent();
    // Unlike IntelliJ, which stops at a PsiFile, this climbs past files.
    for (; element != null; element = element.getParent()) {
      if (aClass.isInstance(element)) return aClass.cast(element);
      for (Class<? extends PsiElement> stop : stopAt) {
        if (stop.isInstance(element)) return null;
      }
    }
    return null;
  }
}
