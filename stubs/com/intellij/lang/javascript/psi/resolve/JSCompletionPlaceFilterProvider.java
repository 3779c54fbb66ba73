/* Stand-in for the host's JSCompletionPlaceFilterProvider extension. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.openapi.extensions.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public interface JSCompletionPlaceFilterProvider {
  ExtensionPointName<JSCompletionPlaceFilterProvider> EP_NAME = ExtensionPointName.create("JavaScript.completionPlaceFilterProvider");

  @Nullable JSCompletionPlaceFilter forPlace(@NotNull PsiElement place);
}
