/* Stand-in for the host's JSPsiBasedTypeOfType. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.resolve.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public class JSPsiBasedTypeOfType {
  private final PsiElement myElement;

  public JSPsiBasedTypeOfType(@NotNull PsiElement element, @NotNull JSEvaluateContext context) {
    myElement = element;
  }

  public @Nullable JSType substituteOrNull() {
    return JSTypeUtils.getTypeOfElement(myElement);
  }
}
