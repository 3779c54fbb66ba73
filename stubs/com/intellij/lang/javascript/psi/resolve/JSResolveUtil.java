/* Stand-in for the host's JSResolveUtil. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.lang.javascript.psi.*;
import com.intellij.psi.*;
import com.intellij.psi.search.*;
import org.jetbrains.annotations.*;

public final class JSResolveUtil {
  public static @NotNull GlobalSearchScope getResolveScope(@NotNull PsiElement element) {
    return element.getResolveScope();
  }

  public static @Nullable JSType getExpressionJSType(@Nullable JSExpression expression) {
    return JSTypeUtils.getTypeOfElement(expression);
  }

  public static @Nullable JSType getElementJSType(@Nullable PsiElement element) {
    return JSTypeUtils.getTypeOfElement(element);
  }
}
