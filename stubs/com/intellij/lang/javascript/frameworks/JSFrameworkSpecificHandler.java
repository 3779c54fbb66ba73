/* Stand-in for the host's JSFrameworkSpecificHandler extension. */
package com.intellij.lang.javascript.frameworks;

import com.intellij.lang.javascript.psi.*;
import com.intellij.openapi.extensions.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public interface JSFrameworkSpecificHandler {
  ExtensionPointName<JSFrameworkSpecificHandler> EP_NAME = ExtensionPointName.create("JavaScript.frameworkSpecificHandler");

  @Nullable JSType findExpectedType(@NotNull PsiElement element, @Nullable PsiElement parent, @NotNull JSExpectedTypeKind expectedTypeKind);
}
