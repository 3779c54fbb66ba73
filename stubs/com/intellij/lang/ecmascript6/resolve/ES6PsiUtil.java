/* Stand-in for the host's ES6PsiUtil. */
package com.intellij.lang.ecmascript6.resolve;

import com.intellij.lang.ecmascript6.psi.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class ES6PsiUtil {
  /** The file of the element when it imports or exports, so is an ES6 module. */
  public static @Nullable PsiElement findExternalModule(@NotNull PsiElement element) {
    PsiFile file = element.getContainingFile();
    return file != null && Arrays.stream(file.getChildren()).anyMatch(it -> it instanceof ES6ImportExportDeclaration || it instanceof JSExportAssignment)
           ? file : null;
  }
}
